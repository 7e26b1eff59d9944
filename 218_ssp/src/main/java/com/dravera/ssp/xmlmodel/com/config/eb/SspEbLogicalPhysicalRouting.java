/*
 * Binds the SspEbLogicalPhysicalRouting XML element, which holds a required fsst attribute and any
 * number of receiver groups. Each group pairs one logical system entity ID with a list of physical
 * system entity IDs and carries its own fsst attribute. JAXB reads and fills the fields directly.
 * The list fields have only getters, which create the list on first access, so callers add entries
 * through the returned list.
 */
package com.dravera.ssp.xmlmodel.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "sspEbReceiverGroup"
})
@XmlRootElement(name = "SspEbLogicalPhysicalRouting")
public class SspEbLogicalPhysicalRouting {

    // Stays null after unmarshalling a document with no receiver groups, until the getter is first
    // called.
    @XmlElement(name = "SspEbReceiverGroup")
    protected List<SspEbReceiverGroup> sspEbReceiverGroup;
    // The required flag is not checked by the setter, so null can still be stored here.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the live list rather than a copy, so adding to it changes this object; the list has
    // no setter.
    public List<SspEbReceiverGroup> getSspEbReceiverGroup() {
        if (sspEbReceiverGroup == null) {
            sspEbReceiverGroup = new ArrayList<SspEbReceiverGroup>();
        }
        return this.sspEbReceiverGroup;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "tLogicalSystemEntityId",
            "tPhysicalSystemEntityId"
    })
    public static class SspEbReceiverGroup {

        @XmlElement(required = true)
        protected SSPIDTypeDC tLogicalSystemEntityId;
        // Marked as required, yet the field can still be null until getTPhysicalSystemEntityId
        // runs, just like the outer list.
        @XmlElement(required = true)
        protected List<SSPIDTypeDC> tPhysicalSystemEntityId;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public SSPIDTypeDC getTLogicalSystemEntityId() {
            return tLogicalSystemEntityId;
        }

        public void setTLogicalSystemEntityId(SSPIDTypeDC value) {
            this.tLogicalSystemEntityId = value;
        }

        public List<SSPIDTypeDC> getTPhysicalSystemEntityId() {
            if (tPhysicalSystemEntityId == null) {
                tPhysicalSystemEntityId = new ArrayList<SSPIDTypeDC>();
            }
            return this.tPhysicalSystemEntityId;
        }

        public String getFsst() {
            return fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

    }
}
