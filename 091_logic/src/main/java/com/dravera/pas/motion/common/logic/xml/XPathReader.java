/*
 * Parses an XML document once at construction, from a bundle-relative path or a URL, through
 * XMLDocumentParser, then answers XPath queries against it. Both constructors call loadDocument,
 * so every reader holds a parsed document and a ready XPath object.
 */
package com.dravera.pas.motion.common.logic.xml;

import java.io.IOException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * This class is used to read xml files using XPath.
 */
public class XPathReader {

	private Document document;
	private XPath xPath;
	private String xmlFile;
	private String pluginId;
	private URL xmlFileURL;

	public XPathReader(String xmlFilePluginRelative, String pluginID) {
		this.xmlFile = xmlFilePluginRelative;
		this.pluginId = pluginID;
		// Loading or parsing errors are rethrown as IllegalStateException.
		loadDocument();
	}

	public XPathReader(URL xmlFileURL) {
		this.xmlFileURL = xmlFileURL;
		loadDocument();
	}

	private void loadDocument() {

		try {

			// Only the URL constructor sets xmlFileURL, so a null URL means the bundle path and
			// plugin ID are used.
			if(this.xmlFileURL == null){
				this.document = XMLDocumentParser.parse(this.pluginId,this.xmlFile);
			}else{
				this.document = XMLDocumentParser.parse(this.xmlFileURL);
			}

			XPathFactory xPathFactory = XPathFactory.newInstance();
			this.xPath = xPathFactory.newXPath();

		} catch (IOException e) {
			throw new IllegalStateException("Cannot read XML document", e);
		} catch (SAXException e) {
			throw new IllegalStateException("Cannot parse XML document", e);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException("Cannot configure XML parser", e);
		}

	}

	/**
	 * Compiles the expression on every call and returns the result as returnType asks, for example
	 * a String for XPathConstants.STRING; an invalid expression prints its stack trace and yields
	 * null.
	 */
	public Object read(String xPathExpression, QName returnType) {
		try {
			XPathExpression expr = this.xPath.compile(xPathExpression);
			Object result = expr.evaluate(this.document, returnType);
			return result;
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return null;
	}

}
