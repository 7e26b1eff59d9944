package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import org.joda.primitives.list.impl.ArrayByteList;

/**
 * The Interface IBase defines the base for all ValueSource instances.
 */
public interface IBase {

	/**
	 * Gets the alignment.
	 * 
	 * @return the alignment
	 */
	int getAlignment();

	/**
	 * Sets the alignment.
	 * 
	 * @param alignment
	 *            the new alignment
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	void setAlignment(int alignment) throws SafetyloopException;

	/**
	 * Gets the endianness.
	 * 
	 * @return the endianness
	 */
	int getEndianness();

	/**
	 * Sets the index.
	 * 
	 * @param index
	 *            the new index
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	void setIndex(int index) throws SafetyloopException;

	/**
	 * Gets the index.
	 * 
	 * @return the index
	 */
	int getIndex();

	/**
	 * Sets the size.
	 * 
	 * @param size
	 *            the new size
	 * 
	 * @throws SafetyloopException
	 */
	void setSize(int size) throws SafetyloopException;

	/**
	 * gets a byte array directly from the source data by offset and by length.
	 * 
	 * @param offset
	 *            the offset
	 * @param length
	 *            the length
	 * 
	 * @return the byte[]
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	byte[] readBytes(int offset, int length) throws SafetyloopException;

	/**
	 * Gets the data.
	 * 
	 * @return the data
	 */
	ArrayByteList getData();

	/**
	 * Sets the data.
	 * 
	 * @param data
	 *            the data
	 * 
	 * @throws SafetyloopException
	 *             the reader exception
	 */
	void setData(ArrayByteList data) throws SafetyloopException;

	/**
	 * Gets the size of the buffer.
	 * 
	 * @return the size
	 */
	int getSize();

	/**
	 * Gets the bits at offset and size given.
	 * 
	 * @param offset
	 *            the offset
	 * @param size
	 *            the size
	 * 
	 * @return the bits
	 */
	long getBits(int offset, int size);
}
