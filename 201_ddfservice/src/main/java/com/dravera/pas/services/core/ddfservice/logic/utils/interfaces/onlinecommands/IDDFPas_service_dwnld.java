/*
 * Names the pas_service_dwnld online group and lists the five download commands its
 * implementations report.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

public interface IDDFPas_service_dwnld extends IDDFBasic_online_service{
	final String PAS_SERVICE_DWNLD = "pas_service_dwnld";
	
	public static enum PAS_SERVICE_DWNLD_COMMANDS {
		MSG_START,
		MSG_CANCEL,
		MSG_PROGRESS_REQUEST,
		MSG_GET_DOCUMENT,
		MSG_PUT_DOCUMENT
	}
}
