package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * enumeration of the {@link InstanceObject Instances} symbolic classes<br><br>
 * 
 * <p>Javaklasse für Symbolicclass.
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>{@code
 * <simpleType name="Symbolicclass">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="INPUT"/>
 *     <enumeration value="OUTPUT"/>
 *     <enumeration value="IN_OUT"/>
 *     <enumeration value="LOCAL"/>
 *     <enumeration value="TEMPORARY"/>
 *     <enumeration value="EXTERNAL"/>
 *     <enumeration value="GLOBAL"/>
 *     <enumeration value="GLOBAL_RES"/>
 *     <enumeration value="GLOBAL_POU"/>
 *     <enumeration value="ACCESS"/>
 *     <enumeration value="CONFIG"/>
 *     <enumeration value="RETURN_VALUE"/>
 *     <enumeration value="UNDEFINED"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 * 
 * @see InstanceObject
 * @see Dimension
 * @see Declaration
 * @see InstanceTemplate
 * @see Data
 * @see TemplateList
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 * 
 */
@XmlType(name = "Symbolicclass")
@XmlEnum
public enum Symbolicclass {

    /**
     * Constant order differs from the schema listing, but only the names matter for XML, so
     * reordering does not change what is read or written.
     */
    INPUT, 
    OUTPUT, 
    IN_OUT, 
    LOCAL, 
    TEMPORARY, 
    EXTERNAL, 
    GLOBAL, 
    GLOBAL_RES, 
    GLOBAL_POU, 
    ACCESS, 
    CONFIG, 
    RETURN_VALUE, 
    UNDEFINED;

    /**
     * XML text is the constant's Java name.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for text outside these thirteen names, and
     * NullPointerException for null.
     */
    public static Symbolicclass fromValue(String v) {
        return valueOf(v);
    }
}
