package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fr ASNETTXPACKETCLCONFIGtype complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETTXPACKETCLCONFIGtype", propOrder = { "snettxcdcbufferentry" })
public class ASNETTXPACKETCLCONFIGtype {

	// Required in the schema, yet the field stays null until set; marshalling a null value simply
	// omits the element rather than failing here.
	@XmlElement(name = "SNETTXCDCBUFFERENTRY", required = true)
	protected SNETTXCDCBUFFERENTRY snettxcdcbufferentry;

	/**
	 * Ruft den Wert der snettxcdcbufferentry-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY }
	 * 
	 */
	public SNETTXCDCBUFFERENTRY getSNETTXCDCBUFFERENTRY() {
		return snettxcdcbufferentry;
	}

	/**
	 * Legt den Wert der snettxcdcbufferentry-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY }
	 * 
	 */
	public void setSNETTXCDCBUFFERENTRY(SNETTXCDCBUFFERENTRY value) {
		this.snettxcdcbufferentry = value;
	}

	/**
	 * <p>
	 * Java-Klasse fr anonymous complex type.
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "boIsInterCellPacket", "tNetMode", "u16CycleOffset", "u16CycleMultiplier",
			"tSemaphore", "u8NumberOfSends", "u32TxPid", "u8PacketLength", "pu8DataDummyPtr" })
	public static class SNETTXCDCBUFFERENTRY {

		// The order of these fields is fixed by propOrder and decides the element sequence in the
		// XML, so reordering the list above changes the output.
		protected boolean boIsInterCellPacket;
		// The mode and semaphore values are plain longs with no validation, so any value set is
		// written unchanged.
		protected long tNetMode;
		protected int u16CycleOffset;
		protected int u16CycleMultiplier;
		protected long tSemaphore;
		// The u8 fields are held as short so that values 0 to 255 fit without sign trouble;
		// nothing here stops values outside that range.
		protected short u8NumberOfSends;
		protected long u32TxPid;
		protected short u8PacketLength;
		// Stored only as a number copied in and out; this class attaches no meaning to it beyond
		// its position in the entry.
		protected long pu8DataDummyPtr;

		/**
		 * Ruft den Wert der boIsInterCellPacket-Eigenschaft ab.
		 * 
		 */
		public boolean isBoIsInterCellPacket() {
			return boIsInterCellPacket;
		}

		/**
		 * Legt den Wert der boIsInterCellPacket-Eigenschaft fest.
		 * 
		 */
		public void setBoIsInterCellPacket(boolean value) {
			this.boIsInterCellPacket = value;
		}

		/**
		 * Ruft den Wert der tNetMode-Eigenschaft ab.
		 * 
		 */
		public long getTNetMode() {
			return tNetMode;
		}

		/**
		 * Legt den Wert der tNetMode-Eigenschaft fest.
		 * 
		 */
		public void setTNetMode(long value) {
			this.tNetMode = value;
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

		/**
		 * Ruft den Wert der tSemaphore-Eigenschaft ab.
		 * 
		 */
		public long getTSemaphore() {
			return tSemaphore;
		}

		/**
		 * Legt den Wert der tSemaphore-Eigenschaft fest.
		 * 
		 */
		public void setTSemaphore(long value) {
			this.tSemaphore = value;
		}

		/**
		 * Ruft den Wert der u8NumberOfSends-Eigenschaft ab.
		 * 
		 */
		public short getU8NumberOfSends() {
			return u8NumberOfSends;
		}

		/**
		 * Legt den Wert der u8NumberOfSends-Eigenschaft fest.
		 * 
		 */
		public void setU8NumberOfSends(short value) {
			this.u8NumberOfSends = value;
		}

		/**
		 * Ruft den Wert der u32TxPid-Eigenschaft ab.
		 * 
		 */
		public long getU32TxPid() {
			return u32TxPid;
		}

		/**
		 * Legt den Wert der u32TxPid-Eigenschaft fest.
		 * 
		 */
		public void setU32TxPid(long value) {
			this.u32TxPid = value;
		}

		/**
		 * Ruft den Wert der u8PacketLength-Eigenschaft ab.
		 * 
		 */
		public short getU8PacketLength() {
			return u8PacketLength;
		}

		/**
		 * Legt den Wert der u8PacketLength-Eigenschaft fest.
		 * 
		 */
		public void setU8PacketLength(short value) {
			this.u8PacketLength = value;
		}

		/**
		 * Ruft den Wert der pu8DataDummyPtr-Eigenschaft ab.
		 * 
		 */
		public long getPu8DataDummyPtr() {
			return pu8DataDummyPtr;
		}

		/**
		 * Legt den Wert der pu8DataDummyPtr-Eigenschaft fest.
		 * 
		 */
		public void setPu8DataDummyPtr(long value) {
			this.pu8DataDummyPtr = value;
		}

	}

}
