package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * Compares an xml configuration with the dataflow of a block.
 */
public interface ISafetyloopDF {

	/**
	 * Compares a dataflow string to an xml file.
	 * 
	 * @param xmlFileName name of the xml file
	 * @param dataflowString the dataflow as xml
	 * @return true if both match
	 * @throws SafetyloopException if the contents can't be read or don't match
	 */
	boolean compareFile(String xmlFileName, String dataflowString) throws SafetyloopException;

	/**
	 * Compares a dataflow string to the content of an xml file.
	 * 
	 * @param xmlString the xml content
	 * @param dataflowString the dataflow as xml
	 * @return true if both match
	 * @throws SafetyloopException if the contents can't be read or don't match
	 */
	boolean compareContent(String xmlString, String dataflowString) throws SafetyloopException;
}
