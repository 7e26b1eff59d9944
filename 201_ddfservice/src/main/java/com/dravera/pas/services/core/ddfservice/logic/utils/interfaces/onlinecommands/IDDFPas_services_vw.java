package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;

public interface IDDFPas_services_vw extends IDDFBasic_online_service{
	/**
	 * Group name of this service.
	 */
	final String PAS_SERVICES_VW = "pas_services_vw";
	/**
	 * Variation point names whose values the getters return as ints. Each string equals its
	 * constant name.
	 */
	final String VW_MaxCountOfVariablesPerSubscription = "VW_MaxCountOfVariablesPerSubscription";
	/**
	 * Names ending in "Us" are read as ints, so a value above 2147483647 cannot be returned by
	 * these getters.
	 */
	final String VW_MaxWaitTimeUs = "VW_MaxWaitTimeUs";
	final String VW_MinWaitTimeUs = "VW_MinWaitTimeUs";
	final String VW_MaxPingRateUs = "VW_MaxPingRateUs";
	final String VW_MinPingRateUs = "VW_MinPingRateUs";
	
	/**
	 * Get VW_MaxCountOfVariablesPerSubscription variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getVW_MaxCountOfVariablesPerSubscription(DDFType ddf, SystemPartType systemPart);
	
	/**
	 * Get VW_MaxWaitTimeUs variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getVW_MaxWaitTimeUs(DDFType ddf, SystemPartType systemPart);
	
	/**
	 * Get VW_MinWaitTimeUs variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getVW_MinWaitTimeUs(DDFType ddf, SystemPartType systemPart);
	
	/**
	 * Get VW_MaxPingRateUs variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getVW_MaxPingRateUs(DDFType ddf, SystemPartType systemPart);
	
	/**
	 * Get VW_MinPingRateUs variation point value
	 * @param ddf
	 * @param systemPart
	 * @return
	 */
	int getVW_MinPingRateUs(DDFType ddf, SystemPartType systemPart);
	
	public static enum PAS_SERVICES_VW_COMMANDS {
		MSG_SUBSCRIBE,
		MSG_SUBSCRIPTION_CANCEL
	}
}
