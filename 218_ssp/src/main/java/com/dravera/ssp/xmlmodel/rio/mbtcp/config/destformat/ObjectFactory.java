package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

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
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SSPDocRefDC }
     * 
     */
    public SSPDocRefDC createSSPDocRefDC() {
        // Every factory method returns a new instance on each call and the factory keeps no state
        // of its own. One ObjectFactory can therefore be shared or recreated freely without
        // affecting previously created objects.
        return new SSPDocRefDC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC }
     * 
     */
    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID }
     * 
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        // The nested class is addressed through its owner, SSPDocRefContentDC.SSPCHID, so the
        // method name concatenates both names. Keep the qualified form if the outer class is
        // renamed, since two nested classes named SSPCHID exist in different owners. The other one
        // is created by createSSPDocRefDCSSPCHID.
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * Create an instance of {@link SSPProductionDC }
     * 
     */
    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements }
     * 
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC }
     * 
     */
    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements }
     * 
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    /**
     * Create an instance of {@link RIOMBTCPCONFIGDESTFORMATCONTENT }
     * 
     */
    public RIOMBTCPCONFIGDESTFORMATCONTENT createRIOMBTCPCONFIGDESTFORMATCONTENT() {
        // This is the content type specific to this package; the other factory methods in the
        // registry mostly produce shared core types. When JAXB builds a context from this package,
        // the classes reached through this registry's method return types are the ones it binds.
        // Deleting a create method can therefore drop that type from the context. Documents
        // containing it would then fail to unmarshal or lose that content.
        return new RIOMBTCPCONFIGDESTFORMATCONTENT();
    }

    /**
     * Create an instance of {@link INT32UST }
     * 
     */
    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    /**
     * Create an instance of {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL
     * }
     * 
     */
    public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL createTMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL() {
        // Names ending in RMDFINAL, RMDCOMBINED, RMDEXTENDED and RMDBASIC denote separate classes.
        // Each needs its own entry, so adding one variant to the schema model does not register
        // the others.
        return new TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL();
    }

    /**
     * Create an instance of {@link SSPDocumentType }
     * 
     */
    public SSPDocumentType createSSPDocumentType() {
        // A plain SSPDocumentType instance carries no element name of its own here. To marshal it
        // as the document root, wrap it with createDocument, which supplies the Document tag.
        return new SSPDocumentType();
    }

    /**
     * Create an instance of {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     * 
     */
    public TCONNECTIONTIMINGVALUESRMDBASIC createTCONNECTIONTIMINGVALUESRMDBASIC() {
        return new TCONNECTIONTIMINGVALUESRMDBASIC();
    }

    /**
     * Create an instance of {@link TTCPCONNECTIONEXTENSIONRMDEXTENDED }
     * 
     */
    public TTCPCONNECTIONEXTENSIONRMDEXTENDED createTTCPCONNECTIONEXTENSIONRMDEXTENDED() {
        return new TTCPCONNECTIONEXTENSIONRMDEXTENDED();
    }

    /**
     * Create an instance of {@link SSPElementDC }
     * 
     */
    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    /**
     * Create an instance of {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     * 
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED createTSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED() {
        return new TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED();
    }

    /**
     * Create an instance of {@link INT16SFS }
     * 
     */
    public INT16SFS createINT16SFS() {
        // The integer wrappers come in width, signedness and suffix combinations: DC, FS and ST
        // for 8, 16, 32 and 64 bits. Each combination is its own type, so every one that can occur
        // in a document must keep its factory method.
        return new INT16SFS();
    }

    /**
     * Create an instance of {@link TRAWUDPCONNECTIONLISTRMDCOMBINED }
     * 
     */
    public TRAWUDPCONNECTIONLISTRMDCOMBINED createTRAWUDPCONNECTIONLISTRMDCOMBINED() {
        return new TRAWUDPCONNECTIONLISTRMDCOMBINED();
    }

    /**
     * Create an instance of {@link TRAWTCPCONNECTIONLISTRMDCOMBINED }
     * 
     */
    public TRAWTCPCONNECTIONLISTRMDCOMBINED createTRAWTCPCONNECTIONLISTRMDCOMBINED() {
        return new TRAWTCPCONNECTIONLISTRMDCOMBINED();
    }

    /**
     * Create an instance of {@link INT64UST }
     * 
     */
    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * Create an instance of {@link TMULTICASTLISTENRMDEXTENDED }
     * 
     */
    public TMULTICASTLISTENRMDEXTENDED createTMULTICASTLISTENRMDEXTENDED() {
        return new TMULTICASTLISTENRMDEXTENDED();
    }

    /**
     * Create an instance of {@link BlockInfoTypeDH }
     * 
     */
    public BlockInfoTypeDH createBlockInfoTypeDH() {
        // Types imported from the core packages are registered here as well. This lets a context
        // built for this package alone handle documents that embed the shared header, info and
        // basic value elements.
        return new BlockInfoTypeDH();
    }

    /**
     * Create an instance of {@link INT64UDC }
     * 
     */
    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    /**
     * Create an instance of {@link TGLOBALCONFIGURATIONRMDCOMBINED }
     * 
     */
    public TGLOBALCONFIGURATIONRMDCOMBINED createTGLOBALCONFIGURATIONRMDCOMBINED() {
        return new TGLOBALCONFIGURATIONRMDCOMBINED();
    }

    /**
     * Create an instance of {@link SSPDocumentInfoDH }
     * 
     */
    public SSPDocumentInfoDH createSSPDocumentInfoDH() {
        return new SSPDocumentInfoDH();
    }

    /**
     * Create an instance of {@link INT8UFS }
     * 
     */
    public INT8UFS createINT8UFS() {
        return new INT8UFS();
    }

    /**
     * Create an instance of {@link SSPTypesIEC61131DC }
     * 
     */
    public SSPTypesIEC61131DC createSSPTypesIEC61131DC() {
        return new SSPTypesIEC61131DC();
    }

    /**
     * Create an instance of {@link TMODBUSREGISTERRANGERMDBASIC }
     * 
     */
    public TMODBUSREGISTERRANGERMDBASIC createTMODBUSREGISTERRANGERMDBASIC() {
        return new TMODBUSREGISTERRANGERMDBASIC();
    }

    /**
     * Create an instance of {@link SSPConsumptionListDC }
     * 
     */
    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * Create an instance of {@link TRAWUDPCONNECTIONRMDCOMBINED }
     * 
     */
    public TRAWUDPCONNECTIONRMDCOMBINED createTRAWUDPCONNECTIONRMDCOMBINED() {
        return new TRAWUDPCONNECTIONRMDCOMBINED();
    }

    /**
     * Create an instance of {@link TIPCONNECTIONRMDEXTENDED }
     * 
     */
    public TIPCONNECTIONRMDEXTENDED createTIPCONNECTIONRMDEXTENDED() {
        return new TIPCONNECTIONRMDEXTENDED();
    }

    /**
     * Create an instance of {@link INT32SFS }
     * 
     */
    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    /**
     * Create an instance of {@link INT16UFS }
     * 
     */
    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    /**
     * Create an instance of {@link TSYSTEMGLOBALRMDCOMBINED }
     * 
     */
    public TSYSTEMGLOBALRMDCOMBINED createTSYSTEMGLOBALRMDCOMBINED() {
        return new TSYSTEMGLOBALRMDCOMBINED();
    }

    /**
     * Create an instance of {@link SSPProductionListDC }
     * 
     */
    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    /**
     * Create an instance of {@link TTCPKEEPALIVERMDBASIC }
     * 
     */
    public TTCPKEEPALIVERMDBASIC createTTCPKEEPALIVERMDBASIC() {
        return new TTCPKEEPALIVERMDBASIC();
    }

    /**
     * Create an instance of {@link TUDPCONNECTIONEXTENSIONRMDBASIC }
     * 
     */
    public TUDPCONNECTIONEXTENSIONRMDBASIC createTUDPCONNECTIONEXTENSIONRMDBASIC() {
        return new TUDPCONNECTIONEXTENSIONRMDBASIC();
    }

    /**
     * Create an instance of {@link TMODBUSPROTOCOLRMDBASIC }
     * 
     */
    public TMODBUSPROTOCOLRMDBASIC createTMODBUSPROTOCOLRMDBASIC() {
        return new TMODBUSPROTOCOLRMDBASIC();
    }

    /**
     * Create an instance of {@link HexBinaryDC }
     * 
     */
    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    /**
     * Create an instance of {@link INT64SFS }
     * 
     */
    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    /**
     * Create an instance of {@link INT8SDC }
     * 
     */
    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /**
     * Create an instance of {@link TMODBUSREGISTERRANGE1RMDEXTENDED }
     * 
     */
    public TMODBUSREGISTERRANGE1RMDEXTENDED createTMODBUSREGISTERRANGE1RMDEXTENDED() {
        // The numbered register range variants 0, 1, 3 and 4 are separate classes with separate
        // factory methods. A variant used in a document but not listed here would not be known to
        // a context built from this registry.
        return new TMODBUSREGISTERRANGE1RMDEXTENDED();
    }

    /**
     * Create an instance of {@link StringDC }
     * 
     */
    public StringDC createStringDC() {
        return new StringDC();
    }

    /**
     * Create an instance of {@link TMODBUSREGISTERRANGE3RMDEXTENDED }
     * 
     */
    public TMODBUSREGISTERRANGE3RMDEXTENDED createTMODBUSREGISTERRANGE3RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE3RMDEXTENDED();
    }

    /**
     * Create an instance of {@link INT16SST }
     * 
     */
    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    /**
     * Create an instance of {@link TSYSTEMCONFIGURATIONRMDBASIC }
     * 
     */
    public TSYSTEMCONFIGURATIONRMDBASIC createTSYSTEMCONFIGURATIONRMDBASIC() {
        return new TSYSTEMCONFIGURATIONRMDBASIC();
    }

    /**
     * Create an instance of {@link TMODBUSTCPCONNECTIONRMDCOMBINED }
     * 
     */
    public TMODBUSTCPCONNECTIONRMDCOMBINED createTMODBUSTCPCONNECTIONRMDCOMBINED() {
        return new TMODBUSTCPCONNECTIONRMDCOMBINED();
    }

    /**
     * Create an instance of {@link INT16SDC }
     * 
     */
    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    /**
     * Create an instance of {@link DocListTypeDC }
     * 
     */
    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    /**
     * Create an instance of {@link INT8SST }
     * 
     */
    public INT8SST createINT8SST() {
        return new INT8SST();
    }

    /**
     * Create an instance of {@link SSPIDTypeDH }
     * 
     */
    public SSPIDTypeDH createSSPIDTypeDH() {
        return new SSPIDTypeDH();
    }

    /**
     * Create an instance of {@link SSPDocumentContentType }
     * 
     */
    public SSPDocumentContentType createSSPDocumentContentType() {
        return new SSPDocumentContentType();
    }

    /**
     * Create an instance of {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC createSSPIDTypeDC() {
        return new SSPIDTypeDC();
    }

    /**
     * Create an instance of {@link TMODBUSMAPPINGTABLERMDEXTENDED }
     * 
     */
    public TMODBUSMAPPINGTABLERMDEXTENDED createTMODBUSMAPPINGTABLERMDEXTENDED() {
        return new TMODBUSMAPPINGTABLERMDEXTENDED();
    }

    /**
     * Create an instance of {@link INT8UDC }
     * 
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    /**
     * Create an instance of {@link TBOOLST }
     * 
     */
    public TBOOLST createTBOOLST() {
        // The TBOOL wrappers follow the same suffix scheme as the integer types, with separate DC,
        // FS and ST classes each registered individually.
        return new TBOOLST();
    }

    /**
     * Create an instance of {@link TRAWTCPCONNECTIONRMDCOMBINED }
     * 
     */
    public TRAWTCPCONNECTIONRMDCOMBINED createTRAWTCPCONNECTIONRMDCOMBINED() {
        return new TRAWTCPCONNECTIONRMDCOMBINED();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDC }
     * 
     */
    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    /**
     * Create an instance of {@link INT32UDC }
     * 
     */
    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    /**
     * Create an instance of {@link SSPIDAlgorithmTypeDH }
     * 
     */
    public SSPIDAlgorithmTypeDH createSSPIDAlgorithmTypeDH() {
        return new SSPIDAlgorithmTypeDH();
    }

    /**
     * Create an instance of {@link INT64UFS }
     * 
     */
    public INT64UFS createINT64UFS() {
        return new INT64UFS();
    }

    /**
     * Create an instance of {@link SSPTTIMEMSDC }
     * 
     */
    public SSPTTIMEMSDC createSSPTTIMEMSDC() {
        return new SSPTTIMEMSDC();
    }

    /**
     * Create an instance of {@link TUDPIPCONNECTIONRMDEXTENDED }
     * 
     */
    public TUDPIPCONNECTIONRMDEXTENDED createTUDPIPCONNECTIONRMDEXTENDED() {
        return new TUDPIPCONNECTIONRMDEXTENDED();
    }

    /**
     * Create an instance of {@link TCOMMUNICATIONDIRECTIONRMDBASIC }
     * 
     */
    public TCOMMUNICATIONDIRECTIONRMDBASIC createTCOMMUNICATIONDIRECTIONRMDBASIC() {
        return new TCOMMUNICATIONDIRECTIONRMDBASIC();
    }

    /**
     * Create an instance of {@link INT32SST }
     * 
     */
    public INT32SST createINT32SST() {
        return new INT32SST();
    }

    /**
     * Create an instance of {@link INT8UST }
     * 
     */
    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    /**
     * Create an instance of {@link TBOOLDC }
     * 
     */
    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
    }

    /**
     * Create an instance of {@link TMODBUSCLIENTRMDEXTENDED }
     * 
     */
    public TMODBUSCLIENTRMDEXTENDED createTMODBUSCLIENTRMDEXTENDED() {
        return new TMODBUSCLIENTRMDEXTENDED();
    }

    /**
     * Create an instance of {@link TMODBUSGLOBALRMDCOMBINED }
     * 
     */
    public TMODBUSGLOBALRMDCOMBINED createTMODBUSGLOBALRMDCOMBINED() {
        return new TMODBUSGLOBALRMDCOMBINED();
    }

    /**
     * Create an instance of {@link TIPADDRESSRMDBASIC }
     * 
     */
    public TIPADDRESSRMDBASIC createTIPADDRESSRMDBASIC() {
        return new TIPADDRESSRMDBASIC();
    }

    /**
     * Create an instance of {@link INT16UDC }
     * 
     */
    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    /**
     * Create an instance of {@link SSPDataflowBlockDC }
     * 
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    /**
     * Create an instance of {@link TMODBUSCLIENTFUNCTIONCODESRMDBASIC }
     * 
     */
    public TMODBUSCLIENTFUNCTIONCODESRMDBASIC createTMODBUSCLIENTFUNCTIONCODESRMDBASIC() {
        return new TMODBUSCLIENTFUNCTIONCODESRMDBASIC();
    }

    /**
     * Create an instance of {@link TTCPIPCONNECTIONRMDEXTENDED }
     * 
     */
    public TTCPIPCONNECTIONRMDEXTENDED createTTCPIPCONNECTIONRMDEXTENDED() {
        return new TTCPIPCONNECTIONRMDEXTENDED();
    }

    /**
     * Create an instance of {@link INT32SDC }
     * 
     */
    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    /**
     * Create an instance of {@link TMODBUSTCPCONNECTIONLISTRMDCOMBINED }
     * 
     */
    public TMODBUSTCPCONNECTIONLISTRMDCOMBINED createTMODBUSTCPCONNECTIONLISTRMDCOMBINED() {
        return new TMODBUSTCPCONNECTIONLISTRMDCOMBINED();
    }

    /**
     * Create an instance of {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     * 
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC createTSSPPRODUCTIONCONSUMPTIONRMDBASIC() {
        return new TSSPPRODUCTIONCONSUMPTIONRMDBASIC();
    }

    /**
     * Create an instance of {@link INT64SST }
     * 
     */
    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    /**
     * Create an instance of {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     * 
     */
    public TCOMMUNICATIONTIMEOUTRMDBASIC createTCOMMUNICATIONTIMEOUTRMDBASIC() {
        return new TCOMMUNICATIONTIMEOUTRMDBASIC();
    }

    /**
     * Create an instance of {@link INT16UST }
     * 
     */
    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    /**
     * Create an instance of {@link TIPCOMMPARTNERRMDBASIC }
     * 
     */
    public TIPCOMMPARTNERRMDBASIC createTIPCOMMPARTNERRMDBASIC() {
        return new TIPCOMMPARTNERRMDBASIC();
    }

    /**
     * Create an instance of {@link SSPIDChannelType }
     * 
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    /**
     * Create an instance of {@link SSPDocumentHeaderType }
     * 
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    /**
     * Create an instance of {@link TMODBUSCLIENTDATAACCESSRMDEXTENDED }
     * 
     */
    public TMODBUSCLIENTDATAACCESSRMDEXTENDED createTMODBUSCLIENTDATAACCESSRMDEXTENDED() {
        return new TMODBUSCLIENTDATAACCESSRMDEXTENDED();
    }

    /**
     * Create an instance of {@link TMODBUSREGISTERRANGE0RMDEXTENDED }
     * 
     */
    public TMODBUSREGISTERRANGE0RMDEXTENDED createTMODBUSREGISTERRANGE0RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE0RMDEXTENDED();
    }

    /**
     * Create an instance of {@link SSPTSSPIDDC }
     * 
     */
    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    /**
     * Create an instance of {@link TBOOLFS }
     * 
     */
    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    /**
     * Create an instance of {@link INT64SDC }
     * 
     */
    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    /**
     * Create an instance of {@link INT8SFS }
     * 
     */
    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * Create an instance of {@link TMODBUSREGISTERRANGE4RMDEXTENDED }
     * 
     */
    public TMODBUSREGISTERRANGE4RMDEXTENDED createTMODBUSREGISTERRANGE4RMDEXTENDED() {
        return new TMODBUSREGISTERRANGE4RMDEXTENDED();
    }

    /**
     * Create an instance of {@link SSPDocumentContentAnyType }
     * 
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    /**
     * Create an instance of {@link TRAWPROTOCOLRMDEXTENDED }
     * 
     */
    public TRAWPROTOCOLRMDEXTENDED createTRAWPROTOCOLRMDEXTENDED() {
        return new TRAWPROTOCOLRMDEXTENDED();
    }

    /**
     * Create an instance of {@link SSPInfoTypeDH }
     * 
     */
    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
    }

    /**
     * Create an instance of {@link INT32UFS }
     * 
     */
    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * Create an instance of {@link SSPDocRefDC.SSPCHID }
     * 
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        // This is a different SSPCHID from the one nested in SSPDocRefContentDC. The two are
        // distinct types even though their simple names match, so they are not interchangeable.
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * Create an instance of
     * {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        // Three levels of nesting are flattened into one method name. Keeping every level in the
        // name avoids clashes with other nested types called SSPContentType or AnyContent.
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    /**
     * Create an instance of {@link SSPDocRefContentDC.SSPCHID.AnyContent }
     * 
     */
    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * Create an instance of {@link SSPProductionDC.ListOfElements.Element }
     * 
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        // Production and consumption each have their own nested ListOfElements.Element class. This
        // method and the consumption counterpart return unrelated types despite identical simple
        // names.
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link SSPConsumptionDC.ListOfElements.Element }
     * 
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The scope argument is null, so the element is treated as a global declaration rather
        // than one local to an enclosing type. The declared type is fixed to SSPDocumentType, so a
        // subclass instance passed here is still written under the Document tag. Its actual type
        // is then conveyed by the usual xsi:type mechanism rather than by a different element
        // name. A null value is accepted by JAXBElement and yields a nil element rather than an
        // exception at this point.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
