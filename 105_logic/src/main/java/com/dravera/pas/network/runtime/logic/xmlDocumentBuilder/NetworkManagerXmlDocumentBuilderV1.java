package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NWManagerBuildProviderUtils;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerBuilder;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils.XMLDocumentBuilderUtils;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils.XMLDocumentVersion;
import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.scheduling.SchedulingManager;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.Preferences;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the SSP XML document holding the configuration of the network
 * manager embedded controller.
 */
public class NetworkManagerXmlDocumentBuilderV1 {

	/**
	 * Document type name written into the SSP document header by createNetworkManager.
	 */
	private static final String DOCUMENT_TYPE = XmlDocumentBuilderMessages.NetworkManagerXmlDocumentBuilder_NetworkManagerDocumentType;

	/**
	 * Version string placed in the header of every document this builder creates.
	 */
	public static final String DOCUMENT_VERSION = XMLDocumentVersion.XmlDocumentV10.toString();
	/**
	 * Invalidity reaction written for every consumption element, standard and failsafe alike.
	 */
	private static final long REACTION_VALUE = 0;
	/**
	 * Valid-bit value written for a production element that has no valid bit. It is the all-ones
	 * unsigned 32-bit value, so it can never equal a real element index.
	 */
	private static final long VALID_BIT_VALUE = 0xFFFFFFFFL;

	private SSPDocumentType _nwManagerDoc;
	private com.dravera.ssp.xmlmodel.v1.nm.config.snet.ObjectFactory _factory = new com.dravera.ssp.xmlmodel.v1.nm.config.snet.ObjectFactory();

	private com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory basicTypesObjectFactory = new com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory();

	private com.dravera.ssp.xmlmodel.core.basicdoctypes.ObjectFactory basicDocTypesObjectFactory = new com.dravera.ssp.xmlmodel.core.basicdoctypes.ObjectFactory();

	private PilzDevice pilzDevice;

	/**
	 * Constructor for NetworkManagerXmlDocumentBuilder.
	 */
	public NetworkManagerXmlDocumentBuilderV1() {
		// Holds an empty placeholder document until createNetworkManager replaces it with the real
		// one.
		set_nwManagerDoc(basicDocTypesObjectFactory.createSSPDocumentType());
	}

	// Logger for this class
	private static Logger logger = null;

	/**
	 * Method to return the Logger instance from the Platform Core Plugin.
	 * 
	 * @return org.apache.log4j.Logger
	 */
	public static Logger getLogger() {
		// The logger is created lazily on first use and is the one registered for
		// SchedulingManager, not for this class.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SchedulingManager.class);
		}
		return logger;
	}

	/**
	 * This method will build the XML document for the Networkmanager embedded
	 * controller.
	 * 
	 * @param project
	 *            - the work space project that is currently active
	 * 
	 * @param device
	 *            - the pilz device that encapsulates the networkmanager sys
	 *            entity
	 */
	public SSPDocumentType createNetworkManager(IPasProject project, PilzDevice device) {

		// The device must be stored before anything else, because every later step reads it
		// through getPilzDevice().
		setPilzDevice(device);

		// set the document content to the SSP Document type
		this
				.set_nwManagerDoc(DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
						"ssp.platform.sw_domain::pst.document.header.v1", DOCUMENT_TYPE, NetworkSSPIDUtils
								.getNetworkManagerDocumentName(project, device
										.getSystemEntity(NetworkManagerSystemEntity.class)), DOCUMENT_VERSION,
								"ssp.platform.sw_domain::pst.document.content.v1"));

		// Content can only be filled once the new document exists, because it is written into that
		// document's content-any slot.
		SSPDocumentContentAnyType docContentAny = this.get_nwManagerDoc().getDocumentContent().getDocumentContentAny();
		getDocumentContent(docContentAny);

		return this.get_nwManagerDoc();

	}

	/**
	 * Method to fill the SSP Document Content
	 * 
	 * @param docContentAny
	 *            - the Document Content object that will hold the Doc content
	 * 
	 * 
	 */
	private void getDocumentContent(SSPDocumentContentAnyType docContentAny) {

		// The top-level tag is FS only if the device talks failsafe to remote partners. The common
		// configuration and the root element inherit this tag.
		String fsstTagForTopLevelNetworkElements = null;

		// to determine the Fail Safe settings
		if (NWManagerBuildProviderUtils.deviceCommunicatesFSRemotely(getPilzDevice())) {
			fsstTagForTopLevelNetworkElements = DocumentUtils.FS;
		} else {
			fsstTagForTopLevelNetworkElements = DocumentUtils.ST;
		}

		// create an instance of the NM EC Document
		SSPNMCONFIGSNET sSPNMCONFIGSNET = getObjectFactory().createSSPNMCONFIGSNET();
		// The root carries the same tag that is passed to the common configuration, so the two
		// always agree.
		sSPNMCONFIGSNET.setFsst(fsstTagForTopLevelNetworkElements);

		// set the common configuration
		setCommonConfiguration(sSPNMCONFIGSNET, fsstTagForTopLevelNetworkElements);

		// set the standard configuration
		setStandardConfiguration(sSPNMCONFIGSNET);

		// get the failsafe configuration info only if the device communicates
		// failsafe remotely
		if (NWManagerBuildProviderUtils.deviceCommunicatesFSRemotely(getPilzDevice())) {

			// The FS configuration block is added only when the device communicates failsafe
			// remotely. Otherwise the document holds only common and standard sections.
			setFailSafeConfiguration(sSPNMCONFIGSNET);

		}

		// set all of the objects to the document content
		docContentAny.setAny(sSPNMCONFIGSNET);
	}

	/**
	 * This method will create and set the Common Configuration instance for
	 * the Network Manager EC.
	 * 
	 * 
	 * @param sspnmconfigsnet
	 *            - the SSPNMCONFIGSNET document
	 * 
	 * 
	 */
	private void setCommonConfiguration(SSPNMCONFIGSNET sspnmconfigsnet, String fsstTag) {

		// create the SSPNMCommonConfiguration
		SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION sSPNMCOMMONCONFIGURATION = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMCOMMONCONFIGURATION();

		// Attributes are filled before the tag is set on the common block. The base cycle time
		// field set in there is tagged with the same fsstTag.
		setSpecificAttributes(sSPNMCOMMONCONFIGURATION, fsstTag);

		// set the fsst tag
		sSPNMCOMMONCONFIGURATION.setFsst(fsstTag);

		// The common block is attached only after it is fully populated.
		sspnmconfigsnet.setSSPNMCOMMONCONFIGURATION(sSPNMCOMMONCONFIGURATION);

	}

	/**
	 * This method will create and set the standard Configuration instance
	 * for the Network Manager EC.
	 * 
	 * 
	 * @param sspnmconfigsnet
	 *            - the SSPNMCONFIGSNET document
	 */
	private void setStandardConfiguration(SSPNMCONFIGSNET sspnmconfigsnet) {

		// create the SSPNMstandardConfiguration
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION sSPNMSTCONFIGURATION = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMSTCONFIGURATION();

		// set the SSPNM_COM_FRAMEWORK_INTERFACE
		set_SSP_NM_COM_FRAMEWORK_INTERFACE(sSPNMSTCONFIGURATION);

		// get the SSPNM_ST_PDO_CONFIGURATION
		setSSP_NM_ST_PDO_CONFIGURATION(sSPNMSTCONFIGURATION);

		// get the SSPNM_EVENT_ROUTING_INFORMATION
		setSSP_NM_EVENT_ROUTING_INFORMATION(sSPNMSTCONFIGURATION);

		// set the fsst tag
		sSPNMSTCONFIGURATION.setFsst(Fsst.ST.getName());

		// Order inside this method matters. The framework interface must be attached before the
		// PDO configuration, because the PDO lists read its production and consumption lists back
		// from the standard configuration.
		sspnmconfigsnet.setSSPNMSTCONFIGURATION(sSPNMSTCONFIGURATION);

	}

	/**
	 * This method will create and set the SSP_NM_COM_FRAMEWORK_INTERFACE
	 * Configuration instance for the Network Manager EC.
	 * 
	 * @param sspnmstconfiguration
	 *            - the SSPNMStandardConfiguration object
	 * 
	 */
	private void set_SSP_NM_COM_FRAMEWORK_INTERFACE(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION sspnmstconfiguration) {

		// get the network manager from the current device
		NetworkManagerSystemEntity nwManagerSysEntity = (NetworkManagerSystemEntity) getPilzDevice()
				.getSystemEntity(NetworkManagerSystemEntity.class);

		// The framework interface and all its children are always tagged ST, whatever the
		// top-level tag is.
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE sSPNMCOMFRAMEWORKINTERFACE = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMCOMFRAMEWORKINTERFACE();
		sSPNMCOMFRAMEWORKINTERFACE.setFsst(Fsst.ST.getName());

		// U32TimeOutTolerance
		sSPNMCOMFRAMEWORKINTERFACE.setU32TimeOutTolerance(XMLDocumentBuilderUtils.getINT32UST((int) nwManagerSysEntity
				.getNetworkCommonConfiguration().getNetworkStandardConfiguration()
				.getStandardCommunicationFrameworkInterface().getTimeOutTolerance()));
		// The timeout tolerance is narrowed to int before wrapping, so only the low 32 bits of the
		// configured value are written.
		sSPNMCOMFRAMEWORKINTERFACE.getU32TimeOutTolerance().setFsst(Fsst.ST.getName());

		// get ALL STProductions for the networkmanager device
		EList<Production> deviceSTProductionList = nwManagerSysEntity.getNetworkCommonConfiguration()
				.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getProductionList();

		// create production list
		SSPProductionListDC STProductionList = getSTProductionList(deviceSTProductionList);
		// Productions are built in the same order as the runtime list. The RX PDO list depends on
		// this and pairs the two lists by position.
		STProductionList.setFsst(Fsst.ST.getName());

		// create dataFlowBlock
		SSPDataflowBlockDC dataFlowBlock = getObjectFactory().createSSPDataflowBlockDC();
		dataFlowBlock.setFsst(Fsst.ST.getName());
		// The dataflow block is attached before its lists are set. Both lists are still set on the
		// same object, so the order does not change the result.
		sSPNMCOMFRAMEWORKINTERFACE.setDATAFLOWBLOCK(dataFlowBlock);
		dataFlowBlock.setProductionList(STProductionList);

		// get ALL STConsumptions for the networkmanager device
		EList<Consumption> deviceSTConsumptionList = nwManagerSysEntity.getNetworkCommonConfiguration()
				.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getConsumptionList();

		// Consumptions keep the runtime list order. The TX PDO list pairs them with the runtime
		// consumptions by index.
		SSPConsumptionListDC STConsumptionList = getSTConsumptionList(deviceSTConsumptionList);
		STConsumptionList.setFsst(Fsst.ST.getName());

		dataFlowBlock.setConsumptionList(STConsumptionList);

		// The interface must be attached now. setSSP_NM_ST_PDO_CONFIGURATION reads it back through
		// sspnmstconfiguration.
		sspnmstconfiguration.setSSPNMCOMFRAMEWORKINTERFACE(sSPNMCOMFRAMEWORKINTERFACE);
	}

	/**
	 * This method will create and set the SSP_NM_ST_PDO_CONFIGURATION
	 * Configuration instance for the Network Manager EC.
	 * 
	 * @param sspnmstconfiguration
	 *            - the SSPNMStandardConfiguration object
	 * 
	 */
	private void setSSP_NM_ST_PDO_CONFIGURATION(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION sspnmstconfiguration) {

		// set pdoconfig
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION tSSPNMPDOCONFIGURATION = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATION();
		// The RX PDOs come from this device's productions and the TX PDOs from its consumptions.
		// Each list takes the document list already built in the dataflow block.
		tSSPNMPDOCONFIGURATION.setFsst(Fsst.ST.getName());

		// Relies on the framework interface set earlier; it must not be null at this point.
		tSSPNMPDOCONFIGURATION.setSTRXPDOList(getSTRxPDOList(tSSPNMPDOCONFIGURATION, sspnmstconfiguration
				.getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getProductionList()));
		// Same rule for the consumption list. Both calls assume the document lists have exactly as
		// many entries as the runtime lists.
		tSSPNMPDOCONFIGURATION.setSTTXPDOList(getSTTxPDOList(tSSPNMPDOCONFIGURATION, sspnmstconfiguration
				.getSSPNMCOMFRAMEWORKINTERFACE().getDATAFLOWBLOCK().getConsumptionList()));

		// The PDO configuration is attached after both lists are set.
		sspnmstconfiguration.setSSPNMPDOCONFIGURATION(tSSPNMPDOCONFIGURATION);

	}

	/**
	 * This method will create and set the SSP_NM_EVENT_ROUTING_INFORMATION
	 * Configuration instance for the Network Manager EC.
	 * 
	 * @param sspnmstconfiguration
	 *            - the SSPNMStandardConfiguration object
	 * 
	 */
	private void setSSP_NM_EVENT_ROUTING_INFORMATION(SSPNMCONFIGSNET.SSPNMSTCONFIGURATION sspnmstconfiguration) {
		// Event routing is always tagged ST.
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION tSSPNMEVENTROUTINGINFORMATION = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMEVENTROUTINGINFORMATION();
		tSSPNMEVENTROUTINGINFORMATION.setFsst(Fsst.ST.getName());

		// The routes are added straight into the live list of the element, so they must be filled
		// before the count is taken below.
		setSTEventRoutingInfo(tSSPNMEVENTROUTINGINFORMATION.getTEventRoutingInfo());

		// The route count is taken from the filled list. With no routes configured it is 0.
		INT32UST iNT32UST = XMLDocumentBuilderUtils.getINT32UST(tSSPNMEVENTROUTINGINFORMATION.getTEventRoutingInfo()
				.size());
		iNT32UST.setFsst(Fsst.ST.getName());
		tSSPNMEVENTROUTINGINFORMATION.setU32NumberOfEventRoutes(iNT32UST);

		// The routing block is attached to the standard configuration last.
		sspnmstconfiguration.setSSPNMEVENTROUTINGINFORMATION(tSSPNMEVENTROUTINGINFORMATION);

	}

	/**
	 * This method will create and set the Failsafe Configuration instance
	 * for the Network Manager EC.
	 * 
	 * 
	 * @param sspnmconfigsnet
	 *            - the SSPNMCONFIGSNET document
	 */
	private void setFailSafeConfiguration(SSPNMCONFIGSNET sspnmconfigsnet) {

		// create the SSPNMFSCONFIGURATION instance
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION sSPNMFSCONFIGURATION = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMFSCONFIGURATION();
		// The whole FS block and every value in it is tagged FS, except IP addresses and grace
		// times, which the called methods tag ST.
		sSPNMFSCONFIGURATION.setFsst(Fsst.FS.getName());

		// get the SSPNMFSCOMFRAMEWORKINTERFACE
		setSSP_NM_FS_COM_FRAMEWORK_INTERFACE(sSPNMFSCONFIGURATION);

		// get the SSPNM_FS_SPDO_CONFIGURATION
		setSSP_NM_FS_SPDO_CONFIGURATION(sSPNMFSCONFIGURATION);

		// get the SSPNM_FS_SHEARTBEAT_CONFIGURATION
		setSSP_NM_FS_SHEARTBEAT_CONFIGURATION(sSPNMFSCONFIGURATION);

		// get the SSPNM_FS_RECONNECT_CONFIGURATION
		setSSP_NM_FS_RECONNECT_CONFIGURATION(sSPNMFSCONFIGURATION);
		
		// Wraps the safe ID of the device as an unsigned 16-bit FS value.
		sSPNMFSCONFIGURATION.setSSPNMFSU16SafeID(XMLDocumentBuilderUtils.getINT16UFS(getPilzDevice().getSafeID()));
		sSPNMFSCONFIGURATION.getSSPNMFSU16SafeID().setFsst(Fsst.FS.getName());
		
		// The project ID comes from the active project in the project manager, not from the
		// project passed to createNetworkManager.
		String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		// The ID is built by name, from the MD5 of the project name, with no idref.
		SSPIDTypeDC projectNameBlockID = DocumentUtils.createSSPIDTypeDC(projectName, SSPIDAlgorithmTypeEnumDC.BY_NAME, null,DocumentUtils.getMD5(projectName),DocumentUtils.FS);
		sSPNMFSCONFIGURATION.setSSPNMFSTProjectID(projectNameBlockID);
		sSPNMFSCONFIGURATION.getSSPNMFSTProjectID().setFsst(Fsst.FS.getName());
		
		// The FS block is attached only after all its sub-blocks and IDs are set.
		sspnmconfigsnet.setSSPNMFSCONFIGURATION(sSPNMFSCONFIGURATION);

	}

	/**
	 * This method will create and set the SSPNMFSSHEARTBEATCONFIGURATION
	 * Configuration instance for the Network Manager EC.
	 * 
	 * @param sspnmfsconfiguration
	 *            - the SSPNMFSCONFIGURATION object
	 * 
	 * 
	 */
	private void setSSP_NM_FS_SHEARTBEAT_CONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION sspnmfsconfiguration) {
		// set sshbconfig
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION tSSPNMFSSHEARTBEATCONFIGURATION = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATION();
		// The consumer list, expected responses and producer configuration are each built from the
		// failsafe safe-heartbeat configuration of this device's network manager.
		tSSPNMFSSHEARTBEATCONFIGURATION.setFsst(Fsst.FS.getName());
		tSSPNMFSSHEARTBEATCONFIGURATION.setFSSHBConsumerList(getFS_SHBConsumerList());
		tSSPNMFSSHEARTBEATCONFIGURATION.setFSSHBExpectedResponseList(getFS_SHBExpectedResponseList());
		tSSPNMFSSHEARTBEATCONFIGURATION.setFSSHBProducerConfiguration(getFS_SHBProducerConfiguration());
		// The heartbeat block is attached to the FS configuration once its three children are set.
		sspnmfsconfiguration.setSSPNMFSSHEARTBEATCONFIGURATION(tSSPNMFSSHEARTBEATCONFIGURATION);

	}

	/**
	 * This method populates the Reconnect config element.
	 * 
	 * @param sspnmfsconfiguration
	 *            - the SSPNMFSCONFIGURATION object
	 * 
	 * 
	 */
	private void setSSP_NM_FS_RECONNECT_CONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION sspnmfsconfiguration) {
		
		// The reconnect wait time belongs to the parent network runtime, not to the device, so
		// every device in the network gets the same value.
		NetworkRuntime networkRuntime = getPilzDevice().getParentNetworkRuntime();
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSRECONNECTCONFIGURATION reconnectConfig = getObjectFactory().createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSRECONNECTCONFIGURATION();
		
		// get the reconnect wait time from the network runtime
		INT32UFS waitTime = XMLDocumentBuilderUtils.getINT32UFS(networkRuntime.getWaitTime(), Fsst.FS.getName());
		
		// The wait time is already tagged FS by the helper, so no separate setFsst call follows.
		reconnectConfig.setU32Waittime(waitTime);

		// Attaches the reconnect block to the FS configuration.
		sspnmfsconfiguration.setSSPNMFSRECONNECTCONFIGURATION(reconnectConfig);
		
	}

	/**
	 * This method populates the SHBProducer Configuration Element
	 * 
	 * 
	 * 
	 */
	private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration getFS_SHBProducerConfiguration() {

		// Holds the single heartbeat producer entry of this device: its cycle multiplier and PID.
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration fsSHBProducerConfiguration = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBProducerConfiguration();
		fsSHBProducerConfiguration.setFsst(Fsst.FS.getName());

		// get the network manager resource from the current device
		NetworkManagerSystemEntity nwManagerSysEntity = (NetworkManagerSystemEntity) getPilzDevice()
				.getSystemEntity(NetworkManagerSystemEntity.class);

		// Reads the producer settings from the failsafe heartbeat configuration of this device's
		// network manager.
		SHB_ProducerConfiguration shbProducerConfiguration = nwManagerSysEntity.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getShbProducerConfiguration();

		// The cycle multiplier is written as an unsigned 16-bit FS value.
		fsSHBProducerConfiguration.setU16CycleMultiplier(XMLDocumentBuilderUtils
				.getINT16UFS(shbProducerConfiguration.getCycleMultiplier()));
		fsSHBProducerConfiguration.getU16CycleMultiplier().setFsst(Fsst.FS.getName());
		// The PID is written as an unsigned 32-bit FS value.
		fsSHBProducerConfiguration.setU32Pid(XMLDocumentBuilderUtils.getINT32UFS(shbProducerConfiguration.getPid()));
		fsSHBProducerConfiguration.getU32Pid().setFsst(Fsst.FS.getName());

		// The caller attaches the returned producer configuration to the heartbeat block.
		return fsSHBProducerConfiguration;
	}

	/**
	 * This method populates the SHBExpectedResponseList Element
	 * 
	 * 
	 * 
	 */
	private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList getFS_SHBExpectedResponseList() {

		// Builds one expected-response entry per configured response, in list order, plus a count
		// of them.
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList fsSHBExpectedResponseList = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBExpectedResponseList();
		// Overwritten below with the runtime list size, so the stored count always equals the
		// number of entries added.
		int numberElements = 0;
		fsSHBExpectedResponseList.setFsst(Fsst.FS.getName());

		// get the network manager resource from the current device
		NetworkManagerSystemEntity nwManagerSysEntity = (NetworkManagerSystemEntity) getPilzDevice()
				.getSystemEntity(NetworkManagerSystemEntity.class);

		EList<ExpectedResponse> safeHeartbeatExpectedResponseList = nwManagerSysEntity.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getExpectedResponseList();

		// Entries are written in the same order as the runtime list.
		for (int counter = 0; counter < safeHeartbeatExpectedResponseList.size(); counter++) {
			ExpectedResponse expectedResponse = safeHeartbeatExpectedResponseList.get(counter);

			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse fsSHBExpectedResponse = getObjectFactory()
					.createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBExpectedResponseListFSSHBExpectedResponse();

			populateFS_SHB_ExpectedResponseInstance(expectedResponse, fsSHBExpectedResponse);

			// Each entry is added only after it is fully populated.
			fsSHBExpectedResponseList.getFSSHBExpectedResponse().add(fsSHBExpectedResponse);

		}
		// The count equals the number of entries added in the loop. An empty runtime list yields 0
		// and no entries.
		numberElements = safeHeartbeatExpectedResponseList.size();
		// The element count is written as an unsigned 32-bit FS value.
		fsSHBExpectedResponseList.setU32NumberOfElements(XMLDocumentBuilderUtils.getINT32UFS(numberElements));
		fsSHBExpectedResponseList.getU32NumberOfElements().setFsst(Fsst.FS.getName());

		// The caller attaches the returned list to the heartbeat block.
		return fsSHBExpectedResponseList;
	}

	/**
	 * 
	 * Use this method to expressly write the contents for the SHBExpectedResponses
	 * 
	 * @param expectedResponse
	 * @param fsSHBExpectedResponse
	 */
	private void populateFS_SHB_ExpectedResponseInstance(ExpectedResponse expectedResponse,
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse fsSHBExpectedResponse) {

		// The sender IP address below is tagged ST even though the entry itself is FS. The numeric
		// fields are tagged FS.
		fsSHBExpectedResponse.setFsst(Fsst.FS.getName());

		// Copies the sender IP address as a string value.
		fsSHBExpectedResponse.setU32SenderIPAddress(XMLDocumentBuilderUtils.getStringDC(expectedResponse
				.getSenderIpAddress(), Fsst.ST.getName()));

		// The response PID is written as an unsigned 32-bit FS value.
		fsSHBExpectedResponse.setU32ResponsePID(XMLDocumentBuilderUtils.getINT32UFS(expectedResponse.getResponsePid()));
		fsSHBExpectedResponse.getU32ResponsePID().setFsst(Fsst.FS.getName());

		// The maximum delay is written as an unsigned 32-bit FS value.
		fsSHBExpectedResponse.setU32MaximumDelay(XMLDocumentBuilderUtils.getINT32UFS(expectedResponse.getMaximumDelay()));
		fsSHBExpectedResponse.getU32MaximumDelay().setFsst(Fsst.FS.getName());

		// The heartbeat packet number is written as an unsigned 16-bit FS value.
		fsSHBExpectedResponse.setU16SHBPacketNumber(XMLDocumentBuilderUtils.getINT16UFS(expectedResponse
				.getShbPacketNumber()));
		fsSHBExpectedResponse.getU16SHBPacketNumber().setFsst(Fsst.FS.getName());

		// The response sender SID is written as an unsigned 16-bit FS value.
		fsSHBExpectedResponse.setU16ResponseSenderSid(XMLDocumentBuilderUtils.getINT16UFS(expectedResponse
				.getResponseSenderSid()));
		fsSHBExpectedResponse.getU16ResponseSenderSid().setFsst(Fsst.FS.getName());

	}

	/**
	 * Reads the first line of the scheduling toggle file in the install location.
	 * 
	 * @return the toggle value, or null if the file could not be read
	 */
	private String isSchedulingTurnedOn() {

		// Stays null when the file cannot be read. The caller then treats scheduling as off.
		String schedulingToggle = null;

		String schedulingToggleFile;
		try {
			// The path is <install location>/PASConfig/devices/schedulingToggle.txt.
			schedulingToggleFile = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath()
					+ File.separator + "PASConfig" + File.separator
					+ "devices" + File.separator + "schedulingToggle.txt";
			// Only the first line is read. Any other content in the file is ignored.
			BufferedReader in = new BufferedReader(new FileReader(schedulingToggleFile));
			schedulingToggle = in.readLine();
			// The reader is closed here on the success path.
			in.close();
		} catch (IOException e) {

			// log the error
			ExceptionLogger.logException(e);
		}

		// Returns null on a read error or an empty file. Otherwise returns the raw first line,
		// which the caller compares case-insensitively to "true".
		return schedulingToggle;

	}

	/**
	 * This method populates the SHBConsumerList Element
	 * 
	 * 
	 * 
	 */
	private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList getFS_SHBConsumerList() {

		// Builds one consumer entry per configured safe-heartbeat consumer, in list order, plus
		// their count.
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList fsSHBConsumerList = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBConsumerList();

		// The list itself is tagged FS.
		fsSHBConsumerList.setFsst(Fsst.FS.getName());

		// get the network manager resource from the current device
		NetworkManagerSystemEntity nwManagerSysEntity = (NetworkManagerSystemEntity) getPilzDevice()
				.getSystemEntity(NetworkManagerSystemEntity.class);

		// Reads the consumers from the failsafe heartbeat configuration of this device's network
		// manager.
		EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList = nwManagerSysEntity.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getSafeHeartbeatConsumerList();

		// Entries are written in the same order as the runtime list.
		for (int counter = 0; counter < safeHeartbeatConsumerList.size(); counter++) {
			SafeHeartbeatConsumer safeHeartbeatConsumer = safeHeartbeatConsumerList.get(counter);

			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer fsSHBConsumer = getObjectFactory()
					.createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSHEARTBEATCONFIGURATIONFSSHBConsumerListFSSHBConsumer();

			populateFS_SHB_ConsumerInstance(safeHeartbeatConsumer, fsSHBConsumer);

			// Each entry is added only after it is fully populated.
			fsSHBConsumerList.getFSSHBConsumer().add(fsSHBConsumer);

		}

		// The count always matches the number of entries added. An empty runtime list yields 0.
		fsSHBConsumerList.setU32NumberOfElements(XMLDocumentBuilderUtils.getINT32UFS(safeHeartbeatConsumerList.size()));
		fsSHBConsumerList.getU32NumberOfElements().setFsst(Fsst.FS.getName());

		// The caller attaches the returned list to the heartbeat block.
		return fsSHBConsumerList;
	}

	/**
	 * 
	 * Use this method to expressly write the contents for the SHBConsumer
	 * 
	 * @param safeHeartbeatConsumer
	 * @param fsSHBConsumer
	 */
	private void populateFS_SHB_ConsumerInstance(SafeHeartbeatConsumer safeHeartbeatConsumer,
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer fsSHBConsumer) {

		// As with expected responses, the IPv4 address is tagged ST and the numeric fields FS.
		fsSHBConsumer.setFsst(Fsst.FS.getName());

		// set the ip address
		fsSHBConsumer.setTIPv4Address(XMLDocumentBuilderUtils.getStringDC(safeHeartbeatConsumer.getIpAddress(),
				Fsst.ST.getName()));

		// The producer SID is written as an unsigned 16-bit FS value.
		fsSHBConsumer.setU16ProducerSid(XMLDocumentBuilderUtils.getINT16UFS(safeHeartbeatConsumer.getProducerSid()));
		fsSHBConsumer.getU16ProducerSid().setFsst(Fsst.FS.getName());

		// The heartbeat packet number is written as an unsigned 16-bit FS value.
		fsSHBConsumer.setU16SHBPacketNumber(XMLDocumentBuilderUtils.getINT16UFS(safeHeartbeatConsumer
				.getShbPacketNumber()));
		fsSHBConsumer.getU16SHBPacketNumber().setFsst(Fsst.FS.getName());

		// The timeout is narrowed from long to int, keeping only the low 32 bits, before it is
		// written as a 16-bit field.
		fsSHBConsumer.setU16Timeout(XMLDocumentBuilderUtils.getINT16UFS(Long.valueOf(safeHeartbeatConsumer.getTimeout())
				.intValue()));
		fsSHBConsumer.getU16Timeout().setFsst(Fsst.FS.getName());

		// The response PID is written as an unsigned 32-bit FS value.
		fsSHBConsumer.setU32ResponsePid(XMLDocumentBuilderUtils
				.getINT32UFS(safeHeartbeatConsumer.getResponsePid()));
		fsSHBConsumer.getU32ResponsePid().setFsst(Fsst.FS.getName());

		// The boolean helper receives the FS tag directly, so no setFsst call follows.
		fsSHBConsumer.setBoIsExternal(XMLDocumentBuilderUtils
				.getTBOOLFS(safeHeartbeatConsumer.isIsExternal(), Fsst.FS.getName()));

		// The SHB PID is written as an unsigned 32-bit FS value.
		fsSHBConsumer.setU32SHBPid(XMLDocumentBuilderUtils.getINT32UFS(safeHeartbeatConsumer.getShbPid()));
		fsSHBConsumer.getU32SHBPid().setFsst(Fsst.FS.getName());

	}
	
	/**
	 * This method will create and set the SSP_NM_FS_SPDO_CONFIGURATION
	 * Configuration instance for the Network Manager EC.
	 * 
	 * @param sspnmfsconfiguration
	 *            - the SSPNMFSCONFIGURATION object
	 * 
	 * 
	 */
	private void setSSP_NM_FS_SPDO_CONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION sspnmfsconfiguration) {

		// set sspdo config
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION tSSPNMFSSPDOCONFIGURATION = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATION();
		// The RX SPDOs are paired with the FS productions and the TX SPDOs with the FS
		// consumptions, both taken from the FS framework interface already set.
		tSSPNMFSSPDOCONFIGURATION.setFsst(Fsst.FS.getName());

		 // Reads the production list of the FS dataflow block, so
		 // setSSP_NM_FS_COM_FRAMEWORK_INTERFACE must have run before this.
		 tSSPNMFSSPDOCONFIGURATION.setFSRXSPDOlist(getFSRxSPDOList(sspnmfsconfiguration,
	                sspnmfsconfiguration.getSSPNMFSCOMFRAMEWORKINTERFACE()
	                .getDATAFLOWBLOCK().getProductionList())); 
		 // Reads the consumption list of the FS dataflow block, which comes from the same
		 // framework interface.
		 tSSPNMFSSPDOCONFIGURATION.setFSTXSPDOlist(getFSTxSPDOList(sspnmfsconfiguration,
	                sspnmfsconfiguration.getSSPNMFSCOMFRAMEWORKINTERFACE()
	                .getDATAFLOWBLOCK().getConsumptionList())); 

		// Attaches the SPDO configuration to the FS configuration.
		sspnmfsconfiguration.setSSPNMFSSPDOCONFIGURATION(tSSPNMFSSPDOCONFIGURATION);
	}
	
	/**
     * This method populates the TXSPDO list in the XML document
     * 
     * @param sspnmfsconfiguration
     * @param consumptionlist
     * @return SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist
     */
    private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist getFSTxSPDOList(
    		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION sspnmfsconfiguration, SSPConsumptionListDC consumptionlist) {

        // Builds one TX SPDO per failsafe consumption of this device. Each entry takes its numbers
        // from the matching SPDO record and its ID from the document consumption at the same
        // index.
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist tTXSPDOList = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSTXSPDOlist();

        NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) getPilzDevice()
                .getSystemEntity(NetworkManagerSystemEntity.class);

        // This is the same runtime list the FS consumption list was built from. Index i here
        // therefore corresponds to document consumption i.
        EList<Consumption> consumptionEList = networkManagerSystemEntity.getNetworkCommonConfiguration()
                .getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList();

        // number of TXSPDOs
        tTXSPDOList.setU16NumberTXSPDOs(XMLDocumentBuilderUtils.getINT16UFS(consumptionEList.size()));
        tTXSPDOList.getU16NumberTXSPDOs().setFsst(Fsst.FS.getName());
        tTXSPDOList.setFsst(Fsst.FS.getName());

        // Entries are written in the same order as the runtime consumptions.
        for (int counter = 0; counter < consumptionEList.size(); counter++) {
            Consumption consumption = consumptionEList.get(counter);
            // The record is matched by name, ignoring case.
            TxSPDO txSPDO = lookupFSTxSPDO(networkManagerSystemEntity, consumption.getConsumptionName());

            // The name is taken from the document copy so that the ID hash and the name come from
            // the same string.
            String consumptionName = consumptionlist.getConsumption().get(counter).getTConsumptionID()
                    .getSSPIDName().getValue();
                
            SSPConsumptionDC sspConsumption = consumptionlist.getConsumption().get((counter));
        		// The MD5 is computed on the consumption name, and the idref reuses the element
        		// list of the matching document consumption.
        		tTXSPDOList.getTXSPDO().add(
                    createFSTxSPDO(txSPDO.getSpdoNumber(), txSPDO.getPid(), txSPDO.isIsExternal(), consumption
                            .getCycleMultiplier(), consumptionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE, DocumentUtils.getMD5(consumptionName), 
                            sspConsumption));
        }

        // The caller attaches the returned list to the SPDO configuration.
        return tTXSPDOList;

    }

    /**
     * Create an new instance of a TXSPDO for the SSPNMFSSPDOCONFIGURATION object
     * 
     * @param spdoNumber
     * @param pid
     * @param isExternal
     * @param cycleMultiplier
     * @param consumptionName
     * @param by_signature
     * @param md5
     * @param sspConsumption
     * @return SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO
     */
    private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO createFSTxSPDO(
            int spdoNumber, int pid, boolean isExternal, long cycleMultiplier, String consumptionName,
            SSPIDAlgorithmTypeEnumDC by_signature, byte[] md5, SSPConsumptionDC sspConsumption) {

        // Every numeric field is tagged FS.
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO tTXSPDO = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSTXSPDOlistTXSPDO();

        // The SPDO number is written as an unsigned 16-bit FS value.
        tTXSPDO.setU16SPDONumber(XMLDocumentBuilderUtils.getINT16UFS(spdoNumber));
        tTXSPDO.getU16SPDONumber().setFsst(Fsst.FS.getName());

        // The PID is written as an unsigned 32-bit FS value.
        tTXSPDO.setU32PID(XMLDocumentBuilderUtils.getINT32UFS(pid));
        tTXSPDO.getU32PID().setFsst(Fsst.FS.getName());

        // The cycle multiplier is narrowed to int before being written as a 16-bit field.
        tTXSPDO.setU16CycleMultiplier(XMLDocumentBuilderUtils.getINT16UFS((int) (cycleMultiplier)));
        tTXSPDO.getU16CycleMultiplier().setFsst(Fsst.FS.getName());

        // The boolean helper receives the FS tag directly.
        tTXSPDO.setBoIsExternal(XMLDocumentBuilderUtils.getTBOOLFS(isExternal, Fsst.FS.getName()));
        tTXSPDO.setFsst(Fsst.FS.getName());

        // The idref points at the element list of the consumption already in the document, so both
        // IDs reference the same list.
        SSPIDTypeDC dcBlockID = DocumentUtils.createSSPIDTypeDC(consumptionName, by_signature, 
        			sspConsumption.getTConsumptionID().getSSPIDAlgorithm().getIdref(), md5, DocumentUtils.FS);

        // Sets the consumption ID on the TX SPDO.
        tTXSPDO.setTConsumptionID(dcBlockID);

        // The caller adds the returned TX SPDO to the list.
        return tTXSPDO;
    }
	
    /**
     * 
     * @param networkManagerSystemEntity
     * @param consumptionName
     * @return TxSPDO
     */
    private TxSPDO lookupFSTxSPDO(NetworkManagerSystemEntity networkManagerSystemEntity, String consumptionName) {
        // The fallback is a fresh empty SPDO, returned when no record matches.
        TxSPDO txSPDO = NetworkmanagerFactory.eINSTANCE.createTxSPDO();
        // Searches the failsafe TX SPDO records of the given network manager.
        SPDO_Configuration spdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
                .getNetworkFailSafeConfiguration().getSpdo_Configuration();
        // The first record whose consumption ID equals the name, ignoring case, wins.
        for (int i = 0; i < spdoConfiguration.getFs_tx_spdo_list().size(); i++) {
            TxSPDO myTxSPDO = spdoConfiguration.getFs_tx_spdo_list().get(i);
            // if the current consumption name equals the one in the
            // argument
            if (myTxSPDO.getConsumptionID().equalsIgnoreCase(consumptionName)) {
                // Returns the matching record itself, not a copy.
                txSPDO = myTxSPDO;
                return txSPDO;
            }
        }
        // Logs an error when no record matches.
        NetworkManagerBuilder.getLogger().error(
                "Error finding the txSPDO consumption id- " + "NetworkManagerXmlDocumentBuilderV1 "
                        + "class " + "lookupFSTxSPDO() method");
        // Reached only when nothing matched; returns the empty fallback.
        return txSPDO;
    }
	
    
    /**
     * This method populates the RXSPDO list in the XML document.
     * 
     * @param sspnmfsconfiguration
     * @param productionList
     * @return SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist
     */
    private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist getFSRxSPDOList(
    		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION sspnmfsconfiguration, SSPProductionListDC productionList) {

        // Builds one RX SPDO per failsafe production of this device. Index i pairs runtime
        // production i with document production i.
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist tRXSPDOList = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSRXSPDOlist();

        NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) getPilzDevice()
                .getSystemEntity(NetworkManagerSystemEntity.class);

        // This is the same runtime list the FS production list was built from.
        EList<Production> productionEList = networkManagerSystemEntity.getNetworkCommonConfiguration()
                .getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getProductionList();

        // number of RXSPDOs
        tRXSPDOList.setU16NumberRXSPDOs(XMLDocumentBuilderUtils.getINT16UFS(productionEList.size()));
        tRXSPDOList.getU16NumberRXSPDOs().setFsst(Fsst.FS.getName());
        tRXSPDOList.setFsst(Fsst.FS.getName());

        // Entries are written in the same order as the runtime productions.
        for (int counter = 0; counter < productionEList.size(); counter++) {
            Production production = productionEList.get(counter);
            // The record is matched by production name, ignoring case.
            RxSPDO rxSPDO = lookupFSRxSPDO(networkManagerSystemEntity, production.getProductionName());

            // The name is taken from the document copy so that the hash and the name agree.
            String productionName = productionList.getProduction().get(counter).getTProductionID().getSSPIDName()
                    .getValue();
                
            // The document production is used below for its element-list idref.
            SSPProductionDC sspProduction = productionList.getProduction().get((counter));
        		// The sender consumption, if any, is written as a full FS consumption block.
        		tRXSPDOList.getRXSPDO().add(
                    createFSRxSPDO(rxSPDO.getSpdoNumber(), rxSPDO.getPid(), rxSPDO.isIsExternal(),
                    		rxSPDO.getTimeOutMultiplier(), rxSPDO.getIpAddress(), rxSPDO.getProducerSid(),
                    		productionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE, DocumentUtils.getMD5(productionName), 
                    		rxSPDO.getSenderConsumption(), sspProduction));
        }

        // The caller attaches the returned list to the SPDO configuration.
        return tRXSPDOList;

    }

    /**
     * Create an new instance of a RXSPDO for the SSPNMFSSPDOCONFIGURATION object
     * 
     * @param spdoNumber
     * @param pid
     * @param isExternal
     * @param pdoTimeout
     * @param ipAddress
     * @param producerSid
     * @param productionName
     * @param by_signature
     * @param md5
     * @param senderConsumption
     * @param sspProduction
     * @return SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO
     */
    private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO createFSRxSPDO(
            int spdoNumber, int pid, boolean isExternal, int pdoTimeout, String ipAddress,
            int producerSid, String productionName, SSPIDAlgorithmTypeEnumDC by_signature, byte[] md5,
            Consumption senderConsumption, SSPProductionDC sspProduction) {

        // All numeric fields are tagged FS. The IPv4 address is tagged ST.
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO tRXSPDO = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSSPDOCONFIGURATIONFSRXSPDOlistRXSPDO();

        // The SPDO number is written as an unsigned 16-bit FS value.
        tRXSPDO.setU16SPDONumber(XMLDocumentBuilderUtils.getINT16UFS(spdoNumber));
        tRXSPDO.getU16SPDONumber().setFsst(Fsst.FS.getName());

        // The PID is written as an unsigned 32-bit FS value.
        tRXSPDO.setU32PID(XMLDocumentBuilderUtils.getINT32UFS(pid));
        tRXSPDO.getU32PID().setFsst(Fsst.FS.getName());

        // The timeout multiplier of the record is written into the 16-bit timeout field.
        tRXSPDO.setU16Timeout(XMLDocumentBuilderUtils.getINT16UFS(pdoTimeout));
        tRXSPDO.getU16Timeout().setFsst(Fsst.FS.getName());

        // The IPv4 address is written as a string tagged ST.
        tRXSPDO.setTIPv4Address(XMLDocumentBuilderUtils.getStringDC(ipAddress,Fsst.ST.getName()));

        // The boolean helper receives the FS tag directly.
        tRXSPDO.setBoIsExternal(XMLDocumentBuilderUtils.getTBOOLFS(isExternal, Fsst.FS.getName()));

        // The producer SID is written as an unsigned 16-bit FS value.
        tRXSPDO.setU16ProducerSid(XMLDocumentBuilderUtils.getINT16UFS(producerSid));
        tRXSPDO.getU16ProducerSid().setFsst(Fsst.FS.getName());

        // if the sender consumption is NOT null
        if (senderConsumption != null) {

            // set the SenderConsumption
            tRXSPDO.setTSenderConsumption(createFsSenderConsumption(senderConsumption));
        }
        
        // When the sender consumption is null, the element is written without a sender consumption
        // block.
        tRXSPDO.setFsst(Fsst.FS.getName());

        // create a dcBlockID in order to set it to the TProductionID block
        SSPIDTypeDC dcBlockID = DocumentUtils.createSSPIDTypeDC(productionName, by_signature, 
        			sspProduction.getTProductionID().getSSPIDAlgorithm().getIdref(), md5, DocumentUtils.FS);
        
        // The idref reuses the element list of the production in the document.
        tRXSPDO.setTProductionID(dcBlockID);

        // The caller adds the returned RX SPDO to the list.
        return tRXSPDO;
    }
	
    
    /**
     * 
     * @param networkManagerSystemEntity
     * @param productionName
     * @return RxSPDO
     */
    private RxSPDO lookupFSRxSPDO(NetworkManagerSystemEntity networkManagerSystemEntity, String productionName) {
        // The fallback is a fresh empty RX SPDO, returned when no record matches.
        RxSPDO rxSPDO = NetworkmanagerFactory.eINSTANCE.createRxSPDO();
        // Searches the failsafe RX SPDO records of the given network manager.
        SPDO_Configuration spdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
                .getNetworkFailSafeConfiguration().getSpdo_Configuration();
        // The first record whose production ID equals the name, ignoring case, wins.
        for (int i = 0; i < spdoConfiguration.getFs_rx_spdo_list().size(); i++) {
            RxSPDO myRxSPDO = spdoConfiguration.getFs_rx_spdo_list().get(i);
            // if the current production name equals the one in the
            // argument
            if (myRxSPDO.getProductionID().equalsIgnoreCase(productionName)) {
                // Returns the matching record itself, not a copy.
                rxSPDO = myRxSPDO;
                return rxSPDO;
            }
        }
        // Logs an error when no record matches.
        NetworkManagerBuilder.getLogger().error(
                "Error finding the rxSpdo production id- " + "NetworkManagerXmlDocumentBuilderV1 "
                        + "class " + "lookupRxSPDO() method");
        // Reached only when nothing matched; returns the empty fallback.
        return rxSPDO;
    }
	
	
	/**
	 * This method will create and set the SSPNMFSCOMFRAMEWORKINTERFACE
	 * Configuration instance for the Network Manager EC.
	 * 
	 * @param sspnmfsconfiguration
	 *            - the SSPNMFSCONFIGURATION object
	 */
	private void setSSP_NM_FS_COM_FRAMEWORK_INTERFACE(
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION sspnmfsconfiguration) {

		// Holds the failsafe timeout tolerance, resend count and dataflow block.
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE sSPNMFSCOMFRAMEWORKINTERFACE = getObjectFactory()
				.createSSPNMCONFIGSNETSSPNMFSCONFIGURATIONSSPNMFSCOMFRAMEWORKINTERFACE();

		// get the network manager from the current device
		NetworkManagerSystemEntity nwManagerSysEntity = (NetworkManagerSystemEntity) getPilzDevice()
				.getSystemEntity(NetworkManagerSystemEntity.class);

		// The interface is tagged FS.
		sSPNMFSCOMFRAMEWORKINTERFACE.setFsst(Fsst.FS.getName());

		// U32TimeOutTolerance
		sSPNMFSCOMFRAMEWORKINTERFACE.setU32TimeOutTolerance(XMLDocumentBuilderUtils.getINT32UFS((int) nwManagerSysEntity
				.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration()
				.getFailSafeCommunicationFrameworkInterface()
				.getTimeOutTolerance()));
		// The tolerance was narrowed to int before wrapping, so only its low 32 bits are written.
		sSPNMFSCOMFRAMEWORKINTERFACE.getU32TimeOutTolerance().setFsst(
				Fsst.FS.getName());

		// U32NumberOfResends
		sSPNMFSCOMFRAMEWORKINTERFACE.setU32NumberOfResends(XMLDocumentBuilderUtils.getINT32UFS((int) nwManagerSysEntity
				.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration()
				.getFailSafeCommunicationFrameworkInterface()
				.getNumberOfResends()));
		// The resend count is narrowed to int in the same way.
		sSPNMFSCOMFRAMEWORKINTERFACE.getU32NumberOfResends().setFsst(
				Fsst.FS.getName());

		// create dataFlowBlock
		SSPDataflowBlockDC dataFlowBlock = getObjectFactory()
				.createSSPDataflowBlockDC();

		// The block is attached before its lists are set; the lists are still set on the same
		// object.
		dataFlowBlock.setFsst(Fsst.FS.getName());
		// Attaches the dataflow block to the FS interface.
		sSPNMFSCOMFRAMEWORKINTERFACE.setDATAFLOWBLOCK(dataFlowBlock);

		// create DataFlowElement list
		SSPProductionListDC FSProductionList = getFSProductionList(
				sSPNMFSCOMFRAMEWORKINTERFACE, nwManagerSysEntity
						.getNetworkCommonConfiguration()
						.getNetworkFailSafeConfiguration()
						.getFailSafeCommunicationFrameworkInterface()
						.getProductionList());

		// The production list is tagged FS only when at least one production exists. The SPDO step
		// relies on its order matching the runtime list.
		dataFlowBlock.setProductionList(FSProductionList);

		// create dataConsumptionList
		SSPConsumptionListDC FSConsumptionList = getFSConsumptionList(
				sSPNMFSCOMFRAMEWORKINTERFACE, nwManagerSysEntity
						.getNetworkCommonConfiguration()
						.getNetworkFailSafeConfiguration()
						.getFailSafeCommunicationFrameworkInterface()
						.getConsumptionList());

		// The consumption list follows the same rule.
		dataFlowBlock.setConsumptionList(FSConsumptionList);

		// Must be attached before setSSP_NM_FS_SPDO_CONFIGURATION reads it back.
		sspnmfsconfiguration
				.setSSPNMFSCOMFRAMEWORKINTERFACE(sSPNMFSCOMFRAMEWORKINTERFACE);

	}

	/**
	 * This method makes the FSConsumptionList
	 * 
	 * @param sspnmfscomframeworkinterface
	 * @param runtimeFSConsumptionList
	 * @return SSPConsumptionListDC
	 */
	private SSPConsumptionListDC getFSConsumptionList(
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE sspnmfscomframeworkinterface,
			EList<Consumption> runtimeFSConsumptionList) {

		// The list tag depends on content. With one or more consumptions it is FS; with none it is
		// ST.
		SSPConsumptionListDC consumptionList = basicTypesObjectFactory
				.createSSPConsumptionListDC();

		// if the consumption list contains failsafe data, then its fsst will be
		// set to "fs"
		if (setFSConsumptions(consumptionList.getConsumption(),
				runtimeFSConsumptionList)) {

			// set consumptionlist fsst as "fs"
			consumptionList.setFsst(Fsst.FS.getName());
		} else {

			// set consumptionlist fsst as "st"
			consumptionList.setFsst(Fsst.ST.getName());
		}

		// The caller sets the returned list on the dataflow block.
		return consumptionList;
	}

	/**
	 * This method makes the FS_Consumption instances and returns whether any
	 * failsafe consumption was added.
	 * 
	 * 
	 * @param consumptionList
	 * @param runtimeFSConsumptionList
	 * @return boolean
	 */
	private boolean setFSConsumptions(List<SSPConsumptionDC> consumptionList,
			EList<Consumption> runtimeFSConsumptionList) {
		// This instance is replaced on the first loop pass and never used when the list is empty.
		SSPConsumptionDC consumption = getBasicTypesObjectFactory()
				.createSSPConsumptionDC();
		SSPIDTypeDC id;
		// Becomes true as soon as one consumption is added, so it is true exactly when the runtime
		// list is non-empty.
		boolean containsFSData = false;
		// Consumptions are added in the same order as the runtime list.
		for (int counter = 0; counter < runtimeFSConsumptionList.size(); counter++) {
			// set the consumption
			consumption = getBasicTypesObjectFactory().createSSPConsumptionDC();
			Consumption deviceConsumption = runtimeFSConsumptionList
					.get(counter);

			// set the consumption id
			String qualifiedConsumptionName = deviceConsumption
					.getConsumptionName();
			// The ID uses the MD5 of the consumption name. The idref stays null until the element
			// list exists below.
			id = DocumentUtils.createSSPIDTypeDC(qualifiedConsumptionName,
					SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,null,
					DocumentUtils.getMD5(qualifiedConsumptionName),
					DocumentUtils.FS);
			// Sets the consumption ID.
			consumption.setTConsumptionID(id);

			// set the fsst type
			consumption.setFsst(Fsst.FS.getName());

			// if we get here, then there is fs data
			containsFSData = true;

			// The grace time is tagged ST inside an FS consumption.
			consumption.setGraceTime(XMLDocumentBuilderUtils
					.getINT32UST(deviceConsumption.getGraceTime()));
			consumption.getGraceTime().setFsst(Fsst.ST.getName());

			// set the ListOfElements
			setFSConsumptionElements(consumption, deviceConsumption);

			// add the consumption to the list
			consumptionList.add(consumption);

			// The owning device is found by searching every device in the parent network. The
			// result prefixes the element-list ID.
			String deviceName = lookUpDeviceName(deviceConsumption);

			// set the reference of the element list into the consumption block
			consumption.getListOfElements().setId(
					deviceName + "_fs_c" + (consumptionList.indexOf(consumption)+1));

			// The ID algorithm must reference the element list, so this runs only after the list
			// and its ID are set.
			consumption.getTConsumptionID().getSSPIDAlgorithm().setIdref(
					consumption.getListOfElements());
		}
		// Returns true when at least one consumption was added, which is what decides the FS tag
		// above.
		return containsFSData;
	}

	/**
	 * This method creates the ListofElements instance for the consumption.
	 * 
	 * @param consumption
	 * @param deviceConsumption
	 * 
	 */
	private void setFSConsumptionElements(SSPConsumptionDC consumption,
			Consumption deviceConsumption) {

		// set the ListOfElements
		SSPConsumptionDC.ListOfElements listOfElements = getBasicTypesObjectFactory()
				.createSSPConsumptionDCListOfElements();
		// The list is tagged FS and attached before its elements are added.
		listOfElements.setFsst(Fsst.FS.getName());
		// Sets the element list on the consumption.
		consumption.setListOfElements(listOfElements);

		// initialise the consumption element list
		listOfElements.getElement();

		// set the Element(s)
		for (int counter = 0; counter < deviceConsumption.getElements().size(); counter++) {
			SSPConsumptionDC.ListOfElements.Element consumptionElement = getBasicTypesObjectFactory()
					.createSSPConsumptionDCListOfElementsElement();
			com.dravera.pas.sspbuildsystem.model.Element element = (com.dravera.pas.sspbuildsystem.model.Element) deviceConsumption
					.getElements().get(counter);

			// set the index
			consumptionElement.setIndex(XMLDocumentBuilderUtils
					.getINT32UDC(element.getIndex()));
			// The index is written unchanged from the runtime element.
			consumptionElement.getIndex().setFsst(Fsst.FS.getName());

			// set the invalidity reaction
			INT32UDC reaction = basicTypesObjectFactory.createINT32UDC();
			// Every element gets the same fixed reaction value.
			reaction.setValue(REACTION_VALUE);
			// The reaction is tagged FS.
			reaction.setFsst(Fsst.FS.getName());
			// Sets the reaction on the element.
			consumptionElement.setInvalidityReaction(reaction);

			// SAFE TYPE HERE
			SSPTypesIEC61131DC elementType = BasicTypeFactory.getInstance()
					.createSSPTypesIEC61131DC(Fsst.FS.getName(),
							DatatypeUtilities.getSSPDataType(element.getType()));

			// The element type is mapped to its SSP data type and tagged FS.
			consumptionElement.setType(elementType);
			// The tag is set again on the attached type.
			consumptionElement.getType().setFsst(Fsst.FS.getName());

			// The element name is written as a string tagged FS.
			consumptionElement.setName(XMLDocumentBuilderUtils.getStringDC(element.getElementName(), Fsst.FS.getName()));

			// The element itself is tagged FS.
			consumptionElement.setFsst(Fsst.FS.getName());

			// add the element to the list
			consumption.getListOfElements().getElement().add(consumptionElement);
		}
	}

	/**
	 * This method makes the FSProductionList
	 * 
	 * @param sspnmfscomframeworkinterface
	 * @param runtimeFSProductionList
	 * @return SSPProductionListDC
	 */
	private SSPProductionListDC getFSProductionList(
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE sspnmfscomframeworkinterface,
			EList<Production> runtimeFSProductionList) {

		// Tagged FS when at least one production exists and ST when the list is empty, like the
		// consumption list.
		SSPProductionListDC productionList = basicTypesObjectFactory
				.createSSPProductionListDC();

		// if the production list contains failsafe data, then its fsst will be
		// set to "fs"
		if (setFSProductions(productionList.getProduction(),
				runtimeFSProductionList)) {

			// set production list fsst as "fs"
			productionList.setFsst(Fsst.FS.getName());

		} else {

			// set production list fsst as "st"
			productionList.setFsst(Fsst.ST.getName());
		}

		// The caller sets the returned list on the dataflow block.
		return productionList;
	}

	/**
	 * This method makes the FS_Production instances and returns whether any
	 * failsafe production was added.
	 * 
	 * @param productionList
	 * @param runtimeFSProductionList
	 * @return boolean
	 */
	private boolean setFSProductions(List<SSPProductionDC> productionList,
			EList<Production> runtimeFSProductionList) {

		// Holds the ID built for each production in the loop.
		SSPIDTypeDC id;
		// Becomes true on the first production, so it is true exactly when the runtime list is
		// non-empty.
		boolean containsFSData = false;
		// Productions are added in runtime order. The RX SPDO list pairs them by this index.
		for (int counter = 0; counter < runtimeFSProductionList.size(); counter++) {
			// set the production
			SSPProductionDC production = getObjectFactory()
					.createSSPProductionDC();
			Production runtimeProduction = runtimeFSProductionList
					.get(counter);

			// set the production id
			String qualifiedProductionName = runtimeProduction
					.getProductionName();
			// The ID uses the MD5 of the production name. The idref is set after the element list
			// exists.
			id = DocumentUtils.createSSPIDTypeDC(qualifiedProductionName,
					SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,null,
					DocumentUtils.getMD5(qualifiedProductionName),
					DocumentUtils.FS);
			// Sets the production ID.
			production.setTProductionID(id);

			// set the fsst type
			production.setFsst(Fsst.FS.getName());

			// Setting the valid time
			INT32UDC validTime = basicTypesObjectFactory.createINT32UDC();
			// Copies the valid time of the runtime production.
			validTime.setValue(runtimeProduction.getValidTime());
			// Sets the default valid time.
			production.setDefaultValidTime(validTime);
			// The default valid time is tagged FS.
			production.getDefaultValidTime().setFsst(Fsst.FS.getName());

			// if we get here, then there is fs data
			containsFSData = true;

			// set the ListOfElements
			setFSProductionElements(production, runtimeProduction);

			// add the production to the list
			productionList.add(production);

			// The owning device is found across the whole parent network.
			String deviceName = lookUpDeviceName(runtimeProduction);

			// set the reference of the element list into the production block
			production
					.getListOfElements()
					.setId(
							deviceName + "_fs_p" + (productionList.indexOf(production)+1));
			// Links the ID algorithm to the element list; this needs the list and its ID to be set
			// already.
			production.getTProductionID().getSSPIDAlgorithm().setIdref(
					production.getListOfElements());
		}

		// Returns true when at least one production was added, which decides the FS tag.
		return containsFSData;
	}

	/**
	 * This method creates the ListofElements instance for the production.
	 * 
	 * @param production
	 * @param runtimeProduction
	 * 
	 */
	private void setFSProductionElements(SSPProductionDC production,
			Production runtimeProduction) {

		// set the ListOfElements
		SSPProductionDC.ListOfElements listOfElements = basicTypesObjectFactory
				.createSSPProductionDCListOfElements();
		// The list is tagged FS and attached before its elements are added.
		listOfElements.setFsst(Fsst.FS.getName());
		// Sets the element list on the production.
		production.setListOfElements(listOfElements);

		// initialise the production element list
		listOfElements.getElement();

		// set the Element(s)
		for (int counter = 0; counter < runtimeProduction.getElements().size(); counter++) {
			// Elements keep the order of the runtime element list.
			SSPProductionDC.ListOfElements.Element productionElement = getObjectFactory()
					.createSSPProductionDCListOfElementsElement();
			com.dravera.pas.sspbuildsystem.model.Element element = (com.dravera.pas.sspbuildsystem.model.Element) runtimeProduction
					.getElements().get(counter);

			// set the index
			productionElement.setIndex(XMLDocumentBuilderUtils
					.getINT32UDC(element.getIndex()));
			// The index is tagged FS.
			productionElement.getIndex().setFsst(Fsst.FS.getName());

			// set the valid bit index
			long validBitIndex;

			// An element without a valid bit gets the all-ones sentinel.
			if (element.getValidBit() == null) {
				// Uses the sentinel value for a missing valid bit.
				validBitIndex = VALID_BIT_VALUE;
			} else {
				// Otherwise the valid bit is the position of the referenced element in the same
				// production's element list. For example, a valid bit that is the fourth element
				// gives 3. indexOf returns -1 if the element is not in that list.
				validBitIndex = runtimeProduction.getElements().indexOf(
						element.getValidBit());
			}

			// Setting the valid bit
			INT32UDC vb = basicTypesObjectFactory.createINT32UDC();
			// Writes the valid-bit value.
			vb.setValue(validBitIndex);
			// The valid bit is tagged FS.
			vb.setFsst(Fsst.FS.getName());
			// Sets the valid bit on the element.
			productionElement.setValidBit(vb);

			// SAFE TYPE HERE
			SSPTypesIEC61131DC elementType = BasicTypeFactory.getInstance()
					.createSSPTypesIEC61131DC(Fsst.FS.getName(),
							DatatypeUtilities.getSSPDataType(element.getType()));
			// The element type is mapped to its SSP data type and tagged FS.
			productionElement.setType(elementType);
			// The tag is set again on the attached type.
			productionElement.getType().setFsst(Fsst.FS.getName());

			// Element name
			productionElement.setName(XMLDocumentBuilderUtils.getStringDC(
					element.getElementName(), Fsst.FS.getName()));

			// The element itself is tagged FS.
			productionElement.setFsst(Fsst.FS.getName());

			// add the element to the list
			production.getListOfElements().getElement().add(productionElement);
		}

	}

	/**
	 * This method sets data in the specific common configuration.
	 * 
	 * @param sspnmcommonconfiguration
	 *            - the SSPNMCOMMONCONFIGURATION element in the document
	 * 
	 */
	private void setSpecificAttributes(
			SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION sspnmcommonconfiguration,
			String fsstTag) {

		// get the NetworkRuntime from the PilzDevice
		NetworkRuntime networkRuntime = getPilzDevice().getParentNetworkRuntime();

		// here we are just using an unsigned 32-bit integer from networkRuntime
		INT32UDC snpVersion = XMLDocumentBuilderUtils.getINT32UDC(networkRuntime.getSnpVersion(), fsstTag);
		// The protocol version of the network runtime is written with the top-level tag.
		sspnmcommonconfiguration.setU32SnetProtocolVersion(snpVersion);

		// ONLY SET THE MC SIM DEFAULT
		if (getPilzDevice().isToolRunning()) {
			// When the tool is running, the preference default for the simulated base cycle time
			// is used and both other sources are ignored.
			sspnmcommonconfiguration.setU32BaseCycleTime(XMLDocumentBuilderUtils.getINT32UDC(Preferences
					.pcSimDefaultNetworkBaseCycleTime()));
		} else {

			// get the value to determine if scheduling is toggled on
			String schedulingToggle = isSchedulingTurnedOn();

			// IF scheduling IS turned ON, set the network base cycle time to
			// the BCT of the network manager
			if ("true".equalsIgnoreCase(schedulingToggle)) {

				// The base cycle time is taken from the first task of the network manager entity,
				// and only when the toggle file's first line equals "true", ignoring case.
				for (ISystemEntity sysEntity : getPilzDevice().getSystemEntities()) {

					if (sysEntity instanceof NetworkManagerSystemEntity) {
						NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity) sysEntity;
						// Reads the first task of the entity; at least one task must exist.
						Task nwTask = nwSysEntity.getTasks().get(0);

						// The Task's cycle time is in microseconds
						long cycleTimeMicroSeconds = nwTask.getCycleTime();

						// Set the cycle time for the network
						sspnmcommonconfiguration.setU32BaseCycleTime(XMLDocumentBuilderUtils
								.getINT32UDC(cycleTimeMicroSeconds));

					}
				}

			} else {

				// Scheduling is off or the toggle could not be read: the runtime base cycle time
				// is narrowed to int and used.
				sspnmcommonconfiguration.setU32BaseCycleTime(XMLDocumentBuilderUtils.getINT32UDC((int) networkRuntime
						.getBaseCycleTime()));
			}

		}
		// Every branch must have set the base cycle time before this line, because the tag is
		// applied to it here.
		sspnmcommonconfiguration.getU32BaseCycleTime().setFsst(fsstTag);
	}

	/**
	 * This method makes the STProductionList
	 * 
	 * @param deviceProductionList
	 * @return SSPProductionListDC
	 */
	private SSPProductionListDC getSTProductionList(
			EList<Production> deviceProductionList) {

		// Standard lists are always tagged ST, even when empty.
		SSPProductionListDC productionList = basicTypesObjectFactory
				.createSSPProductionListDC();
		productionList.setFsst(Fsst.ST.getName());

		// Productions are filled in runtime order straight into the live list.
		setSTProductions(productionList.getProduction(), deviceProductionList);

		// The caller sets the returned list on the dataflow block.
		return productionList;
	}

	/**
	 * This method makes the STProduction instances and adds them to the
	 * production list.
	 * 
	 * 
	 * @param productionList
	 * @param deviceProductionList
	 */
	private void setSTProductions(List<SSPProductionDC> productionList,
			EList<Production> deviceProductionList) {
		SSPIDTypeDC id;

		// Productions are added in runtime order. The RX PDO list relies on this index pairing.
		for (int counter = 0; counter < deviceProductionList.size(); counter++) {
			SSPProductionDC production = getObjectFactory()
					.createSSPProductionDC();
			Production runtimeProduction = deviceProductionList.get(counter);

			// set the production id
			String qualifiedProductionName = runtimeProduction
					.getProductionName();
			// The ID uses the MD5 of the production name and the ST tag. The idref is set after
			// the element list exists.
			id = DocumentUtils.createSSPIDTypeDC(qualifiedProductionName,
					SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,null,
					DocumentUtils.getMD5(qualifiedProductionName),
					DocumentUtils.ST);
			// Sets the production ID.
			production.setTProductionID(id);

			// set the fsst type
			production.setFsst(Fsst.ST.getName());

			// Copies the valid time of the runtime production.
			INT32UDC validTime = basicTypesObjectFactory.createINT32UDC();
			validTime.setValue(runtimeProduction.getValidTime());
			// Sets the default valid time.
			production.setDefaultValidTime(validTime);
			// The default valid time is tagged ST.
			production.getDefaultValidTime().setFsst(Fsst.ST.getName());

			// set the ListOfElements
			setSTProductionElements(production, runtimeProduction);

			// add the production to the list
			productionList.add(production);

			// The owning device is found across the whole parent network.
			String deviceName = lookUpDeviceName(runtimeProduction);

			// set the reference of the element list into the production block
			production
					.getListOfElements()
					.setId(
							deviceName + "_st_p" + (productionList.indexOf(production)+1));
			// Links the ID algorithm to the element list once both exist.
			production.getTProductionID().getSSPIDAlgorithm().setIdref(
					production.getListOfElements());

		}
	}

	/**
	 * This method creates the ListofElements instance for the production.
	 * 
	 * @param production
	 * @param runtimeProduction
	 * 
	 */
	private void setSTProductionElements(SSPProductionDC production,
			Production runtimeProduction) {

		// set the ListOfElements
		SSPProductionDC.ListOfElements listOfElements = basicTypesObjectFactory
				.createSSPProductionDCListOfElements();
		// The list is tagged ST and attached before its elements are added.
		listOfElements.setFsst(Fsst.ST.getName());
		// Sets the element list on the production.
		production.setListOfElements(listOfElements);

		// initialise the production element list
		listOfElements.getElement();

		// set the Element(s)
		for (int counter = 0; counter < runtimeProduction.getElements().size(); counter++) {
			SSPProductionDC.ListOfElements.Element productionElement = getObjectFactory()
					.createSSPProductionDCListOfElementsElement();
			com.dravera.pas.sspbuildsystem.model.Element element = (com.dravera.pas.sspbuildsystem.model.Element) runtimeProduction
					.getElements().get(counter);

			// set the index
			productionElement.setIndex(XMLDocumentBuilderUtils
					.getINT32UDC(element.getIndex()));
			// The index is tagged ST.
			productionElement.getIndex().setFsst(Fsst.ST.getName());

			// get the valid bit index
			long validBitIndex;
			// Same rule as the FS variant: a missing valid bit gives the sentinel; otherwise the
			// position of the valid-bit element in this production's element list, or -1 if it is
			// absent.
			if (element.getValidBit() == null) {
				// Uses the sentinel value for a missing valid bit.
				validBitIndex = VALID_BIT_VALUE;
			} else {
				// Looks up the position of the valid-bit element.
				validBitIndex = runtimeProduction.getElements().indexOf(
						element.getValidBit());
			}

			// Setting the valid bit
			INT32UDC vb = basicTypesObjectFactory.createINT32UDC();
			// Writes the valid-bit value.
			vb.setValue(validBitIndex);
			// The valid bit is tagged ST.
			vb.setFsst(Fsst.ST.getName());
			// Sets the valid bit on the element.
			productionElement.setValidBit(vb);

			// set the element type
			SSPTypesIEC61131DC elementType = BasicTypeFactory.getInstance()
					.createSSPTypesIEC61131DC(Fsst.ST.getName(),
							DatatypeUtilities.getSSPDataType(element.getType()));

			// The element type is mapped to its SSP data type and tagged ST.
			productionElement.setType(elementType);
			// The tag is set again on the attached type.
			productionElement.getType().setFsst(Fsst.ST.getName());

			// set fsst type for the productionElement
			productionElement.setFsst(Fsst.ST.getName());

			// Element name
			productionElement.setName(XMLDocumentBuilderUtils.getStringDC(
					element.getElementName(), Fsst.ST.getName()));
			// add the element into the list of elements
			production.getListOfElements().getElement().add(productionElement);

		}

	}

	/**
	 * This method makes the STConsumptionList
	 * 
	 * @param runtimeConsumptionList
	 * @return SSPConsumptionListDC
	 */
	private SSPConsumptionListDC getSTConsumptionList(
			EList<Consumption> runtimeConsumptionList) {

		// The list is always tagged ST.
		SSPConsumptionListDC consumptionList = basicTypesObjectFactory
				.createSSPConsumptionListDC();
		// Sets the ST tag on the list.
		consumptionList.setFsst(Fsst.ST.getName());

		// Consumptions are filled in runtime order straight into the live list.
		setSTConsumptions(consumptionList.getConsumption(),
				runtimeConsumptionList);

		// The caller sets the returned list on the dataflow block.
		return consumptionList;
	}

	/**
	 * This method makes the STConsumption instances and adds them to the
	 * consumption list.
	 * 
	 * 
	 * @param consumptionList
	 * @param runtimeConsumptionList
	 */
	private void setSTConsumptions(List<SSPConsumptionDC> consumptionList,
			EList<Consumption> runtimeConsumptionList) {
		// This instance is replaced on the first loop pass.
		SSPConsumptionDC consumption = getBasicTypesObjectFactory()
				.createSSPConsumptionDC();
		SSPIDTypeDC id;

		// Consumptions are added in runtime order. The TX PDO list relies on this index pairing.
		for (int counter = 0; counter < runtimeConsumptionList.size(); counter++) {
			// set the consumption
			consumption = getBasicTypesObjectFactory().createSSPConsumptionDC();
			Consumption deviceConsumption = runtimeConsumptionList
					.get(counter);

			// set the consumption id
			String qualifiedConsumptionName = deviceConsumption
					.getConsumptionName();
			// The ID uses the MD5 of the consumption name and the ST tag.
			id = DocumentUtils.createSSPIDTypeDC(qualifiedConsumptionName,
					SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,null,
					DocumentUtils.getMD5(qualifiedConsumptionName),
					DocumentUtils.ST);

			// Sets the consumption ID.
			consumption.setTConsumptionID(id);

			// set the fsst type
			consumption.setFsst(Fsst.ST.getName());

			// The grace time is written as an unsigned 32-bit ST value.
			consumption.setGraceTime(XMLDocumentBuilderUtils
					.getINT32UST(deviceConsumption.getGraceTime()));
			// The grace time is tagged ST.
			consumption.getGraceTime().setFsst(Fsst.ST.getName());

			// set the ListOfElements
			setSTConsumptionElements(consumption, deviceConsumption);

			// add the consumption to the list
			consumptionList.add(consumption);

			// The owning device is found across the whole parent network.
			String deviceName = lookUpDeviceName(deviceConsumption);

			// set the reference of the element list into the consumption block
			consumption.getListOfElements().setId(
					deviceName + "_st_c" + (consumptionList.indexOf(consumption)+1));

			// Links the ID algorithm to the element list once both exist.
			consumption.getTConsumptionID().getSSPIDAlgorithm().setIdref(
					consumption.getListOfElements());

		}
	}

	/**
	 * This method makes the standard SSPConsumptionDC instance for a sender
	 * consumption.
	 * 
	 * 
	 * @param senderConsumption
	 * @return SSPConsumptionDC
	 */
	private SSPConsumptionDC createStSenderConsumption(
			Consumption senderConsumption) {
		// Rebuilds a consumption that may belong to another device, so its IDs must match the ones
		// that device's own document produces.
		SSPConsumptionDC sspConsumptionDC = getBasicTypesObjectFactory()
				.createSSPConsumptionDC();
		SSPIDTypeDC id;

		// set the consumption id
		String qualifiedConsumptionName = senderConsumption
				.getConsumptionName();
		// The ID uses the MD5 of the consumption name and the ST tag.
		id = DocumentUtils.createSSPIDTypeDC(qualifiedConsumptionName,
				SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,null,
				DocumentUtils.getMD5(qualifiedConsumptionName),
				DocumentUtils.ST);

		// Sets the consumption ID.
		sspConsumptionDC.setTConsumptionID(id);

		// set the fsst type
		sspConsumptionDC.setFsst(Fsst.ST.getName());

		// The grace time is narrowed from long to int, keeping the low 32 bits.
		sspConsumptionDC.setGraceTime(XMLDocumentBuilderUtils
				.getINT32UST(new Long(senderConsumption.getGraceTime())
						.intValue()));
		// The grace time is tagged ST.
		sspConsumptionDC.getGraceTime().setFsst(Fsst.ST.getName());

		// set the ListOfElements
		setSTConsumptionElements(sspConsumptionDC, senderConsumption);

		// look up the consumption list holding the sender consumption
		EList<Consumption> consumptionList = lookupConsumptionList(senderConsumption);

		// The device name comes from whichever network device owns the consumption, not
		// necessarily the current one.
		String deviceName = lookUpDeviceName(senderConsumption);

		// set the reference of the element list into the consumption block
		sspConsumptionDC.getListOfElements().setId(
				deviceName + "_st_c" + (consumptionList.indexOf(senderConsumption)+1));

		// Links the ID algorithm to the element list.
		sspConsumptionDC.getTConsumptionID().getSSPIDAlgorithm()
				.setIdref(sspConsumptionDC.getListOfElements());

		// The caller sets the returned block as the sender consumption.
		return sspConsumptionDC;
	}

	/**
	 * This will look up the sender consumption's device name
	 * 
	 * @param consumptionToFind
	 * @return String - the device name
	 */
	private String lookUpDeviceName(Consumption consumptionToFind) {

		// Searches every device in the parent network, checking standard consumptions before
		// failsafe ones, and returns the first device whose list contains the object.
		NetworkRuntime network = this.getPilzDevice().getParentNetworkRuntime();

		// get the network manager entity. This holds the consumption list
		NetworkManagerSystemEntity networkManagerSystemEntity = null;
		PilzDevice device;

		// Devices are searched in network order.
		for (Iterator iterator = network.getDevices().iterator(); iterator.hasNext();) {
			// Every device in the network is cast to PilzDevice.
			device = (PilzDevice) iterator.next();

			// Every device is expected to have a network manager entity, which is dereferenced
			// without a check.
			networkManagerSystemEntity = (NetworkManagerSystemEntity) device
					.getSystemEntity(NetworkManagerSystemEntity.class);

			for (Iterator iterator1 = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface()
					.getConsumptionList().iterator(); iterator1.hasNext();) {
				Consumption con = (Consumption) iterator1.next();

				// Matches with equals on the model objects, not by name.
				if (con.equals(consumptionToFind)) {

					// Returns the name of the first device whose list holds the consumption.
					return device.getDeviceName();
				}

			}

			for (Iterator iterator1 = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface()
					.getConsumptionList().iterator(); iterator1.hasNext();) {
				Consumption con1 = (Consumption) iterator1.next();

				// Checks the failsafe consumption list the same way.
				if (con1.equals(consumptionToFind)) {

					// Returns the name of the first device whose failsafe list holds the
					// consumption.
					return device.getDeviceName();
				}

			}
		}

		// return the null value
		return null;
	}

	/**
	 * This will look up the sender production's device name
	 * 
	 * @param productionToFind
	 * @return String - the device name
	 */
	private String lookUpDeviceName(Production productionToFind) {
		
		// Same search as for consumptions: all network devices, standard productions before
		// failsafe ones. Returns null when nothing matches.
		NetworkRuntime network = this.getPilzDevice().getParentNetworkRuntime();

		// get the network manager entity. This holds the production list
		NetworkManagerSystemEntity networkManagerSystemEntity = null;
		PilzDevice device;

		// Devices are searched in network order.
		for (Iterator iterator = network.getDevices().iterator(); iterator.hasNext();) {
			// Every device in the network is cast to PilzDevice.
			device = (PilzDevice) iterator.next();

			// Every device is expected to have a network manager entity.
			networkManagerSystemEntity = (NetworkManagerSystemEntity) device
					.getSystemEntity(NetworkManagerSystemEntity.class);

			for (Iterator iterator1 = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface()
					.getProductionList().iterator(); iterator1.hasNext();) {
				Production prod = (Production) iterator1.next();

				// Matches with equals on the model objects.
				if (prod.equals(productionToFind)) {
					// Returns the name of the first device whose list holds the production.
					return device.getDeviceName();
				}

			}

			for (Iterator iterator1 = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface()
					.getProductionList().iterator(); iterator1.hasNext();) {
				Production prod1 = (Production) iterator1.next();

				// Checks the failsafe production list the same way.
				if (prod1.equals(productionToFind)) {
					// Returns the name of the first device whose failsafe list holds the
					// production.
					return device.getDeviceName();
				}

			}
		}

		// return the null value
		return null;

	}
	
	/**
	 * This will look up the sender consumption's Consumption List
	 * @param consumptionToFind
	 * 
	 * @return EList<Consumption>
	 */
	private EList<Consumption> lookupConsumptionList(Consumption consumptionToFind) {
		// Returns the live runtime list, standard or failsafe, of the device holding the
		// consumption, so indexOf on it gives the position that device uses. Returns null when no
		// device holds it.
		NetworkRuntime network = this.getPilzDevice().getParentNetworkRuntime();
		// get the network manager entity. This holds the consumption list
		NetworkManagerSystemEntity networkManagerSystemEntity = null;
		PilzDevice device;
		// loop through devices and get the networkmanager system entity
		for (Iterator iterator = network.getDevices().iterator(); iterator.hasNext();) {
			// Every device in the network is cast to PilzDevice.
			device = (PilzDevice) iterator.next();
			// Every device is expected to have a network manager entity.
			networkManagerSystemEntity = (NetworkManagerSystemEntity) device
					.getSystemEntity(NetworkManagerSystemEntity.class);
			// loop through the standard consumption list
			for (Iterator iterator1 = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface()
					.getConsumptionList().iterator(); iterator1.hasNext();) {
				Consumption con = (Consumption) iterator1.next();
				// if it matches, return the standard consumption list
				if (con.equals(consumptionToFind)) {
					// Returns the live standard consumption list of that device.
					return networkManagerSystemEntity.getNetworkCommonConfiguration()
							.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface()
							.getConsumptionList();
				}
			}
			// loop through the failsafe consumptions as well
			for (Iterator iterator1 = networkManagerSystemEntity.getNetworkCommonConfiguration()
					.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface()
					.getConsumptionList().iterator(); iterator1.hasNext();) {
				Consumption con1 = (Consumption) iterator1.next();
				// if it matches, return the failsafe consumption list
				if (con1.equals(consumptionToFind)) {
					// Returns the live failsafe consumption list of that device.
					return networkManagerSystemEntity.getNetworkCommonConfiguration()
							.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface()
							.getConsumptionList();
				}
			}
		}
		// return the null value
		return null;
	}
	
	/**
	 * This method makes the failsafe SSPConsumptionDC instance for a sender
	 * consumption.
	 * 
	 * 
	 * @param senderConsumption
	 * @return SSPConsumptionDC
	 */
	private SSPConsumptionDC createFsSenderConsumption(
			Consumption senderConsumption) {
		// The FS counterpart of createStSenderConsumption. Its IDs use "_fs_c" and the FS tag,
		// while the grace time stays tagged ST.
		SSPConsumptionDC sspConsumptionDC = getBasicTypesObjectFactory()
				.createSSPConsumptionDC();
		SSPIDTypeDC id;

		// set the consumption id
		String qualifiedConsumptionName = senderConsumption
				.getConsumptionName();
		// The ID uses the MD5 of the consumption name and the FS tag.
		id = DocumentUtils.createSSPIDTypeDC(qualifiedConsumptionName,
				SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,null,
				DocumentUtils.getMD5(qualifiedConsumptionName),
				DocumentUtils.FS);

		// Sets the consumption ID.
		sspConsumptionDC.setTConsumptionID(id);

		// set the fsst type
		sspConsumptionDC.setFsst(Fsst.FS.getName());

		// The grace time is narrowed from long to int, keeping the low 32 bits.
		sspConsumptionDC.setGraceTime(XMLDocumentBuilderUtils
				.getINT32UST(new Long(senderConsumption.getGraceTime())
						.intValue()));
		// The grace time is tagged ST inside an FS block.
		sspConsumptionDC.getGraceTime().setFsst(Fsst.ST.getName());

		// set the ListOfElements
		setFSConsumptionElements(sspConsumptionDC, senderConsumption);

		// look up the consumption list holding the sender consumption
		EList<Consumption> consumptionList = lookupConsumptionList(senderConsumption);

		// The device name comes from whichever network device owns the consumption.
		String deviceName = lookUpDeviceName(senderConsumption);

		// set the reference of the element list into the consumption block
		sspConsumptionDC.getListOfElements().setId(
				deviceName + "_fs_c" + (consumptionList.indexOf(senderConsumption)+1));

		// Links the ID algorithm to the element list.
		sspConsumptionDC.getTConsumptionID().getSSPIDAlgorithm()
				.setIdref(sspConsumptionDC.getListOfElements());

		// The caller sets the returned block as the sender consumption.
		return sspConsumptionDC;
	}
	
	/**
	 * This method creates the ListofElements instance for the consumption.
	 * 
	 * @param consumption
	 * @param deviceConsumption
	 * 
	 */
	private void setSTConsumptionElements(SSPConsumptionDC consumption,
			Consumption deviceConsumption) {

		// set the ListOfElements
		SSPConsumptionDC.ListOfElements listOfElements = getBasicTypesObjectFactory()
				.createSSPConsumptionDCListOfElements();
		// The list is tagged ST and attached before its elements are added.
		listOfElements.setFsst(Fsst.ST.getName());
		// Sets the element list on the consumption.
		consumption.setListOfElements(listOfElements);

		// initialise the consumption element list
		listOfElements.getElement();

		// set the Element(s)
		for (int counter = 0; counter < deviceConsumption.getElements().size(); counter++) {
			SSPConsumptionDC.ListOfElements.Element consumptionElement = getBasicTypesObjectFactory()
					.createSSPConsumptionDCListOfElementsElement();
			com.dravera.pas.sspbuildsystem.model.Element element = (com.dravera.pas.sspbuildsystem.model.Element) deviceConsumption
					.getElements().get(counter);

			// set the index
			consumptionElement.setIndex(XMLDocumentBuilderUtils
					.getINT32UDC(element.getIndex()));
			// The index is tagged ST.
			consumptionElement.getIndex().setFsst(Fsst.ST.getName());

			// set the invalidity reaction
			INT32UDC reaction = basicTypesObjectFactory.createINT32UDC();
			// the reaction value will be 0
			reaction.setValue(REACTION_VALUE);
			// The reaction is tagged ST.
			reaction.setFsst(Fsst.ST.getName());

			// Sets the reaction on the element.
			consumptionElement.setInvalidityReaction(reaction);

			// set the element type
			SSPTypesIEC61131DC elementType = BasicTypeFactory.getInstance()
					.createSSPTypesIEC61131DC(Fsst.ST.getName(),
							DatatypeUtilities.getSSPDataType(element.getType()));

			// The element type is mapped to its SSP data type and tagged ST.
			consumptionElement.setType(elementType);
			// The tag is set again on the attached type.
			consumptionElement.getType().setFsst(Fsst.ST.getName());

			consumptionElement.setName(XMLDocumentBuilderUtils.getStringDC(
					element.getElementName(), Fsst.ST.getName()));
			// The element itself is tagged ST.
			consumptionElement.setFsst(Fsst.ST.getName());

			// add the element to the list
			consumption.getListOfElements().getElement().add(consumptionElement);

		}

	}
	
	/**
     * This method populates the RXPDO list in the XML document
     * 
     * @param tsspnmpdoconfiguration
     * @param productionlist
     * @return SSPNMPDOCONFIGURATION.STRXPDOList
     */
    private SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList getSTRxPDOList(
    		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION tsspnmpdoconfiguration,
    		SSPProductionListDC productionlist) {

        // Builds one RX PDO per standard production. Runtime production i is paired with document
        // production i.
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList tRXPDOList = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTRXPDOList();

        NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) getPilzDevice()
                .getSystemEntity(NetworkManagerSystemEntity.class);

        // This is the same runtime list getSTProductionList was built from.
        EList<Production> productionEList = networkManagerSystemEntity.getNetworkCommonConfiguration()
                .getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getProductionList();

        // number of RXPDOs
        tRXPDOList.setU16NumberRXPDOs(XMLDocumentBuilderUtils.getINT16UST(productionEList.size()));
        tRXPDOList.getU16NumberRXPDOs().setFsst(Fsst.ST.getName());
        tRXPDOList.setFsst(Fsst.ST.getName());

        // Entries are written in the same order as the runtime productions.
        for (int counter = 0; counter < productionEList.size(); counter++) {
            Production production = productionEList.get(counter);
            // The record is matched by production name, ignoring case. An empty fallback record is
            // used when nothing matches.
            Rx_PDO rxPDO = lookupSTRxPDO(networkManagerSystemEntity, production.getProductionName());

            // The name is taken from the document copy so that the hash and the name agree.
            String productionName = productionlist.getProduction().get(counter).getTProductionID()
                    .getSSPIDName().getValue();
                
            // The document production is used below for its element-list idref.
            SSPProductionDC sspProduction = productionlist.getProduction().get((counter));
        		// The sender consumption, if any, is written as an ST consumption block.
        		tRXPDOList.getRXPDO().add(
                            createSTRxPDO(rxPDO.getPdoNumber(), rxPDO.getPid(), rxPDO.isIsExternal(),
                                            rxPDO.getTimeOutMultiplier(), rxPDO.getIpAddress(),
                                            productionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,
                                            DocumentUtils.getMD5(productionName), rxPDO.getSenderConsumption(), sspProduction));
        }

        // The caller attaches the returned list to the PDO configuration.
        return tRXPDOList;

    }

    /**
     * Create an new instance of a RXPDO for the SSPNMPDOConfiguration object
     * 
     * @param pdoNumber
     * @param pid
     * @param isExternal
     * @param pdoTimeout
     * @param ipAddress
     * @param name
     * @param enumDC
     * @param md5
     * @param senderConsumption
     * @param sspProduction
     * @return SSPNMPDOConfiguration.RXPDOList.RXPDO
     */
    private SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO createSTRxPDO(
            int pdoNumber, int pid, boolean isExternal, int pdoTimeout,
            String ipAddress, String name, SSPIDAlgorithmTypeEnumDC enumDC, byte[] md5,
            Consumption senderConsumption, SSPProductionDC sspProduction) {

        // Every field of the standard RX PDO is tagged ST.
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO tRXPDO = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTRXPDOListRXPDO();

        // The PDO number is written as an unsigned 16-bit ST value.
        tRXPDO.setU16PDONumber(XMLDocumentBuilderUtils.getINT16UST(pdoNumber));
        tRXPDO.getU16PDONumber().setFsst(Fsst.ST.getName());

        // The PID is written as an unsigned 32-bit ST value.
        tRXPDO.setU32PID(XMLDocumentBuilderUtils.getINT32UST(pid));
        tRXPDO.getU32PID().setFsst(Fsst.ST.getName());

        // The timeout multiplier of the record is written into the 16-bit timeout field.
        tRXPDO.setU16PDOTimeout(XMLDocumentBuilderUtils.getINT16UST(pdoTimeout));
        tRXPDO.getU16PDOTimeout().setFsst(Fsst.ST.getName());

        // The IPv4 address is written as a string tagged ST.
        tRXPDO.setTIPv4Address(XMLDocumentBuilderUtils.getStringDC(ipAddress, Fsst.ST.getName()));

        // The boolean helper receives the ST tag directly.
        tRXPDO.setBoIsExternal(XMLDocumentBuilderUtils.getTBOOLST(isExternal, Fsst.ST.getName()));

        // The element itself is tagged ST.
        tRXPDO.setFsst(Fsst.ST.getName());

        // if the sender consumption is NOT null
        if (senderConsumption != null) {

            // set the SenderConsumption
            tRXPDO.setTSenderConsumption(createStSenderConsumption(senderConsumption));
        }
        // create a dcBlockID in order to set it to the TProductionID block
        SSPIDTypeDC dcBlockID = DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, name, DocumentUtils.ST, enumDC,
        			DocumentUtils.ST, sspProduction.getTProductionID().getSSPIDAlgorithm().getIdref(), md5, DocumentUtils.ST);


        // Sets the production ID.
        tRXPDO.setTProductionID(dcBlockID);

        // The caller adds the returned RX PDO to the list.
        return tRXPDO;
    }
	
    /**
     * 
     * @param networkManagerSystemEntity
     * @param productionName
     * @return Rx_PDO
     */
    private Rx_PDO lookupSTRxPDO(NetworkManagerSystemEntity networkManagerSystemEntity, String productionName) {
        // The fallback is a fresh empty PDO, returned when no record matches.
        Rx_PDO rxPDO = NetworkmanagerFactory.eINSTANCE.createRx_PDO();
        // Searches the standard RX PDO records of the given network manager.
        PDO_Configuration pdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
                .getNetworkStandardConfiguration().getPdo_Configuration();
        // The first record whose production ID equals the name, ignoring case, wins.
        for (int i = 0; i < pdoConfiguration.getSt_rx_pdo_list().size(); i++) {
            Rx_PDO myRx_PDO = pdoConfiguration.getSt_rx_pdo_list().get(i);
            // if the current production name equals the one in the
            // argument
            if (myRx_PDO.getProductionID().equalsIgnoreCase(productionName)) {
                // Returns the matching record itself, not a copy.
                rxPDO = myRx_PDO;
                return rxPDO;
            }
        }
        // Logs an error when no record matches.
        NetworkManagerBuilder.getLogger().error(
                "Error finding the rx_pdo production id- " + "NetworkManagerXmlDocumentBuilderV1 "
                        + "class " + "lookupRxPDO() method");
        // Reached only when nothing matched; returns the empty fallback.
        return rxPDO;
    }
	
	
	/**
     * This method populates the TXPDO list in the XML document
     * 
     * @param tsspnmpdoconfiguration
     * @param consumptionlist
     * @return SSPNMPDOCONFIGURATION.STTXPDOList
     */
    private SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList getSTTxPDOList(
    		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION tsspnmpdoconfiguration, SSPConsumptionListDC consumptionlist) {

        // Builds one TX PDO per standard consumption, paired by index with the document
        // consumptions.
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList tTXPDOList = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTTXPDOList();

        NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) getPilzDevice()
                .getSystemEntity(NetworkManagerSystemEntity.class);

        // This is the same runtime list getSTConsumptionList was built from.
        EList<Consumption> consumptionEList = networkManagerSystemEntity.getNetworkCommonConfiguration()
                .getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getConsumptionList();

        // number of TXPDOs
        tTXPDOList.setU16NumberTXPDOs(XMLDocumentBuilderUtils.getINT16UST(consumptionEList.size()));
        tTXPDOList.getU16NumberTXPDOs().setFsst(Fsst.ST.getName());
        tTXPDOList.setFsst(Fsst.ST.getName());

        // Entries are written in the same order as the runtime consumptions.
        for (int counter = 0; counter < consumptionEList.size(); counter++) {
            Consumption consumption = consumptionEList.get(counter);
            // The record is matched by consumption name, ignoring case.
            Tx_PDO txPDO = lookupSTTxPDO(networkManagerSystemEntity, consumption.getConsumptionName());

            // The name is taken from the document copy so that the hash and the name agree.
            String consumptionName = consumptionlist.getConsumption().get(counter).getTConsumptionID()
                    .getSSPIDName().getValue();
                
            // The document consumption is used below for its element-list idref.
            SSPConsumptionDC sspConsumption = consumptionlist.getConsumption().get((counter));
        		// The cycle multiplier comes from the consumption, not from the PDO record.
        		tTXPDOList.getTXPDO().add(
                            createSTTxPDO(txPDO.getPdoNumber(), txPDO.getPid(), txPDO.isIsExternal(), consumption
                                            .getCycleMultiplier(), consumptionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,
                                            DocumentUtils.getMD5(consumptionName), sspConsumption));
        }

        // The caller attaches the returned list to the PDO configuration.
        return tTXPDOList;

    }

    /**
     * Create an new instance of a TXPDO for the SSPNMPDOConfiguration object
     * 
     * @param pdoNumber
     * @param pid
     * @param isExternal
     * @param cycleMultiplier
     * @param name
     * @param enumDC
     * @param md5
     * @param sspConsumption
     * @return SSPNMPDOConfiguration.TXPDOList.TXPDO
     */
    private SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO createSTTxPDO(
            int pdoNumber, int pid, boolean isExternal, long cycleMultiplier, String name,
            SSPIDAlgorithmTypeEnumDC enumDC, byte[] md5, SSPConsumptionDC sspConsumption) {

        // Every field of the standard TX PDO is tagged ST.
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO tTXPDO = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMPDOCONFIGURATIONSTTXPDOListTXPDO();

        // The PDO number is written as an unsigned 16-bit ST value.
        tTXPDO.setU16PDONumber(XMLDocumentBuilderUtils.getINT16UST(pdoNumber));
        tTXPDO.getU16PDONumber().setFsst(Fsst.ST.getName());

        // The PID is written as an unsigned 32-bit ST value.
        tTXPDO.setU32PID(XMLDocumentBuilderUtils.getINT32UST(pid));
        tTXPDO.getU32PID().setFsst(Fsst.ST.getName());

        // The cycle multiplier is narrowed to int before being written as a 16-bit field.
        tTXPDO.setU16CycleMultiplier(XMLDocumentBuilderUtils.getINT16UST((int) (cycleMultiplier)));
        tTXPDO.getU16CycleMultiplier().setFsst(Fsst.ST.getName());

        // The boolean helper receives the ST tag directly.
        tTXPDO.setBoIsExternal(XMLDocumentBuilderUtils.getTBOOLST(isExternal, Fsst.ST.getName()));
        // The element itself is tagged ST.
        tTXPDO.setFsst(Fsst.ST.getName());

        // create a dcBlockID in order to set it to the TConsumptionID block
        SSPIDTypeDC dcBlockID = DocumentUtils.createSSPIDTypeDC(name, enumDC, 
        		sspConsumption.getTConsumptionID().getSSPIDAlgorithm().getIdref(),md5,DocumentUtils.ST);

        // Sets the consumption ID.
        tTXPDO.setTConsumptionID(dcBlockID);

        // The caller adds the returned TX PDO to the list.
        return tTXPDO;
    }
	
	
    /**
     * 
     * @param networkManagerSystemEntity
     * @param consumptionName
     * @return Tx_PDO
     */
    private Tx_PDO lookupSTTxPDO(NetworkManagerSystemEntity networkManagerSystemEntity, String consumptionName) {
        // The fallback is a fresh empty PDO, returned when no record matches.
        Tx_PDO txPDO = NetworkmanagerFactory.eINSTANCE.createTx_PDO();
        // Searches the standard TX PDO records of the given network manager.
        PDO_Configuration pdoConfiguration = networkManagerSystemEntity.getNetworkCommonConfiguration()
                .getNetworkStandardConfiguration().getPdo_Configuration();
        // The first record whose consumption ID equals the name, ignoring case, wins.
        for (int i = 0; i < pdoConfiguration.getSt_tx_pdo_list().size(); i++) {
            Tx_PDO myTx_PDO = pdoConfiguration.getSt_tx_pdo_list().get(i);
            // if the current consumption name equals the one in the
            // argument
            if (myTx_PDO.getConsumptionID().equalsIgnoreCase(consumptionName)) {
                // Returns the matching record itself, not a copy.
                txPDO = myTx_PDO;
                return txPDO;
            }
        }
        // Logs an error when no record matches.
        NetworkManagerBuilder.getLogger().error(
                "Error finding the tx_pdo consumption id- " + "NetworkManagerXmlDocumentBuilderV1 "
                        + "class " + "lookupTxPDO() method");
        // Reached only when nothing matched; returns the empty fallback.
        return txPDO;
    }
	
	
	/**
     * This method populates the Event Routing info in the XML document
     * 
     * @param tEventRoutingInfo
     */
    private void setSTEventRoutingInfo(
    		List<SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo> tEventRoutingInfo) {

        // get the current pilz device
        PilzDevice device = getPilzDevice();
        // Routes come from this device's standard configuration only.
        NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) device
                .getSystemEntity(NetworkManagerSystemEntity.class);

        // get the current network standard configuration for the
        // networkmanager
        NetworkStandardConfiguration networkStandardConfig = networkManagerSystemEntity
                .getNetworkCommonConfiguration().getNetworkStandardConfiguration();

        // iterate through the event routing list for the current network
        // standard configuration and create a eventRouteInfo object
        // that is set to the document
        for (EventRoute currRouting : networkStandardConfig.getEventRouting().getEventRouteList()) {
            // One entry per route, in list order. The broker ID is hashed with MD5 and identified
            // by name.
            tEventRoutingInfo.add(createSTEventRoutingInfo(currRouting.getIpAddress(), currRouting
                    .getEventBrokerID(), SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(currRouting.getEventBrokerID())));
        }

    }
	
    /**
     * Create an new instance of an Event Routing info for the
     * SSPNMEVENTROUTINGINFO object
     * 
     * @param ipAddress
     * @param name
     * @param enumDC
     * @param md5
     * @return SSPNMEVENTROUTINGINFO.TEventRoutingInfo (created object)
     */
    private SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo createSTEventRoutingInfo(
            String ipAddress, String name, SSPIDAlgorithmTypeEnumDC enumDC, byte[] md5) {

        // A routing entry holds the address and the broker ID, both tagged ST.
        SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo tEventRoutingInfo = getObjectFactory()
                .createSSPNMCONFIGSNETSSPNMSTCONFIGURATIONSSPNMEVENTROUTINGINFORMATIONTEventRoutingInfo();

        // The IP address is written as a string tagged ST.
        StringDC ipAddressString = XMLDocumentBuilderUtils.getStringDC(ipAddress, DocumentUtils.ST);
        tEventRoutingInfo.setTIPAddress(ipAddressString);
        // The routing entry itself is tagged ST.
        tEventRoutingInfo.setFsst(DocumentUtils.ST);

        // The broker ID has no element list to reference, so its idref is null.
        SSPIDTypeDC dcBlockID = DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, name, DocumentUtils.ST, enumDC, DocumentUtils.ST,
                        null, md5, DocumentUtils.ST);
        // Sets the broker ID on the routing entry.
        tEventRoutingInfo.setTEventBroker(dcBlockID);

        // The caller adds the returned entry to the routing list.
        return tEventRoutingInfo;
    }

	/**
	 * Get the NetworkManager Document
	 * 
	 * @return the SSP Document type
	 */
	private SSPDocumentType get_nwManagerDoc() {
		// Returns the placeholder from the constructor until createNetworkManager runs.
		return _nwManagerDoc;
	}

	/**
	 * Set the NetworkManager Document. This is the current resource's document.
	 * 
	 * @param docType
	 *            - the document type
	 */
	private void set_nwManagerDoc(SSPDocumentType docType) {
		// Replaces the document held by this builder.
		_nwManagerDoc = docType;
	}

	/**
	 * Get the factories object
	 * 
	 * @return the SSP Factory object
	 */
	private com.dravera.ssp.xmlmodel.v1.nm.config.snet.ObjectFactory getObjectFactory() {
		// All SNET configuration elements come from this single factory instance.
		return _factory;
	}

	/**
	 * 
	 * @return the current pilz device
	 */
	private PilzDevice getPilzDevice() {
		// Null until createNetworkManager stores the device.
		return pilzDevice;
	}

	/**
	 * 
	 * @param pilzDevice
	 */
	private void setPilzDevice(PilzDevice pilzDevice) {
		// Stores the device that every later step reads.
		this.pilzDevice = pilzDevice;
	}

	/**
	 * 
	 * @return ObjectFactory
	 */
	public com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory getBasicTypesObjectFactory() {

		// Returns the factory used for basic-type elements such as lists, integers and element
		// entries.
		return basicTypesObjectFactory;
	}

}
