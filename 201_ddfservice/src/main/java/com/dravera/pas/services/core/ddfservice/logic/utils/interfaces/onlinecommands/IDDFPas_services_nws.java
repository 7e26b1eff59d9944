/*
 * Names the pas_services_nws online group and lists its three commands: scan, naming and device
 * identification.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

public interface IDDFPas_services_nws extends IDDFBasic_online_service{
	final String PAS_SERVICES_NWS = "pas_services_nws";
	
	public static enum PAS_SERVICES_NWS_COMMANDS {
		MSG_SNET_NWS_SCAN,
		MSG_SNET_DO_NAMING,
		MSG_IDENTIFY_DEVICE
	}
}
