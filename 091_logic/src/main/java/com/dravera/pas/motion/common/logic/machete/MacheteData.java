package com.dravera.pas.motion.common.logic.machete;

/**
 * External used datatype for machete settings.
 * @see MacheteInternalData
 */
public class MacheteData implements Comparable<MacheteData> {
    private String ip = "";
    private String subnet = "";
    private String productID = "";
    private String serialNumber = "";
    private String defaultGateway = "";
    private String name = "";
    /**
     * All fields start empty rather than null, so conversion to the internal form can call
     * getBytes and split on a new instance.
     */
    private byte status = 0;

    /**
     * Get the name.
     * @return name the name
     */
    public String getName() {
        return name;
    }

    /**
     * Set the name.
     * @param name The name  to set
     */
    public void setName(String name) {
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
    public String getIp() {
        return ip;
    }

    /**
     * Set the machete device ip address.
     * @param ip the ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Get the subnet address.
     * @return subnet the subnet
     */
    public String getSubnet() {
        return subnet;
    }

    /**
     * Set the subnet.
     * @param subnet The subnet to set
     */
    public void setSubnet(String subnet) {
        this.subnet = subnet;
    }

    /**
     * Get the product id.
     * @return productiD the productID
     */
    public String getProductID() {
        return productID;
    }

    /**
     * Set the product id.
     * @param productID The productID to set
     */
    public void setProductID(String productID) {
        this.productID = productID;
    }

    /**
     * Get the serial number.
     * @return serialNumber the serial number
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Set the serial number.
     * @param serialNumber The length 6 serial number
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Get the default gateway.
     * @return defaultGateway the default gateway
     */
    public String getDefaultGateway() {
        return defaultGateway;
    }

    /**
     * Set the default gateway.
     * @param defaultGateway The defaultGateway to set
     */
    public void setDefaultGateway(String defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    /**
     * Compare both objects together.
     * 
     *  @param macheteObj the other MacheteData
     */
    @Override
    public int compareTo(MacheteData macheteObj) {
        // Orders by trimmed name, then ip, productID, default gateway and subnet. Any null field
        // on either side gives -1, and a status difference also gives -1, so a null or status
        // mismatch never gives 0 and the order is not symmetric there.
        int i = -1;
        if(name != null && macheteObj.getName() != null){
            // This trims the stored name as a side effect of comparing.
            name = name.trim();
            String otherName = macheteObj.getName().trim();
            
            i = name.compareTo(otherName);
            if(i != 0)  return i;
        }else{
            return i;
        }
        if(ip != null && macheteObj.getIp() != null){
            i = ip.compareTo(macheteObj.getIp());
            if(i != 0)  return i;
        }else{
            return -1;
        }
        if(productID != null && macheteObj.getProductID() != null ){
            i = productID.compareTo(macheteObj.getProductID());
            if(i != 0) return i;
        }else{
            return -1;
        }
        if(defaultGateway != null && macheteObj.getDefaultGateway() != null ){
            i = defaultGateway.compareTo(macheteObj.getDefaultGateway());
            if(i != 0) return i;
        }else{
            return -1;
        }
        if(subnet != null && macheteObj.getSubnet() != null ){
            i = subnet.compareTo(macheteObj.getSubnet());
            if(i != 0) return i;
        }else{
            return -1;
        }
        if(status != macheteObj.getStatus()) return -1;
        return i;
    }
	
	/**
	 * Overridden equals operator.
	 */
	@Override
	public boolean equals(Object obj){
		// Two objects count as equal only when compareTo gives 0. hashCode is not overridden to
		// match.
		int i=-1;
		if (obj instanceof MacheteData){
			i = this.compareTo((MacheteData) obj);
		}
		if (i==0) return true; else return false;
	}
}
