/*
 * Base for fixed-width numeric values, each holding an Object value and a ValidationInfo.
 * setValue(Object) always resets the state to OK. parse turns empty or sign-only text into "0",
 * then calls the subclass doParse. On a parse failure it marks the value INVALID and rethrows.
 */
package com.dravera.pas.motion.common.gui.controls;

import java.nio.ByteBuffer;

public abstract class ExtDataType {

	public static final String PLUS = "+";

	public static final String MINUS = "-";

	public static final String ZERO = "0";

	public static enum ValidationInfo {
		OK, 
		UNDEFINED, 
		INVALID
	}

	private Object _value;
	/**
	 * 8 bits, used to convert getBitSize into a buffer length in bytes.
	 */
	public static final int BITS_PER_BYTE = (Byte.SIZE);
	private ExtDataType.ValidationInfo _validationInfo;

	public ExtDataType(Object value) {
		this._value = value;
		setValidationInfo(ExtDataType.ValidationInfo.OK);
	}

	public ExtDataType(Object value, ExtDataType.ValidationInfo validationInfo) {
		this._value = value;
		setValidationInfo(validationInfo);
	}

	public abstract String toString();

	public ExtDataType.ValidationInfo getValidationInfo() {
		return _validationInfo;
	}

	public void setValidationInfo(ExtDataType.ValidationInfo validationInfo) {
		this._validationInfo = validationInfo;
	}

	public Object getValue() {
		return _value;
	}

	public void setValue(Object value) {
		this._value = value;
		// Resets the state, so any other state must be set after this call.
		setValidationInfo(ExtDataType.ValidationInfo.OK);
	}

	public abstract void setValue(ByteBuffer buffer, int bufferIndex) throws Exception;

	public abstract ByteBuffer getBytes();

	public ExtDataType parse(String value) throws NumberFormatException {
		// value must be non-null; e.g. "-" becomes "0" and parses to 0 with state OK.
		if (value.isEmpty() || value.equals(MINUS) || value.equals(PLUS)) {
			value = ZERO;
		}
		try {
			doParse(value);
		} catch (NumberFormatException nfe) {
			setValidationInfo(ExtDataType.ValidationInfo.INVALID);
			throw nfe;
		}
		return this;
	}

	protected abstract void doParse(String value) throws NumberFormatException;


	/**
	 * Subclasses size their getBytes buffer from this width.
	 */
	public abstract int getBitSize();
}
