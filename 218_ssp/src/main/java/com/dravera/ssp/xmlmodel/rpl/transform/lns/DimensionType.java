/*
 * Maps one DimensionType element, which has no content and only optional lower and upper
 * attributes. ArrayType and LnsNodeType both hold lists of these.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.lns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DimensionType")
public class DimensionType {

    /**
     * Boxed, so it is null when the attribute is absent, and unboxing a missing bound throws
     * NullPointerException.
     */
    @XmlAttribute(name = "lower")
    protected Long lower;
    @XmlAttribute(name = "upper")
    protected Long upper;

    public Long getLower() {
        return lower;
    }

    public void setLower(Long value) {
        this.lower = value;
    }

    public Long getUpper() {
        return upper;
    }

    public void setUpper(Long value) {
        this.upper = value;
    }

}
