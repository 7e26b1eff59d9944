/*
 * Gives a JAXB runtime one no-argument constructor method for each class that a Modbus TCP/UDP
 * configuration document can contain, and declares the root element that wraps such a document.
 * Most methods just return a new, empty instance. Callers or the unmarshaller fill in the fields
 * afterwards. Many of the types come from the shared core packages rather than this one, so a JAXB
 * context built from this package can also reach the generic document, header, ID and integer
 * wrapper classes. The factory holds no mutable state; its one shared field is an immutable
 * element name. Its methods can be called in any order and from any thread.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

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
 * Marks the class as a JAXB registry, so JAXBContext finds it when given this package or this
 * class. It then treats every class returned by a create method as known to the context.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * A QName with an empty namespace URI means the root element is matched only when it is named
     * Document and has no namespace. A Document element in a namespace would not be mapped to this
     * declaration.
     */
    private final static QName _Document_QNAME = new QName("", "Document");


    /**
     * The runtime builds the registry reflectively, so this public no-argument constructor must
     * stay. It does nothing because the class keeps no per-instance state.
     */
    public ObjectFactory() {
    }

    /**
     * Each call returns a separate new object with nothing set, and no instance is cached or
     * reused. Changing one returned object never affects another.
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * SSPCHID is reached through its outer class without an enclosing instance, so it must be a
     * static nested class. The method name joins the outer and inner names because another SSPCHID
     * exists under SSPDocRefDC.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Returns the content type defined in this package, as opposed to the generic document classes
     * imported from the core packages. Its fields start empty until the unmarshaller or a caller
     * populates them.
     */
    public RIOMBTCPCONFIGCONTENT createRIOMBTCPCONFIGCONTENT() {
        return new RIOMBTCPCONFIGCONTENT();
    }

    /**
     * Builds an empty instance of the structure type for this package. Any nested parts it needs
     * are separate objects that come from their own create methods below.
     */
    public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL() {
        return new TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL();
    }

    /**
     * Builds the bare document type. To marshal it as a root element, pass it to createDocument at
     * the end of this class, which adds the element name.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * The integer and boolean wrapper classes from the core basictypes package are listed here one
     * by one. Removing one would drop it from a context built on this factory alone, unless
     * something else references it.
     */
    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public TCOMMUNICATIONTIMEOUTRMBASIC createTCOMMUNICATIONTIMEOUTRMBASIC() {
        return new TCOMMUNICATIONTIMEOUTRMBASIC();
    }

    public TIPCOMMPARTNERRMBASIC createTIPCOMMPARTNERRMBASIC() {
        return new TIPCOMMPARTNERRMBASIC();
    }

    public TGLOBALCONFIGURATIONRMCOMBINED createTGLOBALCONFIGURATIONRMCOMBINED() {
        return new TGLOBALCONFIGURATIONRMCOMBINED();
    }

    public TMODBUSTCPCONNECTIONRMCOMBINED createTMODBUSTCPCONNECTIONRMCOMBINED() {
        return new TMODBUSTCPCONNECTIONRMCOMBINED();
    }

    public TUDPIPCONNECTIONRMEXTENDED createTUDPIPCONNECTIONRMEXTENDED() {
        return new TUDPIPCONNECTIONRMEXTENDED();
    }

    public TTCPIPCONNECTIONRMEXTENDED createTTCPIPCONNECTIONRMEXTENDED() {
        return new TTCPIPCONNECTIONRMEXTENDED();
    }

    /**
     * Header and info classes from the core basicdoctypes package also come from this factory.
     * Documents of this package can therefore be read without registering the core packages
     * separately.
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    public TMODBUSCLIENTRMEXTENDED createTMODBUSCLIENTRMEXTENDED() {
        return new TMODBUSCLIENTRMEXTENDED();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public TTCPKEEPALIVERMBASIC createTTCPKEEPALIVERMBASIC() {
        return new TTCPKEEPALIVERMBASIC();
    }

    public TRAWUDPCONNECTIONRMCOMBINED createTRAWUDPCONNECTIONRMCOMBINED() {
        return new TRAWUDPCONNECTIONRMCOMBINED();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public TSYSTEMGLOBALRMCOMBINED createTSYSTEMGLOBALRMCOMBINED() {
        return new TSYSTEMGLOBALRMCOMBINED();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public TRAWTCPCONNECTIONLISTRMCOMBINED createTRAWTCPCONNECTIONLISTRMCOMBINED() {
        return new TRAWTCPCONNECTIONLISTRMCOMBINED();
    }

    /**
     * Creates an empty instance, like the other methods; any default a field carries comes from
     * the class's own initialisers, not from this factory.
     */
    public TBOOLEANRM createTBOOLEANRM() {
        return new TBOOLEANRM();
    }

    public TSYSTEMCONFIGURATIONRMBASIC createTSYSTEMCONFIGURATIONRMBASIC() {
        return new TSYSTEMCONFIGURATIONRMBASIC();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * The numbered register-range classes, 0, 1, 3 and 4, are distinct types, each with its own
     * method scattered through the class. Adding a new variant means adding a matching method
     * here.
     */
    public TMODBUSREGISTERRANGE3RMEXTENDED createTMODBUSREGISTERRANGE3RMEXTENDED() {
        return new TMODBUSREGISTERRANGE3RMEXTENDED();
    }

    public TMODBUSREGISTERRANGE4RMEXTENDED createTMODBUSREGISTERRANGE4RMEXTENDED() {
        return new TMODBUSREGISTERRANGE4RMEXTENDED();
    }

    public TMODBUSGLOBALRMCOMBINED createTMODBUSGLOBALRMCOMBINED() {
        return new TMODBUSGLOBALRMCOMBINED();
    }

    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED createTSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED() {
        return new TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED();
    }

    public TMULTICASTLISTENRMEXTENDED createTMULTICASTLISTENRMEXTENDED() {
        return new TMULTICASTLISTENRMEXTENDED();
    }

    public TMODBUSMAPPINGTABLERMEXTENDED createTMODBUSMAPPINGTABLERMEXTENDED() {
        return new TMODBUSMAPPINGTABLERMEXTENDED();
    }

    /**
     * The method order follows no pattern, so a lookup by type has to search the whole class
     * rather than a grouped section.
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    public TRAWPROTOCOLRMEXTENDED createTRAWPROTOCOLRMEXTENDED() {
        return new TRAWPROTOCOLRMEXTENDED();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public TCONNECTIONTIMINGVALUESRMBASIC createTCONNECTIONTIMINGVALUESRMBASIC() {
        return new TCONNECTIONTIMINGVALUESRMBASIC();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public TRAWTCPCONNECTIONRMCOMBINED createTRAWTCPCONNECTIONRMCOMBINED() {
        return new TRAWTCPCONNECTIONRMCOMBINED();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public TMODBUSPROTOCOLRMBASIC createTMODBUSPROTOCOLRMBASIC() {
        return new TMODBUSPROTOCOLRMBASIC();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * Returns an empty list holder. Entries are separate objects made by their own create method
     * and added to it by the caller or the unmarshaller.
     */
    public TMODBUSTCPCONNECTIONLISTRMCOMBINED createTMODBUSTCPCONNECTIONLISTRMCOMBINED() {
        return new TMODBUSTCPCONNECTIONLISTRMCOMBINED();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public TIPADDRESSRMBASIC createTIPADDRESSRMBASIC() {
        return new TIPADDRESSRMBASIC();
    }

    public TCOMMUNICATIONDIRECTIONRMBASIC createTCOMMUNICATIONDIRECTIONRMBASIC() {
        return new TCOMMUNICATIONDIRECTIONRMBASIC();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public TTCPCONNECTIONEXTENSIONRMEXTENDED createTTCPCONNECTIONEXTENSIONRMEXTENDED() {
        return new TTCPCONNECTIONEXTENSIONRMEXTENDED();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public TMODBUSCLIENTFUNCTIONCODESRMBASIC createTMODBUSCLIENTFUNCTIONCODESRMBASIC() {
        return new TMODBUSCLIENTFUNCTIONCODESRMBASIC();
    }

    public TMODBUSREGISTERRANGE1RMEXTENDED createTMODBUSREGISTERRANGE1RMEXTENDED() {
        return new TMODBUSREGISTERRANGE1RMEXTENDED();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public TSSPPRODUCTIONCONSUMPTIONRMBASIC createTSSPPRODUCTIONCONSUMPTIONRMBASIC() {
        return new TSSPPRODUCTIONCONSUMPTIONRMBASIC();
    }

    /**
     * The register-range methods follow the same rule as the rest: no arguments, no validation,
     * and a new object on every call.
     */
    public TMODBUSREGISTERRANGE0RMEXTENDED createTMODBUSREGISTERRANGE0RMEXTENDED() {
        return new TMODBUSREGISTERRANGE0RMEXTENDED();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public TSENDRECEIVEBEHAVIOURRMBASIC createTSENDRECEIVEBEHAVIOURRMBASIC() {
        return new TSENDRECEIVEBEHAVIOURRMBASIC();
    }

    public TMODBUSCLIENTDATAACCESSRMEXTENDED createTMODBUSCLIENTDATAACCESSRMEXTENDED() {
        return new TMODBUSCLIENTDATAACCESSRMEXTENDED();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * Channel type from the core basictypes package, instantiated the same way as the types
     * defined in this package.
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public TIPCONNECTIONRMEXTENDED createTIPCONNECTIONRMEXTENDED() {
        return new TIPCONNECTIONRMEXTENDED();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * A second content type alongside SSPDocumentContentType. Both need their own method so either
     * can be created when a document is read.
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public TRAWUDPCONNECTIONLISTRMCOMBINED createTRAWUDPCONNECTIONLISTRMCOMBINED() {
        return new TRAWUDPCONNECTIONLISTRMCOMBINED();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public TMODBUSREGISTERRANGERMBASIC createTMODBUSREGISTERRANGERMBASIC() {
        return new TMODBUSREGISTERRANGERMBASIC();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * This SSPCHID belongs to SSPDocRefDC and is a different class from the SSPCHID under
     * SSPDocRefContentDC. Only the method name shows which one a caller gets.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Three levels of nesting are named through both outer classes in turn. The method name joins
     * all three so that it stays unique in the class.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * AnyContent sits beside SSPContentType inside the same SSPCHID. Each has its own method
     * because JAXB creates nested classes separately from their parents.
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * The Element classes under SSPProductionDC and SSPConsumptionDC share a simple name but are
     * separate types. The two methods differ only in their outer-class prefix.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Declares Document as a global element mapped to SSPDocumentType. This is what lets the
     * unmarshaller accept a Document root and the marshaller write one.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Wraps the given object with the Document name and declared type. The null scope makes
        // the element global rather than local to some enclosing class. The value is stored as
        // passed, so later changes to it show up in the wrapper.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
