/*
 * Handles streamed XML start elements. For four element paths under the block variable
 * configuration instance data, it appends a new empty model object to the matching list of the
 * current section content. The current content is the last entry of the last section in the shared
 * document model, so at least one section with one content entry must exist before any matching
 * element arrives. No attributes or text are read into the new objects here. Every start element,
 * matched or not, returns Continue so parsing goes on.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Block;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Range;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Reference;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Section;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.SectionContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Variable;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentContentReader extends ElementHandler {

    /**
     * Each path lists the full element chain from the root. All four paths share the same first
     * seven names and differ only in the final element.
     */
    private static final VarargStringPath RAM_VARIABLE_PATH = new VarargStringPath("Document",  "DocumentContent", "DocumentContentAny",
                                                                    "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKVARCONFIG", "SSPTBLOCKVARCONFIGINSTANCEDATA",
                                                                    "SSPTBLOCKVARCONFIGRAMVARIABLE");

    private static final VarargStringPath NV_VARIABLE_PATH = new VarargStringPath("Document",  "DocumentContent", "DocumentContentAny",
                                                                    "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKVARCONFIG", "SSPTBLOCKVARCONFIGINSTANCEDATA",
                                                                    "SSPTBLOCKVARCONFIGNVVARIABLE");

    private static final VarargStringPath FUNCTION_REFERENCE_PATH = new VarargStringPath("Document",  "DocumentContent", "DocumentContentAny",
                                                                    "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKVARCONFIG",  "SSPTBLOCKVARCONFIGINSTANCEDATA",
                                                                    "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE");

    private static final VarargStringPath GLOBAL_REFERENCE_PATH = new VarargStringPath("Document",  "DocumentContent", "DocumentContentAny",
                                                                    "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKVARCONFIG", "SSPTBLOCKVARCONFIGINSTANCEDATA",
                                                                    "SSPTBLOCKVARCONFIGGLOBALREFERENCE");

    private DocumentModel document;

    /**
     * The reference to the caller's model is kept, so every object added by this handler appears
     * in that document.
     */
    public DocumentContentReader(DocumentModel document) {
        this.document = document;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // The branches are tested in order and at most one runs for each element. A RAM variable
        // element produces a Reference and not a Variable.
        if (path.matches(RAM_VARIABLE_PATH)) {
            Reference blockConfig = new Reference();
            getCurrentSection().getVarConfigs().add(blockConfig);
        } else if (path.matches(NV_VARIABLE_PATH)) {
            Variable variable = new Variable();

            getCurrentSection().getNvVarConfigs().add(variable);
        } else if (path.matches(FUNCTION_REFERENCE_PATH)) {
            Block block = new Block();

            getCurrentSection().getFunctionRefs().add(block);
        } else if (path.matches(GLOBAL_REFERENCE_PATH)) {
            Range range = new Range();

            getCurrentSection().getGlobalRefs().add(range);
        }

        return ParseResult.Continue;
    }

    // last content entry of the last section read so far
    private SectionContent getCurrentSection() {
        // LinkedList.getLast throws NoSuchElementException when its list is empty, so a matching
        // element that arrives before any section or content entry ends parsing with that
        // exception.
        return (SectionContent) ((Section) document.getSections().getLast()).getHeaders().getLast();
    }

}
