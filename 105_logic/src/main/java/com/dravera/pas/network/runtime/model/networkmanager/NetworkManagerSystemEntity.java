/*
 * Adds to the end point entity only its network configuration, one NetworkCommonConfiguration read
 * and replaced whole, through which the failsafe and standard parts are reached.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

/**
 * The SafetyNET p network manager of a device in the build's runtime model: the system entity that sends the
 * device's productions to and receives its consumptions from the other devices of the network.
 */
public interface NetworkManagerSystemEntity extends SSPEndPointSystemEntity {

	NetworkCommonConfiguration getNetworkCommonConfiguration();

	void setNetworkCommonConfiguration(NetworkCommonConfiguration value);

} // NetworkManagerSystemEntity
