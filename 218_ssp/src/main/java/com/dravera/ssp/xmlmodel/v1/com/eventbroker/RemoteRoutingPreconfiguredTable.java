package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The table wraps zero or more rows. The fsst attribute is required, but JAXB leaves it null
 * unless it is set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteRoutingPreconfiguredTable", propOrder = {
    "remoteRoutingPreconfiguredTableRow"
})
public class RemoteRoutingPreconfiguredTable {

    // This element is not marked required, so a table with no rows is valid. Row order in the list
    // is the order they are marshalled in.
    @XmlElement(name = "RemoteRoutingPreconfiguredTableRow")
    protected List<RemoteRoutingPreconfiguredTableRow> remoteRoutingPreconfiguredTableRow;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the remoteRoutingPreconfiguredTableRow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the remoteRoutingPreconfiguredTableRow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRemoteRoutingPreconfiguredTableRow().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RemoteRoutingPreconfiguredTableRow }
     * 
     * 
     */
    public List<RemoteRoutingPreconfiguredTableRow> getRemoteRoutingPreconfiguredTableRow() {
        // The list is created lazily on first access, so a document without rows still yields an
        // empty, modifiable list rather than null.
        if (remoteRoutingPreconfiguredTableRow == null) {
            remoteRoutingPreconfiguredTableRow = new ArrayList<RemoteRoutingPreconfiguredTableRow>();
        }
        return this.remoteRoutingPreconfiguredTableRow;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
