package com.dravera.ssp.xmlmodel.v1.opc.gns;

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
 * JAXB reads this class as the registry for this package, finding the factory methods by
 * reflection. Removing a create method or the element declaration can break unmarshalling of that
 * type even though no Java code calls it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes the root element an unqualified Document. Marshalled XML must
     * carry no namespace on it, or it will not match this declaration.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Production and consumption each have a ListOfElements wrapper and an Element type. Both
     * levels are listed here so that the nested lists can be read.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    
     // Create a new GlobalNS object.
     
    public GlobalNS createGlobalNS() {
        // GlobalNS and its nested EntityInfo belong to this package. The other model classes come
        // from the shared core packages imported above.
        return new GlobalNS();
    }

    
     // Create a new SSPDocumentType object.
     
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    
     // Create a new GNSConfig object.
     
    public GNSConfig createGNSConfig() {
        return new GNSConfig();
    }

    
     // Create a new Namespace object.
     
    public Namespace createNamespace() {
        return new Namespace();
    }

    
     // Create a new Options object.
     
    public Options createOptions() {
        return new Options();
    }

    
     // Create a new INT8UDC object.
     
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    
     // Create a new SSPElementDC object.
     
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    
     // Create a new INT16SFS object.
     
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    
     // Create a new TBOOLST object.
     
    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    
     // Create a new SSPIDAlgorithmTypeDC object.
     
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    
     // Create a new INT32UDC object.
     
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    
     // Create a new INT64UST object.
     
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    
     // Create a new SSPIDAlgorithmTypeDH object.
     
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    
     // Create a new INT64UFS object.
     
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    
     // Create a new DynamicInfo object.
     
    public DynamicInfo createDynamicInfo() {
        return new DynamicInfo();
    }

    
     // Create a new SSPTTIMEMSDC object.
     
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    
     // Create a new INT32SST object.
     
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    
     // Create a new BlockInfoTypeDH object.
     
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    
     // Create a new INT64UDC object.
     
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    
     // Create a new INT8UST object.
     
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    
     // Create a new TBOOLDC object.
     
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    
     // Create a new SSPDocumentInfoDH object.
     
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    
     // Create a new INT8UFS object.
     
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    
     // Create a new SSPTypesIEC61131DC object.
     
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    
     // Create a new INT16UDC object.
     
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    
     // Create a new SSPConsumptionListDC object.
     
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    
     // Create a new SSPDataflowBlockDC object.
     
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    
     // Create a new INT32SFS object.
     
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    
     // Create a new INT32SDC object.
     
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    
     // Create a new INT16UFS object.
     
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    
     // Create a new SSPProductionListDC object.
     
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    
     // Create a new RangeInfo object.
     
    public RangeInfo createRangeInfo() {
        return new RangeInfo();
    }

    
     // Create a new INT64SST object.
     
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    
     // Create a new HexBinaryDC object.
     
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    
     // Create a new INT64SFS object.
     
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    
     // Create a new INT16UST object.
     
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    
     // Create a new SSPIDChannelType object.
     
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    
     // Create a new INT8SDC object.
     
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    
     // Create a new SSPDocumentHeaderType object.
     
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    
     // Create a new SSPTSSPIDDC object.
     
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    
     // Create a new INT32UST object.
     
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    
     // Create a new StringDC object.
     
    public StringDC createStringDC() {
        return new StringDC();
    }

    
     // Create a new TBOOLFS object.
     
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    
     // Create a new INT16SST object.
     
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    
     // Create a new NamespaceNode object.
     
    public NamespaceNode createNamespaceNode() {
        return new NamespaceNode();
    }

    
     // Create a new INT64SDC object.
     
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    
     // Create a new INT8SFS object.
     
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    
     // Create a new SSPDocumentContentAnyType object.
     
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    
     // Create a new INT16SDC object.
     
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    
     // Create a new DocListTypeDC object.
     
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    
     // Create a new SSPInfoTypeDH object.
     
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    
     // Create a new INT8SST object.
     
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    
     // Create a new SSPIDTypeDH object.
     
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    
     // Create a new SSPDocumentContentType object.
     
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    
     // Create a new SSPIDTypeDC object.
     
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    
     // Create a new INT32UFS object.
     
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    
     // Create a new SSPProductionDC.ListOfElements.Element object.
     
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        // Nested element classes need their own factory methods because JAXB creates each static
        // nested type separately when reading lists of elements.
        return new SSPProductionDC.ListOfElements.Element();
    }

    
     // Create a new SSPConsumptionDC.ListOfElements.Element object.
     
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    
     // Create a new SSPDocRefDC.SSPCHID object.
     
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    
     // Create a new SSPDocRefContentDC.SSPCHID.SSPContentType object.
     
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        // SSPCHID has two nested content variants, SSPContentType and AnyContent. Each gets its
        // own method so either can be created while reading.
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    
     // Create a new SSPDocRefContentDC.SSPCHID.AnyContent object.
     
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    
     // Create a new GlobalNS.EntityInfo object.
     
    public GlobalNS.EntityInfo createGlobalNSEntityInfo() {
        return new GlobalNS.EntityInfo();
    }

    
     // Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The scope argument is null, so Document is a global root element rather than one local
        // to an enclosing type. The value is wrapped as given, and a null value yields an element
        // with no content.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
