/*
 * Specialises the SSP end-point system entity for the network manager. At construction it takes
 * its entity name from the device's channel count and sets a fixed instance name. It also holds
 * the common configuration through which the standard and fail-safe parts are reached.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

public class NetworkManagerSystemEntityImpl extends SSPEndPointSystemEntityImpl implements NetworkManagerSystemEntity {

	/**
	 * The common configuration starts null because the constructor does not create it, so callers
	 * set one built by the factory.
	 */
	protected NetworkCommonConfiguration networkCommonConfiguration;

	/** The instance name; the network manager's document names carry it. */
	public static final String INSTANCE_NAME = "mysafetynet"; //$NON-NLS-1$

	/**
	 * The entity's name is the DDF's name of the SafetyNET p network manager for the device's channels (1 = ST,
	 * 2 = FS).
	 */
	protected NetworkManagerSystemEntityImpl(int numberOfChannels) {
		super();
		// This runs after super(), so the base entity exists before its name is set; the name
		// depends only on numberOfChannels, which is passed unchecked to SystemEntityNames.
		setEntityName(SystemEntityNames.getNetworkManagerEntityName(numberOfChannels));
		setInstanceName(INSTANCE_NAME);
	}

	@Override
	public NetworkCommonConfiguration getNetworkCommonConfiguration() {
		return networkCommonConfiguration;
	}

	@Override
	public void setNetworkCommonConfiguration(NetworkCommonConfiguration value) {
		networkCommonConfiguration = value;
	}

} // NetworkManagerSystemEntityImpl
