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
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.v1.dm.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCOMMONCONFIGType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCYCLICTASKLISTType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCYCLICTASKType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSEGROUPLISTType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSEGROUPType;
import com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMSELISTType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the version 1.1 DM_CONFIG document for a device manager. The builder keeps per-call state
 * in fields, so one instance must not build two documents at the same time.
 */
public class DMConfigXmlDocumentBuilder_V11 {

	private DeviceManager _dmModel;
	private SSPDocumentType _dmConfigDoc;
	private ObjectFactory _configFactory;

	/**
	 * Renames the given device manager to the fixed device manager entity name before anything
	 * else, because the converter name built later reads that name back from the model.
	 */
	public SSPDocumentType getDmConfigXmlModel(IPasProject project, DeviceManager dmModel) {
		_dmModel = dmModel;
		_dmModel.setEntityName(SystemEntityNames.DEVICE_MANAGER_ENTITY);

		// Must run before the converter registration, which reads the document name and type from
		// the document created here.
		setUpConfigDocumentRoot(project);

		// Add the document to document converter map
		addDeviceManagerDocumentConverterInformation(_dmConfigDoc, _dmModel.getNumberOfChannelsEntityRunsOn());

		return _dmConfigDoc;
	}

	/******************************************************************************************************
	 * 
	 * Private Methods
	 * 
	 ******************************************************************************************************/

	private SSPDMCONFIG setUpConfigDocumentRoot(IPasProject project) {

		// A fresh factory per document; all sub element creators below use this field and assume
		// it is set.
		_configFactory = new ObjectFactory();

		// Create a new Xml Document
		_dmConfigDoc = DocumentUtils.createNewDocument(
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_ROOT_INFO_NAME.trim(),
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_TYPE.trim(), getDmConfigDocName(project), "1.1",
				DeviceManagerProperties.DM_CONFIG_DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

		// Create the content of the DM_CONFIG document
		SSPDocumentContentAnyType docContentAny = _dmConfigDoc.getDocumentContent().getDocumentContentAny();
		// The sub elements are created in a fixed order: common config, group lists, entity list,
		// then task list. The task list step also appends to the device manager's own task list,
		// so building twice for the same model adds the tasks twice.
		SSPDMCONFIG sspdmconfig = _configFactory.createSSPDMCONFIG();

		// Attach the document body to the document root
		docContentAny.setAny(sspdmconfig);

		// Create the common configuration element
		boolean hasFS = createCommonConfigElement(sspdmconfig);

		// Create the system entity group list element
		createSeGroupListElement(sspdmconfig);

		// Create the system entity list
		createSeListElement(sspdmconfig);

		// Create the DataFlowCyclicTaskList
		createTaskList(sspdmconfig);

		// Create the FSST fields
		String fsst = hasFS ? Fsst.FS.getName() : Fsst.ST.getName();
		// The root is marked FS only when the common config reported FS, which happens when the
		// parent device has more than one channel.
		sspdmconfig.setFsst(fsst);

		return sspdmconfig;
	}

	/**
	 * This method creates the task list with all task of all secure entities
	 * 
	 * @param sspdmconfig
	 *            dm configuration
	 */
	@SuppressWarnings("unchecked")
	private void createTaskList(SSPDMCONFIG sspdmconfig) {

		// Create the task element
		SSPDMCYCLICTASKLISTType taskList = _configFactory.createSSPDMCYCLICTASKLISTType();
		// The list is attached before it is filled, so an empty list still appears in the document
		// when no entity has tasks.
		sspdmconfig.setDataFlowCyclicTaskList(taskList);

		PilzDevice parentDevice = _dmModel.getParentDevice();
		Iterator<?> ise = parentDevice.getSystemEntities().iterator();

		// search for application entities
		while (ise.hasNext()) {
			// type 'application entity'
			Object s = ise.next();
			// Only SSP system entities carry tasks; other system entity kinds are skipped.
			if (s instanceof SSPSystemEntity) {
				SSPSystemEntity appEntity = (SSPSystemEntity) s;

				if (appEntity.getTasks().size() > 0) {

					// create the task element for each task in the list of
					// the entities
					Iterator<?> task = appEntity.getTasks().iterator();
					while (task.hasNext()) {
						Task entityTask = (Task) task.next();
						SSPDMCYCLICTASKType cyclicTask = _configFactory.createSSPDMCYCLICTASKType();

						// set the FSST
						String fsst = Fsst.ST.getName();
						// The cell itself is always tagged ST; the task's own FSST goes in as the
						// cell's value.
						cyclicTask.setEFsSt(BasicTypeFactory.getInstance().createStringDC(fsst,
								entityTask.getFsst().getName()));

						SSPIDTypeDC taskId = _configFactory.createSSPIDTypeDC();
						taskId.setFsst(fsst);
						taskId.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(fsst,
								entityTask.getTaskId()));

						// set name algorithm
						SSPIDAlgorithmTypeDC nameAlgo = _configFactory.createSSPIDAlgorithmTypeDC();
						nameAlgo.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
						nameAlgo.setFsst(fsst);
						taskId.setSSPIDAlgorithm(nameAlgo);

						// The thread id is identified by name, and its hash is taken from the task
						// id, which is also the id name.
						SSPTSSPIDDC md5 = _configFactory.createSSPTSSPIDDC();
						md5.setValue(DocumentUtils.getMD5(entityTask.getTaskId()));
						md5.setFsst(fsst);
						taskId.setSSPIDMD5(md5);

						cyclicTask.setTThreadId(taskId);

						// set the cycle time of the task
						cyclicTask.setFsst(fsst);
						INT32UDC taskCycleTime = _configFactory.createINT32UDC();
						taskCycleTime.setValue(entityTask.getCycleTime());
						taskCycleTime.setFsst(fsst);

						// set the priority of the task
						INT16UDC priority = _configFactory.createINT16UDC();
						priority.setFsst(fsst);
						priority.setValue(entityTask.getTaskPriority());

						// add the cycle time and priority to the element
						cyclicTask.setU16PlcTaskPriority(priority);
						// Priority is written as a 16-bit cell and cycle time as a 32-bit cell in
						// microseconds, so task values must fit those ranges.
						cyclicTask.setU32CycleTimeInUs(taskCycleTime);

						// add the new element
						taskList.getTDataFlowCyclicTask().add(cyclicTask);
					}
					// add the tasks to the dm model
					_dmModel.getTaskList().addAll(appEntity.getTasks());
				}
			}
		}
		// set the FSST
		taskList.setFsst(Fsst.ST.getName());
	}

	/**
	 * This method add the dm configuration document to the document converter
	 * map.
	 * 
	 * @param dmConfigDoc
	 *            dm configuration document
	 * @param numEntities
	 *            number of channels a converter is registered for
	 */
	private void addDeviceManagerDocumentConverterInformation(SSPDocumentType dmConfigDoc, int numEntities) {

		// One converter entry per channel. For example, three channels give entries numbered 1, 2
		// and 3, all registered under the same document name.
		ArrayList<ConverterInformation> converterInfoList = new ArrayList<ConverterInformation>();

		// get document name
		String documentName = DocumentUtils.getDocumentName(dmConfigDoc);
		// Any system entity type other than ST is registered as FS.
		Fsst sysEntityFsst = _dmModel.getSystemEntityType() == SystemEntityType.ST ? Fsst.ST : Fsst.FS;

		// add channel converter
		for (int i = 1; i <= numEntities; i++) {

			// get converter name
			String documentType = DocumentUtils.getDocumentType(dmConfigDoc);
			PilzDevice parentDevice = _dmModel.getParentDevice();
			String converterName = RuntimeUtils.getDocumentConverterName(
					String.valueOf(parentDevice.getDeviceOrderNumber()),
					(int) parentDevice.getFirmwareInformation().getReleaseCycleNumber(), _dmModel.getEntityName(),
					documentType, i);

			// get converter info
			ConverterInformation info = new ConverterInformation(i, sysEntityFsst, converterName);
			converterInfoList.add(info);
		}
		// The map is looked up per device name, so documents of different devices do not share
		// entries.
		DocumentConverterMapUtil.getInstance(_dmModel.getParentDevice().getDeviceName()).addDcoumentConverterMap(
				documentName, converterInfoList);
	}

	/*****************************************************************************************************
	 * 
	 * Create Subelements of the DM_Config document
	 *
	 *****************************************************************************************************/

	/**
	 * This method creates the common configuration element
	 * 
	 * @param sspdmconfig
	 *            the configuration document
	 */
	private boolean createCommonConfigElement(SSPDMCONFIG sspdmconfig) {

		// Create the element
		SSPDMCOMMONCONFIGType commonConfigElem = _configFactory.createSSPDMCOMMONCONFIGType();
		// The element is attached first, and its FSST is set only after the cycle time step has
		// decided between FS and ST.
		sspdmconfig.setCommonConfig(commonConfigElem);

		// create the elements
		createDbAndEbDocumentReferences(commonConfigElem);

		createBootupGroupIdElements(commonConfigElem);

		createCommunicationGroupIdElements(commonConfigElem);

		boolean hasFS = setDeviceCycleTime(commonConfigElem);

		setSntpData(commonConfigElem);

		// add the FSST to the element
		String fsst = hasFS ? Fsst.FS.getName() : Fsst.ST.getName();
		commonConfigElem.setFsst(fsst);

		return hasFS;
	}

	/**
	 * This method creates the secure entity list element
	 * 
	 * @param sspdmconfig
	 *            the configuration document
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void createSeListElement(SSPDMCONFIG sspdmconfig) {

		// Create the SeList
		SSPDMSELISTType seListElem = _configFactory.createSSPDMSELISTType();
		// Each system entity with an application document gets one document reference, with one
		// CHID for each channel it runs on.
		sspdmconfig.setSEList(seListElem);

		// For each system entity get the configuration document
		PilzDevice parentDevice = _dmModel.getParentDevice();
		for (Iterator<?> iterator = parentDevice.getSystemEntities().iterator(); iterator.hasNext();) {

			ISystemEntity systemEntity = (ISystemEntity) iterator.next();
			DeviceApplication deviceApplication = systemEntity.getDeviceApplication();

			// ignore system entities without document
			if (deviceApplication == null || deviceApplication.getDeviceApplicationDocumentName() == null) {
				continue;
			}

			String docName = deviceApplication.getDeviceApplicationDocumentName();

			// the device application entity runs at the entity channels
			List chidList = new ArrayList();
			// Channel numbers start at 1. An entity with zero channels still gets a reference, but
			// with an empty CHID list.
			for (int channel = 1; channel <= systemEntity.getNumberOfChannelsEntityRunsOn(); channel++) {
				// create the CHID for the document
				chidList.add(DocumentUtils.createSSPCHID(channel, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
						DocumentUtils.getMD5(docName), Fsst.ST.getName()));
			}

			// create the docRef
			SSPDocRefDC newDoc = DocumentUtils.createSSPDocRefDC(docName, Fsst.ST.getName(), chidList);
			seListElem.getTSEConfigDocId().add(newDoc);
		}
		// set the FSST
		seListElem.setFsst(Fsst.ST.getName());
	}

	/**
	 * This method creates the group elements for the configuration document.
	 * 
	 * @param sspdmconfig
	 *            the configuration document
	 */
	private void createSeGroupListElement(SSPDMCONFIG sspdmconfig) {

		// Create the SE group list element
		SSPDMSEGROUPLISTType seGroupListElem = _configFactory.createSSPDMSEGROUPLISTType();
		sspdmconfig.setSEGroupList(seGroupListElem);

		// The bootup groups are added before the communication groups, so the group list holds all
		// bootup groups followed by all communication groups.
		createSeBootupGroup(seGroupListElem);

		createSeComGroup(seGroupListElem);

		// Set the Fsst
		seGroupListElem.setFsst(Fsst.ST.getName());
	}

	/************************************************************************************************************
	 * 
	 * Sub element creators
	 * 
	 ************************************************************************************************************/

	/**
	 * This method creates the doc ref data blocks for event broker and data
	 * broker
	 * 
	 * @param commonConfigElem
	 *            the element to create the sub elements
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void createDbAndEbDocumentReferences(SSPDMCOMMONCONFIGType commonConfigElem) {

		// get the name of the event broker configuration document
		String ebConfigDocName = _dmModel.getParentDevice().getEventBroker().getConfigurationDocumentName();

		// the event broker always runs at every channel
		List chidList = new ArrayList();
		// The CHIDs cover every channel of the parent device rather than the device manager's
		// channel count.
		for (int channel = 1; channel <= _dmModel.getParentDevice().getNumberOfChannels(); channel++) {
			// create the CHID for the document
			chidList.add(DocumentUtils.createSSPCHID(channel, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(ebConfigDocName), Fsst.ST.getName()));
		}

		// create the SSPDocRefDC for eventBroker
		SSPDocRefDC ebConfigDocRef = DocumentUtils.createSSPDocRefDC(ebConfigDocName, DocumentUtils.ST, chidList);
		commonConfigElem.setTEbConfigDocId(ebConfigDocRef);

		// get the name of the data broker configuration document
		String dbConfigDocName = _dmModel.getParentDevice().getDataBroker().getConfigurationDocumentName();

		// the data broker always runs at every channel
		List dbChidList = new ArrayList();
		// This builds the same per-channel CHID list as for the event broker, but for the data
		// broker document.
		for (int channel = 1; channel <= _dmModel.getParentDevice().getNumberOfChannels(); channel++) {
			// create the CHID for the document
			dbChidList.add(DocumentUtils.createSSPCHID(channel, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(dbConfigDocName), Fsst.ST.getName()));
		}

		// create the SSPDocRefDC for dataBroker
		SSPDocRefDC dbConfigDocRef = DocumentUtils.createSSPDocRefDC(dbConfigDocName, Fsst.ST.getName(), dbChidList);
		commonConfigElem.setTDbConfigDocId(dbConfigDocRef);
	}

	/**
	 * This method creates the bootup group id data blocks
	 * 
	 * @param commonConfigElem
	 *            the element to create the sub elements
	 */
	private void createBootupGroupIdElements(SSPDMCOMMONCONFIGType commonConfigElem) {

		// for each channel one element
		for (int channel = 0; channel < _dmModel.getNumberOfChannelsEntityRunsOn(); channel++) {
			// the basis fsst
			String baseFsst = Fsst.ST.getName();
			// create a channel type object
			SSPIDChannelType bootupGroupId = _configFactory.createSSPIDChannelType();
			// The loop index is zero based and indexes the bootup group list, while the written
			// CHID is one based. The bootup group list must therefore have at least as many
			// entries as there are channels.
			commonConfigElem.getTBootUpEntityGroupId().add(bootupGroupId);
			bootupGroupId.setChid(channel + 1);
			bootupGroupId.setFsst(baseFsst);
			// get the name of the bootup group
			String sGroupName = ((DeviceManagerGroup) _dmModel.getBootupGroup().get(channel)).getGroupName();

			// create the string data cell
			bootupGroupId.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(baseFsst, sGroupName));
			// init and set the algorithem of the group id
			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = _configFactory.createSSPIDAlgorithmTypeDC();
			sspidAlgorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			bootupGroupId.setSSPIDAlgorithm(sspidAlgorithmTypeDC);
			sspidAlgorithmTypeDC.setFsst(baseFsst);
			// name md5 hash
			SSPTSSPIDDC sspidmd5 = _configFactory.createSSPTSSPIDDC();
			sspidmd5.setValue(DocumentUtils.getMD5(sGroupName));
			bootupGroupId.setSSPIDMD5(sspidmd5);
			sspidmd5.setFsst(baseFsst);
		}
	}

	/**
	 * This method creates the communication group id data blocks
	 * 
	 * @param commonConfigElem
	 *            the element to create the sub elements
	 */
	private void createCommunicationGroupIdElements(SSPDMCOMMONCONFIGType commonConfigElem) {

		// for each channel one element
		for (int channel = 0; channel < _dmModel.getNumberOfChannelsEntityRunsOn(); channel++) {
			// the basis fsst
			String baseFsst = Fsst.ST.getName();
			// create a channel type object
			SSPIDChannelType communicationGroupId = _configFactory.createSSPIDChannelType();
			// The communication group list must hold an entry for each channel the device manager
			// runs on, or the get call throws.
			commonConfigElem.getTCommunicationEntityGroupId().add(communicationGroupId);
			communicationGroupId.setChid(channel + 1);
			communicationGroupId.setFsst(baseFsst);
			// get the name of the communication group
			String sGroupName = ((DeviceManagerGroup) _dmModel.getCommunicationGroup().get(channel)).getGroupName();

			// create the string data cell
			communicationGroupId.setSSPIDName(BasicTypeFactory.getInstance().createStringDC(baseFsst, sGroupName));
			// init and set the algorithem of the group id
			SSPIDAlgorithmTypeDC sspidAlgorithmTypeDC = _configFactory.createSSPIDAlgorithmTypeDC();
			sspidAlgorithmTypeDC.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
			communicationGroupId.setSSPIDAlgorithm(sspidAlgorithmTypeDC);
			sspidAlgorithmTypeDC.setFsst(baseFsst);
			// name md5 hash
			SSPTSSPIDDC sspidmd5 = _configFactory.createSSPTSSPIDDC();
			sspidmd5.setValue(DocumentUtils.getMD5(sGroupName));
			communicationGroupId.setSSPIDMD5(sspidmd5);
			sspidmd5.setFsst(baseFsst);
		}
	}

	/**
	 * This method sets the device cycle time of the the common configuration
	 * element
	 * 
	 * @param commonConfigElem
	 *            the element to create the sub elements
	 */
	private boolean setDeviceCycleTime(SSPDMCOMMONCONFIGType commonConfigElem) {

		String baseFsst = "";
		boolean hasFS = false;

		// create the object
		INT32UDC deviceCycleTimeDC = _configFactory.createINT32UDC();

		// A single-channel device gets an ST cycle time. Any other channel count, including zero,
		// is treated as FS.
		if (_dmModel.getParentDevice().getNumberOfChannels() == 1) {
			baseFsst = Fsst.ST.getName();
		} else {
			baseFsst = Fsst.FS.getName();
			hasFS = true;
		}
		// set Fsst
		deviceCycleTimeDC.setFsst(baseFsst);
		// set the values of the element
		deviceCycleTimeDC.setValue(_dmModel.getParentDevice().getDeviceCycleTime());
		commonConfigElem.setTDeviceCycleTime(deviceCycleTimeDC);

		return hasFS;
	}

	/**
	 * This method adds the sntp data to the element.
	 * 
	 * @param commonConfigElem
	 *            the element to create the sub elements
	 */
	private void setSntpData(SSPDMCOMMONCONFIGType commonConfigElem) {

		// A missing SNTP configuration is created with model defaults and stored on the device, so
		// the model changes as a side effect of building.
		if (_dmModel.getParentDevice().getSntpConfiguration() == null) {
			SntpConfiguration sntpConfig = ModelFactory.eINSTANCE.createSntpConfiguration();
			_dmModel.getParentDevice().setSntpConfiguration(sntpConfig);
		}

		// create the sntp client fields
		String baseFsst = Fsst.ST.getName();

		INT32UDC sntpClientEnabled = _configFactory.createINT32UDC();
		commonConfigElem.setU32SNTPClientClientIsEnabled(sntpClientEnabled);
		sntpClientEnabled.setFsst(baseFsst);
		sntpClientEnabled.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpClientEnabled());

		commonConfigElem.setTSNTPClientIPv4Address(BasicTypeFactory.getInstance().createStringDC(baseFsst,
				_dmModel.getParentDevice().getSntpConfiguration().getSntpClientIpv4Address()));

		INT32UDC sntpClientPort = _configFactory.createINT32UDC();
		commonConfigElem.setU32SNTPClientPort(sntpClientPort);
		sntpClientPort.setFsst(baseFsst);
		sntpClientPort.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpClientPort());

		// create the sntp server fields
		INT32UDC sntpServerEnabled = _configFactory.createINT32UDC();
		commonConfigElem.setU32SNTPServerServerIsEnabled(sntpServerEnabled);
		sntpServerEnabled.setFsst(baseFsst);
		sntpServerEnabled.setValue(_dmModel.getParentDevice().getSntpConfiguration().getSntpServerEnabled());
	}

	/*******************************************************************************************
	 * 
	 * Helper methods to set basic Elements
	 * 
	 *******************************************************************************************/

	/**
	 * This method create the DM configuration document name.
	 * 
	 * @param project
	 *            The current selected SSP project
	 * @return the DM configuration document name
	 */
	private String getDmConfigDocName(IPasProject project) {
		return SspBuildSystemIdUtils.getDmConfigDocName(project.getModel().getName(), _dmModel.getParentDevice()
				.getDeviceName());
	}

	/**
	 * This method add the system entities of the boot up group to the
	 * correspond element of the xml document.
	 * 
	 * @param seGroupListElem
	 *            the element to create the sub elements
	 */
	private void createSeBootupGroup(SSPDMSEGROUPLISTType seGroupListElem) {

		// for each channel one element
		for (int channel = 0; channel < _dmModel.getNumberOfChannelsEntityRunsOn(); channel++) {

			// There is one group element per channel, and the CHID is the zero-based index plus
			// one.
			SSPDMSEGROUPType bootupGroupElem = _configFactory.createSSPDMSEGROUPType();
			bootupGroupElem.setChid(channel + 1);

			// add all system entities
			for (Object iEntity : ((DeviceManagerGroup) _dmModel.getBootupGroup().get(channel)).getSystemEntities()) {
				addToGroup((IEntity) iEntity, channel, bootupGroupElem);
			}

			String groupName = ((DeviceManagerGroup) _dmModel.getBootupGroup().get(channel)).getGroupName();
			bootupGroupElem.setTSEGroupId(DocumentUtils.createSSPIDTypeDC(groupName, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(groupName), Fsst.ST.getName()));
			bootupGroupElem.setFsst(Fsst.ST.getName());

			seGroupListElem.getTSEGroup().add(bootupGroupElem);
		}
	}

	/**
	 * This method add the system entities of the communication group to the
	 * correspond element of the xml document.
	 * 
	 * @param seGroupListElem
	 *            the element to create the sub elements
	 */
	private void createSeComGroup(SSPDMSEGROUPLISTType seGroupListElem) {
		// for each channel one element
		for (int channel = 0; channel < _dmModel.getNumberOfChannelsEntityRunsOn(); channel++) {

			// The variable name is reused from the bootup method, but this element is a
			// communication group.
			SSPDMSEGROUPType bootupGroupElem = _configFactory.createSSPDMSEGROUPType();
			bootupGroupElem.setChid(channel + 1);

			// add all system entities
			for (Object iEntity : ((DeviceManagerGroup) _dmModel.getCommunicationGroup().get(channel))
					.getSystemEntities()) {
				addToGroup((IEntity) iEntity, channel, bootupGroupElem);
			}

			String groupName = ((DeviceManagerGroup) _dmModel.getCommunicationGroup().get(channel)).getGroupName();
			bootupGroupElem.setTSEGroupId(DocumentUtils.createSSPIDTypeDC(groupName, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(groupName), Fsst.ST.getName()));
			bootupGroupElem.setFsst(Fsst.ST.getName());

			seGroupListElem.getTSEGroup().add(bootupGroupElem);
		}
	}

	/**
	 * This method adds a system entity to the correct group element
	 * 
	 * @param iEntity
	 *            the system entity
	 * @param channel
	 *            the channel where the group runs
	 * @param bootupGroupElem
	 *            the element to add this system entity
	 */
	private void addToGroup(IEntity iEntity, int channel, SSPDMSEGROUPType bootupGroupElem) {
		boolean addEE = false;

		// On the first channel every entity is added. On later channels only entities running on
		// more than one channel are added, so a single-channel entity appears only in the first
		// channel's group.
		if (channel == 0) {
			addEE = true;
		} else if (iEntity.getNumberOfChannelsEntityRunsOn() > 1) {
			addEE = true;
		}

		if (addEE) {
			// The physical id is chosen by the zero-based channel index, and its MD5 is used as
			// the id hash.
			String sysEntityName = iEntity.getPhysicalId(channel);
			SSPIDTypeDC sysEntityId = DocumentUtils.createSSPIDTypeDC(sysEntityName, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.getMD5(sysEntityName), Fsst.ST.getName());
			bootupGroupElem.getTSystemEntityId().add(sysEntityId);
		}
	}
}
