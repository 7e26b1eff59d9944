package com.dravera.ssp.xmlmodel.v1.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sspEbReceiverGroup" })
@XmlRootElement(name = "SspEbLogicalPhysicalRouting")
public class SspEbLogicalPhysicalRouting {

    // No required flag is set here, so a routing with no receiver groups is valid and marshals
    // with no SspEbReceiverGroup elements.
    @XmlElement(name = "SspEbReceiverGroup")
    protected List<SspEbLogicalPhysicalRouting.SspEbReceiverGroup> sspEbReceiverGroup;
    // Marked required for schema generation. The setter does not check it, so a null fsst is
    // simply left out when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sspEbReceiverGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the sspEbReceiverGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSspEbReceiverGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SspEbLogicalPhysicalRouting.SspEbReceiverGroup }
     * 
     * 
     */
    public List<SspEbLogicalPhysicalRouting.SspEbReceiverGroup> getSspEbReceiverGroup() {
        // Created lazily so an unmarshalled document without receiver groups reads back as an
        // empty list, never null. The same list object is returned every time, so callers edit it
        // in place.
        if (sspEbReceiverGroup == null) {
            sspEbReceiverGroup = new ArrayList<SspEbLogicalPhysicalRouting.SspEbReceiverGroup>();
        }
        return this.sspEbReceiverGroup;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "tLogicalSystemEntityId", "tPhysicalSystemEntityId" })
    public static class SspEbReceiverGroup {

        // Required in the schema, but the field can still be null until setTLogicalSystemEntityId
        // is called. Nothing here enforces it.
        @XmlElement(required = true)
        protected SSPIDTypeDC tLogicalSystemEntityId;
        // Each group maps one logical id to any number of physical ids. Required means at least
        // one element is expected, but an empty list is not rejected here.
        @XmlElement(required = true)
        protected List<SSPIDTypeDC> tPhysicalSystemEntityId;
        // This fsst is the group's own attribute, separate from the one on the enclosing routing
        // element. Each must be set on its own.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the tLogicalSystemEntityId property.
         * 
         * @return possible object is {@link SSPIDTypeDC }
         * 
         */
        public SSPIDTypeDC getTLogicalSystemEntityId() {
            return tLogicalSystemEntityId;
        }

        /**
         * Sets the value of the tLogicalSystemEntityId property.
         * 
         * @param value
         *            allowed object is {@link SSPIDTypeDC }
         * 
         */
        public void setTLogicalSystemEntityId(SSPIDTypeDC value) {
            this.tLogicalSystemEntityId = value;
        }

        /**
         * Gets the value of the tPhysicalSystemEntityId property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the tPhysicalSystemEntityId property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getTPhysicalSystemEntityId().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link SSPIDTypeDC }
         * 
         * 
         */
        public List<SSPIDTypeDC> getTPhysicalSystemEntityId() {
            // Same lazy creation as the receiver-group list: the result is never null and changes
            // made to it are part of this object.
            if (tPhysicalSystemEntityId == null) {
                tPhysicalSystemEntityId = new ArrayList<SSPIDTypeDC>();
            }
            return this.tPhysicalSystemEntityId;
        }

        /**
         * Gets the value of the fsst property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getFsst() {
            return fsst;
        }

        /**
         * Sets the value of the fsst property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
