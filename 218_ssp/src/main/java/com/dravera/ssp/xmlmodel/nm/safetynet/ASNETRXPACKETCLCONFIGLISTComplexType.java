package com.dravera.ssp.xmlmodel.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ASNETRXPACKETCLCONFIGLISTComplexType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASNETRXPACKETCLCONFIGLISTComplexType", propOrder = {
    "u32Count",
    "asnetrxpacketclconfig"
})
public class ASNETRXPACKETCLCONFIGLISTComplexType {

    // u32Count is held apart from the list and is never derived from it, so anything that adds or
    // removes entries must set the count itself for the two to agree.
    protected long u32Count;
    // With required set, an empty list still marshals; it only gives no ASNETRXPACKETCLCONFIG
    // elements, so the marshalled document can have none.
    @XmlElement(name = "ASNETRXPACKETCLCONFIG", required = true)
    protected List<ASNETRXPACKETCLCONFIG> asnetrxpacketclconfig;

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
     * Gets the value of the asnetrxpacketclconfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the asnetrxpacketclconfig property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getASNETRXPACKETCLCONFIG().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.dravera.ssp.xmlmodel.nm.safetynet.ASNETRXPACKETCLCONFIGLISTComplexType.ASNETRXPACKETCLCONFIG }
     * 
     * 
     */
    public List<ASNETRXPACKETCLCONFIG> getASNETRXPACKETCLCONFIG() {
        // The list is made on first access, so this getter never returns null and a freshly built
        // object marshals with no entries rather than failing.
        if (asnetrxpacketclconfig == null) {
            asnetrxpacketclconfig = new ArrayList<ASNETRXPACKETCLCONFIG>();
        }
        // The live list is handed out, not a copy, so callers change this object directly and the
        // count is not updated.
        return this.asnetrxpacketclconfig;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u16PacketNumber",
        "tApplicationType",
        "u32Pid",
        "boIsCdclPacket",
        "boIsIntercellPacket",
        "u32IpAddress",
        "boUseUdp",
        "u16CycleOffset",
        "u16CycleMultiplier"
    })
    public static class ASNETRXPACKETCLCONFIG {

        // Names carry the unsigned width in the prefix but Java has no unsigned types, so each
        // field uses the next wider signed type; a u16 field in an int holds 0 to 65535 without
        // going negative.
        protected int u16PacketNumber;
        // Held as a long like the u32 fields, so values up to 4294967295 fit; nothing here checks
        // the range.
        protected long tApplicationType;
        protected long u32Pid;
        protected boolean boIsCdclPacket;
        protected boolean boIsIntercellPacket;
        // A long, so a 32-bit value with the top bit set, such as 4294967295, stays positive
        // instead of wrapping to -1 as an int would.
        protected long u32IpAddress;
        protected boolean boUseUdp;
        // No setter checks the range, so a value above 65535 or below zero is stored and
        // marshalled as given.
        protected int u16CycleOffset;
        protected int u16CycleMultiplier;

        /**
         * Gets the value of the u16PacketNumber property.
         * 
         */
        public int getU16PacketNumber() {
            return u16PacketNumber;
        }

        /**
         * Sets the value of the u16PacketNumber property.
         * 
         */
        public void setU16PacketNumber(int value) {
            this.u16PacketNumber = value;
        }

        /**
         * Gets the value of the tApplicationType property.
         * 
         */
        public long getTApplicationType() {
            return tApplicationType;
        }

        /**
         * Sets the value of the tApplicationType property.
         * 
         */
        public void setTApplicationType(long value) {
            this.tApplicationType = value;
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
         * Gets the value of the boIsIntercellPacket property.
         * 
         */
        public boolean isBoIsIntercellPacket() {
            return boIsIntercellPacket;
        }

        /**
         * Sets the value of the boIsIntercellPacket property.
         * 
         */
        public void setBoIsIntercellPacket(boolean value) {
            this.boIsIntercellPacket = value;
        }

        /**
         * Gets the value of the u32IpAddress property.
         * 
         */
        public long getU32IpAddress() {
            return u32IpAddress;
        }

        /**
         * Sets the value of the u32IpAddress property.
         * 
         */
        public void setU32IpAddress(long value) {
            this.u32IpAddress = value;
        }

        /**
         * Gets the value of the boUseUdp property.
         * 
         */
        public boolean isBoUseUdp() {
            return boUseUdp;
        }

        /**
         * Sets the value of the boUseUdp property.
         * 
         */
        public void setBoUseUdp(boolean value) {
            this.boUseUdp = value;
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

    }

}
