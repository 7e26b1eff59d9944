package com.dravera.pas.network.runtime.model.icc;

import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

/**
 * The inter controller communication (ICC) of the network manager on a device with more than one channel: the
 * system entity that joins the device's channels; its device application carries one physical id per channel.
 */
public interface IccSystemEntity extends SSPSystemEntity {

} // IccSystemEntity
