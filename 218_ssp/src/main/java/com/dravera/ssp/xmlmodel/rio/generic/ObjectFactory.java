/*
 * Acts as the JAXB registry for this model package, handing out new, empty instances of every
 * mapped class through one no-argument factory method per type. It covers the local configuration
 * classes and the core basictypes and basicdoctypes classes alike. Apart from a single constant
 * element name it keeps no state, so the methods can be called in any order and from any number of
 * callers. A caller owns each returned object and fills it through its setters. The one method
 * that takes an argument, createDocument, wraps a document so that it can be written out as a
 * top-level element named Document.
 */
package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB looks for XmlElementDecl methods only inside a class marked with this annotation, so
 * removing it would lose the Document element declaration.
 */
@XmlRegistry
public class ObjectFactory
{
    /**
     * Has an empty namespace URI and the local part "Document". It must stay equal to the
     * namespace and name given in the XmlElementDecl on createDocument, or the element built there
     * would not match the declared one.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB instantiates the registry reflectively, so this public no-argument constructor has to
     * stay.
     */
    public ObjectFactory()
    {
    }

    /**
     * RioGenericConfiguration is the one class here carrying XmlRootElement, so the object
     * returned here can be marshalled directly without a JAXBElement wrapper.
     */
    public RioGenericConfiguration createRioGenericConfiguration()
    {
        return new RioGenericConfiguration();
    }


    public SSPProductionDC createSSPProductionDC()
    {
        return new SSPProductionDC();
    }


    /**
     * Nested static classes get their own factory methods, named after the outer and inner class
     * names joined together, for example SSPProductionDC plus ListOfElements.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements()
    {
        return new SSPProductionDC.ListOfElements();
    }


    public SSPConsumptionDC createSSPConsumptionDC()
    {
        return new SSPConsumptionDC();
    }


    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements()
    {
        return new SSPConsumptionDC.ListOfElements();
    }


    /**
     * Each call builds a separate object with no caching or sharing, so two calls never return the
     * same instance.
     */
    public BitMappingEntry createBitMappingEntry()
    {
        return new BitMappingEntry();
    }


    public SSPDocRefContentDC createSSPDocRefContentDC()
    {
        return new SSPDocRefContentDC();
    }


    /**
     * Outer and nested class names are concatenated in the same way here, giving
     * SSPDocRefContentDC followed by SSPCHID.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID()
    {
        return new SSPDocRefContentDC.SSPCHID();
    }


    public SSPDocRefDC createSSPDocRefDC()
    {
        return new SSPDocRefDC();
    }


    public SSPDocumentType createSSPDocumentType()
    {
        return new SSPDocumentType();
    }


    public RioGenericConfiguration.DocumentTranslationList createRioGenericConfigurationDocumentTranslationList()
    {
        return new RioGenericConfiguration.DocumentTranslationList();
    }


    public SSPDataflowBlockDC createSSPDataflowBlockDC()
    {
        return new SSPDataflowBlockDC();
    }


    public DataFlowMapping createDataFlowMapping()
    {
        return new DataFlowMapping();
    }


    public CycleTimeList createCycleTimeList()
    {
        return new CycleTimeList();
    }


    /**
     * The numeric wrappers come in families that differ in size, signedness and suffix. Each has
     * its own method, and their order in the class follows no pattern, so look them up by name.
     */
    public INT32UST createINT32UST()
    {
        return new INT32UST();
    }


    public INT8UDC createINT8UDC()
    {
        return new INT8UDC();
    }


    public SSPElementDC createSSPElementDC()
    {
        return new SSPElementDC();
    }


    public INT16SFS createINT16SFS()
    {
        return new INT16SFS();
    }


    public TBOOLST createTBOOLST()
    {
        return new TBOOLST();
    }


    public ProductionList createProductionList()
    {
        return new ProductionList();
    }


    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC()
    {
        return new SSPIDAlgorithmTypeDC();
    }


    public BitMapping createBitMapping()
    {
        return new BitMapping();
    }


    public INT32UDC createINT32UDC()
    {
        return new INT32UDC();
    }


    public INT64UST createINT64UST()
    {
        return new INT64UST();
    }


    /**
     * Types from the basicdoctypes package, such as this one and the document header and content
     * types, are also produced by this factory even though they live in another package.
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH()
    {
        return new SSPIDAlgorithmTypeDH();
    }


    public INT64UFS createINT64UFS()
    {
        return new INT64UFS();
    }


    public SSPTTIMEMSDC createSSPTTIMEMSDC()
    {
        return new SSPTTIMEMSDC();
    }


    public Production createProduction()
    {
        return new Production();
    }


    public Consumption createConsumption()
    {
        return new Consumption();
    }


    public INT32SST createINT32SST()
    {
        return new INT32SST();
    }


    public DocumentTranslationEntry createDocumentTranslationEntry()
    {
        return new DocumentTranslationEntry();
    }


    public BlockInfoTypeDH createBlockInfoTypeDH()
    {
        return new BlockInfoTypeDH();
    }


    public INT64UDC createINT64UDC()
    {
        return new INT64UDC();
    }


    public INT8UST createINT8UST()
    {
        return new INT8UST();
    }


    public TBOOLDC createTBOOLDC()
    {
        return new TBOOLDC();
    }


    public CycleTimeEntry createCycleTimeEntry()
    {
        return new CycleTimeEntry();
    }


    public SSPDocumentInfoDH createSSPDocumentInfoDH()
    {
        return new SSPDocumentInfoDH();
    }


    public INT8UFS createINT8UFS()
    {
        return new INT8UFS();
    }


    public SSPTypesIEC61131DC createSSPTypesIEC61131DC()
    {
        return new SSPTypesIEC61131DC();
    }


    public BitMappingList createBitMappingList()
    {
        return new BitMappingList();
    }


    public INT16UDC createINT16UDC()
    {
        return new INT16UDC();
    }


    public SSPConsumptionListDC createSSPConsumptionListDC()
    {
        return new SSPConsumptionListDC();
    }


    public INT32SFS createINT32SFS()
    {
        return new INT32SFS();
    }


    public INT32SDC createINT32SDC()
    {
        return new INT32SDC();
    }


    public INT16UFS createINT16UFS()
    {
        return new INT16UFS();
    }


    public ConsumptionList createConsumptionList()
    {
        return new ConsumptionList();
    }


    public SSPProductionListDC createSSPProductionListDC()
    {
        return new SSPProductionListDC();
    }


    public INT64SST createINT64SST()
    {
        return new INT64SST();
    }


    public HexBinaryDC createHexBinaryDC()
    {
        return new HexBinaryDC();
    }


    public INT64SFS createINT64SFS()
    {
        return new INT64SFS();
    }


    public INT16UST createINT16UST()
    {
        return new INT16UST();
    }


    public SSPIDChannelType createSSPIDChannelType()
    {
        return new SSPIDChannelType();
    }


    public INT8SDC createINT8SDC()
    {
        return new INT8SDC();
    }


    public SSPDocumentHeaderType createSSPDocumentHeaderType()
    {
        return new SSPDocumentHeaderType();
    }


    public SSPTSSPIDDC createSSPTSSPIDDC()
    {
        return new SSPTSSPIDDC();
    }


    public StringDC createStringDC()
    {
        return new StringDC();
    }


    public TBOOLFS createTBOOLFS()
    {
        return new TBOOLFS();
    }


    public INT16SST createINT16SST()
    {
        return new INT16SST();
    }


    public INT64SDC createINT64SDC()
    {
        return new INT64SDC();
    }


    public INT8SFS createINT8SFS()
    {
        return new INT8SFS();
    }


    /**
     * Returns the content variant typed as any content. It is a separate class from
     * SSPDocumentContentType, and each has its own factory method.
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType()
    {
        return new SSPDocumentContentAnyType();
    }


    public INT16SDC createINT16SDC()
    {
        return new INT16SDC();
    }


    public DocListTypeDC createDocListTypeDC()
    {
        return new DocListTypeDC();
    }


    public SSPInfoTypeDH createSSPInfoTypeDH()
    {
        return new SSPInfoTypeDH();
    }


    public INT8SST createINT8SST()
    {
        return new INT8SST();
    }


    public SSPIDTypeDH createSSPIDTypeDH()
    {
        return new SSPIDTypeDH();
    }


    public SSPDocumentContentType createSSPDocumentContentType()
    {
        return new SSPDocumentContentType();
    }


    public SSPIDTypeDC createSSPIDTypeDC()
    {
        return new SSPIDTypeDC();
    }


    public INT32UFS createINT32UFS()
    {
        return new INT32UFS();
    }


    /**
     * Nesting goes three levels deep here: SSPProductionDC, then ListOfElements, then Element, and
     * the method name carries all three in the same order.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement()
    {
        return new SSPProductionDC.ListOfElements.Element();
    }


    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement()
    {
        return new SSPConsumptionDC.ListOfElements.Element();
    }


    public BitMappingEntry.CopyAction createBitMappingEntryCopyAction()
    {
        return new BitMappingEntry.CopyAction();
    }


    /**
     * Likewise, SSPDocRefContentDC, SSPCHID and SSPContentType combine into the method name. The
     * sibling AnyContent follows the same rule.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType()
    {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }


    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent()
    {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }


    /**
     * SSPDocRefDC has its own nested SSPCHID class, distinct from the one nested in
     * SSPDocRefContentDC. Each outer class therefore gets its own method.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID()
    {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Declares a global element named Document of type SSPDocumentType. JAXB uses this declaration
     * to map a Document element to and from that class, because SSPDocumentType is not a root
     * element by itself.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value)
    {
        // The arguments are the element name, the declared type and the value. A null scope makes
        // JAXBElement treat the element as global, which matches the top-level declaration above.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
