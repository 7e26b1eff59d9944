/*
 * A named complex type that holds a repeating list of EntityInfo entries and an fsst attribute;
 * GNSConfig uses it for its GlobalNameservice element. Each EntityInfo, a static nested class with
 * an anonymous type, pairs a NamespaceRef with an LNSConfigID and an LNSAddress, plus its own
 * fsst. JAXB fills the list field directly on unmarshal. Java code builds entries with the
 * EntityInfo setters and adds them through getEntityInfo. Because EntityInfo is static, entries
 * can be created without an enclosing GlobalNS.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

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
 * <p>
 * Java class for GlobalNS complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalNS", propOrder = { "entityInfo" })
public class GlobalNS {

    // Required, but the list may still be empty at runtime. An empty list marshals to no
    // EntityInfo elements at all, which breaks schema cardinality.
    @XmlElement(name = "EntityInfo", required = true)
    protected List<EntityInfo> entityInfo;
    // This fsst belongs to the GlobalNS element and is separate from the fsst on each EntityInfo.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the entityInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the entityInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEntityInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link EntityInfo }
     * 
     * 
     */
    public List<EntityInfo> getEntityInfo() {
        // The list is created lazily, so it is never null to callers. The field itself stays null
        // until the first get, and JAXB fills it through field access.
        if (entityInfo == null) {
            // The branch runs whenever the field is still null, for example on a new object or
            // after unmarshalling input with no EntityInfo elements.
            entityInfo = new ArrayList<EntityInfo>();
        }
        // This returns the live list, and changes to it are written out on marshal. There is no
        // setter, so replace the contents with clear and addAll.
        return this.entityInfo;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        // Returned as read. No check is made here.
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
        // Stores the string as given. null leaves the attribute out on marshal.
        this.fsst = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "namespaceRef", "lnsConfigID", "lnsAddress" })
    public static class EntityInfo {

        // propOrder refers to the three children by the Java field names namespaceRef, lnsConfigID
        // and lnsAddress, not by their element names.
        @XmlElement(name = "NamespaceRef", required = true)
        protected StringDC namespaceRef;
        // Field lnsConfigID maps to element LNSConfigID. The accessor names getLNSConfigID and
        // setLNSConfigID play no part in binding under field access.
        @XmlElement(name = "LNSConfigID", required = true)
        protected SSPTSSPIDDC lnsConfigID;
        // Uses SSPIDTypeDC, the same type as the tSSPID element of
        // TSSPPRODUCTIONCONSUMPTIONRMBASIC.
        @XmlElement(name = "LNSAddress", required = true)
        protected SSPIDTypeDC lnsAddress;
        // Declared as anySimpleType, unlike the other fsst attributes. In this class the value is
        // still carried as a plain String.
        @XmlAttribute(name = "fsst", required = true)
        @XmlSchemaType(name = "anySimpleType")
        protected String fsst;

        /**
         * Gets the value of the namespaceRef property.
         * 
         * @return possible object is {@link StringDC }
         * 
         */
        public StringDC getNamespaceRef() {
            // May be null when the source XML omits the element, because required is not checked
            // on unmarshal.
            return namespaceRef;
        }

        /**
         * Sets the value of the namespaceRef property.
         * 
         * @param value
         *            allowed object is {@link StringDC }
         * 
         */
        public void setNamespaceRef(StringDC value) {
            // Stores the reference. null here means NamespaceRef is left out on marshal.
            this.namespaceRef = value;
        }

        /**
         * Gets the value of the lnsConfigID property.
         * 
         * @return possible object is {@link SSPTSSPIDDC }
         * 
         */
        public SSPTSSPIDDC getLNSConfigID() {
            // Null when LNSConfigID was missing from the input.
            return lnsConfigID;
        }

        /**
         * Sets the value of the lnsConfigID property.
         * 
         * @param value
         *            allowed object is {@link SSPTSSPIDDC }
         * 
         */
        public void setLNSConfigID(SSPTSSPIDDC value) {
            // Stores the reference without copying, so later edits to the SSPTSSPIDDC object reach
            // the output.
            this.lnsConfigID = value;
        }

        /**
         * Gets the value of the lnsAddress property.
         * 
         * @return possible object is {@link SSPIDTypeDC }
         * 
         */
        public SSPIDTypeDC getLNSAddress() {
            // Null when LNSAddress was missing from the input, because required is not checked on
            // unmarshal.
            return lnsAddress;
        }

        /**
         * Sets the value of the lnsAddress property.
         * 
         * @param value
         *            allowed object is {@link SSPIDTypeDC }
         * 
         */
        public void setLNSAddress(SSPIDTypeDC value) {
            // Stores the reference as given. null drops the LNSAddress element.
            this.lnsAddress = value;
        }

        /**
         * Gets the value of the fsst property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getFsst() {
            // Reads only this entry's attribute, not the fsst of the enclosing GlobalNS.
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
            // Stores the string unchanged. null leaves the attribute off this entry on marshal.
            this.fsst = value;
        }

    }

}
