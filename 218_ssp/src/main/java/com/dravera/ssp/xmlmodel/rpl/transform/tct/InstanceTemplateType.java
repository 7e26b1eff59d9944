/*
 * Kinds of template, such as array, struct, enum or POU, stored in InstanceTemplate's type
 * attribute; the XML text is the exact constant name, and fromValue rejects anything else.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "InstanceTemplateType")
@XmlEnum
public enum InstanceTemplateType {

    UNDEFINED,
    ARRAY,
    REDEFINED,
    SUBRANGE,
    POU,
    STRUCT,
    ENUM,
    DIAG_ITEM;

    public String value() {
        return name();
    }

    public static InstanceTemplateType fromValue(String v) {
        return valueOf(v);
    }

}
