/*
 * Stores the checksum bytes as given and renders them through MD5Calculator; getBytes returns that
 * same array, not a copy.
 */
package com.dravera.pas.pmulti.logic.crc;

import com.dravera.pas.platform.core.utils.MD5Calculator;

/**
 * An MD5 checksum of pmulti elements; its text form is the hex string of its bytes (empty
 * when it holds none).
 */
public class MultiMD5 {

	private final byte[] _bytes;

	/**
	 * @param bytes the checksum bytes, may be null
	 */
	public MultiMD5(byte[] bytes) {
		_bytes = bytes;
	}

	public byte[] getBytes() {
		return _bytes;
	}

	@Override
	public String toString() {
		return MD5Calculator.toHexString(_bytes);
	}

}
