package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fr ASNETTXPACKETCLCONFIGlistComplexType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETTXPACKETCLCONFIGlistComplexType", propOrder = { "u32Count", "asnettxpacketclconfig" })
public class ASNETTXPACKETCLCONFIGlistComplexType {

	// The count is independent of the list below and is not kept in step with it automatically;
	// callers must set it to match the number of entries they add.
	protected long u32Count;
	@XmlElement(name = "ASNETTXPACKETCLCONFIG", required = true)
	protected List<ASNETTXPACKETCLCONFIGtype> asnettxpacketclconfig;

	/**
	 * Ruft den Wert der u32Count-Eigenschaft ab.
	 * 
	 */
	public long getU32Count() {
		return u32Count;
	}

	/**
	 * Legt den Wert der u32Count-Eigenschaft fest.
	 * 
	 */
	public void setU32Count(long value) {
		this.u32Count = value;
	}

	/**
	 * Gets the value of the asnettxpacketclconfig property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is
	 * why there is not a <CODE>set</CODE> method for the asnettxpacketclconfig property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getASNETTXPACKETCLCONFIG().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ASNETTXPACKETCLCONFIGtype }
	 * 
	 * 
	 */
	public List<ASNETTXPACKETCLCONFIGtype> getASNETTXPACKETCLCONFIG() {
		// Lazy creation means the getter never returns null and the returned list is the live one,
		// so changes through it go straight into the object.
		if (asnettxpacketclconfig == null) {
			asnettxpacketclconfig = new ArrayList<ASNETTXPACKETCLCONFIGtype>();
		}
		return this.asnettxpacketclconfig;
	}

}
