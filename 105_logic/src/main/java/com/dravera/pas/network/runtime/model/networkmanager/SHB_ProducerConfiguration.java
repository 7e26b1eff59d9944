/*
 * Declares two int settings of the produced heartbeat; the implementation stores them as given,
 * with no range check.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * The safe heartbeat a device produces: its PID and its cycle as a multiple of the base cycle.
 */
public interface SHB_ProducerConfiguration {

	int getPid();

	void setPid(int value);

	int getCycleMultiplier();

	void setCycleMultiplier(int value);

} // SHB_ProducerConfiguration
