package com.dravera.pas.platform.runtime.xmleng.interfaces;

import com.dravera.pas.platform.model.Project;

import java.util.List;

/**
 * This interface defines the XML2EngModel methods
 *
 */
public interface IXML2EngModel {

	/**
	 * Loads an XML file using the absolute path
	 * 
	 * @param fileName Absolute path of the xml file.
	 */
	public void loadFromFile(String fileName);

	/**
	 * Loads an XML buffer
	 * 
	 * @param xmlString String representing an xml structure.
	 */
	public void loadFromBuffer(String xmlString);

	/**
	 * Builds the engineering model.
	 * 
	 * @return List of Project objects whose objects tree structure follows the loaded xml.
	 */
	public List<Project> parse();

}
