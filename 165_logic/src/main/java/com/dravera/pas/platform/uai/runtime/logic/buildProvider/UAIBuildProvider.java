package com.dravera.pas.platform.uai.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.runtime.logic.util.UAIEntityUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.impl.ModelFactoryImpl;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Extension that adds the UAI configuration information to the 
 * runtime model.
 * 
 *
 */
public class UAIBuildProvider implements IBuildInterface {

	/*
	 * 
	 * The CHANNEL_ID array references all the possible IO channel numbers an entity may make use of.
	 */
	public static final String[] CHANNEL_ID = {"channel_a", "channel_b"};
	
	
	
	/**
	 * The lookup is by device name only, in the active project, so two devices sharing a name
	 * resolve to the same ISSPDevice.
	 */
	private static ISSPDevice getDeviceInICMByName(PilzDevice dev) {
		ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice oldDevice = deviceService.getSSPDeviceInActiveProject(dev.getDeviceName());
		return oldDevice;
	}
	
	/* Null implementation */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(
			BuildContext<?> buildContext, PilzDevice device) {		
		return null;
	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#postBuild(com.dravera.pas.sspbuildsystem.model.NetworkRuntime)
	 */
	@Override
	public void postBuild(NetworkRuntime networkRuntime) {

	}

	/* This method enumerates all of the devices in the project, extracts UAI configuration
	 * information, and creates an SSPSystemEntity for each UAI entity that has a known logical ID.
	 *  
	 * (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#buildRuntimeModel(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext, com.dravera.pas.sspbuildsystem.model.NetworkRuntime, com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public boolean buildRuntimeModel(final BuildContext buildContext,
			NetworkRuntime networkRuntime, IBuildSystemCallback callback) {
		
	BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Build RT model");
	BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("UAIBuildProvider");
	
	/* Iterate through all of the devices in the project */
	for (PilzDevice dev : networkRuntime.getDevices()) {
		// Devices without an engineering definition, or whose tool is running, are skipped and get
		// no UAI system entities.
		if (dev.isEngineeringDefinitionExists() && !dev.isToolRunning()) {
			
			/* Fetch the ISSPDevice for the runtime device */
			ISSPDevice iccDevice = getDeviceInICMByName(dev);
			
			/* Retrieve the system entity. At this point it may not exist. */
			dev.getSystemEntity(IccSystemEntity.class);
			
			/* For each UAI owned device, get the UAI configuration information */
			UAIDeviceConfiguration config = (UAIDeviceConfiguration) iccDevice.getConfigurationOnDevice(UAIDeviceConfiguration.class);
			// A device with no UAI configuration, or one whose entity list is null, adds nothing.
			// The build still returns true.
			if (config != null && (config.getEntities() != null))
			{
				ArrayList<Entity> entities = config.getEntities();
				/* Iterate through all of the UAI configuration entities on the device */
				for (Entity entity : entities){
					/* Use the UAIEntityUtil to obtain the logical ID of the UAI configuration information 
					 * based on the entities typeID, project name and device name */
					String logicalId = com.dravera.pas.platform.uai.runtime.logic.util.UAIEntityUtil
							.getLogicalId(entity.getTypeId(), config.getDeviceProjectName(),
									dev.getDeviceName());
					/* A null logical ID suggests that we are not interested in this */
					if (logicalId != null){
						
						int channelNumber = com.dravera.pas.platform.uai.runtime.logic.util.UAIEntityUtil.getNumberOfChannels(entity.getTypeId());

						/* Convert to lower case */
						logicalId = logicalId.toLowerCase();

						final ModelFactoryImpl factory = new ModelFactoryImpl();
						final SSPSystemEntity sysEnt2 = factory.createSSPSystemEntity();
						sysEnt2.setNumberOfChannelsEntityRunsOn(channelNumber);
						sysEnt2.setParentDevice(dev);
						String name = com.dravera.pas.platform.uai.runtime.logic.util.UAIEntityUtil.getEntityName(entity.getTypeId());
						// Type IDs with no registered name fall back to the process name stored in
						// the configuration.
						if (name == null)
							sysEnt2.setEntityName(entity.getProcessName());
						else
							sysEnt2.setEntityName(name);
						sysEnt2.setElementOfDeviceManagerCommunicationsGroup(true);
						sysEnt2.setInstanceName("UAIConfig");

						sysEnt2.setDeviceApplication(RuntimeUtils.getDeviceApplication(buildContext
								.getProject()
								, sysEnt2));
						sysEnt2.setLogicalId(logicalId);

						((ChannelInformation) sysEnt2
								.getDeviceApplication()
								.getChannelInformation().get(0))
								.setDeviceApplicationTypeId(dev
										.getDeviceName() + logicalId);
						((ChannelInformation) sysEnt2
								.getDeviceApplication()
								.getChannelInformation().get(0))
								.setPhysicalId(logicalId + "." + CHANNEL_ID[0]);
						// A one-channel entity touches only element 0, so a device application
						// with a single ChannelInformation is enough. A two-channel type needs
						// element 1 to exist, or get(1) throws. Both channels share the same type
						// ID and differ only in the channel suffix.
						if (channelNumber > 1) {
							((ChannelInformation) sysEnt2
									.getDeviceApplication()
									.getChannelInformation().get(1))
									.setDeviceApplicationTypeId(dev
											.getDeviceName() + logicalId);
							((ChannelInformation) sysEnt2
									.getDeviceApplication()
									.getChannelInformation().get(1))
									.setPhysicalId(logicalId + "." + CHANNEL_ID[1]);
						}
						// A new entity is appended on every run, and nothing here checks for an
						// existing entity with the same logical ID.
						dev.getSystemEntities().add(sysEnt2);
					}
				}
			}
		}
		}
	BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
	// This always returns true. Unknown entity types are skipped silently rather than failing the
	// build.
	return true;
}
	
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(
			BuildContext buildContext, PilzDevice device,
			IBuildSystemCallback callback) {
		return null;
	}

	@Override
	public void preBuild(BuildContext buildContext, NetworkRuntime network,
			IBuildSystemCallback callback) {

	}

	/* Null implementation */
	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(
			BuildContext<?> buildContext, PilzDevice device) {
		return null;
	}

	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> buildContext,
			NetworkRuntime network) {

	}

}
