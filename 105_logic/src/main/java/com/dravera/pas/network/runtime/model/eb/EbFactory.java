/*
 * The shared instance eINSTANCE, backed by EbFactoryImpl, makes event broker entities.
 */
package com.dravera.pas.network.runtime.model.eb;

import com.dravera.pas.network.runtime.model.eb.impl.EbFactoryImpl;

/**
 * Makes the event brokers of the network runtime.
 */
public interface EbFactory {

	EbFactory eINSTANCE = new EbFactoryImpl();

	EventBrokerSFWEntity createEventBrokerSFWEntity();

} // EbFactory
