/*
 * Implements every creation method by calling the matching protected constructor, which it can
 * reach because it sits in the same package. The factory keeps no state and caches nothing, so
 * each call returns a new, unlinked object. Scalar fields start at Java defaults, references at
 * null, and list fields are created only when first read. To build a full model, callers create
 * the entity, the common configuration, the standard and fail-safe configurations and their parts,
 * then link them with setters, because no creation method links anything.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.EventRouting;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;

public class NetworkmanagerFactoryImpl implements NetworkmanagerFactory {

	@Override
	public NetworkManagerSystemEntity createNetworkManagerSystemEntity(int numberOfChannels) {
		// The channel count goes straight to the entity's constructor, which turns it into the
		// entity name; no value is checked here.
		return new NetworkManagerSystemEntityImpl(numberOfChannels);
	}

	@Override
	public NetworkCommonConfiguration createNetworkCommonConfiguration() {
		return new NetworkCommonConfigurationImpl();
	}

	@Override
	public NetworkFailSafeConfiguration createNetworkFailSafeConfiguration() {
		return new NetworkFailSafeConfigurationImpl();
	}

	@Override
	public NetworkStandardConfiguration createNetworkStandardConfiguration() {
		// The returned configuration has no communication interface, PDO configuration or event
		// routing yet.
		return new NetworkStandardConfigurationImpl();
	}

	@Override
	public FailSafeCommunicationFrameworkInterface createFailSafeCommunicationFrameworkInterface() {
		return new FailSafeCommunicationFrameworkInterfaceImpl();
	}

	@Override
	public StandardCommunicationFrameworkInterface createStandardCommunicationFrameworkInterface() {
		return new StandardCommunicationFrameworkInterfaceImpl();
	}

	@Override
	public SafeHeartbeatConfiguration createSafeHeartbeatConfiguration() {
		// The producer configuration is not created along with it; call
		// createSHB_ProducerConfiguration and set the result.
		return new SafeHeartbeatConfigurationImpl();
	}

	@Override
	public SHB_ProducerConfiguration createSHB_ProducerConfiguration() {
		return new SHB_ProducerConfigurationImpl();
	}

	@Override
	public ExpectedResponse createExpectedResponse() {
		return new ExpectedResponseImpl();
	}

	@Override
	public SafeHeartbeatConsumer createSafeHeartbeatConsumer() {
		return new SafeHeartbeatConsumerImpl();
	}

	@Override
	public PDO_Configuration createPDO_Configuration() {
		return new PDO_ConfigurationImpl();
	}

	@Override
	public SPDO_Configuration createSPDO_Configuration() {
		return new SPDO_ConfigurationImpl();
	}

	@Override
	public Rx_PDO createRx_PDO() {
		// The object made here fits only the received list of a PDO_Configuration, because each
		// list is typed to its own PDO kind.
		return new Rx_PDOImpl();
	}

	@Override
	public RxSPDO createRxSPDO() {
		return new RxSPDOImpl();
	}

	@Override
	public Tx_PDO createTx_PDO() {
		return new Tx_PDOImpl();
	}

	@Override
	public TxSPDO createTxSPDO() {
		return new TxSPDOImpl();
	}

	@Override
	public EventRouting createEventRouting() {
		return new EventRoutingImpl();
	}

	@Override
	public EventRoute createEventRoute() {
		return new EventRouteImpl();
	}

	@Override
	public IElementConnectionStrategy createNetworkElementConnectionStrategy() {
		// The result is returned as the general strategy interface; the concrete type adds nothing
		// to the default strategy.
		return new NetworkElementConnectionStrategyImpl();
	}

} // NetworkmanagerFactoryImpl
