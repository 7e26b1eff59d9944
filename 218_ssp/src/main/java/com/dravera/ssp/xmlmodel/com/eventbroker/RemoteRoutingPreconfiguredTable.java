package com.dravera.ssp.xmlmodel.com.eventbroker;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RemoteRoutingPreconfiguredTable complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteRoutingPreconfiguredTable", propOrder = {
    "remoteRoutingPreconfiguredTableRow"
})
public class RemoteRoutingPreconfiguredTable {

    // The element name is capitalised in XML while the field is not, so the explicit name must
    // stay or the mapping breaks.
    @XmlElement(name = "RemoteRoutingPreconfiguredTableRow")
    protected List<RemoteRoutingPreconfiguredTableRow> remoteRoutingPreconfiguredTableRow;
    // Required attribute, but setFsst accepts null and nothing here enforces the requirement.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the remoteRoutingPreconfiguredTableRow property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the remoteRoutingPreconfiguredTableRow property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRemoteRoutingPreconfiguredTableRow().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RemoteRoutingPreconfiguredTableRow }
     *
     *
     */
    public List<RemoteRoutingPreconfiguredTableRow> getRemoteRoutingPreconfiguredTableRow() {
        // Lazy creation keeps the getter null-free; with no rows the list is empty and no row
        // elements are written.
        if (remoteRoutingPreconfiguredTableRow == null) {
            remoteRoutingPreconfiguredTableRow = new ArrayList<RemoteRoutingPreconfiguredTableRow>();
        }
        return this.remoteRoutingPreconfiguredTableRow;
    }

    /**
     * Recupera il valore della proprieta fsst.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Imposta il valore della proprieta fsst.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
