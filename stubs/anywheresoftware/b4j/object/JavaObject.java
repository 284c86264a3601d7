// Stand-in for the JavaObject library: calls methods on a wrapped object, or static ones on a class.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject {
	private Object target;
	private Class<?> staticClass;

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		staticClass = Class.forName(className);
		target = null;
		return this;
	}

	public void setObject(Object o) {
		target = o;
		staticClass = null;
	}

	/** Calls the method of that name that takes as many arguments as given. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] params = args == null ? new Object[0] : args;
		Class<?> cls = staticClass != null ? staticClass : target.getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == params.length
					&& (staticClass == null || Modifier.isStatic(m.getModifiers())))
				return m.invoke(target, params);
		}
		throw new NoSuchMethodException(cls.getName() + "." + name);
	}
}
