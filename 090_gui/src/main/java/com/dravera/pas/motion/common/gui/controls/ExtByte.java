/*
 * Holds one signed byte together with a validation state, and converts it from decimal text or a
 * ByteBuffer and back to a one-byte buffer; its text form is empty unless the state is OK.
 */
package com.dravera.pas.motion.common.gui.controls;

import java.nio.ByteBuffer;

public class ExtByte extends ExtDataType {

	public ExtByte(byte b) {
		super(Byte.valueOf(b));
	}

	public ExtByte(ValidationInfo validationInfo) {
		// Starts with value 0 and the given state.
		super(Byte.valueOf((byte) 0), validationInfo);
	}

	public ExtByte(byte b, ValidationInfo validationInfo) {
		super(Byte.valueOf(b), validationInfo);
	}

	public Byte getByte() {
		return (Byte) getValue();
	}

	public void setByte(byte b) {
		setValue(Byte.valueOf(b));
	}

	public void setByte(byte b, ValidationInfo validationInfo) {
		setValue(Byte.valueOf(b));
		setValidationInfo(validationInfo);
	}

	@Override
	public String toString() {
		switch (getValidationInfo()) {
		case OK:
			return getByte().toString();
		default:
			return "";
		}
	}

	@Override
	public void setValue(ByteBuffer buffer, int bufferIndex) {
		try {
			// Absolute read that leaves the buffer position unchanged; a bad index marks the value
			// INVALID and keeps the old byte.
			Byte b = buffer.get(bufferIndex);
			setByte(b);
		} catch (Exception e) {
			setValidationInfo(ValidationInfo.INVALID);
		}
	}

	@Override
	public ByteBuffer getBytes() {
		// 8 / 8 gives one byte; after put the buffer's position is 1.
		ByteBuffer b = ByteBuffer.allocate(getBitSize() / BITS_PER_BYTE);
		b.put(getByte());
		return b;
	}

	@Override
	public void doParse(String value) throws NumberFormatException {
		try {
			// Accepts -128 to 127; e.g. "200" throws, which marks INVALID and rethrows.
			Byte b = Byte.parseByte(value);
			setValue(b);
		} catch (NumberFormatException nfe) {
			setValidationInfo(ValidationInfo.INVALID);
			throw nfe;
		}
	}

	@Override
	public int getBitSize() {
		return 8;
	}
}
