/*
 * Turns a serializable object into Base64 text. encodeObject writes the object with an
 * ObjectOutputStream into memory and hands the bytes to encodeBytes, which maps each three bytes
 * to four alphabet characters.
 */
package com.dravera.pas.platform.usermanagement.logic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Encodes objects as Base64 text, the form in which the project protection passwords are stored
 * and compared. An object is serialized with Java serialization and the bytes are encoded with the
 * standard Base64 alphabet; a line break ('\n') follows every full line of 76 characters, so the
 * text can be read back with a MIME decoder.
 */
public final class Base64 {

	private static final int MAX_LINE_LENGTH = 76;

	private static final char NEW_LINE = '\n';

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/" //$NON-NLS-1$
			.toCharArray();

	private Base64() {
	}

	/**
	 * Serializes the object and encodes the bytes.
	 * 
	 * @param serializableObject the object to encode
	 * @return the Base64 text
	 * @throws IOException if the object cannot be serialized
	 */
	public static String encodeObject(Serializable serializableObject) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream flushes it before the bytes are taken.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(serializableObject);
		}
		return encodeBytes(bytes.toByteArray());
	}

	/**
	 * Encodes the bytes; a line break follows every 76 characters written for full groups of three
	 * bytes, the padded last group ends the text.
	 */
	static String encodeBytes(byte[] source) {
		// Reserves room for four characters per three bytes, one line break per 57 bytes and the
		// padding, so the builder rarely grows.
		StringBuilder out = new StringBuilder(source.length * 4 / 3 + source.length / 57 + 4);
		int length = source.length;
		int lineLength = 0;
		int d = 0;
		// Runs over whole groups only: with 4 bytes, d stops at 3 and leaves one byte for the
		// padding step. Empty input writes nothing.
		for (; d < length - 2; d += 3) {
			// Masking with 0xff keeps negative bytes from sign-extending into the upper bits of
			// the group.
			int group = ((source[d] & 0xff) << 16) | ((source[d + 1] & 0xff) << 8) | (source[d + 2] & 0xff);
			out.append(ALPHABET[(group >>> 18) & 0x3f]).append(ALPHABET[(group >>> 12) & 0x3f])
					.append(ALPHABET[(group >>> 6) & 0x3f]).append(ALPHABET[group & 0x3f]);
			lineLength += 4;
			// After 19 groups (57 bytes) the line holds 76 characters, so input of exactly 57
			// bytes ends in a line break.
			if (lineLength == MAX_LINE_LENGTH) {
				out.append(NEW_LINE);
				lineLength = 0;
			}
		}
		if (d < length) {
			int remaining = length - d;
			int group = (source[d] & 0xff) << 16;
			if (remaining > 1) {
				group |= (source[d + 1] & 0xff) << 8;
			}
			out.append(ALPHABET[(group >>> 18) & 0x3f]).append(ALPHABET[(group >>> 12) & 0x3f]);
			// One leftover byte gives two characters and "=="; two leftover bytes give three
			// characters and "=".
			out.append(remaining > 1 ? ALPHABET[(group >>> 6) & 0x3f] : '=');
			out.append('=');
		}
		return out.toString();
	}
}
