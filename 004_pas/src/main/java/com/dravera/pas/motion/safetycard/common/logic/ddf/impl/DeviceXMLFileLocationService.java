/*
 * Finds the device XML file through the providers registered at an extension point, keeping the
 * first one and asking it for the file location on demand.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.ExtensionHelper;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IDeviceXMLFileLocationProvider;
import com.dravera.pas.motion.safetycard.common.logic.project.NewSafetyCardConfigCreationException;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class DeviceXMLFileLocationService {

	/**
	 * Extension point ID.
	 */
	public static final String EXT_PT_DATA_PROVIDER = "com.dravera.motion.safetycard.common.ddf.deviceXmlDataProvider";

	private static DeviceXMLFileLocationService INSTANCE = null;

	private IDeviceXMLFileLocationProvider _xmlFileLocationProvider = null;

	/**
	 * @return the INSTANCE
	 */
	public static DeviceXMLFileLocationService getInstance() {
		if (INSTANCE == null) {
			// Created on first call with the default extension point; later calls return the same
			// object.
			INSTANCE = new DeviceXMLFileLocationService(EXT_PT_DATA_PROVIDER);
		}
		return INSTANCE;
	}

	/**
	 * Protected so a subclass can read providers from another extension point.
	 */
	protected DeviceXMLFileLocationService(String extensionPoint) {
		init(extensionPoint);
	}

	private void init(String extensionPoint) {
		List<IDeviceXMLFileLocationProvider> allLocationProviders = new ExtensionHelper<IDeviceXMLFileLocationProvider>(
				extensionPoint).getList();
		// Only the first location provider is used.
		Iterator<IDeviceXMLFileLocationProvider> iterator = allLocationProviders.iterator();
		// With no providers the field stays null and every later lookup logs an error.
		if (iterator.hasNext()) {
			IDeviceXMLFileLocationProvider locationProvider = iterator.next();
			_xmlFileLocationProvider = locationProvider;
		}

	}

	protected File getDeviceXmlDataFileLocation() {
		File file = null;
		if (_xmlFileLocationProvider != null) {
			file = _xmlFileLocationProvider.getXMLFileLocation();
		} else {
			// Reports the missing provider and falls through to return null, so callers must
			// handle null.
			MotionLogger.logError(
					new NewSafetyCardConfigCreationException("No plugin contributed to our device XML extension Point."));
		}
		return file;
	}
}
