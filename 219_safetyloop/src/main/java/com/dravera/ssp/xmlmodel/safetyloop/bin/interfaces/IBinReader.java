package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.List;

/**
 * Turns raw bytes into a list of entries and gives access to the header information.
 */
public interface IBinReader {
	/**
	 * Parses the bytes.
	 * 
	 * @param bytes
	 *            the bytes
	 * 
	 * @throws SafetyloopException
	 *             the exception
	 */
	List read(byte[] bytes) throws SafetyloopException;

	/**
	 * Gets the header info.
	 * 
	 * @return the header info
	 * 
	 * @throws SafetyloopException
	 */
	IHeaderInfo getHeaderInfo2() throws SafetyloopException;
}
