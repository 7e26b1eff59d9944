/*
 * Hooks Modbus handling into the build system through the IBuildInterface callbacks. preBuild
 * walks every device of the network runtime and writes build-result markers: it fails the build
 * when a device holds Modbus or UDP-using-blocks configuration it cannot run, or when semantic
 * validation of the configuration fails, and it warns when configured connections or server ranges
 * outnumber the mapping ends that reference them. buildRuntimeModel hands the runtime to
 * ModbusTCPBuilder. buildXmlModels then takes the ModbusTCPSystemEntity of each qualifying device
 * and produces IO, generic and device-application documents, registering one ST converter for each
 * document in a per-device map. getDataFlowDocuments references the generic document, and the
 * remaining phase callbacks contribute nothing.
 */
package com.dravera.pas.modbus.runtime.buildProvider;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.modbus.logic.commands.validation.ModbusMarkerNavigationProvider;
import com.dravera.pas.modbus.logic.logicaladdress.ModbusLogicalAddressHelper;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.systemEntityBuilder.ModbusTCPBuilder;
import com.dravera.pas.modbus.runtime.utils.ModbusBuildProviderUtils;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.ModbusTCPDeviceApplicationXMLDocumentBuilder;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory.ModbusTCPGenericXMLDocumentBuilderFactory;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory.ModbusTCPIOXMLDocumentBuilderFactory;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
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
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.osgi.util.NLS;

public class ModbusBuildProvider implements IBuildInterface
{
   public static final boolean ENABLED = false;

   private static final String MODBUS_NAME = "Modbus";

   /**
    * The logger is looked up through the platform core on every call rather than being kept in a
    * static field.
    */
   private static Logger getLogger()
   {
      return PlatformCorePlugin.getLogger(ModbusBuildProvider.class);
   }


   /**
    * Only validation happens in this phase. Problems are reported through markers and
    * BuildManager.setHasBuildFailed, because the method has no return value.
    */
   @Override
   public void preBuild(BuildContext buildContext, NetworkRuntime runtime, IBuildSystemCallback buildSystemCallback)
   {
      checkDevices(buildContext.getProject(), runtime);
   }

   /**
    * Runs three independent checks on each device, so one device can produce several markers. The
    * unsupported-device, failed-validation and unsupported-UDP-blocks checks set the build-failed
    * flag, while validateConnections only adds warnings.
    */
   private void checkDevices(IPasProject project, NetworkRuntime runtime)
   {
      Iterator<PilzDevice> devIt = runtime.getDevices().iterator();
      while (devIt.hasNext())
      {
         PilzDevice currentDevice = devIt.next();

         // A Modbus configuration on a device that cannot run Modbus is a hard error, even before
         // any connection is examined.
         if (ModbusBuildProviderUtils.isModbusConfigurationOnDevice(project, currentDevice) && !ModbusBuildProviderUtils.deviceSupportsModbus(currentDevice))
         {
            String devName = currentDevice.getDeviceName();
            String orderNumber = String.valueOf(currentDevice.getDeviceOrderNumber());
            // The default message says the device does not support Modbus at all. If the same
            // order number does support Modbus at its latest release cycle, the device type is
            // capable and only this device's version falls short, so the more specific message
            // replaces it.
            int releaseCycleNumber = ModbusBuildProviderUtils.getLatestReleaseCycleNumber(orderNumber);
            String message = NLS.bind(Messages.ModbusTCPBuilder_ModbusNotSupported_by_device, devName);
            if (ModbusBuildProviderUtils.deviceSupportsModbus(orderNumber, releaseCycleNumber))
            {
               //The device is known, but the version is not supported
               message = NLS.bind(Messages.ModbusTCPBuilder_ModbusNotSupported, devName);
            }
            // The first argument 2 is used for build failures in this class, while
            // validateConnections uses 1 for its unmapped-connection warnings.
            PlatformMarkerUtil.createBuildResultsMarker(2, message, -1, BuildManager.isBuildRunning());
            BuildManager.setHasBuildFailed();
         }

         if (ModbusBuildProviderUtils.isModbusConfiguredOnDevice(project, currentDevice, true))
         {
            ModbusConfiguration modbusConfig = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(currentDevice);

            //warn about configured connections and server ranges that are not mapped
            validateConnections(modbusConfig, currentDevice.getDeviceName());
            
            // When semantic validation fails, the details sit in problem markers on the
            // configuration's file. Only the first marker with error severity is copied into the
            // build results, and the build is flagged failed whether or not such a marker is
            // found.
            if(!ModbusGUIValidator.performBatchValidationViaSemantic(modbusConfig))
            {
               try
               {
                  // Includes subtypes of the device problem marker type (true) and searches the
                  // file plus its direct children (DEPTH_ONE).
                  IMarker[] markers = ModbusMarkerNavigationProvider.getIFile(modbusConfig).findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", true, IResource.DEPTH_ONE);
                  for (IMarker currentMarker : markers)
                  {
                     Object attribute = currentMarker.getAttribute(IMarker.SEVERITY);
                     // Markers without a severity attribute are skipped. The cast relies on
                     // severity being stored as an Integer, which is how Eclipse stores
                     // IMarker.SEVERITY.
                     if ((attribute != null) && (((Integer) attribute).intValue() == IMarker.SEVERITY_ERROR))
                     {
                        PlatformMarkerUtil.createBuildResultsMarker(2, (String)currentMarker.getAttribute(IMarker.MESSAGE), -1, BuildManager.isBuildRunning());
                        break;
                     }
                  }
               }
               catch (CoreException e)
               {
                  // A failed marker lookup is only logged; the build is still flagged failed just
                  // below.
                  ExceptionLogger.handledException("Non critical marker processing; during modbus build.", e); //$NON-NLS-1$
               }
               // This call sits outside the try block so that a CoreException during marker lookup
               // cannot stop the build from being marked failed.
               BuildManager.setHasBuildFailed();
            }
         }
         // Validate that if UDP using blocks is used, the device supports it
         if (ModbusBuildProviderUtils.isUDPUsingBlocksFeatureUsed(currentDevice))
         {
            if (!ModbusBuildProviderUtils.deviceSupportsUdpUsingBlocks(currentDevice))
            {
               String devName = currentDevice.getDeviceName();
               String message = NLS.bind(Messages.ModbusUdpUsingBlocksBuilder_Unsupported_Build, devName);

               PlatformMarkerUtil.createBuildResultsMarker(2, message, -1, BuildManager.isBuildRunning());
               BuildManager.setHasBuildFailed();
            }
         }
      }
   }

   /**
    * Counts, for each connection type, how many mapping ends point into this device's Modbus link
    * subtree, and compares each count with how many connections of that type are configured. A
    * type whose mapped count is below its configured count gets one warning marker. Ends are
    * counted rather than distinct connections, so two mappings to the same connection count as
    * two. Example: 2 configured raw TCP connections with a single mapping to one of them gives 1 <
    * 2 and a raw TCP warning.
    */
   private void validateConnections(ModbusConfiguration modbusConfig, String deviceName)
   {
      int mappedRawTcp = 0;
      int mappedRawUdp = 0;
      int mappedServerTable = 0;
      int mappedTcpClients = 0;

      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(modbusConfig);
      List<Mapping> mappings = MapperFactory.getMapper(pasProject).getMappings();

      //link prefix of the modbus part of this device
      LinkBuilder builder = new LinkBuilder(Link.Domain.DEVICE);
      // The prefix is built as DEVICE / deviceName / MODBUS-class. Only mapping ends that start
      // with it belong to this device's Modbus part, which keeps other devices' Modbus links out
      // of the counts.
      builder.add(deviceName, Link.Domain.DEVICE.getLinkClass());
      builder.add(Link.Domain.MODBUS.getLinkClass(), Link.Domain.MODBUS.getLinkClass());
      Link modbusLink = builder.toLink();

      for (Mapping mapping : mappings)
      {
         Link one = mapping.getOne();
         // Ends whose resolved element has no interface are left out of the count.
         if (one.startsWith(modbusLink) && LinkResolverService.getInstance().resolve(pasProject, one).getInterface() != null)
         {
            // The connection element is taken from the domain part of the link. Its type string
            // picks the counter case-insensitively, and types other than these four are not
            // counted.
            Link connection = ModbusLogicalAddressHelper.getConnection(DeviceLinkResolverUtils.getDomainLink(one).getElements());
            if (connection.getType().equalsIgnoreCase("tcpclient"))
            {
               mappedTcpClients++;
            }
            else if (connection.getType().equalsIgnoreCase("rawtcp"))
            {
               mappedRawTcp++;
            }
            else if (connection.getType().equalsIgnoreCase("rawudp"))
            {
               mappedRawUdp++;
            }
            else if (connection.getType().equalsIgnoreCase("servertable"))
            {
               mappedServerTable++;
            }
         }
         // The second end is classified the same way, so a mapping whose both ends lie in this
         // device's Modbus subtree adds two.
         Link two = mapping.getTwo();
         if (two.startsWith(modbusLink) && LinkResolverService.getInstance().resolve(pasProject, two).getInterface() != null)
         {
            Link connection = ModbusLogicalAddressHelper.getConnection(DeviceLinkResolverUtils.getDomainLink(two).getElements());
            if (connection.getType().equalsIgnoreCase("tcpclient"))
            {
               mappedTcpClients++;
            }
            else if (connection.getType().equalsIgnoreCase("rawtcp"))
            {
               mappedRawTcp++;
            }
            else if (connection.getType().equalsIgnoreCase("rawudp"))
            {
               mappedRawUdp++;
            }
            else if (connection.getType().equalsIgnoreCase("servertable"))
            {
               mappedServerTable++;
            }
         }
      }

      int configuredTcpClients = 0;
      int configuredServerRanges = 0;
      int configuredRawTcp = 0;
      int configuredRawUdp = 0;

      for (Connection connection : modbusConfig.getConnections())
      {
         // Only client-mode Modbus connections count as TCP clients. A server-mode one falls
         // through to the raw TCP and raw UDP checks, and a connection matching none of them is
         // ignored.
         if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection) && !((ModbusConnection) connection).isServerMode())
         {
            configuredTcpClients++;
         }
         else if (ModbusPackage.eINSTANCE.getTCPConnection().isInstance(connection))
         {
            configuredRawTcp++;
         }
         else if (ModbusPackage.eINSTANCE.getUDPConnection().isInstance(connection))
         {
            configuredRawUdp++;
         }
      }

      // Each of the six listed server-table ranges with a length above zero counts as one
      // configured range. Example: range 0 read and range 4 write are non-empty, so
      // configuredServerRanges is 2. A single servertable mapping end gives 1 < 2 and a warning.
      if (modbusConfig.getModbusServerTable().getModbusServerRange0Read().getLength() > 0)
      {
         configuredServerRanges++;
      }
      if (modbusConfig.getModbusServerTable().getModbusServerRange1Read().getLength() > 0)
      {
         configuredServerRanges++;
      }
      if (modbusConfig.getModbusServerTable().getModbusServerRange3Read().getLength() > 0)
      {
         configuredServerRanges++;
      }
      if (modbusConfig.getModbusServerTable().getModbusServerRange4Read().getLength() > 0)
      {
         configuredServerRanges++;
      }
      if (modbusConfig.getModbusServerTable().getModbusServerRange0Write().getLength() > 0)
      {
         configuredServerRanges++;
      }
      if (modbusConfig.getModbusServerTable().getModbusServerRange4Write().getLength() > 0)
      {
         configuredServerRanges++;
      }

      // Each comparison yields at most one warning for its type, however many connections are
      // unmapped. A CoreException while setting attributes also skips the comparisons that follow
      // the failing one.
      try
      {
         if (mappedRawTcp < configuredRawTcp)
         {
            // The marker can be null, so the attributes are set only when one was created. The
            // short, non-parameterized message is stored as both errorType and errorTypeDesc.
            IMarker marker = PlatformMarkerUtil.createBuildResultsMarker(1, NLS.bind(Messages.ModbusRawTCPBuilder_Unmapped_Connections_Build_Message, deviceName), -1, BuildManager.isBuildRunning());
            if (marker != null)
            {
               marker.setAttribute("errorType", Messages.ModbusRawTCPBuilder_Unmapped_Connections_Build_Message_Short_NonParameterized);
               marker.setAttribute("errorTypeDesc", Messages.ModbusRawTCPBuilder_Unmapped_Connections_Build_Message_Short_NonParameterized);
            }
         }
         if (mappedRawUdp < configuredRawUdp)
         {
            IMarker marker = PlatformMarkerUtil.createBuildResultsMarker(1, NLS.bind(Messages.ModbusUDPBuilder_Unmapped_Connections_Build_Message, deviceName), -1, BuildManager.isBuildRunning());
            if (marker != null)
            {
               marker.setAttribute("errorType", Messages.ModbusUDPBuilder_Unmapped_Connections_Build_Message_Short_NonParameterized);
               marker.setAttribute("errorTypeDesc", Messages.ModbusUDPBuilder_Unmapped_Connections_Build_Message_Short_NonParameterized);
            }
         }
         if (mappedServerTable < configuredServerRanges)
         {
            IMarker marker = PlatformMarkerUtil.createBuildResultsMarker(1, NLS.bind(Messages.ModbusTCPBuilder_Unmapped_Server_Table_Build_Message, deviceName), -1, BuildManager.isBuildRunning());
            if (marker != null)
            {
               marker.setAttribute("errorType", Messages.ModbusTCPBuilder_Unmapped_Server_Table_Build_Message_Short_NonParameterized);
               marker.setAttribute("errorTypeDesc", Messages.ModbusTCPBuilder_Unmapped_Server_Table_Build_Message_Short_NonParameterized);
            }
         }
         if (mappedTcpClients < configuredTcpClients)
         {
            IMarker marker = PlatformMarkerUtil.createBuildResultsMarker(1, NLS.bind(Messages.ModbusTCPBuilder_Unmapped_Clients_Build_Message, deviceName), -1, BuildManager.isBuildRunning());
            if (marker != null)
            {
               marker.setAttribute("errorType", Messages.ModbusTCPBuilder_Unmapped_Clients_Build_Message_Short_NonParameterized);
               marker.setAttribute("errorTypeDesc", Messages.ModbusTCPBuilder_Unmapped_Clients_Build_Message_Short_NonParameterized);
            }
         }
      }
      catch (CoreException e)
      {
         // The marker itself already exists at this point, so only the extra attributes are lost,
         // and the failure is logged at trace level.
         getLogger().trace("Couldn't set additional attributes to a warning marker.");
      }
   }

   @Override
   public void postBuild(NetworkRuntime runtime)
   {
      // do nothing
   }

   /**
    * Wraps ModbusTCPBuilder.addModbusTCPInfo in a performance-monitor task. It returns true in
    * every case, so failures are not reported through the result.
    */
   @Override
   public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime runtime, IBuildSystemCallback buildSystemCallback)
   {
      BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
      BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("ModbusBuildProvider");

      ModbusTCPBuilder modbusTCPBuilder = new ModbusTCPBuilder();
      modbusTCPBuilder.addModbusTCPInfo(runtime, buildContext);

      BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
      return true;
   }

   /**
    * Returns null, not an empty list, for a device that should not be reconfigured. Otherwise the
    * list is empty when neither Modbus nor UDP using blocks is in use, or holds the IO, generic
    * and device-application documents in that order.
    */
   @Override
   public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device, IBuildSystemCallback buildSystemCallback)
   {
      if (BuildManager.shouldNotReconfigure(device))
      {
         //nothing to do
         return null;
      }
      IPasProject pasProject = buildContext.getProject();
      ArrayList<SSPDocumentType> modelList = new ArrayList<SSPDocumentType>();

      if (ModbusBuildProviderUtils.isModbusConfiguredOnDevice(pasProject, device) || ModbusBuildProviderUtils.isUDPUsingBlocksFeatureUsed(device))
      {
         // retrieve system entity
         ISystemEntity systemEntity = device.getSystemEntity(ModbusTCPSystemEntity.class);

         //build IO document
         ModbusTCPIOXMLDocumentBuilderFactory modbusIOFactory = new ModbusTCPIOXMLDocumentBuilderFactory(device, (ModbusTCPSystemEntity) systemEntity);
         SSPDocumentType modbusIO = modbusIOFactory.createModbusTCPIODocBuilder(pasProject).createModbusTCPIO(pasProject);
         modelList.add(modbusIO);
         // Each document is registered with its converter right after it is created, keyed by the
         // document's name.
         registerIoConverter(modbusIO, systemEntity);

         //build Generic document
         ModbusTCPGenericXMLDocumentBuilderFactory modbusGenericFactory = new ModbusTCPGenericXMLDocumentBuilderFactory(device, (ModbusTCPSystemEntity) systemEntity);
         SSPDocumentType modbusGeneric = modbusGenericFactory.createModbusTCPGenericDocBuilder(pasProject).createModbusTCPGeneric(pasProject);
         modelList.add(modbusGeneric);
         registerGenericConverter(modbusGeneric, systemEntity);

         //build device application document
         ModbusTCPDeviceApplicationXMLDocumentBuilder devApplFactory = new ModbusTCPDeviceApplicationXMLDocumentBuilder();
         SSPDocumentType devApp = devApplFactory.createModbusTCPDevAppl(pasProject, (ModbusTCPSystemEntity) systemEntity);
         modelList.add(devApp);
         registerDevApplConverter(devApp, systemEntity);
      }

      return modelList;
   }

   /**
    * The converter name combines the order number, the release cycle (cast to int), the entity
    * name, the document type and the value 1. It is stored as the document's single ST converter
    * entry. registerDevApplConverter and registerGenericConverter follow the same steps for their
    * own documents.
    */
   private void registerIoConverter(SSPDocumentType document, ISystemEntity systemEntity)
   {
      List<ConverterInformation> converterInformationList = new ArrayList<ConverterInformation>();

      //documents
      String documentName = DocumentUtils.getDocumentName(document);
      String documentType = DocumentUtils.getDocumentType(document);

      //converter
      PilzDevice device = systemEntity.getParentDevice();
      String devOrderNumber = String.valueOf(device.getDeviceOrderNumber());
      int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
      String entityName = systemEntity.getEntityName();

      String converterName = RuntimeUtils.getDocumentConverterName(devOrderNumber, releaseCycleNumber, entityName, documentType, 1);
      ConverterInformation converterInformation = new ConverterInformation(1, Fsst.ST, converterName); //always an ST converter
      converterInformationList.add(converterInformation);

      // The map instance is chosen by device name, so each device's document-to-converter entries
      // stay separate.
      DocumentConverterMapUtil docConvMapUtil = DocumentConverterMapUtil.getInstance(device.getDeviceName());
      docConvMapUtil.addDcoumentConverterMap(documentName, converterInformationList);
   }

   /**
    * Registers the device-application document's converter the same way registerIoConverter
    * registers the IO document's.
    */
   private void registerDevApplConverter(SSPDocumentType document, ISystemEntity systemEntity)
   {
      List<ConverterInformation> converterInformationList = new ArrayList<ConverterInformation>();

      //documents
      String documentName = DocumentUtils.getDocumentName(document);
      String documentType = DocumentUtils.getDocumentType(document);

      //converter
      PilzDevice device = systemEntity.getParentDevice();
      String devOrderNumber = String.valueOf(device.getDeviceOrderNumber());
      int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
      String entityName = systemEntity.getEntityName();

      String converterName = RuntimeUtils.getDocumentConverterName(devOrderNumber, releaseCycleNumber, entityName, documentType, 1);
      ConverterInformation converterInformation = new ConverterInformation(1, Fsst.ST, converterName); //always an ST converter
      converterInformationList.add(converterInformation);

      DocumentConverterMapUtil docConvMapUtil = DocumentConverterMapUtil.getInstance(device.getDeviceName());
      docConvMapUtil.addDcoumentConverterMap(documentName, converterInformationList);
   }

   /**
    * Registers the generic document's converter the same way registerIoConverter registers the IO
    * document's.
    */
   private void registerGenericConverter(SSPDocumentType document, ISystemEntity systemEntity)
   {
      List<ConverterInformation> converterInformationList = new ArrayList<ConverterInformation>();

      //documents
      String documentName = DocumentUtils.getDocumentName(document);
      String documentType = DocumentUtils.getDocumentType(document);

      //converter
      PilzDevice device = systemEntity.getParentDevice();
      String devOrderNumber = String.valueOf(device.getDeviceOrderNumber());
      int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
      String entityName = systemEntity.getEntityName();

      String converterName = RuntimeUtils.getDocumentConverterName(devOrderNumber, releaseCycleNumber, entityName, documentType, 1);
      ConverterInformation converterInformation = new ConverterInformation(1, Fsst.ST, converterName); //always an ST converter
      converterInformationList.add(converterInformation);

      DocumentConverterMapUtil docConvMapUtil = DocumentConverterMapUtil.getInstance(device.getDeviceName());
      docConvMapUtil.addDcoumentConverterMap(documentName, converterInformationList);
   }

   /**
    * Returns null because Modbus adds no documents in phase two.
    */
   @Override
   public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device)
   {
      return null;
   }

   @Override
   public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime networkRuntime)
   {
   }

   /**
    * Uses the same condition as buildXmlModels but has no shouldNotReconfigure check, so the
    * reference is returned even for a device whose documents are not rebuilt. The list holds at
    * most one entry, for the generic document.
    */
   @Override
   public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> context, PilzDevice device)
   {
      List<SSPDocRefContentDC> doc = new ArrayList<SSPDocRefContentDC>();
      
      IPasProject pasProject = context.getProject();
      
      if (ModbusBuildProviderUtils.isModbusConfiguredOnDevice(pasProject, device) || ModbusBuildProviderUtils.isUDPUsingBlocksFeatureUsed(device))
      {
         // retrieve system entity
         ISystemEntity systemEntity = device.getSystemEntity(ModbusTCPSystemEntity.class);

         // The name is computed from the project and entity through ModbusSSPIDDocumentUtils
         // instead of being read from a built document, so this method does not depend on
         // buildXmlModels having produced one.
         String docName = ModbusSSPIDDocumentUtils.getGenericDocName(pasProject, systemEntity);
         SSPDocRefContentDC modbusDoc = createGenericDocReference(docName, systemEntity);
         doc.add(modbusDoc);
      }

      return doc;
   }

   /**
    * The reference carries the number of channels the entity runs on, along with the document
    * name.
    */
   private static SSPDocRefContentDC createGenericDocReference(String documentName, ISystemEntity systemEntity)
   {
      return DocumentUtils.createDataBrokerDocumentReferenceElement(documentName, systemEntity.getNumberOfChannelsEntityRunsOn());
   }

}
