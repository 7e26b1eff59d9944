package com.dravera.pas.platform.runtime.xmleng.ddt;

/**
 * 
 *  This class represents an interface for DDT objects. It contains the data location required for the verification of the DDT input data in the input xml file
 *  in the parsing step. Furthermore the data location for the runtime output files of the translation of the DDT input data is required.
 *  
 */
public interface IDDTInput {

	/**
	 * 
	 * the location of the XML.
	 *  
	 * @return the location of the XML
	 */
	public String getXMLEngLocation();

	/**
	 * 
	 * the path where the translated program and project files will be stored.
	 * 
	 * @return the path where the translated program and project files will be stored
	 */
	public String getRuntimeOutputLocation();

	
	/**
	 * 
	 * the location of the source.
	 * 
	 * @return the location of the source.
	 */
	public String getSourceLocation();
	
	
	
	
	/**
	 * 
	 * the location of the schematron resource for the specified currentDDT.
	 *  
	 * @return the location of the schematron
	 */
	public String getSchematronLocation();
}
