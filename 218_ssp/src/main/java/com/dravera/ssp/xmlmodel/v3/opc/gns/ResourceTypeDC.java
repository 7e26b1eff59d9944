/*
 * Binds an element whose text is a ResourceTypeEnum constant, FS or ST, with an optional fsst
 * attribute.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Simple content: the enum becomes the element text and fsst an optional attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourceType_DC", propOrder = {
    "value"
})
public class ResourceTypeDC {

    // JAXB allows only one @XmlValue property, and it excludes child element properties, so this
    // type holds no element content besides the enum text.
    @XmlValue
    protected ResourceTypeEnum value;
    // Optional here, unlike the required fsst on the container types.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    public ResourceTypeEnum getValue() {
        return value;
    }

    public void setValue(ResourceTypeEnum value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
