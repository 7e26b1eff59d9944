/*
 * Parses an XML file or string with a StAX cursor, with external entities turned off, and runs the
 * inherited element-dispatch loop over it. Because the handler map is empty, the loop walks every
 * element without calling any handler. Both entry points close the stream reader before the input
 * it reads, and rethrow stream and I/O errors as SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * ElementDispatchParser for files or strings, without any element handlers.
 * 
 */
public class DefaultXmlParser extends ElementDispatchParser {

	public void parseFile(File xmlFile) throws SafetyloopException {
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// Turning off external entities means entity references to outside resources are not
			// resolved while parsing.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			InputStream is = null;
			XMLStreamReader reader = null;
			try {
				is = new BufferedInputStream(new FileInputStream(xmlFile));
				reader = factory.createXMLStreamReader(is);
				parse(reader);
			}
			finally {
				// The finally block runs even when parse throws. The null checks cover a failure
				// while opening the file or creating the reader. A StAX reader does not close its
				// source, so the stream is closed separately afterwards.
				if (reader != null) reader.close();
				if (is != null) is.close();
			}
		}
		catch (XMLStreamException e) {
			throw new SafetyloopException(e);
		}
		catch (IOException e) {
			throw new SafetyloopException(e);
		}
	}

	public void parseString(String xmlString) throws SafetyloopException {
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			Reader is = null;
			XMLStreamReader reader = null;
			try {
				is = new BufferedReader(new StringReader(xmlString));
				reader = factory.createXMLStreamReader(is);
				parse(reader);
			}
			finally {
				if (reader != null) reader.close();
				if (is != null) is.close();
			}
		}
		catch (XMLStreamException e) {
			throw new SafetyloopException(e);
		}
		catch (IOException e) {
			throw new SafetyloopException(e);
		}
		finally {
			xmlString = null;
		}
	}

	@Override
	protected Map createHandlers() {
		// Returns an empty map, so no element has a handler to dispatch to.
		return new HashMap();
	}
}
