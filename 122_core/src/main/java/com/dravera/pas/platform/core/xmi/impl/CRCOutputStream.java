/*
 * Every write updates the CRC32 first and then forwards the same bytes to the wrapped stream, when
 * there is one. flush and close only forward.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;

/**
 * Output stream that computes the CRC-32 of every byte written through it and passes the bytes
 * on. Without a target stream the bytes are only counted into the CRC, which computes the CRC of
 * a save without writing anything.
 */
public class CRCOutputStream extends OutputStream {

	private final OutputStream out;
	private final CRC32 crc = new CRC32();

	/**
	 * @param out
	 *            the stream that receives the bytes, or null to only compute the CRC
	 */
	public CRCOutputStream(OutputStream out) {
		this.out = out;
	}

	@Override
	public void write(int b) throws IOException {
		// CRC32.update(int) uses only the low eight bits, the same byte that
		// OutputStream.write(int) writes.
		crc.update(b);
		if (out != null) {
			out.write(b);
		}
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		crc.update(b, off, len);
		if (out != null) {
			out.write(b, off, len);
		}
	}

	@Override
	public void flush() throws IOException {
		if (out != null) {
			out.flush();
		}
	}

	@Override
	public void close() throws IOException {
		// Closing does not reset the CRC, so getHexCRC still gives the value after close.
		if (out != null) {
			out.close();
		}
	}

	/**
	 * The CRC of the bytes written so far, in the same form as CRCInputStream.getCRCHex.
	 */
	public String getHexCRC() {
		return Long.toHexString(crc.getValue());
	}
}
