package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Type to descripe the algorithm used to calculate SSPID
 * 
 * <p>
 * Java class for SSPIDAlgorithmTypeEnum_DC.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="SSPIDAlgorithmTypeEnum_DC">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="BY_SIGNATURE"/>
 *     &lt;enumeration value="BY_NAME"/>
 *     &lt;enumeration value="BY_CONTENT"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SSPIDAlgorithmTypeEnum_DC")
@XmlEnum
public enum SSPIDAlgorithmTypeEnumDC {

    /**
     * Calculated as MD5 of channel signature, i.e. channel name, type, group, and public field
     * 
     */
    BY_SIGNATURE,
    /**
     * Calculated as MD5 of channel name
     * 
     */
    BY_NAME,
    /**
     * Calculated as MD5 of channel content, i.e. id refrencing, channelType, channelGroup, channelPublic, channelValue, channelValidTime, and all channel attribute
     * 
     */
    BY_CONTENT;

    /**
     * Returns the constant name unchanged, because the XML values match the Java names exactly.
     */
    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so an unknown or null string throws instead of returning null.
     */
    public static SSPIDAlgorithmTypeEnumDC fromValue(String v) {
        return valueOf(v);
    }

}
