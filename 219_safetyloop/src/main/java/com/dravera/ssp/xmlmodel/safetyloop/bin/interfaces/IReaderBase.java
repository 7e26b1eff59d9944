package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.math.BigInteger;

import org.joda.primitives.list.impl.ArrayByteList;

/**
 * The Interface IReaderBase defines the interface for <b>all</b> read functions
 * of the ValueInterpreter.
 */
public interface IReaderBase extends IBase {

	/**
	 * Read signed data type SSP_INT64S.
	 * 
	 * @return the big integer
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	BigInteger readBigInteger() throws SafetyloopException;

	/**
	 * Read unsigned data type SSP_INT64U.
	 * 
	 * @return the big integer
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	BigInteger readUnsignedBigInteger() throws SafetyloopException;

	/**
	 * Read signed data type INT64S.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readInt64() throws SafetyloopException;

	/**
	 * Read unsigned data type INT64U.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readUInt64() throws SafetyloopException;

	/**
	 * Read signed data type INT32S.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readInt32() throws SafetyloopException;

	/**
	 * Read unsigned data type INT32U.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readUInt32() throws SafetyloopException;

	/**
	 * Read signed data type INT16S.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readInt16() throws SafetyloopException;

	/**
	 * Read unsigned data type INT16U.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readUInt16() throws SafetyloopException;

	/**
	 * Read all remaining bytes
	 * 
	 * @return the byte[]
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	byte[] readRemainingBytes() throws SafetyloopException;

	/**
	 * Read an arbitrary length of bytes.
	 * 
	 * @param length
	 *            the size to read
	 * 
	 * @return byte[]
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	byte[] readBytes(int length) throws SafetyloopException;

	/**
	 * Read a terminated string.
	 * 
	 * @param pSize
	 *            the size
	 * 
	 * @return the string
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	String readString(int pSize) throws SafetyloopException;

	/**
	 * reads from the wrapped byte array a fixed sized string. unused bytes are
	 * skipped.
	 * 
	 * @param size
	 *            the size of the string
	 * 
	 * @return the string
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	String readFixedString(int size) throws SafetyloopException;

	/**
	 * Read terminated string.
	 * 
	 * @return the string
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	String readTerminatedString() throws SafetyloopException;

	/**
	 * Read signed data type
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readSignedLong() throws SafetyloopException;

	/**
	 * Read unsigned data type
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readUnsignedLong() throws SafetyloopException;

	/**
	 * Read data type STRING.
	 * 
	 * @param size
	 *            the size
	 * 
	 * @return the string
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	String readEncodedString(int size) throws SafetyloopException;

	/**
	 * Gets the endianess: 0 is big endian, 1 little endian.
	 * 
	 * @return the endianess
	 */
	int getEndianess();

	/**
	 * Sets the endianess: 0 is big endian, 1 little endian.
	 * 
	 * @param endianess
	 *            the endianess
	 * 
	 * @throws SafetyloopException
	 *             for any other value
	 */
	void setEndianess(int endianess) throws SafetyloopException;

	/**
	 * Moves the index on to the boundary of an element of the given size, as far as the alignment allows, skipping the padding
	 * bytes.
	 * 
	 * @param size
	 *            the element size 1, 2, 4 or 8
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	void align(int size) throws SafetyloopException;

	/**
	 * Read signed data type INT64S.
	 * 
	 * @return the big integer
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	BigInteger readSignedBigInteger() throws SafetyloopException;

	/**
	 * Read unsigned data type INT8U.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readUInt8() throws SafetyloopException;

	/**
	 * Read signed data type INT8S.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readInt8() throws SafetyloopException;

	/**
	 * Read the bytes of a SSP id.
	 * 
	 * @return the byte[]
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	byte[] readId() throws SafetyloopException;

	/**
	 * Read data type STRING of the given length in bytes.
	 * 
	 * @param length
	 *            the length
	 * 
	 * @return the string
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	String readChars(int length) throws SafetyloopException;

	/**
	 * Read data type STRING0 of the given length in bytes, followed by its terminator.
	 * 
	 * @param length
	 *            the length
	 * 
	 * @return the string
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	String readTerminatedChars(int length) throws SafetyloopException;

	/**
	 * Read data type STRING0 up to its terminator.
	 * 
	 * @return the string
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	String readZeroTerminatedChars() throws SafetyloopException;

	/**
	 * Read data type SSP_TTIMES.
	 * 
	 * @return the long
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readUInt32AsLong() throws SafetyloopException;

	/**
	 * Read data type TBOOL.
	 * 
	 * @return 0 or 1
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	long readBoolean() throws SafetyloopException;

	/**
	 * Gets the bytes from start on, without moving the index.
	 * 
	 * @param start
	 *            the start
	 * @param length
	 *            the length
	 * 
	 * @return the byte[]
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	byte[] sliceBytes(int start, int length) throws SafetyloopException;

	/**
	 * Gets the bytes from the index on, without moving the index.
	 * 
	 * @return the remaining bytes, or null if no bytes are set
	 */
	ArrayByteList remainingBytes();

	/**
	 * Sets the bytes to read and moves the index to their start.
	 * 
	 * @param byteList
	 *            the bytes
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	void setByteList(ArrayByteList byteList) throws SafetyloopException;

	/**
	 * CRC32 of the bytes from start up to end.
	 * 
	 * @param start
	 *            the start index
	 * @param end
	 *            the end index
	 * 
	 * @return the crc
	 */
	long crc32(int start, int end);
}
