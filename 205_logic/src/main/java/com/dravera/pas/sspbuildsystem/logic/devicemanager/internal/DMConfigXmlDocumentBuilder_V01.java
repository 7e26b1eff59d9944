package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.dm.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCOMMONCONFIGType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSEGROUPLISTType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSEGROUPType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSELISTType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builder class provide function to create the Xml model for the Device manager
 * config builder.
 */
public class DMConfigXmlDocumentBuilder_V01
{

	/**
	 * The configFactory is used to create all type of elements within the XML
	 * document.
	 */
	private ObjectFactory _configFactory;

	/**
	 * The device manager config model the device manager value based on this
	 * number of config document elements will be created.
	 */
	private DeviceManager _dmModel;

	/**
	 * This holds the complete ssp config document created.
	 */
	private SSPDocumentType _dmConfigDoc;

	/**
	 * @param activeProject
	 *            - The active project instance
	 * @param dmModel
	 *            - The device manager model entity
	 * @return The xml model object representing the device manager
	 *         config document.
	 */
	public SSPDocumentType getDmConfigXmlModel(IPasProject activeProject, DeviceManager dmModel)
	{
		// The model is kept in a field because every helper reads it; the entity name must be set
		// before the converter names are built, since they use it.
		this._dmModel = dmModel;

		// Update the system entity name
		_dmModel.setEntityName(SystemEntityNames.DEVICE_MANAGER_ENTITY);

		// Set up the document root
		setUpConfigDocumentRoot(activeProject);

		// Add the document converter information
		addDeviceManagerDocumentConverterInformation(this._dmConfigDoc, _dmModel.getNumberOfChannelsEntityRunsOn());

		return this._dmConfigDoc;
	}

	/**
	 * Sets up the configuration document root.
	 * 
	 * @param activeProject
	 *            - The active project instance
	 * @return deviceManagerConfig configuration document root.
	 */
	private SSPDMCONFIG setUpConfigDocumentRoot(IPasProject activeProject)
	{
		// Create the config document.
		_configFactory = new ObjectFactory();
		// The header values are trimmed. The version passed to the document is "0.1".
		this._dmConfigDoc = DocumentUtils.createNewDocument(
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_ROOT_INFO_NAME.trim(),
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_TYPE.trim(), getDmConfigDocName(activeProject), "0.1",
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());
		SSPDocumentContentAnyType documentContentRoot = this._dmConfigDoc.getDocumentContent().getDocumentContentAny();
		SSPDMCONFIG deviceManagerConfig = _configFactory.createSSPDMCONFIG();
		documentContentRoot.setAny(deviceManagerConfig);
		// The common config is built first because its FS result sets the root marking below; the
		// group and entity lists are always marked ST.
		boolean fs = createCommonConfigElement(deviceManagerConfig);
		createSeGroupListElement(deviceManagerConfig);
		createSeListElement(deviceManagerConfig);
		// The root is FS only when the common config came out FS.
		String devMngFsSt = fs == true ? Fsst.FS.getName() : Fsst.ST.getName();
		deviceManagerConfig.setFsst(devMngFsSt);
		return deviceManagerConfig;
	}

	/**
	 * Add the device manager document converter details.
	 * 
	 * @param dmConfigXmlDocument
	 *            - device manager configXmlDocument
	 */
	private void addDeviceManagerDocumentConverterInformation(final SSPDocumentType dmConfigXmlDocument,
			int numberOfChannelsSelfTestRunsOn)
	{
		List<ConverterInformation> channelConverterList = new ArrayList<ConverterInformation>();
		String documentName = DocumentUtils.getDocumentName(dmConfigXmlDocument);

		Fsst fsst = Fsst.FS;
		// The converters are FS unless the device manager entity is of ST type. This is decided
		// separately from the cycle-time marking on the document, which depends on the device's
		// channel count.
		if (_dmModel.getSystemEntityType() == SystemEntityType.ST)
		{
			fsst = Fsst.ST;
		}
		// One converter per channel, numbered from 1. A channel count of zero or less adds none,
		// and an empty list is still registered for the document.
		for (int i = 1; i <= numberOfChannelsSelfTestRunsOn; i++)
		{
			String documentType = DocumentUtils.getDocumentType(dmConfigXmlDocument);
			PilzDevice device = _dmModel.getParentDevice();
			String devOrderNumber = String.valueOf(device.getDeviceOrderNumber());

			String converterName = RuntimeUtils.getDocumentConverterName(devOrderNumber, (int) device
					.getFirmwareInformation().getReleaseCycleNumber(),
					_dmModel.getEntityName(), documentType, i);

			ConverterInformation converterInformation = new ConverterInformation(i, fsst, converterName);
			channelConverterList.add(converterInformation);
		}

		// The converter list is stored under the document name in the map kept for this device
		// name.
		DocumentConverterMapUtil.getInstance(
				_dmModel.getParentDevice().getDeviceName()).addDcoumentConverterMap(
				documentName, channelConverterList);
	}

	/**
	 * 
	 * @param deviceManagerConfig
	 *            - The configuration data of device manager data.
	 * @return - <code>true</code> if any of the data within the element is FS
	 */
	private boolean createCommonConfigElement(SSPDMCONFIG deviceManagerConfig)
	{
		SSPDMCOMMONCONFIGType commonConfig = _configFactory.createSSPDMCOMMONCONFIGType();
		deviceManagerConfig.setCommonConfig(commonConfig);
		createDbAndEbDocumentReferences(commonConfig);
		createBootupGroupIdElements(commonConfig);
		createCommunicationGroupIdElements(commonConfig);
		boolean fs = setDeviceCycleTime(commonConfig);
		setSntpData(commonConfig);
		String devMngFsSt = fs == true ? Fsst.FS.getName() : Fsst.ST.getName();
		commonConfig.setFsst(devMngFsSt);
		return fs;
	}

	/**
	 * 
	 * @param deviceManagerConfig
	 *            - The configuration data of device manager data.
	 */
	private void createSeListElement(SSPDMCONFIG deviceManagerConfig)
	{
		SSPDMSELISTType list = _configFactory.createSSPDMSELISTType();
		deviceManagerConfig.setSEList(list);
		// get list of all system entities of the device
		PilzDevice parentDevice = _dmModel.getParentDevice();
		List<ISystemEntity> entities = parentDevice.getSystemEntities();

		Iterator<ISystemEntity> iterator = entities.iterator();
		while (iterator.hasNext())
		{
			ISystemEntity entity = iterator.next();
			DeviceApplication deviceApp = entity.getDeviceApplication();
			if (deviceApp != null)
			{
				String deviceAppDocName = deviceApp.getDeviceApplicationDocumentName();
				// Only entities that have a device application with a document name are
				// referenced; others are skipped without comment. Each reference carries one MD5
				// id per channel the entity runs on.
				if (deviceAppDocName != null)
				{
					List<SSPDocRefDC.SSPCHID> sspIDChannelTypeList = new ArrayList<SSPDocRefDC.SSPCHID>();
					for (int i = 1; i <= entity.getNumberOfChannelsEntityRunsOn(); i++)
					{
						SSPDocRefDC.SSPCHID sspidChannelType = DocumentUtils.createSSPCHID(i,
								SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(deviceAppDocName), Fsst.ST.getName());
						sspIDChannelTypeList.add(sspidChannelType);
					}
					SSPDocRefDC deviceAppDocRef = DocumentUtils.createSSPDocRefDC(deviceAppDocName, Fsst.ST.getName(),
							sspIDChannelTypeList);
					list.getTSEConfigDocId().add(deviceAppDocRef);
				}
			}
		}
		list.setFsst(Fsst.ST.getName());
	}

	/**
	 * 
	 * @param deviceManagerConfig
	 *            - The configuration data of device manager data.
	 */
	private void createSeGroupListElement(SSPDMCONFIG deviceManagerConfig)
	{
		SSPDMSEGROUPLISTType seGroupList = _configFactory.createSSPDMSEGROUPLISTType();
		deviceManagerConfig.setSEGroupList(seGroupList);
		createSeBootupGroup(seGroupList);
		createSeComGroup(seGroupList);
		seGroupList.setFsst(Fsst.ST.getName());
	}

	/**
	 * Adds the event broker and data broker configuration document references.
	 * 
	 * @param commonConfig
	 *            - The common config instance.
	 */
	private void createDbAndEbDocumentReferences(SSPDMCOMMONCONFIGType commonConfig)
	{
		String docName = _dmModel.getParentDevice().getEventBroker().getConfigurationDocumentName();
		List<SSPDocRefDC.SSPCHID> ebsspIDChannelTypeList = new ArrayList<SSPDocRefDC.SSPCHID>();
		// The event broker and data broker references get one id per device channel, not per
		// channel the device manager runs on, and each id is the MD5 of the document name.
		for (int i = 1; i <= _dmModel.getParentDevice().getNumberOfChannels(); i++)
		{
			SSPDocRefDC.SSPCHID sspidChannelType = DocumentUtils.createSSPCHID(i,
					SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(docName), Fsst.ST.getName());
			ebsspIDChannelTypeList.add(sspidChannelType);
		}
		// DocumentUtils.ST is used here where the data broker reference uses Fsst.ST.getName().
		SSPDocRefDC doRefDC = DocumentUtils.createSSPDocRefDC(docName, DocumentUtils.ST, ebsspIDChannelTypeList);
		commonConfig.setTEbConfigDocId(doRefDC);

		docName = _dmModel.getParentDevice().getDataBroker().getConfigurationDocumentName();
		List<SSPDocRefDC.SSPCHID> dbsspIDChannelTypeList = new ArrayList<SSPDocRefDC.SSPCHID>();
		for (int i = 1; i <= _dmModel.getParentDevice().getNumberOfChannels(); i++)
		{
			SSPDocRefDC.SSPCHID sspidChannelType = DocumentUtils.createSSPCHID(i,
					SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(docName), Fsst.ST.getName());
			dbsspIDChannelTypeList.add(sspidChannelType);
		}
		doRefDC = DocumentUtils.createSSPDocRefDC(docName, Fsst.ST.getName(),
				dbsspIDChannelTypeList);
		commonConfig.setTDbConfigDocId(doRefDC);

	}

	/**
	 * 
	 * @param commonConfig
	 *            - The common configuration to which the bootup entity group
	 *            ids are added.
	 */
	private void createBootupGroupIdElements(SSPDMCOMMONCONFIGType commonConfig)
	{
		// The loop index is zero-based so it can index the bootup group list; the written chid is
		// index plus one. The bootup group list must hold at least as many entries as the entity
		// has channels, or get(chid) throws IndexOutOfBoundsException.
		for (int chid = 0; chid < _dmModel.getNumberOfChannelsEntityRunsOn(); chid++)
		{
			String fsSt = Fsst.ST.getName();
			SSPIDChannelType tempBootupGroupId = _configFactory.createSSPIDChannelType();
			commonConfig.getTBootUpEntityGroupId().add(tempBootupGroupId);
			tempBootupGroupId.setChid(chid + 1);
			tempBootupGroupId.setFsst(fsSt);
			String groupName = _dmModel.getBootupGroup().get(chid).getGroupName();
			tempBootupGroupId.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(fsSt, groupName));
			SSPIDAlgorithmTypeDC algorithmType = _configFactory.createSSPIDAlgorithmTypeDC();
			algorithmType.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			tempBootupGroupId.setSSPIDAlgorithm(algorithmType);
			algorithmType.setFsst(fsSt);

			SSPTSSPIDDC sspidmd5 = _configFactory.createSSPTSSPIDDC();
			sspidmd5.setValue(DocumentUtils.getMD5(groupName));
			tempBootupGroupId.setSSPIDMD5(sspidmd5);
			sspidmd5.setFsst(fsSt);
		}
	}

	/**
	 * 
	 * @param commonConfig
	 *            - The common configuration to which the communication entity
	 *            group ids are added.
	 */
	private void createCommunicationGroupIdElements(SSPDMCOMMONCONFIGType commonConfig)
	{
		// Same rule as the bootup ids: one communication group per channel the entity runs on,
		// list index chid, written chid chid + 1.
		for (int chid = 0; chid < _dmModel.getNumberOfChannelsEntityRunsOn(); chid++)
		{
			String fsSt = Fsst.ST.getName();
			SSPIDChannelType tempCommunicationGroupId = _configFactory.createSSPIDChannelType();
			commonConfig.getTCommunicationEntityGroupId().add(tempCommunicationGroupId);
			tempCommunicationGroupId.setChid(chid + 1);
			tempCommunicationGroupId.setFsst(fsSt);
			String groupName = _dmModel.getCommunicationGroup().get(chid).getGroupName();
			tempCommunicationGroupId.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(fsSt,
					groupName));

			SSPIDAlgorithmTypeDC algorithmType = _configFactory.createSSPIDAlgorithmTypeDC();
			algorithmType.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			tempCommunicationGroupId.setSSPIDAlgorithm(algorithmType);
			algorithmType.setFsst(fsSt);

			SSPTSSPIDDC sspidmd5 = _configFactory.createSSPTSSPIDDC();
			sspidmd5.setValue(DocumentUtils.getMD5(groupName));
			tempCommunicationGroupId.setSSPIDMD5(sspidmd5);
			sspidmd5.setFsst(fsSt);
		}
	}

	/**
	 * 
	 * @param commonConfig
	 *            - The common config instance.
	 * @return fs - true if is FS
	 */
	private boolean setDeviceCycleTime(SSPDMCOMMONCONFIGType commonConfig)
	{
		INT32UDC tDeviceCycleTime = _configFactory.createINT32UDC();
		String fsst = "";
		boolean fs = false;
		// A single-channel device gets an ST cycle time; any other channel count, including zero,
		// is treated as FS. This result also decides the FS/ST marking of the common config and of
		// the config root.
		if (_dmModel.getParentDevice().getNumberOfChannels() == 1)
		{
			fsst = Fsst.ST.getName();
		}
		else
		{
			fsst = Fsst.FS.getName();
			fs = true;
		}
		tDeviceCycleTime.setFsst(fsst);
		tDeviceCycleTime.setValue(_dmModel.getParentDevice().getDeviceCycleTime());
		commonConfig.setTDeviceCycleTime(tDeviceCycleTime);
		return fs;
	}

	private void setSntpData(SSPDMCOMMONCONFIGType commonConfig)
	{

		// A missing SNTP configuration is created and stored on the device, so calling this
		// builder changes the model; the SNTP fields below then come from a fresh configuration
		// object.
		if (_dmModel.getParentDevice().getSntpConfiguration() == null)
		{
			SntpConfiguration sntpConfiguration = ModelFactory.eINSTANCE.createSntpConfiguration();
			_dmModel.getParentDevice().setSntpConfiguration(sntpConfiguration);
		}

		INT32UDC clientEnabled = _configFactory.createINT32UDC();
		commonConfig.setU32SNTPClientClientIsEnabled(clientEnabled);
		clientEnabled.setFsst(Fsst.ST.getName());
		clientEnabled.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpClientEnabled());

		commonConfig.setTSNTPClientIPv4Address(BasicTypeFactory.getInstance().createStringDC(Fsst.ST.getName(),
				_dmModel.getParentDevice().getSntpConfiguration().getSntpClientIpv4Address()));

		INT32UDC clientPort = _configFactory.createINT32UDC();
		commonConfig.setU32SNTPClientPort(clientPort);
		clientPort.setFsst(Fsst.ST.getName());
		clientPort.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpClientPort());

		INT32UDC serverEnabled = _configFactory.createINT32UDC();
		commonConfig.setU32SNTPServerServerIsEnabled(serverEnabled);
		serverEnabled.setFsst(Fsst.ST.getName());
		serverEnabled.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpServerEnabled());
	}


	/**
	 * Utility to get the configuration document name for the device manager.
	 * 
	 * @param activeProject The active project instance
	 * @return String the device manager config document name.
	 */
	private String getDmConfigDocName(IPasProject activeProject)
	{
		String configDocument = SspBuildSystemIdUtils.getDmConfigDocName(activeProject.getModel()
				.getName(), _dmModel.getParentDevice().getDeviceName());
		return configDocument;
	}

	/**
	 * This is to generate the device manager bootup group
	 * 
	 * @param seGroupList SSPDMSEGROUPLISTType list.
	 */
	private void createSeBootupGroup(SSPDMSEGROUPLISTType seGroupList)
	{
		// One bootup group element per channel, written with chid 1..n. Each channel reads its own
		// entry from the bootup group list, so that list needs one entry per channel.
		for (int chid = 0; chid < _dmModel.getNumberOfChannelsEntityRunsOn(); chid++)
		{
			SSPDMSEGROUPType dmsGroupType = _configFactory.createSSPDMSEGROUPType();
			dmsGroupType.setChid(chid + 1);
			Iterator<IEntity> iterator = _dmModel.getBootupGroup().get(chid).getSystemEntities().iterator();
			while (iterator.hasNext())
			{
				IEntity entity = iterator.next();
				addToGroup(entity, chid, dmsGroupType);
			}
			String groupName = _dmModel.getBootupGroup().get(chid).getGroupName();
			dmsGroupType.setTSEGroupId(DocumentUtils.createSSPIDTypeDC(groupName,
					SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(groupName), Fsst.ST
							.getName()));
			dmsGroupType.setFsst(Fsst.ST.getName());
			seGroupList.getTSEGroup().add(dmsGroupType);
		}
	}

	/**
	 * This is to generate the device manager communication group.
	 * 
	 * @param seGroupList SSPDMSEGROUPLISTType list.
	 */
	private void createSeComGroup(SSPDMSEGROUPLISTType seGroupList)
	{
		// One communication group element per channel, built exactly like the bootup groups, and
		// added to the same group list after them, so bootup groups come first.
		for (int chid = 0; chid < _dmModel.getNumberOfChannelsEntityRunsOn(); chid++)
		{
			SSPDMSEGROUPType dmsGroupType = _configFactory.createSSPDMSEGROUPType();
			dmsGroupType.setChid(chid + 1);
			Iterator<IEntity> iterator = _dmModel.getCommunicationGroup().get(chid).getSystemEntities().iterator();
			while (iterator.hasNext())
			{
				IEntity entity = iterator.next();
				addToGroup(entity, chid, dmsGroupType);
			}

			String groupName = _dmModel.getCommunicationGroup().get(chid).getGroupName();
			dmsGroupType.setTSEGroupId(DocumentUtils.createSSPIDTypeDC(groupName,
					SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(groupName), Fsst.ST
							.getName()));
			dmsGroupType.setFsst(Fsst.ST.getName());
			seGroupList.getTSEGroup().add(dmsGroupType);
		}
	}

	/**
	 * Utility to add entity checking for single channel case.
	 * 
	 * @param entity - Entity to be added
	 * @param chid - the current channel
	 * @param dmsGroupType Entity group into which we are adding the entity
	 */
	private void addToGroup(IEntity entity, int chid, SSPDMSEGROUPType dmsGroupType)
	{
		// An entity is listed on channel 0 whatever its channel count, but on channels 1 and up
		// only if it runs on more than one channel, so a single-channel entity appears once, in
		// the first channel's group. Its physical id is looked up with the zero-based channel
		// index, while the group's chid is that index plus one.
		boolean addToGroup = false;

		// On the first channel add all entities,
		// on all other channels only multichannel entities
		if (chid == 0)
		{
			addToGroup = true;
		}
		else
		{
			if (entity.getNumberOfChannelsEntityRunsOn() > 1)
			{
				addToGroup = true;
			}
		}
		if (addToGroup)
		{
			String physicalIdForChid = entity.getPhysicalId(chid);
			SSPIDTypeDC createSSPIDTypeDC = DocumentUtils.createSSPIDTypeDC(
					physicalIdForChid, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(physicalIdForChid), Fsst.ST.getName());
			dmsGroupType.getTSystemEntityId().add(createSSPIDTypeDC);
		}
	}
}
