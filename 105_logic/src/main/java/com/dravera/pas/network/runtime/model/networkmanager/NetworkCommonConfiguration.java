/*
 * Holds the two halves of the configuration as separate objects, each read and replaced as a
 * whole.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * The network configuration of a network manager: its failsafe and its standard part.
 */
public interface NetworkCommonConfiguration {

	NetworkFailSafeConfiguration getNetworkFailSafeConfiguration();

	void setNetworkFailSafeConfiguration(NetworkFailSafeConfiguration value);

	NetworkStandardConfiguration getNetworkStandardConfiguration();

	void setNetworkStandardConfiguration(NetworkStandardConfiguration value);

} // NetworkCommonConfiguration
