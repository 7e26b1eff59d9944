package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.EventBrokerXmlDocumentBuilder_V01;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.EventBrokerXmlDocumentBuilder_V10;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.XmlDocumentBuilderMessages;
import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.eb.EbFactory;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Builder responsible to build event broker xml document
 */
public class NWEventBrokerBuilder {
	/**
	 * Created on first getLogger() call rather than at class load.
	 */
	private static Logger logger = null;
	
	private static NWEventBrokerBuilder _instance = null;
	private NWEventBrokerBuilder(){}
		
	/**
	 * Get the logger
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(NWEventBrokerBuilder.class);
		}
		return logger;
	}
	
	/**
	 * get the singleton instance of NWEventBrokerBuilder
	 */
	public static NWEventBrokerBuilder getInstance(){
		if(_instance == null){
			_instance = new NWEventBrokerBuilder();
		}
		return _instance ;
	}
		
	/**
	 * method to create an eventbroker xml model object 
	 * @param pilzDevice the device containing the event broker
	 * @return the xml document root object 
	 */
	public SSPDocumentType createEventBroker(PilzDevice pilzDevice)
	{
		//get the doc version from the documentconverter via IDDFService
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		// The converter version picks the XML builder below. The device needs an event broker
		// already attached, because its entity name is part of the lookup.
		String version = ddfService.getDocumentConverterVersion(
				String.valueOf(pilzDevice.getDeviceOrderNumber()),
				(int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber(),
				pilzDevice.getEventBroker().getEntityName(),
				XmlDocumentBuilderMessages.EventBrokerXmlDocumentBuilder_EventBrokerDocumenttype);
					
		//delegate the xml document creation 
		if(version.equals("0.1")){
			EventBrokerXmlDocumentBuilder_V01 xmlBuilder = new EventBrokerXmlDocumentBuilder_V01();
			// This cast holds for brokers created by addEventBrokerSystemEntities, which always
			// creates an EventBrokerSFWEntity.
			return xmlBuilder.getDoc((EventBrokerSFWEntity)pilzDevice.getEventBroker());
		}
		else {
			EventBrokerXmlDocumentBuilder_V10 xmlBuilder = new EventBrokerXmlDocumentBuilder_V10();
			return xmlBuilder.getDoc((EventBrokerSFWEntity)pilzDevice.getEventBroker());
		}
	}
	
	/**
	 * this method is responsible to Add the EventBrokerSystemEntity in the model, which is used in network Build Provider.
	 * Add the logicalID of the systemframework entity the physical ID and the number of chanels it is running on
	 */
	public void addEventBrokerSystemEntities(IPasProject project, NetworkRuntime networkRuntime)
	{
		// Each call creates and attaches a new event broker on every device. Running it twice adds
		// a second system-framework entity per device and replaces the device's event broker
		// reference.
		List<PilzDevice> listOfDevices= networkRuntime.getDevices();

		for(int deviceIndex =0 ;deviceIndex < listOfDevices.size(); deviceIndex++)
		{
		    PilzDevice device = listOfDevices.get(deviceIndex);
		    //create eventbroker
		    EventBrokerSFWEntity ebSystemEntity=EbFactory.eINSTANCE.createEventBrokerSFWEntity();
			// The parent device is set before any helper below receives the entity.
			ebSystemEntity.setParentDevice(device);
			//create logical id for the sfw
			String logicalDeviceApplicationID=  NetworkSSPIDUtils.getLogicalDeviceApplicationID(device.getDeviceName(), SystemEntityMessages.EventBrokerSystemEntityImpl_LogicalDeviceApplicationID);
			// The logical ID is the base for both physical channel IDs built below.
			ebSystemEntity.setLogicalId(logicalDeviceApplicationID);
			//add the sfw to the model
			device.getSystemFrameWorkEntities().add(ebSystemEntity);
			//create the doc name
			ebSystemEntity.setConfigurationDocumentName(NetworkSSPIDUtils.getDocumentName(project, ebSystemEntity));
			//add the sfw also to the device, so it can be easy accessed
			device.setEventBroker(ebSystemEntity);
			//set teh boot order
			RuntimeUtils.setSystemEntityBootComGroupOrder(ebSystemEntity);
		
		    //get the number of channels by getting the channel from the parent device
			int numberOfChannels=RuntimeUtils.getNumberOfChannelsOnEntity(ebSystemEntity);
			//set the number of channels the event broker is running on.
			ebSystemEntity.setNumberOfChannelsEntityRunsOn(numberOfChannels);
			
			//create channel Information for every channel
			//first channel information a _ channel
			ChannelInformation channelOneInfo = ModelFactory.eINSTANCE.createChannelInformation();
			//add the channel to the system entity.
			ebSystemEntity.getChannelInformation().add(channelOneInfo);
			
			//create physical id
			String channelOnePhysicalId = ebSystemEntity.getLogicalId()+".channel_a"; //$NON-NLS-1$
			// Channel A is always created, even when the channel count is 0 or 1. For a logical ID
			// "X", the physical ID is "X.channel_a".
			channelOneInfo.setPhysicalId(channelOnePhysicalId);
			
			//if the event broker runs on two channels the second channel must be added
			if(ebSystemEntity.getNumberOfChannelsEntityRunsOn()>1)
			{
				// Any count above 1 yields exactly two channel entries, A and B, so counts greater
				// than 2 still get only "X.channel_b" as the second.
				ChannelInformation channelTwoInfo = ModelFactory.eINSTANCE.createChannelInformation();
				//add the channel to the system entity.
				ebSystemEntity.getChannelInformation().add(channelTwoInfo);
				
				//create physical id
				String channelTwoPhysicalId = ebSystemEntity.getLogicalId()+".channel_b";//$NON-NLS-1$
				channelTwoInfo.setPhysicalId(channelTwoPhysicalId);
			}
		}	
	}
	
	/**
	 * this method is responsible for populating all event brokers 
	 * adding all devices to them
	 */
    public void populateEventBrokers(NetworkRuntime networkRuntime)
    {
    	//take all devices and add them to the event broker
		for(int deviceIndex =0 ;deviceIndex < networkRuntime.getDevices().size(); deviceIndex++)
		{
		     //get remote device
		    PilzDevice remoteDevice =networkRuntime.getDevices().get(deviceIndex);
		    // Needs addEventBrokerSystemEntities to have run first. A device without an event
		    // broker makes the next line throw a NullPointerException. Each broker receives the
		    // whole device list, its own device included, and repeated calls append the list
		    // again.
		    EventBrokerSFWEntity ebSystemEntity = (EventBrokerSFWEntity)remoteDevice.getEventBroker();
		    //add all devices, including the own device, to the eventbroker
		    ebSystemEntity.getPilzDevices().addAll(networkRuntime.getDevices());
		}
    }
}
