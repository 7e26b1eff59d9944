/*
 * A document model whose only state is an entries list, created empty on the first getEntries call
 * and returned as that same instance afterwards.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.header;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

import java.util.LinkedList;

public class BlockList extends DocumentModel {

    private LinkedList entries;
    
    public LinkedList getEntries() {
        if (this.entries == null) {
            this.entries = new LinkedList();
        }
        return this.entries;
    }
}
