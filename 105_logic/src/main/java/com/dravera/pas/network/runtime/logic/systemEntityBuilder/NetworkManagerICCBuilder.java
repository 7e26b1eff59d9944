package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.NetworkBuildProvider;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.icc.IccFactory;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.List;

/**
 * Builder to create Network Manager intercpu communication system entity
 */
public class NetworkManagerICCBuilder {
	
	/**
	 * Lazily created singleton; the constructor is private, so this is the only way to get an
	 * instance.
	 */
	private static NetworkManagerICCBuilder _instance = null;
	
	// constructor
	private NetworkManagerICCBuilder(){}
	
	// retrieve the singleton instance
	public static NetworkManagerICCBuilder getInstance(){
		if(_instance == null){
			_instance= new NetworkManagerICCBuilder();
		}
		return _instance;
	}
	
	/**
	 * this method is responsible to Add the IccSystemEntity in the model, which is used in network Build Provider.
	 * Add the logicalId of the icc which is SYSTEM_ENTITY_ID.physical device id
	 * Add the physicalId for each ssp client number of channel the Entity is running on.
	 */
    public static void addNetworkManagerICCInfo(IPasProject project, NetworkRuntime networkRuntime) {
	    //get all devices in the model
	    List<PilzDevice> listOfDevices= networkRuntime.getDevices();
			
		// Devices with one channel or fewer get no ICC entity at all.
		for(int deviceIndex =0 ;deviceIndex < listOfDevices.size(); deviceIndex++){
		    PilzDevice device = listOfDevices.get(deviceIndex);
		    //create Icc entity only if more than one channel
		    if(device.getNumberOfChannels()>1)
		    {
			   //initialise  Icc SystemEntity
			   IccSystemEntity iccSystemEntity=IccFactory.eINSTANCE.createIccSystemEntity(device.getNumberOfChannels());
			   // The parent device is set before the helpers below, which all receive the entity.
			   iccSystemEntity.setParentDevice(device);
		    	
			   //create logical id for the sfw
			   String logicalDeviceApplicationID=  NetworkSSPIDUtils.getLogicalDeviceApplicationID(device.getDeviceName(),SystemEntityMessages.IccSystemEntityImpl_LogicalDeviceApplicationId);
			   iccSystemEntity.setLogicalId(logicalDeviceApplicationID);
			   //add icc system entity to list of system entities
			   device.getSystemEntities().add(iccSystemEntity);
			   //set the boot order
			   RuntimeUtils.setSystemEntityBootComGroupOrder(iccSystemEntity);
			   //set the number of channels it is running on
			   int numberOfChannels=RuntimeUtils.getNumberOfChannelsOnEntity(iccSystemEntity);
			   // The loop below runs over this stored count, not the device's channel count.
			   // NetworkBuildProvider.CHANNEL_ID must have at least this many entries.
			   iccSystemEntity.setNumberOfChannelsEntityRunsOn(numberOfChannels);
			   //set the deviceapplication which was already instantiated in the buildProvider
			   iccSystemEntity.setDeviceApplication(NetworkBuildProvider.getDeviceApplicationForEntity(project, iccSystemEntity));
			   //get the document name for the deviceApplication
			   String docName=NetworkSSPIDUtils.getDeviceApplicationDocName(project, iccSystemEntity);
			   //set the document name of the deviceApplication
			   iccSystemEntity.getDeviceApplication().setDeviceApplicationDocumentName(docName);
			   			   
			   //create channel Information for every channel, which is taken from the number of channelsEntityRun
			   	for(int channel=0;channel<iccSystemEntity.getNumberOfChannelsEntityRunsOn();channel++){
			   		//create physical id, by getting the logicalId and __channelOneId or channelTwo according to the loop count.
			   		String physicalId= iccSystemEntity.getLogicalId()+"."+NetworkBuildProvider.CHANNEL_ID[channel];//$NON-NLS-1$
			   		//set the physical id of the channel
			   		iccSystemEntity.getDeviceApplication().getChannelInformation().get(channel).setPhysicalId(physicalId);
			   		//set deviceApplication Type Id as SYSTEM_ENTITY_ID.channelOneId or channelTwo according to the loop count
			   		iccSystemEntity.getDeviceApplication().getChannelInformation().get(channel).setDeviceApplicationTypeId(SystemEntityMessages.IccSystemEntityImpl_SystemEntityIDType+"."+NetworkBuildProvider.CHANNEL_ID[channel]); //$NON-NLS-1$ 
			   	}
		    }
		}	
    }
}
