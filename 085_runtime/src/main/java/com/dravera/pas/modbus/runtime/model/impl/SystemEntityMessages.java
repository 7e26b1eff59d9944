/*
 * Loads the localisable text of the Modbus/TCP system entity, here the type id of its device
 * application, into a static String field through Eclipse NLS.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import org.eclipse.osgi.util.NLS;

/**
 * Ids of the Modbus/TCP system entity: the type id of its device application.
 */
public class SystemEntityMessages extends NLS {
	/**
	 * NLS resolves this base name to a properties file named SystemEntityMessages in this package,
	 * and each key in that file must match a public static String field name.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.runtime.model.impl.SystemEntityMessages"; //$NON-NLS-1$

	public static String ModbusTCPSystemEntityImpl_SystemEntityIDType;

	static {
		// Runs once, when the class is first used, so the field holds its text before any reader
		// sees it; a field whose key is missing from the file is not filled from the file.
		NLS.initializeMessages(BUNDLE_NAME, SystemEntityMessages.class);
	}

	/**
	 * Only the static fields are used, so no instance is ever created.
	 */
	private SystemEntityMessages() {
	}
}
