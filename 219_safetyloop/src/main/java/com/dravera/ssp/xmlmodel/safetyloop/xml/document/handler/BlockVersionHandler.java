package com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Gets the block versions of a safetyloop configuration.
 * There is more than one document blockversion and all of them are stored
 */
public class BlockVersionHandler extends ElementHandler {
    private final static VarargStringPath rootVersionPath =
            new VarargStringPath("Document", "DocumentRootInfo",
                    "BlockVersion");
    private final static VarargStringPath headerVersionPath =
            new VarargStringPath("Document", "DocumentHeader",
                    "DocumentHeaderBlockInfo", "BlockVersion");
    private final static VarargStringPath contentVersionPath =
            new VarargStringPath("Document", "DocumentContent",
                    "DocumentContentRootInfo", "BlockVersion");

    private DocumentModel documentModel;

    public BlockVersionHandler(DocumentModel documentModel) {
        this.documentModel = documentModel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        if (path.matches(rootVersionPath)) {
            long version = parseVersion(reader);
            documentModel.getRootInfo().setVersion(version);
        }

        if (path.matches(headerVersionPath)) {
            long version = parseVersion(reader);
            documentModel.getHeader().getBlockInfo().setVersion(version);
        }

        if (path.matches(contentVersionPath)) {
            long version = parseVersion(reader);
            documentModel.getContentInfo().setVersion(version);
        }
        return ParseResult.Continue;
    }

    /**
     * Non-numeric or empty text throws NumberFormatException. It is unchecked and passes up to the
     * caller of handleStartElement. Parsed as long, so an unsigned version above 2147483647 fits,
     * as BlockInfo stores a long.
     */
    private long parseVersion(XMLStreamReader reader) throws NumberFormatException, XMLStreamException {
        // Leading or trailing whitespace in the element text also makes parseLong fail.
        return Long.parseLong(reader.getElementText());
    }
}
