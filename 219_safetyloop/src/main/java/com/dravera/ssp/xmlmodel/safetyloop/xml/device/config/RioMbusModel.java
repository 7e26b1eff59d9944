/*
 * Document model whose ConfigDetails is created on the first getDetails call and then returned
 * again unchanged.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.config;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

public class RioMbusModel extends DocumentModel {

    private ConfigDetails details;

    public ConfigDetails getDetails() {
        if (details == null) {
            details = new ConfigDetails();
        }
        return details;
    }
}
