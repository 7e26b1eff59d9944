// Stand-in for org.eclipse.jface.util.Assert, which JFace dropped after 3.2: GEF 3.2 (the release on
// Maven Central) checks its arguments with it (tool entries, action registry, viewers). It hands
// on to org.eclipse.core.runtime.Assert, which replaced it.
package org.eclipse.jface.util;

/**
 * Argument and state checks that throw when they fail.
 */
public final class Assert {

	private Assert() {
	}

	public static void isNotNull(Object object) {
		org.eclipse.core.runtime.Assert.isNotNull(object);
	}

	public static void isNotNull(Object object, String message) {
		org.eclipse.core.runtime.Assert.isNotNull(object, message);
	}

	public static boolean isTrue(boolean expression) {
		return org.eclipse.core.runtime.Assert.isTrue(expression);
	}

	public static boolean isTrue(boolean expression, String message) {
		return org.eclipse.core.runtime.Assert.isTrue(expression, message);
	}
}
