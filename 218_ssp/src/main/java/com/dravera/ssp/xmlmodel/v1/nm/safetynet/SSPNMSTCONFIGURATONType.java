package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSP_NM_ST_CONFIGURATONType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SSP_NM_ST_CONFIGURATONType">
 *   &lt;complexContent>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSP_NM_ST_CONFIGURATONType")
public class SSPNMSTCONFIGURATONType {
}
