package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fr ASNETRXPACKETCLCONFIGLISTComplexType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETRXPACKETCLCONFIGLISTComplexType", propOrder = { "u32Count", "asnetrxpacketclconfig" })
public class ASNETRXPACKETCLCONFIGLISTComplexType {

	// The count is stored apart from the list and is never checked against it, so anyone adding or
	// removing entries must update it too or the two will disagree in the written XML.
	protected long u32Count;
	// Marked required, so the schema expects at least one entry element; an empty list still
	// marshals to no elements without error here.
	@XmlElement(name = "ASNETRXPACKETCLCONFIG", required = true)
	protected List<ASNETRXPACKETCLCONFIG> asnetrxpacketclconfig;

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
	 * Gets the value of the asnetrxpacketclconfig property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any
	 * modification you make to the returned list will be present inside the JAXB object. This is
	 * why there is not a <CODE>set</CODE> method for the asnetrxpacketclconfig property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getASNETRXPACKETCLCONFIG().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG }
	 * 
	 * 
	 */
	public List<ASNETRXPACKETCLCONFIG> getASNETRXPACKETCLCONFIG() {
		// The list is created lazily on first access, so a freshly built or unmarshalled object
		// with no entries never returns null, and the getter is the only way to fill it.
		if (asnetrxpacketclconfig == null) {
			asnetrxpacketclconfig = new ArrayList<ASNETRXPACKETCLCONFIG>();
		}
		return this.asnetrxpacketclconfig;
	}

	/**
	 * <p>
	 * Java-Klasse fr anonymous complex type.
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "u16PacketNumber", "tApplicationType", "u32Pid", "boIsCdclPacket",
			"boIsIntercellPacket", "u32IpAddress", "boUseUdp", "u16CycleOffset", "u16CycleMultiplier" })
	public static class ASNETRXPACKETCLCONFIG {

		// Field order must match propOrder, since JAXB writes the child elements in that sequence
		// and readers of the XML may depend on it.
		protected int u16PacketNumber;
		protected long tApplicationType;
		protected long u32Pid;
		protected boolean boIsCdclPacket;
		protected boolean boIsIntercellPacket;
		// Kept as a long rather than an address type, so the byte order and formatting are left to
		// whoever reads or writes this value.
		protected long u32IpAddress;
		protected boolean boUseUdp;
		// Offset and multiplier are plain ints copied as given; a zero multiplier is accepted
		// here.
		protected int u16CycleOffset;
		protected int u16CycleMultiplier;

		/**
		 * Ruft den Wert der u16PacketNumber-Eigenschaft ab.
		 * 
		 */
		public int getU16PacketNumber() {
			return u16PacketNumber;
		}

		/**
		 * Legt den Wert der u16PacketNumber-Eigenschaft fest.
		 * 
		 */
		public void setU16PacketNumber(int value) {
			this.u16PacketNumber = value;
		}

		/**
		 * Ruft den Wert der tApplicationType-Eigenschaft ab.
		 * 
		 */
		public long getTApplicationType() {
			return tApplicationType;
		}

		/**
		 * Legt den Wert der tApplicationType-Eigenschaft fest.
		 * 
		 */
		public void setTApplicationType(long value) {
			this.tApplicationType = value;
		}

		/**
		 * Ruft den Wert der u32Pid-Eigenschaft ab.
		 * 
		 */
		public long getU32Pid() {
			return u32Pid;
		}

		/**
		 * Legt den Wert der u32Pid-Eigenschaft fest.
		 * 
		 */
		public void setU32Pid(long value) {
			this.u32Pid = value;
		}

		/**
		 * Ruft den Wert der boIsCdclPacket-Eigenschaft ab.
		 * 
		 */
		public boolean isBoIsCdclPacket() {
			return boIsCdclPacket;
		}

		/**
		 * Legt den Wert der boIsCdclPacket-Eigenschaft fest.
		 * 
		 */
		public void setBoIsCdclPacket(boolean value) {
			this.boIsCdclPacket = value;
		}

		/**
		 * Ruft den Wert der boIsIntercellPacket-Eigenschaft ab.
		 * 
		 */
		public boolean isBoIsIntercellPacket() {
			return boIsIntercellPacket;
		}

		/**
		 * Legt den Wert der boIsIntercellPacket-Eigenschaft fest.
		 * 
		 */
		public void setBoIsIntercellPacket(boolean value) {
			this.boIsIntercellPacket = value;
		}

		/**
		 * Ruft den Wert der u32IpAddress-Eigenschaft ab.
		 * 
		 */
		public long getU32IpAddress() {
			return u32IpAddress;
		}

		/**
		 * Legt den Wert der u32IpAddress-Eigenschaft fest.
		 * 
		 */
		public void setU32IpAddress(long value) {
			this.u32IpAddress = value;
		}

		/**
		 * Ruft den Wert der boUseUdp-Eigenschaft ab.
		 * 
		 */
		public boolean isBoUseUdp() {
			return boUseUdp;
		}

		/**
		 * Legt den Wert der boUseUdp-Eigenschaft fest.
		 * 
		 */
		public void setBoUseUdp(boolean value) {
			this.boUseUdp = value;
		}

		/**
		 * Ruft den Wert der u16CycleOffset-Eigenschaft ab.
		 * 
		 */
		public int getU16CycleOffset() {
			return u16CycleOffset;
		}

		/**
		 * Legt den Wert der u16CycleOffset-Eigenschaft fest.
		 * 
		 */
		public void setU16CycleOffset(int value) {
			this.u16CycleOffset = value;
		}

		/**
		 * Ruft den Wert der u16CycleMultiplier-Eigenschaft ab.
		 * 
		 */
		public int getU16CycleMultiplier() {
			return u16CycleMultiplier;
		}

		/**
		 * Legt den Wert der u16CycleMultiplier-Eigenschaft fest.
		 * 
		 */
		public void setU16CycleMultiplier(int value) {
			this.u16CycleMultiplier = value;
		}

	}

}
