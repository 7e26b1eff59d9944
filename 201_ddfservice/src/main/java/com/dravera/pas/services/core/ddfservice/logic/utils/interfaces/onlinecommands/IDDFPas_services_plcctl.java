package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;

public interface IDDFPas_services_plcctl extends IDDFBasic_online_service{
	/**
	 * Group name of the PLC control service.
	 */
	final String PAS_SERVICES_PLCCTL = "pas_services_plcctl";
	/**
	 * Variation point names passed to the getters below. Each value equals its constant name.
	 */
	final String Restart_Scope = "Restart_Scope";
	final String PARAM_RESTART_RESTART_TYPE = "PARAM_RESTART_RESTART_TYPE";
	
	/**
	 * Get Restart_Scope variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getRestart_Scope(DDFType ddf, SystemPartType systemPart);

	/**
	 * Get PARAM_RESTART_RESTART_TYPE variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getPARAM_RESTART_RESTART_TYPE(DDFType ddf, SystemPartType systemPart);
	
	public static enum PAS_SERVICES_PLCCTL_COMMANDS {
		MSG_STOP,
		MSG_RESTART
	}
}
