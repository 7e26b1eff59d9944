/*
 * Restricts document serialization to header elements by mapping four element names to handlers.
 * Three of them receive the shared document tree, and the DocumentContentRootInfo handler receives
 * this serializer.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.writer.document;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler.BlockIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler.BlockVersionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler.ReconfigureHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.header.DocumentNameHandler;

import java.util.HashMap;
import java.util.Map;

public class DocumentHeaderSerializer extends DocumentSerializer
{

    public DocumentHeaderSerializer(int channelId)
    {
	super(channelId);
    }

    @Override
    protected Map createHandlers()
    {
	// getDocumentTree creates the DocumentRoot on first use, so the three content handlers below
	// receive a non-null tree.
	DocumentModel content = getDocumentTree();

	// Replaces any earlier handler map on each call rather than adding to it.
	handlers = new HashMap();

	handlers.put("BlockVersion", new BlockVersionHandler(content));

	handlers.put("SSPIDMD5", new BlockIdHandler(content));

	handlers.put("DocumentName", new DocumentNameHandler(content));

	handlers.put("DocumentContentRootInfo", new ReconfigureHandler(this));

	return handlers;
    }

}
