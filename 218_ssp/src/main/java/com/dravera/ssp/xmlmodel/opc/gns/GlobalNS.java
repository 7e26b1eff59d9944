package com.dravera.ssp.xmlmodel.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Uses field access, so the lazily created list below is filled directly by the unmarshaller, not
 * through the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalNS", propOrder = {
    "entityInfo"
})
public class GlobalNS {

    // The element is required, but an empty or null list is still possible in memory. An empty
    // list gives no EntityInfo elements in the output.
    @XmlElement(name = "EntityInfo", required = true)
    protected List<GlobalNS.EntityInfo> entityInfo;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the entityInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entityInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GlobalNS.EntityInfo }
     * 
     * 
     */
    public List<GlobalNS.EntityInfo> getEntityInfo() {
        // The list is created on first access, so callers never get null. Reading an absent list
        // therefore turns it into an empty one, which is still marshalled as no elements.
        if (entityInfo == null) {
            entityInfo = new ArrayList<GlobalNS.EntityInfo>();
        }
        // Returns the live list, not a copy. Adding or removing items changes this object
        // directly.
        return this.entityInfo;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "namespaceRef",
        "lnsConfigID",
        "lnsAddress"
    })
    public static class EntityInfo {

        // The three child elements are written in propOrder order: NamespaceRef, LNSConfigID,
        // LNSAddress.
        @XmlElement(name = "NamespaceRef", required = true)
        protected StringDC namespaceRef;
        @XmlElement(name = "LNSConfigID", required = true)
        protected SSPTSSPIDDC lnsConfigID;
        @XmlElement(name = "LNSAddress", required = true)
        protected SSPIDTypeDC lnsAddress;
        // Unlike the other fsst attributes, this one is declared as anySimpleType, and it is still
        // stored as a plain String.
        @XmlAttribute(name = "fsst", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String fsst;

        /**
         * Ruft den Wert der namespaceRef-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link StringDC }
         *     
         */
        public StringDC getNamespaceRef() {
            return namespaceRef;
        }

        /**
         * Legt den Wert der namespaceRef-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link StringDC }
         *     
         */
        public void setNamespaceRef(StringDC value) {
            this.namespaceRef = value;
        }

        /**
         * Ruft den Wert der lnsConfigID-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public SSPTSSPIDDC getLNSConfigID() {
            return lnsConfigID;
        }

        /**
         * Legt den Wert der lnsConfigID-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPTSSPIDDC }
         *     
         */
        public void setLNSConfigID(SSPTSSPIDDC value) {
            this.lnsConfigID = value;
        }

        /**
         * Ruft den Wert der lnsAddress-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public SSPIDTypeDC getLNSAddress() {
            return lnsAddress;
        }

        /**
         * Legt den Wert der lnsAddress-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link SSPIDTypeDC }
         *     
         */
        public void setLNSAddress(SSPIDTypeDC value) {
            this.lnsAddress = value;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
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
         * Legt den Wert der fsst-Eigenschaft fest.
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

}
