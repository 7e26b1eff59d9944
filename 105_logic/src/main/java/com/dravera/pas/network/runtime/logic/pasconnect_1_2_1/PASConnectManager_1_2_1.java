/*
 * Builds an engineering-tool export model of a PAS project's devices and their PASconnect
 * variables and writes it to the project's PASconnect exchange folder. It then reloads the
 * exported file and compares each device and variable against the project, failing the export on
 * any mismatch. For import, it loads a PNE export file into the shared _pneExport field, then
 * rebuilds the export model from a fresh mini build and compares project interface CRCs to detect
 * project changes since export. The loaded model then feeds mapping creation, SID lookup and the
 * output CRC marker, so loadPASconnectConfigurationData must succeed before those calls;
 * resetPasConnectModel clears it again.
 */
package com.dravera.pas.network.runtime.logic.pasconnect_1_2_1;

import com.dravera.common.engtoolexport.common.CommonFactory;
import com.dravera.common.engtoolexport.common.DataDirection;
import com.dravera.common.engtoolexport.common.DataType;
import com.dravera.common.engtoolexport.common.FileSource;
import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.ToolType;
import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.engtoolexport.Device;
import com.dravera.common.engtoolexport.engtoolexport.EngToolExport;
import com.dravera.common.engtoolexport.engtoolexport.EngToolProject;
import com.dravera.common.engtoolexport.engtoolexport.EngtoolexportFactory;
import com.dravera.common.engtoolexport.logic.ResourceUtils;
import com.dravera.common.engtoolexport.logic.crc.CrcAccessorFactory;
import com.dravera.common.engtoolexport.logic.crc.ICrcAccessor;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;
import com.dravera.pas.network.logic.snpv2.SNpVersionsManager;
import com.dravera.pas.network.runtime.logic.buildProvider.NetworkManagerBuildProvider;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.pasconnect.PASconnectManager;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerBuilder;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils.NetworkManagerSystemEntityUtils;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectLinkCreator;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;
import org.xml.sax.SAXException;

/**
 * PASconnect manager for version pattern 1.2.*, which relies on inherited helpers for the mini
 * build, variable collection and the common device and variable checks.
 */
public class PASConnectManager_1_2_1 extends PASconnectManager {

   /**
    * PNE model loaded from a PASconnect data file; null until loadPASconnectConfigurationData
    * assigns it and again after resetPasConnectModel. Methods that read it dereference it
    * directly, so calling them while it is null throws NullPointerException.
    */
   private PneExport _pneExport;

   /**
    * Runs a mini build, builds the export model from its devices, saves it, reverse-checks the
    * saved file and returns the absolute path of the file chosen by validateFolder. Failures
    * surface as RuntimeException with a localized message.
    */
   public String export(IPasProject project, Map<String, List<IPASconnectVar>> varsPerDevice) {
      prepareToExport(project);
      NetworkRuntime minibuild = null;
      try {
         // If the mini build or the device check throws, the catch rethrows. So minibuild is never
         // null after this block. The original exception is only logged, not chained as the cause.
         minibuild = performMiniBuild(project);
         checkForUnsupportedDevices(minibuild.getDevices());
      } catch (Exception e) {
         String message = NLS.bind(Messages.PASconnect_ExportFail_CorrectProjectErrors, project.getName());
          getLogger().error(message, e);
         throw new RuntimeException(message);
      }
      // No dummy mapping links are passed here. When varsPerDevice is empty,
      // createDataForPASconnect collects the variables from the project itself.
      EngToolExport pasExportedData = createDataForPASconnect(project, minibuild.getDevices(), varsPerDevice, null);

      File exportFolder = new File(PASconnectUtils.getPASconnectExchangeFolder(project));
      File file = validateFolder(exportFolder, project.getModel().getName());

      try {
         // The save receives the folder path rather than the file path, while the reverse check
         // below reads the file returned by validateFolder.
         ResourceUtils.INSTANCE.save(exportFolder.getAbsolutePath(), pasExportedData);
      } catch (IOException e) {
         ExceptionLogger.logException(e);
         String message = NLS.bind(Messages.PASconnect_Dir_Inaccessible, exportFolder.getAbsolutePath());
         throw new RuntimeException(message);
      }
      // The check runs after saving, so a mismatch throws even though the file has already been
      // written.
      reverseCheckExport(file.getAbsolutePath(), project, minibuild.getDevices());
      return file.getAbsolutePath();
   }

   private void reverseCheckExport(String fileWithPath, IPasProject project, List<PilzDevice> pilzDevices) {
      EngToolExport engToolExport = loadFileExportedByPAS(new File(fileWithPath));
      reverseCheckExport(engToolExport, project, pilzDevices);
   }

   /**
    * Compares a loaded export model with the project's current SSP devices and PASconnect
    * variables. The first mismatch is logged with both values and throws a RuntimeException that
    * carries only the generic reverse-check message.
    */
   public void reverseCheckExport(EngToolExport engToolExport, IPasProject project, List<PilzDevice> pilzDevices) {
      EList<Device> devices = engToolExport.getEngToolProject().getDeviceList();
      List<ISSPDevice> devicesInPAS = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getAllSSPDevices(project);

      // Only the counts are compared here; matching each device by name, address, serial number
      // and so on is left to reverseCommonCheckDevice.
      if (devices.size() != devicesInPAS.size()) {
         getLogger().error((new StringBuilder("ReverseCheckExport:  Device number mismatch - ")).append(devicesInPAS.size()).append(" vs ").append(devices.size()).toString());
         String errormessage =  Messages.PASconnect_ExportFail_ReverseCheckProblem;
         throw new RuntimeException(errormessage);
      }

      Map<String, List<IPASconnectVar>> pasConnectVariables = getPasconnectVariables(project);

      for (Iterator iterator = devices.iterator(); iterator.hasNext();) {
         Device device = (Device) iterator.next();
         String deviceName = device.getName();
         String ipAddress = device.getIpAddress();

         reverseCommonCheckDevice(deviceName, ipAddress, devicesInPAS, device.getSerialNumber(), pilzDevices, device.getOrderNumber(), device.getProductType(), device.getSid(), device.getFirmwareVersion());

         IPASconnectVar domainVar;
         // Project variables are looked up by the device name written in the export, so a renamed
         // device yields no list for that name.
         List<IPASconnectVar> deviceVariables = pasConnectVariables.get(deviceName);
         EList<Variable> variables = device.getVariableList();
         for (Iterator<Variable> iterator1 = variables.iterator(); iterator1.hasNext();) {
            Variable variable = iterator1.next();
            domainVar = reverseCommonCheckVariable(deviceVariables, variable.getEngLogicalAddress(), variable.getCycleTime(), variable.getName(), variable.getParentName(),
                  variable.getRuntimeLogicalAddress(), variable.getUserNamespace(), variable.getExecNamespace());

            // The project variable's type is converted the same way as at export, so a value
            // written by createDataForPASconnect compares equal.
            DataType dataType = getDatatype(domainVar);

            if (!dataType.equals(variable.getDataType())) {
               getLogger().error( (new StringBuilder("ReverseCheckExport: ")).append(domainVar.getEngLogicalAddress()).append(" dataType - ").append(dataType.toString()).append(" vs ")
                     .append(variable.getDataType().toString()).toString());
               String errormessage =  Messages.PASconnect_ExportFail_ReverseCheckProblem;
               throw new RuntimeException(errormessage);
            }
            // An input must be exported as INPUT and an output as OUTPUT. A variable flagged as
            // neither passes both checks.
            if (domainVar.isInput() && !variable.getDataDirection().equals(DataDirection.INPUT)) {
               getLogger().error( (new StringBuilder("ReverseCheckExport: ")).append(domainVar.getEngLogicalAddress()).append(" DataType - INPUT  vs ").append(variable.getDataDirection()).toString());
               String errormessage =  Messages.PASconnect_ExportFail_ReverseCheckProblem;
               throw new RuntimeException(errormessage);
            }
            if (domainVar.isOutput() && !variable.getDataDirection().equals(DataDirection.OUTPUT)) {
               getLogger().error( (new StringBuilder("ReverseCheckExport: ")).append(domainVar.getEngLogicalAddress()).append(" DataType - OUTPUT  vs ").append(variable.getDataDirection())
                     .toString());
               String errormessage =  Messages.PASconnect_ExportFail_ReverseCheckProblem;
               throw new RuntimeException(errormessage);
            }
            // SAFE in the project corresponds to FS in the file, and STANDARD to ST.
            if (domainVar.getSafetyType() == Safetytype.SAFE && variable.getSafetyType() != SafetyType.FS) {
               getLogger().error( (new StringBuilder("ReverseCheckExport: ")).append(domainVar.getEngLogicalAddress()).append(" SafetyType - ").append(domainVar.getSafetyType()).append(" vs ")
                     .append(variable.getSafetyType()).toString());
               String errormessage =  Messages.PASconnect_ExportFail_ReverseCheckProblem;
               throw new RuntimeException(errormessage);
            }
            // Skips to the next variable unless the project type is STANDARD and the file type is
            // not ST. Safety types other than SAFE and STANDARD are therefore never reported.
            if (domainVar.getSafetyType() != Safetytype.STANDARD || variable.getSafetyType() == SafetyType.ST) {
               continue;
            }
            getLogger().error( (new StringBuilder("ReverseCheckExport: ")).append(domainVar.getEngLogicalAddress()).append(" SafetyType - ").append(domainVar.getSafetyType()).append(" vs ")
                  .append(variable.getSafetyType()).toString());
            String errormessage =  Messages.PASconnect_ExportFail_ReverseCheckProblem;
            throw new RuntimeException(errormessage);
         }

      }

   }

   /**
    * Reads an engineering-tool export model from disk. An IOException becomes a RuntimeException
    * with the localized read-error text, while SAX and parser-configuration errors are rethrown
    * wrapped with their cause.
    */
   private EngToolExport loadFileExportedByPAS(File file) {
    getLogger().debug((new StringBuilder("Loading file exported by PAS for PASconnect ")).append(file.getAbsolutePath()).toString());
      try {
         EngToolExport engExport = ResourceUtils.INSTANCE.loadEngToolExportModel(file.getAbsolutePath());
         return engExport;
      } catch (IOException e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(com.dravera.pas.platform.interaspect.services.internal.Messages.PASconnect_ReadError);
      } catch (SAXException e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      } catch (ParserConfigurationException e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      }
   }

   /**
    * Builds the full export model: file source and tool version, then the project, then one device
    * per non-skipped PilzDevice with its supported variables, and finally the interface CRC over
    * the whole model. dummyMappingLinks is used only when variables are collected here.
    */
   private EngToolExport createDataForPASconnect(IPasProject project, List<PilzDevice> pilzDevices, Map<String, List<IPASconnectVar>> varsPerDevice, Set<Link> dummyMappingLinks) {
      // create the engtoolExport model
      EngToolExport engToolExport = EngtoolexportFactory.eINSTANCE.createEngToolExport();
      engToolExport.setExportDate(PASconnectUtils.getCurrentDateTimeStr());
      FileSource fileSource = CommonFactory.eINSTANCE.createFileSource();
      engToolExport.setFileSource(fileSource);
      fileSource.setToolType(ToolType.PAS4000);
      fileSource.setToolVersion(BuildVersionUtil.getPASVersion());
      // create engtool project
      EngToolProject engToolProject = EngtoolexportFactory.eINSTANCE.createEngToolProject();
      engToolExport.setEngToolProject(engToolProject);
      engToolProject.setName(project.getModel().getName());
      engToolProject.setComment(project.getComment());
      // Read once for the project, so every exported device gets the same SNp version.
      int snpVersion = SNpVersionsManager.getCurrentSNpVersion(project);

      // An empty map means the caller supplied no variables. The reassignment affects only this
      // local reference, not the caller's map.
      if (varsPerDevice.isEmpty()) {
         Map<String, Link> variables = collectExportVariables(project);
         varsPerDevice = getPasconnectVars(project, variables, dummyMappingLinks);
      }
      List<ISSPDevice> sspDevices = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getAllSSPDevices(project);
      // create devices
      for (PilzDevice pilzDevice : pilzDevices) {
         // Local devices that NetworkManagerSystemEntityUtils marks as skippable get no Device
         // entry at all.
         if(NetworkManagerSystemEntityUtils.canSkipLocalDevice(pilzDevice)) {
            continue;
         }
         
         Device pasConnectDevice = EngtoolexportFactory.eINSTANCE.createDevice();
         engToolProject.getDeviceList().add(pasConnectDevice);
        
         // Throws a RuntimeException when the device has no engineering definition or no network
         // manager entity, which aborts the whole export.
         long baseCycleTime = getBaseCycleTime(pilzDevice);
         pasConnectDevice.setSnpDeviceCycleTime(baseCycleTime);
         boolean isDeviceUsed = hasDeviceInternalCommunications(pilzDevice);
         pasConnectDevice.setHasInternalCommunications(isDeviceUsed);
         
         String deviceName = pilzDevice.getDeviceName();
         pasConnectDevice.setIpAddress(pilzDevice.getIpAddress());
         pasConnectDevice.setName(deviceName);
         // The order number is written as its decimal string; for example, 123 becomes "123".
         pasConnectDevice.setOrderNumber(new StringBuilder(String.valueOf(pilzDevice.getDeviceOrderNumber())).toString());
         pasConnectDevice.setProductType(pilzDevice.getProductType());
         pasConnectDevice.setSid(pilzDevice.getSafeID());
         pasConnectDevice.setFirmwareVersion(pilzDevice.getFirmwareInformation().getFirwareVersion());
         pasConnectDevice.setSnpVersion(snpVersion);

         // Comment and serial number come from the project's SSP device matched to this Pilz
         // device, not from the mini build.
         ISSPDevice sspDevice = getSSPDevice(sspDevices, pilzDevice);
         pasConnectDevice.setComment(sspDevice.getComment());
         pasConnectDevice.setSerialNumber(sspDevice.getSerialNo());
         // Variables are keyed by device name, so the map must contain an entry for each exported
         // device name.
         List<IPASconnectVar> variables = varsPerDevice.get(deviceName);
         for (IPASconnectVar var : variables) {
            Variable exportVar = CommonFactory.eINSTANCE.createVariable();
            DataType dataType = getDatatype(var);
            // A type with no DataType of the same full name is logged at debug level and left out.
            // It then does not contribute to the CRC either.
            if (dataType == null) {
               getLogger().debug( (new StringBuilder("Datatype ")).append(DatatypeUtilities.getFullStringForDataType(var.getDataType())).append(" not supported by PASconnect.")
                     .toString());
               getLogger().debug( (new StringBuilder("So filtering variable: ")).append(var.getEngLogicalAddress()).toString());
               continue;
            }
            exportVar.setDataType(dataType);
            // The variable's cycle time is scaled by 1000 before export; for example, 10 is
            // written as 10000.
            exportVar.setCycleTime(var.getCycleTime() * 1000L);
           
            // A variable that is neither input nor output aborts the whole export with a
            // RuntimeException.
            if (var.isInput()) {
               exportVar.setDataDirection(DataDirection.INPUT);
            } else if (var.isOutput()) {
               exportVar.setDataDirection(DataDirection.OUTPUT);
            } else {
               throw new RuntimeException((new StringBuilder("Input output not set for var: ")).append(var.getEngLogicalAddress()).toString());
            }
      
            exportVar.setEngLogicalAddress(var.getEngLogicalAddress());
            exportVar.setName(var.getName());
            exportVar.setParentName(var.getParentName());
            exportVar.setRuntimeLogicalAddress(var.getRuntimeLogicalAddress());

            if (var.getSafetyType() == Safetytype.SAFE)
               exportVar.setSafetyType(SafetyType.FS);
            else
               exportVar.setSafetyType(SafetyType.ST);

            // The user namespace field carries the variable's display format, which the reverse
            // check later passes back as getUserNamespace.
            exportVar.setUserNamespace(var.getDisplayFormat());
            exportVar.setExecNamespace(var.getExecNamespace());
            
            pasConnectDevice.getVariableList().add(exportVar);
         }

      }
      // The CRC is computed only after all devices and variables have been added. verifyCRCs
      // compares it with the CRC stored in a loaded PNE file.
      ICrcAccessor crcAccessor = CrcAccessorFactory.INSTANCE.getCrcAccessor();
      String projectInterfaceCRC = crcAccessor.generateProjectInterfaceCrc(engToolExport);
      engToolProject.setProjectInterfaceCrc(projectInterfaceCRC);
      return engToolExport;
   }

   /**
    * Returns the cycle time of the first task of the first NetworkManagerSystemEntity on the
    * device. A device with no engineering definition or no such entity throws a RuntimeException.
    * An entity with an empty task list throws from get(0).
    */
   public static long getBaseCycleTime(PilzDevice device) {
      if (device.isEngineeringDefinitionExists()) {
         for (ISystemEntity sysEntity : device.getSystemEntities()) {
            if (sysEntity instanceof NetworkManagerSystemEntity) {
               NetworkManagerSystemEntity entity = (NetworkManagerSystemEntity) sysEntity;
               Task task = entity.getTasks().get(0);
               long baseCycleTime = task.getCycleTime();
               return baseCycleTime;
            }
         }
      }
      getLogger().error((new StringBuilder("Unable to get base cycle time for device : ")).append(device.getDeviceName()).toString());
      throw new RuntimeException((new StringBuilder("Unable to get base cycle time for device : ")).append(device.getDeviceName()).toString());

   }
   
   /**
    * Uses the same search as getBaseCycleTime but asks NetworkManagerBuilder whether the entity
    * takes part in internal data flow. It throws when no network manager entity is found.
    */
   private boolean hasDeviceInternalCommunications(PilzDevice device) {
      if (device.isEngineeringDefinitionExists()) {
         for (ISystemEntity sysEntity : device.getSystemEntities()) {
            if (sysEntity instanceof NetworkManagerSystemEntity) {
               NetworkManagerSystemEntity entity = (NetworkManagerSystemEntity) sysEntity;
               return NetworkManagerBuilder.participatesInInternalDataFlow(entity);
            }
         }
      }
      getLogger().error((new StringBuilder("Unable to find communication participation for device : ")).append(device.getDeviceName()).toString());
      throw new RuntimeException((new StringBuilder("Unable to find communication participation for device : ")).append(device.getDeviceName()).toString());
   }

   /**
    * Converts by full type name. The export treats a null result as an unsupported type.
    */
   private DataType getDatatype(IPASconnectVar var) {
      String dataTypeStr = DatatypeUtilities.getFullStringForDataType(var.getDataType());
      return DataType.getByName(dataTypeStr);
   }

   /**
    * Version pattern this manager handles, with a wildcard for the last part.
    */
   public String getVersion() {
      return "1.2.*";
   }

   /**
    * Formats the file checksum stored in the loaded PNE model and posts it as a build-results
    * marker, after the localized output-CRC label.
    */
   public void createBuildResultsMarkerExportFileCRC(String filePath) {
      String outputFileCrc = formatChecksum(_pneExport.getFileChecksum());
      PlatformMarkerUtil.createBuildResultsMarker(0, (new StringBuilder(String.valueOf(PASMessages.BuildResultsView_MESSAGE_PASconnect_outputCRC))).append(" ")
            .append(outputFileCrc).toString(), -1, true);
   }
   
   /**
    * Creates one Mapping per PNE mapping. Side one links the local variable's engineering logical
    * address, and side two is the PASconnect link built from the remote variable's exec namespace.
    */
   @Override
   public List<Mapping> getPASconnectMappingsForEngMappingModel() {
      PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();
      List<Mapping> mappings = new ArrayList<Mapping>();
      for (com.dravera.common.engtoolexport.pneexport.Mapping pneMapping : _pneExport.getPneProject().getMappingList()) {
         final Mapping mapping = MappingFactory.eINSTANCE.createMapping();
         final Link localEngineeringAddress = new Link(pneMapping.getLocalVariable().getEngLogicalAddress());
         mapping.setOne(localEngineeringAddress);
         mapping.setTwo(pasConnectLinkCreator.createPASconnectLink(pneMapping.getRemoteVariable().getExecNamespace()));
         mappings.add(mapping);
      }
      return mappings;
   }

   /**
    * Loads the PNE file into _pneExport and immediately verifies its CRC against the project. The
    * field is assigned before verification, so a failed verification leaves the loaded model in
    * place.
    */
   public void loadPASconnectConfigurationData(IPasProject project, File pasConnectDataFile, EList<PilzDevice> devices, BuildContext<IMappingRegistry> _buildContext)
         throws PASconnectException {
      try {
         _pneExport = ResourceUtils.INSTANCE.loadPNEExportModel(pasConnectDataFile.getAbsolutePath());
         verifyCRCs(project, _buildContext);
      }
      catch (IOException e) {
         // A read failure is reported both as a build-results marker and as a PASconnectException
         // wrapping the IOException.
         PlatformMarkerUtil.createBuildResultsMarker(2, com.dravera.pas.platform.interaspect.services.internal.Messages.PASconnect_ReadError, -1, BuildManager.isBuildRunning());
         throw new PASconnectException(e);
      }
   }

   /**
    * Detects project changes since export by rebuilding the export model from a fresh mini build
    * and comparing its interface CRC with the one stored in the loaded PNE file's original tool
    * info.
    */
   public void verifyCRCs(IPasProject project, BuildContext<IMappingRegistry> _buildContext) throws PASconnectException {
      String projectInterfaceCRC = _pneExport.getOriginalToolInfo().getProjectInterfaceCrc();
      NetworkRuntime minibuild = null;
      try {
         minibuild = performMiniBuild(project);
      } catch (Exception e) {
         String message = NLS.bind(Messages.PASconnect_ExportFail_CorrectProjectErrors, project.getName());
          getLogger().error(message, e);
         throw new RuntimeException(message);
      }
      
      // The empty map makes createDataForPASconnect collect the variables itself, using the build
      // context's dummy mapping links, just as a fresh export would.
      EngToolExport engToolExportFromPAS = createDataForPASconnect(project, minibuild.getDevices(), new HashMap<String, List<IPASconnectVar>>(), _buildContext.getPasConnectDummyMappingLinks());
      String latestProjectInterfaceCRC = engToolExportFromPAS.getEngToolProject().getProjectInterfaceCrc();
      // Any difference, even in one variable's cycle time or safety type, changes the CRC. This
      // posts a marker and throws a PASconnectException.
      if (!projectInterfaceCRC.equals(latestProjectInterfaceCRC)) {
         String message = NLS.bind(Messages.PASconnect_PASProjectChanged, project.getName());
         PlatformMarkerUtil.createBuildResultsMarker(2, message, -1, BuildManager.isBuildRunning());
         throw new PASconnectException((new StringBuilder("Project '")).append(project.getName()).append("' PASconnect Interface has changed since the PASconnect file has been exported").toString());
      }
      
      // remove all instances just created from memory.
      NetworkManagerBuildProvider provider = new NetworkManagerBuildProvider();
      provider.removeNetworkManagers(minibuild);
   }

   /**
    * Returns the loaded PNE model, or null if none is loaded.
    */
   public PneExport getPneExport_1_2_1() {
      return _pneExport;
   }

   /**
    * Returns the SID of the first SNP device whose engineering-tool device has the given name.
    * Returns -1 when the PNE project is null or no device matches.
    */
   @Override
   public int getSidForDevice(String name) {
      PneProject pasConnectPrj = _pneExport.getPneProject();
      if (pasConnectPrj != null) {
         for (SnpDevice dev : pasConnectPrj.getSnpDeviceList()) {
            if (dev.getEngToolDevice() != null && dev.getEngToolDevice().getName().equals(name)) {
               return dev.getEngToolDevice().getSid();
            }

         }
      }
      return -1;
   }

   /**
    * Drops the loaded model, so later calls that read _pneExport need a new load first.
    */
   public void resetPasConnectModel() {
      _pneExport = null;
   }
}
