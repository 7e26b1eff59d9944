/*
 * Finds one XML element inside the card's collected text and reads it with the JDK DOM and XPath
 * APIs. parse locates the start text, then the first end text after it, and cuts out that span. It
 * builds a document from the span, selects nodes with the subclass's XPath and hands them to
 * setDocumentModelToSafetyCard. Subclasses must set the three match fields before parse is called.
 */
package com.dravera.pas.motion.safetycard.common.logic.parser;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A parser of a card answer that is an XML element: the element runs from the start match text to
 * the end match text; the nodes the XPath selects in it are handed to the subclass.
 */
public abstract class ACardXMLParser extends ACardParser {

	/** Text the answer's XML element starts with. */
	protected String xmlStartMatchText;

	/** Text the answer's XML element ends with. */
	protected String xmlEndMatchText;

	/** XPath of the nodes handed to {@link #setDocumentModelToSafetyCard(NodeList)}. */
	protected String xmlXPath;

	protected ACardXMLParser(SafetyCard safetyCardModel, String command, int timeOut) {
		super(safetyCardModel, command, timeOut);
	}

	@Override
	public CardParseStatus parse(String data) {
		// Until the start text has arrived, the answer counts as still coming in, not as an error;
		// this also covers empty data.
		int start = data.indexOf(xmlStartMatchText);
		if (start < 0) {
			return CardParseStatus.PROCESSING;
		}
		// The search begins at start, so an end text that appears before the start text is never
		// paired with it.
		int end = data.indexOf(xmlEndMatchText, start);
		if (end < 0) {
			return CardParseStatus.PROCESSING;
		}
		// The span includes the end text. For data xx<a>1</a>yy with start text <a and end text
		// </a>, start is 2 and end is 6, and substring(2, 10) gives <a>1</a>.
		String xml = data.substring(start, end + xmlEndMatchText.length());
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
			NodeList nodeList = (NodeList) XPathFactory.newInstance().newXPath().evaluate(xmlXPath, document,
					XPathConstants.NODESET);
			setDocumentModelToSafetyCard(nodeList);
		} catch (Exception e) {
			// Malformed XML, an XPath error or an exception thrown by the subclass all end here:
			// each is logged, reported as ERROR, and _data is left unchanged.
			MotionLogger.logError(e);
			return CardParseStatus.ERROR;
		}
		// On success _data is cut down to just the element, dropping any text before and after it.
		_data = xml;
		return CardParseStatus.COMPLETE;
	}

	/**
	 * Writes the selected nodes of the answer to the card.
	 */
	protected abstract void setDocumentModelToSafetyCard(NodeList nodeList);
}
