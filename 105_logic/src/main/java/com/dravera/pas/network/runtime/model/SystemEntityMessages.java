/*
 * NLS fills each public static String field, when the class loads, with the entry of the same name
 * from the SystemEntityMessages properties bundle.
 */
package com.dravera.pas.network.runtime.model;

import org.eclipse.osgi.util.NLS;

/**
 * Ids of the network system entities (network manager, inter controller communication, event broker): the infixes
 * of their logical ids and the type ids of their device applications.
 */
public class SystemEntityMessages extends NLS {
	/**
	 * Names the properties file next to this class; a field is filled only if its name matches a
	 * key there.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.runtime.model.SystemEntityMessages"; //$NON-NLS-1$

	public static String EventBrokerSystemEntityImpl_LogicalDeviceApplicationID;
	public static String IccSystemEntityImpl_LogicalDeviceApplicationId;
	public static String IccSystemEntityImpl_SystemEntityIDType;
	public static String NetworkManagerSystemEntityImpl_LogicalDeviceApplicationId;
	public static String NetworkManagerSystemEntityImpl_SystemEntityFSIDType;
	public static String NetworkManagerSystemEntityImpl_SystemEntitySTIDType;

	static {
		NLS.initializeMessages(BUNDLE_NAME, SystemEntityMessages.class);
	}

	private SystemEntityMessages() {
	}
}
