package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "documentTranslationList",
    "dataFlow",
    "dataFlowMapping",
    "cycleTimeList",
    "vWenable",
    "vwDocLink",
    "entitydatablocks"
})
@XmlRootElement(name = "RioGenericConfiguration")
public class RioGenericConfiguration {

    // The class has an empty type name with an XmlRootElement, so it can be marshalled directly as
    // the RioGenericConfiguration root element without a factory wrapper.
    @XmlElement(name = "DocumentTranslationList", required = true)
    protected DocumentTranslationList documentTranslationList;
    @XmlElement(name = "DataFlow", required = true)
    protected SSPDataflowBlockDC dataFlow;
    @XmlElement(name = "DataFlowMapping", required = true)
    protected DataFlowMapping dataFlowMapping;
    @XmlElement(name = "CycleTimeList", required = true)
    protected CycleTimeList cycleTimeList;
    // The field name vWenable keeps its odd casing because propOrder refers to fields by this
    // exact name; renaming one without the other breaks JAXB context creation.
    @XmlElement(name = "VWenable", required = true)
    protected INT32UST vWenable;
    // vwDocLink is named in propOrder as written, so a rename must update that list too.
    @XmlElement(name = "VWDocLink", required = true)
    protected SSPDocRefDC vwDocLink;
    // Lowercase field name mapped to the upper-case ENTITYDATABLOCKS element; the accessors keep
    // the upper-case form.
    @XmlElement(name = "ENTITYDATABLOCKS", required = true)
    protected SSPDocRefContentDC entitydatablocks;
    // Required attribute without a default; a null value is omitted on marshal.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the documentTranslationList property.
     * 
     * @return
     *     possible object is
     *     {@link RioGenericConfiguration.DocumentTranslationList }
     *     
     */
    public DocumentTranslationList getDocumentTranslationList() {
        return documentTranslationList;
    }

    /**
     * Sets the value of the documentTranslationList property.
     * 
     * @param value
     *     allowed object is
     *     {@link RioGenericConfiguration.DocumentTranslationList }
     *     
     */
    public void setDocumentTranslationList(DocumentTranslationList value) {
        this.documentTranslationList = value;
    }

    /**
     * Gets the value of the dataFlow property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDataflowBlockDC }
     *     
     */
    public SSPDataflowBlockDC getDataFlow() {
        return dataFlow;
    }

    /**
     * Sets the value of the dataFlow property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDataflowBlockDC }
     *     
     */
    public void setDataFlow(SSPDataflowBlockDC value) {
        this.dataFlow = value;
    }

    /**
     * Gets the value of the dataFlowMapping property.
     * 
     * @return
     *     possible object is
     *     {@link DataFlowMapping }
     *     
     */
    public DataFlowMapping getDataFlowMapping() {
        return dataFlowMapping;
    }

    /**
     * Sets the value of the dataFlowMapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataFlowMapping }
     *     
     */
    public void setDataFlowMapping(DataFlowMapping value) {
        this.dataFlowMapping = value;
    }

    /**
     * Gets the value of the cycleTimeList property.
     * 
     * @return
     *     possible object is
     *     {@link CycleTimeList }
     *     
     */
    public CycleTimeList getCycleTimeList() {
        return cycleTimeList;
    }

    /**
     * Sets the value of the cycleTimeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link CycleTimeList }
     *     
     */
    public void setCycleTimeList(CycleTimeList value) {
        this.cycleTimeList = value;
    }

    /**
     * Gets the value of the vWenable property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getVWenable() {
        return vWenable;
    }

    /**
     * Sets the value of the vWenable property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setVWenable(INT32UST value) {
        this.vWenable = value;
    }

    /**
     * Gets the value of the vwDocLink property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getVWDocLink() {
        return vwDocLink;
    }

    /**
     * Sets the value of the vwDocLink property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setVWDocLink(SSPDocRefDC value) {
        this.vwDocLink = value;
    }

    /**
     * Gets the value of the entitydatablocks property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefContentDC }
     *     
     */
    public SSPDocRefContentDC getENTITYDATABLOCKS() {
        return entitydatablocks;
    }

    /**
     * Sets the value of the entitydatablocks property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefContentDC }
     *     
     */
    public void setENTITYDATABLOCKS(SSPDocRefContentDC value) {
        this.entitydatablocks = value;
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
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "documentTranslation"
    })
    public static class DocumentTranslationList {

        // Optional repeated element; zero entries is allowed and yields an empty
        // DocumentTranslationList element carrying only its fsst attribute.
        @XmlElement(name = "DocumentTranslation")
        protected List<DocumentTranslationEntry> documentTranslation;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the documentTranslation property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the documentTranslation property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDocumentTranslation().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DocumentTranslationEntry }
         * 
         * 
         */
        public List<DocumentTranslationEntry> getDocumentTranslation() {
            // Created on first access so callers can always add to the list directly; an
            // unmarshalled list with no entries behaves the same way.
            if (documentTranslation == null) {
                documentTranslation = new ArrayList<DocumentTranslationEntry>();
            }
            return this.documentTranslation;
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
