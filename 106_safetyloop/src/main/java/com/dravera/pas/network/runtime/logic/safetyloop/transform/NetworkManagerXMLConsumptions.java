package com.dravera.pas.network.runtime.logic.safetyloop.transform;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.sspbuildsystem.model.Consumption;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Collects consumptions read from device documents and later links them into the network manager's
 * received SPDOs by ID.
 */
public class NetworkManagerXMLConsumptions {

	/**
	 * Insertion order matters: lookup returns the first name match, so duplicates added later are
	 * never used.
	 */
	private ArrayList<Consumption> allConsumptions = new ArrayList<Consumption>();

	/**
	 * Add all the consumptions that belong to the NetworkManager that are available
	 * to SPDOs and connections entities. Use the consumptions populated from
	 * devices to set the correct values n the fs_rx_spdo_list
	 *
	 * @param nwMgr
	 *            the NetworkManagerSystemEntity being built.
	 */
	public void populateSenderConsumptions(NetworkManagerSystemEntity nwMgr) {

		EList<RxSPDO> rxspdoList = nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
				.getSpdo_Configuration().getFs_rx_spdo_list();

		// SPDOs whose sender consumption ID matches nothing keep their existing sender
		// consumption.
		for (RxSPDO spdo : rxspdoList) {

			Consumption con = findConsumptionWithID(spdo.getSenderConsumptionID());

			if (con == null) {
				continue;
			}

			// The senderConsumption carries a cycleMultiplier value. To not lose the
			// value of the cycle multiplier we explicitly keep it before assigning the
			// new senderConsumption value.
			long cycleMultiplier = spdo.getSenderConsumption().getCycleMultiplier();
			// Each SPDO gets its own copy of the Consumption object, so setting the multiplier
			// only changes it for this SPDO.
			spdo.setSenderConsumption(EcoreUtil.copy(con));
			spdo.getSenderConsumption().setCycleMultiplier(cycleMultiplier);

		}

	}

	/**
	 * Add a consumption to the NetworkManagers consumption list.
	 *
	 * @param consumptions
	 *            the consumption to add.
	 */
	public void addConsumption(Consumption consumptions) {
		allConsumptions.add(consumptions);
	}

	/**
	 * Scan the list of consumptions and return the one that has a given ID.
	 *
	 * @param id
	 *            the id of the consumption being searched.
	 */
	private Consumption findConsumptionWithID(String id) {

		for (Consumption c : allConsumptions) {

			// Matching is case-insensitive, so "Con1" and "CON1" resolve to the same consumption.
			if (c.getConsumptionName().equalsIgnoreCase(id)) {
				return c;
			}
		}

		return null;
	}

}
