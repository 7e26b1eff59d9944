package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.File;
import java.util.List;

/**
 * Turns an xml configuration into the list of typed values that the binary made of it must show.
 */
public interface IXmlReader {

	/**
	 * Parses the xml content.
	 * 
	 * @param xml the xml content
	 * @return the typed values
	 * @throws SafetyloopException if the content can't be read
	 */
	List parse(String xml) throws SafetyloopException;

	/**
	 * Parses the xml file.
	 * 
	 * @param file the xml file
	 * @return the typed values
	 * @throws SafetyloopException if the file can't be read
	 */
	List parse(File file) throws SafetyloopException;
}
