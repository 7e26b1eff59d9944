/*
 * Immutable record pairing an order number with a firmware version number and a product type
 * label. The validator compares the first two with a device's order number and release cycle, and
 * the label with a product type.
 */
package com.dravera.pas.device.logic.utils;

public class InvalidDeviceVersion
{

    private final String _orderNo;

    private final int _firmwareVersion;

    private final String _productType;

    public InvalidDeviceVersion(String orderNo, int firmwareVersion,
        String productType)
    {
        _orderNo = orderNo;
        _firmwareVersion = firmwareVersion;
        _productType = productType;
    }

    public String getOrderNo()
    {
        return _orderNo;
    }

    public int getFirmwareVersion()
    {
        return _firmwareVersion;
    }

    public String getProductType()
    {
        return _productType;
    }
}
