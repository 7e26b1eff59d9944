/*
 * Builds the network manager part of a network runtime during a build. createNetworkManagers runs
 * the per-project NetworkManagerBuilder's initial setup and, except in a mini build, fills in each
 * device's network manager device application with per-channel physical ids and type ids. For each
 * device that needs reconfiguring, buildXmlModels asks that builder and
 * NwMgrDeviceApplicationXmlDocumentBuilder for two XML documents. It registers per-channel
 * converter names for each document under the device name. The NetworkManagerBuilder instance held
 * by the project is the shared state: postBuild clears its maps and removes it from the project,
 * so postBuild comes after the steps that use it.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NWManagerBuildProviderUtils;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.NetworkManagerBuilder;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.NwMgrDeviceApplicationXmlDocumentBuilder;
import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderAdapter;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class NetworkManagerBuildProvider  
	extends INetProviderAdapter  implements IBuildInterface {
	
	/**
	 * Always returns null; this provider creates no network entities of its own at this step.
	 */
	public NetworkRuntime initialiseNetworkEntities() {
		return null;
	}

	public void preBuild(BuildContext buildContext, NetworkRuntime network, IBuildSystemCallback callback)
            {/*Nothing to do here*/}
	
	public void postBuild(NetworkRuntime network) {
		// Uses the platform's currently active project, not a build context, to find the builder
		// instance to clear.
		IPasProject m_pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		NetworkManagerBuilder.getInstance(m_pasProject).resetHashMaps();
		// Clearing the maps first and then dropping the project mapping leaves no builder state
		// attached to the project once the build is over.
		m_pasProject.removeMappedObject(NetworkManagerBuilder.class);
	}
	
	@SuppressWarnings("unchecked")
    public void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext,IPASconnectProviderInterface pASconnectManager)
		throws SafetyLoopException{
	    // The builder is looked up per project, so setup state is shared with buildXmlModels and
	    // postBuild through the same project.
	    IPasProject m_pasProject = buildContext.getProject();
		try {
			NetworkManagerBuilder.getInstance(m_pasProject).doInitialSetup(networkRuntime, buildContext,
			        pASconnectManager);
		} catch (PASException|PASconnectException pe) {
			// Checked setup failures are logged here and rethrown unchecked with only their
			// message, so callers see a RuntimeException rather than SafetyLoopException for them.
			ExceptionLogger.logException(pe);
			throw new RuntimeException(pe.getMessage());
		}
		// No device application evaluation needed during mini build!
        if(BuildManager.getBuildType() == IBuildSystemProvider.BuildType.MiniBuild){
            return;
        }
		addNetworkManagerDeviceApplicationInfos(buildContext.getProject(), networkRuntime);
	}

    /**
     * Gives every device's network manager entity its boot com group order and a device
     * application from NetworkBuildProvider, then stamps each channel of that application with a
     * physical id and a device application type id.
     */
    private void addNetworkManagerDeviceApplicationInfos(IPasProject project, NetworkRuntime networkRuntime) {
        for(int deviceIndex = 0; deviceIndex < networkRuntime.getDevices().size(); deviceIndex++){
            PilzDevice pilzDevice = networkRuntime.getDevices().get(deviceIndex);
            ISystemEntity networkManagerEntity = pilzDevice.getSystemEntity(NetworkManagerSystemEntity.class);
            RuntimeUtils.setSystemEntityBootComGroupOrder(networkManagerEntity);
            // The device application has to be set before the channel loop, because the loop reads
            // its channel information.
            networkManagerEntity.setDeviceApplication(NetworkBuildProvider.getDeviceApplicationForEntity(project, networkManagerEntity));

            // The channel index also indexes NetworkBuildProvider.CHANNEL_ID, so the channel count
            // is bounded by that array's length.
            for(int channelIndex = 0; channelIndex < networkManagerEntity.getDeviceApplication().getChannelInformation().size();channelIndex++){
                String logicalId = networkManagerEntity.getLogicalId();
                // With a logical id L and a channel id C, the physical id becomes "L.C"; a null
                // logical id becomes the text "null" through String.valueOf.
                networkManagerEntity.getDeviceApplication().getChannelInformation().get(channelIndex).setPhysicalId(new StringBuilder(String.valueOf(logicalId)).append(".")
                                                .append(NetworkBuildProvider.CHANNEL_ID[channelIndex]).toString());
                String DEVICE_APPLICATION_TYPE_ID = null;
                // Types are compared by name; an ST entity gets the same ST type id on every
                // channel.
                if (networkManagerEntity.getSystemEntityType().getName().equals(SystemEntityType.ST.getName())){
                    DEVICE_APPLICATION_TYPE_ID = SystemEntityMessages.NetworkManagerSystemEntityImpl_SystemEntitySTIDType;
                } else {
                    // Any non-ST entity gets one type id per channel, the FS id suffixed with "."
                    // and that channel's id.
                    DEVICE_APPLICATION_TYPE_ID = new StringBuilder(String.valueOf(
                                    SystemEntityMessages.NetworkManagerSystemEntityImpl_SystemEntityFSIDType)).append(".")
                                    .append(NetworkBuildProvider.CHANNEL_ID[channelIndex]).toString();
                }
                networkManagerEntity.getDeviceApplication().getChannelInformation().get(channelIndex).setDeviceApplicationTypeId(DEVICE_APPLICATION_TYPE_ID); 
            }
        }
    }

	/**
	 * Removes the network manager entity, where present, from each device in the runtime; devices
	 * without one are left as they are.
	 */
	public void removeNetworkManagers(NetworkRuntime networkRuntime) {
		EList<PilzDevice> pilzDeviceList = networkRuntime.getDevices();
		for(Iterator<PilzDevice> iterator = pilzDeviceList.iterator(); iterator.hasNext();){
		    PilzDevice pilzDevice = iterator.next();
		    
		    ISystemEntity networkManagerEntity = pilzDevice.getSystemEntity(NetworkManagerSystemEntity.class);
			if(networkManagerEntity != null ){
			    // Removal is from the device's own entity list, not from the device list being
			    // iterated, so the iterator stays valid.
			    pilzDevice.getSystemEntities().remove(networkManagerEntity);
			}
		}
	}
	
	/**
	 * Returns a one-element list holding the network manager's document reference for this device.
	 */
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(
			BuildContext<?> buildContext, PilzDevice pilzDevice) {
		List<SSPDocRefContentDC> list = new ArrayList<SSPDocRefContentDC>();
		ISystemEntity systemEntity = pilzDevice.getSystemEntity(NetworkManagerSystemEntity.class);
		list.add(
		        NWManagerBuildProviderUtils.getDocRefContent(
		                buildContext.getProject(), systemEntity));
		return list;
	}
	
	/**
	 * Always returns null; device applications for network manager entities are set in
	 * addNetworkManagerDeviceApplicationInfos instead.
	 */
	@Override
    public DeviceApplication getDeviceApplication(IPasProject m_pasProject,
            ISystemEntity entity) {
        return null;
    }

    @Override
    public void systemEntityRuntimeModelComplete(BuildContext<IMappingRegistry> buildContext,
            NetworkRuntime networkRuntime) {
    }

    /**
     * Reports success without building anything; the runtime model work happens in
     * createNetworkManagers.
     */
    @Override
    public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime network,
            IBuildSystemCallback callback) {
        return true;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device,
            IBuildSystemCallback callback) {
        // No build required for this device!
        if(BuildManager.shouldNotReconfigure(device)){
            // Callers receive null here, not an empty list.
            return null;
        }
        ArrayList<SSPDocumentType> _documentList = new ArrayList<SSPDocumentType>();
        IPasProject pasProject = buildContext.getProject();
        // First document: the network manager itself, built by the per-project builder that
        // createNetworkManagers set up.
        SSPDocumentType _nwMgrDoc = NetworkManagerBuilder.getInstance(pasProject).createNetworkManager(device);
        addNetworkManagerSNETConverterInformation(_nwMgrDoc, device.getSystemEntity(NetworkManagerSystemEntity.class));
        _documentList.add(_nwMgrDoc);
        // Second document: the device application of the same network manager entity, again with
        // its own converter information.
        SSPDocumentType networkMgrDevApplDoc = new NwMgrDeviceApplicationXmlDocumentBuilder().createNWManagerDeviceApplicationDocument(pasProject, device.getSystemEntity(NetworkManagerSystemEntity.class));
        addNetworkManagerSNETConverterInformation(networkMgrDevApplDoc, device.getSystemEntity(NetworkManagerSystemEntity.class));
        _documentList.add(networkMgrDevApplDoc);
        // The list always holds the network manager document first and the device application
        // document second.
        return _documentList;
    }

    /**
     * Registers one ConverterInformation per channel the entity runs on, keyed by the document's
     * name in the converter map of the entity's parent device.
     */
    private void addNetworkManagerSNETConverterInformation(SSPDocumentType nwMgrSnetDoc, ISystemEntity nwMgrSnetEntity) {
        List<ConverterInformation> converters = new ArrayList<ConverterInformation>();
        String docName = DocumentUtils.getDocumentName(nwMgrSnetDoc);
        Fsst nwMgrFsst;
        // For example, an entity on 2 channels is marked FS and one on 1 channel is marked ST;
        // every converter of the document shares that mark.
        if (nwMgrSnetEntity.getNumberOfChannelsEntityRunsOn() > 1){
            nwMgrFsst = Fsst.FS;
        } else {
            nwMgrFsst = Fsst.ST;
        }
        // Channel numbers start at 1; an entity on 0 channels registers an empty converter list.
        for (int i = 1; i <= nwMgrSnetEntity.getNumberOfChannelsEntityRunsOn(); i++){
            String docType = DocumentUtils.getDocumentType(nwMgrSnetDoc);
            PilzDevice device = nwMgrSnetEntity.getParentDevice();
            String orderNumber = String.valueOf(device.getDeviceOrderNumber());
            // The release cycle number is cast to int before it goes into the converter name.
            int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();
            String converterName = RuntimeUtils.getDocumentConverterName(orderNumber, releaseCycleNumber, nwMgrSnetEntity.getEntityName(), docType, i);
            ConverterInformation converterInfo = new ConverterInformation(i, nwMgrFsst, converterName);
            converters.add(converterInfo);
        }
        String deviceName = nwMgrSnetEntity.getParentDevice().getDeviceName();
        // The map is fetched by device name, so documents from devices with the same name share
        // one map.
        DocumentConverterMapUtil.getInstance(deviceName).addDcoumentConverterMap(docName, converters);
    }

    @Override
    public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device) {
        // Always returns null; network managers add no phase-two documents.
        return null;
    }

    @Override
    public void phaseThreeXmlModelCreation(BuildContext<?> buildContext,
            NetworkRuntime network) {/* Nothing to do here yet!*/
    }

}
