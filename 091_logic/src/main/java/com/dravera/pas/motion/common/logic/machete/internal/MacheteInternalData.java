package com.dravera.pas.motion.common.logic.machete.internal;

/**
 * The internal used MacheteData class.
 */
public class MacheteInternalData {
    /**
     * Address octets are unsigned ints from 0 to 255. The text fields are fixed-length raw bytes
     * sized to the packet layout.
     */
    private int[] ip = new int[4];
    private int[] subnet = new int[4];
    private byte[] productID = new byte[6];
    private byte[] serialNumber = new byte[6];
    private int[] defaultGateway = new int[4];
    private byte[] name = new byte[10];
    private byte status = 0;

    /**
     * Get the name.
     * @return name the name
     */
    public byte[] getName() {
        return name;
    }

    /**
     * Set the name.
     * @param name The name to set
     */
    public void setName(byte[] name) {
        this.name = name;
    }

    /**
     * Get the status value.
     * @return status the status
     */
    public byte getStatus() {
        return status;
    }

    /**
     * Set the status value.
     * @param status The status to set
     */
    public void setStatus(byte status) {
        this.status = status;
    }

    /**
     * Get the Ip Address
     * @return ip the ip
     */
    public int[] getIp() {
        return ip;
    }

    /**
     * Set the machete device ip address.
     * @param ip the ip
     */
    public void setIp(int[] ip) {
        this.ip = ip;
    }

    /**
     * Get the subnet address.
     * @return subnet the subnet
     */
    public int[] getSubnet() {
        return subnet;
    }

    /**
     * Set the subnet.
     * @param subnet The subnet to set
     */
    public void setSubnet(int[] subnet) {
        this.subnet = subnet;
    }

    /**
     * Get the product id.
     * @return productiD the productID
     */
    public byte[] getProductID() {
        return productID;
    }

    /**
     * Set the product id.
     * @param productID The productID to set
     */
    public void setProductID(byte[] productID) {
        this.productID = productID;
    }

    /**
     * Get the serial number.
     * @return serialNumber the serial number
     */
    public byte[] getSerialNumber() {
        return serialNumber;
    }

    /**
     * Set the serial number.
     * @param serialNumber The length 6 serial number
     */
    public void setSerialNumber(byte[] serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Get the default gateway.
     * @return defaultGateway the default gateway
     */
    public int[] getDefaultGateway() {
        return defaultGateway;
    }

    /**
     * Set the default gateway.
     * @param defaultGateway The defaultGateway to set
     */
    public void setDefaultGateway(int[] defaultGateway) {
        this.defaultGateway = defaultGateway;
    }
}
