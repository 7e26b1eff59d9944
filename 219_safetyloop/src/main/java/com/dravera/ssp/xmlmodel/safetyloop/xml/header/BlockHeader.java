/*
 * Holds one header record as plain mutable properties. Each getter returns exactly what the
 * matching setter stored, with no validation, derivation or link between fields, so any
 * combination of values can be set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.header;

/**
 * A new instance keeps the language defaults until a setter runs: null for the four string
 * properties, zero for the numeric ones and false for both booleans.
 */
public class BlockHeader {

    private String identifier;
    private long offset;
    private long length;
    private long address;
    private String type;
    private long size;
    private String label;
    private int count;
    private long flags;
    private long crc;
    private String version;
    private boolean enabled;
    /**
     * Named protectedFlag because protected is a reserved word in Java, so it is read and written
     * through isProtected and setProtected instead of through accessors named after the field.
     */
    private boolean protectedFlag;
    /**
     * Held as a 16-bit short, so setStatus takes only -32768 to 32767, and a wider int must be
     * cast by the caller, which can change its value.
     */
    private short status;
    
    public String getIdentifier() {
        return identifier;
    }
    
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
    
    public long getOffset() {
        return offset;
    }
    
    public void setOffset(long offset) {
        this.offset = offset;
    }
    
    public long getLength() {
        return length;
    }
    
    public void setLength(long length) {
        this.length = length;
    }

    public long getAddress() {
        return address;
    }

    public void setAddress(long address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public long getSize() {
        return size;
    }
    
    public void setSize(long size) {
        this.size = size;
    }
    
    public String getLabel() {
        return label;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public long getCrc() {
        return this.crc;
    }

    public void setCrc(long crc) {
        this.crc = crc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isProtected() {
        return protectedFlag;
    }

    public void setProtected(boolean protectedFlag) {
        this.protectedFlag = protectedFlag;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }
}
