// Stand-in for the Threading library: runs a module's sub on a new thread.
package anywheresoftware.b4a.agraham.threading;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Threading {
	private BA ba;
	private Thread thread;

	public void Initialise(BA ba, String eventName) {
		this.ba = ba;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	/** Runs the static sub `_subname` of the module (a class) with the arguments on a new thread. */
	public boolean Start(Object module, String subName, Object[] args) throws NoSuchMethodException {
		final Object[] params = args == null ? new Object[0] : args;
		final Method sub = findSub((Class<?>) module, "_" + subName.toLowerCase(BA.cul), params.length);
		thread = new Thread(() -> {
			try {
				sub.invoke(null, params);
			} catch (Exception e) {
				ba.setLastException(e);
				BA.LogInfo("Thread " + sub.getName() + ": " + e);
			}
		});
		thread.start();
		return true;
	}

	private static Method findSub(Class<?> module, String name, int count) throws NoSuchMethodException {
		for (Method m : module.getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == count)
				return m;
		throw new NoSuchMethodException(name);
	}

	public boolean getRunning() {
		return thread != null && thread.isAlive();
	}

	public void Interrupt() {
		if (thread != null)
			thread.interrupt();
	}
}
