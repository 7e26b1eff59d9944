package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for XSNETHEARTBEATCONSUMERCONFIGlistComplexType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XSNETHEARTBEATCONSUMERCONFIGlistComplexType">
 *   &lt;complexContent>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETHEARTBEATCONSUMERCONFIGlistComplexType")
public class XSNETHEARTBEATCONSUMERCONFIGlistComplexType {
}
