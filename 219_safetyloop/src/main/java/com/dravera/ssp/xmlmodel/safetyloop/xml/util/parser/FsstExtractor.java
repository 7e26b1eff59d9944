package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Helper to extract the fsst attribute of a data flow block.
 * 
 */
public class FsstExtractor {
	
	/**
	 * Extracts the fsst attribute from the data flow block.
	 * 
	 * @param dataFlowBlockXml The data flow block structure of this block type.
	 * @return The fsst attribute.
	 * @throws SafetyloopException If the attribute is missing or a stream exception occurs.
	 */
	public String extractFsst(String dataFlowBlockXml) throws SafetyloopException {
		try {
			StringReader stringReader = new StringReader(dataFlowBlockXml);
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// External entities are off so the string cannot pull in outside content.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader reader = factory.createXMLStreamReader(stringReader);
			String fsst = null;
			while (reader.hasNext()) {
				// Only the first start element, the block's root, is inspected; attributes of
				// nested elements are never read.
				if (reader.getEventType() == XMLStreamReader.START_ELEMENT) {
					fsst = reader.getAttributeValue(null, "fsst");
					break;
				}
				reader.next();
			}
			reader.close();
			reader = null;
			stringReader.close();
			stringReader = null;
			// A root without fsst and input with no element at all both end here with the same
			// message.
			if (fsst == null) {
				throw new SafetyloopException("Can't parse the fsst attribute of a dataflow block!");
			}
			return fsst;
		}
		catch (XMLStreamException e) {
			throw new SafetyloopException("Can't parse the fsst attribute of a dataflow block!", e);
		}
	}
}
