/*
 * Reads a network manager configuration document and fills the runtime model of the device it
 * belongs to. transformXMLtoRuntime casts the document content to SSPNMCONFIGSNET and runs
 * EntityBuilder setup on the device. It then takes the device's NetworkManagerSystemEntity and,
 * only for documents whose Fsst matches the FS name ignoring case, copies the common,
 * framework-interface, SPDO, safe heartbeat, safe ID and reconnect settings into it. The
 * consumption registry and the SNp aggregator are given at construction and written to on each
 * transform. Productions and consumptions are tied to the first task of the entity, so the task
 * must exist before the framework interface is read.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.transform;

import com.dravera.pas.network.runtime.logic.safetyloop.util.EntityBuilder;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSRECONNECTCONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist;
import com.dravera.ssp.xmlmodel.v1.nm.config.snet.SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public class NetworkManagerXmlReaderV1 implements INetworkManagerXmlReader {
  /**
   * Name given to the one task that buildShadowRuntime creates for each FS document.
   */
  private static final String TASK_NAME = "Network_Task_1";
  /**
   * Registry that gets every consumption built from a data-flow block while reading, and gets them
   * again from addConsumptions.
   */
  private NetworkManagerXMLConsumptions _allConsumptions;
  /**
   * Collects the SNp protocol version and the reconnect wait time read from each document; this
   * reader only hands the values on.
   */
  private NetworkManagerSNpAggregator _snpAggregator;

  /**
   * Both collaborators are kept as references, so later reads write into the objects the caller
   * passed in.
   */
  public NetworkManagerXmlReaderV1(NetworkManagerXMLConsumptions allConsumptions,NetworkManagerSNpAggregator snpAggregator) {
    _allConsumptions = allConsumptions;
    _snpAggregator = snpAggregator;
  }

  /**
   * Setup must run before transformXMLtoRuntime asks the device for its
   * NetworkManagerSystemEntity.
   */
  private void initialiseDevice(PilzDevice networkRuntimeDevice) {
    EntityBuilder.doInitialSetup(networkRuntimeDevice);

  }

  @Override
  public NetworkManagerSystemEntity transformXMLtoRuntime(PilzDevice parentDevice, SSPDocumentType document) {
    // The cast throws ClassCastException if the document's content is not a network manager
    // configuration.
    final SSPNMCONFIGSNET configDocument = (SSPNMCONFIGSNET)document.getDocumentContent().getDocumentContentAny().getAny();
    //construct the shadow runtime entities and add them to the input Pilz device
    initialiseDevice(parentDevice);
    // The entity is fetched only after initialiseDevice has run, and the cast assumes the device
    // returns this type for the class key.
    NetworkManagerSystemEntity nwMgrSystemEntity = (NetworkManagerSystemEntity)parentDevice.getSystemEntity(NetworkManagerSystemEntity.class);
    // For a non-FS document nothing is copied, and the entity comes back with only the setup from
    // initialiseDevice and no task.
    buildShadowRuntime(nwMgrSystemEntity, parentDevice, configDocument);

    return nwMgrSystemEntity;

  }

  @Override
  public long getBaseCycleTime(SSPDocumentType document) {
    final SSPNMCONFIGSNET configDocument = (SSPNMCONFIGSNET)document.getDocumentContent().getDocumentContentAny().getAny();
    // The value is returned as read, with no unit conversion. Unlike transformXMLtoRuntime, this
    // method does not check the Fsst first.
    long baseCycleTime = configDocument.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();
    return baseCycleTime;
  }

  @Override
  public void addConsumptions(NetworkManagerSystemEntity networkManager) {
    // Walks the framework interface's whole consumption list. Consumptions made by
    // transformXMLtoRuntime were already passed to the registry when they were created, so calling
    // this afterwards hands them over a second time.
    EList<Consumption> runtimeConsumptions = networkManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList();
    for (Consumption runtimeConsumption: runtimeConsumptions) {
      _allConsumptions.addConsumption(runtimeConsumption);
    }

  }

  private void buildShadowRuntime(NetworkManagerSystemEntity nwMgrEntity, PilzDevice parentDevice, SSPNMCONFIGSNET nmDoc) {
    // The null test comes first so that equalsIgnoreCase is never called on null. A document with
    // Fsst "fs" passes as well as "FS", while a missing or other value skips every step below,
    // including setting the safe ID.
    if ((nmDoc.getFsst()!=null)&&(nmDoc.getFsst().equalsIgnoreCase(Fsst.FS.getName()))) {

      //creation of the task
      Task task = ModelFactory.eINSTANCE.createTask();
      task.setTaskName(TASK_NAME);
      // Both cycle times come from the entity as set up by initialiseDevice, not from the
      // document.
      task.setMaximalCycleTime(nwMgrEntity.getStMaxCycleTime());
      task.setMinimalCycleTime(nwMgrEntity.getStMinCycleTime());
      // The task points to the entity, and the entity lists the task, so the link goes both ways.
      task.setParentEntity(nwMgrEntity);
      // Later steps read getTasks().get(0) and rely on this task being at index 0, so the list
      // must be empty before this add. After this the order is: common configuration, framework
      // interface (which needs the task), SPDOs, heartbeat, safe ID, then reconnect.
      nwMgrEntity.getTasks().add(task);

      //SSP_NM_COMMON_CONFIGURATION
      getSSP_NM_COMMON_CONFIGURATION(nmDoc);

      //SSP_NM_FS_COM_FRAMEWORK_INTERFACE
      getSSP_NM_FS_COM_FRAMEWORK_INTERFACE(nmDoc, nwMgrEntity);

      //SSP_NM_FS_SPDO_CONFIGURATION
      getSSP_NM_FS_SPDO_CONFIGURATION(nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE(),
                                    nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION(), nwMgrEntity);

      //SSP_NM_FS_SHEARTBEAT_CONFIGURATION
      getSSP_NM_FS_SHEARTBEAT_CONFIGURATION(nmDoc.getSSPNMFSCONFIGURATION(), nwMgrEntity);

      //PilzDevice Entity
      parentDevice.setSafeID(nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSU16SafeID().getValue());

      //SSP_NM_FS_RECONNECT_CONFIGURATION
      getSSP_NM_FS_RECONNECT_CONFIGURATION(nmDoc);
    }

  }

  /**
   * Each heartbeat part is read in turn. Any of the three lists or configurations that is missing
   * from the document raises a NullPointerException.
   */
  private void getSSP_NM_FS_SHEARTBEAT_CONFIGURATION(SSPNMFSCONFIGURATION fsConfig, NetworkManagerSystemEntity nwMgrEntity) {
    SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION hbConfig = fsConfig.getSSPNMFSSHEARTBEATCONFIGURATION();

    extractHBConsumerList(hbConfig.getFSSHBConsumerList(),nwMgrEntity);

    extractHBExpectedResponses(hbConfig.getFSSHBExpectedResponseList(),nwMgrEntity);

    extractProducerConfiguration(hbConfig.getFSSHBProducerConfiguration(),nwMgrEntity);

  }

  /**
   * Appends to the entity's consumer list without clearing it, so reading the same document twice
   * into one entity leaves duplicate consumers.
   */
  private void extractHBConsumerList(SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList hbList , NetworkManagerSystemEntity nwMgrEntity) {
    EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getSafeHeartbeatConsumerList();
    for(SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer consumer: hbList.getFSSHBConsumer()) {
      SafeHeartbeatConsumer hb = NetworkmanagerFactory.eINSTANCE.createSafeHeartbeatConsumer();
      hb.setIpAddress(consumer.getTIPv4Address().getValue());
      hb.setProducerSid(consumer.getU16ProducerSid().getValue());
      hb.setShbPacketNumber(consumer.getU16SHBPacketNumber().getValue());
      hb.setTimeout(consumer.getU16Timeout().getValue());
      // A narrowing cast to int: a source value above 2147483647 comes out negative, for example
      // 4294967295 becomes -1. The same holds for every (int) pid, delay and index cast in this
      // class.
      hb.setResponsePid((int)consumer.getU32ResponsePid().getValue());
      hb.setShbPid((int)consumer.getU32SHBPid().getValue());
      safeHeartbeatConsumerList.add(hb);
    }

  }

  /**
   * Like the consumer list, this appends to the expected response list already on the entity.
   */
  private void extractHBExpectedResponses(SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList respList, NetworkManagerSystemEntity nwMgrEntity) {
    EList<ExpectedResponse> expectedResponseList = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getExpectedResponseList();
    for( SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse response: respList.getFSSHBExpectedResponse()) {
      ExpectedResponse shadowResponse = NetworkmanagerFactory.eINSTANCE.createExpectedResponse();
      // The sender address is passed on without a cast, unlike the pid and delay values below.
      shadowResponse.setSenderIpAddress(response.getU32SenderIPAddress().getValue());
      shadowResponse.setResponsePid((int)response.getU32ResponsePID().getValue());
      shadowResponse.setMaximumDelay((int)response.getU32MaximumDelay().getValue());
      shadowResponse.setShbPacketNumber(response.getU16SHBPacketNumber().getValue());
      shadowResponse.setResponseSenderSid(response.getU16ResponseSenderSid().getValue());
      expectedResponseList.add(shadowResponse);
    }

  }

  /**
   * The producer configuration is a single object, not a list. An existing one is reused, so a
   * repeated read overwrites its two fields instead of adding a second producer.
   */
  private void extractProducerConfiguration(SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration producerConfig, NetworkManagerSystemEntity nwMgrEntity) {
    SHB_ProducerConfiguration shadowProducerConfig = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getShbProducerConfiguration();
    //create the producer configuration if none exists yet
    if (shadowProducerConfig == null){
      shadowProducerConfig = NetworkmanagerFactory.eINSTANCE.createSHB_ProducerConfiguration();
      nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().setShbProducerConfiguration(shadowProducerConfig);
    }

    shadowProducerConfig.setCycleMultiplier(producerConfig.getU16CycleMultiplier().getValue());
    shadowProducerConfig.setPid((int)producerConfig.getU32Pid().getValue());

  }

  /**
   * The receive list is filled before the transmit list, and each goes into its own list on the
   * entity's SPDO configuration.
   */
  private void getSSP_NM_FS_SPDO_CONFIGURATION(SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface, SSPNMFSSPDOCONFIGURATION spdoConfig, NetworkManagerSystemEntity nwMgrEntity) {

    extractRXSPDOList(fsComInterface,spdoConfig,nwMgrEntity);

    extractTXSPDOList(fsComInterface,spdoConfig,nwMgrEntity);

  }

  /**
   * Each RXSPDO in the document becomes one RxSPDO appended to the entity's receive list, in
   * document order.
   */
  private void extractRXSPDOList(SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface, SSPNMFSSPDOCONFIGURATION spdoConfig, NetworkManagerSystemEntity nwMgrEntity) {
    SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist xmlList = spdoConfig.getFSRXSPDOlist();
    SPDO_Configuration shadowSPDOConfig = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration();
    for (FSRXSPDOlist.RXSPDO spdo:xmlList.getRXSPDO()) {
      RxSPDO rxSPDO = NetworkmanagerFactory.eINSTANCE.createRxSPDO();
      rxSPDO.setSpdoNumber(spdo.getU16SPDONumber().getValue());
      rxSPDO.setPid((int)spdo.getU32PID().getValue());
      rxSPDO.setIpAddress(spdo.getTIPv4Address().getValue());
      rxSPDO.setProducerSid(spdo.getU16ProducerSid().getValue());
      rxSPDO.setProductionID(spdo.getTProductionID().getSSPIDName().getValue());
      // Any non-zero value counts as external, so 1 and 2 both give true and only 0 gives false.
      rxSPDO.setIsExternal(spdo.getBoIsExternal().getValue()!= 0);
      // The sender consumption is optional. Without it the RxSPDO has neither a sender consumption
      // ID nor a sender consumption.
      if (spdo.getTSenderConsumption()!= null)
      {
        rxSPDO.setSenderConsumptionID(spdo.getTSenderConsumption().getTConsumptionID().getSSPIDName().getValue());
        setSenderConsumption(spdo,rxSPDO);
      }

      // The RxSPDO is appended whether or not it has a sender consumption.
      shadowSPDOConfig.getFs_rx_spdo_list().add(rxSPDO);
    }

  }

  /**
   * Builds a fresh Consumption for the RX SPDO's sender. Unlike data-flow consumptions, it is
   * added to neither the task nor the registry; it is reachable only through the RxSPDO.
   */
  private void setSenderConsumption(SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO xmlDocRxPdo, RxSPDO shadowRtModelRxSPDO) {
    Consumption runtimeConsumption = ModelFactory.eINSTANCE.createConsumption();
    runtimeConsumption.setFsst(Fsst.FS);
    String consumptionName = xmlDocRxPdo.getTSenderConsumption().getTConsumptionID().getSSPIDName().getValue();
    runtimeConsumption.setConsumptionName(consumptionName);
    runtimeConsumption.setGraceTime(xmlDocRxPdo.getTSenderConsumption().getGraceTime().getValue());
    SSPConsumptionDC.ListOfElements list = xmlDocRxPdo.getTSenderConsumption().getListOfElements();
    readConsumptionListOfElements(list, runtimeConsumption);
    // Code that reads the sender consumption's cycle multiplier must therefore treat it as the RX
    // SPDO timeout taken from the document.
    runtimeConsumption.setCycleMultiplier(xmlDocRxPdo.getU16Timeout().getValue());// stored instead of timeout
    shadowRtModelRxSPDO.setSenderConsumption(runtimeConsumption);
  }

  /**
   * A TX entry only carries the number, pid, consumption ID and external flag. There is no
   * address, producer SID or sender consumption as on the receive side.
   */
  private void extractTXSPDOList(SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface, SSPNMFSSPDOCONFIGURATION spdoConfig, NetworkManagerSystemEntity nwMgrEntity) {
    SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist xmlList = spdoConfig.getFSTXSPDOlist();
    SPDO_Configuration shadowSPDOConfig = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration();
    for (FSTXSPDOlist.TXSPDO spdo:xmlList.getTXSPDO()) {
      TxSPDO txSPDO = NetworkmanagerFactory.eINSTANCE.createTxSPDO();
      txSPDO.setSpdoNumber(spdo.getU16SPDONumber().getValue());
      txSPDO.setPid((int)spdo.getU32PID().getValue());
      txSPDO.setConsumptionID(spdo.getTConsumptionID().getSSPIDName().getValue());
      // The same rule as for receive entries applies: non-zero means external.
      txSPDO.setIsExternal(spdo.getBoIsExternal().getValue()!= 0);
      shadowSPDOConfig.getFs_tx_spdo_list().add(txSPDO);
    }

  }

  /**
   * Only the protocol version is used from the common configuration here; the base cycle time is
   * read separately through getBaseCycleTime.
   */
  private void getSSP_NM_COMMON_CONFIGURATION(SSPNMCONFIGSNET nmDoc) {
    SSPNMCOMMONCONFIGURATION commonConfig = nmDoc.getSSPNMCOMMONCONFIGURATION();
    _snpAggregator.processSNpVersion(commonConfig.getU32SnetProtocolVersion().getValue());
  }

  /**
   * This runs last in buildShadowRuntime, after the safe ID has been written to the device.
   */
  private void getSSP_NM_FS_RECONNECT_CONFIGURATION(SSPNMCONFIGSNET nmDoc) {
    SSPNMFSRECONNECTCONFIGURATION reconnectConfig = nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSRECONNECTCONFIGURATION();
    _snpAggregator.processWaitTime(reconnectConfig.getU32Waittime().getValue());

  }

  /**
   * Both settings are written to the entity's framework interface. The data-flow block's
   * productions are handled before its consumptions, and both need the task at index 0.
   */
  private void getSSP_NM_FS_COM_FRAMEWORK_INTERFACE(SSPNMCONFIGSNET nmDoc, NetworkManagerSystemEntity nwMgrEntity) {
    SSPNMFSCOMFRAMEWORKINTERFACE comInterface = nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE();

    long timeoutTolerance = comInterface.getU32TimeOutTolerance().getValue();
    nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().setTimeOutTolerance(timeoutTolerance);

    long numResends = comInterface.getU32NumberOfResends().getValue();
    nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().setNumberOfResends(numResends);

    SSPProductionListDC productionList = comInterface.getDATAFLOWBLOCK().getProductionList();
    addProductionsToNetworkManager(productionList, nwMgrEntity);

    SSPConsumptionListDC consumptionList = comInterface.getDATAFLOWBLOCK().getConsumptionList();
    addConsumptionsToNetworkManager(consumptionList, nwMgrEntity);

  }

  /**
   * Each production becomes linked in three places: the framework interface list, the first task's
   * productions, and the production's own parent tasks.
   */
  private void addProductionsToNetworkManager(SSPProductionListDC productions, NetworkManagerSystemEntity nwManager) {
    EList<Production> runtimeProductions = nwManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getProductionList();

    List<SSPProductionDC> list = productions.getProduction();

    // Each production is read as follows: the Fsst is set to FS, the name and default valid time
    // are copied, and then its elements are read before it is added anywhere.
    for (SSPProductionDC production : list) {
      Production runtimeProduction = ModelFactory.eINSTANCE.createProduction();
      runtimeProduction.setFsst(Fsst.FS);
      String productionName = production.getTProductionID().getSSPIDName().getValue();
      runtimeProduction.setProductionName(productionName);
      runtimeProduction.setValidTime(production.getDefaultValidTime().getValue());
      SSPProductionDC.ListOfElements listOfElements = production.getListOfElements();
      readProductionListOfElements(listOfElements, runtimeProduction);
      runtimeProductions.add(runtimeProduction);
      ((Task)nwManager.getTasks().get(0)).getProductions().add(runtimeProduction);
      // This back link mirrors the add to the task's productions just above, so the two sides stay
      // consistent.
      runtimeProduction.getParentTasks().add((Task)nwManager.getTasks().get(0));
    }
  }

  /**
   * Works in two passes. The first creates every element and records which element holds its valid
   * bit. The second links them, which is needed because a valid bit may refer to an element later
   * in the list.
   */
  private void readProductionListOfElements(SSPProductionDC.ListOfElements listOfElements, Production production) {
    List<SSPProductionDC.ListOfElements.Element> listOfElement = listOfElements.getElement();
    //temporary index array
    int[] validBitIndices = new int[listOfElement.size()];//index is the list position and value - the referred (valid bit) element's position

    int count = 0;
    for (SSPProductionDC.ListOfElements.Element elt : listOfElement) {
      Element runtimeElement = ModelFactory.eINSTANCE.createElement();
      runtimeElement.setElementConnectionStrategy(NetworkmanagerFactory.eINSTANCE.createNetworkElementConnectionStrategy());
      runtimeElement.getElementConnectionStrategy().setSourceElement(runtimeElement);
      runtimeElement.setParentDataFlowNode(production);
      //valid bit index, -1 if the element has no valid bit
      if (elt.getValidBit() != null) {
        // A valid bit is present here; its element is looked up in the second pass.
        validBitIndices[count] = (int)elt.getValidBit().getValue();
      }
      else validBitIndices[count] = -1;
      // Each element gets the Fsst FS plus the index, type and name taken from the document.
      runtimeElement.setFsst(Fsst.FS);
      // The runtime index is taken from the document, not from the list position.
      runtimeElement.setIndex((int)elt.getIndex().getValue());
      runtimeElement.setType(elt.getType().getValue().value());
      runtimeElement.setElementName(elt.getName().getValue());
      production.getElements().add(runtimeElement);
      count++;
    }

    // Elements are looked up by getElementFromIndex using the list position i, which assumes their
    // indices run 0 to n-1 in list order. For example, three elements whose recorded values are
    // [2, -1, -1] give the element at index 0 the element at index 2 as its valid bit. The other
    // two receive whatever getElementFromIndex returns for -1.
    for (int i=0; i< validBitIndices.length; i++){
      Element validElt = production.getElementFromIndex(validBitIndices[i]);
      production.getElementFromIndex(i).setValidBit(validElt);

    }
  }

  /**
   * Each consumption is linked in the same way as a production and is also passed to the shared
   * registry.
   */
  private void addConsumptionsToNetworkManager(SSPConsumptionListDC consumptions, NetworkManagerSystemEntity nwManager) {
    EList<Consumption> runtimeConsumptions = nwManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList();

    List<SSPConsumptionDC> list = consumptions.getConsumption();

    for (SSPConsumptionDC consumption : list) {
      Consumption runtimeConsumption = ModelFactory.eINSTANCE.createConsumption();
      runtimeConsumption.setFsst(Fsst.FS);
      String consumptionName = consumption.getTConsumptionID().getSSPIDName().getValue();
      runtimeConsumption.setConsumptionName(consumptionName);
      runtimeConsumption.setGraceTime(consumption.getGraceTime().getValue());
      SSPConsumptionDC.ListOfElements listOfElements = consumption.getListOfElements();
      readConsumptionListOfElements(listOfElements, runtimeConsumption);
      runtimeConsumptions.add(runtimeConsumption);
      ((Task)nwManager.getTasks().get(0)).getConsumptions().add(runtimeConsumption);
      runtimeConsumption.getParentTasks().add((Task)nwManager.getTasks().get(0));
      // Passed on once here; addConsumptions may pass it again later.
      _allConsumptions.addConsumption(runtimeConsumption);
    }
  }

  /**
   * Builds consumption elements in a single pass, since consumptions have no valid bits. Each
   * element gets an invalidity reaction instead.
   */
  private void readConsumptionListOfElements(SSPConsumptionDC.ListOfElements listOfElements, Consumption consumption) {
    List<SSPConsumptionDC.ListOfElements.Element> listOfElement = listOfElements.getElement();
    for (SSPConsumptionDC.ListOfElements.Element elt : listOfElement) {
      Element runtimeElement = ModelFactory.eINSTANCE.createElement();
      runtimeElement.setElementConnectionStrategy(NetworkmanagerFactory.eINSTANCE.createNetworkElementConnectionStrategy());
      runtimeElement.getElementConnectionStrategy().setSourceElement(runtimeElement);
      runtimeElement.setParentDataFlowNode(consumption);
      runtimeElement.setFsst(Fsst.FS);
      // The invalidity reaction is optional; when it is absent, the literal value 0 is looked up
      // instead.
      if (elt.getInvalidityReaction() != null){
          runtimeElement.setInvalidityReaction(InvalidityReaction.get((int) elt.getInvalidityReaction().getValue()));
      }
      else
          runtimeElement.setInvalidityReaction(InvalidityReaction.get(0));

      // As for productions, the index is copied from the document, not from the element's list
      // position.
      runtimeElement.setIndex((int)elt.getIndex().getValue());
      runtimeElement.setType(elt.getType().getValue().value());
      runtimeElement.setElementName(elt.getName().getValue());
      consumption.getElements().add(runtimeElement);
    }

  }

  /**
   * Returns true when the document has a non-null Fsst and an FS configuration. It does not
   * compare the Fsst with the FS name, so a document with Fsst "ST" and an FS configuration counts
   * as FS here, while buildShadowRuntime skips it.
   */
  public boolean isFS(SSPDocumentType document){
    boolean fs = true;
    final SSPNMCONFIGSNET configDocument = (SSPNMCONFIGSNET)document.getDocumentContent().getDocumentContentAny().getAny();
    // A missing Fsst or a missing FS configuration is each enough on its own to return false.
    if ((configDocument.getFsst()== null)||(configDocument.getSSPNMFSCONFIGURATION()== null)) {
      fs = false;
    }
    return fs;

  }
}
