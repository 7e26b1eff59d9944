/*
 * Implements EbFactory; each call returns a new EventBrokerSFWEntityImpl, whose protected
 * constructor leaves this factory as the way to make one from other packages.
 */
package com.dravera.pas.network.runtime.model.eb.impl;

import com.dravera.pas.network.runtime.model.eb.EbFactory;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;

public class EbFactoryImpl implements EbFactory {

	@Override
	public EventBrokerSFWEntity createEventBrokerSFWEntity() {
		return new EventBrokerSFWEntityImpl();
	}

} // EbFactoryImpl
