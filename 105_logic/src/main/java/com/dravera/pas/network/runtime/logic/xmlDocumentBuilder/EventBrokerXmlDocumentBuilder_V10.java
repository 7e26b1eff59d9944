/*
 * Builds the version 1.0 event broker configuration document for one event broker entity. getDoc
 * creates an empty document whose header carries the entity's configuration document name.
 * getDocumentContent then fills a single SSPCMEBCONFIG in a fixed order: the broker's logical and
 * per-channel physical IDs, system entity routing infos, event broker routing infos, and
 * logical-to-physical receiver groups. Only after all four sections are filled is the config
 * placed as the document content. Most sections walk the entity's device list and consider a
 * device only when it has an engineering definition. Every ID is written as a name, the MD5 of
 * that name and a BY_NAME algorithm marker, and all elements are built with the one object factory
 * held by the instance.
 */
package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils.XMLDocumentBuilderUtils;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBCONFIG;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SspEbLogicalPhysicalRouting;
import com.dravera.ssp.xmlmodel.v1.com.config.eb.SspEbLogicalPhysicalRouting.SspEbReceiverGroup;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Holds no state besides the object factory, so each getDoc call builds a fresh, independent
 * document tree.
 */
public class EventBrokerXmlDocumentBuilder_V10 {

	/**
	 * Set once by the constructor; creates the config object and its sections, and is passed to
	 * the helper that builds system entity routing infos.
	 */
	private ObjectFactory _factory;
	/**
	 * Document type written into the header by getDoc, read from the message bundle.
	 */
	private static final String DOCUMENT_TYPE = XmlDocumentBuilderMessages.EventBrokerXmlDocumentBuilder_EventBrokerDocumenttype;
	/**
	 * Version string written into the header of every document this class produces.
	 */
	public static final String DOCUMENT_VERSION = "1.0";

	public EventBrokerXmlDocumentBuilder_V10() {
		setObjectFactory(new ObjectFactory());
	}

	/**
	 * Creates the document with its fixed document, header and content type strings, then fills
	 * the content object in place. The returned document is the same instance that received the
	 * content.
	 */
	public SSPDocumentType getDoc(EventBrokerSFWEntity ebSystemEntity) {
		SSPDocumentType _nwEventBrokerDoc = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", DOCUMENT_TYPE,
				ebSystemEntity.getConfigurationDocumentName(), DOCUMENT_VERSION,
				"ssp.platform.sw_domain::pst.document.content.v1");
		SSPDocumentContentAnyType docContentAny = _nwEventBrokerDoc
				.getDocumentContent().getDocumentContentAny();
		getDocumentContent(docContentAny, ebSystemEntity);

		return _nwEventBrokerDoc;
	}

	/**
	 * The order of the four section calls fixes the element order inside the config. Each section
	 * is attached to sspEBconfig by its own setter.
	 */
	private void getDocumentContent(SSPDocumentContentAnyType docContentAny,
			EventBrokerSFWEntity ebSystemEntity) {
		SSPCMEBCONFIG sspEBconfig = _factory.createSSPCMEBCONFIG();
		// The config, every section and every ID built below receive DocumentUtils.ST as their
		// fsst value.
		sspEBconfig.setFsst(DocumentUtils.ST);
		setLogicalAndPhysicalIDs(sspEBconfig, ebSystemEntity);
		setSystemEntityRoutingInfos(sspEBconfig, ebSystemEntity);
		setEventBrokerRoutingInfos(sspEBconfig, ebSystemEntity);
		setSspEbLogicalPhysicalRouting(sspEBconfig, ebSystemEntity);
		// Attaching the config last means the document never holds a partly built config.
		docContentAny.setAny(sspEBconfig);
	}

	/**
	 * The logical ID comes from the parent device's name alone. The physical IDs come from the
	 * entity, one per parent-device channel. One algorithm object is shared by the logical ID and
	 * every channel entry.
	 */
	private void setLogicalAndPhysicalIDs(SSPCMEBCONFIG sspEBconfig,
			EventBrokerSFWEntity ebSystemEntity) {
		String logicalID = NetworkSSPIDUtils.getEventBrokerId(ebSystemEntity
				.getParentDevice().getDeviceName());
		SSPTSSPIDDC md5 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(
				DocumentUtils.ST, DocumentUtils.getMD5(logicalID));

		SSPIDAlgorithmTypeDC algorithm = XMLDocumentBuilderUtils
				.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

		StringDC sspidName = XMLDocumentBuilderUtils.getStringDC(logicalID,
				DocumentUtils.ST);
		// create list of channel entities
		for (int channelIndex = 0; channelIndex < ebSystemEntity
				.getParentDevice().getNumberOfChannels(); channelIndex++) {
			String physicalIdForChannel = ebSystemEntity
					.getPhysicalId(channelIndex);
			StringDC sspidNamePerChannel = XMLDocumentBuilderUtils
					.getStringDC(physicalIdForChannel, DocumentUtils.ST);
			SSPTSSPIDDC md5PerChannel = XMLDocumentBuilderUtils
					.createSSPTSSPIDDC(DocumentUtils.ST,
							DocumentUtils.getMD5(physicalIdForChannel));
			// Channel numbers in the document are 1-based: a two-channel device yields entries
			// numbered 1 and 2 for indexes 0 and 1.
			sspEBconfig.getTEventBrokerPhysicalId().add(
					XMLDocumentBuilderUtils.createSSPIDChannelType(
							sspidNamePerChannel, DocumentUtils.ST,
							channelIndex + 1, md5PerChannel, algorithm));
		}

		// Set after the loop and reuses the same algorithm instance added to every channel entry.
		sspEBconfig.setTEventBrokerLogicalId(XMLDocumentBuilderUtils
				.createSSPIDTypeDC(DocumentUtils.ST, md5, sspidName,
						algorithm));
	}

	/**
	 * Inter-channel routes are added before remote ones, so local entries come first in the
	 * routing list.
	 */
	private void setEventBrokerRoutingInfos(SSPCMEBCONFIG sspEBconfig,
			EventBrokerSFWEntity ebSystemEntity) {
		SSPCMEBEVENTBROKERROUTINGINFOS sspCmEbRoutingInfos = _factory
				.createSSPCMEBEVENTBROKERROUTINGINFOS();
		sspCmEbRoutingInfos.setFsst(DocumentUtils.ST);

		addInterChannelEBRoutings(sspCmEbRoutingInfos, ebSystemEntity);
		addRemoteEBRoutingInfos(sspCmEbRoutingInfos, ebSystemEntity);

		sspEBconfig.setSSPCMEBEVENTBROKERROUTINGINFOS(sspCmEbRoutingInfos);
	}

	/**
	 * Handles every listed device other than the parent that has an engineering definition. Each
	 * such device gets a route from its event broker's logical ID through the network manager's
	 * first-channel physical ID, on channel 1. When both devices have more than one channel, a
	 * second route through the ICC's first-channel physical ID on channel 2 is added. With a
	 * dual-channel parent and two dual-channel remotes, that gives four entries.
	 */
	private void addRemoteEBRoutingInfos(
			SSPCMEBEVENTBROKERROUTINGINFOS sspCmEbRoutingInfos,
			EventBrokerSFWEntity ebSystemEntity) {
		for (PilzDevice currentDevice : ebSystemEntity.getPilzDevices()) {
			// Devices are matched to the parent by case-insensitive name here.
			// setSystemEntityRoutingInfo compares device objects with equals instead.
			if (currentDevice.isEngineeringDefinitionExists()
					&& !currentDevice.getDeviceName().equalsIgnoreCase(
							ebSystemEntity.getParentDevice().getDeviceName())) {
				EventBrokerSFWEntity currentEventBroker = (EventBrokerSFWEntity) currentDevice
						.getEventBroker();
				String eventBrokerID = currentEventBroker.getLogicalId();
				// Looked up on the parent device, so every remote device in the loop gets the same
				// network manager ID.
				NetworkManagerSystemEntity nwMgrSystemEntity = (NetworkManagerSystemEntity) ebSystemEntity
						.getParentDevice().getSystemEntity(
								NetworkManagerSystemEntity.class);
				// Only the network manager's first channel information entry is used.
				String networkManagerID = nwMgrSystemEntity
						.getDeviceApplication().getChannelInformation()
						.get(0).getPhysicalId();

				/*
				 * Creating a routing between Event Broker
				 * ChannelA and NetworkManager ChannelA
				 */
				int channelIndex = 1;
				EventBrokerRoutingInfo eventBrokerRoutingInfo = XMLDocumentBuilderUtils
						.createEventBrokerRoutingInfoV1(eventBrokerID,
								networkManagerID, channelIndex);
				sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(
						eventBrokerRoutingInfo);
				/*
				 * Creating a routing via the ICC on channel B only if the
				 * parent device and the current remote device are dual
				 * channel
				 */
				if (ebSystemEntity.getParentDevice().getNumberOfChannels() > 1
						&& currentDevice.getNumberOfChannels() > 1) {
					// The ICC is looked up by the interface class here, whereas
					// addInterChannelEBRoutings looks it up by IccSystemEntityImpl.class.
					IccSystemEntity iccSystemEntity = (IccSystemEntity) ebSystemEntity
							.getParentDevice().getSystemEntity(
									IccSystemEntity.class);
					String iccID = iccSystemEntity.getDeviceApplication()
							.getChannelInformation().get(0).getPhysicalId();

					// Channel 2 marks the route through the ICC, while the network manager route
					// uses channel 1.
					channelIndex = 2;
					eventBrokerRoutingInfo = XMLDocumentBuilderUtils
							.createEventBrokerRoutingInfoV1(eventBrokerID,
									iccID, channelIndex);
					sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(
							eventBrokerRoutingInfo);
				}
			}
		}

	}

	/**
	 * Runs only for a parent device with exactly two channels. Each broker channel is routed
	 * crosswise to the opposite ICC channel: broker index 0 goes to ICC index 1 on channel 2, and
	 * broker index 1 goes to ICC index 0 on channel 1. A single-channel parent contributes no
	 * entries here.
	 */
	private void addInterChannelEBRoutings(
			SSPCMEBEVENTBROKERROUTINGINFOS sspCmEbRoutingInfos,
			EventBrokerSFWEntity ebSystemEntity) {
		if (ebSystemEntity.getParentDevice().getNumberOfChannels() == 2) {
			IccSystemEntity iccSystemEntity = (IccSystemEntity) ebSystemEntity
					.getParentDevice().getSystemEntity(
							IccSystemEntityImpl.class);
			// Without an ICC entity on the parent device, no inter-channel routes are written.
			if (iccSystemEntity != null) {
				String eventBrokerChannelAID = ebSystemEntity
						.getChannelInformation().get(0).getPhysicalId();
				String networkManagerIccChannelBID = iccSystemEntity
						.getDeviceApplication().getChannelInformation()
						.get(1).getPhysicalId();
				// Channel 2 is used for the route that starts from the broker's first channel.
				int channelIndexA = 2;
				EventBrokerRoutingInfo eventBrokerRoutingInfo = XMLDocumentBuilderUtils
						.createEventBrokerRoutingInfoV1(eventBrokerChannelAID,
								networkManagerIccChannelBID, channelIndexA);
				sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(
						eventBrokerRoutingInfo);

				String eventBrokerChannelBID = ebSystemEntity
						.getChannelInformation().get(1).getPhysicalId();
				String networkManagerIccChannelAID = iccSystemEntity
						.getDeviceApplication().getChannelInformation()
						.get(0).getPhysicalId();
				// Channel 1 is used for the route that starts from the broker's second channel.
				int channelIndexB = 1;
				eventBrokerRoutingInfo = XMLDocumentBuilderUtils
						.createEventBrokerRoutingInfoV1(eventBrokerChannelBID,
								networkManagerIccChannelAID, channelIndexB);
				sspCmEbRoutingInfos.getEventBrokerRoutingInfo().add(
						eventBrokerRoutingInfo);
			}
		}

	}

	/**
	 * Fills its section through setSystemEntityRoutingInfo before attaching it to the config.
	 */
	private void setSystemEntityRoutingInfos(SSPCMEBCONFIG sspEBconfig,
			EventBrokerSFWEntity ebSystemEntity) {
		SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos = _factory
				.createSSPCMEBSYSTEMENTITYROUTINGINFOS();
		sspCmEbSysRoutingInfos.setFsst(DocumentUtils.ST);

		setSystemEntityRoutingInfo(sspCmEbSysRoutingInfos, ebSystemEntity);

		sspEBconfig.setSSPCMEBSYSTEMENTITYROUTINGINFOS(sspCmEbSysRoutingInfos);
	}

	/**
	 * Routes each listed device that has an engineering definition. Remote devices always get
	 * entries. The parent device gets entries only when it has more than one channel, so a
	 * single-channel parent contributes nothing.
	 */
	private void setSystemEntityRoutingInfo(
			SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos,
			EventBrokerSFWEntity ebSystemEntity) {
		EList<PilzDevice> pilzDevices = ebSystemEntity.getPilzDevices();
		for (PilzDevice currentDevice : pilzDevices) {
			if (currentDevice.isEngineeringDefinitionExists()) {
				// Matches the parent by object equality, not by name.
				if (!currentDevice.equals(ebSystemEntity.getParentDevice())) {
					addRemoteSystemEntityRoutingInfos(ebSystemEntity,
							currentDevice, sspCmEbSysRoutingInfos);
				} else {
					// Looking out for local system entities
					if (currentDevice.getNumberOfChannels() > 1) {
						addLocalSystemEntityRoutingInfos_v1(ebSystemEntity,
								currentDevice, sspCmEbSysRoutingInfos);
					}
				}

			}
		}

	}

	/**
	 * For each local system entity and each of its channels, the entity's physical ID on index i
	 * is paired with the broker's physical ID on the same index i. Each pair is written twice, on
	 * channels 2 then 1 for index 0, and 1 then 2 for other indexes. The broker needs at least as
	 * many channel entries as any entity, or get throws IndexOutOfBoundsException. Four more
	 * entries follow for the device manager.
	 */
	private void addLocalSystemEntityRoutingInfos_v1(
			EventBrokerSFWEntity ebSystemEntity, PilzDevice currentDevice,
			SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos) {

		Iterator<ISystemEntity> systemEntityIterator = currentDevice
				.getSystemEntities().iterator();
		// Computed once per device and written into every entry this method creates.
		int snapshotNr = getServiceSnapshotNr(currentDevice);
		for (; systemEntityIterator.hasNext();) {
			// Iterator over each system entity of the local device
			final ISystemEntity currentEntity = systemEntityIterator.next();
			EList<ChannelInformation> list = currentEntity
					.getDeviceApplication().getChannelInformation();

			for (int channelIndex = 0; channelIndex < list.size(); channelIndex++) {
				String id = list.get(channelIndex).getPhysicalId();

				String ebID = ebSystemEntity.getChannelInformation()
						.get(channelIndex).getPhysicalId();
				// Example: index 0 gives chid 2 first, and index 1 gives chid 1 first.
				int chid = (channelIndex == 0) ? 2 : 1; // channel with which
				// systemEntity
				// is routed
				TSystemEntityRoutingInfo tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
						.createTSystemEntityRoutingInfoV1(id, ebID, chid,
								currentEntity.getEntityName(), snapshotNr,
								DocumentUtils.ST, _factory);
				sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
						tSystemEntityRoutingInfo);
				// Flips 2 to 1 or 1 to 2, so each ID pair appears once on each channel.
				chid = (chid == 2) ? 1 : 2; // used to create pair of related
				// routing infos
				tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
						.createTSystemEntityRoutingInfoV1(id, ebID, chid,
								currentEntity.getEntityName(), snapshotNr,
								DocumentUtils.ST, _factory);
				sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
						tSystemEntityRoutingInfo);
			}
		}

		// The only caller already requires more than one channel, so this block runs on every call
		// made from this class. Device manager physical ID 1 is paired with broker channel index
		// 1, and physical ID 0 with index 0, each on channels 1 and 2.
		if (currentDevice.getNumberOfChannels() > 1) {
			// creation of device manager relative routing infos
			// device manager chb to channel a
			String deviceManagerIdChannelb = currentDevice.getDeviceManager()
					.getPhysicalId(1);
			// Despite its name, ebIdChannela holds the broker's index-1 channel ID, matching the
			// device manager's index-1 physical ID.
			String ebIdChannela = ebSystemEntity.getChannelInformation()
					.get(1).getPhysicalId();

			TSystemEntityRoutingInfo tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
					.createTSystemEntityRoutingInfoV1(deviceManagerIdChannelb,
							ebIdChannela, 1, currentDevice.getDeviceManager()
									.getEntityName(), snapshotNr,
							DocumentUtils.ST, _factory);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
					tSystemEntityRoutingInfo);
			tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
					.createTSystemEntityRoutingInfoV1(deviceManagerIdChannelb,
							ebIdChannela, 2, currentDevice.getDeviceManager()
									.getEntityName(), snapshotNr,
							DocumentUtils.ST, _factory);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
					tSystemEntityRoutingInfo);

			// device manager cha to channel b
			String deviceManagerIdChannela = currentDevice.getDeviceManager()
					.getPhysicalId(0);
			// Likewise, ebIdChannelb holds the broker's index-0 ID, paired with the device
			// manager's index-0 physical ID.
			String ebIdChannelb = ebSystemEntity.getChannelInformation()
					.get(0).getPhysicalId();

			tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
					.createTSystemEntityRoutingInfoV1(deviceManagerIdChannela,
							ebIdChannelb, 1, currentDevice.getDeviceManager()
									.getEntityName(), snapshotNr,
							DocumentUtils.ST, _factory);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
					tSystemEntityRoutingInfo);
			tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
					.createTSystemEntityRoutingInfoV1(deviceManagerIdChannela,
							ebIdChannelb, 2, currentDevice.getDeviceManager()
									.getEntityName(), snapshotNr,
							DocumentUtils.ST, _factory);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
					tSystemEntityRoutingInfo);
		}
	}

	/**
	 * Method to determine the service version snapshot number of the current
	 * device product based on the order number and release cycle number of the
	 * current device.
	 * 
	 * @param device
	 * @return int or <code>0</code> if no services were found
	 */
	private int getServiceSnapshotNr(PilzDevice device) {
		// Stays 0 when the service cannot be obtained from the plugin.
		int serviceVersionSnapshotNr = 0;
		IDDFService ddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		if (ddfService != null) {
			// The order number is passed as its String form, and the release cycle number is
			// narrowed to int by the cast.
			serviceVersionSnapshotNr = ddfService
					.getServiceVersionSnapshotNumber(String.valueOf(device
							.getDeviceOrderNumber()), (int) device
							.getFirmwareInformation().getReleaseCycleNumber());
		}
		return serviceVersionSnapshotNr;
		
	}

	/**
	 * Every entry targets the remote device's event broker logical ID on channel 1. For each
	 * system entity it writes the logical ID and physical ID 0, plus physical ID 1 when both
	 * device and entity use more than one channel. The device manager then gets the same
	 * treatment. Example: a dual-channel remote with two dual-channel entities yields 2×3 + 3 = 9
	 * entries.
	 */
	private void addRemoteSystemEntityRoutingInfos(
			EventBrokerSFWEntity ebSystemEntity, PilzDevice currentDevice,
			SSPCMEBSYSTEMENTITYROUTINGINFOS sspCmEbSysRoutingInfos) {

		EventBrokerSFWEntity currentEventBroker = (EventBrokerSFWEntity) currentDevice
				.getEventBroker();
		// One snapshot lookup per remote device, shared by all its entries.
		int snapshotNr = getServiceSnapshotNr(currentDevice);
		String eventBrokerID = currentEventBroker.getLogicalId();

		Iterator<ISystemEntity> entityIterator = currentDevice
				.getSystemEntities().iterator();
		for (; entityIterator.hasNext();) {

			// Iterator over each system entity of that remote device
			final ISystemEntity currentEntity = entityIterator.next();
			String systemEntityID = currentEntity.getLogicalId();

			TSystemEntityRoutingInfo tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
					.createTSystemEntityRoutingInfoV1(systemEntityID,
							eventBrokerID, 1, currentEntity.getEntityName(),
							snapshotNr, DocumentUtils.ST, _factory);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
					tSystemEntityRoutingInfo);

			String systemEntityPhysicalIDA = currentEntity.getPhysicalId(0);
			tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
					.createTSystemEntityRoutingInfoV1(systemEntityPhysicalIDA,
							eventBrokerID, 1, currentEntity.getEntityName(),
							snapshotNr, DocumentUtils.ST, _factory);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
					tSystemEntityRoutingInfo);

			// Both conditions are needed: a dual-channel device may run a given entity on one
			// channel only.
			if ((currentDevice.getNumberOfChannels() > 1)
					&& currentEntity.getNumberOfChannelsEntityRunsOn() > 1) {
				String systemEntityPhysicalIDB = currentEntity
						.getPhysicalId(1);
				tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
						.createTSystemEntityRoutingInfoV1(
								systemEntityPhysicalIDB, eventBrokerID, 1,
								currentEntity.getEntityName(), snapshotNr,
								DocumentUtils.ST, _factory);
				sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
						tSystemEntityRoutingInfo);
			}
		}

		// Device manager entries are added once per remote device, after all of its system
		// entities.
		String dmID = currentDevice.getDeviceManager().getLogicalId();

		TSystemEntityRoutingInfo tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
				.createTSystemEntityRoutingInfoV1(dmID, eventBrokerID, 1,
						currentDevice.getDeviceManager().getEntityName(),
						snapshotNr, DocumentUtils.ST, _factory);
		sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
				tSystemEntityRoutingInfo);

		String deviceManagerIdChannela = currentDevice.getDeviceManager()
				.getPhysicalId(0);

		tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
				.createTSystemEntityRoutingInfoV1(deviceManagerIdChannela,
						eventBrokerID, 1, currentDevice.getDeviceManager()
								.getEntityName(), snapshotNr,
						DocumentUtils.ST, _factory);
		sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
				tSystemEntityRoutingInfo);

		// Unlike entities, the device manager's second ID depends only on the device's channel
		// count.
		if (currentDevice.getNumberOfChannels() > 1) {
			String deviceManagerIdChannelb = currentDevice.getDeviceManager()
					.getPhysicalId(1);
			tSystemEntityRoutingInfo = XMLDocumentBuilderUtils
					.createTSystemEntityRoutingInfoV1(deviceManagerIdChannelb,
							eventBrokerID, 1, currentDevice
									.getDeviceManager().getEntityName(),
							snapshotNr, DocumentUtils.ST, _factory);
			sspCmEbSysRoutingInfos.getTSystemEntityRoutingInfo().add(
					tSystemEntityRoutingInfo);

		}

	}

	/**
	 * Fills its section through setEbReceiverGroups before attaching it to the config.
	 */
	private void setSspEbLogicalPhysicalRouting(SSPCMEBCONFIG sspEBconfig,
			EventBrokerSFWEntity ebSystemEntity) {
		SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting = _factory
				.createSspEbLogicalPhysicalRouting();
		sspEbLogicalPhysicalRouting.setFsst(DocumentUtils.ST);

		setEbReceiverGroups(sspEbLogicalPhysicalRouting, ebSystemEntity);

		sspEBconfig
				.setSspEbLogicalPhysicalRouting(sspEbLogicalPhysicalRouting);
	}

	/**
	 * Each qualifying device, including the parent, yields one receiver group per system entity
	 * and one for its device manager. A group holds the logical ID and the physical IDs it maps
	 * to. Entity physical IDs come from the channel information list, while device manager IDs
	 * come from the channels the manager runs on.
	 */
	private void setEbReceiverGroups(
			SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting,
			EventBrokerSFWEntity ebSystemEntity) {

		for (PilzDevice device : ebSystemEntity.getPilzDevices()) {
			if (device.isEngineeringDefinitionExists()
					|| ebSystemEntity.getParentDevice().isToolRunning()) {
				for (ISystemEntity currentEntity : device.getSystemEntities()) {
					com.dravera.ssp.xmlmodel.v1.com.config.eb.SspEbLogicalPhysicalRouting.SspEbReceiverGroup sspEbReceiverGroup = new SspEbReceiverGroup();
					sspEbReceiverGroup.setFsst(DocumentUtils.ST);

					String logicalSystemEntityID = currentEntity
							.getLogicalId();
					sspEbReceiverGroup.setTLogicalSystemEntityId(DocumentUtils
							.createSSPIDTypeDC(DocumentUtils.ST,
									logicalSystemEntityID, DocumentUtils.ST,
									SSPIDAlgorithmTypeEnumDC.BY_NAME,
									DocumentUtils.ST, null,
									DocumentUtils.getMD5(logicalSystemEntityID),
									DocumentUtils.ST));

					// One physical ID per channel information entry, so an entity with an empty
					// list gets a group with no physical IDs.
					for (ChannelInformation channelInfo : currentEntity
							.getDeviceApplication().getChannelInformation()) {
						String physicalEntityId = channelInfo.getPhysicalId();

						sspEbReceiverGroup.getTPhysicalSystemEntityId().add(
								DocumentUtils.createSSPIDTypeDC(
										DocumentUtils.ST, physicalEntityId,
										DocumentUtils.ST,
										SSPIDAlgorithmTypeEnumDC.BY_NAME,
										DocumentUtils.ST, null,
										DocumentUtils.getMD5(physicalEntityId),
										DocumentUtils.ST));
					}
					sspEbLogicalPhysicalRouting.getSspEbReceiverGroup().add(
							sspEbReceiverGroup);
				}

				// The cast throws ClassCastException if the device manager is not a DeviceManager.
				DeviceManager dm = (DeviceManager) device.getDeviceManager();
				String logicalSystemEntityID = dm.getLogicalId();
				com.dravera.ssp.xmlmodel.v1.com.config.eb.SspEbLogicalPhysicalRouting.SspEbReceiverGroup sspEbReceiverGroup = new SspEbReceiverGroup();
				sspEbReceiverGroup.setTLogicalSystemEntityId(DocumentUtils
						.createSSPIDTypeDC(DocumentUtils.ST,
								logicalSystemEntityID, DocumentUtils.ST,
								SSPIDAlgorithmTypeEnumDC.BY_NAME,
								DocumentUtils.ST, null,
								DocumentUtils.getMD5(logicalSystemEntityID),
								DocumentUtils.ST));

				// Bounded by the channels the manager runs on; a two-channel manager adds IDs for
				// indexes 0 and 1.
				for (int channelIndex = 0; channelIndex < dm
						.getNumberOfChannelsEntityRunsOn(); channelIndex++) {
					String physicalEntityId = dm
							.getPhysicalId(channelIndex);

					sspEbReceiverGroup.getTPhysicalSystemEntityId().add(
							DocumentUtils.createSSPIDTypeDC(
									DocumentUtils.ST, physicalEntityId,
									DocumentUtils.ST,
									SSPIDAlgorithmTypeEnumDC.BY_NAME,
									DocumentUtils.ST, null,
									DocumentUtils.getMD5(physicalEntityId),
									DocumentUtils.ST));
				}
				sspEbReceiverGroup.setFsst(DocumentUtils.ST);
				sspEbLogicalPhysicalRouting.getSspEbReceiverGroup().add(
						sspEbReceiverGroup);
			}
		}
	}

	/**
	 * Called only from the constructor.
	 */
	private void setObjectFactory(ObjectFactory _factory) {
		this._factory = _factory;
	}

}
