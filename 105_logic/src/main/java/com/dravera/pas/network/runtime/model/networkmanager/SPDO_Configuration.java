/*
 * Mirrors PDO_Configuration for safe PDOs; the two lists have no setters, so callers fill the
 * returned lists in place.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import org.eclipse.emf.common.util.EList;

/**
 * The safe process data objects a device sends and receives.
 */
public interface SPDO_Configuration {

	EList<TxSPDO> getFs_tx_spdo_list();

	EList<RxSPDO> getFs_rx_spdo_list();

} // SPDO_Configuration
