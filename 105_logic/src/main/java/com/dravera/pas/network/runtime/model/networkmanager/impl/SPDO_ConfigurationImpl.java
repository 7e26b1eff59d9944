/*
 * Holds the safe PDOs a device sends and receives in two lists, each created the first time it is
 * read.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class SPDO_ConfigurationImpl implements SPDO_Configuration {

	protected EList<TxSPDO> fs_tx_spdo_list;
	protected EList<RxSPDO> fs_rx_spdo_list;

	protected SPDO_ConfigurationImpl() {
		super();
	}

	@Override
	public EList<TxSPDO> getFs_tx_spdo_list() {
		// The list is created on the first call and then kept, so callers add SPDOs to the
		// returned list directly; the received list works the same way.
		if (fs_tx_spdo_list == null) {
			fs_tx_spdo_list = new BasicEList<TxSPDO>();
		}
		return fs_tx_spdo_list;
	}

	@Override
	public EList<RxSPDO> getFs_rx_spdo_list() {
		if (fs_rx_spdo_list == null) {
			fs_rx_spdo_list = new BasicEList<RxSPDO>();
		}
		return fs_rx_spdo_list;
	}

} // SPDO_ConfigurationImpl
