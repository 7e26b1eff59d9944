/*
 * Turns each device's hardware configuration into runtime-model entities and SSP XML documents
 * during a build, acting as the callback object for IBuildInterface. preBuild checks every device
 * with an engineering definition for rail-mode support and runs EMF batch validation on its
 * HardwareDevice, placing error markers and failing the build through BuildManager's static flags.
 * buildRuntimeModel filters devices again, builds one FSST system entity per accepted device and
 * copies ST and FS cycle-time limits from the IDDFService onto that entity and its first two
 * tasks. buildXmlModels reads the device's IOSystemEntity and builds seven documents, plus an
 * eighth for analog or FCU modules, each registering converter entries in the
 * DocumentConverterMapUtil instance kept per device name. On full builds, preBuild clears and
 * postBuild cleans up each device's LNS config ID map through ISSPDeviceService.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import static com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil.assertStrict;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceRailModeUtil;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.builder.HardwareRuntimeBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.OldRioGenericRuntimeConfDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusAdressDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusFsDocBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusParameterDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusStDocBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioDeviceApplicationXmlDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioDiagnosticsDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioGenericRuntimeConfDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.hwconfig.runtime.model.DeviceType;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildType;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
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
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.validation.model.ConstraintStatus;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.ITraversalStrategy;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.osgi.util.NLS;

/**
 * Holds no instance state; every service, utility and builder is fetched or created inside the
 * method that needs it, so calls share state only through BuildManager, the marker utility and
 * DocumentConverterMapUtil.
 */
public class HwconfigBuildProvider implements IBuildInterface {

	/**
	 * Used only to label the performance-monitor message, giving the text "HwconfigBuildProvider".
	 */
	private static final String HWCONFIG_NAME = "Hwconfig";

	public static final boolean DEBUG_MODE = false;

	/**
	 * Fetches the logger from PlatformCorePlugin on every call instead of caching it in a field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(HwconfigBuildProvider.class);
	}

	/**
	 * Walks every device and builds runtime entities only for those that pass all checks. A device
	 * failing a check gets an error marker and BuildManager.setHasBuildFailed(), but the loop
	 * keeps going so every device is reported in one build. The method itself always returns true,
	 * so callers learn of failure through BuildManager and not through the return value.
	 */
	@Override
	public boolean buildRuntimeModel(BuildContext context, NetworkRuntime networkRuntime, IBuildSystemCallback callback) {

		// Opens a performance-monitor task that is closed by logEndOfCurrentTask after the loop.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask(HWCONFIG_NAME + "BuildProvider");

		// Devices without an engineering definition are skipped silently, with no marker and no
		// build failure.
		for (PilzDevice eachDevice : networkRuntime.getDevices()) {
			if (!eachDevice.isEngineeringDefinitionExists()) {
				continue;
			}

            // The callback is optional; with a null callback only the progress text is left out.
            if (callback != null) {
                callback.setCurrentBuildTaskName(
                        NLS.bind(PluginTexts.BUILD_RUNTIME_MESSAGE, eachDevice.getDeviceName()));
            }

			// Looks the Device up by device name alone, whereas preBuild uses the overload that
			// also takes the project from the context.
			Device pasModeledDevice = DeviceServiceUtils.getDevice(eachDevice.getDeviceName());
		   HardwareDevice hardwareDevice = DeviceServiceUtils.getConfigurationOnDevice(pasModeledDevice, HardwareDevice.class);
            
            /* Step:1 - Skips devices without a hardware configuration */
		    if (Objects.isNull(hardwareDevice)) {
		              // Missing hardware configuration is not an error here: the device simply
		              // gets no runtime entity and the build is not failed.
		              getLogger().trace("Device Configurator did not contribute to this device " + pasModeledDevice.getName());
		              continue;
		        }
		    
		  /* Step:2 - Refreshes the hardware device if it has no logical modules */
		    if (hardwareDevice.getLogicalModules().isEmpty()) {
                // An empty module list is refreshed first so that the scheduling check below sees
                // the modules the refresh produces rather than an empty device.
                HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
            }

		    /* Step:3 - Checks whether there is any input or output configuration */
            if (HwconfigModelUtils.isHardwareDeviceGoingToFailScheduling(hardwareDevice)) {
                   // Error marker naming the device when HwconfigModelUtils predicts that
                   // scheduling will fail.
                   PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
                               NLS.bind(PluginTexts.BUILD_ERROR_HARDWARE_CONFIGURATION_INVALID_NO_IO,
                                        eachDevice.getDeviceName()),
                               -1, BuildManager.isBuildRunning());
                    // Marks the whole build as failed but only skips this device; the remaining
                    // devices are still processed.
                    BuildManager.setHasBuildFailed();
                    continue;
            }

            /* Step:4 - Checks whether SDCard is supported by Device */
            if (!isBindToSdCardSupported(pasModeledDevice) && pasModeledDevice.isBindToSdCard()) {
                     // Reached only when the device is bound to an SD card and the DDF service
                     // reports that binding as unsupported for its order number and release cycle;
                     // the support query runs first, even for unbound devices.
                     PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
                                NLS.bind(PluginTexts.DeviceErrorMarker_BindToSdCard, eachDevice.getDeviceName()), -1,
                                BuildManager.isBuildRunning());
                    BuildManager.setHasBuildFailed();
                    continue;
            }
            // The device type decides in createEntitiesForDevice whether any entity is built;
            // NO_IO makes that method return without one.
            DeviceType hardwareDeviceType = HwconfigRuntimeGeneralUtil.getHardwareDeviceTypeCreationOption(hardwareDevice);
		  
		   // Only devices that passed all four steps reach this call.
		   createEntitiesForDevice(context, eachDevice, hardwareDevice, hardwareDeviceType);
		}

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();

		// Constant true, whatever the individual devices produced.
		return true;
	}

    /************************************************************************************************************************************************ 
     * <description>
     * This method will provide the deviceSupportsSDCard flag based on the supported feature by the device by querying from DDF/PASService layer. 
     *<description/>
     *
     * @param pilzDevice
     * @return deviceSupportsSDCard 
     *
    ***********************************************************************************************************************************************/
    private boolean isBindToSdCardSupported(Device pilzDevice) {
        // Unlike applyCycleTimes, which reads the PilzDevice's firmware information, this check
        // uses the order number and release cycle stored on the modeled Device.
        IDDFService ddfService= (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
        
        String firmwareOrderNumber = pilzDevice.getOrderNo();
        int releasedCycleNumber= pilzDevice.getReleaseCycleNumber();
        
        return ddfService.isBindToSDCardSupportedByProjectServerEntity(firmwareOrderNumber,releasedCycleNumber);
    }

	/*************************************************************************************************************************************************
	 * <description>
	 * This method will create the FSST entity of the PilzDevice, unless the
	 * device has no IO. The FSST entity contains the tasks.
	 *
	 * @param context
	 * @param pilzDevice
	 * @param hardwareDevice
	 * @param hardwareDeviceTypeCriteria
	 * </description>
	 *************************************************************************************************************************************************/
	private void createEntitiesForDevice(BuildContext context, PilzDevice pilzDevice, HardwareDevice hardwareDevice,
			DeviceType hardwareDeviceTypeCriteria) {

		// NO_IO device.
		if (hardwareDeviceTypeCriteria == DeviceType.NO_IO) {
			// A NO_IO device ends here without an entity, a marker or a build failure.
			getLogger().info("We have no IO's therefore no IOSystemEntity to create...");
			getLogger().info("Skipping device - " + pilzDevice.getDeviceName());
			return;
		}

		// Requires the PilzDevice to report exactly two channels before the FSST entity is built.
		assertStrict(pilzDevice.getNumberOfChannels() == 2, "Expected 2 channels");

		// The entity type is always FSST; no other SystemEntityType is passed from this class.
		createRuntimeEntity(context, pilzDevice, hardwareDevice, SystemEntityType.FSST);
	}

	/** Creates the FSST entity and applies its cycle times */

	private void createRuntimeEntity(BuildContext context, PilzDevice pilzDevice, HardwareDevice hardwareDevice,
			SystemEntityType fsOrSt) {
		// HardwareRuntimeBuilder creates the entity for the given type from the PilzDevice, its
		// HardwareDevice and the context's project.
		ISystemEntity fsOrStEntity = new HardwareRuntimeBuilder().buildRuntimeModel(pilzDevice, hardwareDevice, fsOrSt,
				context.getProject());
		// The entity is attached to the device before the type check and before cycle times are
		// applied, so those later steps modify the instance the device already holds.
		pilzDevice.getSystemEntities().add(fsOrStEntity);

		// Checks that the builder returned the requested FSST type, which the cast to
		// SSPSystemEntity below relies on.
		assertStrict(fsOrStEntity.getSystemEntityType() == SystemEntityType.FSST,
				"System entity type should be FSST!");

		applyCycleTimes((SSPSystemEntity) fsOrStEntity, pilzDevice, hardwareDevice);
	}

	/*************************************************************************************************************************************************
	 * <description>
	 * This method is used to set the following cycle times for the Entity and Task.
	 * 1. For Task : (maximalCycleTime,minimalCycleTime,fixedTime,oversamplingrate) 2. For Entity :
	 * (fsMinCycleTime ,fsMaxCycleTime, stMinCycleTime , stMaxCycleTime)
	 *
	 * @param systemEntity
	 * @param pilzDevice
	 * @param hardwareDevice
	 * </description>
	 *************************************************************************************************************************************************/
	private void applyCycleTimes(SSPSystemEntity systemEntity, PilzDevice pilzDevice, HardwareDevice hardwareDevice) {
		// Cycle limits are looked up per firmware: the order number is converted to text and the
		// release cycle number is narrowed to int by a cast.
		IDDFService concreteService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		String firmwareOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
		int firmwareReleaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();

        int minFSCycleTimeUs = concreteService.getMinCycleTimeForFSModuleBusEntityOnDevice(firmwareOrderNumber,
                firmwareReleaseCycleNumber);
        int maxFSCycleTimeUs = concreteService.getMaxCycleTimeForFSModuleBusEntityOnDevice(firmwareOrderNumber,
                firmwareReleaseCycleNumber);
        // The ST minimum and maximum fetched here go to task 0 below and the FS pair to task 1;
        // the entity's task list must therefore hold at least two entries, with the ST task first.
        // Both tasks are set to a non-fixed cycle time, and their oversampling rates come from the
        // head module's ST and FS divisors.
        int minSTCycleTimeUs = concreteService.getMinCycleTimeForSTModuleBusEntityOnDevice(firmwareOrderNumber,
                firmwareReleaseCycleNumber);
        int maxSTCycleTimeUs = concreteService.getMaxCycleTimeForSTModuleBusEntityOnDevice(firmwareOrderNumber,
                firmwareReleaseCycleNumber);
		
		 // Cycle times must be configured ...
		((Task) systemEntity.getTasks().get(0)).setMaximalCycleTime(maxSTCycleTimeUs);
        ((Task) systemEntity.getTasks().get(0)).setMinimalCycleTime(minSTCycleTimeUs);

        ((Task) systemEntity.getTasks().get(1)).setMaximalCycleTime(maxFSCycleTimeUs);
        ((Task) systemEntity.getTasks().get(1)).setMinimalCycleTime(minFSCycleTimeUs);

        ((Task) systemEntity.getTasks().get(0)).setFixedCycleTime(false);
        ((Task) systemEntity.getTasks().get(0)).setOversamplingRate(HwconfigModelUtils.getHeadModule(hardwareDevice).getStOverSamplingDivisor());
        ((Task) systemEntity.getTasks().get(1)).setFixedCycleTime(false);
        ((Task) systemEntity.getTasks().get(1)).setOversamplingRate(HwconfigModelUtils.getHeadModule(hardwareDevice).getFsOverSamplingDivisor());

        // The same four values are also stored on the entity itself, so its FS range matches task
        // 1 and its ST range matches task 0.
        systemEntity.setFsMinCycleTime(minFSCycleTimeUs);
        systemEntity.setFsMaxCycleTime(maxFSCycleTimeUs);
        systemEntity.setStMinCycleTime(minSTCycleTimeUs);
        systemEntity.setStMaxCycleTime(maxSTCycleTimeUs);
	}

	/**
	 * Returns null when BuildManager says the device is not to be reconfigured, and an empty list
	 * when the device has no IOSystemEntity; callers must handle both results.
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext context, PilzDevice pilzDevice,
			IBuildSystemCallback callback) {

		/* Stop if the device should not be reconfigured */
		if (BuildManager.shouldNotReconfigure(pilzDevice)) {
			return null;
		}

		ArrayList<SSPDocumentType> createdSSPDocumentsList = new ArrayList<SSPDocumentType>();
		// Looks up the IOSystemEntity the device holds; without one no documents are built and no
		// converter maps are registered.
		IOSystemEntity ioSystemEntity = (IOSystemEntity) pilzDevice.getSystemEntity(IOSystemEntity.class);
		if (ioSystemEntity != null) {
			// The model name of the context's project becomes the system/project name passed to
			// every document builder.
			addXmlDocuments(context.getProject().getModel().getName(), pilzDevice, ioSystemEntity,
					createdSSPDocumentsList);
		}
		// Holds seven or eight documents in build order, or none.
		return createdSSPDocumentsList;
	}

	/**
	 * Fetches one converter version per document type, requires each to be non-blank, then builds
	 * the documents in a fixed order and appends them to the caller's list. Each create method
	 * also registers converter entries for its document in the device's DocumentConverterMapUtil
	 * as a side effect.
	 */
	private void addXmlDocuments(String sSpProjectName, PilzDevice pilzDevice, IOSystemEntity ioSystemEntity,
			ArrayList<SSPDocumentType> createdSSPDocumentsList) {

		/* Step1- Get the required information to proceed */
        IDDFService concreteService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        // Unlike the (int) casts in the create methods, Integer.parseInt throws
        // NumberFormatException when the release cycle number lies outside the int range; for
        // example 3000000000 fails here, while a cast would turn it into -1294967296.
        String firmwareOrderNumber = Long.toString(pilzDevice.getDeviceOrderNumber());
        int firmwareReleaseCycleNumber = Integer.parseInt(Long.toString(pilzDevice.getFirmwareInformation().getReleaseCycleNumber()));
        // Get the converter versions from DDF repo
        String mbusStVersion = concreteService.getDocumentConverterVersion(
                firmwareOrderNumber, firmwareReleaseCycleNumber, ioSystemEntity.getEntityName(),
                "ssp.platform.sw_domain::rio.mbus.st.config.v1");
        // This and the following lookups use the same order number, release cycle and entity name
        // and differ only in the document type id; each returned string is later passed to the
        // matching builder as the converter version.
        String mbusFsVersion = concreteService.getDocumentConverterVersion(
                firmwareOrderNumber, firmwareReleaseCycleNumber, ioSystemEntity.getEntityName(),
                "ssp.platform.sw_domain::rio.mbus.fs.config.v1");
        String mbusParametersVersion = concreteService
                .getDocumentConverterVersion(
                        firmwareOrderNumber, firmwareReleaseCycleNumber, ioSystemEntity.getEntityName(),
                        "ssp.platform.sw_domain::rio.mbus.parameter.config.v1");
        String mbusDiagnosticVersion = concreteService.getDocumentConverterVersion(
                firmwareOrderNumber, firmwareReleaseCycleNumber, ioSystemEntity.getEntityName(),
                "ssp.platform.sw_domain::rio.mbus.diag.config.v1");
        String mbusDabVersion = concreteService.getDocumentConverterVersion(
                firmwareOrderNumber, firmwareReleaseCycleNumber, ioSystemEntity.getEntityName(),
                "ssp.platform.sw_domain::sfw.dab.config.v1");
        String mbusGenericRuntimeConfiguration= concreteService.getDocumentConverterVersion(
                firmwareOrderNumber, firmwareReleaseCycleNumber, ioSystemEntity.getEntityName(),
                "ssp.platform.sw_domain::rio.generic.config.v1");
		 String mbusAddressConfig = concreteService.getDocumentConverterVersion(
                 firmwareOrderNumber, firmwareReleaseCycleNumber, ioSystemEntity.getEntityName(),
                 "ssp.platform.sw_domain::rio.mbus.adr.config.v1");
        // validate converter version
		assertStrict(!mbusStVersion.trim().isEmpty(),	"ssp.platform.sw_domain::rio.mbus.st.config.v1 was not parsed from DDF");
		assertStrict(!mbusFsVersion.trim().isEmpty(),"ssp.platform.sw_domain::rio.mbus.fs.config.v1 was not parsed from DDF");
		assertStrict(!mbusParametersVersion.trim().isEmpty(),"ssp.platform.sw_domain::rio.mbus.parameter.config.v1was not parsed from DDF");
		assertStrict(!mbusDiagnosticVersion.trim().isEmpty(), "ssp.platform.sw_domain::rio.mbus.diag.config.v1 was not parsed from DDF");
		assertStrict(!mbusDabVersion.trim().isEmpty(), "ssp.platform.sw_domain::sfw.dab.config.v1 was not parsed from DDF");
		assertStrict(!mbusGenericRuntimeConfiguration.trim().isEmpty(), "ssp.platform.sw_domain::rio.generic.config.v1 was not parsed from DDF");
		assertStrict(!mbusAddressConfig.trim().isEmpty(), "ssp.platform.sw_domain::rio.mbus.adr.config.v1 was not parsed from DDF");

		/* Step2- Build rio.mbus.st.config.v1 XML document */
		SSPDocumentType mbusStXmlDocument = createMbusStDocument(sSpProjectName, ioSystemEntity,
				mbusStVersion);
		// The list order is ST, FS, diagnostics, DAB, generic, address and then, optionally,
		// parameter.
		createdSSPDocumentsList.add(mbusStXmlDocument);

		 /* Step3- Build 'rio.mbus.fs.config.v1' XML document */
		SSPDocumentType mbusFsXmlDocument = createMbusFsDocument(sSpProjectName, ioSystemEntity,
				mbusFsVersion);
		createdSSPDocumentsList.add(mbusFsXmlDocument);
		
		 /* Step4- Build rio.mbus.diag.config.v1 XML document */
		SSPDocumentType mbusDiagXmlDocument = createDiagnosticsDocument(sSpProjectName,ioSystemEntity,
		        mbusDiagnosticVersion);
		// The diagnostics document is the only one registered through addSingleConverterMap, so it
		// always gets a single ST entry for channel 1.
		createdSSPDocumentsList.add(mbusDiagXmlDocument);
		
		/* Step5- Build "sfw.dab.config.v1" XML document */
        SSPDocumentType mbusDABXmlDocument = createDeviceApplicationDocument(sSpProjectName, ioSystemEntity,
                mbusDabVersion);
        createdSSPDocumentsList.add(mbusDABXmlDocument);
        
        /* Step6- Build "rio.generic.config.v1" XML document */
        SSPDocumentType mbusRioGenericRuntimeDoc = createGenericRuntimeDocument(sSpProjectName, ioSystemEntity,
                mbusGenericRuntimeConfiguration);
        createdSSPDocumentsList.add(mbusRioGenericRuntimeDoc);
		
		/* Step7- Build "rio.mbus.adr.config.v1" XML document */
		SSPDocumentType mbusParametersXmlDocument = createMbusAddressDocument(sSpProjectName, ioSystemEntity,
                mbusAddressConfig);
        // The address document is always added; the variable is assigned again below for the
        // optional parameter document.
        createdSSPDocumentsList.add(mbusParametersXmlDocument);
        
        /* Step8- rio.mbus.parameter.config.v1 is only generated for analog or FCU modules */

        if (HwconfigRuntimeGeneralUtil.hasAnalogModules(ioSystemEntity) || HwconfigRuntimeGeneralUtil.hasFCUModules(ioSystemEntity)) {
            // The parameter version has already been fetched and checked above even when this
            // branch does not run.
            mbusParametersXmlDocument = createMbusParameterDocument(sSpProjectName, ioSystemEntity,
                    mbusParametersVersion);
            createdSSPDocumentsList.add(mbusParametersXmlDocument);
        }

		
	}

	/**
	 * Builds the parameter document and registers one FS converter entry for each channel the
	 * entity runs on.
	 */
	private SSPDocumentType createMbusParameterDocument(String sSpProjectName, IOSystemEntity ioSystemEntity,
			String documentConverterVersion) {

		/* Step1- Set the Document type */
	    Fsst documentFsstType = Fsst.FS;

		/* Step2- Set the Document Entry */
		SSPDocumentType mbusParameterDocument;
		// Only the document type id, the entity, the project name and the converter version go to
		// the builder; channels are handled afterwards by addConverterMaps.
		mbusParameterDocument = new RioConfigMbusParameterDocumentBuilder()
				.createSSPDocumentType("ssp.platform.sw_domain::rio.mbus.parameter.config.v1", ioSystemEntity, sSpProjectName,
						documentConverterVersion);
		// Trace logs only the document type id and nothing device-specific.
		getLogger().trace("ssp.platform.sw_domain::rio.mbus.parameter.config.v1");

		/* Step3- Add the document converter map to that document */

		PilzDevice pilzDevice = ioSystemEntity.getParentDevice();
		// Firmware identifiers are recomputed from the entity's parent device in the same way as
		// in applyCycleTimes: order number as text, release cycle cast to int.
		String firmwareOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
		int firmwareReleaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		String pilzDeviceName = pilzDevice.getDeviceName();

		// With an entity running on two channels, this registers entries for channels 1 and 2,
		// both of type FS.
		addConverterMaps(mbusParameterDocument, pilzDeviceName, firmwareOrderNumber, firmwareReleaseCycleNumber,
				ioSystemEntity.getEntityName(), documentFsstType,
				ioSystemEntity.getNumberOfChannelsEntityRunsOn());

		return mbusParameterDocument;
	}

	/**
	 * Address documents are built through createSSPDocumentTypeMixed rather than
	 * createSSPDocumentType and are registered as FS for every channel the entity runs on.
	 */
	private SSPDocumentType createMbusAddressDocument(String sSpProjectName, IOSystemEntity ioSystemEntity, String mbusAddressVersion) {

        /* Step1- Set the Document Entry */
        SSPDocumentType mbusAddressDocument = new RioConfigMbusAdressDocumentBuilder()
                .createSSPDocumentTypeMixed("ssp.platform.sw_domain::rio.mbus.adr.config.v1", ioSystemEntity, sSpProjectName,
                        mbusAddressVersion);
        getLogger().trace("ssp.platform.sw_domain::rio.mbus.adr.config.v1");

        /* Step2- Add the document converter map to that document */

        PilzDevice pilzDevice = ioSystemEntity.getParentDevice();
        String firmwareOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
        int firmwareReleaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
        String pilzDeviceName = pilzDevice.getDeviceName();

        // Same per-channel FS registration as the FS, DAB, generic and parameter documents.
        addConverterMaps(mbusAddressDocument, pilzDeviceName, firmwareOrderNumber, firmwareReleaseCycleNumber,
                ioSystemEntity.getEntityName(), Fsst.FS,
                ioSystemEntity.getNumberOfChannelsEntityRunsOn());

        return mbusAddressDocument;   
    }

    // Create rio.mbus.st.config document
	private SSPDocumentType createMbusStDocument(String sSpProjectName, IOSystemEntity ioSystemEntity,
			String rioMbusStXmlDocVersion) {

		/* Step1- Set the Document Entry */
		SSPDocumentType mbusFsDocument = new RioConfigMbusStDocBuilder().createSSPDocumentType(
				"ssp.platform.sw_domain::rio.mbus.st.config.v1", ioSystemEntity, sSpProjectName, rioMbusStXmlDocVersion);
		// Trace logs only the document type id.
		getLogger().trace("ssp.platform.sw_domain::rio.mbus.st.config.v1");

		/* Step2- Add the document converter map to that document */

		PilzDevice pilzDevice = ioSystemEntity.getParentDevice();
		String firmwareOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
		int firmwareReleaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		String pilzDeviceName = pilzDevice.getDeviceName();

		// The ST document is registered with Fsst.ST for channel 1 only, whatever the entity's
		// channel count; an entity on two channels gets two FS entries for its FS documents but
		// one ST entry here.
		addConverterMaps(mbusFsDocument, pilzDeviceName, firmwareOrderNumber, firmwareReleaseCycleNumber,
				ioSystemEntity.getEntityName(), Fsst.ST, 1);
		return mbusFsDocument;
	}

	/*************************************************************************************************************************************************
	 * <description>
	 * This method is used to create the document for RIO FS and includes the
	 * following tasks: 1. Create rio.mbus.fs.config xml document. 2. Adds the
	 * converter maps for all the channels the entity runs on. a. Creates a
	 * documentConverterName for each channel. b. Creates a converter list contain
	 * channelid , FSST type and the documentConverterName and adds that list object
	 * to the map with document name as key.
	 *
	 * @param systemName
	 * @param ioSystemEntity
	 * @param rioMbusFsXmlDocVersion
	 * @return mbusFsDocument
	 * </description>
	 *************************************************************************************************************************************************/
	private SSPDocumentType createMbusFsDocument(String systemName, IOSystemEntity ioSystemEntity,
			String rioMbusFsXmlDocVersion) {

		/* step 1 - Set the Document Entry */
		SSPDocumentType mbusFsDocument = new RioConfigMbusFsDocBuilder().createSSPDocumentType(
				"ssp.platform.sw_domain::rio.mbus.fs.config.v1", ioSystemEntity, systemName, rioMbusFsXmlDocVersion);
		// Trace logs only the document type id.
		getLogger().trace("ssp.platform.sw_domain::rio.mbus.fs.config.v1");

		/* Step 2- Add the document converter map to that document */
		PilzDevice pilzDevice = ioSystemEntity.getParentDevice();
		String firmwareOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
		int firmwareReleaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		String pilzDeviceName = pilzDevice.getDeviceName();

		// The channel count comes from the entity, so this document gets one FS converter entry
		// per channel.
		addConverterMaps(mbusFsDocument, pilzDeviceName, firmwareOrderNumber, firmwareReleaseCycleNumber,
				ioSystemEntity.getEntityName(), Fsst.FS,
				ioSystemEntity.getNumberOfChannelsEntityRunsOn());

		return mbusFsDocument;

	}
	
	/*************************************************************************************************************************************************
     * <description>
     * This method is used to create the document for rio.mbus.diag.config and includes the
     * following tasks: 
     * 1. Create rio.mbus.diag.config xml document. 
     * 2. Adds the converter map for a single channel of the device. 
     * a. Creates a documentConverterName for the device.
     *  b. Creates a converter list containg channelid, FSST type and the documentConverterName and adds that list object
     * to the map with document name as key.
     *
     * @param systemName
     * @param ioSystemEntity
     * @param rioMbusDiagXmlDocVersion
     * @return mbusDiagDocument
     * </description>
    *************************************************************************************************************************************************/
	private SSPDocumentType createDiagnosticsDocument(String systemName, IOSystemEntity ioSystemEntity,
            String rioMbusDiagXmlDocVersion) {
        /* step 1 - Set the Document Entry */
        SSPDocumentType mbusDiagDocument = new RioDiagnosticsDocumentBuilder().createSSPDocumentType(
                "ssp.platform.sw_domain::rio.mbus.diag.config.v1", ioSystemEntity, systemName, rioMbusDiagXmlDocVersion);
        // Trace logs only the document type id.
        getLogger().trace("ssp.platform.sw_domain::rio.mbus.diag.config.v1");

        /* Step 2- Add the document converter map to that document */
        PilzDevice pilzDevice = ioSystemEntity.getParentDevice();
        String firmwareOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
        int firmwareReleaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
        String pilzDeviceName = pilzDevice.getDeviceName();

        // No channel count or Fsst type is passed; addSingleConverterMap fixes both.
        addSingleConverterMap(mbusDiagDocument, pilzDeviceName, firmwareOrderNumber, firmwareReleaseCycleNumber, ioSystemEntity.getEntityName());

        return mbusDiagDocument;
    }

	/*************************************************************************************************************************************************
	* <description>
	* This method is used to create the document for sfw.dab.config
	*
	* @param systemName
	* @param ioSystemEntity
	* @param rioMbusDABXmlDocVersion
	* @return mbusDABDocument
	* </description>
	*************************************************************************************************************************************************/
    private SSPDocumentType createDeviceApplicationDocument(String systemName, IOSystemEntity ioSystemEntity,
            String rioMbusDABXmlDocVersion) {
        // step 1 - Set the Document Entry
        SSPDocumentType mbusDABDocument = new RioDeviceApplicationXmlDocumentBuilder()
                .createSSPDocumentType("ssp.platform.sw_domain::sfw.dab.config.v1", ioSystemEntity, systemName,
                        rioMbusDABXmlDocVersion);
        // Trace logs only the document type id.
        getLogger().trace("ssp.platform.sw_domain::sfw.dab.config.v1");

        // Step 2- Add the document converter map to that document
        PilzDevice pilzDevice = ioSystemEntity.getParentDevice();
        String firmwareOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
        int firmwareReleaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
        String pilzDeviceName = pilzDevice.getDeviceName();

        // Registered as FS across all channels the entity runs on, like the FS document.
        addConverterMaps(mbusDABDocument, pilzDeviceName, firmwareOrderNumber, firmwareReleaseCycleNumber,
                ioSystemEntity.getEntityName(), Fsst.FS,
                ioSystemEntity.getNumberOfChannelsEntityRunsOn());
        return mbusDABDocument;
    }

    /**
     * Builds the generic runtime configuration document and registers FS converter entries for all
     * of the entity's channels.
     */
    private SSPDocumentType createGenericRuntimeDocument(String systemName, IOSystemEntity ioSystemEntity, String rioMbusRioGenericXmlDocVersion) {

        // Assigned in both branches below, so the initial null is never returned.
        SSPDocumentType mbusRioGenericDocument = null;
        // The old generic runtime document builder is disabled
        boolean useOldGenericRuntimeDocument = false;
        // The flag is a local literal, so only the else branch runs; choosing the other builder
        // means changing this literal.
        if (useOldGenericRuntimeDocument) {
            mbusRioGenericDocument = new OldRioGenericRuntimeConfDocumentBuilder().createSSPDocumentType("ssp.platform.sw_domain::rio.generic.config.v1", ioSystemEntity, systemName, rioMbusRioGenericXmlDocVersion);
        } else {
            // Both builders are called with identical arguments, so the choice does not affect the
            // converter registration that follows.
            mbusRioGenericDocument = new RioGenericRuntimeConfDocumentBuilder().createSSPDocumentType("ssp.platform.sw_domain::rio.generic.config.v1", ioSystemEntity, systemName, rioMbusRioGenericXmlDocVersion);
        }
        // Trace logs only the document type id.
        getLogger().trace("ssp.platform.sw_domain::rio.generic.config.v1");

        // Step 2- Add the document converter map to that document
        PilzDevice pilzDevice = ioSystemEntity.getParentDevice();
        String firmwareOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
        int firmwareReleaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
        String pilzDeviceName = pilzDevice.getDeviceName();

        // Registered as FS for every channel the entity runs on.
        addConverterMaps(mbusRioGenericDocument, pilzDeviceName, firmwareOrderNumber, firmwareReleaseCycleNumber,
                ioSystemEntity.getEntityName(), Fsst.FS,
                ioSystemEntity.getNumberOfChannelsEntityRunsOn());
        return mbusRioGenericDocument;
    }

    /**
     * Registers exactly one converter entry, channel 1 with type ST, for the given document in the
     * device's converter map.
     */
    private void addSingleConverterMap(SSPDocumentType mbusDiagDocument, String pilzDeviceName,
            String firmwareOrderNumber, int firmwareReleaseCycleNumber, String entityName) {
        List<ConverterInformation> convList = new ArrayList<ConverterInformation>();
        // The document's name is the key under which the entry list is stored.
        String dataBrokerDocumentName = DocumentUtils.getDocumentName(mbusDiagDocument);

        // The converter name is built from the firmware identifiers, the entity name, the
        // document's type and channel 1.
        String documentConverterName = RuntimeUtils.getDocumentConverterName(firmwareOrderNumber,
                firmwareReleaseCycleNumber, entityName, DocumentUtils.getDocumentType(mbusDiagDocument),
                1);

        ConverterInformation conv = new ConverterInformation(1,
                Fsst.ST, documentConverterName);
        convList.add(conv);
        // The map instance is chosen by device name, so every document of one device goes into the
        // same map.
        DocumentConverterMapUtil.getInstance(pilzDeviceName).addDcoumentConverterMap(dataBrokerDocumentName, convList);
    }

	/*************************************************************************************************************************************************
	 * <description>
	 * This method is used to generate the converter information for each channel
	 * of the document. The entries are added to the document converter map of the device.
	 *
	 * @param documentSSPType
	 * @param pilzDeviceName
	 * @param firmwareOrderNumber
	 * @param firmwareReleaseCycleNumber
	 * @param entityName
	 * @param fsstType
	 * @param maxChannel                  number of channels, starting at 1
	 *
	 *                                    </description>
	 *************************************************************************************************************************************************/
	private void addConverterMaps(SSPDocumentType documentSSPType, String pilzDeviceName, String firmwareOrderNumber,
			int firmwareReleaseCycleNumber, String entityName, Fsst fsstType,
			int maxChannel) {
		// Builds one ConverterInformation per channel from 1 up to maxChannel inclusive and stores
		// the list under the document's name in the device's map. For maxChannel 2 the list is (1,
		// fsstType, name for channel 1) and (2, fsstType, name for channel 2); with 0 or a
		// negative count the loop does not run and an empty list is still stored.
		List<ConverterInformation> convList = new ArrayList<ConverterInformation>();
		String dataBrokerDocumentName = DocumentUtils.getDocumentName(documentSSPType);

		// Channels are 1-based, matching the channel 1 used by addSingleConverterMap.
		for (int i = 1; i <= maxChannel; i++) {
			String documentConverterName = RuntimeUtils.getDocumentConverterName(firmwareOrderNumber,
					firmwareReleaseCycleNumber, entityName, DocumentUtils.getDocumentType(documentSSPType), i);

			// Each entry pairs the channel number, the shared Fsst type and that channel's
			// converter name.
			ConverterInformation conv = new ConverterInformation(i, fsstType, documentConverterName);
			convList.add(conv);
		}

		// The list is handed over only after it is complete, in a single call per document.
		DocumentConverterMapUtil.getInstance(pilzDeviceName).addDcoumentConverterMap(dataBrokerDocumentName, convList);
	}

	/**
	 * Checks every device with an engineering definition before the build. Failures are collected
	 * in two flags and the build is failed once after the loop, so every device still receives its
	 * own markers. When Preferences allows builds with hardware-configuration errors, both the
	 * rail and validation checks are skipped, but the LNS config ID map is still cleared on full
	 * builds.
	 */
	@Override
    public void preBuild(BuildContext context, NetworkRuntime networkRuntime, IBuildSystemCallback callback) {

        boolean railNotSupportedFailure = false;
        boolean hardwareConfigFailure = false;

        EList<PilzDevice> devices = networkRuntime.getDevices();

        // The DDF service is fetched once and reused for every device in the loop.
        IDDFService pasService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
        for (PilzDevice eachDevice : devices) {
            if (!eachDevice.isEngineeringDefinitionExists()) {
                continue;
            }

            if (callback != null) {
                callback.setCurrentBuildTaskName(
                        NLS.bind(PluginTexts.BUILD_RUNTIME_MESSAGE, eachDevice.getDeviceName()));
            }

            // Resolves the Device within the context's project, unlike the name-only lookup in
            // buildRuntimeModel.
            Device pasModeledDevice = DeviceServiceUtils.getDevice(context.getProject(), eachDevice.getDeviceName());
            if (BuildManager.getBuildType() == BuildType.Full) {
                // Clearing runs only on full builds; postBuild performs the matching cleanup under
                // the same build-type condition.
                clearLnsConfigIdMap(pasModeledDevice);
            }
            /* A rail device requires the rail mode to be activated */
            if (!Preferences.allowBuildWithHwconfigErrors()) {
                // The rail characteristic is looked up by the Device's order number and release
                // cycle; an error results only when rail mode is not active, and rail mode is
                // queried without any device argument.
                if (pasService.isRailCharacteristic(pasModeledDevice.getOrderNo(),
                        pasModeledDevice.getReleaseCycleNumber())) {
                    if (!DeviceRailModeUtil.isRailMode()) {
                        String msgText = NLS.bind(PluginTexts.BUILD_ERROR_RAIL_DEVICES_NOT_SUPPORTED,
                                pasModeledDevice.getName());

                        // The rail message is written to the error log as well as to the build
                        // marker below.
                        getLogger().error("Rail Failure here - " + msgText);

                        PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, msgText, -1,
                                BuildManager.isBuildRunning());
                        // A rail failure does not skip the device, so its hardware configuration
                        // is still validated below.
                        railNotSupportedFailure = true;
                    }
                }
            }

            if (!Preferences.allowBuildWithHwconfigErrors()) {
                // Missing hardware configuration ends this device's checks without a marker or a
                // failure flag.
                HardwareDevice hardwareDevice = DeviceServiceUtils.getConfigurationOnDevice(pasModeledDevice, HardwareDevice.class);
                if (hardwareDevice == null) {
                    getLogger().trace(
                            "Device Configurator did not contribute to this device " + pasModeledDevice.getName());
                    continue;
                }

                /* Perform Final Refresh operation in Pre build decoration */
                if (hardwareDevice.getLogicalModules().isEmpty()) {
                    // A refresh also follows unconditionally below, so validation always sees
                    // freshly refreshed modules and an empty device is refreshed twice.
                    HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
                }

                /*
                 * Step1 - Refreshes the modeled HardwareDevice Step2 - Execute OCL Validation
                 * of Elements of HardwareDevice where a build error marker is created for the
                 * HardwareDevice if the validation reports any error
                 */
                HwconfigModelUtils.executeRefreshHardwareDeviceCommand(hardwareDevice);
                // Live constraints are included and traversal is recursive, so the HardwareDevice
                // and the elements contained in it are all validated in one batch run.
                IBatchValidator batchValidator = (IBatchValidator) ModelValidationService.getInstance()
                        .newValidator(EvaluationMode.BATCH);
                batchValidator.setIncludeLiveConstraints(true);
                batchValidator.setTraversalStrategy(new ITraversalStrategy.Recursive());

                IStatus validationStatus = batchValidator.validate(hardwareDevice);
                // Returns true only when at least one reported constraint has ERROR severity;
                // warnings are logged but do not fail the device.
                boolean hasError = logValidationStatus(validationStatus, hardwareDevice.getName());

                if (hasError) {
                    PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, NLS
                            .bind(PluginTexts.BUILD_ERROR_HARDWARE_CONFIGURATION_INVALID, hardwareDevice.getName()), -1,
                            BuildManager.isBuildRunning());
                    // The marker for this device is created immediately; the build itself is
                    // failed only after all devices have been checked.
                    hardwareConfigFailure = true;
                }

            }
        }

        // One call covers any number of failing devices and either kind of failure.
        if(hardwareConfigFailure || railNotSupportedFailure) {
            BuildManager.setHasBuildFailed();
        }
	}

    /**
     * Adapts the Device through ISSPDeviceService.adaptWithAssertion and clears its LNS config ID
     * map before the full build.
     */
    private void clearLnsConfigIdMap(Device pasModeledDevice) {
        ISSPDeviceService sspDeviceService = (ISSPDeviceService) PASServicePlugin
                .getPASService(ISSPDeviceService.class);
        
        sspDeviceService.adaptWithAssertion(pasModeledDevice).clearLNSConfigIDMap();
    }

	/**
	 * Logs the constraint results at trace level and reports whether any of them is an ERROR. An
	 * OK status returns false without logging. In a multi-status only ConstraintStatus children
	 * are logged and counted; a single status is cast to ConstraintStatus directly, so that path
	 * requires the validator to return a ConstraintStatus. For example, children with severities
	 * WARNING and ERROR give true, and children with WARNING only give false.
	 */
	private boolean logValidationStatus(IStatus validationStatus, String name) {
		boolean hasError = false;
		if (!validationStatus.isOK()) {
			getLogger().trace("\n\n=========================== OCL Validation of " + name + " :: START\n");
			if (validationStatus.isMultiStatus()) {
				for (IStatus status : validationStatus.getChildren()) {
					if (status instanceof ConstraintStatus) {
						ConstraintStatus constraintStatus = (ConstraintStatus) status;
						if (constraintStatus.getSeverity() == IStatus.ERROR) {
							hasError = true;
						}
						getLogger().trace("* " + constraintStatus.getMessage());
						getLogger().trace("\ton " + constraintStatus.getTarget() + "\n");
					}
				}
			} else {
				// A non-ConstraintStatus reaching this cast throws ClassCastException.
				ConstraintStatus constraintStatus = (ConstraintStatus) validationStatus;
				if (constraintStatus.getSeverity() == IStatus.ERROR) {
					hasError = true;
				}
				getLogger().trace("* " + constraintStatus.getMessage());
				getLogger().trace("\ton " + constraintStatus.getTarget() + "\n");
			}
			getLogger().trace("=========================== OCL Validation of " + name + " :: FINISH\n\n");
		}
		return hasError;
	}

	/**
	 * Returns one data-broker reference, to the device's generic configuration document, when an
	 * IOSystemEntity exists, and an empty list otherwise.
	 */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> context, PilzDevice device) {
		List<SSPDocRefContentDC> documentReferenceElements = new ArrayList<SSPDocRefContentDC>();

		ISystemEntity ioSystemEntity = device.getSystemEntity(IOSystemEntity.class);
		if (ioSystemEntity != null) {

			// The document name ID is derived from the project model name and the entity, matching
			// the project name passed to the document builders.
			String rioGenericConfigNameId = HwconfigRuntimeNamingUtil
					.getRioGenericConfigDocNameID(context.getProject().getModel().getName(), (IOSystemEntity) ioSystemEntity);

			int channelNo;
			// The channel number is chosen from the entity type: an entity that maps to FS is
			// referenced with channel 2, and any other type, such as ST, with channel 1.
			if (HwconfigRuntimeGeneralUtil.getFsstFor(ioSystemEntity.getSystemEntityType())== Fsst.FS) {
				channelNo = 2;
			} 
			else {
				channelNo = 1;
			}
			
			documentReferenceElements.add(DocumentUtils.createDataBrokerDocumentReferenceElement(rioGenericConfigNameId, channelNo));
		}

		return documentReferenceElements;
	}
	 
	/**
	 * Contributes no phase-two documents and returns null rather than an empty collection.
	 */
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> context, PilzDevice device) {
		return null;
	}

	/**
	 * Intentionally does nothing in phase three.
	 */
	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> context, NetworkRuntime networkRuntime) {
		
	}

    /**
     * Runs only after full builds and only when a network runtime is supplied, matching the
     * clearing done in preBuild.
     */
    @Override
    public void postBuild(NetworkRuntime networkRuntime) {
        if (BuildManager.getBuildType() != BuildType.Full || networkRuntime == null) {
            return;
        }
        
        EList<PilzDevice> devices = networkRuntime.getDevices();
        for (PilzDevice eachDevice : devices) {
            if (!eachDevice.isEngineeringDefinitionExists()) {
                continue;
            }
            
            // With no BuildContext available here, the project is resolved from the network
            // runtime through the project manager.
            Device pasModeledDevice = DeviceServiceUtils.getDevice(
                    PlatformLogicPlugin.getProjectManager().getPasProject(networkRuntime), eachDevice.getDeviceName());
            // The service is looked up again for every device; cleanupLNSConfigIDMap runs on the
            // adapted Device in the same way as clearLNSConfigIDMap in preBuild.
            ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
            
            deviceService.adaptWithAssertion(pasModeledDevice).cleanupLNSConfigIDMap();
        }
    }

}
