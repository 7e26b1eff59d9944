package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * enumeration of the {@link InstanceTemplate Templates} data types<br><br>
 * 
 * @see InstanceObject
 * @see Dimension
 * @see Declaration
 * @see InstanceTemplate
 * @see Data
 * @see TemplateList
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für DataType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>{@code
 * <simpleType name="DataType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="IO_VARIABLES"/>
 *     <enumeration value="GLOBAL_VARIABLES"/>
 *     <enumeration value="CONFIGURATION_VARIABLES"/>
 *     <enumeration value="DEFAULT_TEMPLATES"/>
 *     <enumeration value="PRODUCTION"/>
 *     <enumeration value="CONSUMPTION"/>
 *     <enumeration value="INITIALIZER"/>
 *     <enumeration value="STACK_VARIABLES"/>
 *   </restriction>
 * </simpleType>
 * }</pre>
 * 
 */
@XmlType(name = "DataType")
@XmlEnum
public enum DataType {

    /**
     * Constant names double as the XML values, so renaming one breaks reading and writing of
     * existing documents that use the old spelling.
     */
    IO_VARIABLES, 
    GLOBAL_VARIABLES, 
    CONFIGURATION_VARIABLES, 
    DEFAULT_TEMPLATES, 
    PRODUCTION, 
    CONSUMPTION, 
    INITIALIZER, 
    STACK_VARIABLES;

    /**
     * Returns the XML text of this constant, which is always its Java name.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for any string that is not an exact, case-sensitive constant
     * name, and NullPointerException for null.
     */
    public static DataType fromValue(String v) {
        return valueOf(v);
    }
}
