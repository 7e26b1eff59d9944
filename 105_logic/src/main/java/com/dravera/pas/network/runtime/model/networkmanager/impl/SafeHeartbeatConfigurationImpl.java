/*
 * Holds one device's heartbeat setup: a single producer configuration set by reference, and lists
 * of expected responses and consumed heartbeats. The lists are created on first access and filled
 * in place.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class SafeHeartbeatConfigurationImpl implements SafeHeartbeatConfiguration {

	/**
	 * The producer configuration starts null and, unlike the lists, is not created on access, so
	 * check it for null or set it first.
	 */
	protected SHB_ProducerConfiguration shbProducerConfiguration;
	protected EList<ExpectedResponse> expectedResponseList;
	protected EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList;

	protected SafeHeartbeatConfigurationImpl() {
		super();
	}

	@Override
	public SHB_ProducerConfiguration getShbProducerConfiguration() {
		return shbProducerConfiguration;
	}

	@Override
	public void setShbProducerConfiguration(SHB_ProducerConfiguration value) {
		shbProducerConfiguration = value;
	}

	@Override
	public EList<ExpectedResponse> getExpectedResponseList() {
		// This uses the same lazy pattern as the consumer list below: the first call creates the
		// list, and later calls return that same instance.
		if (expectedResponseList == null) {
			expectedResponseList = new BasicEList<ExpectedResponse>();
		}
		return expectedResponseList;
	}

	@Override
	public EList<SafeHeartbeatConsumer> getSafeHeartbeatConsumerList() {
		if (safeHeartbeatConsumerList == null) {
			safeHeartbeatConsumerList = new BasicEList<SafeHeartbeatConsumer>();
		}
		return safeHeartbeatConsumerList;
	}

} // SafeHeartbeatConfigurationImpl
