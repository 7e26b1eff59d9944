package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps one receive-packet configuration to XML through its fields. propOrder fixes the element
 * order on output, so each renamed field must also be renamed in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETRXPACKETCOMMUNICATIONCONFIGComplexType", propOrder = { "ul16PacketNumber", "u32Pid", "boIsCdclPacket", "u16Sid", "u8NumberOfReceivesThreshold", "u32TimeOut" })
public class XSNETRXPACKETCOMMUNICATIONCONFIGComplexType {

	// Held in an int, which is wide enough for any unsigned 16-bit value. The setter does no range
	// check, so a value outside 0..65535 is written to XML unchanged.
	protected int ul16PacketNumber;
	// A long holds the full unsigned 32-bit range; for example, 4294967295 does not fit in an int.
	// The setter does not check the range.
	protected long u32Pid;
	protected boolean boIsCdclPacket;
	protected int u16Sid;
	// A short holds unsigned 8-bit values 0..255. Values from 256 to 32767 are also accepted
	// without a check.
	protected short u8NumberOfReceivesThreshold;
	// Defaults to 0 when the element is absent and the object is unmarshalled.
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
