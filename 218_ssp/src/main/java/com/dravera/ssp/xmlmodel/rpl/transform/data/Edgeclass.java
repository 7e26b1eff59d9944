package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * enumeration of all edgeclasses of an {@link InstanceObject}<br><br>
 * 
 * @see InstanceObject
 * @see Dimension
 * @see Declaration
 * @see InstanceTemplate
 * @see Data
 * @see TemplateList
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für Edgeclass.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>{@code
 * <simpleType name="Edgeclass">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="NONE"/>
 *     <enumeration value="RISING"/>
 *     <enumeration value="FALLING"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 * 
 */
@XmlType(name = "Edgeclass")
@XmlEnum
public enum Edgeclass {

    /**
     * Constant names are the XML values; reordering is harmless, but renaming breaks existing
     * documents.
     */
    NONE, 
    RISING, 
    FALLING;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for unknown names and NullPointerException for null.
     */
    public static Edgeclass fromValue(String v) {
        return valueOf(v);
    }
}
