/*
 * The shared instance eINSTANCE, backed by IccFactoryImpl, makes ICC entities whose name and type
 * follow from the channel count passed in.
 */
package com.dravera.pas.network.runtime.model.icc;

import com.dravera.pas.network.runtime.model.icc.impl.IccFactoryImpl;

/**
 * Makes the ICC system entities of the network runtime.
 */
public interface IccFactory {

	IccFactory eINSTANCE = new IccFactoryImpl();

	/**
	 * @param numberOfChannels
	 *            the channels of the device the entity runs on (1 = ST, 2 = FS)
	 * @return a new ICC entity named after its channels
	 */
	IccSystemEntity createIccSystemEntity(int numberOfChannels);

} // IccFactory
