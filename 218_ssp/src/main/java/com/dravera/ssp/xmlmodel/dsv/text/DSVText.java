/*
 * Binds the DSV_Text root element to a lazily created, live list of Text elements, each carrying
 * its string as element content and its key in the id attribute.
 */
package com.dravera.ssp.xmlmodel.dsv.text;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The texts of the diagnostic server in one language; each text is found by its id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "text"
})
@XmlRootElement(name = "DSV_Text")
public class DSVText {

    @XmlElement(name = "Text")
    protected List<DSVText.Text> text;

    public List<DSVText.Text> getText() {
        // Creates the list on the first call, so an unmarshalled document with no Text elements
        // still gives an empty list rather than null.
        if (text == null) {
            text = new ArrayList<DSVText.Text>();
        }
        return this.text;
    }

    /**
     * One text; the text is the element content.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Text {

        // For a Text element with id a and text Start, value is "Start" and id is "a"; duplicate
        // ids are not rejected here.
        @XmlValue
        protected String value;
        @XmlAttribute(name = "id", required = true)
        protected String id;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

    }

}
