/*
 * Plugs event broker handling into the build as a build interface, wrapped by the adapter base
 * class. During the runtime model phase it adds event broker system entities for the network,
 * inside a timed monitor task. After the system entity runtime model is complete it populates the
 * brokers. Per device it creates one event broker XML document and registers a document converter
 * for each channel. The other hooks do nothing or return null.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NWEventBrokerBuilder;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderAdapter;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds no state of its own; all data goes through NWEventBrokerBuilder and the per-device
 * converter map.
 */
public class EventBrokerBuildProvider extends INetProviderAdapter implements IBuildInterface {

   @Override
   public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
   }

   @Override
   public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {

      // The start and end calls must stay paired around the builder call, so that the monitor
      // closes the task it opened.
      BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
      BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("EventBrokerBuildProvider");

      // Create the event broker system entities.
      NWEventBrokerBuilder.getInstance().addEventBrokerSystemEntities(buildContext.getProject(), network);

      BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

      return true;

   }

   @Override
   public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device, IBuildSystemCallback callback) {
      // Returns null rather than an empty list for devices that are not reconfigured, so callers
      // must check for null.
      if (BuildManager.shouldNotReconfigure(device)) {
         return null;
      }

      // Holds exactly one document: the device's event broker.
      ArrayList<SSPDocumentType> _documentList = new ArrayList<SSPDocumentType>();
      SSPDocumentType eventBrokerDoc = NWEventBrokerBuilder.getInstance().createEventBroker(device);
      addEventBrokerConverterInformation(eventBrokerDoc, device.getEventBroker());
      _documentList.add(eventBrokerDoc);
      return _documentList;
   }

   /**
    * Registers a document converter for each channel the event broker runs on.
    *
    * @param eventBrokerDoc
    * @param eventBrokerEntity
    */
   private void addEventBrokerConverterInformation(SSPDocumentType eventBrokerDoc, ISFWEntity eventBrokerEntity) {
      // Every channel gets the ST type here, unlike the ICC provider, which takes the type from
      // the entity.
      List<ConverterInformation> converters = new ArrayList<ConverterInformation>();
      Fsst dmFsst = Fsst.ST;
      String docName = DocumentUtils.getDocumentName(eventBrokerDoc);
      // Channel numbers run from 1 to the entity's channel count; a count of 0 registers an empty
      // converter list under the document name.
      for (int j = 1; j <= eventBrokerEntity.getNumberOfChannelsEntityRunsOn(); j++) {
         String docType = DocumentUtils.getDocumentType(eventBrokerDoc);
         PilzDevice device = eventBrokerEntity.getParentDevice();
         String orderNumber = String.valueOf(device.getDeviceOrderNumber());
         // The release cycle number is narrowed to int before it goes into the converter name.
         int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
         // The name is built from the order number, release cycle, entity name, document type and
         // the 1-based channel index, so a two-channel broker gets two converter names that differ
         // only by channel.
         String converterName = RuntimeUtils.getDocumentConverterName(orderNumber, releaseCycleNumber, eventBrokerEntity.getEntityName(), docType, j);
         ConverterInformation converterInfo = new ConverterInformation(j, dmFsst, converterName);
         converters.add(converterInfo);
      }
      String deviceName = eventBrokerEntity.getParentDevice().getDeviceName();
      // Converters are stored under the document name in a map kept per device name, taken from
      // the entity's parent device.
      DocumentConverterMapUtil.getInstance(deviceName).addDcoumentConverterMap(docName, converters);
   }

   @Override
   public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device) {
      return null;
   }

   @Override
   public void postBuild(NetworkRuntime network) {
   }

   @Override
   public DeviceApplication getDeviceApplication(IPasProject project, ISystemEntity systemEntity) {
      return null;
   }

   @Override
   public NetworkRuntime initialiseNetworkEntities() {
      return null;
   }

   @Override
   public void systemEntityRuntimeModelComplete(BuildContext<IMappingRegistry> buildContext, NetworkRuntime networkRuntime) {
      // Population is done in this hook, after the system entities added in buildRuntimeModel are
      // part of the completed runtime model.
      NWEventBrokerBuilder.getInstance().populateEventBrokers(networkRuntime);
   }

   @Override
   public void createDDL(NetworkRuntime networkRuntime) {
   }

   @Override
   public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device) {
      return null;
   }

   @Override
   public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network) {
   }

}
