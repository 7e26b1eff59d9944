/*
 * Base for values stored at runtime as a BigInteger; subclass hooks keep their derived fields in
 * step with it.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

/**
 * This is the representation of an integer value
 * 
 */
public abstract class AIntegerValue extends AValue {

	protected java.math.BigInteger _runtimeValue;

	public AIntegerValue() {
		super();
	}

	public AIntegerValue(java.math.BigInteger runtimeValue) {
		_runtimeValue = runtimeValue;
		// These hooks run before subclass field initializers and constructor bodies.
		initialize();
		convertFromRuntimeValue();
	}

	@Override
	public java.math.BigInteger getRuntimeValue() {
		return _runtimeValue;
	}

	public void setRuntimeValue(java.math.BigInteger runtimeValue) {
		_runtimeValue = runtimeValue;
		convertFromRuntimeValue();
	}

}
