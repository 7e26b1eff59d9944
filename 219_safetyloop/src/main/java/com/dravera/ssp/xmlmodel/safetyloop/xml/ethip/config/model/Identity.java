/*
 * Plain holder for a device identity: vendor id, product code, revision, device type and product
 * name. The int fields start at 0 and the name at null until set. Nothing checks their ranges. Of
 * these fields, the reader sets only the product name from the XML.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

public class Identity
{
    private int vendorId;
    private int productCode;
    private int revision;
    private int deviceType;
    private String productName;

    public int getVendorId()
    {
        return vendorId;
    }

    public void setVendorId(int vendorId)
    {
        this.vendorId = vendorId;
    }

    public int getProductCode()
    {
        return productCode;
    }

    public void setProductCode(int productCode)
    {
        this.productCode = productCode;
    }

    public int getRevision()
    {
        return revision;
    }

    public void setRevision(int revision)
    {
        this.revision = revision;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }
}
