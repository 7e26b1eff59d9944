/*
 * Groups the three fail-safe parts of a network manager's configuration as plain references that
 * it stores and returns unchanged: the communication interface, the heartbeat configuration and
 * the safe PDO configuration.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;

public class NetworkFailSafeConfigurationImpl implements NetworkFailSafeConfiguration {

	/**
	 * All three start null and are never created here; build each one with the factory and set it,
	 * or readers will get null.
	 */
	protected FailSafeCommunicationFrameworkInterface failSafeCommunicationFrameworkInterface;
	protected SafeHeartbeatConfiguration safeHeartbeatConfiguration;
	protected SPDO_Configuration spdo_Configuration;

	protected NetworkFailSafeConfigurationImpl() {
		super();
	}

	@Override
	public FailSafeCommunicationFrameworkInterface getFailSafeCommunicationFrameworkInterface() {
		return failSafeCommunicationFrameworkInterface;
	}

	@Override
	public void setFailSafeCommunicationFrameworkInterface(FailSafeCommunicationFrameworkInterface value) {
		failSafeCommunicationFrameworkInterface = value;
	}

	@Override
	public SafeHeartbeatConfiguration getSafeHeartbeatConfiguration() {
		return safeHeartbeatConfiguration;
	}

	@Override
	public void setSafeHeartbeatConfiguration(SafeHeartbeatConfiguration value) {
		safeHeartbeatConfiguration = value;
	}

	@Override
	public SPDO_Configuration getSpdo_Configuration() {
		return spdo_Configuration;
	}

	/**
	 * The setter replaces the whole SPDO configuration, and lists filled on the previous one are
	 * not carried over.
	 */
	@Override
	public void setSpdo_Configuration(SPDO_Configuration value) {
		spdo_Configuration = value;
	}

} // NetworkFailSafeConfigurationImpl
