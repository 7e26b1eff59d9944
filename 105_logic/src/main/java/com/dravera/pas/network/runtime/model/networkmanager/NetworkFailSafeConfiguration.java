/*
 * Joins the three failsafe parts, each read and replaced as a whole object; the communication
 * interface part carries the consumption and production lists.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * The failsafe (FS) part of a network manager's configuration: its communication interface, safe heartbeats and SPDOs.
 */
public interface NetworkFailSafeConfiguration {

	FailSafeCommunicationFrameworkInterface getFailSafeCommunicationFrameworkInterface();

	void setFailSafeCommunicationFrameworkInterface(FailSafeCommunicationFrameworkInterface value);

	SafeHeartbeatConfiguration getSafeHeartbeatConfiguration();

	void setSafeHeartbeatConfiguration(SafeHeartbeatConfiguration value);

	SPDO_Configuration getSpdo_Configuration();

	void setSpdo_Configuration(SPDO_Configuration value);

} // NetworkFailSafeConfiguration
