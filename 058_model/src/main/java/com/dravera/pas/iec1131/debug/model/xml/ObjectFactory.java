/*
 * The JAXB registry that creates the two watch-list file classes when a context is built from this
 * package.
 */
package com.dravera.pas.iec1131.debug.model.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The JAXB object factory of the watch list file format; JAXBContext.newInstance with this
 * package's name finds the file classes through it.
 */
@XmlRegistry
public class ObjectFactory {

	public PWatchList createPWatchList() {
		return new PWatchList();
	}

	public PVariable createPVariable() {
		return new PVariable();
	}
}
