/*
 * Turns XML into a list of typed values: the held XSL transformer rewrites the input into text of
 * one "TYPE,value; //info" line per entry, and ListOutPutter parses those lines into the list
 * returned. Both parse variants share that one transformer, so calls that overlap on one instance
 * use the same JAXP Transformer. On any failure, each variant logs and rethrows the cause wrapped
 * in SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.ListOutPutter;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.XMLTransformer;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * The Class XSLXmlReader handles the XML conversion via XSL Transformation.
 */
public class XslXmlReader implements IXmlReader {

	/** The logger. */
	private static Logger logger = Logger.getLogger(XslXmlReader.class);
	
	/** The transformer. */
	private Transformer transformer;
	
	/**
	 * Instantiates a new xSL xml reader.
	 * 
	 * @param transformer
	 *            the transformer
	 */
	public XslXmlReader(Transformer transformer) {
		// Kept for the instance's lifetime and reused by every parse call.
		this.transformer = transformer;
	}
	
	/* (non-Javadoc)
	 * @see IXmlReader#parse(String)
	 */
	@Override
	public List parse(String xmlString) throws SafetyloopException {
		try {
			StringReader reader = new StringReader(xmlString);
			String transformedXml = XMLTransformer.processXSL(new StreamSource(reader), transformer);
			// If the transform yields an empty string, ListOutPutter parses it to null, so this
			// method then returns null rather than an empty list.
			ListOutPutter out = new ListOutPutter(transformedXml);
			reader.close();
			return out.getList();

		} catch (Exception e) {
			String errormsg = "Exception during  getXMLCompareList with String.";
			// A fresh reader is needed because the first one was consumed, and may already be
			// closed, by the failed attempt.
			try {
				StringReader reader2 = new StringReader(xmlString);
				SAXBuilder builder = new SAXBuilder();
				// Do not resolve external entities or DTDs while reading the document name
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				// Parsed only to find the document name for the log message; the result is
				// otherwise discarded.
				Document cfgdoc = builder.build(reader2);
				Element root = cfgdoc.getRootElement();
				String docName = root.getChild("DocumentHeader").getChild("DocumentName").getTextTrim();
				logger.error(errormsg + "\nDocname is: \"" + docName + "\"" + e.getMessage() + "\n"
						+ "In class: " + this.getClass().getName(), e);
				reader2.close();
			} catch (JDOMException er) {
				logger.error(errormsg + "\nCan't parse xml to get xml name", er);
			} catch (IOException er) {
				logger.error(errormsg + "\nCan't parse xml to get xml name", er);
			}
			// Reached whether or not the name lookup succeeded, so callers always see the original
			// cause.
			throw new SafetyloopException(e);
		}
	}
	
	/* (non-Javadoc)
	 * @see IXmlReader#parse(File)
	 */
	@Override
	public List parse(File xmlFile) throws SafetyloopException {
		try {
			String transformedXml = XMLTransformer.processXSL(new StreamSource(xmlFile), transformer);
			ListOutPutter out = new ListOutPutter(transformedXml);

			return out.getList();

		} catch (Exception e) {
			// Only the file name is logged, not its full path.
			logger.error("Exception during  getXMLCompareList with File:" + "\n" + xmlFile.getName()
					+ "\n" + "In class: " + this.getClass().getName(), e);
			throw new SafetyloopException(e);
		}
	}
}
