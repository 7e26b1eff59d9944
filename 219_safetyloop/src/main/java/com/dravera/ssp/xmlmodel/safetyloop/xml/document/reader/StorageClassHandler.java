/*
 * Reads the u8eStorageClass value of an NV variable as a short and stores it as the kind of the
 * newest Variable, in the newest instance data entry of the newest section.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Variable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class StorageClassHandler extends ElementHandler
{
    /**
     * This only matches u8eStorageClass directly inside SSPTBLOCKVARCONFIGNVVARIABLE, so the same
     * element name anywhere else is ignored.
     */
    private static final VarargStringPath storageClassPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGNVVARIABLE",
            "u8eStorageClass"
    );

    private DocumentModel document;

    public StorageClassHandler(DocumentModel document)
    {
        this.document = document;
    }


    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        if (path.matches(storageClassPath))
            // parse text of u8eStorageClass element
            getNvVariable().setKind(readShort(reader));

        return ParseResult.Continue;
    }

    /**
     * Short.parseShort accepts -32768 to 32767, so every 8-bit value fits. Empty text or text
     * padded with spaces, such as " 3", throws NumberFormatException, and that exception passes
     * out of handleStartElement.
     */
    private short readShort(XMLStreamReader reader) throws NumberFormatException, XMLStreamException
    {
        return Short.parseShort(reader.getElementText());
    }

    private Variable getNvVariable()
    {
        // All four lists in this chain must be non-empty when the element starts.
        return document.getSections().getLast().getHeaders().getLast().getNvVarConfigs().getLast();
    }
}
