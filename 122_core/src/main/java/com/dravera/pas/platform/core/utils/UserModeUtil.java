/*
 * Compares a system property with a fixed value, ignoring case.
 */
package com.dravera.pas.platform.core.utils;

/**
 * Tells in which user mode the application runs.
 */
public class UserModeUtil {

	/**
	 * The system property that switches the CS user mode on; the workbench advisor sets it from
	 * the install's run configuration at start-up.
	 */
	public static final String CS_USER_PROPERTY = "com.dravera.pas.platform.uai.gui.CSUser"; //$NON-NLS-1$

	/**
	 * The value of CS_USER_PROPERTY that means the mode is on.
	 */
	public static final String CS_USER_VALUE = "csuser"; //$NON-NLS-1$

	private UserModeUtil() {
	}

	/**
	 * True when the application runs in CS user mode; the property is read on every call, so a
	 * mode set during start-up is seen.
	 */
	public static boolean isCSUserMode() {
		// Calling equalsIgnoreCase on the constant makes an unset property, which is null, give
		// false. It also makes "CSUser" count the same as "csuser".
		return CS_USER_VALUE.equalsIgnoreCase(System.getProperty(CS_USER_PROPERTY));
	}
}
