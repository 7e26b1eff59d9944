/*
 * Holds the data key used to tag widgets with a testable name.
 */
package com.dravera.pas.motion.common.gui;

public interface IWTHelper {
	/** Widget TestableName */
	public static final String WT_NAMED_WIDGET = "name";
}
