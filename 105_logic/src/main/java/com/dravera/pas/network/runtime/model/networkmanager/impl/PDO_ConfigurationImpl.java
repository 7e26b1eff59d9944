/*
 * Holds the standard PDOs a device sends and receives in two lists, each created the first time it
 * is read.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class PDO_ConfigurationImpl implements PDO_Configuration {

	protected EList<Tx_PDO> st_tx_pdo_list;
	protected EList<Rx_PDO> st_rx_pdo_list;

	protected PDO_ConfigurationImpl() {
		super();
	}

	@Override
	public EList<Tx_PDO> getSt_tx_pdo_list() {
		// The list is created lazily and then kept, so every call returns the same list and
		// additions made through one call are seen by the next; both getters follow this pattern.
		if (st_tx_pdo_list == null) {
			st_tx_pdo_list = new BasicEList<Tx_PDO>();
		}
		return st_tx_pdo_list;
	}

	@Override
	public EList<Rx_PDO> getSt_rx_pdo_list() {
		if (st_rx_pdo_list == null) {
			st_rx_pdo_list = new BasicEList<Rx_PDO>();
		}
		return st_rx_pdo_list;
	}

} // PDO_ConfigurationImpl
