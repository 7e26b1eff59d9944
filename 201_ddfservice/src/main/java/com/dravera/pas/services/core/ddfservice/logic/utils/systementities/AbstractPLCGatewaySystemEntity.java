/*
 * Supplies a gateway-type system entity with the full set of online commands that its
 * configuration enables. For each of five online services, getAllOnlineCommands passes the
 * service's name and command set to the inherited getSystemEntityOnlineCommands, then joins the
 * per-service arrays into one result.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFPLCGatewaySystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_lns;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_plcctl;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_vc;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_vf;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_services_vw;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractPLCGatewaySystemEntity extends AbstractSystemEntity implements IDDFPLCGatewaySystemEntity {

	@Override
	public Enum<?>[] getAllOnlineCommands(DDFType configuration) {
		// Results are appended in a fixed service order (lns, vw, vf, vc, then plcctl), and the
		// list does not drop duplicates, so a command returned for two services appears twice.
		List<Enum<?>> allOnlineCommands = new ArrayList<Enum<?>>();
		IDDFBasic_online_service lnsCommand = new DDFPas_services_lns();
		Enum<?>[] systemEntityLNSOnlineCommands = getSystemEntityOnlineCommands(configuration,
				lnsCommand.getServiceName(),
				lnsCommand.getServiceCommands());
		// Each per-service array must be non-null, since Arrays.asList on a null array throws; an
		// empty array simply adds nothing.
		allOnlineCommands.addAll(Arrays.asList(systemEntityLNSOnlineCommands));

		IDDFBasic_online_service vwCommand = new DDFPas_services_vw();
		Enum<?>[] systemEntityVWOnlineCommands = getSystemEntityOnlineCommands(configuration,
				vwCommand.getServiceName(),
				vwCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityVWOnlineCommands));

		IDDFBasic_online_service vfsCommand = new DDFPas_services_vf();
		Enum<?>[] systemEntityVFOnlineCommands = getSystemEntityOnlineCommands(configuration,
				vfsCommand.getServiceName(),
				vfsCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityVFOnlineCommands));

		IDDFBasic_online_service vcCommand = new DDFPas_services_vc();
		Enum<?>[] systemEntityVCOnlineCommands = getSystemEntityOnlineCommands(configuration,
				vcCommand.getServiceName(),
				vcCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityVCOnlineCommands));
		
		IDDFBasic_online_service plcctlCommand = new DDFPas_services_plcctl();
		Enum<?>[] systemEntityPLCCTLOnlineCommands = getSystemEntityOnlineCommands(configuration,
				plcctlCommand.getServiceName(),
				plcctlCommand.getServiceCommands());
		allOnlineCommands.addAll(Arrays.asList(systemEntityPLCCTLOnlineCommands));
		// Passing a zero-length array lets toArray allocate one sized to the list, so the result
		// length equals the total number of commands gathered.
		return allOnlineCommands.toArray(new Enum<?>[0]);
	}
}
