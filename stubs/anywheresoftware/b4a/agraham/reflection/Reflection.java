// Stand-in for the B4A Reflection library (no registry serves it): calls a method on Target with
// one argument given as text and its type name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** Type names such as "java.lang.int", "java.lang.float" or "java.lang.boolean" take primitives. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c;
		Object value;
		switch (type) {
			case "java.lang.int": c = int.class; value = Integer.parseInt(arg); break;
			case "java.lang.float": c = float.class; value = Float.parseFloat(arg); break;
			case "java.lang.boolean": c = boolean.class; value = Boolean.parseBoolean(arg); break;
			// Any other type name is loaded as a class and still receives the text unchanged, so
			// only a String parameter fits. The Reflection library also converts other primitive
			// type names such as "java.lang.long" and "java.lang.double", which fail here in
			// Class.forName.
			default: c = Class.forName(type); value = arg; break;
		}
		Method m = Target.getClass().getMethod(method, c);
		return m.invoke(Target, value);
	}
}
