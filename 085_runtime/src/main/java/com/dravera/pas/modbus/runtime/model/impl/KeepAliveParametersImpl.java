/*
 * Stores whether keep-alive is on and its interval and timeout as plain ints; nothing here checks
 * that they agree.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;

public class KeepAliveParametersImpl implements KeepAliveParameters {

	protected boolean keepAliveEnabled;
	/**
	 * Interval and timeout are kept even while keep-alive is disabled; both start at zero.
	 */
	protected int keepAliveInterval;
	protected int keepAliveTimeout;

	/**
	 * Protected, so owners in this package create it.
	 */
	protected KeepAliveParametersImpl() {
		super();
	}

	@Override
	public boolean isKeepAliveEnabled() {
		return keepAliveEnabled;
	}

	@Override
	public void setKeepAliveEnabled(boolean value) {
		keepAliveEnabled = value;
	}

	@Override
	public int getKeepAliveInterval() {
		return keepAliveInterval;
	}

	@Override
	public void setKeepAliveInterval(int value) {
		keepAliveInterval = value;
	}

	@Override
	public int getKeepAliveTimeout() {
		return keepAliveTimeout;
	}

	@Override
	public void setKeepAliveTimeout(int value) {
		keepAliveTimeout = value;
	}

} // KeepAliveParametersImpl
