package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ASNETTXPACKETCLCONFIGlistComplexType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETTXPACKETCLCONFIGlistComplexType", propOrder = {
    "u32Count",
    "asnettxpacketclconfig"
})
public class ASNETTXPACKETCLCONFIGlistComplexType {

    // u32Count is kept separately from the list and is not computed from its size; keep both in
    // step when changing entries.
    protected long u32Count;
    // An empty list marshals to no ASNETTXPACKETCLCONFIG elements even though the element is
    // marked required.
    @XmlElement(name = "ASNETTXPACKETCLCONFIG", required = true)
    protected List<ASNETTXPACKETCLCONFIGtype> asnettxpacketclconfig;

    /**
     * Gets the value of the u32Count property.
     * 
     */
    public long getU32Count() {
        return u32Count;
    }

    /**
     * Sets the value of the u32Count property.
     * 
     */
    public void setU32Count(long value) {
        this.u32Count = value;
    }

    /**
     * Gets the value of the asnettxpacketclconfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the asnettxpacketclconfig property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getASNETTXPACKETCLCONFIG().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.dravera.ssp.xmlmodel.nm.safetynet.ASNETTXPACKETCLCONFIGtype }
     * 
     * 
     */
    public List<ASNETTXPACKETCLCONFIGtype> getASNETTXPACKETCLCONFIG() {
        // Created lazily so the getter never returns null, even when no entries were unmarshalled.
        if (asnettxpacketclconfig == null) {
            asnettxpacketclconfig = new ArrayList<ASNETTXPACKETCLCONFIGtype>();
        }
        // Returns the live list; changes made through it go straight into this object.
        return this.asnettxpacketclconfig;
    }

}
