/*
 * Parsing and validation read the same stream, and the order of calls matters. createXMLDoc sets a
 * mark before parsing, and belongsToSchema resets to that mark, so calling createXMLDoc first lets
 * the validator read the same text again from its start. createSchema gives null for a missing
 * URL, and belongsToSchema accepts any text when the schema is null.
 */
package com.dravera.pas.platform.uai.logic.util.xml;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Reading of UAI responses: the DOM of a response and its check against a UAI schema.
 */
public class XMLUtils {

	/**
	 * Parses the stream into a DOM document. The stream is marked first, so that a caller can
	 * reset it and read the same text again.
	 */
	public static Document createXMLDoc(InputStream input)
			throws ParserConfigurationException, SAXException, IOException {
		if (input.markSupported()) {
			// Integer.MAX_VALUE keeps the mark valid however many bytes the parser reads.
			input.mark(Integer.MAX_VALUE);
		}
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		return builder.parse(input);
	}

	/**
	 * @return the schema at the URL, or null when there is none
	 */
	public static Schema createSchema(URL schemaURL) throws SAXException {
		if (schemaURL == null) {
			return null;
		}
		// Reads the file as a W3C XML Schema.
		SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		return schemaFactory.newSchema(schemaURL);
	}

	/**
	 * Checks the text of the stream, from its mark, against the schema. Without a schema there is
	 * nothing to check against and the text is taken as it is.
	 * 
	 * @return whether the text is valid for the schema
	 */
	public static boolean belongsToSchema(Schema schema, InputStream input) throws IOException {
		if (schema == null) {
			return true;
		}
		// If the stream does not support mark, there is no reset, and the validator reads on from
		// wherever the stream now stands.
		if (input.markSupported()) {
			input.reset();
		}
		Validator validator = schema.newValidator();
		try {
			// Throws SAXException at the first content that breaks the schema; that error is
			// logged and turned into false. An IOException is passed up to the caller.
			validator.validate(new StreamSource(input));
			return true;
		} catch (SAXException e) {
			ExceptionLogger.logException(e);
			return false;
		}
	}
}
