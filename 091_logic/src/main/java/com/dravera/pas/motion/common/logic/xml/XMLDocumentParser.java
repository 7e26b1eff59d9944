package com.dravera.pas.motion.common.logic.xml;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * This class is used to parse input xml files.
 */
public class XMLDocumentParser {

	/**
	 * This creates a Document for the xml file that the input string
	 * xmlPathFilePluginRelative points to. The path is relative to the input
	 * pluginID.
	 * 
	 * @see #parse(URL xmlFileURL)
	 * @param pluginID
	 *            The bundle's ID for which the xmlPathFilePluginRelative is
	 *            relative to.
	 * @param xmlPathFilePluginRelative
	 *            The relative path to the parsed xml document. This is with
	 *            respect to the input pluginID.
	 * @return the Document that is created by parsing the input xml file that
	 *         the xmlPathFilePluginRelative points to.
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static Document parse(String pluginID,
			String xmlPathFilePluginRelative) throws IOException, SAXException,
			ParserConfigurationException {

		// Throws NullPointerException when the bundle is missing or the path has no entry.
		Bundle bundle = Platform.getBundle(pluginID);
		URL xmlFileURL = bundle.getEntry(xmlPathFilePluginRelative);

		// Logging the parsed file
		StringBuilder logMessage = new StringBuilder();
		logMessage.append("About to parse xml file: ").append(xmlFileURL.getFile()).
			append(" in plugin ").append(pluginID);
		MotionLogger.logInfo(logMessage.toString(), pluginID);

		return parse(xmlFileURL);
	}

	/**
	 * This creates a Document for the xml file that xmlFileURL points to.
	 * 
	 * @see #parse(String pluginID, String xmlFilePluginRelative)
	 * @param xmlFileURL
	 *            The URL that points to the file that needs to be parsed.
	 * @return the Document that is created by parsing the input xml file that
	 *         the xmlFileURL points to.
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static Document parse(URL xmlFileURL) throws IOException,
			SAXException, ParserConfigurationException {

		// Logging the parsed file
		StringBuilder logMessage = new StringBuilder();
		logMessage.append("About to parse xml file: ").append(xmlFileURL);
		MotionLogger.logInfo(logMessage.toString(), "com.dravera.pas.motion.common.logic");

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Validating parses check the document against its DTD; the system ID passed below lets
		// relative DTD references resolve against the file's URL.
		factory.setValidating(true);
		factory.setIgnoringComments(true);
		factory.setIgnoringElementContentWhitespace(true);
		// external general entities are not resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

		InputStream inStream = null;
		try {
			String systemID = xmlFileURL.toExternalForm();

			// Any URL scheme the JVM supports is opened, including bundle entry URLs.
			URLConnection uri = xmlFileURL.openConnection();
			inStream = uri.getInputStream();

			DocumentBuilder builder = factory.newDocumentBuilder();

			Document document = builder.parse(inStream, systemID);
			return document;
		} finally {
			// The stream is closed whether parsing succeeds or throws.
			if (inStream != null) {
				inStream.close();
			}
		}
	}
}
