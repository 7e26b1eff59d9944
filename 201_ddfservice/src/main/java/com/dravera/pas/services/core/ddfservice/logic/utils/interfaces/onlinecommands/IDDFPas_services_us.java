/*
 * The group constant holds "pas_services_us" even though its name does not match that value.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

public interface IDDFPas_services_us extends IDDFBasic_online_service{
	final String UNIVERSAL_ONLINE_COMMAND_GROUP = "pas_services_us";
	
	public static enum UNIVERSAL_ONLINE_COMMANDS {
		MSG_UNIVERSAL_ACCESS_REQUEST
	}
}
