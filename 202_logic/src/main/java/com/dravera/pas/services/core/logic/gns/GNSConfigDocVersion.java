/*
 * Resolves which GNS configuration document format a device uses. The device's order number and
 * firmware release cycle are passed to the DDF service for the fixed OPC GNS document type. The
 * version string it returns is then matched exactly against the four constants.
 */
package com.dravera.pas.services.core.logic.gns;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

public enum GNSConfigDocVersion {
	
	ZeroPointOne("0.1"),
	OnePointZero("1.0"),
	TwoPointZero("2.0"),
	ThreePointZero("3.0");
	
	private String _version;
	public static final String OPC_GNS_CONFIG_DOC_TYPE = "ssp.platform.sw_domain::opc.gns.v1";
	GNSConfigDocVersion(String name){
		this._version = name;
	}
	
	public String getVersion(){
		return this._version;
	}
	
	public static GNSConfigDocVersion getForVersion(String version){
		for (GNSConfigDocVersion v : GNSConfigDocVersion.values() ){
			// The match is exact and case-sensitive, so "2.0" gives TwoPointZero but "2" or null
			// gives null.
			if ((v.getVersion().equals(version))){
				return v;
			}
		}
		return null;
	}
	
	public static GNSConfigDocVersion getGNSConfigDocVersion(PilzDevice device, String entityName){
		String deviceOrderNo = Long.valueOf(device.getDeviceOrderNumber()).toString();
		// The release cycle number is narrowed to int by a cast before the service call.
		int deviceReleaseNumber = (int)device.getFirmwareInformation().getReleaseCycleNumber();
		
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		String version = ddfService.getDocumentConverterVersion(deviceOrderNo, deviceReleaseNumber, entityName, OPC_GNS_CONFIG_DOC_TYPE);
		
		GNSConfigDocVersion configDocVersion = GNSConfigDocVersion.getForVersion(version);
		
		// An unmatched version is rejected here with an IllegalArgumentException, so this method
		// never returns null.
		if (configDocVersion == null) {
			
			throw new IllegalArgumentException ("The GNS Config Document version could not be derived / unexpected document version found in the DDF entity.");
		}
		
		return configDocVersion; 
	}

}
