/*
 * Binds the inherited gateway lookups to the system part named FS_PLC_GATEWAY_NAME and widens the
 * online-command list: the parent class's commands come first, then the logon service's commands
 * that this entity's DDF entry enables. Callers share one lazily created instance.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFFSPLCGatewaySystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_vfc_fs_logon;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FSPLCGatewaySystemEntityUtils extends AbstractPLCGatewaySystemEntity implements IDDFFSPLCGatewaySystemEntity {

	private static IDDFFSPLCGatewaySystemEntity instance = null;
	
	public static IDDFFSPLCGatewaySystemEntity getInstance() {

		// singleton pattern
		if (instance == null) {
			instance = new FSPLCGatewaySystemEntityUtils();
		}
		return instance;
	}
	
	@Override
	public String getSystemEntityName() {

		return FS_PLC_GATEWAY_NAME;
	}
	
	@Override
	public Enum<?>[] getAllOnlineCommands(DDFType configuration){
	
		List<Enum<?>> allOnlineCommands = new ArrayList<Enum<?>>();
		
		// add all online commands of the parent system entity
		allOnlineCommands.addAll(Arrays.asList(super.getAllOnlineCommands(configuration)));
		
		// add all fs device specific online commands
		IDDFBasic_online_service vfcFSLogonCommand = new DDFPas_services_vfc_fs_logon();
		// Keeps only the logon service commands whose names match, ignoring case, a variation
		// point in that service's online-command group for this entity; if the DDF enables none,
		// this adds nothing.
		Enum<?>[] systemEntityFSLogonOnlineCommands = getSystemEntityOnlineCommands(configuration, vfcFSLogonCommand.getServiceName() , vfcFSLogonCommand.getServiceCommands());
		// No duplicate check spans the two lists, so the parent commands and the logon commands
		// are simply concatenated.
		allOnlineCommands.addAll(Arrays.asList(systemEntityFSLogonOnlineCommands));
		
		// The zero-length array only sets the element type; toArray returns a right-sized array,
		// which is empty if no command matched.
		return allOnlineCommands.toArray(new Enum<?>[0]);
	}
}
