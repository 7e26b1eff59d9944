/*
 * Ties a network manager's fail-safe and standard configurations together as two plain references;
 * the system entity reaches both through this object.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;

public class NetworkCommonConfigurationImpl implements NetworkCommonConfiguration {

	/**
	 * Both references start null and the factory does not create or link them, so callers must set
	 * them, and readers must allow for null.
	 */
	protected NetworkFailSafeConfiguration networkFailSafeConfiguration;
	protected NetworkStandardConfiguration networkStandardConfiguration;

	protected NetworkCommonConfigurationImpl() {
		super();
	}

	@Override
	public NetworkFailSafeConfiguration getNetworkFailSafeConfiguration() {
		return networkFailSafeConfiguration;
	}

	@Override
	public void setNetworkFailSafeConfiguration(NetworkFailSafeConfiguration value) {
		networkFailSafeConfiguration = value;
	}

	@Override
	public NetworkStandardConfiguration getNetworkStandardConfiguration() {
		return networkStandardConfiguration;
	}

	@Override
	public void setNetworkStandardConfiguration(NetworkStandardConfiguration value) {
		networkStandardConfiguration = value;
	}

} // NetworkCommonConfigurationImpl
