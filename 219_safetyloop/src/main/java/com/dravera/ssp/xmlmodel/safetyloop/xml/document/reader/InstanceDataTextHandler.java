/*
 * Copies the TDATAPROXYVARVALUE text of a RAM or NV variable into the description of the newest
 * matching model object. The two paths differ only in the variable element above the value. Each
 * target is found through the newest section, then its newest instance data entry, then the last
 * entry of varConfigs (a Reference) or nvVarConfigs (a Variable). Those entries must already be in
 * their lists when the value element starts.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Reference;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.SectionContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Variable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class InstanceDataTextHandler extends ElementHandler
{
    private static final VarargStringPath ramVarPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGRAMVARIABLE",
            "TDATAPROXYVARVALUE"
    );

    private static final VarargStringPath nvVarPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGNVVARIABLE",
            "TDATAPROXYVARVALUE"
    );

    private DocumentModel document;

    public InstanceDataTextHandler(DocumentModel document)
    {
        this.document = document;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        // The NV path is tested only when the RAM path fails. getElementText reads text up to the
        // end tag and throws XMLStreamException if the value element holds a child element.
        if (path.matches(ramVarPath))
        {
            // parse text of TDataProxyVarValue element
            getRamVariable().setDescription(reader.getElementText());
        }
        else
        if (path.matches(nvVarPath))
        {
            // parse text of TDataProxyVarValue element
            getNvVariable().setDescription(reader.getElementText());
        }

        return ParseResult.Continue;
    }

    private SectionContent getInstanceData()
    {
        // The same chain is used in the other handlers, so they all write into the same newest
        // entry.
        return document.getSections().getLast().getHeaders().getLast();
    }

    private Reference getRamVariable()
    {
        return getInstanceData().getVarConfigs().getLast();
    }

    private Variable getNvVariable()
    {
        return getInstanceData().getNvVarConfigs().getLast();
    }
}
