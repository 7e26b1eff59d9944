/*
 * Builds the event broker's configuration document. The document holds one config object with four
 * parts: the broker's logical id and per-channel physical ids, routing entries that map system
 * entities to brokers, routing entries that reach other brokers, and receiver groups that tie each
 * logical id to its physical ids. getDoc is the only public entry point. It creates the document
 * shell, has getDocumentContent fill a new config through the private setters, then attaches it.
 * Every generated id is paired with its MD5 hash and the BY_NAME algorithm, and most elements get
 * the DocumentUtils.ST stamp. Devices with no engineering definition are skipped, except that
 * receiver groups also include them while the tool runs on the parent device.
 */
package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils.XMLDocumentBuilderUtils;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.com.config.eb.ObjectFactory;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBCONFIG;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS;
import com.dravera.ssp.xmlmodel.com.config.eb.SspEbLogicalPhysicalRouting;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class EventBrokerXmlDocumentBuilder_V01
{
	/**
	 * Created once by the constructor and used by every builder method that needs a config
	 * element; setObjectFactory is the only writer.
	 */
	private ObjectFactory _factory;
	private static final String DOCUMENT_TYPE = XmlDocumentBuilderMessages.EventBrokerXmlDocumentBuilder_EventBrokerDocumenttype;
	/**
	 * Written into the document header as its version.
	 */
	public static final String DOCUMENT_VERSION = "0.1";

	public EventBrokerXmlDocumentBuilder_V01() {
		setObjectFactory(new ObjectFactory());
	}
	
	/**
	 * The header takes the entity's configuration document name, and the content is filled in
	 * place inside the returned document, so the caller gets a finished document from one call.
	 */
	public SSPDocumentType getDoc(EventBrokerSFWEntity ebSystemEntity) {

		SSPDocumentType _nwEventBrokerDoc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1", DOCUMENT_TYPE, ebSystemEntity.getConfigurationDocumentName(), DOCUMENT_VERSION, "ssp.platform.sw_domain::pst.document.content.v1");
		
		SSPDocumentContentAnyType docContentAny = _nwEventBrokerDoc.getDocumentContent().getDocumentContentAny();
		
		// Fills the content-any slot that the new document already carries; the method name aside,
		// it returns nothing and works by side effect.
		getDocumentContent(docContentAny, ebSystemEntity);
		
		return _nwEventBrokerDoc;
	}

	private void getDocumentContent(SSPDocumentContentAnyType docContentAny, EventBrokerSFWEntity ebSystemEntity) {
		
		// Each setter below creates and attaches its own part of the config; the finished config
		// is put into the document only at the end.
		SSPCMEBCONFIG sspEBconfig = _factory.createSSPCMEBCONFIG();
		sspEBconfig.setFsst(DocumentUtils.ST);
		setLogicalAndPhysicalIDs(sspEBconfig, ebSystemEntity);
		setSystemEntityRoutingInfos(sspEBconfig, ebSystemEntity);
		setEventBrokerRoutingInfos(sspEBconfig, ebSystemEntity);
		setSspEbLogicalPhysicalRouting(sspEBconfig, ebSystemEntity);
		docContentAny.setAny(sspEBconfig);
		
	}

	private void setLogicalAndPhysicalIDs(SSPCMEBCONFIG sspEBconfig, EventBrokerSFWEntity ebSystemEntity) {
		
		// The logical id comes from the parent device's name, not from the entity itself, and its
		// MD5 becomes the hash for the logical id entry.
		String logicalID = NetworkSSPIDUtils.getEventBrokerId(ebSystemEntity.getParentDevice().getDeviceName());
			
		SSPTSSPIDDC md5 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(logicalID));
		// A single algorithm object is shared by the logical id and every per-channel entry.
		SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
		StringDC sspidName = XMLDocumentBuilderUtils.getStringDC(logicalID, DocumentUtils.ST);
		
		// Produces one physical id entry per channel of the parent device, numbered from 1: index
		// 0 becomes channel 1 and index 1 becomes channel 2.
		for(int channelIndex=0; channelIndex< ebSystemEntity.getParentDevice().getNumberOfChannels(); ++channelIndex)
		{
			String physicalIdForChannel = ebSystemEntity.getPhysicalId(channelIndex);
			StringDC sspidNamePerChannel = XMLDocumentBuilderUtils.getStringDC(physicalIdForChannel, DocumentUtils.ST);
			// Each physical channel entry takes the MD5 of its own physical id, so its name and
			// hash match.
			SSPTSSPIDDC md5PerChannel = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(physicalIdForChannel));
			
			sspEBconfig.getTEventBrokerPhysicalId().add(XMLDocumentBuilderUtils.createSSPIDChannelType(sspidNamePerChannel, DocumentUtils.ST, channelIndex + 1, md5PerChannel, algorithm));
		}
		
		// The logical id is set after the channel loop, but it depends only on values computed
		// before it.
		sspEBconfig.setTEventBrokerLogicalId(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, md5, sspidName, algorithm));
	}
	
	private void setEventBrokerRoutingInfos(SSPCMEBCONFIG sspEBconfig, EventBrokerSFWEntity ebSystemEntity)
	{
		SSPCMEBEVENTBROKERROUTINGINFOS sspCmEbRoutingInfos = _factory.createSSPCMEBEVENTBROKERROUTINGINFOS();
		sspCmEbRoutingInfos.setFsst(DocumentUtils.ST);
		
		// Inter-channel entries go into the list before the remote ones, so the list order is
		// local first, then one group per remote device.
		addInterChannelEBRoutings(sspCmEbRoutingInfos, ebSystemEntity);
		
		addRemoteEBRoutingInfos(sspCmEbRoutingInfos, ebSystemEntity);
		
		sspEBconfig.setSSPCMEBEVENTBROKERROUTINGINFOS(sspCmEbRoutingInfos);
	}

	private void addRemoteEBRoutingInfos(SSPCMEBEVENTBROKERROUTINGINFOS sspCmEbRoutingInfos, 
			EventBrokerSFWEntity ebSystemEntity) {
		
		// A device is skipped if it has no engineering definition or if its name matches the
		// parent device's name, compared without regard to case.
		for(PilzDevice currentDevice : ebSystemEntity.getPilzDevices())
		{
			if(!currentDevice.isEngineeringDefinitionExists())
				continue;
			
			if(currentDevice.getDeviceName().equalsIgnoreCase(ebSystemEntity.getParentDevice().getDeviceName()))
				continue;
			// The device's event broker must be an EventBrokerSFWEntity; any other type makes this
			// cast throw ClassCastException.
			EventBrokerSFWEntity currentEventBroker = (EventBrokerSFWEntity) currentDevice.getEventBroker();
			
			//eb on remote device
			String eventBrokerID = currentEventBroker.getLogicalId();

			//nw on local device is concerned nw
			NetworkManagerSystemEntity nwMgrSystemEntity = (NetworkManagerSystemEntity)ebSystemEntity.getParentDevice().getSystemEntity(NetworkManagerSystemEntity.class);
			
			// The local network manager's channel-0 physical id serves as the route for every
			// remote broker, so this value is the same on each iteration.
			String networkManagerID = nwMgrSystemEntity.getDeviceApplication().getChannelInformation().get(0).getPhysicalId();
			
			//default for single channel devices
			int channelIndex = 1;
			
			// Every remote broker gets at least this one entry on channel 1 through the local
			// network manager.
			SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo eventBrokerRoutingInfo  = XMLDocumentBuilderUtils.createEventBrokerRoutingInfo(eventBrokerID, networkManagerID, channelIndex);
			sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(eventBrokerRoutingInfo); 
			
			//if both the local and the remote device are multi channel, also route via the local icc
			if((ebSystemEntity.getParentDevice().getNumberOfChannels() > 1) && (currentDevice.getNumberOfChannels() > 1)){
				// A second entry, on channel 2 through the local ICC's channel-0 physical id, is
				// added only when both devices have more than one channel. For example,
				// two-channel local and remote devices give two entries, while a single-channel
				// remote device gives one.
				IccSystemEntity iccSystemEntity = (IccSystemEntity)ebSystemEntity.getParentDevice().getSystemEntity(IccSystemEntity.class);
				String iccID = iccSystemEntity.getDeviceApplication().getChannelInformation().get(0).getPhysicalId();	
				int channelB = 2;
				
				eventBrokerRoutingInfo  = XMLDocumentBuilderUtils.createEventBrokerRoutingInfo(eventBrokerID, iccID, channelB);
				sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(eventBrokerRoutingInfo); 
			}
			
		}
		
	}

	/**
	 * Adds entries only when the parent device has exactly two channels and an ICC entity is
	 * found; otherwise the list is left unchanged.
	 */
	private void addInterChannelEBRoutings(SSPCMEBEVENTBROKERROUTINGINFOS sspCmEbRoutingInfos, EventBrokerSFWEntity ebSystemEntity) {

		//multi channel device
		if(ebSystemEntity.getParentDevice().getNumberOfChannels() == 2){
			//interchannelIccSystemEntity
			IccSystemEntity iccSystemEntity = (IccSystemEntity)ebSystemEntity.getParentDevice().getSystemEntity(IccSystemEntityImpl.class);
			
			if(iccSystemEntity != null){
				//eb channel A via icc channel B
				String eventBrokerChannelAID = ebSystemEntity.getChannelInformation().get(0).getPhysicalId();
				// Reads index 1 of the ICC's channel information, so the ICC must list at least
				// two channels or get throws IndexOutOfBoundsException.
				String networkManagerIccChannelBID = iccSystemEntity.getDeviceApplication().getChannelInformation().get(1).getPhysicalId();
				int channelIndexA = 2;
				// The channels cross over: the broker's index-0 physical id is routed through the
				// ICC's index-1 id with channel 2, and the broker's index-1 id through the ICC's
				// index-0 id with channel 1.
				SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo eventBrokerRoutingInfo = XMLDocumentBuilderUtils.createEventBrokerRoutingInfo(eventBrokerChannelAID, networkManagerIccChannelBID, channelIndexA);
				sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(eventBrokerRoutingInfo); 
				
				//eb channel B via icc channel A
				String eventBrokerChannelBID = ebSystemEntity.getChannelInformation().get(1).getPhysicalId();
				String networkManagerIccChannelAID = iccSystemEntity.getDeviceApplication().getChannelInformation().get(0).getPhysicalId();
				int channelIndexB = 1;
				eventBrokerRoutingInfo = XMLDocumentBuilderUtils.createEventBrokerRoutingInfo(eventBrokerChannelBID, networkManagerIccChannelAID, channelIndexB);
				sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(eventBrokerRoutingInfo); 
			}
		}
	}

	private void setSystemEntityRoutingInfos(SSPCMEBCONFIG sspEBconfig, EventBrokerSFWEntity ebSystemEntity)
	{
		SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos = _factory.createSSPCMEBSYSTEMENTITYROUTINGINFOS();
		sspCmEbSysRoutingInfos.setFsst(DocumentUtils.ST);
		
		setSystemEntityRoutingInfo(sspCmEbSysRoutingInfos, ebSystemEntity);
		
		sspEBconfig.setSSPCMEBSYSTEMENTITYROUTINGINFOS(sspCmEbSysRoutingInfos);
		
	}

	/**
	 * Each device with an engineering definition is sorted by equals against the parent device.
	 * Other devices get remote entries, and the parent device gets local entries only when it has
	 * more than one channel. A single-channel parent device therefore adds nothing here.
	 */
	private void setSystemEntityRoutingInfo(SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos, EventBrokerSFWEntity ebSystemEntity) {

		EList<PilzDevice> pilzDevices = ebSystemEntity.getPilzDevices();
		
		for(PilzDevice currentDevice : pilzDevices)
		{
			if(!currentDevice.isEngineeringDefinitionExists())
				continue;
			
			boolean devicesAreTheSame = currentDevice.equals(ebSystemEntity.getParentDevice());
			
			if(!devicesAreTheSame)
			{
				addRemoteSystemEntityRoutingInfos(ebSystemEntity, currentDevice, sspCmEbSysRoutingInfos);
			}
			else // local knowledge for dual channel devices
			{
				if(currentDevice.getNumberOfChannels() > 1)
				{
					addLocalSystemEntityRoutingInfos(ebSystemEntity, currentDevice, sspCmEbSysRoutingInfos);
				}
			}
		}
		
	}
	
	/**
	 * For each system entity on the local device and each of its channels, pairs the entity's
	 * physical id at index i with the broker's physical id at the same index. The broker needs at
	 * least as many channels as any entity, or get throws IndexOutOfBoundsException.
	 */
	private void addLocalSystemEntityRoutingInfos(EventBrokerSFWEntity ebSystemEntity, PilzDevice currentDevice, SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos) {

		ISystemEntity currentEntity;
		String systemEntityID;
		Iterator<ISystemEntity> entityIterator;
		
		for(entityIterator = currentDevice.getSystemEntities().iterator(); entityIterator.hasNext();)
		{
			currentEntity = entityIterator.next();
			
			EList<ChannelInformation> list = currentEntity.getDeviceApplication().getChannelInformation();
			
			for(int channelIndex = 0; channelIndex < list.size(); ++channelIndex)
			{
				// Swaps the channel number: index 0 maps to chid 2 and index 1 maps to chid 1,
				// matching the device manager entries added below.
				int chid = channelIndex != 0 ? 1 : 2;
				systemEntityID = list.get(channelIndex).getPhysicalId();
				String eventBrokerID = ebSystemEntity.getChannelInformation().get(channelIndex).getPhysicalId();
				SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(systemEntityID, eventBrokerID, chid, DocumentUtils.ST);
				sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
			}
		}
		
		// Callers reach this method only for devices with more than one channel, so this check
		// holds on every call from setSystemEntityRoutingInfo.
		if(currentDevice.getNumberOfChannels() > 1)
		{
			//cross-channel routing of the local device manager
			// determine EB channel A assigned DM channel B
			String deviceManagerIdChannelb = currentDevice.getDeviceManager().getPhysicalId(1);
			// The device manager's index-1 id goes with the broker's index-1 id as chid 1,
			// following the same swap as the loop above.
			String ebIdChannela = ebSystemEntity.getChannelInformation().get(1).getPhysicalId();
			SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(deviceManagerIdChannelb, ebIdChannela, 1, DocumentUtils.ST);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
			
			// determine EB channel B assigned DM channel A
			String deviceManagerIdChannela = currentDevice.getDeviceManager().getPhysicalId(0);
			// The device manager's index-0 id goes with the broker's index-0 id as chid 2.
			String ebIdChannelb = ebSystemEntity.getChannelInformation().get(0).getPhysicalId();
			tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(deviceManagerIdChannela, ebIdChannelb, 2, DocumentUtils.ST);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
		}
		
	}

	/**
	 * Every entry made here targets the remote device's broker logical id on channel 1. Each
	 * system entity adds its logical id and its channel-0 physical id, plus its channel-1 id when
	 * both the device and the entity run on more than one channel. The device manager then adds
	 * its logical id, its channel-0 id and, on multi-channel devices, its channel-1 id. For
	 * example, a two-channel device with one entity on both channels and one entity on a single
	 * channel gives 3 + 2 + 3 = 8 entries.
	 */
	private void addRemoteSystemEntityRoutingInfos(EventBrokerSFWEntity ebSystemEntity, PilzDevice currentDevice, SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos) {

		EventBrokerSFWEntity currentEventBroker = (EventBrokerSFWEntity ) currentDevice.getEventBroker();
			
		String eventBrokerID = currentEventBroker.getLogicalId();
		
		ISystemEntity currentEntity;
		String systemEntityID;
		Iterator<ISystemEntity> entityIterator;

		for(entityIterator = currentDevice.getSystemEntities().iterator(); entityIterator.hasNext();)
		{
			currentEntity = entityIterator.next();
			systemEntityID = currentEntity.getLogicalId();
			SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(systemEntityID, eventBrokerID, 1, DocumentUtils.ST);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
			
			//channel A System Entity 
			String systemEntityPhysicalIDA = currentEntity.getPhysicalId(0);
			tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(systemEntityPhysicalIDA, eventBrokerID, 1, DocumentUtils.ST);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
			
			//channel B System Entity 
			if ((currentDevice.getNumberOfChannels() > 1) && (currentEntity.getNumberOfChannelsEntityRunsOn() > 1)) {
				String systemEntityPhysicalIDB = currentEntity.getPhysicalId(1);
				tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(systemEntityPhysicalIDB, eventBrokerID, 1, DocumentUtils.ST);
				sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
			}
		}
		
		//add remote Device manager to local EB
		String dmID = currentDevice.getDeviceManager().getLogicalId();
		SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(dmID, eventBrokerID, 1, DocumentUtils.ST);
		sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
		
		//channel A physical DM id
		String deviceManagerIdChannela = currentDevice.getDeviceManager().getPhysicalId(0);
		tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(deviceManagerIdChannela, eventBrokerID, 1, DocumentUtils.ST);
		sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
		
		//channel B physical DM id
		if (currentDevice.getNumberOfChannels() > 1) {
			String deviceManagerIdChannelb = currentDevice.getDeviceManager().getPhysicalId(1);
			tSystemEntityRoutingInfo = XMLDocumentBuilderUtils.createTSystemEntityRoutingInfo(deviceManagerIdChannelb, eventBrokerID, 1, DocumentUtils.ST);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(tSystemEntityRoutingInfo);
		}
	}
	
	private void setSspEbLogicalPhysicalRouting(SSPCMEBCONFIG sspEBconfig, EventBrokerSFWEntity ebSystemEntity){
		
		SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting = _factory.createSspEbLogicalPhysicalRouting();
		sspEbLogicalPhysicalRouting.setFsst(DocumentUtils.ST);
		setEbReceiverGroups(sspEbLogicalPhysicalRouting, ebSystemEntity);
		sspEBconfig.setSspEbLogicalPhysicalRouting(sspEbLogicalPhysicalRouting);
	}
	
	/**
	 * Unlike the routing sections, this includes the parent device itself. Each included device
	 * gets one receiver group per system entity and one more for its device manager, and each
	 * group holds the logical id followed by its physical ids.
	 */
	private void setEbReceiverGroups(SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting, EventBrokerSFWEntity ebSystemEntity){
		// Both holders are reused across all iterations and are overwritten before each use.
		String logicalSystemEntityID = null;
		String physicalEntityId = null;
		
		for (PilzDevice device : ebSystemEntity.getPilzDevices()) {
			// While the tool runs on the parent device, every listed device is included, even one
			// with no engineering definition.
			if (device.isEngineeringDefinitionExists() || ebSystemEntity.getParentDevice().isToolRunning()) {
				for (ISystemEntity currentEntity : device.getSystemEntities()) {
					SspEbLogicalPhysicalRouting.SspEbReceiverGroup sspEbReceiverGroup = new SspEbLogicalPhysicalRouting.SspEbReceiverGroup();
					sspEbReceiverGroup.setFsst(DocumentUtils.ST);
					logicalSystemEntityID = currentEntity.getLogicalId();
					// The hash stored with each id is the MD5 of that same id string, and this
					// holds for the physical ids below too.
					sspEbReceiverGroup.setTLogicalSystemEntityId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, logicalSystemEntityID, DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null, DocumentUtils.getMD5(logicalSystemEntityID), DocumentUtils.ST));
				
					// An entity's physical ids come from its application's channel information,
					// one per listed channel.
					for(ChannelInformation channelInfo: currentEntity.getDeviceApplication().getChannelInformation()) {
						physicalEntityId = channelInfo.getPhysicalId();
						sspEbReceiverGroup.getTPhysicalSystemEntityId().add(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, physicalEntityId, DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null, DocumentUtils.getMD5(physicalEntityId), DocumentUtils.ST));
					}
					
					sspEbLogicalPhysicalRouting.getSspEbReceiverGroup().add(sspEbReceiverGroup);
				}
					
				// The device manager must be a DeviceManager instance, or this cast throws
				// ClassCastException.
				DeviceManager dm = (DeviceManager) device.getDeviceManager();
				logicalSystemEntityID = dm.getLogicalId();
				SspEbLogicalPhysicalRouting.SspEbReceiverGroup sspEbReceiverGroup = new SspEbLogicalPhysicalRouting.SspEbReceiverGroup();
				sspEbReceiverGroup.setTLogicalSystemEntityId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, logicalSystemEntityID, DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null, DocumentUtils.getMD5(logicalSystemEntityID), DocumentUtils.ST));
				// The device manager's physical ids come from getPhysicalId, one for each channel
				// it runs on; for a single-channel manager that is index 0 only.
				for(int channelIndex = 0; channelIndex < dm.getNumberOfChannelsEntityRunsOn(); channelIndex++) {
					physicalEntityId = dm.getPhysicalId(channelIndex);
					sspEbReceiverGroup.getTPhysicalSystemEntityId().add(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, physicalEntityId, DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null, DocumentUtils.getMD5(physicalEntityId), DocumentUtils.ST));
				}
				// The stamp is set after the ids are filled, unlike the entity groups, but it sets
				// a field separate from the ids.
				sspEbReceiverGroup.setFsst(DocumentUtils.ST);
				sspEbLogicalPhysicalRouting.getSspEbReceiverGroup().add(sspEbReceiverGroup);
			}
		}
	}
	
	/**
	 * Called only by the constructor, so the factory is set before any builder method runs.
	 */
	private void setObjectFactory(ObjectFactory objectFactory) {
		this._factory = objectFactory;
	}
	
	
}
