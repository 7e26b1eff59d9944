/*
 * Names the pas_services_dm online group and its two system entity group commands. It also
 * requires a getter that resolves one named variation point to an int for a given DDF and system
 * part.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;

public interface IDDFPas_services_dm extends IDDFBasic_online_service{
	final String PAS_SERVICES_DM = "pas_services_dm";
	/**
	 * The value equals the constant's name, so it can be used directly as the variation point name
	 * to look up.
	 */
	final String PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_RESET_TYPE_NUM = "PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_RESET_TYPE_NUM";
	
	/**
	 * Get PARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_RESET_TYPE_NUM variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getPARAM_DM_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST_RESET_TYPE_NUM(DDFType ddf, SystemPartType systemPart);

	public static enum PAS_SERVICES_DM_COMMANDS {
		MSG_RECONFIGURE_SYSTEM_ENTITY_GROUP_REQUEST,
		MSG_SHUTDOWN_SYSTEM_ENTITY_GROUP_REQUEST
	}
}
