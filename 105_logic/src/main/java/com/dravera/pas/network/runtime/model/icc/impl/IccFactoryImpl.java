/*
 * Implements IccFactory by passing the channel count straight to the IccSystemEntityImpl
 * constructor, one new entity per call.
 */
package com.dravera.pas.network.runtime.model.icc.impl;

import com.dravera.pas.network.runtime.model.icc.IccFactory;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;

public class IccFactoryImpl implements IccFactory {

	@Override
	public IccSystemEntity createIccSystemEntity(int numberOfChannels) {
		return new IccSystemEntityImpl(numberOfChannels);
	}

} // IccFactoryImpl
