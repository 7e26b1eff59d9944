package com.dravera.ssp.xmlmodel.opc_ua.config;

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

/** The Object Factory for the OPC UA configuration.
 * 
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Uses the empty namespace, so the Document root element is matched without a namespace
     * prefix; changing it would stop unmarshalling of existing unqualified documents.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /** The standard constructor.
     * 
     */
    public ObjectFactory() {
        //Nothing needs to be done.
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPProductionDC createSSPProductionDC() {
        // Every create method returns a new, empty instance on each call; none of them share or
        // cache objects.
        return new SSPProductionDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        // Nested classes get their own factory methods because JAXB must be able to build every
        // type reachable from the context, including inner element holders.
        return new SSPProductionDC.ListOfElements();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public OPCUAConfig createOPCUAConfig() {
        // OPCUAConfig carries @XmlRootElement, so it needs no JAXBElement wrapper, unlike
        // Document, which has no root annotation of its own.
        return new OPCUAConfig();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public DocListTypeDC createDocListTypeDC() {
        // Type of the required TableOfDocuments element of OPCUAConfig.
        return new DocListTypeDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocumentType createSSPDocumentType() {
        // The type wrapped by createDocument; removing this method would leave JAXB unable to
        // build a Document value from the factory.
        return new SSPDocumentType();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT8UDC createINT8UDC() {
        // The fixed-width integer families come in S and U variants for 8, 16, 32 and 64 bits,
        // each with DC, FS and ST suffixes; each combination is a separate class, so a new one
        // needs its own method here.
        return new INT8UDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public TBOOLST createTBOOLST() {
        // The boolean types follow the same DC, FS and ST suffix pattern as the integer types.
        return new TBOOLST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        // Registered like the other core basic types so that it can be bound wherever it appears
        // in a document.
        return new SSPTypesIEC61131DC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    /**Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public StringDC createStringDC() {
        return new StringDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        // Content types from the core package are registered here, so a JAXBContext built from
        // this package alone can handle the complete document tree.
        return new SSPDocumentContentAnyType();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /** Create an instance of   .
     * 
     * @return The new instance.
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        // Element sits two levels deep; JAXB builds it through this method when reading the list
        // entries of a production block.
        return new SSPProductionDC.ListOfElements.Element();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        // Same structure as the production element but for consumption lists; the two are distinct
        // classes and cannot be swapped.
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        // SSPDocRefDC and SSPDocRefContentDC each declare their own nested SSPCHID class; these
        // are separate types despite the shared name.
        return new SSPDocRefDC.SSPCHID();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        // Holder for the content type child inside an SSPCHID of a content reference.
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /** Create an instance of  .
     * 
     * @return The new instance.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        // Holder for free content inside an SSPCHID; kept apart from the typed variant above.
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /** Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}}.
     * 
     * @param value Objects of the JAXBElement's type.
     * @return The JAXB element builded.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The scope argument is null, so this declaration maps a global Document element; JAXB
        // uses it for both reading and writing SSPDocumentType as a root element.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
