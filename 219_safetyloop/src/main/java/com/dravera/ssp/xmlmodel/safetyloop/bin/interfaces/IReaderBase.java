package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.math.BigInteger;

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
}
