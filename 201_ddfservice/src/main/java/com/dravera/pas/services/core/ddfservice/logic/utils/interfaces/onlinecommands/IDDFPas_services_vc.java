/*
 * Names the pas_services_vc online group, whose only command is a write request.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

public interface IDDFPas_services_vc extends IDDFBasic_online_service{
	final String PAS_SERVICES_VC = "pas_services_vc";
	
	public static enum PAS_SERVICES_VC_COMMANDS {
		MSG_WRITE_REQUEST
	}
}
