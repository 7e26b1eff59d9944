package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for XSNETHEARTBEATCONSUMERCONFIGlistComplexType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETHEARTBEATCONSUMERCONFIGlistComplexType")
public class XSNETHEARTBEATCONSUMERCONFIGlistComplexType {

}
