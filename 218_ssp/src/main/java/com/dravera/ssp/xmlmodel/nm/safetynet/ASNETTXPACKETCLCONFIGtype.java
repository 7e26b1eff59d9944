package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ASNETTXPACKETCLCONFIGtype complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETTXPACKETCLCONFIGtype", propOrder = {
    "snettxcdcbufferentry"
})
public class ASNETTXPACKETCLCONFIGtype {

    // Marked required, but the field starts null and the setter accepts null, so the entry can
    // still be missing when marshalled.
    @XmlElement(name = "SNETTXCDCBUFFERENTRY", required = true)
    protected SNETTXCDCBUFFERENTRY snettxcdcbufferentry;

    /**
     * Gets the value of the snettxcdcbufferentry property.
     * 
     * @return
     *     possible object is
     *     {@link ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY }
     *     
     */
    public SNETTXCDCBUFFERENTRY getSNETTXCDCBUFFERENTRY() {
        return snettxcdcbufferentry;
    }

    /**
     * Sets the value of the snettxcdcbufferentry property.
     * 
     * @param value
     *     allowed object is
     *     {@link ASNETTXPACKETCLCONFIGtype.SNETTXCDCBUFFERENTRY }
     *     
     */
    public void setSNETTXCDCBUFFERENTRY(SNETTXCDCBUFFERENTRY value) {
        this.snettxcdcbufferentry = value;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "boIsInterCellPacket",
        "tNetMode",
        "u16CycleOffset",
        "u16CycleMultiplier",
        "tSemaphore",
        "u8NumberOfSends",
        "u32TxPid",
        "u8PacketLength",
        "pu8DataDummyPtr"
    })
    public static class SNETTXCDCBUFFERENTRY {

        // Fields follow the unsigned width named in their prefix, widened to the next signed Java
        // type so the full unsigned range fits.
        protected boolean boIsInterCellPacket;
        // Held in a long so any 32-bit unsigned value fits.
        protected long tNetMode;
        protected int u16CycleOffset;
        protected int u16CycleMultiplier;
        protected long tSemaphore;
        // A u8 value in a short holds 0 to 255 without going negative; a Java byte would turn 255
        // into -1.
        protected short u8NumberOfSends;
        protected long u32TxPid;
        // Same widening as the number of sends; no setter limits the value to 0 to 255.
        protected short u8PacketLength;
        // Kept as a plain number in a long; here it is only stored and returned, never followed or
        // read as an address.
        protected long pu8DataDummyPtr;

        /**
         * Gets the value of the boIsInterCellPacket property.
         * 
         */
        public boolean isBoIsInterCellPacket() {
            return boIsInterCellPacket;
        }

        /**
         * Sets the value of the boIsInterCellPacket property.
         * 
         */
        public void setBoIsInterCellPacket(boolean value) {
            this.boIsInterCellPacket = value;
        }

        /**
         * Gets the value of the tNetMode property.
         * 
         */
        public long getTNetMode() {
            return tNetMode;
        }

        /**
         * Sets the value of the tNetMode property.
         * 
         */
        public void setTNetMode(long value) {
            this.tNetMode = value;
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
         * Gets the value of the tSemaphore property.
         * 
         */
        public long getTSemaphore() {
            return tSemaphore;
        }

        /**
         * Sets the value of the tSemaphore property.
         * 
         */
        public void setTSemaphore(long value) {
            this.tSemaphore = value;
        }

        /**
         * Gets the value of the u8NumberOfSends property.
         * 
         */
        public short getU8NumberOfSends() {
            return u8NumberOfSends;
        }

        /**
         * Sets the value of the u8NumberOfSends property.
         * 
         */
        public void setU8NumberOfSends(short value) {
            this.u8NumberOfSends = value;
        }

        /**
         * Gets the value of the u32TxPid property.
         * 
         */
        public long getU32TxPid() {
            return u32TxPid;
        }

        /**
         * Sets the value of the u32TxPid property.
         * 
         */
        public void setU32TxPid(long value) {
            this.u32TxPid = value;
        }

        /**
         * Gets the value of the u8PacketLength property.
         * 
         */
        public short getU8PacketLength() {
            return u8PacketLength;
        }

        /**
         * Sets the value of the u8PacketLength property.
         * 
         */
        public void setU8PacketLength(short value) {
            this.u8PacketLength = value;
        }

        /**
         * Gets the value of the pu8DataDummyPtr property.
         * 
         */
        public long getPu8DataDummyPtr() {
            return pu8DataDummyPtr;
        }

        /**
         * Sets the value of the pu8DataDummyPtr property.
         * 
         */
        public void setPu8DataDummyPtr(long value) {
            this.pu8DataDummyPtr = value;
        }

    }

}
