/*
 * For a network-manager entity, finds the task consumptions tied to external TxSPDOs by matching
 * each consumption's name to the SPDO's consumption ID; any other entity yields an empty list.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.util;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.visitors.model.impl.IPASconnectConsumption;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class PASConnectConsumption implements IPASconnectConsumption {

	// Collects the consumptions of the network manager that belong to external TxSPDOs
	public ArrayList<Consumption> getPASConnectConsumptions(ISystemEntity entity)
	{
		ArrayList<Consumption> pasConnectConsumptions = new ArrayList<Consumption>();
		if(!(entity instanceof NetworkManagerSystemEntity))
		{
			return pasConnectConsumptions;
		}
		else
		{
			SPDO_Configuration config = getSPDO_Configuration((NetworkManagerSystemEntity)entity);
			EList<TxSPDO> tsPodo = config.getFs_tx_spdo_list();
			// Each external TxSPDO scans all tasks of the entity. Names are compared ignoring
			// case, and a consumption that matches several external TxSPDOs is added once per
			// match.
			for (TxSPDO txSPDO:tsPodo) {
				if(txSPDO.isIsExternal())
				{
					// The network manager is cast to SSPSystemEntity to reach its tasks.
					for(Task task:((SSPSystemEntity)entity).getTasks())
					{
						for(Consumption consumption:task.getConsumptions())
						{
							if(consumption.getConsumptionName().equalsIgnoreCase(txSPDO.getConsumptionID()))
							{
								pasConnectConsumptions.add(consumption);
							}
						}
					}
				}
			}
			
			return pasConnectConsumptions;
		}
	}
		
	private SPDO_Configuration getSPDO_Configuration(NetworkManagerSystemEntity networkManager)
	{
		// Walks from the network manager's common configuration to its fail-safe SPDO
		// configuration.
		NetworkFailSafeConfiguration networkFailConfiguration = networkManager.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration();
		SPDO_Configuration pdoConfiguration = networkFailConfiguration.getSpdo_Configuration();
		return pdoConfiguration;
	}

}
