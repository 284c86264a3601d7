// Stand-in for the Reflection library: calls a one-argument method on Target by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	/** Calls Target's public method with one argument of the named type, given as text. */
	public Object RunMethod2(String method, String arg, String typeName) throws Exception {
		Class<?> type;
		Object value;
		switch (typeName) {
		case "java.lang.int":
			type = int.class;
			value = Integer.parseInt(arg);
			break;
		default:
			type = Class.forName(typeName);
			value = arg;
		}
		return Target.getClass().getMethod(method, type).invoke(Target, value);
	}
}
