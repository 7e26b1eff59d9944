/*
 * Names the pas_services_fu online group, whose only command is the firmware update request.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

public interface IDDFPas_services_fu extends IDDFBasic_online_service{
	final String PAS_SERVICES_FU = "pas_services_fu";
	
	public static enum PAS_SERVICES_FU_COMMANDS {
		MSG_UPDATE_FIRMWARE_REQUEST
	}
}
