/*
 * Root element LnsConfiguration, with a single required rootNode element. Every LnsNodeType tree
 * is reached from that node.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.lns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rootNode"
})
@XmlRootElement(name = "LnsConfiguration")
public class LnsConfiguration {

    @XmlElement(required = true)
    protected LnsNodeType rootNode;

    // Null until it is set or unmarshalled; the required flag is not checked here.
    public LnsNodeType getRootNode() {
        return rootNode;
    }

    public void setRootNode(LnsNodeType value) {
        this.rootNode = value;
    }

}
