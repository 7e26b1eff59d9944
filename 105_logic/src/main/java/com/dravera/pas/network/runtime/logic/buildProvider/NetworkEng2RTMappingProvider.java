/*
 * Supplies parameter placements for the engineering-to-runtime mapping. For each
 * NetworkManagerSystemEntity on each device of the network runtime held by BuildManager, it
 * creates one placement per standard receive PDO and one per fail-safe receive SPDO. Each
 * placement pairs a connection name built by SNpConnectionNameGenerator with an ID from
 * ParameterPlacementIDGenerator. provides makes the provider answer only
 * ParameterPlacementOperation requests.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.SNpConnectionNameGenerator;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;
import com.dravera.pas.services.core.logic.parameterPlacement.ParameterPlacementOperation;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.ParameterPlacementIDGenerator;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class NetworkEng2RTMappingProvider extends AbstractProvider implements IEng2RTMapping
{
	/**
	 * Fetches the logger on every call; nothing is cached.
	 */
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(NetworkEng2RTMappingProvider.class);
	}
	
	@Override
	public List<ParameterPlacement> getAllParameterPlacement(boolean isPASPC)
	{
    	// isPASPC is not read, so both values give the same result.
    	List<ParameterPlacement> parameterPlacementList = new ArrayList<ParameterPlacement>();
    	
    	// iterate through all network entities. Get only snet entities 
    	// and create a connection object to add it to IParameterPlacement
    	NetworkRuntime runtimeModel = BuildManager.getNetworkRuntime();
    	
    	for (PilzDevice device : runtimeModel.getDevices())
    	{
    		for (ISystemEntity entity : device.getSystemEntities())
    		{
    			if (isSNETEntity(entity))
    			{
        			parameterPlacementList.addAll(createBeansFromSNETEntity((NetworkManagerSystemEntity)entity));
    			}
    		}
    	}    	
		return parameterPlacementList;
	}

	/**
	 * Standard PDOs come first, then fail-safe SPDOs, each in list order. IDs are built from the
	 * entity, "SNp_CON" and the PDO's pid, so two receive entries with the same pid in one entity
	 * get the same ID.
	 */
	private Collection<? extends ParameterPlacement> createBeansFromSNETEntity(NetworkManagerSystemEntity entity)
	{
		List<ParameterPlacement> parameterPlacementList = new ArrayList<ParameterPlacement>();
		
		for (Rx_PDO rxPDO : entity.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getPdo_Configuration().getSt_rx_pdo_list())
		{
			String sNpConnectionId = SNpConnectionNameGenerator.getSNpConnectionId(rxPDO);
			String sNpConnectionNameOnly = SNpConnectionNameGenerator.getSNpConnectionNameOnly(rxPDO);
			// Joined with no separator: a name part "X" and an ID "7" give "X7".
			String sNpConnectionFullName = sNpConnectionNameOnly + sNpConnectionId;
			String parameterPlacementID = ParameterPlacementIDGenerator.generateID(entity, "SNp_CON", Integer.toString(rxPDO.getPid()));
			ParameterPlacement parameterPlacement = new ParameterPlacement(sNpConnectionFullName, parameterPlacementID);
			parameterPlacementList.add(parameterPlacement);
			getLogger().debug("PP => eng: " + parameterPlacement.getEngineeringData() + ", id: " + parameterPlacement.getParameterPlacementID());
		}
		for (RxSPDO rxSPDO : entity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list())
		{
			String sNpConnectionId = SNpConnectionNameGenerator.getSNpConnectionId(rxSPDO);
			String sNpConnectionNameOnly = SNpConnectionNameGenerator.getSNpConnectionNameOnly(rxSPDO);
			String sNpConnectionFullName = sNpConnectionNameOnly + sNpConnectionId;
			String parameterPlacementID = ParameterPlacementIDGenerator.generateID(entity, "SNp_CON", Integer.toString(rxSPDO.getPid()));
			ParameterPlacement parameterPlacement = new ParameterPlacement(sNpConnectionFullName, parameterPlacementID);
			parameterPlacementList.add(parameterPlacement);
			getLogger().debug("PP => eng: " + parameterPlacement.getEngineeringData() + ", id: " + parameterPlacement.getParameterPlacementID());
		}
		return parameterPlacementList;
	}

	private boolean isSNETEntity(ISystemEntity entity)
	{
		return entity instanceof NetworkManagerSystemEntity;
	}

	@Override
	public boolean provides(IOperation operation)
	{
		// Only ParameterPlacementOperation requests are handled by this provider.
		return operation instanceof ParameterPlacementOperation;
	}
}
