package com.dravera.pas.hwconfig.ui.internal.xml;

/**
 * Configuration parameter of XML file creation.
 * <p>
 * The constructor of this class need a XML names and paths
 *
 */
public class XMLConfiguration{
	
	/**
	 * Plain value holder for the file name and target directory chosen in the wizard.
	 */
	private String _xmlLocation;
	private String _xmlName;

	public XMLConfiguration(String xmlName, String xmlLocation) {
		_xmlName = xmlName;
		_xmlLocation = xmlLocation;
	}
	
	public String getXMLLocation() {
		return _xmlLocation;
	}
	
	public String getXMLName() {
		return _xmlName;
	}
}
