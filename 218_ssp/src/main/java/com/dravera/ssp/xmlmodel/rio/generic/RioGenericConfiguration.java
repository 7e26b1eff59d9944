/*
 * Models the RioGenericConfiguration root element, which holds a document translation list, a
 * dataflow block, a dataflow mapping, a cycle time list, a VWenable value and a VWDocLink document
 * reference, in that order, plus a required fsst attribute. The nested DocumentTranslationList
 * class collects DocumentTranslationEntry items. JAXB fills and reads every field directly, and
 * the getters and setters pass values through without copying or checking them. Only the nested
 * list creates anything by itself.
 */
package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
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
 * An empty type name together with XmlRootElement makes this an anonymous type bound to the
 * element name. It can be marshalled and unmarshalled on its own without a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
        {
                "documentTranslationList",
                "dataFlow",
                "dataFlowMapping",
                "cycleTimeList",
                "vWenable",
                "vwDocLink"
        })
@XmlRootElement(name = "RioGenericConfiguration")
public class RioGenericConfiguration
{
    @XmlElement(name = "DocumentTranslationList", required = true)
    protected DocumentTranslationList documentTranslationList;

    @XmlElement(name = "DataFlow", required = true)
    protected SSPDataflowBlockDC dataFlow;

    @XmlElement(name = "DataFlowMapping", required = true)
    protected DataFlowMapping dataFlowMapping;

    @XmlElement(name = "CycleTimeList", required = true)
    protected CycleTimeList cycleTimeList;

    // The field name vWenable differs in case from the getter name getVWenable. The propOrder list
    // above names this field and vwDocLink exactly as declared, so both must change together.
    @XmlElement(name = "VWenable", required = true)
    protected INT32UST vWenable;

    @XmlElement(name = "VWDocLink", required = true)
    protected SSPDocRefDC vwDocLink;

    // The same required fsst attribute also appears on the nested translation list and on the
    // other list classes in this package, and each holds its own value.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public DocumentTranslationList getDocumentTranslationList()
    {
        return this.documentTranslationList;
    }

    public void setDocumentTranslationList(DocumentTranslationList value)
    {
        this.documentTranslationList = value;
    }

    public SSPDataflowBlockDC getDataFlow()
    {
        return this.dataFlow;
    }

    public void setDataFlow(SSPDataflowBlockDC value)
    {
        this.dataFlow = value;
    }

    public DataFlowMapping getDataFlowMapping()
    {
        return this.dataFlowMapping;
    }

    public void setDataFlowMapping(DataFlowMapping value)
    {
        this.dataFlowMapping = value;
    }

    public CycleTimeList getCycleTimeList()
    {
        return this.cycleTimeList;
    }

    public void setCycleTimeList(CycleTimeList value)
    {
        this.cycleTimeList = value;
    }

    public INT32UST getVWenable()
    {
        return this.vWenable;
    }

    public void setVWenable(INT32UST value)
    {
        this.vWenable = value;
    }

    public SSPDocRefDC getVWDocLink()
    {
        return this.vwDocLink;
    }

    public void setVWDocLink(SSPDocRefDC value)
    {
        this.vwDocLink = value;
    }

    public String getFsst()
    {
        return this.fsst;
    }

    public void setFsst(String value)
    {
        this.fsst = value;
    }

    // Nested static class with an anonymous XML type. It is reachable only through the
    // DocumentTranslationList element of the configuration, and ObjectFactory creates it under a
    // method name made from both class names.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder =
            {
                    "documentTranslation"
            })
    public static class DocumentTranslationList
    {
        @XmlElement(name = "DocumentTranslation")
        protected List<DocumentTranslationEntry> documentTranslation;

        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public List<DocumentTranslationEntry> getDocumentTranslation()
        {
            // Creating the list on first call means a configuration read with no
            // DocumentTranslation elements still returns an empty list. Entries are added through
            // this live list, since there is no setter.
            if (this.documentTranslation == null)
            {
                this.documentTranslation = new ArrayList<>();
            }
            return this.documentTranslation;
        }

        public String getFsst()
        {
            return this.fsst;
        }

        public void setFsst(String value)
        {
            this.fsst = value;
        }

    }

}
