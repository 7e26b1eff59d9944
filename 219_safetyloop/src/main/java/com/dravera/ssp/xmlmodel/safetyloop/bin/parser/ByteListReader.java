/*
 * Reads typed values from an ArrayByteList through one cursor, index, which every read advances.
 * setByteList (or setData) must be called first: it installs the list and rewinds to 0, and most
 * reads throw SafetyloopException while no list is set. Multi-byte integers, 8-byte values and
 * strings first call align, which moves index up to a boundary limited by the alignment setting
 * and requires every skipped byte to be the 0xCC padding value. The endianess field, 0 big or 1
 * little, decides the byte order of integers and of the two-byte characters, and sliceBytes is
 * where bytes are copied out of the list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReaderBase;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.joda.primitives.list.impl.ArrayByteList;

/**
 * 
 *         Class is able to read binary file wiht some different method
 */
public class ByteListReader implements IReaderBase {

	/**
	 * Largest boundary any value is aligned to, one of 1, 2, 4 or 8; an 8-byte value under
	 * alignment 4 only goes to a 4-byte boundary.
	 */
	private int alignment;
	/**
	 * 0 means big endian, 1 little endian; each read checks it again and throws on any other
	 * value.
	 */
	private int endianess;
	/**
	 * Position of the next unread byte in byteList; shared by all read methods and moved forward
	 * by each of them.
	 */
	private int index;
	/**
	 * Byte that must fill every gap align skips; any other byte there makes the read throw.
	 */
	private byte padding;

	private static final int DEFAULT_ALIGNMENT = 4;

	private static final int BIG_ENDIAN = 0;

	protected ArrayByteList byteList = null;

	/**
	 * Starts with alignment 4, big endian and no list, so setByteList must come before any read.
	 */
	public ByteListReader() {
		alignment = DEFAULT_ALIGNMENT;
		endianess = BIG_ENDIAN;
		index = 0;
		// Padding symbol needed for aligning
		padding = (byte) 0xCC;
	}

	@Override
	public int getAlignment() {
		return alignment;
	}
	
	@Override
	public void setAlignment(int alignment) throws SafetyloopException {
		// check for allowed alignment
		if (alignment == 8 || alignment == 4 || alignment == 2 || alignment == 1) {
			this.alignment = alignment;
		} else {
			throw new SafetyloopException("unsupported alignment " + alignment);
		}
	}

	@Override
	public int getEndianess() {
		return endianess;
	}

	@Override
	public void setEndianess(int endianess) throws SafetyloopException {
		// check for allowed endianess (0 = big endian, 1 = little endian)
		if (endianess == 0 || endianess == 1) {
			this.endianess = endianess;
		} else {
			throw new SafetyloopException("unsupported endianess " + endianess);
		}
	}

	@Override
	public int getIndex() {
		return index;
	}

	/**
	 * Only requires a list to be set; an index beyond the list is not rejected here, and the next
	 * sliceBytes reports it instead.
	 */
	public void setIndex(int index) throws SafetyloopException {
		checkByteListSet();
		this.index = index;
	}

	@Override
	public void align(int size) throws SafetyloopException {

		// Sizes other than 1, 2, 4 and 8 are rejected before the cursor moves, so a failed call
		// leaves index unchanged.
		if (size <= 0) {
			throw new SafetyloopException("Unknow element size: " + size);
		}

		if (size != 1 && size != 2 && size != 4 && size != 8) {
			throw new SafetyloopException("Unsupported size: " + size);
		}

		setIndex(alignedIndex(size, getIndex()));
	}

	/**
	 * Returns index rounded up to min(size, alignment): for each size and alignment at most one of
	 * the three checks below matches, and size 1 or alignment 1 leaves index as it is. Example:
	 * index 5, size 8, alignment 4 gives (5 + 3) & ~3 = 8, and bytes 5, 6 and 7 must all be 0xCC.
	 */
	private int alignedIndex(int size, int index) throws SafetyloopException {

		checkByteListSet();

		int aligned = index;

		if ((size == 8 && alignment >= 8) || (size == 8 && alignment == 8)) {
			aligned = (index + 7) & ~7;
		}

		if ((size == 4 && alignment >= 4) || (size == 8 && alignment == 4)) {
			aligned = (index + 3) & ~3;
		}

		if ((size == 2 && alignment >= 2) || (size == 4 && alignment == 2) || (size == 8 && alignment == 2)) {
			aligned = (index + 1) & ~1;
		}

		// Every byte skipped by rounding must be the padding byte, so data that is not laid out
		// with padding fails here rather than being read from the wrong place.
		for (int i = index; i < aligned; i++) {
			if (byteList.get(i).compareTo(padding) != 0) {
				throw new SafetyloopException("can't locate paddings");
			}
		}

		return aligned;
	}

	@Override
	public BigInteger readSignedBigInteger() throws SafetyloopException {
		// Two's complement of the 8 bytes, so a first byte of 0x80 or more gives a negative value.
		return new BigInteger(readRaw8Bytes());
	}

	@Override
	public BigInteger readUnsignedBigInteger() throws SafetyloopException {
		// Sign argument 1 treats the bytes as a magnitude, so the result is in 0 to 2^64 - 1.
		return new BigInteger(1, readRaw8Bytes());
	}

	// internal helper method to read exact 8 bytes
	private byte[] readRaw8Bytes() throws SafetyloopException {
		// align on 8 bytes
		align(8);

		// get index
		int i = this.index;
		// Aligns to 8 first; for little endian the copy is reversed so retVal is always most
		// significant byte first, as BigInteger expects. Example: little endian 01 00 00 00 00 00
		// 00 00 becomes 1.
		byte[] byteArr = sliceBytes(i, 8);

		// return value
		byte[] retVal = new byte[8];

		if (byteArr.length != 8) {
			throw new SafetyloopException("byte arr to short");
		}

		for (int k = 0; k < byteArr.length; k++) {
			if (endianess == 0) {
				retVal[k] = byteArr[k];
			} else if (endianess == 1) {
				retVal[k] = byteArr[7 - k];
			} else {
				throw new SafetyloopException("unknown endianess! " + endianess);
			}
			index++;
		}

		return retVal;
	}

	@Override
	public long readUInt32() throws SafetyloopException {
		long ret;

		// The mask undoes the sign extension from readRaw4Bytes. Example: big endian FF FF FF FE
		// is -2 raw and 4294967294 here.
		ret = this.readRaw4Bytes() & 0xffffffffL;
		return ret;
	}

	/**
	 * Big endian puts byte 0 in the top position, little endian byte 3. The shift is done in int
	 * and then widened, so a top byte of 0x80 or more gives a sign-extended negative long;
	 * readInt32 relies on this and readUInt32 masks it off.
	 */
	private long readRaw4Bytes() throws SafetyloopException {
		// align on 4
		align(4);

		byte[] byteArr = sliceBytes(index, 4);

		// return value - uint32!
		long retVal = 0;

		if (byteArr.length != 4) {
			throw new SafetyloopException("byte arr to short");
		}

		for (int i = 0; i < byteArr.length; i++) {
			if (endianess == 0) {
				retVal |= ((long) ((byteArr[i] & 0xff) << (3 - i) * 8));
			} else if (endianess == 1) {
				retVal |= ((long) ((byteArr[3 - i] & 0xff) << (3 - i) * 8));
			} else {
				throw new SafetyloopException("unknown endianess! " + endianess);
			}
			index++;
		}

		return retVal;
	}

	@Override
	public long readInt32() throws SafetyloopException {
		long ret;

		ret = this.readRaw4Bytes();
		return ret;
	}

	@Override
	public long readUInt16() throws SafetyloopException {
		long retVal;

		retVal = readRaw2Bytes() & 0xffff;
		return retVal;
	}

	@Override
	public long readInt16() throws SafetyloopException {
		long ret, x;

		// readRaw2Bytes returns 0 to 65535, so values above 32767 get the upper bits set. Example:
		// big endian FF FE gives 65534, returned as -2.
		x = readRaw2Bytes();

		if (x <= 32767 && x >= 0)
			ret = x;
		else
			ret = x | 0xFFFFFFFFFFFF0000L;

		return ret;

	}

	/**
	 * The largest shifted part is 0xFF00, which fits in an int without sign, so the result is
	 * always 0 to 65535.
	 */
	private long readRaw2Bytes() throws SafetyloopException {

		// align
		align(2);
		byte[] byteArr = sliceBytes(index, 2);

		// return value - uint16!
		long retVal = 0;

		if (byteArr.length != 2) {
			throw new SafetyloopException("byte arr to short");
		}

		for (int i = 0; i < byteArr.length; i++) {
			if (endianess == 0) {
				retVal |= ((long) ((byteArr[i] & 0xff) << (1 - i) * 8));
			} else if (endianess == 1) {
				retVal |= ((long) ((byteArr[1 - i] & 0xff) << (1 - i) * 8));
			} else {
				throw new SafetyloopException("unknown endianess! " + endianess);
			}
			index++;
		}

		return retVal;
	}

	@Override
	public long readUInt8() throws SafetyloopException {
		long retVal = 0;

		retVal = readRaw1Byte() & 0xff;
		return retVal;
	}

	@Override
	public long readInt8() throws SafetyloopException {
		return readRaw1Byte();
	}

	/**
	 * No alignment for a single byte; the byte is widened with its sign, so 0xFF is -1 here and
	 * 255 through readUInt8.
	 */
	private long readRaw1Byte() throws SafetyloopException {

		byte[] byteArr = sliceBytes(index, 1);

		if (byteArr.length != 1) {
			throw new SafetyloopException("byte arr to short");
		}

		index++;

		return byteArr[0];
	}

	@Override
	public byte[] readId() throws SafetyloopException {
		// The byte count comes from DataType.SSP_ID; no alignment is applied before the ID.
		return readBytes(DataType.SSP_ID.getLength());
	}

	@Override
	public byte[] readBytes(int length) throws SafetyloopException {

		if (length < 0) {
			throw new SafetyloopException("length < 0: " + length);
		}

		checkByteListSet();
		
		// Bounds are checked before slicing so a failed read leaves index where it was; length 0
		// returns an empty array.
		if ((index + length) <= byteList.size()) {
			byte[] tmp = sliceBytes(index, length);
			setIndex(index + length);
			return tmp;
		} else {
			throw new SafetyloopException("Byte array is to short to read the ID!!!");
		}
	}

	private void checkByteListSet() throws SafetyloopException {
		if (byteList == null)
			throw new SafetyloopException("Bytelist not set!");
	}

	@Override
	public String readChars(int length) throws SafetyloopException {
		String tmp;
		byte[] tmpByte;

		// The length must be a whole number of characters; the cursor is aligned to the character
		// size first and moved past the bytes only after they decode.
		if (length % ValueKind.STRING.getSize() != 0)
			throw new SafetyloopException("Length to read is't modulo " + ValueKind.STRING.getSize());

		align(ValueKind.STRING.getSize());

		tmpByte = sliceBytes(index, length);

		tmp = decodeCharArray(tmpByte);

		setIndex(index + length);

		return tmp;
	}

	private String decodeCharList(List list) throws SafetyloopException {
		StringBuilder fred = new StringBuilder();

		for (int i = 0; i < list.size() / ValueKind.STRING.getSize(); i++) {

			if (endianess == 0) {
				Byte b1 = (Byte) list.get(i * 2);
				Byte b2 = (Byte) list.get((i * 2) + 1);
				fred.append(Character.toChars((b1 & 0xFF) << 8 | (b2 & 0xFF)));
			} else if (endianess == 1) {
				// Little endian takes the second byte of each pair as the high byte, so 0x41 0x00
				// gives 'A'; decodeCharArray swaps the pair the same way.
				Byte b1 = (Byte) list.get((i * 2) + 1);
				Byte b2 = (Byte) list.get((i * 2));
				fred.append(Character.toChars((b1 & 0xFF) << 8 | (b2 & 0xFF)));
			} else {
				throw new SafetyloopException(
						"unkown endianes: " + endianess + " while string reading");
			}
		}
		return fred.toString();
	}

	private String decodeCharArray(byte[] byteArray) throws SafetyloopException {
		StringBuilder fred = new StringBuilder();

		for (int i = 0; i < byteArray.length / ValueKind.STRING.getSize(); i++) {

			if (endianess == 0) {
				Byte b1 = byteArray[i * 2];
				Byte b2 = byteArray[(i * 2) + 1];
				// Each character is built from two bytes, high byte first. Example: bytes 0x00 0x41
				// give 'A'. decodeCharList applies the same rule to a List.
				fred.append(Character.toChars((b1 & 0xFF) << 8 | (b2 & 0xFF)));
			} else if (endianess == 1) {
				Byte b1 = byteArray[(i * 2) + 1];
				Byte b2 = byteArray[(i * 2)];
				fred.append(Character.toChars((b1 & 0xFF) << 8 | (b2 & 0xFF)));
			} else {
				throw new SafetyloopException(
						"unkown endianes: " + endianess + " while string reading");
			}
		}
		return fred.toString();
	}

	@Override
	public String readTerminatedChars(int length) throws SafetyloopException {
		String tmpString = "";
		tmpString = readChars(length);

		byte zeroTerminator;
		// After the characters, STRING0.getSize() zero bytes must follow; they are read one at a
		// time without alignment, and the bounds check first gives a clear error at the end of the
		// list.
		if (this.getIndex() + ValueKind.STRING0.getSize() > byteList.size())
			throw new SafetyloopException("Tried to read over list end!");

		for (int i = 0; i < ValueKind.STRING0.getSize(); i++) {

			zeroTerminator = (byte) readRaw1Byte();

			if (zeroTerminator != 0x00) {
				throw new SafetyloopException("No zero termination found while reading String");
			}
		}

		return tmpString;
	}

	@Override
	public long readUInt32AsLong() throws SafetyloopException {
		return readUInt32();
	}

	@Override
	public long readBoolean() throws SafetyloopException {
		// Any non-zero byte is reported as 1.
		long bool = readUInt8();
		if (bool == 0)
			return 0L;
		else
			return 1L;
	}

	@Override
	public byte[] sliceBytes(int start, int length) throws SafetyloopException {
		checkByteListSet();
		try {
			return this.byteList.toByteArray(start, (start + length));
		} catch (IndexOutOfBoundsException e) {
			throw new SafetyloopException("Can't get sublist!", e);
		}
	}

	@Override
	public ArrayByteList remainingBytes() {
		
		if(byteList == null)
			return null;
		
		byte[] bytes = byteList.toByteArray(this.getIndex(), byteList.size());
		return new ArrayByteList(bytes);
	}
	
	@Override
	public void setByteList(ArrayByteList byteList) throws SafetyloopException {
		// Setting a list always rewinds to 0; passing null stores null and then throws from
		// setIndex.
		this.byteList = byteList;

		// Set index to zero at beginning of byte list
		setIndex(0);
	}

	@Override
	public String readString(int length) throws SafetyloopException {
		try {
			// The raw bytes go through HexDumpFormatter.formatBytes with false, and its
			// UnsupportedEncodingException is wrapped.
			return HexDumpFormatter.formatBytes(readBytes(length), false);
		} catch ( UnsupportedEncodingException e ) {
			throw new SafetyloopException(e);
		}
	}

	@Override
	public String readZeroTerminatedChars() throws SafetyloopException {
		checkByteListSet();
		align(ValueKind.STRING0.getSize());
		String res = "";

		List restByte = this.remainingBytes();
		// Message list is empty?
		if((restByte.isEmpty()) || (restByte.size() < ValueKind.STRING0.getSize()))
			throw new SafetyloopException("Can't read string, because list is to short!");
		
		// Remaining bytes rounded down to whole units, e.g. 7 bytes with 2-byte units give 6.
		int maxSize = restByte.size() / ValueKind.STRING0.getSize() * ValueKind.STRING0.getSize();
		// This local list shadows the field; sliceBytes below still reads from the field.
		List byteList = new ArrayList();
		boolean end = false;

		for(int i = 0; i < maxSize; i += ValueKind.STRING0.getSize()) {
			byte[] tmp = this.sliceBytes(index, ValueKind.STRING0.getSize());
			setIndex(index + ValueKind.STRING0.getSize());

			boolean check = false;

			for(int j = 0; j < tmp.length; j++) {
				if(Byte.valueOf(tmp[j]) != 0) {
					check = true;
					break;
				}
			}

			// Only a unit whose bytes are all zero ends the string. If none is found the call
			// throws, with index already moved past every unit it read.
			if(!check) {
				end = true;
				break;
			}
			else {
				for(int j = 0; j < tmp.length; j++) {
					byteList.add(tmp[j]);
				}
			}
		}

		if(end)
			res = decodeCharList(byteList);
		else
			throw new SafetyloopException("No zerotermination found!");
		
		return res;
	}

	@Override
	public int getSize() {
		// Length of the whole list, not of the bytes left after index.
		return byteList.size();
	}
	
	@Override
	public long crc32(int start, int lengh) {
		CRC32 crc32 = new CRC32();
		crc32.update(byteList.toByteArray(start, lengh));
		return crc32.getValue();
	}

	@Override
	public int getEndianness() {
		return getEndianess();
	}

	/**
	 * Cuts the bytes off behind the given size, so nothing beyond it can be read.
	 */
	@Override
	public void setSize(int size) throws SafetyloopException {
		checkByteListSet();
		if (size < index || size > byteList.size()) {
			throw new SafetyloopException("Size out of range: " + size);
		}
		// The list is replaced by a shortened copy, so a list obtained earlier from getData is no
		// longer the one being read.
		byteList = new ArrayByteList(byteList.toByteArray(0, size));
	}

	@Override
	public byte[] readBytes(int offset, int length) throws SafetyloopException {
		return sliceBytes(offset, length);
	}

	@Override
	public ArrayByteList getData() {
		return byteList;
	}

	@Override
	public void setData(ArrayByteList data) throws SafetyloopException {
		setByteList(data);
	}

	/**
	 * Bits are counted from the most significant bit of the first byte on. Example: bytes 0xA5 0x0F, offset 4, size 8 give 0x50.
	 */
	@Override
	public long getBits(int offset, int size) {
		// Works on absolute bit positions; it neither uses nor moves index.
		long bits = 0;
		for (int i = offset; i < offset + size; i++) {
			int bit = (byteList.get(i / 8) >> (7 - (i % 8))) & 1;
			bits = (bits << 1) | bit;
		}
		return bits;
	}

	@Override
	public BigInteger readBigInteger() throws SafetyloopException {
		return readSignedBigInteger();
	}

	@Override
	public long readInt64() throws SafetyloopException {
		// Aligned 8-byte two's complement read, so the full signed 64-bit range fits.
		return readSignedBigInteger().longValue();
	}

	/**
	 * The unsigned value is returned in the bits of a long, so values above Long.MAX_VALUE come out negative.
	 */
	@Override
	public long readUInt64() throws SafetyloopException {
		return readUnsignedBigInteger().longValue();
	}

	@Override
	public byte[] readRemainingBytes() throws SafetyloopException {
		checkByteListSet();
		// Reads everything from index to the end, leaving index at the list size.
		return readBytes(byteList.size() - index);
	}

	/**
	 * Reads size bytes as characters and drops the unused zero characters at the end.
	 */
	@Override
	public String readFixedString(int size) throws SafetyloopException {
		String chars = readChars(size);
		// Cut at the first '\0', e.g. "AB\0\0" gives "AB"; without one all characters are kept.
		int end = chars.indexOf('\0');
		return end < 0 ? chars : chars.substring(0, end);
	}

	@Override
	public String readTerminatedString() throws SafetyloopException {
		return readZeroTerminatedChars();
	}

	@Override
	public long readSignedLong() throws SafetyloopException {
		// Despite the name this is a 32-bit read, the same as readInt32; readUnsignedLong below
		// likewise matches readUInt32.
		return readInt32();
	}

	@Override
	public long readUnsignedLong() throws SafetyloopException {
		return readUInt32();
	}

	@Override
	public String readEncodedString(int size) throws SafetyloopException {
		return readChars(size);
	}
}
