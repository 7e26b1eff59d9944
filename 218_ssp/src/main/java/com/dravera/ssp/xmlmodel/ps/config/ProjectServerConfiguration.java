package com.dravera.ssp.xmlmodel.ps.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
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
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/>
 *         &lt;element name="RemoteProjectServerId" type="{}SSPIDTypeDC" minOccurs="0"/>
 *         &lt;element name="DocumentList">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="DocumentDescription" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="DocumentId" type="{}SSPDocRefDC"/>
 *                           &lt;/sequence>
 *                           &lt;attribute name="StorageType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                           &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "projectServerId", "remoteProjectServerId", "documentList" })
@XmlRootElement(name = "ProjectServerConfiguration")
public class ProjectServerConfiguration {

    // Field access means JAXB reads and writes these fields directly, not through the setters.
    // Checks added to a setter are skipped on unmarshal.
    @XmlElement(name = "ProjectServerId", required = true)
    protected SSPIDTypeDC projectServerId;
    // This is the only optional child. A null value is left out of the output, while an empty
    // SSPIDTypeDC is written as an element.
    @XmlElement(name = "RemoteProjectServerId")
    protected SSPIDTypeDC remoteProjectServerId;
    // The required flag only shapes schema generation. Unmarshalling without schema validation can
    // still leave this field null, so callers must check it.
    @XmlElement(name = "DocumentList", required = true)
    protected ProjectServerConfiguration.DocumentList documentList;
    // This must be set before marshalling. A null attribute is silently omitted, which breaks the
    // required fsst rule for readers that validate.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the projectServerId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getProjectServerId() {
        // Returns the live object, not a copy. Changes made through it show up in the next
        // marshal.
        return projectServerId;
    }

    /**
     * Sets the value of the projectServerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setProjectServerId(SSPIDTypeDC value) {
        this.projectServerId = value;
    }

    /**
     * Gets the value of the remoteProjectServerId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getRemoteProjectServerId() {
        return remoteProjectServerId;
    }

    /**
     * Sets the value of the remoteProjectServerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setRemoteProjectServerId(SSPIDTypeDC value) {
        this.remoteProjectServerId = value;
    }

    /**
     * Gets the value of the documentList property.
     * 
     * @return
     *     possible object is
     *     {@link ProjectServerConfiguration.DocumentList }
     *     
     */
    public ProjectServerConfiguration.DocumentList getDocumentList() {
        // This may be null after reading unvalidated input that lacked DocumentList.
        return documentList;
    }

    /**
     * Sets the value of the documentList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProjectServerConfiguration.DocumentList }
     *     
     */
    public void setDocumentList(ProjectServerConfiguration.DocumentList value) {
        this.documentList = value;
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


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="DocumentDescription" maxOccurs="unbounded">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="DocumentId" type="{}SSPDocRefDC"/>
     *                 &lt;/sequence>
     *                 &lt;attribute name="StorageType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "documentDescription" })
    public static class DocumentList {

        // The schema requires at least one DocumentDescription. An empty list marshals to a
        // DocumentList with no children, which a validating reader rejects.
        @XmlElement(name = "DocumentDescription", required = true)
        protected List<ProjectServerConfiguration.DocumentList.DocumentDescription> documentDescription;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the documentDescription property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the documentDescription property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDocumentDescription().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ProjectServerConfiguration.DocumentList.DocumentDescription }
         * 
         * 
         */
        public List<ProjectServerConfiguration.DocumentList.DocumentDescription> getDocumentDescription() {
            // Lazy creation means this getter never returns null. It also makes "absent" and
            // "empty" the same to callers, and both produce the same output.
            if (documentDescription == null) {
                documentDescription = new ArrayList<ProjectServerConfiguration.DocumentList.DocumentDescription>();
            }
            // This is the live backing list, and it is the only way to change the entries because
            // there is no setter. The order of entries is the order they are written.
            return this.documentDescription;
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


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="DocumentId" type="{}SSPDocRefDC"/>
         *       &lt;/sequence>
         *       &lt;attribute name="StorageType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "documentId" })
        public static class DocumentDescription {

            // The required flag is not enforced on reading, so this may be null unless the
            // document was validated.
            @XmlElement(name = "DocumentId", required = true)
            protected SSPDocRefDC documentId;
            // StorageType is free text with no enumeration in the schema. Any value passes binding
            // unchecked.
            @XmlAttribute(name = "StorageType", required = true)
            protected String storageType;
            // Each nesting level carries its own fsst attribute. Setting it on the parent does not
            // fill it here.
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Gets the value of the documentId property.
             * 
             * @return
             *     possible object is
             *     {@link SSPDocRefDC }
             *     
             */
            public SSPDocRefDC getDocumentId() {
                return documentId;
            }

            /**
             * Sets the value of the documentId property.
             * 
             * @param value
             *     allowed object is
             *     {@link SSPDocRefDC }
             *     
             */
            public void setDocumentId(SSPDocRefDC value) {
                this.documentId = value;
            }

            /**
             * Gets the value of the storageType property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getStorageType() {
                return storageType;
            }

            /**
             * Sets the value of the storageType property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setStorageType(String value) {
                this.storageType = value;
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

    }

}
