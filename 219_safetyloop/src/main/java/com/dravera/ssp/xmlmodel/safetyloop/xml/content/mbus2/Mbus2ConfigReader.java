/*
 * Extends the base header reading for an Mbus2 configuration document. After the base header it
 * adds the document name with a _trans suffix, the SSP id and the block version. It then sets
 * defaultResult from the RIO_EXTCOM_ETHERCATFSOE_CONTENT child of the content element.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus2;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.XmlDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.NodeValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import org.jdom2.Element;

public class Mbus2ConfigReader extends XmlDocumentReader
{

    private Element getMbus2ConfigContent()
    {
        return contentElement.getChild("RIO_MBUS2_CONFIG_CONTENT");
    }

    @Override
    public void readHeaderInfo() throws SafetyloopException
    {
        super.readHeaderInfo();

        // Appends _trans to the trimmed name, so Config becomes Config_trans. JDOM getChild
        // returns null for an absent child, so each step in these chains must exist.
        this.addResult(ValueType.STRING, rootElement.getChild("DocumentHeader").getChild("DocumentName").getTextTrim()
                        + "_trans", "DocumentName");
        this.addResult(ValueType.SSP_ID,
                        rootElement.getChild("DocumentContent").getChild("DocumentContentRootInfo")
                                        .getChild("BlockID").getChild("SSPIDMD5").getTextTrim(), "DocumentRootInf");
        // parseLong on the trimmed BlockVersion text throws NumberFormatException for non-numeric
        // text. The SSP id and the version share the label DocumentRootInf.
        this.addResult(ValueType.INT32U,
                        Long.parseLong(rootElement.getChild("DocumentContent").getChild("DocumentContentRootInfo")
                                        .getChild("BlockVersion").getTextTrim()), "DocumentRootInf");

        Element ethercatContent = contentElement.getChild("RIO_EXTCOM_ETHERCATFSOE_CONTENT");
        // With child elements the result is a NODE_LIST sized by their count; without them it is a
        // NODE_VALUE holding the element's text and name. Both carry the fsst attribute, which
        // getAttributeValue returns as null when it is absent.
        if (ethercatContent.getChildren().size() != 0)
        {
            defaultResult = new NodeValue(ValueType.NODE_LIST, ethercatContent.getChildren().size(), "configuration",
                            ethercatContent.getAttributeValue("fsst"));
        }
        else
        {
            defaultResult = new NodeValue(ValueType.NODE_VALUE, ethercatContent.getText(), ethercatContent.getName(),
                            ethercatContent.getAttributeValue("fsst"));
        }
    }
}
