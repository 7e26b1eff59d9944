/*
 * Holds the extension point ID for control providers and the attribute naming each contributed
 * model class.
 */
package com.dravera.pas.platform.control.logic;

public class IExtensionIDs {

	public static String CONTROL_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.control.logic.controlProvider"; //$NON-NLS-1$
	public static String CONTROL_PROVIDER_EXTENSION_POINT_ATTRIBUTE_CLASS = "providerClass"; //$NON-NLS-1$

}
