/*
 * Holds one settable producer configuration, which starts null, and two lists without setters that
 * callers fill in place. Each list element is a separate object made by the factory.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import org.eclipse.emf.common.util.EList;

/**
 * The safe heartbeats (SHB) of a device: the one it produces, the responses it expects and the heartbeats it consumes.
 */
public interface SafeHeartbeatConfiguration {

	SHB_ProducerConfiguration getShbProducerConfiguration();

	void setShbProducerConfiguration(SHB_ProducerConfiguration value);

	EList<ExpectedResponse> getExpectedResponseList();

	EList<SafeHeartbeatConsumer> getSafeHeartbeatConsumerList();

} // SafeHeartbeatConfiguration
