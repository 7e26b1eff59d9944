/*
 * Holds the name, IP address, serial number, subnet mask and gateway address entered for a new
 * device as plain strings, with one getter and setter per field and no checks on the values.
 */
package com.dravera.pas.device.gui.dialog.parts;

public class DeviceCreationBean {

    /**
     * Each field stays null until its setter runs; NewDeviceNamePage fills all five when it
     * creates a bean.
     */
    private String _name;
    private String _ipaddr;
    private String _serialNo;
    private String _subnetMask;
    private String _gatewayAddr;
    
    public void setName(String name)
    {
        _name = name;
    }
    
    public void setIpaddr(String ipaddr)
    {
        _ipaddr = ipaddr;
    }
    
    public void setSubnetMask(String subnetMask)
    {
        _subnetMask = subnetMask;
    }
    
    public void setGatewayAddr(String gatewayAddr)
    {
        _gatewayAddr =gatewayAddr; 
    }
    
    public void setSerialNo(String serialNo)
    {
        _serialNo = serialNo;
    }
    
    public String getName()
    {
        return _name;
    }
    
    public String getIpaddr()
    {
        return _ipaddr;
    }
    
    public String getSerialNo()
    {
        return _serialNo;
    }
    
    public String getSubnetMask()
    {
        return _subnetMask;
    }
    
    public String getGatewayAddr()
    {
        return _gatewayAddr;
    }
}
