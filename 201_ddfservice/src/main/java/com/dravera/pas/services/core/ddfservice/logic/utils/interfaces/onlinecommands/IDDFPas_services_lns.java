/*
 * Names the pas_services_lns online group, whose only command requests resolving a variable name.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

public interface IDDFPas_services_lns extends IDDFBasic_online_service{
	final String PAS_SERVICES_LNS = "pas_services_lns";
	
	public static enum PAS_SERVICES_LNS_COMMANDS {
		MSG_RESOLVE_VARIABLE_NAME_REQ
	}
}
