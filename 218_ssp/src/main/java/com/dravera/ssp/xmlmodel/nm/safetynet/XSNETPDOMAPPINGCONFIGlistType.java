package com.dravera.ssp.xmlmodel.nm.safetynet;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETPDOMAPPINGCONFIGlistType", propOrder = { "u32Count",
		"u32Mapping" })
public class XSNETPDOMAPPINGCONFIGlistType {

	// A long holds the full unsigned 32-bit range, 0 to 4294967295, which an int cannot. No code
	// here keeps this count equal to the size of u32Mapping.
	protected long u32Count;
	// The element type is given as Long because the list's generic type is erased at runtime.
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
		this.u32Count = value;
	}

	/**
	 * Gets the value of the u32Mapping property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the u32Mapping property.
	 * 
	 */
	public List<Long> getU32Mapping() {
		// The list is created on first access, so the getter never returns null; with FIELD
		// access, unmarshalling fills the field directly.
		if (u32Mapping == null) {
			u32Mapping = new ArrayList<Long>();
		}
		return this.u32Mapping;
	}

}
