/*
 * Decodes Intel HEX text record by record. White space before each record is skipped, and hexByte
 * parses the fields two hex digits at a time. The checksum of every record is checked, and only
 * data records add bytes, in the order they appear, until the end-of-file record stops the loop.
 * The encoding side is a set of hex-text helpers that all end in toHexString, sharing one
 * lower-case digit table for both byte arrays and longs.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.ByteArrayOutputStream;

import org.joda.primitives.list.impl.ArrayByteList;

/**
 * Turns the content of a bin file, which the compiler writes as Intel HEX records, back into the bytes of the binary, and
 * writes bytes such as SSP ids as the hex text the xml files use.
 */
public class BinaryCodec {

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	private static final int DATA_RECORD = 0x00;
	private static final int EOF_RECORD = 0x01;
	private static final int SEGMENT_ADDRESS_RECORD = 0x02;
	private static final int START_SEGMENT_RECORD = 0x03;
	private static final int LINEAR_ADDRESS_RECORD = 0x04;
	private static final int START_LINEAR_RECORD = 0x05;

	/**
	 * Decodes Intel HEX text into the bytes it holds. The data records are joined in the order they appear: the writers (see
	 * HexDumpFormatter) emit them one after another with a 16-bit address that wraps past 64 KiB, so the address can't place
	 * them. Line breaks between the records are skipped; the end-of-file record ends the data.
	 * 
	 * @param content the text of the bin file
	 * @return the bytes
	 * @throws SafetyloopException if the text is no Intel HEX, or a record's checksum is wrong
	 */
	public static byte[] decode(ArrayByteList content) throws SafetyloopException {
		if (content == null) {
			throw new SafetyloopException("Nothing to decode!");
		}
		byte[] text = content.toByteArray();
		// Two hex digits make one byte, so half the text length is an upper bound on the decoded
		// size.
		ByteArrayOutputStream out = new ByteArrayOutputStream(text.length / 2);
		int pos = 0;
		boolean eof = false;
		while (!eof) {
			while (pos < text.length && Character.isWhitespace((char) text[pos])) {
				pos++;
			}
			// Running out of text before an end-of-file record is an error, so empty content fails
			// here.
			if (pos >= text.length) {
				throw new SafetyloopException("No end of file record found in the hex data!");
			}
			if (text[pos] != ':') {
				throw new SafetyloopException("Record doesn't start with ':' at offset " + pos);
			}
			pos++;
			// A record is ':' followed by the count, a 16-bit address, the type, count data bytes
			// and a checksum, each byte written as two hex digits; pos now points at the count.
			int count = hexByte(text, pos);
			int checksum = count;
			int address = (hexByte(text, pos + 2) << 8) | hexByte(text, pos + 4);
			// The checksum sums every byte of the record, so the address is added as its two
			// bytes, e.g. address 0x0100 adds 0x01 and 0x00.
			checksum += (address >> 8) + (address & 0xFF);
			int type = hexByte(text, pos + 6);
			checksum += type;
			pos += 8;
			byte[] data = new byte[count];
			for (int i = 0; i < count; i++) {
				data[i] = (byte) hexByte(text, pos);
				checksum += data[i] & 0xFF;
				pos += 2;
			}
			checksum += hexByte(text, pos);
			pos += 2;
			// A valid record sums to 0 modulo 256, e.g. :0100000041BE gives 0x01 + 0x41 + 0xBE =
			// 0x100, whose low byte is 0.
			if ((checksum & 0xFF) != 0) {
				throw new SafetyloopException("Wrong checksum in the record at address " + address);
			}
			// The checksum is checked before the type is looked at, so even an ignored address
			// record with a bad checksum fails.
			switch (type) {
			case DATA_RECORD:
				out.write(data, 0, data.length);
				break;
			case EOF_RECORD:
				eof = true;
				break;
			case SEGMENT_ADDRESS_RECORD:
			case START_SEGMENT_RECORD:
			case LINEAR_ADDRESS_RECORD:
			case START_LINEAR_RECORD:
				// addresses are not used, see above
				break;
			default:
				throw new SafetyloopException("Unknown record type " + type);
			}
		}
		// Any text after the end-of-file record is never looked at.
		return out.toByteArray();
	}

	/**
	 * Returns the byte given by the digits at pos and pos + 1; upper- and lower-case digits both
	 * parse, since Character.digit accepts either.
	 */
	private static int hexByte(byte[] text, int pos) throws SafetyloopException {
		if (pos + 1 >= text.length) {
			throw new SafetyloopException("Hex record is cut off at offset " + pos);
		}
		int high = Character.digit((char) text[pos], 16);
		int low = Character.digit((char) text[pos + 1], 16);
		if (high < 0 || low < 0) {
			throw new SafetyloopException("No hex digit at offset " + pos);
		}
		return (high << 4) | low;
	}

	/**
	 * Writes the bytes as lower-case hex text, two digits per byte in their order, e.g. a SSP id as "9bed494de721afca".
	 * 
	 * @param bytes the bytes
	 * @return the hex text
	 */
	public static String toHexString(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// The mask removes sign extension, e.g. byte 0xf0 is -16, shifting by 4 gives -1, and
			// & 0x0F leaves 15, so the byte prints as "f0".
			chars[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
			chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
		}
		return new String(chars);
	}

	/**
	 * Writes a 64-bit value as 16 lower-case hex digits, most significant first.
	 * 
	 * @param value the value
	 * @return the hex text
	 */
	public static String toHexString(long value) {
		char[] chars = new char[16];
		for (int i = 15; i >= 0; i--) {
			// Fills from the last digit backwards with an unsigned shift, so negative values print
			// in full, e.g. -1 gives sixteen f's and 0x1f gives fourteen zeros and then "1f".
			chars[i] = HEX_DIGITS[(int) (value & 0x0F)];
			value >>>= 4;
		}
		return new String(chars);
	}

	/**
	 * @see #toHexString(byte[])
	 */
	public static String bytesToString(byte[] bytes) {
		return toHexString(bytes);
	}

	/**
	 * The text of a SSP id.
	 * 
	 * @see #toHexString(byte[])
	 */
	public static String toIdString(byte[] id) {
		return toHexString(id);
	}

	/**
	 * The text of a SSP id.
	 * 
	 * @see #toHexString(byte[])
	 */
	public static String toSspId(byte[] id) {
		return toHexString(id);
	}

	/**
	 * The text of a SSP id, e.g. the name of a table.
	 * 
	 * @see #toHexString(byte[])
	 */
	public static String decodeString(byte[] id) {
		return toHexString(id);
	}
}
