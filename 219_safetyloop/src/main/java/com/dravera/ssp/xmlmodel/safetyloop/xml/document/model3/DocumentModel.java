/*
 * Adds to the base document model a list of sections that is created on first access; the content
 * reader takes the last entry of this list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3;

import java.util.LinkedList;

public class DocumentModel extends com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel {

    private LinkedList sections;

    /**
     * @return the sections
     */
    public LinkedList<Section> getSections() {
        // Because the getter creates the list on demand, callers never receive null and their
        // additions persist in this model.
        if (sections == null) {
            sections = new LinkedList();
        }
        return sections;
    }

}
