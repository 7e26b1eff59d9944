/*
 * JSON keys for the network and identity fields of indirect naming data requests, plus the keys
 * read from replies.
 */
package com.dravera.pas.platform.online.indirectNamingData;

/**
 * Message parameter names for the indirect naming data requests.
 */
public interface IndirectNamingDataMessages {

    String PARAM_DESTINATION_FOLDER_ROOT = "para_RootFolder";
    String PARAM_DEVICE_NAME = "para_DeviceName";
    String PARAM_DEVICE_IP = "para_DeviceIP";
    String PARAM_DEVICE_Netmask =  "para_DeviceNetMask";
    String PARAM_DEVICE_Gateway = "para_DeviceGateway";
    String PARAM_DEVICE_DHCP = "para_DeviceDHCP";
    String PARAM_DEVICE_DNS1 = "para_DeviceDNS1";
    String PARAM_DEVICE_DNS2 = "para_DeviceDNS2";
    String PARAM_DEVICE_Ordernumber =  "para_Ordernumber";
    String PARAM_DEVICE_Producttype =  "para_ProductType";


    /**
     * Reply status keys, the same strings the put document and download replies use.
     */
    String RESULT_PARAM_STATUS = "para_Status";
    String RESULT_PARAM_DETAILED_STATUS = "para_DetailedStatus";

}
