/*
 * Picks the DM root-extend document builder for a device by asking the DDF service which converter
 * version applies to its order number, firmware release cycle, device-manager entity name and
 * document type, then mapping that version name to a builder class.
 */
package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.safetylooplogic.version.DMRootExtendDocumentVersion;

/**
 * 
 * Factory for the {@link IDMRootExtendXmlDocumentBuilder} matching the
 * document version of a device
 * 
 */
public class DMRootExtendXmlDocumentBuilderFactory {

	public static IDMRootExtendXmlDocumentBuilder createDMRootExtendsXmlDocumentBuilder(PilzDevice pilzDevice) {
		// The device order number is passed to the version lookup as its decimal text.
		String targetPlatformVersion = Long.valueOf(pilzDevice.getDeviceOrderNumber()).toString();
		int releaseCode = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		DeviceManager deviceManager = (DeviceManager) pilzDevice.getDeviceManager();
		String entityName = deviceManager.getEntityName();
		String documentType = DeviceManagerProperties.DM_ROOT_EXTEND_DOCUMENT_TYPE;
		String documentVersionName = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class))
				.getDocumentConverterVersion(targetPlatformVersion, releaseCode, entityName, documentType);
		DMRootExtendDocumentVersion documentVersion = DMRootExtendDocumentVersion
				.getDMRootDocumentVersion(documentVersionName);
		switch (documentVersion) {
		case V01:
			return new DMRootExtendsDocumentBuilderV01();
		// Any version other than V01 yields null, so callers get no builder.
		default:
			return null;
		}
	}
}
