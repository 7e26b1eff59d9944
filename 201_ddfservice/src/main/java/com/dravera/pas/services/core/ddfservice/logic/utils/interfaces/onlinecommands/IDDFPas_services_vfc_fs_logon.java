/*
 * Names the pas_services_vfc_fs_logon online group, whose only command is a logon request.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

public interface IDDFPas_services_vfc_fs_logon extends IDDFBasic_online_service{
	final String IDDFPAS_SERVICES_VFC_FS_LOGON = "pas_services_vfc_fs_logon";
	
	public static enum PAS_SERVICES_VFC_FS_LOGON_COMMANDS {
		MSG_LOGON_REQUEST
	}
}
