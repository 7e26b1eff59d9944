/*
 * Acts as the JAXB registry for this package: the annotation marks the class so that a JAXB
 * context built over the package loads it, and the return types of its factory methods are the
 * classes that context can bind. Every method except one takes no argument and returns a fresh
 * object from its default constructor, so the factory caches nothing and two calls never share an
 * instance. The methods cover the nested configuration tree rooted at SSPNMCONFIGSNET and the
 * shared basic and document types imported from the core packages. The single element declaration,
 * createDocument, wraps an SSPDocumentType as a root element named Document that has no namespace.
 */
package com.dravera.ssp.xmlmodel.v1.nm.config.snet;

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
 * element interface generated in the com.dravera.ssp.xmlmodel.v1.nm.config.snet
 * package.
 * <p>An ObjectFactory allows you to programatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Document_QNAME = new QName("", "Document");

    /**
     * JAXB creates registry classes reflectively, so this public no-argument constructor must
     * stay. The factory holds no instance state, so any instance gives the same results as any
     * other.
     */
    public ObjectFactory() {
    }

    /**
     * Returns an empty root configuration object. None of the sections created by the methods
     * below is attached to it; the caller builds each section and sets it on this root.
     */
    public SSPNMCONFIGSNET createSSPNMCONFIGSNET() {
        return new SSPNMCONFIGSNET();
    }

    public SSPProductionDC createSSPProductionDC() {
        return new SSPProductionDC();
    }

    /**
     * A nested class's factory method is named by joining the names of every enclosing class in
     * order. Here SSPProductionDC plus ListOfElements gives createSSPProductionDCListOfElements.
     * The list's entries come from createSSPProductionDCListOfElementsElement further down.
     */
    public SSPProductionDC.ListOfElements createSSPProductionDCListOfElements() {
        return new SSPProductionDC.ListOfElements();
    }

    public SSPConsumptionDC createSSPConsumptionDC() {
        return new SSPConsumptionDC();
    }

    /**
     * Consumption counterpart of the production list above. Its Element entries are made by
     * createSSPConsumptionDCListOfElementsElement.
     */
    public SSPConsumptionDC.ListOfElements createSSPConsumptionDCListOfElements() {
        return new SSPConsumptionDC.ListOfElements();
    }

    public SSPDocRefDC createSSPDocRefDC() {
        return new SSPDocRefDC();
    }

    public SSPDocRefContentDC createSSPDocRefContentDC() {
        return new SSPDocRefContentDC();
    }

    /**
     * This SSPCHID belongs to SSPDocRefContentDC and is a different class from
     * SSPDocRefDC.SSPCHID, which gets its own method below. The outer class in the method name is
     * what keeps the two factory methods from colliding.
     */
    public SSPDocRefContentDC.SSPCHID createSSPDocRefContentDCSSPCHID() {
        return new SSPDocRefContentDC.SSPCHID();
    }

    /**
     * Creates an empty FS configuration section. It links to no parent, so the caller must place
     * it inside an SSPNMCONFIGSNET instance itself.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION();
    }

    /**
     * The name strings together all three enclosing classes. It becomes long, but a nested simple
     * name can appear under more than one parent without causing a clash. For example,
     * SSPNMCOMFRAMEWORKINTERFACE exists under both the FS and the ST section.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION();
    }

    /**
     * Creates only the empty container. Each FSSHBExpectedResponse entry comes from a separate
     * method further down and is added by the caller.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBExpectedResponseList() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList();
    }

    /**
     * Container for heartbeat consumers. Its FSSHBConsumer entries are created by a separate
     * method further down.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBConsumerList() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList();
    }

    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION();
    }

    /**
     * FS send-side SPDO list container. Its TXSPDO entries are produced by the matching method
     * near the end of the class.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSTXSPDOlist() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist();
    }

    /**
     * Receive-side counterpart of the list above. Its RXSPDO entries are produced by a separate
     * method near the end.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSRXSPDOlist() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist();
    }

    /**
     * Creates an empty ST configuration section. It is independent of the FS section above, and
     * the caller attaches it to the root separately.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION();
    }

    /**
     * Container for event routing data. The TEventRoutingInfo entries it holds are created by
     * their own method further down.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMEVENTROUTINGINFORMATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION();
    }

    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION();
    }

    /**
     * ST-side transmit PDO list. Its TXPDO entries are created by a separate method near the end
     * of the class.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTTXPDOList() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList();
    }

    /**
     * ST-side receive PDO list. Its RXPDO entries are created by the last no-argument method.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTRXPDOList() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList();
    }

    /**
     * SSPDocumentType is also the value type that createDocument wraps. An instance made here can
     * therefore be passed straight to createDocument to obtain a marshallable root element.
     */
    public SSPDocumentType createSSPDocumentType() {
        return new SSPDocumentType();
    }

    /**
     * Common configuration section shared by neither the FS nor the ST branch. It is a direct
     * nested class of the root.
     */
    public SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION createSSPNMCONFIGSNETSSPNMCOMMONCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION();
    }

    /**
     * From here on most methods return basic types imported from the core packages rather than
     * this package's own classes. Listing them here makes them bindable by a context built on this
     * package alone.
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
     * Comes from the core basicdoctypes package, as do BlockInfoTypeDH, SSPDocumentInfoDH,
     * SSPInfoTypeDH, SSPIDTypeDH and the document header and content types. The remaining imports
     * come from basictypes.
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

    /**
     * SSPIDChannelType is imported from basictypes like its neighbours, and like them it is
     * returned unfilled.
     */
    public SSPIDChannelType createSSPIDChannelType() {
        return new SSPIDChannelType();
    }

    public INT8SDC createINT8SDC() {
        return new INT8SDC();
    }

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
     * Content type imported from basicdoctypes. It sits beside SSPDocumentContentType, which has
     * its own method further down.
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
     * Creates the entry type for the production list made by createSSPProductionDCListOfElements.
     * The entry is not added to any list; the caller must place it in the list itself.
     */
    public SSPProductionDC.ListOfElements.Element createSSPProductionDCListOfElementsElement() {
        return new SSPProductionDC.ListOfElements.Element();
    }

    /**
     * Entry type for the consumption list, mirroring the production element above.
     */
    public SSPConsumptionDC.ListOfElements.Element createSSPConsumptionDCListOfElementsElement() {
        return new SSPConsumptionDC.ListOfElements.Element();
    }

    /**
     * SSPCHID nested directly in SSPDocRefDC. It is distinct from the SSPCHID inside
     * SSPDocRefContentDC, and the two are kept apart only by the outer class in each method name.
     */
    public SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID() {
        return new SSPDocRefDC.SSPCHID();
    }

    /**
     * A third nesting level, under SSPDocRefContentDC.SSPCHID. Its sibling AnyContent is created
     * by the next method.
     */
    public SSPDocRefContentDC.SSPCHID.SSPContentType createSSPDocRefContentDCSSPCHIDSSPContentType() {
        return new SSPDocRefContentDC.SSPCHID.SSPContentType();
    }

    public SSPDocRefContentDC.SSPCHID.AnyContent createSSPDocRefContentDCSSPCHIDAnyContent() {
        return new SSPDocRefContentDC.SSPCHID.AnyContent();
    }

    /**
     * The FS branch's framework interface class. A class with the same simple name under
     * SSPNMSTCONFIGURATION has its own factory method below.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSCOMFRAMEWORKINTERFACE() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE();
    }

    /**
     * FS reconnect settings. The caller attaches this object to the FS configuration section.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSRECONNECTCONFIGURATION createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSRECONNECTCONFIGURATION() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSRECONNECTCONFIGURATION();
    }

    /**
     * Producer settings for the heartbeat. It is nested directly in the heartbeat configuration,
     * not inside either of its two lists.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBProducerConfiguration() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration();
    }

    /**
     * Entry for FSSHBExpectedResponseList, created by the earlier container method. The name joins
     * all four enclosing classes.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBExpectedResponseListFSSHBExpectedResponse() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse();
    }

    /**
     * Entry for FSSHBConsumerList. As with every factory here, the caller adds it to the list.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBConsumerListFSSHBConsumer() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer();
    }

    /**
     * Entry for the FS send-side SPDO list created earlier.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSTXSPDOlistTXSPDO() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO();
    }

    /**
     * Entry for the FS receive-side SPDO list created earlier.
     */
    public SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSRXSPDOlistRXSPDO() {
        return new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO();
    }

    /**
     * ST-branch framework interface. The full enclosing path in the method name separates it from
     * the FS-branch method above.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMCOMFRAMEWORKINTERFACE() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE();
    }

    /**
     * Entry for the event routing container returned by the earlier SSPNMEVENTROUTINGINFORMATION
     * method.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMEVENTROUTINGINFORMATIONTEventRoutingInfo() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo();
    }

    /**
     * Entry for STTXPDOList. It pairs with the list container method higher up.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTTXPDOListTXPDO() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO();
    }

    /**
     * Entry for STRXPDOList, the last of the no-argument factories.
     */
    public SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTRXPDOListRXPDO() {
        return new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SSPDocumentType
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        // Combines the shared Document name, the fixed declared type SSPDocumentType.class and the
        // given value into a JAXBElement. The value is held by reference, so later changes to it
        // show up in the wrapper. A null scope marks the element as a global declaration.
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
