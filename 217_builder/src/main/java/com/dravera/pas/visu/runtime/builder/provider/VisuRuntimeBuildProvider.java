package com.dravera.pas.visu.runtime.builder.provider;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;
import com.dravera.pas.visu.runtime.builder.utils.VisuBuildUtils;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The Runtime build provider for visu
 */
public class VisuRuntimeBuildProvider implements IBuildInterface {

	/** The name of the file that will be generated during the build of the visu. */
	private static final String FQVNEXPORT_FILENAME = File.separator + "fqvnexport.txt";

	/** Visu XML document creation helper */
	private final XMLDocumentGenerator _generator;

	/** The thread that runs the FQVN exporter (phase 2)*/
	private Thread exporterThread;


	public VisuRuntimeBuildProvider() {
		_generator = new XMLDocumentGenerator();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#preBuild(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext, com.dravera.pas.sspbuildsystem.model.NetworkRuntime,
	 * com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {

		//For each device we look for the active visu program (if any) and create a visu entity for it
		for (PilzDevice device : network.getDevices()) {
			// Devices without an active visu program get no visu entity, so buildXmlModels later
			// returns an empty list for them.
			VisuProgram visuProgram = getDeployedVisuProgram(device);

			//Only if the active visu program for the device exists we should create the visu entity
			if (visuProgram != null) {
				VisuEntity visuEntity = VisuRtModelFactory.eINSTANCE.createVisuEntity();
				visuEntity.setNumberOfChannelsEntityRunsOn(1);
				visuEntity.setParentDevice(device);
				visuEntity.setInstanceName("myvisu");
				visuEntity.setEntityName(SystemEntityNames.VISU_ENTITY);
				// Parent device and channel count are set first, so they are already on the entity
				// when its device application is built from it.
				visuEntity.setDeviceApplication(RuntimeUtils.getDeviceApplication(buildContext.getProject(), visuEntity));
				visuEntity.setSystemEntityType(SystemEntityType.ST);
				// Example: project "P" and device "D" give "prj::P.entity:D.myvisu". The fixed
				// instance name from the line above is part of the id.
				String runtimeSystemEntityID = "prj::" + VisuBuildUtils.getProjectName() + "." + "entity" + ":" + device.getDeviceName() + "." + "myvisu";
				visuEntity.setLogicalId(runtimeSystemEntityID);
				// Relies on the device application having at least one channel entry; the entity
				// is declared to run on exactly one channel.
				visuEntity.getDeviceApplication().getChannelInformation().get(0).setDeviceApplicationTypeId("ssp.platform.entity::vis");
				// The channel's physical id is the logical id plus a suffix, e.g.
				// "prj::P.entity:D.myvisu.channel_a".
				visuEntity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(runtimeSystemEntityID + ".channel_a");
				RuntimeUtils.setSystemEntityBootComGroupOrder(visuEntity);
				device.getSystemEntities().add(visuEntity);
			}
		}

	}


	/**
	 * returns the active visu program on the PilzDevice specified in the parameter <tt>pilzDevice</tt>. If no active visu program is present this method will return null.
	 */
	private VisuProgram getDeployedVisuProgram(final PilzDevice pilzDevice) {

		// No matching SSP device means no visu program and therefore no visu entity.
		ISSPDevice sspDevice = VisuBuildUtils.getSSPDeviceNamed(null, pilzDevice.getDeviceName());
		if (sspDevice == null) {
			return null;
		}
		//We try to get the VisuResource from the SSPDevice
		VisuResource visuResource = (VisuResource) sspDevice.getConfigurationOnDevice(VisuResource.class);
		if (visuResource != null) {
			VisuProgram visuProgram = visuResource.getVisuProgram();
			if (visuProgram != null) {
				return visuProgram;
			}
		}
		// Reached when the device has no visu resource or the resource has no program.
		return null;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildRuntimeModel(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext, com.dravera.pas.sspbuildsystem.model.NetworkRuntime,
	 * com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback) {
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("VisuRuntimeBuildProvider");
		boolean success = true;
		List<PilzDevice> devices = network.getDevices();

		//For each device with an active visu program the project's devices are added to its visu entity
		for (PilzDevice device : devices) {

			VisuProgram visuProgram = getDeployedVisuProgram(device);

			//Only the active visu program shall be added to visu
			if (visuProgram != null) {
				// Looked up by type, so this relies on preBuild having created the entity for
				// every device that has a visu program.
				ISystemEntity visualizationEntity = device.getSystemEntity(VisuEntity.class);

				// Every project device, including the owning one, is added to each visu entity.
				// Devices without an engineering definition are left out.
				for (PilzDevice dev : devices) {
					if (dev.isEngineeringDefinitionExists()) {
						// adding only devices which are part of project.
						((VisuEntity) visualizationEntity).getDevices().add(dev);
					}
				}

			}

		}
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		return success;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildXmlModels(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext,
	 * com.dravera.pas.sspbuildsystem.model.PilzDevice, com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice pilzDevice, IBuildSystemCallback callback) {
		// Every return path below must call logEndOfCurrentTask to close this task.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("VISU: buildXmlModel()");
		ArrayList<SSPDocumentType> fDocuments = new ArrayList<SSPDocumentType>();
		List<SSPDocumentType> referencedFiles = new ArrayList<SSPDocumentType>();
		List<VisuFile> originalFiles = new ArrayList<VisuFile>();

		//visu runtime build provider will be triggered only for a pilzDevice which supports visu ...
		if (VisuDeploymentUtils.pilzdeviceSupportsVisu(pilzDevice)) {

			//... and for which a visuEntity was created during the preBuild().
			ISystemEntity visuEntity = pilzDevice.getSystemEntity(VisuEntity.class);

			// Returns an empty list, not null, so callers can always iterate the result.
			if (visuEntity == null) {
				//no visu entity, no visu file generation
				BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
				return fDocuments;
			}

			VisuProgram visuProgram = getDeployedVisuProgram(pilzDevice);

			//no documents are generated if the validation fails
			if (!VisuBuildValidator.performValidation(pilzDevice, visuProgram)) {
				BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
				return fDocuments;
			}

			//set up the visu entity with the visuProgram
			VisuEntity visu = (VisuEntity) visuEntity;
			// Setup failures are rethrown unchecked, which aborts the build instead of returning
			// only some of the documents.
			try {
				VisuBuildUtils.setupVisuEntity((VisuEntity) visuEntity, visuProgram);
			} catch (PASException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}

			SSPDocumentType gns = _generator.buildGNS(visu);
			fDocuments.add(gns);
			addDocumentConverterInformation(gns, visuEntity);

			SSPDocumentType opcbase = _generator.buildOpcBase(visuEntity);
			fDocuments.add(opcbase);
			addDocumentConverterInformation(opcbase, visuEntity);

			SSPDocumentType executable = _generator.buildVisuFile(visu, visu.getMainDll());
			fDocuments.add(executable);
			addDocumentConverterInformation(executable, visuEntity);

			// Built last among these documents because it takes the executable, GNS and OPC base
			// documents as inputs. The list keeps the order in which the documents were built.
			SSPDocumentType sconfig = _generator.buildVisuConfig(visuEntity, executable, gns, opcbase, referencedFiles, originalFiles);
			fDocuments.add(sconfig);
			addDocumentConverterInformation(sconfig, visuEntity);

			SSPDocumentType deviceApplication = _generator.buildDeviceApplication(visuEntity, pilzDevice);
			fDocuments.add(deviceApplication);
			addDocumentConverterInformation(deviceApplication, visuEntity);

		}

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		return fDocuments;
	}


	private void addDocumentConverterInformation(SSPDocumentType doc, ISystemEntity entity) {
		List<ConverterInformation> converters = new ArrayList<ConverterInformation>();
		// Always channel 1, matching the single channel set in preBuild.
		int channelId = 1;
		String docType = DocumentUtils.getDocumentType(doc);
		String docName = DocumentUtils.getDocumentName(doc);

		PilzDevice device = entity.getParentDevice();
		String converterName = RuntimeUtils.getDocumentConverterName(String.valueOf(device.getDeviceOrderNumber()),
				(int) device.getFirmwareInformation().getReleaseCycleNumber(), entity.getEntityName(), docType, channelId);
		ConverterInformation converter = new ConverterInformation(channelId, Fsst.ST, converterName);
		converters.add(converter);
		// Registers exactly one converter, for the ST side, under this document's name.
		DocumentConverterMapUtil.getInstance(device.getDeviceName()).addDcoumentConverterMap(docName, converters);

	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#getDataFlowDocuments(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext, com.dravera.pas.sspbuildsystem.model.PilzDevice)
	 */
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice pilzDevice) {
		return null;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#postBuild(com.dravera.pas.sspbuildsystem.model.NetworkRuntime)
	 */
	public void postBuild(NetworkRuntime network) {

	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#phaseTwoXmlModelCreation(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext, com.dravera.pas.sspbuildsystem.model.PilzDevice)
	 */
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice pilzDevice) {
		return null;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#phaseThreeXmlModelCreation(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext, com.dravera.pas.sspbuildsystem.model.NetworkRuntime)
	 */
	public void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network) {
		PasProject pasProject = (PasProject) PlatformLogicPlugin.getProjectManager().getPasProject(network);
		String filename = pasProject.getProjectDirectory() + FQVNEXPORT_FILENAME;

		// A previous export still running is interrupted before a new one starts. interrupt() only
		// requests the stop and does not wait for the thread to end.
		if ((exporterThread != null) && exporterThread.isAlive()) {
			exporterThread.interrupt();
		}
		NamespaceItemsExporter exporter = new NamespaceItemsExporter(pasProject, network, filename);
		exporterThread = new Thread(exporter);
		// Runs in the background at low priority, so this method returns before the export file is
		// written.
		exporterThread.setPriority(Thread.MIN_PRIORITY);
		exporterThread.start();
	}

}
