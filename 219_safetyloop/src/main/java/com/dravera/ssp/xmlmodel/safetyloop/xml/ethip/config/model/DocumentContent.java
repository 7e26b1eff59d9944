/*
 * Holds the list of EtherNet/IP configurations of a document, creating the empty list on first
 * access so callers never get null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

import java.util.LinkedList;

public class DocumentContent
{
    private LinkedList<EthipConfiguration> configurations;

    public LinkedList<EthipConfiguration> getConfigurations()
    {
        if (configurations == null)
        {
            configurations = new LinkedList<EthipConfiguration>();
        }
        return configurations;
    }
}
