/*
 * Exposes the sent and received standard PDO lists; they have no setters, so callers fill the
 * returned lists in place.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import org.eclipse.emf.common.util.EList;

/**
 * The standard process data objects a device sends and receives.
 */
public interface PDO_Configuration {

	EList<Tx_PDO> getSt_tx_pdo_list();

	EList<Rx_PDO> getSt_rx_pdo_list();

} // PDO_Configuration
