/*
 * Holds a signed 16-bit value with a validation state and converts it from decimal text and to or
 * from ByteBuffers in the buffer's byte order, which defaults to big-endian; text form is empty
 * unless the state is OK.
 */
package com.dravera.pas.motion.common.gui.controls;

import java.nio.ByteBuffer;

public class ExtWord extends ExtDataType {

	public  ExtWord(short word) {
		super(Short.valueOf(word));
	}

	public ExtWord(short word, ExtDataType.ValidationInfo validationInfo) {
		super(Short.valueOf(word), validationInfo);
	}

	public ExtWord(ExtDataType.ValidationInfo validationInfo) {
		super(Short.valueOf((short) 0), validationInfo);
	}

	@Override
	public String toString() {
		if (getValidationInfo() == ExtDataType.ValidationInfo.OK)
			return Short.toString(getWord());
		return "";
	}

	public Short getWord() {
		return (Short) getValue();
	}

	public void setWord(short word) {
		setValue(Short.valueOf(word));
	}

	public void setWord(short word, ExtDataType.ValidationInfo validationInfo) {
		// setWord resets the state to OK, so the given state has to be applied afterwards.
		setWord(word);
		setValidationInfo(validationInfo);
	}

	public ByteBuffer getBytes() {
		// 16 / 8 gives two bytes; e.g. 258 is written as 0x01 then 0x02 by default, leaving
		// position 2.
		ByteBuffer b = ByteBuffer.allocate(getBitSize() / BITS_PER_BYTE);
		b.putShort(getWord());
		return b;
	}

	@Override
	public void setValue(ByteBuffer buffer, int bufferIndex) {
		try {
			// Reads the bytes at bufferIndex and bufferIndex + 1; if either is past the limit, the
			// value is marked INVALID.
			Short s = buffer.getShort(bufferIndex);
			setWord(s);
		} catch (Exception e) {
			setValidationInfo(ValidationInfo.INVALID);
		}
	}

	@Override
	public void doParse(String value) throws NumberFormatException {
		try {
			// Accepts -32768 to 32767; e.g. "40000" throws, which marks INVALID and rethrows.
			Short s = Short.parseShort(value);
			setValue(s);
		} catch (NumberFormatException nfe) {
			setValidationInfo(ExtDataType.ValidationInfo.INVALID);
			throw nfe;
		}
	}

	@Override
	public int getBitSize() {
		return (Short.SIZE);
	}
}
