/*
 * Reads the device cycle time from a device manager SSP document and stores it on the shadow
 * device, picking one of two config models from the header's version string.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.transform;

import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCONFIG;

public class DeviceManagerUtil {

	public static void parseDeviceManager(PilzDevice shadowDevice, SSPDocumentType deviceManagerDoc) {

		// content
		int cycleTime = 0;
		SSPDocumentContentAnyType contents = deviceManagerDoc.getDocumentContent().getDocumentContentAny();
		// Only the exact version "0.1" takes the core model; any other version, unknown ones
		// included, is cast to the v1 model, so mismatched content fails with ClassCastException.
		if (deviceManagerDoc.getDocumentHeader().getDocumentVersion().equals("0.1")) {
			SSPDMCONFIG configDocument = (SSPDMCONFIG) contents.getAny();

			// The value is narrowed to int before storing.
			cycleTime = (int) configDocument.getCommonConfig().getTDeviceCycleTime().getValue();

		} else {
			com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG configDocument = (com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG) contents
					.getAny();

			cycleTime = (int) configDocument.getCommonConfig().getTDeviceCycleTime().getValue();
		}

		shadowDevice.setDeviceCycleTime(cycleTime);
	}
}
