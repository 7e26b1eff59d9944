/*
 * Holds a title, a name and a length; Container's consumption and production getters are typed to
 * hold these. The length reads 0 until set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

public class Content {

    private String title;

    private String name;


    private long length;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
