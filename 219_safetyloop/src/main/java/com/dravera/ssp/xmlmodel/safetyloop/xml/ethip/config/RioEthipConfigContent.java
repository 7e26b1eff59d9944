/*
 * A DocumentModel subclass holding one EthipConfiguration, created empty on the first
 * getEthipConfiguration call and returned unchanged afterwards, so callers fill it in place.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

public class RioEthipConfigContent extends DocumentModel {
    
    private EthipConfiguration ethipConfiguration;

    public EthipConfiguration getEthipConfiguration() {
        if(this.ethipConfiguration == null) {
            this.ethipConfiguration = new EthipConfiguration();
        }
        return ethipConfiguration;
    }

}
