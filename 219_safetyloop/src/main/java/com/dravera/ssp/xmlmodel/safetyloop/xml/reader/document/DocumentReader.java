/*
 * Reads a configuration document with JDOM after the base header step. It adds the document name,
 * the MD5 SSP id and the block version as typed results, then sets defaultResult from the
 * configuration element. With children, that is a node list counting them, each non-dataflow child
 * passed to collectNodes with it; without children, it is a node value holding the element's text.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.reader.document;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.XmlDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.NodeValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import org.jdom2.Element;

public class DocumentReader extends XmlDocumentReader
{

    @SuppressWarnings("unchecked")
    @Override
    public void readHeaderInfo() throws SafetyloopException
    {
	super.readHeaderInfo();

	addResult(ValueType.STRING, rootElement.getChild("DocumentHeader").getChild("DocumentName").getTextTrim(),
		"DocumentName");

	addResult(ValueType.SSP_ID,
		rootElement.getChild("DocumentContent").getChild("DocumentContentRootInfo").getChild("BlockID")
			.getChild("SSPIDMD5").getTextTrim(), "DocumentRootInf");

	// Long.parseLong rejects non-numeric or empty text with NumberFormatException, and a missing
	// child makes getChild return null, so the chain throws NullPointerException.
	addResult(ValueType.INT32U, Long.parseLong(rootElement.getChild("DocumentContent")
		.getChild("DocumentContentRootInfo").getChild("BlockVersion").getTextTrim()), "DocumentRootInf");

	Element content = contentElement.getChild("RIO_MBUS2_CONFIG_CONTENT").getChild("configuration");

	if (content.getChildren().size() != 0)
	{
	    defaultResult = new NodeValue(ValueType.NODE_LIST, content.getChildren().size(), content.getName(),
		    content.getAttributeValue("fsst"));

	    for (Element element : content.getChildren())
	    {
		if (element.getName().equals("dataflow"))
		{
		    // A dataflow child is not counted: with four children, one being dataflow, the value
		    // becomes 3.
		    defaultResult.setValue(content.getChildren().size() - 1);
		}
		else
		{
		    collectNodes(element, defaultResult);
		}

	    }
	}
	else
	{
	    defaultResult = new NodeValue(ValueType.NODE_VALUE, content.getText(), content.getName(),
		    content.getAttributeValue("fsst"));
	}

    }
}
