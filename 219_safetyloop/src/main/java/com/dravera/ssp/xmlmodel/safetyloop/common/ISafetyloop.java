package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * Compares an xml configuration with the binary the compiler made of it.
 */
public interface ISafetyloop {

	/**
	 * Compares a byte array to an xml file.
	 * 
	 * @param xmlFileName name of the xml file
	 * @param binFile the content of the binary
	 * @return true if both match; a mismatch is reported by an exception
	 * @throws SafetyloopException if the files can't be read or don't match
	 */
	boolean compareFile(String xmlFileName, byte[] binFile) throws SafetyloopException;

	/**
	 * Compares a byte array to the content of an xml file.
	 * 
	 * @param xml the xml content
	 * @param binFile the content of the binary
	 * @return true if both match; a mismatch is reported by an exception
	 * @throws SafetyloopException if the contents can't be read or don't match
	 */
	boolean compareContent(String xml, byte[] binFile) throws SafetyloopException;
}
