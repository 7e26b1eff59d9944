/*
 * Gives JAXB a factory for each class this package's destination-format content is built from.
 * That covers core document and basic-type classes imported from other packages, plus this
 * package's own connection, Modbus, raw-protocol and production/consumption structures. Every
 * create method is stateless and returns a fresh instance from the class's no-argument
 * constructor, so callers build an object tree piece by piece and link the parts themselves.
 * createDocument is the only element-level entry point: it wraps a filled SSPDocumentType as the
 * root element named Document in the empty namespace, which is the form a Marshaller can write as
 * a document root.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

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
 * The registry annotation lets a JAXBContext created for this package or this class find the
 * XmlElementDecl on createDocument and use the create methods as factories for their return types.
 * Without it, the Document element would not be mapped to SSPDocumentType when reading or writing
 * XML.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Root element name with an empty namespace URI, so Document is written and matched without
     * any namespace. It must agree with the namespace and name in the XmlElementDecl on
     * createDocument, or marshalled output and unmarshalled input would use different element
     * names. Being static and final, this one QName instance is shared by every JAXBElement the
     * factory builds.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB instantiates the registry reflectively, so a public no-argument constructor has to
     * exist. The factory keeps no instance fields, so one instance can serve any number of calls.
     */
    public ObjectFactory() {
    }

    /**
     * Returns an empty SSPDocRefDC whose fields hold whatever defaults that class gives them until
     * the caller sets them.
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * The nested SSPCHID is built apart from its enclosing SSPDocRefContentDC. This method does
     * not attach it, so the caller must set it on the owner.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Building a ListOfElements does not add it to any SSPProductionDC. Its entries are made
     * separately with createSSPProductionDCListOfElementsElement and then placed in the list by
     * the caller.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Mirrors the production pair above for the consumption side: the list comes back empty and
     * unattached, and its entries come from createSSPConsumptionDCListOfElementsElement.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Builds this package's own content class. Like every other result here it starts empty and is
     * not placed into any SSPDocumentType by this factory.
     */
    public RIOMBTCPCONFIGDESTFORMATCONTENT createRIOMBTCPCONFIGDESTFORMATCONTENT() {
        return new RIOMBTCPCONFIGDESTFORMATCONTENT();
    }

    /**
     * Basic typed value wrappers such as INT32UST live in the shared basictypes package. Listing
     * their factories here makes them reachable from a context built for this package alone, so
     * they can be instantiated wherever they appear in the content.
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL() {
        return new TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL();
    }

    /**
     * createDocument takes this same type. The usual order is to create an SSPDocumentType here,
     * fill it, and then pass it to createDocument to get a root element that can be marshalled.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    public TCONNECTIONTIMINGVALUESRMDBASIC createTCONNECTIONTIMINGVALUESRMDBASIC() {
        return new TCONNECTIONTIMINGVALUESRMDBASIC();
    }

    public TTCPCONNECTIONEXTENSIONRMDEXTENDED createTTCPCONNECTIONEXTENSIONRMDEXTENDED() {
        return new TTCPCONNECTIONEXTENSIONRMDEXTENDED();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Production/consumption list structures are created independently of the SSPProductionListDC
     * and SSPConsumptionListDC classes below. Any nesting between them is set up by the caller
     * through the objects' own properties.
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED createTSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED() {
        return new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public TRAWUDPCONNECTIONLISTRMDCOMBINED createTRAWUDPCONNECTIONLISTRMDCOMBINED() {
        return new TRAWUDPCONNECTIONLISTRMDCOMBINED();
    }

    public TRAWTCPCONNECTIONLISTRMDCOMBINED createTRAWTCPCONNECTIONLISTRMDCOMBINED() {
        return new TRAWTCPCONNECTIONLISTRMDCOMBINED();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    public TMULTICASTLISTENRMDEXTENDED createTMULTICASTLISTENRMDEXTENDED() {
        return new TMULTICASTLISTENRMDEXTENDED();
    }

    public TSENDRECEIVEBEHAVIOURRMDBASIC createTSENDRECEIVEBEHAVIOURRMDBASIC() {
        return new TSENDRECEIVEBEHAVIOURRMDBASIC();
    }

    /**
     * Classes from the basicdoctypes package, such as BlockInfoTypeDH, also get factories here so
     * that header and info parts of a document can be built through this registry.
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public TGLOBALCONFIGURATIONRMDCOMBINED createTGLOBALCONFIGURATIONRMDCOMBINED() {
        return new TGLOBALCONFIGURATIONRMDCOMBINED();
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

    /**
     * Methods follow no grouping or alphabetical order. JAXB finds factory methods by reflection,
     * not by position, so a new create method can go anywhere in the class.
     */
    public TMODBUSREGISTERRANGERMDBASIC createTMODBUSREGISTERRANGERMDBASIC() {
        return new TMODBUSREGISTERRANGERMDBASIC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    public TRAWUDPCONNECTIONRMDCOMBINED createTRAWUDPCONNECTIONRMDCOMBINED() {
        return new TRAWUDPCONNECTIONRMDCOMBINED();
    }

    public TIPCONNECTIONRMDEXTENDED createTIPCONNECTIONRMDEXTENDED() {
        return new TIPCONNECTIONRMDEXTENDED();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public TSYSTEMGLOBALRMDCOMBINED createTSYSTEMGLOBALRMDCOMBINED() {
        return new TSYSTEMGLOBALRMDCOMBINED();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public TTCPKEEPALIVERMDBASIC createTTCPKEEPALIVERMDBASIC() {
        return new TTCPKEEPALIVERMDBASIC();
    }

    public TMODBUSPROTOCOLRMDBASIC createTMODBUSPROTOCOLRMDBASIC() {
        return new TMODBUSPROTOCOLRMDBASIC();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /**
     * The numbered register-range classes (0, 1, 3 and 4 appear here) are separate types, each
     * with its own factory. A further numbered variant would need a matching create method
     * following the same pattern to be built through this registry.
     */
    public TMODBUSREGISTERRANGE1RMDEXTENDED createTMODBUSREGISTERRANGE1RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE1RMDEXTENDED();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public TMODBUSREGISTERRANGE3RMDEXTENDED createTMODBUSREGISTERRANGE3RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE3RMDEXTENDED();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public TSYSTEMCONFIGURATIONRMDBASIC createTSYSTEMCONFIGURATIONRMDBASIC() {
        return new TSYSTEMCONFIGURATIONRMDBASIC();
    }

    public TMODBUSTCPCONNECTIONRMDCOMBINED createTMODBUSTCPCONNECTIONRMDCOMBINED() {
        return new TMODBUSTCPCONNECTIONRMDCOMBINED();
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

    /**
     * Two similarly named ID classes come from different packages: SSPIDTypeDH from basicdoctypes
     * and SSPIDTypeDC, just below, from basictypes. They are distinct types, and each has its own
     * factory.
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    public TMODBUSMAPPINGTABLERMDEXTENDED createTMODBUSMAPPINGTABLERMDEXTENDED() {
        return new TMODBUSMAPPINGTABLERMDEXTENDED();
    }

    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    /**
     * Raw TCP and raw UDP connection classes, and their list counterparts, are built separately.
     * Connections are not added to a list by this factory.
     */
    public TRAWTCPCONNECTIONRMDCOMBINED createTRAWTCPCONNECTIONRMDCOMBINED() {
        return new TRAWTCPCONNECTIONRMDCOMBINED();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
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

    public TUDPIPCONNECTIONRMDEXTENDED createTUDPIPCONNECTIONRMDEXTENDED() {
        return new TUDPIPCONNECTIONRMDEXTENDED();
    }

    public TCOMMUNICATIONDIRECTIONRMDBASIC createTCOMMUNICATIONDIRECTIONRMDBASIC() {
        return new TCOMMUNICATIONDIRECTIONRMDBASIC();
    }

    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    public TMODBUSCLIENTRMDEXTENDED createTMODBUSCLIENTRMDEXTENDED() {
        return new TMODBUSCLIENTRMDEXTENDED();
    }

    public TMODBUSGLOBALRMDCOMBINED createTMODBUSGLOBALRMDCOMBINED() {
        return new TMODBUSGLOBALRMDCOMBINED();
    }

    public TIPADDRESSRMDBASIC createTIPADDRESSRMDBASIC() {
        return new TIPADDRESSRMDBASIC();
    }

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public TMODBUSCLIENTFUNCTIONCODESRMDBASIC createTMODBUSCLIENTFUNCTIONCODESRMDBASIC() {
        return new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
    }

    /**
     * TCP and UDP IP connection classes sit next to the generic TIPCONNECTIONRMDEXTENDED. Each
     * factory returns only the exact class it names and never a subtype chosen at runtime.
     */
    public TTCPIPCONNECTIONRMDEXTENDED createTTCPIPCONNECTIONRMDEXTENDED() {
        return new TTCPIPCONNECTIONRMDEXTENDED();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public TMODBUSTCPCONNECTIONLISTRMDCOMBINED createTMODBUSTCPCONNECTIONLISTRMDCOMBINED() {
        return new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
    }

    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC createTSSPPRODUCTIONCONSUMPTIONRMDBASIC() {
        return new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public TCOMMUNICATIONTIMEOUTRMDBASIC createTCOMMUNICATIONTIMEOUTRMDBASIC() {
        return new TCOMMUNICATIONTIMEOUTRMDBASIC();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public TIPCOMMPARTNERRMDBASIC createTIPCOMMPARTNERRMDBASIC() {
        return new TIPCOMMPARTNERRMDBASIC();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public TMODBUSCLIENTDATAACCESSRMDEXTENDED createTMODBUSCLIENTDATAACCESSRMDEXTENDED() {
        return new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
    }

    /**
     * Returns an empty range object with no checks on content. Any limits on register values are
     * left to the class itself or to schema validation, if that is configured.
     */
    public TMODBUSREGISTERRANGE0RMDEXTENDED createTMODBUSREGISTERRANGE0RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE0RMDEXTENDED();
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

    public TMODBUSREGISTERRANGE4RMDEXTENDED createTMODBUSREGISTERRANGE4RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE4RMDEXTENDED();
    }

    /**
     * SSPDocumentContentAnyType and SSPDocumentContentType both have factories, so either content
     * form can be created. Which one a document uses is decided by whoever fills the
     * SSPDocumentType.
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public TRAWPROTOCOLRMDEXTENDED createTRAWPROTOCOLRMDEXTENDED() {
        return new TRAWPROTOCOLRMDEXTENDED();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * SSPDocRefDC.SSPCHID and SSPDocRefContentDC.SSPCHID share a simple name but belong to
     * different enclosing classes. The method names therefore carry the enclosing class path to
     * stay unique and to make clear which one is returned.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * These two-level nested classes are built without their enclosing SSPCHID. The caller creates
     * the SSPCHID through createSSPDocRefContentDCSSPCHID and attaches these to it.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Creates a single entry for an SSPProductionDC.ListOfElements. The entry is not added to any
     * list, so calling this twice gives two independent entries.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Creates a single consumption list entry, on the same terms as the production entry above.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Declares Document as a global element of type SSPDocumentType with no namespace. Its
     * namespace and name have to stay in step with _Document_QNAME, which supplies the name of the
     * element actually built.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Builds the JAXBElement from _Document_QNAME, SSPDocumentType.class as the declared type,
        // a null scope marking the element as global rather than local to an enclosing class, and
        // the caller's value.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
