package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>XSNETTXSPDOWORKTABLEENTRYComplexType complex type</p>
 * <p>The following schema</p>
 * <pre>
 * &lt;complexType name="XSNETTXSPDOWORKTABLEENTRYComplexType"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="u16SpdoNumber" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/&gt;
 *     &lt;element name="au8PacketHeader" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" maxOccurs="unbounded"/&gt;
 *     &lt;element name="boIsCdclPacket" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *     &lt;element name="u16CycleMultiplier" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/&gt;
 *     &lt;element name="u16CycleOffset" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/&gt;
 *     &lt;element name="u16IndexInMappingTable" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/&gt;
 *     &lt;element name="u8NumberOfMappedBytes" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETTXSPDOWORKTABLEENTRYComplexType", propOrder = {
    "u16SpdoNumber",
    "au8PacketHeader",
    "boIsCdclPacket",
    "u16CycleMultiplier",
    "u16CycleOffset",
    "u16IndexInMappingTable",
    "u8NumberOfMappedBytes"
})
public class XSNETTXSPDOWORKTABLEENTRYComplexType {

    // Primitive fields cannot be null, so an absent element leaves 0 or false and cannot be told
    // apart from an explicit zero.
    protected int u16SpdoNumber;
    // Each header byte is its own repeated au8PacketHeader element; type = Short.class keeps the
    // unsigned 0 to 255 values out of a signed byte.
    @XmlElement(type = Short.class)
    protected List<Short> au8PacketHeader;
    protected boolean boIsCdclPacket;
    // Unsigned 16-bit values use int for the same reason as the SPDO number: Java short cannot
    // hold 32768 to 65535.
    protected int u16CycleMultiplier;
    protected int u16CycleOffset;
    protected int u16IndexInMappingTable;
    // Held as short so 0 to 255 fits; a Java byte would turn 200 into -56.
    protected short u8NumberOfMappedBytes;

    /**
     * Gets the value of the u16SpdoNumber property.
     */
    public int getU16SpdoNumber() {
        return u16SpdoNumber;
    }

    /**
     * Sets the value of the u16SpdoNumber property.
     */
    public void setU16SpdoNumber(int value) {
        this.u16SpdoNumber = value;
    }

    /**
     * Gets the value of the au8PacketHeader property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the au8PacketHeader property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAu8PacketHeader().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Short }
     * 
     * 
     */
    public List<Short> getAu8PacketHeader() {
        // Created lazily so callers always get a usable list; the schema requires at least one
        // entry, yet an empty list marshals with none.
        if (au8PacketHeader == null) {
            au8PacketHeader = new ArrayList<Short>();
        }
        return this.au8PacketHeader;
    }

    /**
     * Gets the value of the boIsCdclPacket property.
     */
    public boolean isBoIsCdclPacket() {
        return boIsCdclPacket;
    }

    /**
     * Sets the value of the boIsCdclPacket property.
     */
    public void setBoIsCdclPacket(boolean value) {
        this.boIsCdclPacket = value;
    }

    /**
     * Gets the value of the u16CycleMultiplier property.
     */
    public int getU16CycleMultiplier() {
        return u16CycleMultiplier;
    }

    /**
     * Sets the value of the u16CycleMultiplier property.
     */
    public void setU16CycleMultiplier(int value) {
        this.u16CycleMultiplier = value;
    }

    /**
     * Gets the value of the u16CycleOffset property.
     */
    public int getU16CycleOffset() {
        return u16CycleOffset;
    }

    /**
     * Sets the value of the u16CycleOffset property.
     */
    public void setU16CycleOffset(int value) {
        this.u16CycleOffset = value;
    }

    /**
     * Gets the value of the u16IndexInMappingTable property.
     */
    public int getU16IndexInMappingTable() {
        return u16IndexInMappingTable;
    }

    /**
     * Sets the value of the u16IndexInMappingTable property.
     */
    public void setU16IndexInMappingTable(int value) {
        this.u16IndexInMappingTable = value;
    }

    /**
     * Gets the value of the u8NumberOfMappedBytes property.
     */
    public short getU8NumberOfMappedBytes() {
        return u8NumberOfMappedBytes;
    }

    /**
     * Sets the value of the u8NumberOfMappedBytes property.
     */
    public void setU8NumberOfMappedBytes(short value) {
        this.u8NumberOfMappedBytes = value;
    }

}
