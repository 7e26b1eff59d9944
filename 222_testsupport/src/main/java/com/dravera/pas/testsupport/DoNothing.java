/*
 * Makes do-nothing objects of any interface through a JDK dynamic proxy. One handler chooses each
 * answer from the called method's return type alone, so the same object can stand in for any
 * interface.
 */
package com.dravera.pas.testsupport;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Objects of an interface whose methods do nothing, for the parts a probe does not drive. */
public final class DoNothing {

	private DoNothing() {
	}

	/**
	 * An object of the interface whose methods do nothing: they answer false, 0, "", an empty
	 * array, an object of the same kind for an interface, else null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T of(Class<T> type) {
		// Each call builds a new proxy and a new handler, and nothing is shared between the
		// objects it returns.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				Class<?> r = method.getReturnType();
				// equals and hashCode go by identity, so such an object equals only itself and can
				// serve as a map key.
				if (method.getName().equals("equals") && args != null && args.length == 1) {
					return proxy == args[0];
				}
				if (method.getName().equals("hashCode") && (args == null || args.length == 0)) {
					return System.identityHashCode(proxy);
				}
				if (r == boolean.class) {
					return false;
				}
				if (r == int.class || r == long.class || r == short.class || r == byte.class) {
					return r == long.class ? (Object) 0L : r == short.class ? (Object) (short) 0 : r == byte.class ? (Object) (byte) 0 : (Object) 0;
				}
				if (r == String.class) {
					return ""; //$NON-NLS-1$
				}
				if (r.isArray()) {
					return Array.newInstance(r.getComponentType(), 0);
				}
				// Interfaces of the bootstrap loader, such as java.util.List, have a null class
				// loader, so they get null rather than a nested proxy.
				if (r.isInterface() && r.getClassLoader() != null) {
					return of(r);
				}
				return null;
			}
		});
	}
}
