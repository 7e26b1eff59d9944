/*
 * Picks the DM root document builder for a device. It asks the DDF service for the document
 * converter version matching the device order number, firmware release cycle, device manager
 * entity name and DM root document type, then maps that version to a builder class.
 */
package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.version.DMRootDocumentVersion;

public class DMRootXmlDocumentBuilderFactory {

	/**
	 * This method Creates XML document builder Instance
	 * 
	 * @param pilzDevice
	 *            pilzDevice
	 * @return IDMRootXmlDocumentBuilder Instance
	 */
	public static IDMRootXmlDocumentBuilder createDMRootXmlDocumentBuilder(PilzDevice pilzDevice) {
		DMRootDocumentVersion versionOfDMRootXMLBuilder = null;

		IDDFService service = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

		String deviceOrderNr = Long.valueOf(pilzDevice.getDeviceOrderNumber()).toString();
		// The long release cycle number is narrowed to int by the cast for the service call.
		int deviceRelease = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		String entityname = pilzDevice.getDeviceManager().getEntityName();
		String documentname = DeviceManagerProperties.DM_ROOT_DOCUMENT_TYPE;

		String converterName = service.getDocumentConverterVersion(deviceOrderNr, deviceRelease, entityname,
				documentname);

		versionOfDMRootXMLBuilder = DMRootDocumentVersion.getDMRootDocumentVersion(converterName);

		// V03 maps to the builder without a version suffix; any other version returns null. If the
		// version lookup yields null, the switch itself throws NullPointerException.
		switch (versionOfDMRootXMLBuilder) {
		case V03:
			return new DMRootXmlDocumentBuilder();
		case V10:
			return new DMRootXmlDocumentBuilderV10();
		case V20:
			return new DMRootXmlDocumentBuilderV20();
		default:
			return null;
		}
	}
}
