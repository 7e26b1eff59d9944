package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.NodeValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Base class for readers of XML documents. Parses the document, collects the IDs and versions
 * of its root info and header as results and keeps the content element for subclasses.
 */
public abstract class XmlDocumentReader implements IXmlReader {
    /**
     * Results are collected across calls on the same instance; a second parse appends to the
     * values of the first rather than replacing them.
     */
    protected List results = new ArrayList<>();
    protected NodeValue defaultResult;

    protected Element rootElement;
    protected Element contentElement;

    public XmlDocumentReader() {
        this.results.clear();
        // Placeholder value a caller can fall back to when no document has been parsed.
        this.defaultResult = new NodeValue(ValueType.NODE_VALUE, 0, "XML was NOT read", "st");
    }

    @Override
    public List parse(final String documentText) throws SafetyloopException {
        StringReader stringReader = new StringReader(documentText);
        Document jdomDocument = null;
        try {
            SAXBuilder builder = new SAXBuilder();
            // do not resolve external entities
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            jdomDocument = builder.build(stringReader);
        } catch (final JDOMException | IOException | NullPointerException e) {
            e.printStackTrace();
            throw new SafetyloopException("failed to parse XML document: " + e.getMessage());
        }
        // If building failed, a SafetyloopException was already thrown, so jdomDocument is set here.
        this.rootElement = jdomDocument.getRootElement();
        stringReader.close();

        // Must run after rootElement is set, since the header values and contentElement are all
        // taken from it.
        readHeaderInfo();

        return this.results;
    }

    @Override
    public List parse( final File documentFile ) throws SafetyloopException {
        try  {
            StringBuilder data = new StringBuilder();
            BufferedReader br = null;
            try {
                br = new BufferedReader( new FileReader( documentFile ));
                String line;
                // readLine strips line endings, so every line is rejoined with a single newline; a
                // final line without one gains one.
                while ( ( line = br.readLine() ) != null )
                    data.append(line + "\n");
            } finally {
                if  ( br != null )
                    br.close();
            }
            // The text is parsed while the reader is already closed; parse(String) does all the
            // work.
            return parse( data.toString() );
         } catch( final IOException e ) {
            e.printStackTrace();
            // On a read failure callers get null, not an empty list, so they have to check for it.
            return null;
        }
    }

    /**
     * Recursively collect all child nodes of a JDOM element
     *
     * @param element Element to work with
     * @param path    Path in the value structure
     */
    public void collectNodes(final Element element, final NodeValue path) throws SafetyloopException {

        if (element.getChildren().size() != 0) {
            // The list node is sized by the child count and added to the path before its children,
            // so the tree keeps document order.
            NodeValue currentNode = new NodeValue(ValueType.NODE_LIST, element.getChildren().size(), element.getName(), element.getAttributeValue("fsst"));
            path.getListItems().add(currentNode);

            for (Object obj : element.getChildren()) {
                final Element e = (Element) obj;

                // switch to SSP ID value
                if (e.getName().equals("SSPIDName")) {
                    // replace the node list: drop name and replace it with SSPIDMD5 value
                    if (!path.getListItems().remove(currentNode)) {
                        throw new SafetyloopException("failed to remove sspid top node");
                    }
                    path.getListItems().add(new NodeValue(ValueType.NODE_VALUE, element.getChildText("SSPIDMD5"), element.getName(), element.getAttributeValue("fsst")));
                    // Stops the loop, so children after SSPIDName are never visited.
                    return;
                }

                // run child nodes recursively
                collectNodes(e, currentNode);
            }
        } else {
            // Leaf elements become values from their untrimmed text; the fsst attribute may be
            // null when absent.
            path.getListItems().add(new NodeValue(ValueType.NODE_VALUE, element.getText(), element.getName(), element.getAttributeValue("fsst")));
        }
    }

    /**
     * add a value to the results of the document reader
     */
    public void addResult(final ValueType rt, final long intValue, final String idVal) {
        results.add(ValueFactory.create(rt, intValue, idVal));
    }

    /**
     * add a value to the results of the document reader
     */
    public void addResult(final ValueType rt, final String stringValue, final String idVal) {
        results.add(ValueFactory.create(rt, stringValue, idVal));
    }

    /**
     * Get the default result "XML was NOT read".
     */
    public NodeValue getDefaultResult() {
        return defaultResult;
    }

    /**
     * Reads the content element and the IDs and versions of the document root info and header.
     */
    public void readHeaderInfo() throws SafetyloopException {
        // getChild returns null for a missing element, so a document without
        // DocumentContent/DocumentContentAny fails here with NullPointerException.
        contentElement = rootElement.getChild("DocumentContent").getChild("DocumentContentAny");

        addResult(ValueType.SSP_ID, rootElement.getChild("DocumentRootInfo").getChild("BlockID").getChild("SSPIDMD5").getTextTrim(), "DocumentRootInfo");
        // Versions are parsed as long; text that is not a number throws NumberFormatException.
        addResult(ValueType.INT32U, Long.parseLong(rootElement.getChild("DocumentRootInfo").getChild("BlockVersion").getTextTrim()), "DocumentRootInfo");
        addResult(ValueType.SSP_ID, rootElement.getChild("DocumentHeader").getChild("DocumentHeaderBlockInfo").getChild("BlockID").getChild("SSPIDMD5").getTextTrim(), "DocumentHeaderInfo");
        addResult(ValueType.INT32U, Long.parseLong(rootElement.getChild("DocumentHeader").getChild("DocumentHeaderBlockInfo").getChild("BlockVersion").getTextTrim()), "DocumentHeaderInfo");
        addResult(ValueType.SSP_ID, rootElement.getChild("DocumentHeader").getChild("DocumentType").getChild("SSPIDMD5").getTextTrim(), "DocumentTypeID");
    }
}
