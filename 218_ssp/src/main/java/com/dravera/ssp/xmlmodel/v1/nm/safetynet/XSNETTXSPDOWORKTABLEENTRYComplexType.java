package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One transmit work-table entry. propOrder sets the element order, and the header list is the
 * second item.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETTXSPDOWORKTABLEENTRYComplexType", propOrder = { "u16SpdoNumber", "au8PacketHeader", "boIsCdclPacket", "u16CycleMultiplier", "u16CycleOffset", "u16IndexInMappingTable", "u8NumberOfMappedBytes" })
public class XSNETTXSPDOWORKTABLEENTRYComplexType {

	protected int u16SpdoNumber;
	// The list has no wrapper element. Each Short is written as its own repeated au8PacketHeader
	// element, so an empty list writes nothing.
	@XmlElement(type = Short.class)
	protected List<Short> au8PacketHeader;
	// A primitive boolean, so an absent element reads back as false.
	protected boolean boIsCdclPacket;
	// As with the other u16 fields, an int is used so that 0..65535 fits. Nothing validates the
	// range.
	protected int u16CycleMultiplier;
	protected int u16CycleOffset;
	protected int u16IndexInMappingTable;
	// A short holds unsigned 8-bit values up to 255. Larger values are not rejected.
	protected short u8NumberOfMappedBytes;

	/**
	 * Gets the value of the u16SpdoNumber property.
	 * 
	 */
	public int getU16SpdoNumber() {
		return u16SpdoNumber;
	}

	/**
	 * Sets the value of the u16SpdoNumber property.
	 * 
	 */
	public void setU16SpdoNumber(int value) {
		this.u16SpdoNumber = value;
	}

	/**
	 * Gets the value of the au8PacketHeader property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the au8PacketHeader property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAu8PacketHeader().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Short }
	 * 
	 * 
	 */
	public List<Short> getAu8PacketHeader() {
		// Lazily creating the list means callers never see null. An unmarshalled document with no
		// header elements yields an empty list rather than null.
		if (au8PacketHeader == null) {
			au8PacketHeader = new ArrayList<Short>();
		}
		return this.au8PacketHeader;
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
	 * Gets the value of the u16CycleMultiplier property.
	 * 
	 */
	public int getU16CycleMultiplier() {
		return u16CycleMultiplier;
	}

	/**
	 * Sets the value of the u16CycleMultiplier property.
	 * 
	 */
	public void setU16CycleMultiplier(int value) {
		this.u16CycleMultiplier = value;
	}

	/**
	 * Gets the value of the u16CycleOffset property.
	 * 
	 */
	public int getU16CycleOffset() {
		return u16CycleOffset;
	}

	/**
	 * Sets the value of the u16CycleOffset property.
	 * 
	 */
	public void setU16CycleOffset(int value) {
		this.u16CycleOffset = value;
	}

	/**
	 * Gets the value of the u16IndexInMappingTable property.
	 * 
	 */
	public int getU16IndexInMappingTable() {
		return u16IndexInMappingTable;
	}

	/**
	 * Sets the value of the u16IndexInMappingTable property.
	 * 
	 */
	public void setU16IndexInMappingTable(int value) {
		this.u16IndexInMappingTable = value;
	}

	/**
	 * Gets the value of the u8NumberOfMappedBytes property.
	 * 
	 */
	public short getU8NumberOfMappedBytes() {
		return u8NumberOfMappedBytes;
	}

	/**
	 * Sets the value of the u8NumberOfMappedBytes property.
	 * 
	 */
	public void setU8NumberOfMappedBytes(short value) {
		this.u8NumberOfMappedBytes = value;
	}

}
