package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * enumeration of all locationclass of an {@link InstanceObject}<br><br>
 * 
 * @see InstanceObject
 * @see Dimension
 * @see Declaration
 * @see InstanceTemplate
 * @see Data
 * @see TemplateList
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 * 
 * <p>Javaklasse für Locationclass.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>{@code
 * <simpleType name="Locationclass">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="INPUT_LOCATION"/>
 *     <enumeration value="OUTPUT_LOCATION"/>
 *     <enumeration value="MEMORY_LOCATION"/>
 *     <enumeration value="UNSPECIFIED_LOCATION"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 * 
 */
@XmlType(name = "Locationclass")
@XmlEnum
public enum Locationclass {

    /**
     * Constant names are written to XML as they stand; renaming one breaks reading older
     * documents.
     */
    INPUT_LOCATION, 
    OUTPUT_LOCATION, 
    MEMORY_LOCATION, 
    UNSPECIFIED_LOCATION;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for any name outside these four, and NullPointerException
     * for null.
     */
    public static Locationclass fromValue(String v) {
        return valueOf(v);
    }
}
