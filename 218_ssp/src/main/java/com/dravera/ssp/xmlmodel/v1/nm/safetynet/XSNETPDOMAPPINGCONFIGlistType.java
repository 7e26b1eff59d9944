package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for XSNETPDOMAPPINGCONFIGlistType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XSNETPDOMAPPINGCONFIGlistType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32Count" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *         &lt;element name="u32Mapping" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETPDOMAPPINGCONFIGlistType", propOrder = {
        "u32Count",
        "u32Mapping"
})
public class XSNETPDOMAPPINGCONFIGlistType {

    // Primitive long, so the value defaults to 0 when the element is absent and can never be null.
    // The long type holds the full unsignedInt range of 0 to 4294967295.
    protected long u32Count;
    // Elements are listed as Long because the list cannot hold primitives. Nothing ties u32Count
    // to the list size, so the two can disagree.
    @XmlElement(type = Long.class)
    protected List<Long> u32Mapping;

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
        u32Count = value;
    }

    /**
     * Gets the value of the u32Mapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the u32Mapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getU32Mapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Long }
     * 
     * 
     */
    public List<Long> getU32Mapping() {
        // The list is created lazily, so the getter never returns null, and an absent element and
        // an empty list look the same to callers.
        if (u32Mapping == null) {
            u32Mapping = new ArrayList<Long>();
        }
        return this.u32Mapping;
    }

}
