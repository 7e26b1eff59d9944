/*
 * Parses the numeric u32 fields of an instance data entry and stores them as longs on the newest
 * model objects. Twelve fixed paths are tested in order against each start element. One sits
 * directly in the instance data, two under a RAM variable, two under an NV variable, five under a
 * function reference and two under a global reference. Each match reads the element text with
 * Long.parseLong and calls one setter on the last SectionContent, Reference, Variable, Block or
 * Range, so each of those entries must be created before its fields start.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Block;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Range;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Reference;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.SectionContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Variable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class U32FieldHandler extends ElementHandler
{
    /**
     * The value goes to setVersion of the instance data entry itself, not to a variable inside it.
     */
    private static final VarargStringPath instanceNumberPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "u32InstanceNumber"
    );

    /**
     * Its leaf name is the same as in functionOffsetInInstancePath; only the parent element, RAM
     * variable or function reference, tells the two apart. The value is stored through setBlockId
     * of the newest RAM Reference.
     */
    private static final VarargStringPath offsetInInstancePath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGRAMVARIABLE",
            "u32OffsetInInstance"
    );

    /**
     * The value is stored through setVersion of the newest RAM Reference.
     */
    private static final VarargStringPath varSizePath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGRAMVARIABLE",
            "u32VarSize"
    );

    /**
     * The value is stored as the offset of the newest NV Variable, and variableSizePath supplies
     * that Variable's size.
     */
    private static final VarargStringPath offsetInRamInstancePath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGNVVARIABLE",
            "u32OffsetInRAMInstance"
    );

    private static final VarargStringPath variableSizePath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGNVVARIABLE",
            "u32VariableSize"
    );

    /**
     * The five function reference fields are offset in instance, instance number, code index, init
     * data offset and init data size, and they map in that order to setBlockId, setOffset,
     * setLength, setSize and setChecksum of the newest Block.
     */
    private static final VarargStringPath functionOffsetInInstancePath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE",
            "u32OffsetInInstance"
    );

    private static final VarargStringPath functionInstanceNumberPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE",
            "u32InstanceNumber"
    );

    private static final VarargStringPath codeIndexPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE",
            "u32CodeIndex"
    );

    private static final VarargStringPath initDataOffsetPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE",
            "u32InitDataOffset"
    );

    private static final VarargStringPath initDataSizePath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE",
            "u32InitDataSize"
    );

    /**
     * The source offset and the destination offset of a global reference become the start and the
     * end of the newest Range.
     */
    private static final VarargStringPath sourceOffsetPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGGLOBALREFERENCE",
            "u32OffsetOfSourceInLocalInstance"
    );

    private static final VarargStringPath destinationOffsetPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKVARCONFIG",
            "SSPTBLOCKVARCONFIGINSTANCEDATA",
            "SSPTBLOCKVARCONFIGGLOBALREFERENCE",
            "u32OffsetOfDestinationInGlobalInstance"
    );

    private DocumentModel document;

    public U32FieldHandler(DocumentModel document)
    {
        this.document = document;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        // The paths are checked as an if-else chain, so at most one setter runs per element. An
        // element that matches no path has its text left unread.
        if (path.matches(instanceNumberPath))
        {
            // parse text of instance number element
            getInstanceData().setVersion(readLong(reader));
        }
        else
        if (path.matches(offsetInInstancePath))
        {
            // parse text of offsetInInstance element
            getRamVariable().setBlockId(readLong(reader));
        }
        else
        if (path.matches(varSizePath))
        {
            // parse text of varSize element
            getRamVariable().setVersion(readLong(reader));
        }
        else
        if (path.matches(offsetInRamInstancePath))
        {
            // parse text of offsetInRAMInstance element
            getNvVariable().setOffset(readLong(reader));
        }
        else
        if (path.matches(variableSizePath))
        {
            // parse text of variableSize element
            getNvVariable().setSize(readLong(reader));
        }
        else
        if (path.matches(functionOffsetInInstancePath))
        {
            // parse text of offsetInInstance element
            getFunctionReference().setBlockId(readLong(reader));
        }
        else
        if (path.matches(functionInstanceNumberPath))
        {
            // parse text of instanceNumber element
            getFunctionReference().setOffset(readLong(reader));
        }
        else
        if (path.matches(codeIndexPath))
        {
            // parse text of codeIndex element
            getFunctionReference().setLength(readLong(reader));
        }
        else
        if (path.matches(initDataOffsetPath))
        {
            // parse text of initDataOffset element
            getFunctionReference().setSize(readLong(reader));
        }
        else
        if (path.matches(initDataSizePath))
        {
            // parse text of initDataSize element
            getFunctionReference().setChecksum(readLong(reader));
        }
        else
        if (path.matches(sourceOffsetPath))
        {
            // parse text of source offset element
            getGlobalReference().setStart(readLong(reader));
        }
        else
        if (path.matches(destinationOffsetPath))
        {
            // parse text of destination offset element
            getGlobalReference().setEnd(readLong(reader));
        }

        // Continue is returned for matched and unmatched elements alike.
        return ParseResult.Continue;
    }

    /**
     * Long.parseLong covers the full u32 range: "4294967295" parses to 4294967295, while
     * Integer.parseInt would throw on it. Empty or padded text throws NumberFormatException.
     */
    private long readLong(XMLStreamReader reader) throws NumberFormatException, XMLStreamException
    {
        return Long.parseLong(reader.getElementText());
    }

    private SectionContent getInstanceData()
    {
        // The RAM, NV, function and global getters below all start from this entry, so they take
        // the last item of lists inside a single instance data element.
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

    private Block getFunctionReference()
    {
        return getInstanceData().getFunctionRefs().getLast();
    }
    
    private Range getGlobalReference()
    {
        // getGlobalRefs must already hold a Range when a source or destination offset element
        // starts. Both offsets of one global reference are written to the same last Range.
        return getInstanceData().getGlobalRefs().getLast();
    }
}
