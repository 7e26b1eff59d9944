/*
 * Adds no behaviour to the default element connection strategy; the factory returns this type for
 * network manager elements.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.sspbuildsystem.model.impl.DefaultElementConnectionStrategyImpl;

/**
 * The connection strategy of the elements of a network manager's consumptions and productions. Within its device a
 * network manager's element is connected through the device's data broker like any other element; the hop over the
 * network is the network manager's own (its PDOs), not part of the device's data flow.
 */
public class NetworkElementConnectionStrategyImpl extends DefaultElementConnectionStrategyImpl {

	/**
	 * The constructor is protected, so instances come from the network manager factory or from
	 * within this package.
	 */
	protected NetworkElementConnectionStrategyImpl() {
		super();
	}

} // NetworkElementConnectionStrategyImpl
