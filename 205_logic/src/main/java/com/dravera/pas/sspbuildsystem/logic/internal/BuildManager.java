package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileRetryUtils;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.core.version.BuildNumberUtil;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMILoadImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistryCallback;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MappingRegistryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.ddl.DdlDetails;
import com.dravera.pas.platform.logic.ddl.DdlManager;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.PostBuildEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.converter.IPreviousBuildBinaryRetriever;
import com.dravera.pas.sspbuildsystem.logic.converter.SSPIdFileUAIUtils;
import com.dravera.pas.sspbuildsystem.logic.converter.SSPIdFileUtils;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConvertedDocumentCompleteCache;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinConverter;
import com.dravera.pas.sspbuildsystem.logic.converter.XMLBinPreviousBuildCache;
import com.dravera.pas.sspbuildsystem.logic.databroker.internal.DataBrokerSystemEntityModelBuilder;
import com.dravera.pas.sspbuildsystem.logic.ddl.internal.DdlProperties;
import com.dravera.pas.sspbuildsystem.logic.ddl.internal.DdlXmlDocumentBuilder_V01;
import com.dravera.pas.sspbuildsystem.logic.ddl.internal.DdlXmlDocumentBuilder_V11;
import com.dravera.pas.sspbuildsystem.logic.ddl.internal.DdlXmlDocumentBuilder_V21;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DMRootExtendXmlDocumentBuilderFactory;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DMRootXmlDocumentBuilderFactory;
import com.dravera.pas.sspbuildsystem.logic.devicemanager.internal.DeviceManagerRuntimeModelBuilder;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IDocumentConverter;
import com.dravera.pas.sspbuildsystem.logic.ibuild.internal.BuildModel;
import com.dravera.pas.sspbuildsystem.logic.iconvertervalidator.IConverterValidator;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.NetProviderModel;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.PluginTexts;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.PASconnectProviderService;
import com.dravera.pas.sspbuildsystem.logic.projectserver.internal.ProjectServerSystemEntityModelBuilder;
import com.dravera.pas.sspbuildsystem.logic.projectserver.internal.ProjectServerXmlDocumentModelBuilder;
import com.dravera.pas.sspbuildsystem.logic.scheduling.SchedulingManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.Preferences;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPTimeFormatUtils;
import com.dravera.pas.sspbuildsystem.logic.util.WhitelistFilter;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildManager;
import com.dravera.pas.sspbuildsystem.safetylooplogic.ReverseBuildManager;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Is an orchestrator and is the main entry point of the {@link BuildManager} which gets called from the UI, this
 * obtains the runtime model information from the different 'providers', And then subsequently passes the
 * runtime model information to the document models and then subsequently to the document converters.
 *
 */
public class BuildManager implements IBuildSystemProvider
{
   /**
    * 0xffffffffL is the largest unsigned 32-bit value, 4294967295, used as the infinite production
    * valid time.
    */
   public static final long INFINITE_PRODUCTION_VALID_TIME = 0xffffffffL;

   // Constants
   public static final String COMPILER_BACKEND_OUTPUT_DIR = "c";

   private static IBuildSystemProvider.BuildState _buildState = IBuildSystemProvider.BuildState.Success;
   private static Date _buildTime = new Date();
   private static NetworkRuntime _network;
   private static IBuildSystemProvider.BuildType _buildType = BuildType.Full;

   public static boolean _cleanBuild = false;

   private HashMap<PilzDevice, ArrayList<SSPDocumentType>> _deviceDocumentMap;
   private HashMap<PilzDevice, DataBroker> _deviceDataBrokerMap;
   private HashMap<PilzDevice, ProjectServer> _deviceProjectServerMap;
   private HashMap<PilzDevice, DeviceManager> _deviceDeviceManagerMap;
   private HashMap<PilzDevice, SSPDocumentType> _deviceDeviceManagerRootDocMap;
   private HashMap<PilzDevice, SSPDocumentType> _deviceProjectRootExtendDocMap;
   private static boolean buildRunning;
   private String _outputLocation;
   private String _ddlBinaryFileName;
   private String _localDdlBinaryFileName;

   IBuildSystemCallback _buildSysCallback = null;
   IPasProject _project = null;
   File _binDir = null; //the .../pasProjectRoot/bin dir

   /*
    * The checksums for 'bin'.
    */
   FSChecksums _crc = null;

   private BuildContext<IMappingRegistry> _buildContext = null;
   private boolean _isPartOfPASconnect = false;
   private IPASconnectProviderInterface _pasConnectManager = null;

   //-----------------------------------------------
   // The main build entry points
   //-----------------------------------------------

   /**
    * Get the current {@link NetworkRuntime}. This may be null if no network model has been calculated yet.
    */
   public static NetworkRuntime getNetworkRuntime()
   {
      return _network;
   }
   
   /**
    * Reset the {@link NetworkRuntime}.
    */
   public void resetRuntimeModel()
   {
      _network = null;
      _deviceDocumentMap = null;
      _deviceDeviceManagerRootDocMap = null;
      _deviceProjectRootExtendDocMap = null;
      _buildContext = null;
      _deviceDataBrokerMap = null;
      _deviceProjectServerMap = null;
      _deviceDeviceManagerMap = null;
      if(_pasConnectManager != null)
         _pasConnectManager.resetPasConnectModel();
      _pasConnectManager = null;
   }

   public static Logger getLogger()
   {
      return PlatformCorePlugin.getLogger(BuildManager.class);
   }
   
   /**
    * Log the current stack including the passed String txt
    */
   public static void logStack(String txt)
   {
       StackTraceElement[] stack = Thread.currentThread().getStackTrace(); 
       StringBuilder sb = new StringBuilder(txt);
       for(StackTraceElement ste : stack)
       {
          sb.append(ste.toString());
          sb.append("\n");
       }
       
       getLogger().debug(sb.toString());
   }
   
   /**
   * Indicates that the build is currently running.
   * @return the buildRunning
   */
  public static boolean isBuildRunning()
  {
     return buildRunning;
  }

   /**
    * The first method called to kick off a build.
    */
   private boolean preBuild(String binDir)
   {
      // Assume it would work, any failure in pre-build will set the state and we'll go from there
      setBuildState(IBuildSystemProvider.BuildState.Success);

      // Markers from the previous build are removed before the new build can add its own.
      MarkerManagerUtil.deleteAnyBuildGeneratedMarkers();

      if(binDir == null)
      {
         // Use the pasProject to save all resources, delete temporary directories and to get the bin directory 'File'
         IFolder folderBin = _project.getFolder("bin");
         IFolder folderBinBackup = _project.getFolder("bin_backup");
         try
         {
            // The compiler output directory is deleted only for clean builds; if that fails,
            // setHasBuildFailed throws, and the catch below turns it into the bin directory
            // markers.
            if (_cleanBuild)
            {
               cleanTempDirs(_project);
            }
            // Relies on a stale folder handle; if the folder was removed outside Eclipse, the
            // workspace is refreshed below so the delete and create calls see the real state.
            _binDir = new File( folderBin.getLocation().toOSString() );
            
            if (!_binDir.exists())
            {
               getLogger().error("bin directory deleted from location : " + _binDir.getPath());

               // if someone manually deletes the folder, we need to refresh in order to get the local changes
               folderBin.refreshLocal(IResource.DEPTH_ONE, null);

               // Now, remove the history of that folder. It seems, like the old folder remains in Eclipse 
               // for some reason
               folderBin.clearHistory(null);
            }
            
            if (!new File( folderBinBackup.getLocation().toOSString() ).exists())
            {
               // This message prints the bin path, not the bin_backup path.
               getLogger().error("bin_backup directory deleted from location : " + _binDir.getPath());
               
               folderBinBackup.refreshLocal(IResource.DEPTH_ONE, null);
               folderBinBackup.clearHistory(null);
            }
            
            // If there still is a backup folder on the machine, delete it
            if (folderBinBackup.exists())
            {
               FileRetryUtils.repeatDelete(folderBinBackup, true, null);
            }
               
            // If the destination folder exists, and we need to back it up, do so. Otherwise, just delete it.
            if (folderBin.exists() && ((_cleanBuild == false) && (_buildType != BuildType.Reconfigure)))
            {
               FileRetryUtils.repeatMove(folderBin, folderBinBackup.getProjectRelativePath(), true, null);
            }
            else if (folderBin.exists())
            {
               FileRetryUtils.repeatDelete(folderBin, true, null);
            }
            
            // Creates the folder
            folderBin.create(true, true, null);
         }
         catch(Exception e)
         {
            ExceptionLogger.logException(e);
            PlatformCorePlugin.getLogger(BuildManager.class).error(e.getMessage(), e);

            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS.bind(PluginTexts.BuildSystem_CannotDeleteBinDirectories, "bin backup"), -1,
                  isBuildRunning());
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS.bind(PluginTexts.BuildSystem_CannotDeleteBinDirectories, "bin"), -1, isBuildRunning());
            setBuildState(IBuildSystemProvider.BuildState.Fail);
            return false;
         }
      }
      else
      {
         // If we have a directory passed in via binDir, we assume that the directory exists
         _binDir = new File (binDir);
      }

      try
      {
         if (_project != null)
         {
            // Resources are saved so the build reads what is on disk; a save failure returns false
            // without changing the build state.
            _project.saveAllResources();
         }
      }
      catch (IOException e)
      {
         ExceptionLogger.logException(e);
         getLogger().error("Unable to save the project before build.", e);
         return false;
      }
      return true;
   }   

   private void populateBuildContextFromMapper()
   {
      try
      {
         IMappingRegistryCallback registryCallback = new IMappingRegistryCallback()
         {
            @Override
            public void notifyErrorMessage(String message)
            {
               PlatformCorePlugin.getLogger(BuildManager.class).error("Mapping Registry: " + message);

               PlatformMarkerUtil.createBuildResultsMarker(
                  IMarker.SEVERITY_ERROR,
                  message,
                  -1,
                  isBuildRunning());
            }
         };
         // The registry is created fresh for each build, and the build context's inter-resource
         // mappings are added to it before flattening.
         IMappingRegistry mappingRegistry = MapperFactory.getMappingRegistry(_project, registryCallback, true);
         _buildContext.setMappingRegistry(mappingRegistry);
         for (Mapping mapping : _buildContext.getInterResourceMappings())
         {
            mappingRegistry.createMapping(mapping.getOne(), mapping.getTwo());
         }
      }
      catch (RuntimeException e)
      {
         PlatformMarkerUtil.createBuildResultsMarker(
            IMarker.SEVERITY_ERROR, 
            e.getLocalizedMessage(),
            -1,
            isBuildRunning());
         // Rethrown after the marker so createRuntimeModel stops, and build() records the failure.
         throw e;
      }
   }

   private void postBuild()
   {
      /**********************************/
      /* Intermediate Save of Project   */
      /**********************************/
      try
      {
         if (_project != null)
         {
            _project.saveAllResources();
         }
      }
      catch (IOException e)
      {
         ExceptionLogger.logException(e);
         // This message is shared with preBuild, though here the save runs after the build.
         getLogger().error("Unable to save the project before build.", e);
         return;
      }
      
      /********************************/
      /* Storing Project Information  */
      /********************************/
      if (getBuildState() == BuildState.Success)
      {
         _project.setProperty(IPasProject.Prop.BUILD_DEVICE_NAME, getNameOfDeviceToolIsRunningOn());
         _project.setProperty(IPasProject.Prop.BUILD_DOC_DIST_LIST, getDocumentDistributionListDocumentName());
         _project.setProperty(IPasProject.Prop.BUILD_DOC_LOCAL_DIST_LIST, getLocalDocumentDistributionListDocumentName());

         if (getBuildType() == BuildType.Full)
         {
            // Save the project CRC in order to discover whether a build is needed.
            try
            {
               
               String sourceDirName = _project.getFolder("src").getLocation().toOSString();
               _project.setProperty(IPasProject.Prop.PROJ_CRC, CrcCheckSumCalculator.computeCRCOfProjectSourceFiles(sourceDirName));
            }
            catch (Exception e)
            {
               ExceptionLogger.logException(e);
               getLogger().error("Unable to calculate project CRC.", e);
               setBuildState(IBuildSystemProvider.BuildState.Fail);
            }
            
            // Calculate the build CRC
            try
            {
               _project.setProperty(IPasProject.Prop.BUILD_CRC, CrcCheckSumCalculator.computeCRCOfBinDirectoryContents(_binDir));
            }
            catch (Exception e)
            {
               ExceptionLogger.logException(e);
               getLogger().error("Unable to calculate build CRC.", e);
               setBuildState(IBuildSystemProvider.BuildState.Fail);
            }
         }
      }
      else if (getBuildState() == BuildState.Cancel)
      {
         // If the build fails, make sure we don't use the information from this faulty
         // build next time around.
         _project.setProperty(IPasProject.Prop.BUILD_DEVICE_NAME, "");
         // A cancelled build clears the distribution list name but not BUILD_DOC_LOCAL_DIST_LIST.
         _project.setProperty(IPasProject.Prop.BUILD_DOC_DIST_LIST, "");
         _project.setProperty(IPasProject.Prop.PROJ_CRC, "");
         _project.setProperty(IPasProject.Prop.BUILD_CRC, "");
         _project.setProperty(IPasProject.Prop.START_BUILD_TIME, Long.toString(0));
      }
      else
      {
         // If the build fails, make sure we don't use the information from this faulty
         // build next time around.
         _project.setProperty(IPasProject.Prop.BUILD_DEVICE_NAME, "");
         _project.setProperty(IPasProject.Prop.BUILD_DOC_DIST_LIST, "");
         _project.setProperty(IPasProject.Prop.PROJ_CRC, "");
         _project.setProperty(IPasProject.Prop.BUILD_CRC, "");
         if (getBuildState() == BuildState.SafetyFail)
         {
            // A safety failure also marks the loaded model as corrupt, and later builds refuse to
            // run until that is cleared.
            PlatformXMILoadImpl.setPasProjectCorrupt(_project.getModel().getName());
         }
         _project.setProperty(IPasProject.Prop.START_BUILD_TIME, Long.toString(0));
      }
      // The runtime model is reset after every build, even when the save above fails and returns
      // early.
      resetRuntimeModel();
   }

   /**
    * The main entry point of the big build engine, does the entire build process and converts everything
    * into sspid files Device Manager Config Files etc.
    */
   private void build()
   {
      BuildPerformanceMonitor.getInstance().start(); //start monitoring performance 
      
      // For logging purposes, save the time the build started.
      _project.setProperty(IPasProject.Prop.START_BUILD_TIME, Long.toString(new Date().getTime()));

      try
      {
         if (_buildSysCallback != null)
         {
            _buildSysCallback.setCurrentBuildTaskName(PluginTexts.BuildSystem_InitCompilation);
         }
         //Create the big runtime model (the network model)
         createRuntimeModel();

         // Verify that we can actually build with that number of head modules
         validateNumberHeadModules();

         // Allow cancelling the build while those stages are active
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               cancelBuild();
               return;
            }
         }

         //Still building the runtime Model which is basically the network model
         //Creates the database and device manager for each and every thing .
         updateDataBroker();

         //This is done only if its turned on and does not go into much details with regard to binaries
         outputSchedulingForDebug();
         //As part of the build we inform the network listeners about the completion of the network
         //configuration runtime model objects step.
         notifybuildRuntimeComplete();

         //Use the white list filter to determine what files should be compiled.
         WhitelistFilter.INSTANCE.initWhitelist(_project);
         //Creates the xml documents and converts them to binary.
         _crc = createXmlDocumentsAndConvertToBinary(_binDir.getAbsolutePath());
         // Creates the binary logs as well.

         // Allow cancelling the build
         if (_buildSysCallback != null)
         {
            // A cancellation here only sets the cancel state; the rest of the method keeps
            // running.
            if (_buildSysCallback.isBuildCancelled())
            {
               cancelBuild();
            }
         }
         /**************************************************/
         /*  Copy the exported data into the PAS project   */
         /**************************************************/
         // Edit the special files if this project is part of PASConnect
         if (_isPartOfPASconnect)
         {
            inlcudePASconnectDataInPASproject(_buildContext);
         }
         

         if (getBuildState() == BuildState.Success)
            PlatformMarkerUtil.createOverallBuildResultsMessage(
               IMarker.SEVERITY_INFO,
               PASMessages.BuildResultsView_MESSAGE_BuildSuccess_logic + " " + Utils.formatDate(getBuildTime()));

         if (_isPartOfPASconnect)
         {
            /* Generate the checksum of exports file */
            File logFile = _pasConnectManager.getPASconnectDataFile(_project);
            _pasConnectManager.createBuildResultsMarkerExportFileCRC(logFile.getAbsolutePath().toString());
         }
      }
      catch (Exception e)
      {
         if (_project != null)
         {
            getLogger().error("Build failed for " + _project.getModel().getName() + " at " + _project.getProjectDirectory());
         }
         ExceptionLogger.logException(e);
         setBuildState(IBuildSystemProvider.BuildState.Fail);
         e.printStackTrace();
         // A failed build returns zeroed checksums, so no checksum from a partial bin folder is
         // reported.
         _crc = FSChecksums.ZEROED_IMMUTABLE;
         return;
      }
      catch (Throwable e)
      {
         if (_project != null)
         {
            getLogger().error("Build failed for " + _project.getModel().getName() + " at " + _project.getProjectDirectory());
         }
         ExceptionLogger.logException(e);
         setBuildState(IBuildSystemProvider.BuildState.Fail);
         e.printStackTrace();
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BuildSystem_RunOutOfMemory, -1, isBuildRunning());

         // null the crc value
         _crc = FSChecksums.ZEROED_IMMUTABLE;

      }
      finally
      {
         //trigger the build engine harvesters cleanup - whitelist binaries check.
         WhitelistFilter.INSTANCE.unInitWhitelist(_project);

         //trigger the cleanup on build engine plugins. And have the subscriptions done.
         notifyToolsOfPostBuild();

         BuildPerformanceMonitor.getInstance().stop(); // stop the performance monitor.
      }
   }

   private void validateNumberHeadModules()
   {
      // The maximum number of head modules excludes PMIs and PCs.

      EList<PilzDevice> devices = _network.getDevices();
      int maxHeadModulesCount = Preferences.maximumNumberOfHeadModules();

      // Do not even consider ifthere are fewer than the max HMs!
      if (devices.size() < maxHeadModulesCount)
      {
         return;
      }

      // Now, find the PCs and PMIs by brute force
      int excludedHeadModulesCount = 0;
      for(PilzDevice dev : devices)
      {
         if (isPmiDevice(dev) || isPcDevice(dev))
         {
            ++excludedHeadModulesCount;
         }
      }

      // A device count equal to the maximum is allowed; only exceeding it fails the build.
      if (devices.size()-excludedHeadModulesCount > maxHeadModulesCount)
      {
         PlatformMarkerUtil.createBuildResultsMarker(
            IMarker.SEVERITY_ERROR, 
            NLS.bind(PluginTexts.CantBuildMoreThanLimitHeadModules, maxHeadModulesCount, devices.size()-excludedHeadModulesCount),
            -1, 
            isBuildRunning());

         setHasBuildFailed();
      }
   }


   /**
    * Includes the PASconnect data of the build context in the PAS project.
    */
   private void inlcudePASconnectDataInPASproject(BuildContext<IMappingRegistry> buildContext)
   {
      try
      {
         _pasConnectManager.includePASconnectDataInPAS(buildContext);
      }
      catch (Exception e)
      {
         ExceptionLogger.logException(e);
         PlatformMarkerUtil.createBuildResultsMarker(
            IMarker.SEVERITY_ERROR,
            e.getMessage(),
            -1, 
            isBuildRunning());
         throw new RuntimeException(e);
      }
   }

   /**
    * Returns the PASconnect data file of the project.
    */
   private File getPASConnectDataFile()
   {
      File logFile = null;
      try
      {
         logFile = _pasConnectManager.getPASconnectDataFile(_project);
      }
      catch (PASconnectException e)
      {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      }
      return logFile;
   }

   private void loadPASconnectConfigurationData(File logFile)
   {
      try
      {
         // The network is saved before the PASconnect load and restored afterwards, so the load
         // cannot leave a different network in _network.
         NetworkRuntime runtime = _network;
         _pasConnectManager.loadPASconnectConfigurationData(_project, logFile, _network.getDevices(), _buildContext);
         _network = runtime;
      }
      catch(PASconnectException e)
      {
         getLogger().error("Exception caught in loading the PASConnect Filein BuildManager class");
         setHasBuildFailed();
         throw new RuntimeException(e);
      }
      // Loading PASconnect data forces the next build type back to Full.
      setBuildType(BuildType.Full);
   }

   /**
    * Populate the Data Broker, Project Server and Device Manager runtime model information into the 
    * Global Network runtime model information.
    */
   private void updateDataBroker()
   {
      for (PilzDevice device : _network.getDevices())
      {
         String mappingCompileTask = NLS.bind(PluginTexts.BuildSystem_CompileDataMapping, device.getDeviceName());
         if (_buildSysCallback != null)
         {
            _buildSysCallback.setCurrentBuildTaskName(mappingCompileTask);
         }

         // Data Broker for the target device
         logTraceMessage("Creating Data Broker model");
         DataBroker db = new DataBrokerSystemEntityModelBuilder().getDBSystemEntityModel(device, _buildContext);
         device.getSystemFrameWorkEntities().add(db);
         device.setDataBroker(db);
         _deviceDataBrokerMap.put(device, db);
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               break;
            }
         }

         // Project Server for the target device
         logTraceMessage("Creating Project Server model");
         ProjectServer ps = new ProjectServerSystemEntityModelBuilder().getPSSystemEntityModel(_project, device);
         device.getSystemEntities().add(ps);
         _deviceProjectServerMap.put(device, ps);
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               break;
            }
         }

         // Device Manager for the target device
         logTraceMessage("Creating Device Manager model");
         DeviceManager dm = new DeviceManagerRuntimeModelBuilder(_project.getModel().getName()).getDeviceManagerRuntimeModel(_buildContext.getProject(), device);
         device.getSystemFrameWorkEntities().add(dm);
         device.setDeviceManager(dm);
         _deviceDeviceManagerMap.put(device, dm);
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               break;
            }
         }
      }
   }

   /**
    * Generates debug files showing the results of the scheduling algorithm.
    */
   private void outputSchedulingForDebug()
   {
      if (SchedulingUtilities.isSchedulingOutputToBeGenerated())
      {
         SchedulingManager schedulingManager = new SchedulingManager();
         schedulingManager.printSchedulingOutputToFile(_network);
      }
   }

   /**
    * Just informs the network listener that the network runtime model is built.
    */
   private NetworkRuntime notifybuildRuntimeComplete()
   {
      notifyINetProviderOfRuntimeModelCompletion();
      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return null;
         }
      }

      // If we are using PC Sim, let's make the production Valid Time INFINITY.
      productionValidTimeAdjuster();

      return _network;
   }

   /**
    * When we have a struct of mappings, we want to flatten it into a bunch of simple mappings.
    * The flattened mappings replace the complex ones in the mapping registry.
    */
   private void flattenMappings()
   {
      List<Mapping> psvComplexMappings = new ArrayList<Mapping>();
      List<Mapping> newSimpleVariableMappings = new ArrayList<Mapping>();

      IMappingRegistry mappingRegistry = _buildContext.getMappingRegistry();
      // Iterate over all the current mappings
      List<Mapping> mappings = new ArrayList<Mapping>(mappingRegistry.getMappings());
      try
      {
         // Iterates over a copy because the registry gains child mappings and loses parent
         // mappings inside the loop.
         for (Mapping m : mappings)
         {
            IMAbstractVariable source = (IMAbstractVariable) mappingRegistry.getResolvedLink(m.getOne());

            // Only mappings whose source has sub-variables are flattened; simple mappings are left
            // as they are.
            if (childCount(source.getSubVariables()) > 0)
            {
               //This will be the list created from all the child mappings
               newSimpleVariableMappings = new ArrayList<Mapping>();
               //We store the root mappings here since they will need to be removed later
               psvComplexMappings = new ArrayList<Mapping>();
               //see if we create valid child mappings
               if (createChildMappings(m, psvComplexMappings, newSimpleVariableMappings))
               {
                  //Too many checks which I think could be removed in the future
                  checkExpansion(m, newSimpleVariableMappings);
               }

               //At this point we have the full list of child mappings, now dispose of the original structures
               int orginalMappings = mappingRegistry.getMappings().size();

               //We delete the parents and leave the child mappings in place
               for (Mapping mm : psvComplexMappings)
                  mappingRegistry.deleteMapping(mm);

               //Check if all went well (more checks which could be removed in the future)
               checkMappingsAfterParentDeletion(orginalMappings, psvComplexMappings);
            }
         }
      }
      catch (SafetyLoopException e)
      {
         setBuildSafetyFail(e);
      }
   }

   /**
    * The number of sub-variables of a variable; a variable without a list has none.
    */
   private static int childCount(List<IMAbstractVariable> children)
   {
      return children == null ? 0 : children.size();
   }

   /**
    * Create valid mappings from this complex mapping.
    * Rough '2 dimensional description' of the callstack;-
    * psv3(struct a, boolean :)              ->        psv1(structRT s1, boolean v1)
    *                                                                 |->structRT s1 (Data Point)
    *                                                                              |->boolean b1 (Data Point)
    *                                                   |->psv1(structRT s1, boolean v1)
    * 
    * 
    *	          
    *	          From psv3 -> psv1.s1 mapping create psv3.s1.b1 -> psv1.s1.b1
    *	          From psv3 -> psv1.s2 mapping create psv3.s2.a11 -> psv1.s2.a11
    *	                                             create psv3.s2.a12 -> psv1.s2.a12
    *	                                             create psv3.s2.a13 -> psv1.s2.a13
    *	          ...
    * 
    * Fills the list of parent mappings to clean up and the list of new simple variable mappings.
    * Returns true if both ends of the mapping have a safe datatype.
    */
   private boolean createChildMappings(Mapping complexMapping, List<Mapping> parentMappings, List<Mapping> childMappings) throws SafetyLoopException
   {
      //Resolve the variables at both ends of the mapping
      IMappingRegistry mappingRegistry = _buildContext.getMappingRegistry();
      IMAbstractVariable source = (IMAbstractVariable) mappingRegistry.getResolvedLink(complexMapping.getOne());
      IMAbstractVariable target = (IMAbstractVariable) mappingRegistry.getResolvedLink(complexMapping.getTwo());

      List<IMAbstractVariable> sourceChildren = source.getSubVariables();
      List<IMAbstractVariable> targetChildren = target.getSubVariables();
      //So at this point we have two decorators which are our source and tartet whom we need to break mappings up into new childMappings
      if (childCount(sourceChildren) != childCount(targetChildren))
         throw new SafetyLoopException("Mapping source child list size differs from target child list size");

      if (sourceChildren != null && childCount(sourceChildren) > 0)
      {
         parentMappings.add(complexMapping); //Remember the parent so that it can be deleted later

         Iterator<IMAbstractVariable> sourceChildIt = sourceChildren.iterator();
         Iterator<IMAbstractVariable> targetChildIt = targetChildren.iterator();
         while (sourceChildIt.hasNext())
         {
            // Create the source /target links that we want to mapped against each other
            IMInterface childSource = (IMInterface) sourceChildIt.next();
            IMInterface childTarget = (IMInterface) targetChildIt.next();

            Mapping mm = mappingRegistry.createMapping(childSource.getLink(), childTarget.getLink());
            childMappings.add(mm);
            mappingRegistry.addResolvedLink(mm.getOne(),(IMInterface) childSource);
            mappingRegistry.addResolvedLink(mm.getTwo(),(IMInterface) childTarget);

            // Recurses so nested structs are expanded all the way down; each intermediate mapping
            // is also recorded as a parent and deleted later.
            createChildMappings(mm, parentMappings, childMappings);
         }
      }

      //Either we approve this sub structure and will persist it
      if (source.getDatatype().isSafe() && target.getDatatype().isSafe())
         return true;

      //Otherwise this sub structure is not checked further.
      return false;
   }

   /**
    * Checks that each child mapping connects a source and a target child with the same name
    * relative to the roots of the parent mapping.
    */
   public void checkExpansion(Mapping parentMapping, List<Mapping> childMappings) throws SafetyLoopException
   {
      for (Mapping cm : childMappings)
      {
         String sourceLink = stripRoot(parentMapping.getOne(), cm.getOne());
         String targetLink = stripRoot(parentMapping.getTwo(), cm.getTwo());

         if (!sourceLink.equalsIgnoreCase(targetLink))
            throw new SafetyLoopException("Mismapping between " + cm.getOne() + " and " + cm.getTwo());
      }
   }

   /**
    * Returns the instance of the tail of a child link, after checking that the child link starts with the root link.
    * 
    * Example:  bigBang.v1 -> bigbang.q1
    * 
    *           From this we expect to find
    *                bigBang.v1.b1 -> bigBang.q1.b1  (Valid Mapping)
    *                bigBang.v1.v2 -> bigBangV2.q1.v2   (Invalid Mapping)
    */
   private String stripRoot(Link root, Link cur) throws SafetyLoopException
   {
      //Simple sanity check that goes a long way to having this whole stripping algo work or not
      if (!cur.startsWith(root))
         throw new SafetyLoopException("Invalid address: " + cur + " should start with: " + root);

      // Only the instance of the last path segment is compared, so the check sees just the last
      // level of a nested child link.
      return cur.getTail().getInstance();
   }

   /**
    * Checks are performed to ensure that the number of mappings remaining in the mapping list reflect the 
    * number of mappings that survived deletion and the number of mappings that were created.
    * Some superfluous checking is done in this method. This can be removed if necessary.
    */
   private void checkMappingsAfterParentDeletion(int originalMappings, List<Mapping> parentMappings) throws SafetyLoopException
   {
      // parentMappings.getClass() throws NullPointerException if the list is null, before the
      // registry is touched.
      parentMappings.getClass(); // fails early with a NullPointerException if the list is null
      IMappingRegistry mappingRegistry = _buildContext.getMappingRegistry();
      //Make sure mappings left in list size reflect expectation
      if (mappingRegistry.getMappings().size() != originalMappings - parentMappings.size())
         throw new SafetyLoopException("The flattening has removed an incorrect number of elements");

      //Make sure all mappings that have been removed are indeed deleted  
      for (Mapping cm : parentMappings)
      {
         Collection<Link> links = mappingRegistry.getConnectedLinks(cm.getOne());

         // The parent only counts as still present if its source is connected to the parent's
         // target.
         if (links.size() > 0)
         {
            boolean containsLink = false;
            for (Link l : links)
               if (l.equals(cm.getTwo()))
                  containsLink = true;

            if (containsLink)
               throw new SafetyLoopException("The flattened mapping has not deleted the parent mapping" + cm.getOne().toString() + " :: " + cm.getTwo().toString());
         }
      }
   }

   /**
    * Mangers the aftermath of a cancelled build. The semaphores are updated and the users are notified 
    * of the cancelled build.
    */
   private void cancelBuild()
   {
      // set null to crc
      _crc = FSChecksums.ZEROED_IMMUTABLE;
      _buildSysCallback.setCurrentBuildTaskName(PluginTexts.BuildSystem_DeletingTempFiles);

      setBuildState(IBuildSystemProvider.BuildState.Cancel);
      // buildRunning is cleared early so markers raised during cleanup are no longer tied to the
      // running build.
      buildRunning = false;
      setBuildType(IBuildSystemProvider.BuildType.Full);
      return;
   }

   /**
    * This method is the first method that gets called in order to start building a specified project.
    * This method invoke the preBuild which is responsible for cleaning up the backup bin folder,
    * which is archive of the previous builds, then it invokes the build which is presently responsible
    * for creation of the xml and the binary files for the specified project. 
    */
   @Override
   public FSChecksums build( IPasProject project, IBuildSystemCallback buildSysCallback, String binDir, boolean cleanBuild)
   {
      // Left unassigned if preBuild throws; the exception then passes the finally block and leaves
      // the method before it is read.
      boolean isPreBuildSuccess;
      // A corrupt project throws inside projectCorruptActions through setHasBuildFailed, so the
      // return on the next line is never reached.
      if (project.isProjectCorruptOnDisk())
      {
         projectCorruptActions();
         return FSChecksums.ZEROED_IMMUTABLE;
      }
      try
      {
         buildRunning = true;
         setBuildType(BuildType.Full);
         _project = project;
         _buildSysCallback = buildSysCallback;
         _cleanBuild = cleanBuild;
         isPreBuildSuccess = preBuild(binDir);
         if (isPreBuildSuccess)
         {
            DdlManager ddlProjectDetails = _project.getProjectDdlManager();
            ddlProjectDetails.clearAllDdlDetails();
            ddlProjectDetails.saveDdlDetailsToFile();
            build();

            postBuild();
         }
      }
      finally
      {
         buildRunning = false;
      }
      // The post-build event is sent only if pre-build succeeded, even when the build itself
      // failed.
      if (isPreBuildSuccess)
      {
         PostBuildEvent event = new PostBuildEvent(_project, getBuildState());
         PasNotifier.getInstance().sendEvent(event);
      }
      // _project is cleared after every build, so anything that reads it later must set it again
      // first.
      _project = null;
      return _crc;
   }
   
   public void projectCorruptActions()
   {
      PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.CantBuildCorruptProject, -1, isBuildRunning());
      getLogger().error("Project corrupt. Stopping right now.");
      setHasBuildFailed();
   }

   public EList<PilzDevice> reconfigureLocalRTS( String binDir)
   {
      _project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
      if (_project.isProjectCorruptOnDisk())
      {
         projectCorruptActions();
         return null;
      }

      EList<PilzDevice> devices = buildWithOnlyLocalDevice(binDir);

      return devices;
   }

   public void buildToCreateLocalDevice(IPasProject project, String binDir)
   {
      boolean isPreBuildSuccess = false;

      _project = project;
      if (_project.isProjectCorruptOnDisk())
      {
         projectCorruptActions();
         return;
      }
      try
      {
         isPreBuildSuccess = preBuild(binDir);
         if (isPreBuildSuccess)
         {
            buildWithOnlyLocalDevice(binDir);
         }
      }
      catch(RuntimeException re)
      {
         throw re;
      }
      catch(Exception e)
      {
         // Swallow and move on.
         ExceptionLogger.logException(e);
      }
      finally
      {
         //trigger the cleanup on build engine plugins. And have the subscriptions done.
         notifyToolsOfPostBuild();
      }
   }

   private EList<PilzDevice> buildWithOnlyLocalDevice(String binDir)
   {
      //replicate the build lines of build remenants
      setBuildState(IBuildSystemProvider.BuildState.Success);
      setBuildType(BuildType.Reconfigure);

      // prepareForBuild initializes the _buildContext
      _buildContext = new BuildContext<IMappingRegistry>(_project);
      _buildContext.setMappingRegistry(new MappingRegistryImpl(_project));

      // createRuntimeModel returns null on cancel, and the network.getDevices() below would then
      // throw.
      NetworkRuntime network = createRuntimeModel();
      updateDataBroker();
      outputSchedulingForDebug();
      notifybuildRuntimeComplete();
      createXmlDocumentsAndConvertToBinary(binDir);

      return network.getDevices();
   }

   public NetworkRuntime buildToCalculateShb(IPasProject project)
   {
      _project = project;
      setBuildState(BuildState.Success);
      setBuildType(BuildType.MiniBuild);
      NetworkRuntime runtimeModel = createRuntimeModel();

      return runtimeModel;
   }

   /**
    * Creates the Runtime model(_buildContext) without doing any build.
    */
   public NetworkRuntime createRuntimeModel (IPasProject project)
   {
      _project = project;
      return createRuntimeModel();
   }

   /**
    * Notifies all contributors and sets up the runtime model entities.
    */
   public NetworkRuntime createRuntimeModel()
   {
      _isPartOfPASconnect = PASconnectUtils.isPASconnectSubProject(_project);

      File logFile = null;
      // PASconnect data is loaded only for full builds; Reconfigure and MiniBuild ignore it.
      if (_isPartOfPASconnect == true && _buildType == BuildType.Full)
      {
         String PASconnectVersion = PASconnectUtils.getPASconnectVersion(_project);
         _pasConnectManager = PASconnectProviderService.getPASconnectManager(PASconnectVersion);
         logFile = getPASConnectDataFile(); // Get PASConnect data
      }

      logTraceMessage("Create Runtime Model");
      // Prepare the modelling of the runtime network by initializing the various
      // collection classes
      prepareForBuild();

      // Query the network providers to get data from their underlying model in order
      // to populate the network model represented by the configuration
      notifyINetProviderOfBuild();
      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return null;
         }
      }

      // Set the build time
      setProjectBuildTime();
      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return null;
         }
      }

      // Notify the build tools of the preBuild framework so that they can get set up
      // for construction of the runtime network model, generation of the xml
      // documents and converting them to binary
      notifyToolsOfPreBuild();

      // Populate (from the Eclipse Mapper) the mappings part of the _buildContext 
      populateBuildContextFromMapper();
      // Tools may have created complex mappings. Flatten them into simple variable mappings in advance.
      flattenMappings();

      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return null;
         }
      }

      // Get each tool contributor to batch up the runtime model that represents the
      // configuration
      setUpSystemEntityModels(logFile);

      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return null;
         }
      }
      // Returns null whenever the build was cancelled part way, so callers must check for null.
      return _network;
   }

   
   /** Get the common values for header of the logfile used by DDT and SSPId. */
   private String getVersionInformationForSspIdLogFile()
   {
      StringBuilder strBuilder = new StringBuilder();

      /** Add the PAS Version */
      strBuilder.append("PAS Version: ");
      strBuilder.append(BuildVersionUtil.getVersionNumber());
      strBuilder.append(System.getProperty("line.separator"));

      /** Add the PAS_RELEASE */
      strBuilder.append("PAS Release: ");
      strBuilder.append(BuildVersionUtil.getTechInfoVersion());
      strBuilder.append(BuildNumberUtil.getBuildNumber());
      strBuilder.append(System.getProperty("line.separator"));

      /** Add the project name **/
      strBuilder.append("Project Name: ");
      strBuilder.append(_project.getModel().getName());
      strBuilder.append(System.getProperty("line.separator"));

      /** Add the project version **/
      strBuilder.append("Project Version: ");
      strBuilder.append(_project.getProperty(IPasProject.Prop.VERSION));
      strBuilder.append(System.getProperty("line.separator"));

      // Add the build time
      strBuilder.append("Build Time (SSP Time): " +  _network.getProjectBuildTime() + 
            " (" + SSPTimeFormatUtils.convertToTimeStampSSPTimeBigInt(_network.getProjectBuildTime()) + ")");
      strBuilder.append(System.getProperty("line.separator"));

      strBuilder.append("Devices: ");
      strBuilder.append(System.getProperty("line.separator"));
      for (PilzDevice dev : _network.getDevices())
      {
         // Only devices that have an engineering definition are listed in the log header.
         if (dev.isEngineeringDefinitionExists())
         {
            strBuilder.append("\t");
            strBuilder.append("Name:");
            strBuilder.append(dev.getDeviceName());
            strBuilder.append("   OrderNumber:");
            strBuilder.append(dev.getDeviceOrderNumber());
            strBuilder.append("   Version:");
            strBuilder.append(dev.getFirmwareInformation().getFirwareVersion());
            strBuilder.append("   [ReleaseCycleNumber: ");
            strBuilder.append(dev.getFirmwareInformation().getReleaseCycleNumber());
            strBuilder.append("   IntegrationSlice: ");
            strBuilder.append(dev.getFirmwareInformation().getIntegrationSlice());
            strBuilder.append("   BuildNumber: ");
            strBuilder.append(dev.getFirmwareInformation().getBuildNumber());
            strBuilder.append("   BugFixNumber: ");
            strBuilder.append(dev.getFirmwareInformation().getBugFixNumber());
            strBuilder.append("]");
            strBuilder.append(System.getProperty("line.separator"));
         }
      }
      strBuilder.append(System.getProperty("line.separator"));
      return strBuilder.toString();
   }

   private void productionValidTimeAdjuster()
   {
      if (Preferences.runningDDTWithPCSimDataFlow())
      {
         // We are in a ddt with PC Sim test. We need to adjust the production valid time to
         // be infinity

         for (PilzDevice device : _network.getDevices())
         {
            for (ISystemEntity entity : device.getSystemEntities())
            {
               if (entity instanceof SSPSystemEntity)
               {
                  SSPSystemEntity sspEntity = (SSPSystemEntity) entity;
                  for (Task task : sspEntity.getTasks())
                  {
                     for (Production production : task.getProductions())
                     {
                        // Every production in every SSP entity gets the all-ones 32-bit value used
                        // as infinite.
                        production.setValidTime(INFINITE_PRODUCTION_VALID_TIME);
                     }
                  }
               }
            }
         }
      }
   }

   XMLBinPreviousBuildCache loadPreviousBuildsMd5Cache(boolean failBuildOnException)
   {
      XMLBinPreviousBuildCache cachePreviousBuildDoc = new XMLBinPreviousBuildCache();

      // The previous build's MD5 cache is loaded only for full, non-clean builds; otherwise the
      // cache stays empty and nothing is reused.
      if ((_cleanBuild == false) && (_buildType == BuildType.Full))
      {
         // We have a full build, so load the cache of previous documents
         try
         {
            cachePreviousBuildDoc.loadMD5Cache();
         }
         catch (SafetyLoopException e)
         {
            if (failBuildOnException)
               setBuildSafetyFail(e);
         }
      }
      return cachePreviousBuildDoc;
   }

   /**
    * Creates all the xml documents from the runtime model (user configuration) which is represented by the 
    * Global Network runtime model information. And also call the binary generation Engine.
    */
   public FSChecksums createXmlDocumentsAndConvertToBinary(String binDir)
   {
      // Reconfigure builds skip the reverse build; every other build type runs it.
      boolean reverseBuild = (_buildType != BuildType.Reconfigure);
      // This flag is always true, so safety loop failures always mark the build SafetyFail.
      boolean IS_DIRECTORY_CREATION_NEEDED_AFTER_SAFETYLOOP_CREATION_INTRO= true;
      this.logTraceMessage("Create XML and Convert to Binary " + binDir);
      _outputLocation = binDir;
      // the device list of the network is reordered in place
      List<PilzDevice> orderedDeviceList = orderDeviceListSoOPCDeviceIsAlwaysLast(_network.getDevices());

      // start a new long task
      BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("XML to Bin");

      DocumentConverterMapUtil.clearInstances();
      for (PilzDevice dev : orderedDeviceList)
      {
         if (shouldNotReconfigure(dev))
         {
            continue;
         }

         String rtsName = dev.getDeviceName();
         DocumentConverterMapUtil.createInstance(rtsName).initialise(rtsName);
         ProjectServer ps = _deviceProjectServerMap.get(dev);
         ProjectServerXmlDocumentModelBuilder.addPsDocumentConverterInformation(ps);
         DeviceContentMd5DocumentHelper.addDeviceManagerDocumentConverterInformation(rtsName);
      }

      createNetProviderModel();
      
      createSSPIDlogFiles();
      //reset the counter in shared information in the DocumentBrokerWriteLinkInfo class
      //that is used when creating data brokers after safelooping in the DataBrokerXmlDocumentBroker class
      BasicTypeFactory.getInstance().reset();

      // Three worker threads convert devices to binary in parallel; devices whose documents are
      // incomplete are submitted only after the reverse build's postBuild.
      ExecutorService pool = Executors.newFixedThreadPool(3);
      List<Future<DocumentConverterResult>> convertToBinaryFutures = new ArrayList<Future<DocumentConverterResult>>();
      Collection<DeviceDocumentConverter> deviceDocumentConvertersAfterSafetyLooping = new ArrayList<DeviceDocumentConverter>();
      FSChecksums crcFromReverseBuild = FSChecksums.ZEROED_IMMUTABLE;

      IReverseBuildManager reverseBuildMgr = null;
      if (reverseBuild)
      {
         reverseBuildMgr = new ReverseBuildManager();
         reverseBuildMgr.preBuild();
      }

      // The cache that contains the MD5 of the previous build
      XMLBinPreviousBuildCache cachePreviousBuildDoc = loadPreviousBuildsMd5Cache(IS_DIRECTORY_CREATION_NEEDED_AFTER_SAFETYLOOP_CREATION_INTRO);

      // INTRO: get a list of all devices and create a map that holds a map of documents with their document type information. This mrakup is performed by the individual DocumentConveters.
      Map<String, DeviceDocumentConverter> deviceDocumentConverterMap = new HashMap<String, DeviceDocumentConverter>(orderedDeviceList.size());
      boolean conversionsHandedOver = false;
      try
      {
         // An empty device list throws IndexOutOfBoundsException here, and it escapes through the
         // finally below; the last device is needed so phase three of the document models runs
         // exactly once, for the whole network.
         PilzDevice lastDevice = orderedDeviceList.get(orderedDeviceList.size() - 1);
         // For every device data we have a DocumentBroker, DeviceManager and ProjectServer that has been created. The device specific Document Broker and DeviceManager
         // entries are then fused into a big list AND triggers GUI updates for the progress dialog using the call back
         for (PilzDevice dev : orderedDeviceList)
         {
            // here we fill the static map with all the document_type_infos we
            // have until now, as we need all the documents to be able to set
            // some of the infos correctly
            if (_buildSysCallback != null)
            {
               _buildSysCallback.setCurrentBuildTaskName(NLS.bind(PluginTexts.BuildSystem_BinaryGenPrep, dev.getDeviceName()));
            }
            // The document models are built before the Reconfigure check, because the last device
            // must trigger phase three even when it is skipped.
            buildDocumentModels(dev, dev==lastDevice);

            if (shouldNotReconfigure(dev))
            {
               continue;
            }

            if (_buildSysCallback != null)
            {
               if (_buildSysCallback.isBuildCancelled())
               {
                  return FSChecksums.ZEROED_IMMUTABLE;
               }
            }

            // A failure raised while building this device's documents stops before the reverse
            // build and the conversion.
            if (getBuildState() == BuildState.Fail)
               return FSChecksums.ZEROED_IMMUTABLE;

            if (reverseBuild)
            {
               try
               {
                  reverseBuildMgr.build(_buildContext, _deviceDocumentMap.get(dev), dev);
               }
               catch (SafetyLoopException e)
               {
                  ExceptionLogger.logException(e);
                  if (IS_DIRECTORY_CREATION_NEEDED_AFTER_SAFETYLOOP_CREATION_INTRO)
                  {
                     setBuildSafetyFail(e);
                  }
               }
            }

            if (_buildSysCallback != null)
            {
               if (_buildSysCallback.isBuildCancelled())
               {
                  return FSChecksums.ZEROED_IMMUTABLE;
               }
            }

            //EXTRO: input from each device with its DocumentTypes-DocumentMap-Association is converted to binary
            DeviceDocumentConverter converter = convertToBinary(dev, pool, convertToBinaryFutures, deviceDocumentConvertersAfterSafetyLooping, cachePreviousBuildDoc);
            deviceDocumentConverterMap.put(dev.getDeviceName(), converter);

            DocumentConverterMapUtil instance = DocumentConverterMapUtil.getInstance(dev.getDeviceName());
            instance.marshallDocument(_outputLocation);
            // Once a device's converter map differs from the one on disk, every later device in
            // this loop is treated as a clean build.
            if (!_cleanBuild && instance.hasDocConverterMapChanged(_outputLocation))
            {
               logTraceMessage(instance.getFileName() + " file has changed, a clean build will be performed.");
               _cleanBuild = true;
            }

         }

         if (getBuildState() == BuildState.Fail || getBuildState() == BuildState.SafetyFail)
         {
            return FSChecksums.ZEROED_IMMUTABLE;
         }

         // EXTRO: add the the LA mappings to the documents and add the new created documents
         if (reverseBuild)
         {
            try
            {
               crcFromReverseBuild = reverseBuildMgr.postBuild(_buildContext, _deviceDocumentMap, _deviceDeviceManagerRootDocMap, _deviceProjectRootExtendDocMap);

               //we can now start the conversion to binary for the devices with updated documents
               for (DeviceDocumentConverter converter : deviceDocumentConvertersAfterSafetyLooping)
               {
                  // These converters wait until postBuild has added the logical address mappings
                  // and new documents to their device documents.
                  convertToBinaryFutures.add(pool.submit(converter));
               }
            }
            catch (SafetyLoopException e)
            {
               ExceptionLogger.logException(e);
               if (IS_DIRECTORY_CREATION_NEEDED_AFTER_SAFETYLOOP_CREATION_INTRO)
                  setBuildSafetyFail(e);
            }
         }

         // Device documents are dropped once they are in the converters, and the postponed
         // converters are cleared after they were submitted.
         _deviceDocumentMap.clear();
         deviceDocumentConvertersAfterSafetyLooping.clear();
         conversionsHandedOver = true;
      }
      finally
      {
         // On an early return or exception the pool is stopped here; otherwise the wait for the
         // conversions shuts it down.
         if (!conversionsHandedOver)
         {
            pool.shutdownNow();
         }
         if (reverseBuild)
         {
            // The reverse build is cleaned up on every exit from the loop, including the returns
            // on cancel and failure.
            reverseBuildMgr.cleanup(_buildContext);
            reverseBuildMgr = null;
         }
      }
      
      //reset the counter in shared information in the DocumentBrokerWriteLinkInfo class
      //that is used when creating data brokers after safelooping in the DataBrokerXmlDocumentBroker class
      BasicTypeFactory.getInstance().reset();

      if (_buildSysCallback != null)
      {
         _buildSysCallback.setCurrentBuildTaskName(PluginTexts.BuildSystem_GeneratingBinaries);
      }
      
      //EXTRO: now for each device we add other thinfs to the documents again and convert them to binary
      XMLBinConvertedDocumentCompleteCache cacheCompleteBinarisedDocuments = convertPostSaftyLoopDocuments(orderedDeviceList, deviceDocumentConverterMap, pool, convertToBinaryFutures);

      List<SSPDocumentType> listCreateDDLDocDesc = createDDL();
      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return FSChecksums.ZEROED_IMMUTABLE;
         }
      }
      // Wipe all entity models from memory as they are no longer needed.
      wipeOutSystemEntities();
      XMLBinConvertedDocumentCompleteCache cacheCompleteBinarisedDocumentsWithDDL = cacheCompleteBinarisedDocuments;
      
      if (listCreateDDLDocDesc!=null )
      {
         cacheCompleteBinarisedDocumentsWithDDL = convertDDL(listCreateDDLDocDesc, cacheCompleteBinarisedDocuments);
      }
      cachePreviousBuildDoc.clear();
      DocumentConverterMapUtil.clearInstances();
      BuildPerformanceMonitor.getInstance().logEndOfCurrentTask(); //EXTRO: ends static monitoring of BUILD process

      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return FSChecksums.ZEROED_IMMUTABLE;
         }
      }
      
      // The MD5 cache is saved only for full builds, so the next build can reuse the binaries.
      if (_buildType == BuildType.Full)
      {
         // At this point, we have a file that contains the MD5(XMLBin) -> SSPId relation. Let's 
         // store it
         cachePreviousBuildDoc.saveMD5Cache(cacheCompleteBinarisedDocumentsWithDDL);
      }
      // The returned checksums come from the reverse build; a Reconfigure build returns the zeroed
      // value.
      return crcFromReverseBuild;
   }
   
   /**
    * Delete all the models objects from the system entities to minimize the memory usage. Note that this is dangerous if the 
    * _network object will be used later since proxies will in fact just point to this mangled objects from this point on!
    */
   protected void wipeOutSystemEntities() {
      for (PilzDevice dev : _network.getDevices())
      {
         dev.getSystemEntities().clear();
         dev.getSystemFrameWorkEntities().clear();
         ((DeviceManager)dev.getDeviceManager()).getBootupGroup().clear();
         ((DeviceManager)dev.getDeviceManager()).getTaskList().clear();
         ((DeviceManager)dev.getDeviceManager()).getCommunicationGroup().clear();
         dev.setDataBroker(null);
         // The event broker is cleared too, although the build never set it here.
         dev.setEventBroker(null);
      }

      _deviceDataBrokerMap.clear();
      _deviceDeviceManagerMap.clear();
      // Requests a garbage collection after the large models are dropped, before the DDL
      // conversion.
      System.gc();
   }

   /**
    * prepare for build which inititalises the global network runtime model information.
    */
   private void prepareForBuild()
   {
      logTraceMessage("Prepare for Build");

      _deviceDataBrokerMap = new HashMap<PilzDevice, DataBroker>();
      _deviceProjectServerMap = new HashMap<PilzDevice, ProjectServer>();
      _deviceDeviceManagerMap = new HashMap<PilzDevice, DeviceManager>();
      _deviceDocumentMap = new HashMap<PilzDevice, ArrayList<SSPDocumentType>>();
      _deviceDeviceManagerRootDocMap = new HashMap<PilzDevice, SSPDocumentType>();
      _deviceProjectRootExtendDocMap = new HashMap<PilzDevice, SSPDocumentType>();

      _buildContext = new BuildContext<IMappingRegistry>(_project);
   }

   /**
    * Notify implemeters of INetProvider that a build is going to start
    */
   private void notifyINetProviderOfBuild()
   {
      logTraceMessage("Notify INetworkProviderOfBuild");
      IConfigurationElement[] config = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.INetProvider");

      for (IConfigurationElement e : config)
      {
         NetworkRuntime network = new NetProviderModel(e).initialiseNetworkEntities();
         if (network != null)
         {
            // The last provider returning a network wins
            _network = network;
         }
      }
   }

   /**
    * Get the current build time and set it as new project build time
    */
   private void setProjectBuildTime()
   {
      setBuildTime( new Date());
      BigInteger buildTime = SSPTimeFormatUtils.convertToSspTimeFormat(getBuildTime());
      _network.setProjectBuildTime(buildTime);
   }

   /**
    * preBuild notifies all the preBuild subscribers.
    */
   private void notifyToolsOfPreBuild()
   {
      logTraceMessage("Notify implmenentors of IBuild of preBuild");
      IConfigurationElement[] configs = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild");
      // Tools are sorted with OrderedBuild so each phase calls them in the same fixed order.
      Arrays.sort(configs, new OrderedBuild());

      for (IConfigurationElement element : configs)
      {
         BuildModel build = new BuildModel(element);
         build.preBuild(_buildContext, _network, _buildSysCallback);
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               return;
            }
         }
      }
   }

   /**
    * @return true if Build was terminated.
    */
   public static boolean wasBuildTerminated()
   {
      // Cancel, Fail and SafetyFail all count as terminated; Success does not.
      if(_buildState.equals(BuildState.Cancel) || _buildState.equals(BuildState.Fail) || _buildState.equals(BuildState.SafetyFail))
      {
         return true;
      }
      return false;
   }

   /**
    * Notifies tools to do any necessary clean up.
    */
   private void notifyToolsOfPostBuild()
   {
      logTraceMessage("Notify implmenentors of IBuild of postBuild");
      IConfigurationElement[] configs = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild");
      Arrays.sort(configs, new OrderedBuild());

      for (IConfigurationElement element : configs)
      {
         BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("POST BUILD START OF : " + element.getNamespaceIdentifier());
         BuildModel build = new BuildModel(element);
         build.postBuild(_network);
      }
   }

   /**
   *  Adds the data broker, project server and device manager system enitities to all devices in the network
    * The build tools populate the data broker, project server and device manager structure.
    * @param pasConnectFile the PASconnect data file, or null if PASconnect data is not loaded
   */
   private void setUpSystemEntityModels(File pasConnectFile)
   {
      logTraceMessage("Creating System Entity models");
      // Both PDO counters are reset to 0 before the tools build their models.
      PASconnectUtils.setPASconnectProperty(_project, "receivedPDOs", String.valueOf(0));
      PASconnectUtils.setPASconnectProperty(_project, "pasConnectPDOs", String.valueOf(0));

      getToolContributedSystemEntityModels();

      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return;
         }
      }

      if (_buildSysCallback != null)
      {
         _buildSysCallback.setCurrentBuildTaskName(PluginTexts.BuildSystem_CompileCommunications);
      }

      //--------------------------------
      // Do the scheduling
      //--------------------------------
                     
      executeSchedulingAlgorithm();

      //if PASConnect is on the load configuration data from the file 
      if (pasConnectFile != null)
      {
         // PASconnect data is loaded after scheduling has run, and before the network managers are
         // created.
         loadPASconnectConfigurationData(pasConnectFile);
      }

      try
      {
         getNetworkManagerSystemEntityModels();
      }
      catch (SafetyLoopException e)
      {
         setBuildSafetyFail(e);
      }

      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return;
         }
      }
   }

   /**
    * Executes the scheduling algorithm if it has been switched on in the scheduling toggle file.
    */
   private void executeSchedulingAlgorithm()
   {
      SchedulingManager schedulingManager = new SchedulingManager();
      // read from toggle switch in scheduling directory to see if we should execute it
      try
      {
         String installPath = Platform.getInstallLocation().getURL().getFile();
         File file = new File(installPath);
         String trueInstallPath = file.getAbsolutePath();
         
         String runnerPath  = trueInstallPath + File.separator + "PASConfig" + File.separator + "devices" + File.separator+"schedulingToggle.txt";
         // A missing toggle file raises an IOException, which is only logged, so scheduling is
         // simply skipped.
         BufferedReader in = new BufferedReader(new FileReader(runnerPath));
         String toggle = in.readLine();
         in.close();
 
         // Only the exact text "true" in any letter case on the first line turns scheduling on; an
         // empty file gives null, which does not match.
         if("true".equalsIgnoreCase(toggle))
         {
            // Execute the algorithm
            schedulingManager.executeSchedulingAlgorithm(_network, _buildContext, isBuildRunning());   
         }
      }
      catch (IOException e)
      {
         getLogger().error("Exception caught reading from scheduling toggle filein BuildManager class");
         ExceptionLogger.logException(e);
      }
   }
   

   public static void setBuildSafetyFail(SafetyLoopException e)
   {
      ExceptionLogger.handledException("SafetyLoopException caught", e);
      PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, e.getLocalizedMessage(), -1, isBuildRunning());
      e.printStackTrace();
      setBuildState(IBuildSystemProvider.BuildState.SafetyFail);
   }

   /**
    * Notifies tools which are contributing via the INetProvider framework that they should add their
    * network manager entites.
    * @throws SafetyLoopException 
    */
   private void getNetworkManagerSystemEntityModels() throws SafetyLoopException
   {
      logTraceMessage("Request implementers of INeyProvider to create the network manager entity models");
      IConfigurationElement[] config = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.INetProvider");
      for (IConfigurationElement e : config)
      {
         new NetProviderModel(e).createNetworkManagers(_network, _buildContext, _pasConnectManager);
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               return;
            }
         }
      }
   }

   /**
    * Notifies all IBuild der tools to contjhribute to the Runtime model by adding their
    * system frame work entites.
    */
   private void getToolContributedSystemEntityModels()
   {
      logTraceMessage("Request implementers of IBuild to create their entity models");
      IConfigurationElement[] configs = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild");
      Arrays.sort(configs, new OrderedBuild());

      for (IConfigurationElement element : configs)
      {
         IBuildInterface build = new BuildModel(element);
         BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("Building RT Model for : " + element.getNamespaceIdentifier());
         build.buildRuntimeModel(_buildContext, _network, _buildSysCallback);

         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               return;
            }
         }
      }
   }

   /**
    * Notifies INetProvider Implementers of the runtime completion model.
    */
   private void notifyINetProviderOfRuntimeModelCompletion()
   {
      logTraceMessage("Notify implementer of INetProvider that entity models have been created");
      IConfigurationElement[] config = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.INetProvider");
      for (IConfigurationElement e : config)
      {
         new NetProviderModel(e).systemEntityRuntimeModelComplete(_buildContext, _network);
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               return;
            }
         }
      }
   }

   /**
    * Create xml document models from runtime model.
    * Each xml document model is stored in a brokered type broken down by the devices.
    */
   private void buildDocumentModels(PilzDevice device, boolean isLastDevice )
   {
      logTraceMessage("Build document models");
      ArrayList<SSPDocumentType> xmlModels = new ArrayList<SSPDocumentType>();

      xmlModels.addAll(instructToolsToCreateDocumentModels(device, isLastDevice));

      // Skipped devices still go through tool document creation, so phase three still runs when
      // the last device is skipped.
      if (shouldNotReconfigure(device))
      {
         return;
      }

      // Allow cancelling the build if everything is ok
      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return;
         }
      }

      logTraceMessage("Create Data Broker document model");
      xmlModels.add(DataBrokerXmlDocumentBroker.getDBConfig(device, _buildContext, _deviceDataBrokerMap.get(device)));
      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return;
         }
      }

      logTraceMessage("Create Device Manager config document model");
      xmlModels.add(DeviceManagerXmlDocumentBroker.getDMConfig(_project, device, _deviceDeviceManagerMap));

      logTraceMessage("Create Device Manager root document model");
      SSPDocumentType dmRootDoc = DMRootXmlDocumentBuilderFactory.createDMRootXmlDocumentBuilder(device)
            .getDmRootXmlModel(_project, _deviceDeviceManagerMap.get(device));
      _deviceDeviceManagerRootDocMap.put(device, dmRootDoc);

      IDDFService service = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
      // The order number goes through Long.valueOf to a decimal string, and the release cycle is
      // cast to int for the lookup.
      boolean isApplicationParametersSupported = service.isApplicationParametersSupported(Long.valueOf(device.getDeviceOrderNumber()).toString(), 
                                                                                         (int)device.getFirmwareInformation().getReleaseCycleNumber());
      
      if (isApplicationParametersSupported)
      {
         SSPDocumentType rootExtendDoc = DMRootExtendXmlDocumentBuilderFactory.createDMRootExtendsXmlDocumentBuilder(device)
               .getDmRootExtendXmlModel(_project, _deviceDeviceManagerMap.get(device));
         _deviceProjectRootExtendDocMap.put(device, rootExtendDoc);
      }
      
      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return;
         }
      }


      if (_buildSysCallback != null)
      {
         if (_buildSysCallback.isBuildCancelled())
         {
            return;
         }
      }

      logTraceMessage("Create Project Server device application document model");
      xmlModels.add(new ProjectServerXmlDocumentModelBuilder().getPsDevAppXmlModel(_project, _deviceProjectServerMap.get(device)));

      _deviceDocumentMap.put(device, xmlModels);
   }

   /**
    * Needs to be implemented differently, but this is will do for now
    *
    */
   protected void clearCachedFrontends() 
   {
      for (PilzDevice dev : _network.getDevices())
      {
         for (ISystemEntity element : dev.getSystemEntities())
         {
            if (element instanceof SSPEndPointSystemEntityImpl)
            {
               ((SSPEndPointSystemEntityImpl)element).clearCachedFrontends();
            }
         }
      }
   }

   private boolean isVisuDevice(PilzDevice device)
   { 
      for(ISystemEntity element : device.getSystemEntities())
      {
        if (element.eClass().getName().equals("VisuEntity"))
        {
         return true;
        }
      }
      return false;
   }
   
   /**
    * Reorders the given list in place: PC devices are moved to the end, then visualisation devices,
    * and finally OPC devices, so that OPC devices are always last.
    */
   private List<PilzDevice> orderDeviceListSoOPCDeviceIsAlwaysLast(List<PilzDevice> orderedDeviceList)
   {
      // A device that is both PC and OPC lands in two lists; since each pass moves its devices to
      // the end, the OPC pass runs last and OPC devices finish at the very end.
      List<PilzDevice> pcDeviceList = new ArrayList<PilzDevice>();
      List<PilzDevice> ibsWithPCAfterTheyHaveBeenPrepared1 = new ArrayList<PilzDevice>();
      List<PilzDevice> opcDeviceList = new ArrayList<PilzDevice>();
      for (PilzDevice device : orderedDeviceList)
      {
         if (isPcDevice(device))
         {
            pcDeviceList.add(device);
         }
         if (isVisuDevice(device))
            {
               ibsWithPCAfterTheyHaveBeenPrepared1.add(device);
            }
         if (RuntimeUtils.isOPCDevice(_project, device))
         {
            opcDeviceList.add(device);
         }
      }
      
      for (PilzDevice device : pcDeviceList)
      {
         orderedDeviceList.remove(device);
         orderedDeviceList.add(device);
      }
      for (PilzDevice device : ibsWithPCAfterTheyHaveBeenPrepared1)
      {
         orderedDeviceList.remove(device);
         orderedDeviceList.add(device);
      }
      for (PilzDevice device : opcDeviceList)
      {
         orderedDeviceList.remove(device);
         orderedDeviceList.add(device);
      }
      // OPC is now last!
      return orderedDeviceList;
   }
   

   /**
    * Notifies tools which are contributing via the IBuild framework that they should create
    * their xml documents
    * 
    * @param device
    */
   private ArrayList<SSPDocumentType> instructToolsToCreateDocumentModels(PilzDevice device, boolean isLastDevice)
   {
      logTraceMessage("Request implementers of IBuild to create their document models");
      ArrayList<SSPDocumentType> xmlModels = new ArrayList<SSPDocumentType>();

      //--------------------------------
      // Phase One of building documents
      //--------------------------------
   
      IConfigurationElement[] config = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild");
      Arrays.sort(config, new OrderedBuild());
      for (IConfigurationElement e : config)
      {
         IBuildInterface build = new BuildModel(e);
         BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("BUILD XML MODEL START OF : " + e.getNamespaceIdentifier());
         ArrayList<SSPDocumentType> models = build.buildXmlModels(_buildContext, device, _buildSysCallback);
         if (models != null)
         {
            xmlModels.addAll(models);
         }
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               break;
            }
         }
      }
      
      //--------------------------------
      // Phase Two of building documents
      //--------------------------------   
      
      //now every framework can add more documents
      for (IConfigurationElement e : config)
      {
         if (_buildSysCallback != null)
         {
            if (_buildSysCallback.isBuildCancelled())
            {
               break;
            }
         }
         
         BuildModel build = new BuildModel(e);
         Collection<SSPDocumentType> models = build.phaseTwoXmlModelCreation(_buildContext, device);
         if (models != null)
         {
            xmlModels.addAll(models);
         }
         
      }
      
      //--------------------------------
      // Phase Three of building documents
      //--------------------------------  
      
      //now every framework can add or change more documents for the whole network
      if (isLastDevice)
      {
         for (IConfigurationElement e : config)
         {
            if (_buildSysCallback != null)
            {
               if (_buildSysCallback.isBuildCancelled())
               {
                  break;
               }
            }
            
            BuildModel build = new BuildModel(e);
            build.phaseThreeXmlModelCreation(_buildContext, _network);
            
         }
         //we can now clear up cached Frontend SystemEntities because we no longer need them and can create a true document model from the backend entities next time
         clearCachedFrontends(); 
      }
      
      return xmlModels;
   }
   
   /**
    * For every device, lets the document converter tools build their xml models and converts the first
    * of them into the bin folder of the project.
    */
   public void buildLicenseDocument(IPasProject project)
   {
      // This method creates no build context of its own; it reuses whatever _buildContext the last
      // build left behind.
      notifyINetProviderOfBuild();
      for (PilzDevice device : _network.getDevices())
      {
         IConfigurationElement[] configs = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild");
         Arrays.sort(configs, new OrderedBuild());

         for (IConfigurationElement element : configs)
         {
            BuildModel build = new BuildModel(element);
            if (build.get_model() instanceof IDocumentConverter)
            {
               IDocumentConverter model = (IDocumentConverter) build.get_model();
               ArrayList<SSPDocumentType> models = model.buildXmlModels(_buildContext, device, _buildSysCallback, false);
               String binDir = project.getFolder("bin").getLocation().toOSString();
               // Only the first document each converter builds is written; an empty list throws
               // here.
               model.convertDocument(device, models.get(0), binDir);
               if (_buildSysCallback != null)
               {
                  if (_buildSysCallback.isBuildCancelled())
                  {
                     break;
                  }
               }
            }
         }
      }
   }

   /**
    * Waits for the binary conversions already started and then converts, for each device, the documents
    * created after the safety loop (device manager root and root extension documents) to binary.
    * The descriptions of all converted documents are collected in one cache.
    * 
    * Note: The devices are looped in such a way that the devices with OPC would be converted to binary
    * at a later stage.
    */
   private XMLBinConvertedDocumentCompleteCache convertPostSaftyLoopDocuments(List<PilzDevice> orderedDeviceList, Map<String, DeviceDocumentConverter> deviceDocumentConverterMap, 
                                                                              ExecutorService pool, List<Future<DocumentConverterResult>> convertToBinaryFutures)
   {
      // Blocks until every conversion already submitted to the pool has finished, so all their
      // descriptions are in the cache before the post-safety-loop documents are converted.
      XMLBinConvertedDocumentCompleteCache cacheCompleteBinarisedDocuments = checkAllConvertToBinaryThreadCompleted(pool, convertToBinaryFutures);

      for (PilzDevice dev : orderedDeviceList)
      {
         DeviceDocumentConverter converter = deviceDocumentConverterMap.remove(dev.getDeviceName());
         // this map only holds the documents created later on
         SSPDocumentType dmRootDoc = _deviceDeviceManagerRootDocMap.remove(dev);
         SSPDocumentType devExtDoc = _deviceProjectRootExtendDocMap.remove(dev);
         if (shouldNotReconfigure(dev))
         {
            continue;
         }

         // For a skipped device the converter is null, so this call runs only for devices that
         // were processed.
         DocumentConverterResult converterResult = converter.convertPostSafetyLoopDocuments(dmRootDoc, devExtDoc);
         cacheCompleteBinarisedDocuments.putAllDocumentDescriptions(converterResult.getDocumentDescriptions());
      }
      
      return cacheCompleteBinarisedDocuments;
   }

   /**
    * Creates the document converter of the device. If the documents of the device are complete, the conversion
    * to binary is started in the pool; otherwise the converter is kept to be started after the safety loop.
    * 
    * @param device
    */
   private DeviceDocumentConverter convertToBinary(PilzDevice device, ExecutorService pool,
         List<Future<DocumentConverterResult>> futures, Collection<DeviceDocumentConverter> deviceDocumentConvertersAfterSafetyLooping, IPreviousBuildBinaryRetriever cachePreviousBuildDoc)
   {
      logTraceMessage("Convert documents to binary");
      DeviceDocumentConverterDataCollector collector = new DeviceDocumentConverterDataCollector(null);
      DeviceDocumentConverter documentConverter = new DeviceDocumentConverter(_project, _outputLocation, _deviceDocumentMap.get(device), device, _deviceProjectServerMap.get(device), collector, cachePreviousBuildDoc);

      // Runs after the converter was built from the same list, so the converter sees the full list
      // only if it copied it; only the GPL CRC and OPC base documents stay in the map for the
      // reverse build.
      removeDocsExceptGplAndOpc(_deviceDocumentMap.get(device));

      try
      {
         boolean complete = false;

         // complete always starts false here, so documentsComplete is always consulted.
         if (complete == false)
         {
            complete = documentsComplete(device);
         }

         if (!complete)
         {
            // Save the object to call it back later on
            deviceDocumentConvertersAfterSafetyLooping.add(documentConverter);
         }
         else
         {
            futures.add(pool.submit(documentConverter));
         }
      }
      catch (Exception e)
      {
         ExceptionLogger.handledException("Exception during BuildManager.convertToBinary()", e);
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BuildSystem_GenericErrorMessage, -1, isBuildRunning());
         throw new RuntimeException(e);
      }

      _deviceProjectServerMap.remove(device);
      return documentConverter;
   }

   private boolean documentsComplete(PilzDevice device)
   {
      // Do the validation thing
      IConfigurationElement[] config = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IConverterValidator");

      for (IConfigurationElement e : config)
      {
         if (e.getAttribute("class") != null)
         {
            try
            {
               // The validator is created anew for each device; any failure to create or run it
               // aborts the build.
               IConverterValidator model = (IConverterValidator) e.createExecutableExtension("class");
               // A single validator that reports incomplete documents is enough to postpone the
               // device's conversion.
               if (!model.documentsComplete(_project, device, _deviceDocumentMap.get(device)))
               {
                  return false;
               }
            }
            catch (Exception e1)
            {
               ExceptionLogger.logException(e1);
               throw new RuntimeException(e1);
            }
         }
      }
      return true;
   }

   private XMLBinConvertedDocumentCompleteCache checkAllConvertToBinaryThreadCompleted(ExecutorService pool, List<Future<DocumentConverterResult>> futures)
   {
      XMLBinConvertedDocumentCompleteCache cacheCompleteBinarisedDocuments = new XMLBinConvertedDocumentCompleteCache();
      try
      {
         for (Future<DocumentConverterResult> f : futures)
         {
            DocumentConverterResult result = f.get();
            cacheCompleteBinarisedDocuments.putAllDocumentDescriptions(result.getDocumentDescriptions());
         }
      }
      catch (Exception e)
      {
         ExceptionLogger.handledException("Exception during BuildManager.convertToBinary()", e);
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BuildSystem_GenericErrorMessage, -1, isBuildRunning());
         throw new RuntimeException(e);
      }
      finally
      {
         // shutdownNow returns the tasks that never started; if any remain and the build was not
         // cancelled, the conversion counts as failed.
         checkAllConvertToBinaryThreadCompleted(futures, pool.shutdownNow());
      }
      futures.clear();
      return cacheCompleteBinarisedDocuments;
   }

   private void checkAllConvertToBinaryThreadCompleted(List<Future<DocumentConverterResult>> futures, List<Runnable> threadsWaitingToStart)
   {
      // A future with a null build state, or a state other than Cancel or Success, falls through
      // to the failure below.
      if(!getBuildState().equals(BuildState.Cancel) && !threadsWaitingToStart.isEmpty())
      {
         getLogger().error("Convert to binary failed. Might indicate a memory issue.");
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BuildSystem_GenericErrorMessage, -1, isBuildRunning());
         throw new RuntimeException("Convert to binary failure");
      }
      
      for (Future<DocumentConverterResult> f : futures)
      {
         DocumentConverterResult convertToBinaryResult = null;
         try
         {
            convertToBinaryResult = f.get();
            
            BuildState buildState = convertToBinaryResult.getBuildState();
            if (buildState != null && (buildState.equals(BuildState.Cancel) || buildState.equals(BuildState.Success)))
            {
               continue;
            }
         }
         catch (Exception e)
         {
            ExceptionLogger.handledException("Exception thrown while checking if convert to binary completed. Might indicate a memory issue.", e);
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BuildSystem_GenericErrorMessage, -1, isBuildRunning());
            throw new RuntimeException("Convert to binary failure", e);
         }
         
         getLogger().error("Exception thrown while checking if convert to binary completed. Might indicate a memory issue.");
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BuildSystem_GenericErrorMessage, -1, isBuildRunning());
         throw new RuntimeException("Convert to binary failure");
      }

   }

   private void createSSPIDlogFiles()
   {
      try
      {
         String commonSspIdLogFileTxt = getVersionInformationForSspIdLogFile();
         // A failure here marks the build failed and then throws through setHasBuildFailed.
         SSPIdFileUtils.createSSPIdLogFile(_outputLocation, commonSspIdLogFileTxt);
      }
      catch (PASException e)
      {
         ExceptionLogger.logException(e);
         getLogger().error(e.getMessage(), e);
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, e.getLocalizedMessage(), -1, isBuildRunning());
         setHasBuildFailed();
      }

      // Create sspid_uai.log file
      String rtDir = com.dravera.pas.platform.communication.service.RuntimeUtils.getPilzRtDir();
      // The UAI log is written only when a runtime directory is set; failures there are logged but
      // do not fail the build.
      if (rtDir != null)
      {
         try
         {
            SSPIdFileUAIUtils.createSSPIdUAILogFile(rtDir + File.separator + "log");
         }
         catch (PASException e)
         {
            ExceptionLogger.logException(e);
            getLogger().error(e);
         }
      }
   }

   private void createNetProviderModel()
   {
      logTraceMessage("Request the implementer of INetProvider to create the DDL model");
      IConfigurationElement[] config = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.INetProvider");

      for (IConfigurationElement e : config)
      {
         new NetProviderModel(e).createDDL(_network);
      }

      addConverterInformation();
   }

   private void addConverterInformation()
   {

      String rtsName = "DDL";
      DocumentConverterMapUtil util = DocumentConverterMapUtil.createInstance(rtsName);
      util.initialise(rtsName);

      IDDFService iddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

      PilzDevice pasConnectDevice = getDeviceToolIsRunningOn();

      // Throws NullPointerException if no device has isToolRunning set, because
      // getDeviceToolIsRunningOn then returns null.
      String version = iddfService.getDocumentConverterVersion(Long.valueOf(pasConnectDevice.getDeviceOrderNumber()).toString(),
                                                               (int)pasConnectDevice.getFirmwareInformation().getReleaseCycleNumber(),
            SystemEntityNames.PROJECT_SERVER_ENTITY, DdlProperties.DOCUMENT_TYPE);

      // The converter version decides the DDL builder: "2.1" and "1.1" get their own builders, and
      // any other value falls back to V01.
      if (version.equals("2.1"))
      {
         DdlXmlDocumentBuilder_V21.addDDLConverterInformation(_network);
      }
      else if (version.equals("1.1"))
      {
         DdlXmlDocumentBuilder_V11.addDDLConverterInformation(_network);
      }
      else
      {
         DdlXmlDocumentBuilder_V01.addDDLConverterInformation(_network);
      }

      DeviceContentMd5DocumentHelper.addDeviceManagerDocumentConverterInformation(_network);

      for (PilzDevice dev : _network.getDevices())
      {
         if (shouldNotReconfigure(dev))
            continue;
         ProjectServer ps = _deviceProjectServerMap.get(dev);
         ProjectServerXmlDocumentModelBuilder.addPsDocumentConverterInformation(ps);
      }

      util.marshallDocument(_outputLocation);
   }

   private List<SSPDocumentType> createDDL()
   {
      List<SSPDocumentType> listCreateDDLDocDesc = new ArrayList<SSPDocumentType>();

      logTraceMessage("Create the DDL document");
      logTraceMessage("Create the DDL document model");
      if (_network.getDocumentDistributionList() != null)
      {
         SSPDocumentType doc = getDDLConfig();

         List<SSPDocumentType> pcList =  getPCDevDDLModels();

         logTraceMessage("Convert the DDL documents to binary");
         listCreateDDLDocDesc.add(doc);
         for (SSPDocumentType temp : pcList)
         {
            listCreateDDLDocDesc.add(temp);
         }
      }
      return listCreateDDLDocDesc;
   }

   private XMLBinConvertedDocumentCompleteCache convertDDL(List<SSPDocumentType> listCreateDDLDocDesc, XMLBinConvertedDocumentCompleteCache cacheCompleteBinarisedDocuments)
   {
      try
      {
         DocumentConverterMapUtil util = DocumentConverterMapUtil.createInstance("DDL");
         util.initialise("DDL");

         util.readDDlDocument(_outputLocation);

         XMLBinConverter converter = new XMLBinConverter(cacheCompleteBinarisedDocuments);
         converter.convertToBinary(_project, listCreateDDLDocDesc, "DDL", _outputLocation, false, false);

         SSPIdFileUtils.writeSspIdToSspIdLog(converter.getSSPIdStrings());

         String projectName = _project.getModel().getName();
         String firstDeviceName = getNameOfDeviceToolIsRunningOn();

         // Both DDL binary names are read using the name of the first device in the first
         // distribution step.
         _ddlBinaryFileName = cacheCompleteBinarisedDocuments.getDDlBinaryFileName(projectName, firstDeviceName);
         _localDdlBinaryFileName = cacheCompleteBinarisedDocuments.getDDlLocalDeviceBinaryFileName(projectName, firstDeviceName);

         storeDdlDetails(projectName, cacheCompleteBinarisedDocuments);

      }
      catch (PASException e)
      {
         ExceptionLogger.logException(e);
         getLogger().error("", e);
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, e.getLocalizedMessage(), -1, isBuildRunning());
         setHasBuildFailed();
      }
      catch (Exception e)
      {
         ExceptionLogger.logException(e);
         getLogger().error("", e);
         PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, e.getLocalizedMessage(), -1, isBuildRunning());
         setHasBuildFailed();
      }
      return cacheCompleteBinarisedDocuments;
   }


   public String getDocumentDistributionListDocumentName()
   {
      return _ddlBinaryFileName;
   }

   public String getLocalDocumentDistributionListDocumentName()
   {
      return _localDdlBinaryFileName;
   }

   public String getNameOfDeviceToolIsRunningOn()
   {
      // "pas.temp" is the fallback when the distribution list has no steps, or its first step has
      // no devices.
      String deviceName = "pas.temp";
      // Throws NullPointerException if the network has no document distribution list.
      EList<DDLStep> ddlSteps = _network.getDocumentDistributionList().getSteps();
      
      if(!ddlSteps.isEmpty())
      {
         EList<PilzDevice> devices = ddlSteps.get(0).getDevices();
         if(!devices.isEmpty())
         {
            deviceName = devices.get(0).getDeviceName();
         }
      }
      
      return deviceName;
   }
   
   
   private static PilzDevice getDeviceToolIsRunningOn()
   {
      PilzDevice pasConnectDevice = null;
      EList<PilzDevice> devices = _network.getDevices();
      if(!devices.isEmpty())
      {
         for(PilzDevice device : devices)
         {  
            if(device.isToolRunning())
            {
               pasConnectDevice = device;
               break;
            }
         }
      }
      return pasConnectDevice;
   }

   private void storeDdlDetails(String projectName, XMLBinConvertedDocumentCompleteCache cacheCompleteBinarisedDocuments)
   {
      DdlManager ddlProjectDetails = _project.getProjectDdlManager();
      String outputLocation = getOutputLocationSubString();

      EList<DDLStep> steps = _network.getDocumentDistributionList().getSteps();
      try
      {
         for (DDLStep step : steps)
         {
            if (step.getDevices().size() > 0)
            {
               for (PilzDevice device : step.getDevices())
               {
                  // && binds tighter than ||, so this means: the tool-running device, or a PC
                  // device that is also OPC.
                  if (device.isToolRunning() || isPcDevice(device) && RuntimeUtils.isOPCDevice(_project, device))
                  {
                     // device is either tool running device on DDT
                     // or PC device which is OPC Master in case of
                     // manual deployment
                     String binaryName = cacheCompleteBinarisedDocuments.getDDlLocalDeviceBinaryFileName(projectName, device.getDeviceName());
                     DdlDetails ddlDetails = new DdlDetails(binaryName, outputLocation);
                     ddlProjectDetails.addDdlDetails(device.getDeviceName(), device.getIpAddress(), ddlDetails);
                  }
               }
            }
         }
      }
      catch (Exception e)
      {
         ExceptionLogger.logException(e);
         getLogger().error("Error Storing ddl details", e);
      }
      // The DDL details are saved even if collecting them failed part way.
      ddlProjectDetails.saveDdlDetailsToFile();
   }

   private String getOutputLocationSubString()
   {
      String projectPath = _project.getProjectDirectory();
      // Assumes _outputLocation starts with the project directory; the remaining relative path is
      // what gets stored in the DDL details.
      String outputLocation = _outputLocation.substring(projectPath.length(), _outputLocation.length());
      return outputLocation;
   }

   /**
    * Marks the build as failed and always throws, so every caller stops at this point; callers
    * that must keep going have to catch the RuntimeException themselves.
    */
   public static void setHasBuildFailed()
   {
      setBuildState(IBuildSystemProvider.BuildState.Fail);
      throw new RuntimeException("Build failure. Stopping immediately.");
   }

   /**
    * The build state and build type are static, so every BuildManager instance shares them, and so
    * does a concurrent build.
    */
   private static void setBuildState(IBuildSystemProvider.BuildState buildState)
   {
      BuildManager._buildState = buildState;
   }

   private static void setBuildType(IBuildSystemProvider.BuildType buildType)
   {
      BuildManager._buildType = buildType;
      // The marker utility is told the build type as well, so later markers are tagged with it.
      PlatformMarkerUtil.setBuildType(_buildType);
   }

   public IBuildSystemProvider.BuildState getBuildState()
   {
      return BuildManager._buildState;
   }

   public static IBuildSystemProvider.BuildType getBuildType()
   {
      return BuildManager._buildType;
   }

   private static void logTraceMessage(String message)
   {
      if(getLogger().isTraceEnabled())
      {
         getLogger().trace(message);
      }
   }

   public static SSPDocumentType getDDLConfig()
   {
      IDDFService iddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

      PilzDevice pasConnectDevice = getDeviceToolIsRunningOn();

      String version = iddfService.getDocumentConverterVersion(Long.valueOf(pasConnectDevice.getDeviceOrderNumber()).toString(),
                                                               (int)pasConnectDevice.getFirmwareInformation().getReleaseCycleNumber(),
            SystemEntityNames.PROJECT_SERVER_ENTITY, DdlProperties.DOCUMENT_TYPE);

      SSPDocumentType doc = null;
      if (version.equals("2.1"))
      {
         DdlXmlDocumentBuilder_V21 builder = new DdlXmlDocumentBuilder_V21();
         doc = builder.getDdlXmlModel(_network.getDocumentDistributionList());
      }
      else if (version.equals("1.1"))
      {
         DdlXmlDocumentBuilder_V11 builder = new DdlXmlDocumentBuilder_V11();
         doc = builder.getDdlXmlModel(_network.getDocumentDistributionList());
      }
      else
      {
         DdlXmlDocumentBuilder_V01 builder = new DdlXmlDocumentBuilder_V01();
         doc = builder.getDdlXmlModel(_network.getDocumentDistributionList());
      }
      return doc;
   }

   /**
    * True, if one is in a reconfiguration scenario and the current device is neither the running tool device
    * nor a localhost device.
    * False, otherwise.
    */
   public static boolean shouldNotReconfigure(PilzDevice device)
   {
      if (_buildType == BuildType.Reconfigure)
      {
         // For Reconfigure builds, only the device the tool runs on and devices at the address
         // "localhost" are processed.
         if( !device.isToolRunning() && !device.getIpAddress().equals("localhost"))
         {
            return true;
         }
      }
      return false;
   }

   private List<SSPDocumentType> getPCDevDDLModels()
   {
      IDDFService iddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
      
      List<SSPDocumentType> pcList = new ArrayList<SSPDocumentType>();
      PilzDevice pasConnectDevice = null;
      for (DDLStep params : _network.getDocumentDistributionList().getSteps())
      {
         String version = "" ;
         {
            if (params.getDevices().size() > 0)
            {
               // Only steps whose first device is a PC get PC-specific DDL models; the version is
               // looked up per step.
               if(isPcDevice(params.getDevices().get(0)))
               {
                  pasConnectDevice = params.getDevices().get(0);
                  version = iddfService.getDocumentConverterVersion(Long.valueOf(pasConnectDevice.getDeviceOrderNumber()).toString(),
                        (int)pasConnectDevice.getFirmwareInformation().getReleaseCycleNumber(),
                        SystemEntityNames.PROJECT_SERVER_ENTITY, DdlProperties.DOCUMENT_TYPE);
                  if(version.equals("2.1"))
                  {
                     DdlXmlDocumentBuilder_V21 builder = new DdlXmlDocumentBuilder_V21();
                     pcList.addAll(builder.getPcDevicesDdlXmlModels(_network.getDocumentDistributionList(), pasConnectDevice.getDeviceName(), params));
                  }
                  else if (version.equals("1.1"))
                  {         
                     DdlXmlDocumentBuilder_V11 builder = new DdlXmlDocumentBuilder_V11();   
                     pcList.addAll(builder.getPcDevicesDdlXmlModels(_network.getDocumentDistributionList(), pasConnectDevice.getDeviceName(), params));
                  }
                  else
                  {
                     DdlXmlDocumentBuilder_V01 builder = new DdlXmlDocumentBuilder_V01();
                     pcList.addAll(builder.getPcDevicesDdlXmlModels(_network.getDocumentDistributionList(), pasConnectDevice.getDeviceName(), params));
                  }
               }
            }
         }
      }
      return pcList;
   }
   
 
   
   public static boolean isPcDevice(PilzDevice device)
   {
      boolean isPc = false;
      
      IDDFService iddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
      if(iddfService != null)
      {
         // Without the DDF service every device counts as a non-PC.
         isPc = iddfService.isPC(Long.valueOf(device.getDeviceOrderNumber()).toString());
      }
      return isPc;
   }
   
   public static boolean isPmiDevice(PilzDevice device)
   {
      boolean isPmi = false;
      
      IDDFService iddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
      if(iddfService != null)
      {
         // The order number is passed as a decimal string; without the service the device does not
         // count as a PMI.
         isPmi = iddfService.isPMIDevice(Long.valueOf(device.getDeviceOrderNumber()).toString());
      }
      return isPmi;
   }
   
  
   /*
    * Remove all documents from the parameter documents collection except the GPL CRC config and the OPC base
    * documents, and return the removed documents.
    */
   private Collection<SSPDocumentType> removeDocsExceptGplAndOpc(Collection<SSPDocumentType> documents)
   {
      Collection<SSPDocumentType> documentsToRemove = new ArrayList<SSPDocumentType>();
      for(SSPDocumentType document : documents)
      {
         String type = ReverseBuildManager.getDocumentType(document);
         // The two document types kept are compared without regard to case.
         if(!type.equalsIgnoreCase("ssp.platform.sw_domain::gpl.config.crc.v1"))
         {
            if(!type.equalsIgnoreCase("ssp.platform.sw_domain::opc.base.v1"))
            {
               documentsToRemove.add(document);
            }
         }
      }
      documents.removeAll(documentsToRemove);
      return documentsToRemove;
   }

   
   //datetime for build PAS runtime model entry
   public Date getBuildTime()
   {
      return _buildTime;
   }
   
   public static void setBuildTime(Date date)
   {
      _buildTime = date;
   }
   
   private void cleanTempDirs(IPasProject project)
   {
      // Delete the 'c' directory

      File dir = new File( project.getFolder(BuildManager.COMPILER_BACKEND_OUTPUT_DIR).getLocation().toOSString());

      try
      {
         if (dir.exists())
         {
            FileUtils.forceDelete(dir);
         }
      }
      catch (IOException e)
      {
         ExceptionLogger.logException(e);
         Logger.getLogger(BuildManager.class).error("Cannot delete dir: c", e);
         setHasBuildFailed();
      }

   }
}
