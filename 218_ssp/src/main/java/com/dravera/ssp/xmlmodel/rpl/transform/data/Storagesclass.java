package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * enumeration of the {@link InstanceObject Instances} storage classes<br><br>
 * 
 * @see InstanceObject
 * @see Dimension
 * @see Declaration
 * @see InstanceTemplate
 * @see Data
 * @see TemplateList
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für Storagesclass.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>{@code
 * <simpleType name="Storagesclass">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="CONSTANT"/>
 *     <enumeration value="RAM"/>
 *     <enumeration value="RETAIN"/>
 *     <enumeration value="PERSISTENT"/>
 *     <enumeration value="RETAIN_PERSISTENT"/>
 *     <enumeration value="NON_RETAIN"/>
 *     <enumeration value="UNDEFINED"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 * 
 */
@XmlType(name = "Storagesclass")
@XmlEnum
public enum Storagesclass {

    /**
     * Constant names are the XML values; renaming one breaks existing documents.
     */
    CONSTANT, 
    RAM, 
    RETAIN, 
    PERSISTENT, 
    RETAIN_PERSISTENT, 
    NON_RETAIN, 
    UNDEFINED;

    /**
     * XML text is the constant's Java name.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown name, and NullPointerException for null.
     */
    public static Storagesclass fromValue(String v) {
        return valueOf(v);
    }
}
