package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3;

import java.util.LinkedList;

/**
 * The headers list is raw, so any object can be added. Readers cast the elements back to the type
 * they expect.
 */
public class Section {

    private String name;
    private LinkedList headers;

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the headers
     */
    public LinkedList<SectionContent> getHeaders() {
        // The list is created on first access, so this getter never returns null. It returns the
        // live list.
        if (headers == null) {
            headers = new LinkedList();
        }
        return headers;
    }

}
