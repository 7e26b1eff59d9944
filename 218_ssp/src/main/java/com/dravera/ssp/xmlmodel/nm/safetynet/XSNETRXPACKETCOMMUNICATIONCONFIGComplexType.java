package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for XSNETRXPACKETCOMMUNICATIONCONFIGComplexType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETRXPACKETCOMMUNICATIONCONFIGComplexType", propOrder = {
		"ul16PacketNumber", "u32Pid", "boIsCdclPacket", "u16Sid",
		"u8NumberOfReceivesThreshold", "u32TimeOut" })
public class XSNETRXPACKETCOMMUNICATIONCONFIGComplexType {

	// The fields are unsigned on the wire but held in wider signed Java types: u16 fits in an int
	// (0..65535), u32 in a long (0..4294967295) and u8 in a short (0..255). The setters do not
	// check these ranges.
	protected int ul16PacketNumber;
	protected long u32Pid;
	protected boolean boIsCdclPacket;
	protected int u16Sid;
	// A short is used so that values from 128 to 255 keep their sign correct.
	protected short u8NumberOfReceivesThreshold;
	// All the fields are primitives, so an unset field reads as 0 or false rather than null. The
	// propOrder list fixes the order in which the elements are marshalled.
	protected long u32TimeOut;

	/**
	 * Gets the value of the ul16PacketNumber property.
	 * 
	 */
	public int getUl16PacketNumber() {
		return ul16PacketNumber;
	}

	/**
	 * Sets the value of the ul16PacketNumber property.
	 * 
	 */
	public void setUl16PacketNumber(int value) {
		this.ul16PacketNumber = value;
	}

	/**
	 * Gets the value of the u32Pid property.
	 * 
	 */
	public long getU32Pid() {
		return u32Pid;
	}

	/**
	 * Sets the value of the u32Pid property.
	 * 
	 */
	public void setU32Pid(long value) {
		this.u32Pid = value;
	}

	/**
	 * Gets the value of the boIsCdclPacket property.
	 * 
	 */
	public boolean isBoIsCdclPacket() {
		return boIsCdclPacket;
	}

	/**
	 * Sets the value of the boIsCdclPacket property.
	 * 
	 */
	public void setBoIsCdclPacket(boolean value) {
		this.boIsCdclPacket = value;
	}

	/**
	 * Gets the value of the u16Sid property.
	 * 
	 */
	public int getU16Sid() {
		return u16Sid;
	}

	/**
	 * Sets the value of the u16Sid property.
	 * 
	 */
	public void setU16Sid(int value) {
		this.u16Sid = value;
	}

	/**
	 * Gets the value of the u8NumberOfReceivesThreshold property.
	 * 
	 */
	public short getU8NumberOfReceivesThreshold() {
		return u8NumberOfReceivesThreshold;
	}

	/**
	 * Sets the value of the u8NumberOfReceivesThreshold property.
	 * 
	 */
	public void setU8NumberOfReceivesThreshold(short value) {
		this.u8NumberOfReceivesThreshold = value;
	}

	/**
	 * Gets the value of the u32TimeOut property.
	 * 
	 */
	public long getU32TimeOut() {
		return u32TimeOut;
	}

	/**
	 * Sets the value of the u32TimeOut property.
	 * 
	 */
	public void setU32TimeOut(long value) {
		this.u32TimeOut = value;
	}

}
