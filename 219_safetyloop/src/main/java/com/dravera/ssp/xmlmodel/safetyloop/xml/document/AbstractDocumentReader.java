package com.dravera.ssp.xmlmodel.safetyloop.xml.document;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler.BlockIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler.BlockVersionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler.DocumentNameHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler.ReconfigureHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.DefaultXmlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The abstract class of the document reader which implements
 * mostly the shared operations of a document reader.
 *
 */
public abstract class AbstractDocumentReader extends DefaultXmlParser implements IXmlReader {

	/**
	 * The handlers use for handling the parsed sub tree of the document 
	 */
	protected HashMap handlers;

	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader#parse(java.lang.String)
	 */
	@Override
	public List parse(String content) throws SafetyloopException {
		// Parsing fills the document tree through the registered handlers, and only then are the
		// shared entries collected from it.
		super.parseString(content);
		return collectEntries();
	}

	/**
	 * @see com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader#parse(java.io.File)
	 */
	@Override
	public List parse(File file) throws SafetyloopException {
		super.parseFile(file);
		return collectEntries();
	}

	/**
	 * Clears the handlers and lets the implementation fill them again.
	 */
	public void reconfigure() {
		// The same map instance is cleared and refilled, and only the subclass entries come back,
		// so the four default handlers are dropped. This is only safe after createHandlers has
		// run, since before that the map is null.
		handlers.clear();
		fillHandlers(handlers); 
	}

	/**
	 * For this implementation this method creates a map of the handlers for the document parser implementation.
	 * This handlers knows the different sub trees and how to handle them to collect the data
	 * from the products of the parse operation.
	 * 
	 * @see com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.DefaultXmlParser#createHandlers()
	 */
	@Override
	protected Map createHandlers() {
		// The handlers are bound to the tree returned at this moment, so the subclass must return
		// its tree before handlers are created.
		DocumentModel document = getDocumentTree();
		handlers = new HashMap();
		handlers.put("BlockVersion", new BlockVersionHandler(document));
		handlers.put("SSPIDMD5", new BlockIdHandler(document));
		handlers.put("DocumentName", new DocumentNameHandler(document));
		// When this subtree is reached the handler receives this reader, which allows the handler
		// set to be changed while parsing.
		handlers.put("DocumentContentRootInfo", new ReconfigureHandler(this));
		return handlers;
	}

	/**
	 * This operation uses the filled document model in the document tree and collects the 
	 * information of the parts shared by each document.
	 * 
	 * @return A list of the values parsed from the loaded document.
	 */
	protected List collectEntries() {
		// The entries are always listed in the same fixed order of root, header, type, name and
		// content. Consumers may depend on that order.
		DocumentModel document = getDocumentTree();
		List list = new ArrayList();
		// Each ID is paired with its version, added as an ID entry followed by an INT32U entry
		// under the same label.
		list.add(ValueFactory.create(ValueType.SSP_ID, document.getRootInfo().getId(), "DocumentRootInfo"));
		list.add(ValueFactory.create(ValueType.INT32U, document.getRootInfo().getVersion(), "DocumentRootInfo"));
		list.add(ValueFactory.create(ValueType.SSP_ID, document.getHeader().getBlockInfo().getId(), "DocumentHeaderBlockInfo"));
		list.add(ValueFactory.create(ValueType.INT32U, document.getHeader().getBlockInfo().getVersion(), "DocumentHeaderBlockInfo"));
		list.add(ValueFactory.create(ValueType.SSP_ID, document.getHeader().getDocTypeId(), "DocumentType"));
		list.add(ValueFactory.create(ValueType.STRING, document.getHeader().getDocName(), "DocumentName"));
		list.add(ValueFactory.create(ValueType.SSP_ID, document.getContentInfo().getId(), "DocumentContentRootInfo"));
		list.add(ValueFactory.create(ValueType.INT32U, document.getContentInfo().getVersion(), "DocumentContentRootInfo"));
		return list;
	}

	/**
	 * The operation to get the current document tree to access 
	 * the sub tree.
	 * 
	 * @return The document tree.
	 */
	protected abstract DocumentModel getDocumentTree();

	/**
	 * Fill the given map with the required keys of the sub tree to find the
	 * corresponding handlers to handle such a subtree.
	 * 
	 * @param map The map to place the entries for handlers relevant such as implemented
	 * by a corresponding handler. 
	 */
	protected abstract void fillHandlers(final Map map);
}
