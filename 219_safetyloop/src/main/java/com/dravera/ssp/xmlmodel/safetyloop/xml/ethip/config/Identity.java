/*
 * Holds three long identification numbers with plain accessors, plus a ProductDetails that
 * getProductDetails creates on its first call, so callers never get null and each Identity keeps
 * one ProductDetails.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config;

public class Identity {

    private long vendorId;
    private long deviceType;
    private long productCode;
    private ProductDetails productDetails;

    public Identity() {
        
    }
    
    public long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(long deviceType) {
        this.deviceType = deviceType;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public long getProductCode() {
        return productCode;
    }

    public void setProductCode(long productCode) {
        this.productCode = productCode;
    }

    public ProductDetails getProductDetails() {
        // No setter exists for productDetails, so this lazy creation is the only way it gets a
        // value.
        if(productDetails == null) {
            productDetails = new ProductDetails();
        }
        return productDetails;
    }
}
