package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSP_NM_ST_CONFIGURATONType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSP_NM_ST_CONFIGURATONType")
public class SSPNMSTCONFIGURATONType {

}
