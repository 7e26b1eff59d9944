package com.dravera.pas.librarymanagement.util.resources;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.dravera.pas.librarymanagement.util.resources
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravera.pas.librarymanagement.util.resources
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DiagTexts }
	 * 
	 */
	public DiagTexts createDiagTexts() {
		// JAXB finds this class through @XmlRegistry and calls these methods when building
		// instances for the package; each returns a fresh, empty object.
		return new DiagTexts();
	}

	/**
	 * Create an instance of {@link Text }
	 * 
	 */
	public Text createText() {
		// The returned Text has null content and id, and id must be set before marshalling to
		// satisfy the required attribute.
		return new Text();
	}

}
