package com.dravera.ssp.xmlmodel.v1.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GNS node for describing global options for the current GNS document.
 * Possible Options can be described here.
 * 
 * 
 * <p>Java class for Options complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Options", propOrder = {
    "enableArrays"
})
public class Options {

    // Without required set, EnableArrays may be absent, and the getter then returns null. Callers
    // must treat null as unset and not as false.
    @XmlElement(name = "EnableArrays")
    protected TBOOLDC enableArrays;
    // The fsst attribute is marked required in the schema sense only. Setters do not enforce it,
    // so a null value marshals with no attribute at all.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    
     // Gets the value of the enableArrays property.
     
     // @return
     //     possible object is
     //     {@link TBOOLDC }
     //     
     
    public TBOOLDC getEnableArrays() {
        return enableArrays;
    }

    
     // Sets the value of the enableArrays property.
     
     // @param value
     //     allowed object is
     //     {@link TBOOLDC }
     //     
     
    public void setEnableArrays(TBOOLDC value) {
        this.enableArrays = value;
    }

    
     // Gets the value of the fsst property.
     
     // @return
     //     possible object is
     //     {@link String }
     //     
     
    public String getFsst() {
        return fsst;
    }

    
     // Sets the value of the fsst property.
     
     // @param value
     //     allowed object is
     //     {@link String }
     //     
     
    public void setFsst(String value) {
        this.fsst = value;
    }

}
