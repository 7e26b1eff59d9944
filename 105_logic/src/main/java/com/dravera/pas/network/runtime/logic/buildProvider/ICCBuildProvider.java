/*
 * Plugs the network manager ICC into the build as a build interface. During the runtime model
 * phase it adds ICC information for the network, inside a timed monitor task. Per device it builds
 * an ICC device application document only for multi-channel devices, and registers a document
 * converter for each channel the ICC entity runs on. The other hooks do nothing or return null.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerICCBuilder;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.NwMgrIccDeviceApplicationXmlDocumentBuilder;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds no state of its own; documents come from a new document builder on each call, and
 * converters go into the per-device converter map.
 */
public class ICCBuildProvider implements IBuildInterface {

   @Override
   public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
   }

   @Override
   public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {

      // The start and end calls must stay paired around the ICC builder call, so that the monitor
      // closes the task it opened.
      BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
      BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("ICCBuildProvider");

      // Add the network manager ICC information.
      NetworkManagerICCBuilder.addNetworkManagerICCInfo(buildContext.getProject(), network);

      BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

      return true;

   }

   @Override
   public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device, IBuildSystemCallback callback) {
      // Returns null for devices that are not reconfigured, but an empty list for single-channel
      // devices, so callers must handle both.
      if (BuildManager.shouldNotReconfigure(device)) {
         return null;
      }

      ArrayList<SSPDocumentType> _documentList = new ArrayList<SSPDocumentType>();
      SSPDocumentType networkMgrICCDevApplDoc;

      // A device with one channel gets no ICC document, so its list stays empty.
      if (device.getNumberOfChannels() > 1) {
         //Add the ICC device application document only if the device has more than one channel
         networkMgrICCDevApplDoc = new NwMgrIccDeviceApplicationXmlDocumentBuilder().createNWManagerICCDeviceApplicationDocument(buildContext.getProject(),
               device.getSystemEntity(IccSystemEntity.class));
         // The same IccSystemEntity is looked up again for the converter registration, so the
         // document and its converters refer to one entity.
         addICCConverterInformation(networkMgrICCDevApplDoc, device.getSystemEntity(IccSystemEntity.class));
         _documentList.add(networkMgrICCDevApplDoc);
      }
      return _documentList;
   }

   @Override
   public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device) {
      return null;
   }

   @Override
   public void postBuild(NetworkRuntime network) {
      // do nothing
   }

   /**
    * Registers a document converter for each channel the ICC entity runs on.
    *
    * @param iccDoc
    * @param iccEntity
    */
   private void addICCConverterInformation(SSPDocumentType iccDoc, ISystemEntity iccEntity) {
      List<ConverterInformation> converters = new ArrayList<ConverterInformation>();
      // The FS/ST type comes from the entity's system entity type name.
      String fsst = iccEntity.getSystemEntityType().getName();
      Fsst iccFsst = null;
      // The name is compared case-insensitively with ST's name; any other name, not only FS, maps
      // to FS.
      if (fsst.equalsIgnoreCase(Fsst.ST.getName())) {
         iccFsst = Fsst.ST;
      } else {
         iccFsst = Fsst.FS;
      }
      String docName = DocumentUtils.getDocumentName(iccDoc);
      // Channel numbers run from 1 to the entity's channel count, and each channel gets one
      // converter whose name differs only by that index.
      for (int i = 1; i <= iccEntity.getNumberOfChannelsEntityRunsOn(); i++) {
         String docType = DocumentUtils.getDocumentType(iccDoc);
         PilzDevice device = iccEntity.getParentDevice();
         String orderNumber = String.valueOf(device.getDeviceOrderNumber());
         // The release cycle number is narrowed to int before it goes into the converter name.
         int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
         String converterName = RuntimeUtils.getDocumentConverterName(orderNumber, releaseCycleNumber, iccEntity.getEntityName(), docType, i);
         ConverterInformation converterInfo = new ConverterInformation(i, iccFsst, converterName);
         converters.add(converterInfo);
      }
      String deviceName = iccEntity.getParentDevice().getDeviceName();
      // Registers the list under the document name in the converter map of the entity's parent
      // device.
      DocumentConverterMapUtil.getInstance(deviceName).addDcoumentConverterMap(docName, converters);
   }

   @Override
   public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device) {
      return null;
   }

   @Override
   public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network) {
   }

}
