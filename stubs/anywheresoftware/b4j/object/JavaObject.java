// Stand-in for the B4A JavaObject library (no registry serves it): calls a method by name on an
// object, here the activity or service of a BA (where a module's inline Java lives).
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Takes the activity that the BA works for, else its service, else its context. */
	public void InitializeContext(BA ba) {
		Object o = ba.currentActivity();
		if (o == null)
			o = ba.service;
		setObject(o != null ? o : ba.context);
	}

	/** Calls the public method of that name and number of arguments. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		int count = args == null ? 0 : args.length;
		// Picks a method by name and argument count only, taking the first public match;
		// JavaObject also checks the argument types.
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == count)
				return m.invoke(getObject(), args == null ? new Object[0] : args);
		throw new NoSuchMethodException(name);
	}
}
