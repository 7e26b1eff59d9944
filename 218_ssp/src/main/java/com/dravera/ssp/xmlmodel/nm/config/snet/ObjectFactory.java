/*
 * Provides factory methods for the objects of the SSPNMCONFIGSNET configuration tree, its nested
 * parts, and the shared document and basic types it reuses from the core packages. A JAXBContext
 * built for this package finds the class through its registry annotation. It calls the no-argument
 * methods to create objects while unmarshalling, and callers can use the same methods to build a
 * tree by hand before marshalling. Each of these methods returns a new object that is not linked
 * to anything else, so the caller must attach nested parts to their parents. The element method at
 * the end wraps a SSPDocumentType under a fixed element name so it can be written as a top-level
 * element, and the one static field exists only to supply that name.
 */
package com.dravera.ssp.xmlmodel.nm.config.snet;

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

@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");
    /**
     * The factory keeps no per-instance state, so one instance can serve any number of calls and a
     * new instance behaves the same as an old one.
     */
    public ObjectFactory() {
    }

    /**
     * Creates the root configuration object with nothing filled in. The parts built by the
     * SSPNMCONFIGSNET methods further down are separate objects and are not linked to this root
     * automatically.
     */
    public SSPNMCONFIGSNET createSSPNMCONFIGSNET() {
        return new SSPNMCONFIGSNET();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * Nested classes get their own factory method, named by joining the class path; for example,
     * SSPProductionDC.ListOfElements becomes createSSPProductionDCListOfElements. This lets JAXB
     * create the inner class when it reaches the matching child content.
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

    /**
     * Document references come in two shapes, SSPDocRefDC here and SSPDocRefContentDC below, and
     * each has its own nested SSPCHID type with its own factory method.
     */
    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * Returns the SSPCHID nested in SSPDocRefContentDC, which is a different class from
     * SSPDocRefDC.SSPCHID further down. Mixing the two up would not compile wherever a specific
     * one is expected.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * The FS configuration branch of the root. Its heartbeat, SPDO and com-framework parts are
     * built by separate methods and added to it by the caller.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION();
    }

    /**
     * The heartbeat configuration holds the expected-response list, the consumer list and the
     * producer configuration, and each of these has its own factory method in this class.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION();
    }

    /**
     * Returns an empty list container. Its individual FSSHBExpectedResponse entries come from a
     * separate method further down and must be added by the caller.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBExpectedResponseList() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBConsumerList() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList();
    }

    /**
     * SPDO configuration, which owns separate transmit (FSTXSPDOlist) and receive (FSRXSPDOlist)
     * lists. The entry types TXSPDO and RXSPDO are created further down.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSTXSPDOlist() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSRXSPDOlist() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist();
    }

    /**
     * The ST configuration branch, which parallels the FS branch. Its event routing, PDO
     * configuration and com-framework interface are created by their own methods.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMEVENTROUTINGINFORMATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION();
    }

    /**
     * Transmit and receive PDO lists are distinct nested types of SSPNMPDOCONFIGURATION. Their
     * entries TXPDO and RXPDO come from methods near the end of the class.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTTXPDOList() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTRXPDOList() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList();
    }

    /**
     * The same type is wrapped by createDocument. This method gives a bare value, while
     * createDocument gives the named root element that marshalling expects at the top level.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * The common configuration section has no nested types, so this single method covers it.
     */
    public SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION createSSPNMCONFIGSNETSSPNMCOMMONCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION();
    }

    /**
     * From here on, types imported from the core basictypes and basicdoctypes packages are also
     * registered, so that a context for this package alone can create the shared value types used
     * inside the configuration. These include the INT8/16/32/64 signed and unsigned variants with
     * their DC, FS and ST suffixes, TBOOL, strings, hex binary and the document header types.
     */
    public INT8UDC createINT8UDC() {
        return new INT8UDC();
    }

    public SSPElementDC createSSPElementDC() {
        return new SSPElementDC();
    }

    public INT16SFS createINT16SFS() {
        return new INT16SFS();
    }

    public TBOOLST createTBOOLST() {
        return new TBOOLST();
    }

    public SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC() {
        return new SSPIDAlgorithmTypeDC();
    }

    public INT32UDC createINT32UDC() {
        return new INT32UDC();
    }

    public INT64UST createINT64UST() {
        return new INT64UST();
    }

    /**
     * Types ending in DH come from the basicdoctypes package, while those ending in DC, FS or ST
     * come from basictypes. Both kinds are created here in the same way.
     */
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

    public BlockInfoTypeDH createBlockInfoTypeDH() {
        return new BlockInfoTypeDH();
    }

    public INT64UDC createINT64UDC() {
        return new INT64UDC();
    }

    public INT8UST createINT8UST() {
        return new INT8UST();
    }

    public TBOOLDC createTBOOLDC() {
        return new TBOOLDC();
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

    public INT16UDC createINT16UDC() {
        return new INT16UDC();
    }

    public SSPConsumptionListDC createSSPConsumptionListDC() {
        return new SSPConsumptionListDC();
    }

    /**
     * The dataflow block, the production and consumption lists, and the element types are all
     * created empty; any list content they hold is filled by the caller or by the unmarshaller.
     */
    public SSPDataflowBlockDC createSSPDataflowBlockDC() {
        return new SSPDataflowBlockDC();
    }

    public INT32SFS createINT32SFS() {
        return new INT32SFS();
    }

    public INT32SDC createINT32SDC() {
        return new INT32SDC();
    }

    public INT16UFS createINT16UFS() {
        return new INT16UFS();
    }

    public SSPProductionListDC createSSPProductionListDC() {
        return new SSPProductionListDC();
    }

    public INT64SST createINT64SST() {
        return new INT64SST();
    }

    public HexBinaryDC createHexBinaryDC() {
        return new HexBinaryDC();
    }

    public INT64SFS createINT64SFS() {
        return new INT64SFS();
    }

    public INT16UST createINT16UST() {
        return new INT16UST();
    }

    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

    /**
     * The header, info and content types are the parts that a SSPDocumentType is assembled from.
     * Each part is created on its own and attached by the caller.
     */
    public SSPDocumentHeaderType createSSPDocumentHeaderType() {
        return new SSPDocumentHeaderType();
    }

    public SSPTSSPIDDC createSSPTSSPIDDC() {
        return new SSPTSSPIDDC();
    }

    public INT32UST createINT32UST() {
        return new INT32UST();
    }

    public StringDC createStringDC() {
        return new StringDC();
    }

    public TBOOLFS createTBOOLFS() {
        return new TBOOLFS();
    }

    public INT16SST createINT16SST() {
        return new INT16SST();
    }

    public INT64SDC createINT64SDC() {
        return new INT64SDC();
    }

    public INT8SFS createINT8SFS() {
        return new INT8SFS();
    }

    /**
     * The two content types, SSPDocumentContentAnyType and SSPDocumentContentType (the second one
     * created further down), are separate classes with separate methods.
     */
    public SSPDocumentContentAnyType createSSPDocumentContentAnyType() {
        return new SSPDocumentContentAnyType();
    }

    public INT16SDC createINT16SDC() {
        return new INT16SDC();
    }

    public DocListTypeDC createDocListTypeDC() {
        return new DocListTypeDC();
    }

    public SSPInfoTypeDH createSSPInfoTypeDH() {
        return new SSPInfoTypeDH();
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

    public INT32UFS createINT32UFS() {
        return new INT32UFS();
    }

    /**
     * This is the deepest level of the production list: one entry inside
     * SSPProductionDC.ListOfElements, which is itself created by an earlier method.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * SSPContentType and AnyContent below are both nested inside SSPDocRefContentDC.SSPCHID and
     * can only be created through their own methods here.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * The FS branch and the ST branch each declare their own SSPNMCOMFRAMEWORKINTERFACE class.
     * This method returns the FS one, and the ST one is created further down.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSCOMFRAMEWORKINTERFACE() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBProducerConfiguration() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration();
    }

    /**
     * A single expected-response entry. The caller adds it to the list object made by the
     * FSSHBExpectedResponseList method.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBExpectedResponseListFSSHBExpectedResponse() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBConsumerListFSSHBConsumer() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer();
    }

    /**
     * Individual transmit and receive SPDO entries. The names differ only in their TX or RX part,
     * so check the full nested path when changing either one.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSTXSPDOlistTXSPDO() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSRXSPDOlistRXSPDO() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMCOMFRAMEWORKINTERFACE() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE();
    }

    /**
     * A single event-routing entry belonging to SSPNMEVENTROUTINGINFORMATION, which is created by
     * an earlier method.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMEVENTROUTINGINFORMATIONTEventRoutingInfo() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTTXPDOListTXPDO() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTRXPDOListRXPDO() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO();
    }

    /**
     * The declaration ties the Document element to SSPDocumentType, so JAXB can unmarshal that
     * element into this type and marshal the wrapper that is returned.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // The null scope argument marks the element as global rather than local to a class. If
        // value is null, the resulting JAXBElement reports itself as nil.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
