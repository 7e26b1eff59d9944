/*
 * Passes every byte read from the wrapped stream through an MD5 digest, including the bytes that
 * skip discards, so after reading to the end getMD5HexString gives the hash of the whole stream.
 */
package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.utils.MD5Calculator;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Input stream that computes the MD5 hash of every byte read through it; like CRCInputStream,
 * but with the longer hash that newer files store instead of a CRC.
 */
public class MD5InputStream extends FilterInputStream {

	public MD5InputStream(InputStream in) {
		// The DigestInputStream becomes the in field, which getMD5HexString casts back to reach
		// the digest; createDigest is static because it runs before the superclass constructor.
		super(new DigestInputStream(in, createDigest()));
	}

	private static MessageDigest createDigest() {
		try {
			return MessageDigest.getInstance("MD5"); //$NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			// Every Java runtime has to provide MD5.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The MD5 hash of the bytes read so far, as 32 lower case hexadecimal digits. The digest is
	 * copied, so reading can go on afterwards.
	 */
	public String getMD5HexString() {
		MessageDigest digest = ((DigestInputStream) in).getMessageDigest();
		try {
			// Calling digest() on a clone leaves the running digest as it is; calling it on the
			// digest itself would reset it and lose the bytes counted so far.
			return MD5Calculator.toHexString(((MessageDigest) digest.clone()).digest());
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public long skip(long n) throws IOException {
		// Skipped bytes have to count as well, so they are read instead.
		if (n <= 0) {
			return 0;
		}
		// The buffer is at most 8192 bytes, so the int cast cannot overflow; for n = 20000 the
		// loop reads 8192, 8192 and then 3616 bytes.
		byte[] buffer = new byte[(int) Math.min(n, 8192)];
		long skipped = 0;
		while (skipped < n) {
			int read = read(buffer, 0, (int) Math.min(buffer.length, n - skipped));
			if (read < 0) {
				break;
			}
			skipped += read;
		}
		return skipped;
	}
}
