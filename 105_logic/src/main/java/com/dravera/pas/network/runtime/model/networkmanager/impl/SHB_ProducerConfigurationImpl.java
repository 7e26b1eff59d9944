/*
 * Stores the heartbeat producer's PID and cycle multiplier as plain ints.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;

public class SHB_ProducerConfigurationImpl implements SHB_ProducerConfiguration {

	protected int pid;
	/**
	 * The multiplier starts at 0 until set, and nothing here rejects 0 or negative values.
	 */
	protected int cycleMultiplier;

	protected SHB_ProducerConfigurationImpl() {
		super();
	}

	@Override
	public int getPid() {
		return pid;
	}

	@Override
	public void setPid(int value) {
		pid = value;
	}

	@Override
	public int getCycleMultiplier() {
		return cycleMultiplier;
	}

	@Override
	public void setCycleMultiplier(int value) {
		cycleMultiplier = value;
	}

} // SHB_ProducerConfigurationImpl
