/*
 * Declares one creation method per runtime-model type of the network manager, so callers can build
 * the model even though the implementation constructors are protected. Each call returns a new
 * object: its fields are unset, its lists are empty and created only when first read, and nothing
 * is linked to anything else. Callers join the parts through their setters.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkmanagerFactoryImpl;
import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;

/**
 * Makes the objects of the network manager's runtime model.
 */
public interface NetworkmanagerFactory {

	/**
	 * Interface fields are implicitly public static final, so every caller shares this one
	 * instance. The implementation holds no fields, so sharing it carries no state between calls.
	 */
	NetworkmanagerFactory eINSTANCE = new NetworkmanagerFactoryImpl();

	/**
	 * @param numberOfChannels
	 *            the channels of the device the network manager runs on (1 = ST, 2 = FS)
	 */
	NetworkManagerSystemEntity createNetworkManagerSystemEntity(int numberOfChannels);

	/**
	 * The returned configuration has both sub-configurations null; create them with the methods
	 * below and set them on it.
	 */
	NetworkCommonConfiguration createNetworkCommonConfiguration();

	NetworkFailSafeConfiguration createNetworkFailSafeConfiguration();

	NetworkStandardConfiguration createNetworkStandardConfiguration();

	FailSafeCommunicationFrameworkInterface createFailSafeCommunicationFrameworkInterface();

	StandardCommunicationFrameworkInterface createStandardCommunicationFrameworkInterface();

	SafeHeartbeatConfiguration createSafeHeartbeatConfiguration();

	SHB_ProducerConfiguration createSHB_ProducerConfiguration();

	ExpectedResponse createExpectedResponse();

	SafeHeartbeatConsumer createSafeHeartbeatConsumer();

	PDO_Configuration createPDO_Configuration();

	SPDO_Configuration createSPDO_Configuration();

	Rx_PDO createRx_PDO();

	RxSPDO createRxSPDO();

	Tx_PDO createTx_PDO();

	TxSPDO createTxSPDO();

	EventRouting createEventRouting();

	EventRoute createEventRoute();

	/**
	 * @return the connection strategy of a network manager's consumption or production element
	 */
	IElementConnectionStrategy createNetworkElementConnectionStrategy();

} // NetworkmanagerFactory
