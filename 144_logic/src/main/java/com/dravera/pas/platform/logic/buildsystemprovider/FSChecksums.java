/*
 * Holds the two 32-bit parts of a safety checksum and combines them by XOR. Mutable instances
 * start at zero or at given parts, and parts are added with xor. Adding the same part twice
 * removes it again, so a part can be taken out by adding it once more. The getters give each value
 * signed, as unsigned long, or as text. ZEROED_IMMUTABLE refuses any change.
 */
package com.dravera.pas.platform.logic.buildsystemprovider;

/**
 * The safety checksums of a build. A project, a device or a piece of a device gives two parts:
 * the checksum of its configuration without parameter values and the checksum of its parameter
 * values only. The whole checksum combines both. Checksums of several parts combine by XOR, so
 * the order in which they are added does not matter.
 */
public class FSChecksums {

	/**
	 * A zero checksum that cannot be changed.
	 */
	public static final FSChecksums ZEROED_IMMUTABLE = new FSChecksums(0, 0, true);

	private int _excludingParameterValues;
	private int _parametersOnly;
	/**
	 * Only the shared zero instance sets this to true.
	 */
	private final boolean _immutable;

	/**
	 * A zero checksum, to which parts are added with xor.
	 */
	public FSChecksums() {
		this(0, 0, false);
	}

	/**
	 * @param excludingParameterValues the checksum of the configuration without parameter values
	 * @param parametersOnly the checksum of the parameter values
	 */
	public FSChecksums(int excludingParameterValues, int parametersOnly) {
		this(excludingParameterValues, parametersOnly, false);
	}

	private FSChecksums(int excludingParameterValues, int parametersOnly, boolean immutable) {
		_excludingParameterValues = excludingParameterValues;
		_parametersOnly = parametersOnly;
		_immutable = immutable;
	}

	/**
	 * Adds the parts of the other checksums to these.
	 */
	public void xor(FSChecksums other) {
		xor(other._excludingParameterValues, other._parametersOnly);
	}

	/**
	 * Adds the two parts to these checksums.
	 */
	public void xor(int excludingParameterValues, int parametersOnly) {
		// Throws before any change, so the shared zero stays zero.
		if (_immutable) {
			throw new UnsupportedOperationException("These checksums cannot be changed");
		}
		// Example: parts 0x0F and 0xF0 on a zero checksum give 0x0F and 0xF0, and adding 0x0F
		// again makes the first part 0 once more.
		_excludingParameterValues ^= excludingParameterValues;
		_parametersOnly ^= parametersOnly;
	}

	/**
	 * @return the whole checksum
	 */
	public int getFSChecksum() {
		// With the parts 0x0F and 0xF0 the whole checksum is 0xFF; equal parts give 0.
		return _excludingParameterValues ^ _parametersOnly;
	}

	public int getFSChecksumParametersOnly() {
		return _parametersOnly;
	}

	public int getFSChecksumExcludingParameterValues() {
		return _excludingParameterValues;
	}

	public long getFSChecksumUnsigned() {
		// The same bits as an unsigned value; a signed -1 becomes 4294967295.
		return toUnsigned(getFSChecksum());
	}

	public long getFSChecksumParametersOnlyUnsigned() {
		return toUnsigned(_parametersOnly);
	}

	public long getFSChecksumExcludingParameterValuesUnsigned() {
		return toUnsigned(_excludingParameterValues);
	}

	public boolean isZeroed() {
		return _excludingParameterValues == 0 && _parametersOnly == 0;
	}

	/**
	 * @param hex true for hexadecimal, false for unsigned decimal values
	 * @return the three checksums in one line
	 */
	public String getAsPrintable(boolean hex) {
		StringBuilder sb = new StringBuilder();
		sb.append("FS: ").append(format(getFSChecksum(), hex));
		sb.append(", parameters only: ").append(format(_parametersOnly, hex));
		sb.append(", excluding parameter values: ").append(format(_excludingParameterValues, hex));
		return sb.toString();
	}

	/**
	 * @return the checksum as 8 upper-case hex digits
	 */
	public static String getUpperCasedHexString(int checksum) {
		// Negative values print their two's-complement bits: 255 gives 000000FF and -1 gives
		// FFFFFFFF.
		return String.format("%08X", checksum);
	}

	private static String format(int value, boolean hex) {
		return hex ? getUpperCasedHexString(value) : Long.toString(toUnsigned(value));
	}

	private static long toUnsigned(int value) {
		// The mask keeps the low 32 bits and drops the sign extension of the widening.
		return value & 0xffffffffL;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof FSChecksums)) {
			return false;
		}
		FSChecksums other = (FSChecksums) obj;
		// The immutable flag is ignored, so ZEROED_IMMUTABLE equals any zero mutable instance.
		return _excludingParameterValues == other._excludingParameterValues && _parametersOnly == other._parametersOnly;
	}

	@Override
	public int hashCode() {
		// Built from the same two fields as equals, as the hashCode contract requires.
		return 31 * _excludingParameterValues + _parametersOnly;
	}

	@Override
	public String toString() {
		return getAsPrintable(true);
	}
}
