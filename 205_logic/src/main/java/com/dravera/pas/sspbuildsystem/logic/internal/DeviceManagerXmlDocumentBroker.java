/*
 * Builds the device manager configuration XML model for one device. It asks the DDF service which
 * converter version applies to the device's order number, firmware release cycle, device manager
 * entity name and the DM config document type. A reply of "1.1" selects the V11 builder, and any
 * other reply falls back to V01.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DMConfigXmlDocumentBuilder_V01;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DMConfigXmlDocumentBuilder_V11;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DeviceManagerProperties;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.HashMap;

/**
 * <p>
 * DeviceManagerXmlDocumentBroker handle creation of dm config xml model
 * 
 */
public class DeviceManagerXmlDocumentBroker {

	public static SSPDocumentType getDMConfig(IPasProject project,
			PilzDevice device, HashMap<PilzDevice, DeviceManager> deviceMgMap) {

		
		// The order number is turned into a string by concatenation, and the release cycle number
		// is narrowed to int before the lookup.
		String version = ((IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName()))
				.getDocumentConverterVersion(
						"" + device.getDeviceOrderNumber(),
						(int) device.getFirmwareInformation().getReleaseCycleNumber(),
						device.getDeviceManager().getEntityName(),
						DeviceManagerProperties.DM_CONFIG_DOCUMENT_TYPE);
		
		SSPDocumentType dmConfig = null;
		// The device manager model is looked up in deviceMgMap by device; if the map has no entry,
		// the builder receives null.
		if(version.equals("1.1")){
			dmConfig = (new DMConfigXmlDocumentBuilder_V11())
					.getDmConfigXmlModel(project,
							deviceMgMap.get(device));
		}
		else{
			dmConfig = (new DMConfigXmlDocumentBuilder_V01())
					.getDmConfigXmlModel(project,
							deviceMgMap.get(device));

		}
		return  dmConfig;

	}
	
}
