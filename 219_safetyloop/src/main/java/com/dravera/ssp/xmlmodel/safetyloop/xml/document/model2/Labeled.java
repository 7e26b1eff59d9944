/*
 * Holds a name and a title, both null until set. DocumentBody's translation getters are typed to
 * hold these.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

public class Labeled {

    private String name;

    private String title;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
