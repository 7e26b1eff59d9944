/*
 * Converts a network manager SSP configuration document into the fail-safe shadow runtime model of
 * a device. transformXMLtoRuntime unwraps the document and prepares the device through
 * EntityBuilder. Only when the document's Fsst attribute names the FS state does it create a task
 * and then fill in the communication framework, the SPDO lists, the safe heartbeat configuration
 * and the device's safe ID. Productions and consumptions are hung on the entity's first task, so
 * that task must exist before the framework interface is read. addConsumptions is a separate later
 * step that copies the built consumptions into a shared collection, and getBaseCycleTime reads one
 * value straight from the document.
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
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Keeps no per-document state of its own; the two collaborators passed to the constructor are
 * shared objects that gather results across documents.
 */
public class NetworkManagerXmlReader implements INetworkManagerXmlReader {
  /**
   * Name of the task created for an FS document; every production and consumption read from the
   * framework interface is attached to the entity's first task.
   */
  private static final String TASK_NAME = "Network_Task_1";

  /**
   * Shared collection filled only by addConsumptions; this reader never removes entries from it.
   */
  private NetworkManagerXMLConsumptions _allConsumptions;
  /**
   * Receives the SNp version and wait time once for each document that passes the FS check in
   * buildShadowRuntime.
   */
  private NetworkManagerSNpAggregator _snpAggregator;

  public NetworkManagerXmlReader(NetworkManagerXMLConsumptions allConsumptions,
      NetworkManagerSNpAggregator snpAggregator) {
    this._allConsumptions = allConsumptions;
    this._snpAggregator = snpAggregator;
  }

  /**
   * Runs before the system entity is fetched in transformXMLtoRuntime; what the setup creates on
   * the device is decided by EntityBuilder.
   */
  private void initialiseDevice(PilzDevice networkRuntimeDevice) {
    // set up the given device.
    EntityBuilder.doInitialSetup(networkRuntimeDevice);
  }

  /**
   * The cast assumes the document content is a network manager configuration; any other content
   * type throws ClassCastException. The entity is returned even when buildShadowRuntime skips the
   * document, and then it holds only what the initial setup gave it.
   */
  @Override
  public NetworkManagerSystemEntity transformXMLtoRuntime(PilzDevice parentDevice,
      SSPDocumentType document) {
    // extract the network manager config document
    SSPNMCONFIGSNET configDocument =
        (SSPNMCONFIGSNET) document.getDocumentContent().getDocumentContentAny().getAny();
    // initialise the device
    initialiseDevice(parentDevice);
    // get the NetworkManagerSystem entity
    NetworkManagerSystemEntity nwMgrSystemEntity =
        (NetworkManagerSystemEntity) parentDevice.getSystemEntity(NetworkManagerSystemEntity.class);
    // build the shadow runtime model from the xml configDocument.
    buildShadowRuntime(nwMgrSystemEntity, parentDevice, configDocument);
    return nwMgrSystemEntity;
  }


  /**
   * Unwraps the document again rather than using any earlier result, so it can be called before or
   * without transformXMLtoRuntime; the unsigned 32-bit value fits in the long without narrowing.
   */
  @Override
  public long getBaseCycleTime(SSPDocumentType document) {
    SSPNMCONFIGSNET configDocument =
        (SSPNMCONFIGSNET) document.getDocumentContent().getDocumentContentAny().getAny();
    long baseCycleTime =
        configDocument.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();
    return baseCycleTime;
  }

  /**
   * Copies only the consumptions in the fail-safe framework interface list; the sender
   * consumptions built for RX SPDOs are not in that list and are not copied. It should follow
   * transformXMLtoRuntime, and calling it twice for the same entity adds each consumption again.
   */
  @Override
  public void addConsumptions(NetworkManagerSystemEntity networkManager) {
    EList<Consumption> runtimeConsumptions =
        networkManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
            .getFailSafeCommunicationFrameworkInterface().getConsumptionList();

    for (Consumption runtimeConsumption : runtimeConsumptions) {
      _allConsumptions.addConsumption(runtimeConsumption);
    }
  }

  /**
   * builds the shadow runtime system in the network pas system.
   * 
   * @param nwMgrEntity Network Manager Entity in the network pas device.
   * @param parentDevice Device.
   * @param nmDoc Network Manager SSP file.
   */
  private void buildShadowRuntime(NetworkManagerSystemEntity nwMgrEntity, PilzDevice parentDevice,
      SSPNMCONFIGSNET nmDoc) {
    // The comparison with the FS literal's name ignores case; a missing or different Fsst value
    // leaves the entity as the initial setup made it and the SNp aggregator is not called.
    if (nmDoc.getFsst() != null && nmDoc.getFsst().equalsIgnoreCase(Fsst.FS.getName())) {
      // The task copies the entity's cycle limits as they are now, so later changes to the
      // entity's cycle times do not reach the task.
      Task task = ModelFactory.eINSTANCE.createTask();
      task.setTaskName(TASK_NAME);
      task.setMaximalCycleTime(nwMgrEntity.getStMaxCycleTime());
      task.setMinimalCycleTime(nwMgrEntity.getStMinCycleTime());
      task.setParentEntity(nwMgrEntity);
      // The task must be added before the framework interface is read, because productions and
      // consumptions go into getTasks().get(0); if the entity already held tasks, that first task
      // is the earlier one, not this one.
      nwMgrEntity.getTasks().add(task);

      // ssp file to shadow runtime system.
      getSSP_NM_FS_COM_FRAMEWORK_INTERFACE(nmDoc, nwMgrEntity);
      getSSP_NM_FS_SPDO_CONFIGURATION(
          nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE(),
          nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION(), nwMgrEntity);
      getSSP_NM_FS_SHEARTBEAT_CONFIGURATION(nmDoc.getSSPNMFSCONFIGURATION(), nwMgrEntity);
      // The safe ID is stored on the device, not on the network manager entity.
      parentDevice.setSafeID(
          nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSU16SafeID().getValue());
      // set Snp version.
      _snpAggregator.processSNpVersion(1L);
      // Both aggregator calls pass fixed values rather than values read from the document.
      _snpAggregator.processWaitTime(1000000L);

    }
  }

  /**
   * Reads consumers, then expected responses, then the producer configuration; all three write
   * into the entity's existing safe heartbeat configuration, which must already be present.
   */
  private void getSSP_NM_FS_SHEARTBEAT_CONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION fsConfig,
      NetworkManagerSystemEntity nwMgrEntity) {
    SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION hbConfig =
        fsConfig.getSSPNMFSSHEARTBEATCONFIGURATION();

    extractHBConsumerList(hbConfig.getFSSHBConsumerList(), nwMgrEntity);
    extractHBExpectedResponses(hbConfig.getFSSHBExpectedResponseList(), nwMgrEntity);
    extractProducerConfiguration(hbConfig.getFSSHBProducerConfiguration(), nwMgrEntity);
  }

  /**
   * Creates one SafeHeartbeatConsumer per XML consumer and appends it; entries already in the list
   * are kept, so reading the same document twice duplicates them.
   */
  private void extractHBConsumerList(
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList hbList,
      NetworkManagerSystemEntity nwMgrEntity) {
    EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList =
        nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
            .getSafeHeartbeatConfiguration().getSafeHeartbeatConsumerList();

    for (SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer consumer : hbList
        .getFSSHBConsumer()) {
      SafeHeartbeatConsumer hb =
          NetworkmanagerFactory.eINSTANCE.createSafeHeartbeatConsumer();
      hb.setIpAddress(consumer.getTIPv4Address().getValue());
      hb.setProducerSid(consumer.getU16ProducerSid().getValue());
      hb.setShbPacketNumber(consumer.getU16SHBPacketNumber().getValue());
      hb.setTimeout(consumer.getU16Timeout().getValue());
      // Both 32-bit PIDs are narrowed to int, so values above 2147483647 wrap to negatives, for
      // example 4294967295 becomes -1.
      hb.setResponsePid((int) consumer.getU32ResponsePid().getValue());
      hb.setShbPid((int) consumer.getU32SHBPid().getValue());
      safeHeartbeatConsumerList.add(hb);
    }
  }

  /**
   * Appends one ExpectedResponse per XML entry to the safe heartbeat configuration, keeping any
   * entries already there.
   */
  private void extractHBExpectedResponses(
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList respList,
      NetworkManagerSystemEntity nwMgrEntity) {
    EList<ExpectedResponse> expectedResponseList =
        nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
            .getSafeHeartbeatConfiguration().getExpectedResponseList();

    for (SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse response : respList
        .getFSSHBExpectedResponse()) {
      ExpectedResponse shadowResponse =
          NetworkmanagerFactory.eINSTANCE.createExpectedResponse();
      shadowResponse.setSenderIpAddress(response.getU32SenderIPAddress().getValue());
      shadowResponse.setResponsePid((int) response.getU32ResponsePID().getValue());
      // Response PID and maximum delay are narrowed from 32-bit unsigned values to int in the same
      // way as the consumer PIDs.
      shadowResponse.setMaximumDelay((int) response.getU32MaximumDelay().getValue());
      shadowResponse.setShbPacketNumber(response.getU16SHBPacketNumber().getValue());
      shadowResponse.setResponseSenderSid(response.getU16ResponseSenderSid().getValue());
      expectedResponseList.add(shadowResponse);
    }
  }

  /**
   * Unlike the two lists, the producer configuration is a single object: an existing one is reused
   * and overwritten, a missing one is created and attached first.
   */
  private void extractProducerConfiguration(
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration producerConfig,
      NetworkManagerSystemEntity nwMgrEntity) {
    SHB_ProducerConfiguration shadowProducerConfig =
        nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
            .getSafeHeartbeatConfiguration().getShbProducerConfiguration();

    // build it if not set.
    if (shadowProducerConfig == null) {
      shadowProducerConfig =
          NetworkmanagerFactory.eINSTANCE.createSHB_ProducerConfiguration();
      nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
          .getSafeHeartbeatConfiguration().setShbProducerConfiguration(shadowProducerConfig);
    }

    shadowProducerConfig.setCycleMultiplier(producerConfig.getU16CycleMultiplier().getValue());
    shadowProducerConfig.setPid((int) producerConfig.getU32Pid().getValue());
  }

  /**
   * converts the spdo configuration from .ssp file to shadow runtime model.
   * 
   * @param fsComInterface FS COM Interface
   * @param spdoConfig Spdo config
   * @param nwMgrEntity Network Manager.
   */
  private void getSSP_NM_FS_SPDO_CONFIGURATION(
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface,
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION spdoConfig,
      NetworkManagerSystemEntity nwMgrEntity) {
    // RX entries are read before TX entries; each goes to its own list in the entity's SPDO
    // configuration, which must already exist.
    extractRXSPDOList(fsComInterface, spdoConfig, nwMgrEntity);
    extractTXSPDOList(fsComInterface, spdoConfig, nwMgrEntity);
  }

  /**
   * For every RX SPDO, copies its addressing fields and builds a sender Consumption that belongs
   * to that SPDO alone.
   */
  private void extractRXSPDOList(
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface,
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION spdoConfig,
      NetworkManagerSystemEntity nwMgrEntity) {

    SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist xmlList =
        spdoConfig.getFSRXSPDOlist();

    SPDO_Configuration shadowSPDOConfig =
        nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
            .getSpdo_Configuration();

    for (SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO spdo : xmlList
        .getRXSPDO()) {
      RxSPDO rxSPDO = NetworkmanagerFactory.eINSTANCE.createRxSPDO();
      rxSPDO.setSpdoNumber(spdo.getU16SPDONumber().getValue());
      rxSPDO.setPid((int) spdo.getU32PID().getValue());
      rxSPDO.setIpAddress(spdo.getTIPv4Address().getValue());
      rxSPDO.setProducerSid(spdo.getU16ProducerSid().getValue());
      rxSPDO.setProductionID(spdo.getTProductionID().getSSPIDName().getValue());
      // The sender consumption ID is kept here as a plain string and again as the name of the
      // Consumption built in setSenderConsumption.
      rxSPDO.setSenderConsumptionID(
          spdo.getTSenderConsumption().getTConsumptionID().getSSPIDName().getValue());
      // set the TSenderConsumption into the rxSpdo
      setSenderConsumption(spdo, rxSPDO);

      shadowSPDOConfig.getFs_rx_spdo_list().add(rxSPDO);
    }
  }

  /**
   * Builds a Consumption in the same way as addConsumptionsToNetworkManager, but attaches it only
   * to the RxSPDO: it enters neither the framework consumption list nor the task, so
   * addConsumptions does not see it.
   */
  private void setSenderConsumption(
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO xmlDocRxPdo,
      RxSPDO shadowRtModelRxSPDO) {
    // now create the Consumption Element lists and get it from the XML Doc
    Consumption runtimeConsumption = ModelFactory.eINSTANCE.createConsumption();
    runtimeConsumption.setFsst(Fsst.FS);
    String consumptionName =
        xmlDocRxPdo.getTSenderConsumption().getTConsumptionID().getSSPIDName().getValue();
    runtimeConsumption.setConsumptionName(consumptionName);
    runtimeConsumption.setGraceTime(xmlDocRxPdo.getTSenderConsumption().getGraceTime().getValue());

    // get the ListOfElements
    SSPConsumptionDC.ListOfElements list =
        xmlDocRxPdo.getTSenderConsumption().getListOfElements();
    // and read it
    readConsumptionListOfElements(list, runtimeConsumption);

    // The cycle multiplier is taken from the SPDO's U16Timeout value, not from the sender
    // consumption block.
    runtimeConsumption.setCycleMultiplier(xmlDocRxPdo.getU16Timeout().getValue());

    shadowRtModelRxSPDO.setSenderConsumption(runtimeConsumption);
  }

  /**
   * TX SPDOs keep only the SPDO number, PID and consumption ID; no Consumption object is built for
   * them.
   */
  private void extractTXSPDOList(
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface,
      SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION spdoConfig,
      NetworkManagerSystemEntity nwMgrEntity) {

    SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist xmlList =
        spdoConfig.getFSTXSPDOlist();

    SPDO_Configuration shadowSPDOConfig =
        nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
            .getSpdo_Configuration();

    for (SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO spdo : xmlList
        .getTXSPDO()) {
      TxSPDO txSPDO = NetworkmanagerFactory.eINSTANCE.createTxSPDO();
      txSPDO.setSpdoNumber(spdo.getU16SPDONumber().getValue());
      txSPDO.setPid((int) spdo.getU32PID().getValue());
      // The consumption is referenced only by its name string, with no link to a Consumption
      // object.
      txSPDO.setConsumptionID(spdo.getTConsumptionID().getSSPIDName().getValue());

      shadowSPDOConfig.getFs_tx_spdo_list().add(txSPDO);
    }
  }


  /**
   * converts the com-frame work configuration from .ssp file to shadow runtime model.
   * 
   * @param nmDoc Network Manager
   * @param nwMgrEntity network pas shadow runtime entity.
   */
  private void getSSP_NM_FS_COM_FRAMEWORK_INTERFACE(SSPNMCONFIGSNET nmDoc,
      NetworkManagerSystemEntity nwMgrEntity) {
    // Reads timeout tolerance, number of resends, productions and consumptions in that order; the
    // last two need the task that buildShadowRuntime adds beforehand.
    SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE comInterface =
        nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE();
    // get attributes from the file.
    // get Timeout
    long timeoutTolerance = comInterface.getU32TimeOutTolerance().getValue();
    // and write it to the runtime model
    nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
        .getFailSafeCommunicationFrameworkInterface().setTimeOutTolerance(timeoutTolerance);

    // get NumberOfResends
    long numResends = comInterface.getU32NumberOfResends().getValue();
    // and write it to the runtime model
    nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
        .getFailSafeCommunicationFrameworkInterface().setNumberOfResends(numResends);

    // get the production list
    SSPProductionListDC productionList =
        comInterface.getDATAFLOWBLOCK().getProductionList();
    // and add it to the NetworkManager
    addProductionsToNetworkManager(productionList, nwMgrEntity);

    // get the consumption list
    SSPConsumptionListDC consumptionList =
        comInterface.getDATAFLOWBLOCK().getConsumptionList();
    // and add it to the NetworkManager
    addConsumptionsToNetworkManager(consumptionList, nwMgrEntity);
  }

  /**
   * Each production lands in three places: the framework production list, the first task's
   * productions, and its own parent-task list, so the task link is kept in both directions.
   */
  private void addProductionsToNetworkManager(SSPProductionListDC productions,
      NetworkManagerSystemEntity nwManager) {
    EList<Production> runtimeProductions =
        nwManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
            .getFailSafeCommunicationFrameworkInterface().getProductionList();
    // read in the list of productions
    for (SSPProductionDC production : productions.getProduction()) {
      Production runtimeProduction = ModelFactory.eINSTANCE.createProduction();
      runtimeProduction.setFsst(Fsst.FS);
      String productionName = production.getTProductionID().getSSPIDName().getValue();
      runtimeProduction.setProductionName(productionName);

      // The document's default valid time becomes the production's valid time.
      runtimeProduction.setValidTime(production.getDefaultValidTime().getValue());

      // get the ListOfElements from the production
      SSPProductionDC.ListOfElements list = production.getListOfElements();
      // and read it
      readProductionListOfElements(list, runtimeProduction);

      runtimeProductions.add(runtimeProduction);
      // add to first task
      nwManager.getTasks().get(0).getProductions().add(runtimeProduction);
      // add parent task
      runtimeProduction.getParentTasks().add(nwManager.getTasks().get(0));
    }
  }

  /**
   * Works in two passes: the first creates the elements and records each one's valid-bit index,
   * the second links elements to their valid bits. Linking waits until all elements exist because
   * a valid bit may name an element that appears later in the list.
   */
  private void readProductionListOfElements(SSPProductionDC.ListOfElements list,
      Production production) {
    // and read it
    List<SSPProductionDC.ListOfElements.Element> elements = list.getElement();

    // determine the valid bit
    int[] validBitIndices = new int[elements.size()];
    // count is the position in the XML list, so validBitIndices[count] belongs to the element
    // created in the same iteration.
    int count = 0;
    for (SSPProductionDC.ListOfElements.Element xmlElement : elements) {
      // Each element gets its own new connection strategy whose source points back to the element.
      Element element = ModelFactory.eINSTANCE.createElement();
      // adding connection strategy to the element
      element.setElementConnectionStrategy(
          NetworkmanagerFactory.eINSTANCE.createNetworkElementConnectionStrategy());
      // back-ref for connection strategy
      element.getElementConnectionStrategy().setSourceElement(element);

      element.setParentDataFlowNode(production);

      // -1 marks an element without a valid bit
      if (xmlElement.getValidBit() != null) {
        // Stores the index of the element that carries this element's valid bit, narrowed to int.
        validBitIndices[count] = (int) (xmlElement.getValidBit().getValue());
      } else {
        validBitIndices[count] = -1;
      }
      // and set all properties
      element.setFsst(Fsst.FS);
      element.setIndex((int) xmlElement.getIndex().getValue());
      element.setType(xmlElement.getType().getValue().value());
      element.setElementName(xmlElement.getName().getValue());

      // and add it to the list of elements within the production
      production.getElements().add(element);
      count++;
    }

    // and now determine the valid bit for the elements
    for (int i = 0; i < validBitIndices.length; i++) {
      // Example: three elements with indices 0, 1 and 2, where only element 0 has valid bit 2,
      // give validBitIndices {2, -1, -1}; element 0's valid bit becomes the element with index 2,
      // while elements 1 and 2 receive whatever getElementFromIndex returns for -1. Position i is
      // looked up by index value i, so the pairing holds only when the XML indices equal positions
      // 0 to n-1.
      Element validElt = production.getElementFromIndex(validBitIndices[i]);
      production.getElementFromIndex(i).setValidBit(validElt);
    }
  }

  /**
   * Mirrors addProductionsToNetworkManager: each consumption goes into the framework list, the
   * first task, and its own parent-task list.
   */
  private void addConsumptionsToNetworkManager(SSPConsumptionListDC consumptions,
      NetworkManagerSystemEntity nwManager) {
    EList<Consumption> runtimeConsumptions =
        nwManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
            .getFailSafeCommunicationFrameworkInterface().getConsumptionList();
    // read in the list of Consumptions
    for (SSPConsumptionDC consumption : consumptions.getConsumption()) {
      Consumption runtimeConsumption = ModelFactory.eINSTANCE.createConsumption();
      runtimeConsumption.setFsst(Fsst.FS);
      String consumptionName =
          consumption.getTConsumptionID().getSSPIDName().getValue();
      runtimeConsumption.setConsumptionName(consumptionName);

      // The grace time is copied unchanged; the cycle multiplier is not set here, unlike for RX
      // SPDO sender consumptions.
      runtimeConsumption.setGraceTime(consumption.getGraceTime().getValue());

      // get the ListOfElements
      SSPConsumptionDC.ListOfElements list = consumption.getListOfElements();
      // and read it
      readConsumptionListOfElements(list, runtimeConsumption);

      runtimeConsumptions.add(runtimeConsumption);
      // add to first task
      nwManager.getTasks().get(0).getConsumptions().add(runtimeConsumption);
      // add parent task
      runtimeConsumption.getParentTasks().add(nwManager.getTasks().get(0));
    }
  }

  /**
   * A single pass is enough because consumption elements carry no valid-bit references to each
   * other.
   */
  private void readConsumptionListOfElements(SSPConsumptionDC.ListOfElements list,
      Consumption consumption) {
    // and read it
    List<SSPConsumptionDC.ListOfElements.Element> elements = list.getElement();

    for (SSPConsumptionDC.ListOfElements.Element xmlElement : elements) {
      Element element = ModelFactory.eINSTANCE.createElement();
      // adding connection strategy to the element
      element.setElementConnectionStrategy(
          NetworkmanagerFactory.eINSTANCE.createNetworkElementConnectionStrategy());
      // back-ref for connection strategy
      element.getElementConnectionStrategy().setSourceElement(element);
      element.setParentDataFlowNode(consumption);
      element.setFsst(Fsst.FS);
      // A missing invalidity reaction falls back to the literal whose value is 0; a present value
      // is narrowed to int before the lookup.
      if (xmlElement.getInvalidityReaction() != null) {
        element.setInvalidityReaction(
            InvalidityReaction.get((int) xmlElement.getInvalidityReaction().getValue()));
      } else {
        element.setInvalidityReaction(InvalidityReaction.get(0));
      }
      // Index, type and name are set as for production elements, with the type stored as the XML
      // enum's value().
      element.setIndex((int) xmlElement.getIndex().getValue());
      element.setType(xmlElement.getType().getValue().value());
      element.setElementName(xmlElement.getName().getValue());

      // and add it to the list of elements within the consumption
      consumption.getElements().add(element);
    }
  }

}
