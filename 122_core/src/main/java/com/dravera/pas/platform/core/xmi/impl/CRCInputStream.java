/*
 * Adds to CheckedInputStream only a fixed CRC32 checksum and a hex accessor for its current value.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

/**
 * Input stream that computes the CRC-32 of every byte read through it. The CRC covers the whole
 * content only once the stream has been read to its end; the same bytes written through a
 * CRCOutputStream give the same value.
 */
public class CRCInputStream extends CheckedInputStream {

	public CRCInputStream(InputStream in) {
		super(in, new CRC32());
	}

	/**
	 * The CRC of the bytes read so far, in lower case hexadecimal without leading zeros.
	 */
	public String getCRCHex() {
		// Leading zeros are dropped, so a CRC of 0x00FF gives "ff"; compare only with values in
		// this same form.
		return Long.toHexString(getChecksum().getValue());
	}
}
