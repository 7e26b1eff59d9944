/*
 * Fills identifier text into model objects that other handlers created while a safety block is
 * being read. Each start element's path is tested against three fixed paths that end in SSPIDMD5.
 * The block's access id becomes the name of the newest Section, the NV variable id becomes the id
 * of the newest Variable, and the init-data access id becomes the name of the newest function
 * reference Block. Each target is reached by taking the last entry of each list, so the enclosing
 * section, instance data entry and variable or reference must already exist when the id element
 * starts.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Block;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Section;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.SectionContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Variable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class AccessIdHandler extends ElementHandler
{
    /**
     * Sits one level below SSPTBLOCK, outside any instance data, so only the Section itself is
     * needed to store this value.
     */
    private static final VarargStringPath accessIdPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "tAccess_ID",
            "SSPIDMD5"
    );

    private static final VarargStringPath nvVariableIdPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGNVVARIABLE",
            "tNVVariable_ID",
            "SSPIDMD5"
    );

    private static final VarargStringPath initDataAccessIdPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE",
            "tInitDataAccess_ID",
            "SSPIDMD5"
    );

    private DocumentModel document;

    public AccessIdHandler(DocumentModel document)
    {
        this.document = document;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        // The three paths are exclusive, so at most one branch runs. getElementText reads the
        // element's text and leaves the reader at its end tag. Continue is returned whether or not
        // a path matched.
        if (path.matches(accessIdPath))
            // parse text of SSPIDMD5 element
            getLatestBlock().setName(reader.getElementText());
        else
        if (path.matches(nvVariableIdPath))
            // parse text of SSPIDMD5 element
            getNvVariable().setId(reader.getElementText());
        else
        if (path.matches(initDataAccessIdPath))
            // parse text of SSPIDMD5 element
            getFunctionReference().setName(reader.getElementText());

        return ParseResult.Continue;
    }

    private Section getLatestBlock()
    {
        return document.getSections().getLast();
    }

    private SectionContent getInstanceData()
    {
        // This is the instance data entry most recently added under the newest section; both
        // getters below select their list entry from it.
        return getLatestBlock().getHeaders().getLast();
    }

    private Variable getNvVariable()
    {
        return getInstanceData().getNvVarConfigs().getLast();
    }

    private Block getFunctionReference()
    {
        return getInstanceData().getFunctionRefs().getLast();
    }
}
