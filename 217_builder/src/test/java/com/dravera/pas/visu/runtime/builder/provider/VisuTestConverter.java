/*
 * Ignores the JAXB object and returns the XML text as UTF-8 bytes, or an empty array when the text
 * is null, so a test gets a byte result without any real conversion.
 */
package com.dravera.pas.visu.runtime.builder.provider;

import java.nio.charset.StandardCharsets;

import renretra.XML2Binary;

/**
 * The controller's converter of the visualisation documents, as the test's device description
 * names it: it hands on the document's text.
 */
public class VisuTestConverter implements XML2Binary {

	@Override
	public byte[] convertContent(Object jaxbDocument, String xmlDocument) {
		return xmlDocument == null ? new byte[0] : xmlDocument.getBytes(StandardCharsets.UTF_8);
	}
}
