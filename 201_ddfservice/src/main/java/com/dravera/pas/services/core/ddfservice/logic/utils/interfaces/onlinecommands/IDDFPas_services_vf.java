package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;

public interface IDDFPas_services_vf extends IDDFBasic_online_service{
	/**
	 * Group name of this service.
	 */
	final String PAS_SERVICES_VF = "pas_services_vf";
	/**
	 * Variation point names whose values the getters below return as ints. Each string equals its
	 * constant name.
	 */
	final String VF_MaxCountOfEntriesPerformanceList = "VF_MaxCountOfEntriesPerformanceList";
	final String VF_MaxCountOfForceLists = "VF_MaxCountOfForceLists";
	
	/**
	 * Get VF_MaxCountOfEntriesPerformanceList variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getVF_MaxCountOfEntriesPerformanceList(DDFType ddf, SystemPartType systemPart);
	
	/**
	 * Get VF_MaxCountOfForceLists variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getVF_MaxCountOfForceLists(DDFType ddf, SystemPartType systemPart);

	/**
	 * MSG_START and MSG_STOP here are separate constants from those in the other enums.
	 */
	public static enum PAS_SERVICES_VF_COMMANDS {
		MSG_REGISTER_LIST,
		MSG_UNREGISTER_LIST,
		MSG_START,
		MSG_STOP,
		MSG_GET_LIST,
		MSG_GET_ALL_REGISTERED_LISTS
	}
}
