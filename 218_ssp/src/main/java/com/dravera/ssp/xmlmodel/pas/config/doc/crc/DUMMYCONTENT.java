/*
 * Binds a root element DUMMYCONTENT that holds one required Dummy text element, with JAXB reading
 * and writing the field directly.
 */
package com.dravera.ssp.xmlmodel.pas.config.doc.crc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Placeholder content of a document that carries no data of its own; only its header and the
 * converter registered for it matter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dummy"
})
@XmlRootElement(name = "DUMMYCONTENT")
public class DUMMYCONTENT {

    // Null until it is set or unmarshalled; the setter accepts null, and this class never checks
    // the required flag.
    @XmlElement(name = "Dummy", required = true)
    protected String dummy;

    public String getDummy() {
        return dummy;
    }

    public void setDummy(String value) {
        this.dummy = value;
    }

}
