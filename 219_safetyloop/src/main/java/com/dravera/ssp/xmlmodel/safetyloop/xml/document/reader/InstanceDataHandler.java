/*
 * Adds an empty SectionContent to the newest Section each time an SSPTBLOCKVARCONFIGINSTANCEDATA
 * element starts, which gives the field handlers an instance data entry to fill through getLast.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.SectionContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class InstanceDataHandler extends ElementHandler
{
    /**
     * The path is full from the root, so an element with the same name elsewhere in the tree adds
     * no entry.
     */
    private static final VarargStringPath instanceDataPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA"
    );

    private DocumentModel document;

    public InstanceDataHandler(DocumentModel document)
    {
        this.document = document;
    }

    /**
     * Expects the newest Section to exist already, so a Section must have been added for the
     * enclosing block before this element starts.
     */
    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        // start a new instance data entry for each SSPTBlockVarConfigInstanceData element
        if (path.matches(instanceDataPath))
            document.getSections().getLast().getHeaders().add(new SectionContent());

        // Continue is returned for matched and unmatched elements alike.
        return ParseResult.Continue;
    }
}
