package com.dravera.pas.sspbuildsystem.logic.ddl.internal;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList.Step;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList.Step.DeviceList;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList.Step.DeviceList.Device;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;

import java.util.ArrayList;
import java.util.List;

/**
 *Used to build an xml representation of a document distribution list (Ddl) 
 */
public class DdlXmlDocumentBuilder_V01 {

	/**
	 * the converter name to use
	 */
	public static final String DDL_CONVERTER_NAME = "renretra.xml2bin_lit4AST.XML2BIN_PS_DDL";
	/**
	 * the ddl model that we use to build a ddl xml doc from
	 */
	private DocumentDistributionList _ddlModel ;
	/**
	 * the ddl doc being built
	 */
	private SSPDocumentType _ddlDoc;
	/**
	 * the factory used to create the ddl xml model objects
	 */
	private ObjectFactory _factory = new ObjectFactory();
	
	/**
	 * generate a DDL document xml model from an entity model
	 *  
	 */
	public SSPDocumentType getDdlXmlModel(DocumentDistributionList ddlModel) {
		// The model is stored in a field, so this builder is not meant to be shared between
		// threads.
		this._ddlModel = ddlModel;
		String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		// "pas.temp" is kept as the device part of the document name when there is no first step
		// or that step has no devices.
		String deviceId = "pas.temp";
		
		// The document is named after the first device of the first step only.
		if(!_ddlModel.getSteps().isEmpty()){
			DDLStep ddlStep = _ddlModel.getSteps().get(0);
			if(!ddlStep.getDevices().isEmpty()){
				deviceId = ddlStep.getDevices().get(0).getDeviceName();
			}
		}
		_ddlDoc = DocumentUtils.createNewDocument(DdlProperties.DOCUMENT_ROOT_INFO_NAME.trim(), 
				DdlProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(), 
				DdlProperties.DOCUMENT_TYPE.trim(), 
				SspBuildSystemIdUtils.getPsDDLDocName(projectName, deviceId), 
				DdlProperties.DOCUMENT_VERSION.trim(), 
				DdlProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim()
				);
		//create the xml doc that represents the ddl
		com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList ddl = _factory.createDocumentDistributionList();
		// Every element in the DDL document is marked as ST.
		ddl.setFsst(Fsst.ST.getName());
		_ddlDoc.getDocumentContent().getDocumentContentAny().setAny(ddl);
	
		//loop though all the steps in the model
		for(DDLStep step : _ddlModel.getSteps()){
			// Steps made up only of PC devices are left out here; getPcDevicesDdlXmlModels builds
			// those documents.
			if(containsNonePcDevice(step)){
				addStepToDoc(ddl, step);
			}
		}
		return _ddlDoc;
	}
	
	
	
	/**
	 * Check if the step has any non-pc devices or not
	 * @param step the step check
	 * @return whether a step contains devices that are none pc devices
	 */
	private boolean containsNonePcDevice(DDLStep step) {
		// The loop does not stop at the first match, but the result is the same: true if any
		// device is not a PC, and false for a step with no devices.
		boolean containsNonePc = false;
		for(PilzDevice device : step.getDevices()){
			if(!isPcDevice(device)){
				containsNonePc = true;
			}
		}
		return containsNonePc;
	}

	
	
	/**
	 * retrieve an ddl xml model for a local pc device, that can be deployed only on this device
	 * @param ddlModel the ddl model
	 * @param localDeviceName the name of the local device
	 * @param stepPc the ddl model step to add to the document
	 * @return a list holding the ddl xml document for the local device
	 */

	public List<SSPDocumentType> getPcDevicesDdlXmlModels(DocumentDistributionList ddlModel ,String localDeviceName, DDLStep stepPc) {
		// The returned list always holds exactly one document.
		List<SSPDocumentType> pcDeviceDdls = new ArrayList<SSPDocumentType>();
		String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		
	
			SSPDocumentType ddlDoc = DocumentUtils.createNewDocument(DdlProperties.DOCUMENT_ROOT_INFO_NAME.trim(), 
					DdlProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(), 
					DdlProperties.DOCUMENT_TYPE.trim(), 
					SspBuildSystemIdUtils.getPsDDLDocNameForLocalDevice(projectName, localDeviceName), 
					DdlProperties.DOCUMENT_VERSION.trim(), 
					DdlProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim()
					);
			//create the xml doc that represents the ddl
			com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList ddl = _factory.createDocumentDistributionList();
			ddl.setFsst(Fsst.ST.getName());
			ddlDoc.getDocumentContent().getDocumentContentAny().setAny(ddl);
		
			//add the given step to the doc
			addStepToDoc(ddl, stepPc);
			//add the doc to the return list
			pcDeviceDdls.add(ddlDoc);
	
		return pcDeviceDdls;
	}
	
	
	/**
	 * method to add information to the dcoument converter map util 
	 * to enable the ddl documents that have been added to the network runtime
	 * to be converted when transferred to the project server
	 * @param networkRuntime the complete network runtime model 
	 */
	public static void addDDLConverterInformation(NetworkRuntime networkRuntime){
		// Converters are registered only for steps whose first device is a PC device.
		if(networkRuntime.getDocumentDistributionList() != null){
			DocumentDistributionList ddl = networkRuntime.getDocumentDistributionList();
			String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
			String ddlName = "pas.temp";
			for(DDLStep step : ddl.getSteps()){
				if(!step.getDevices().isEmpty() && isPcDevice(step.getDevices().get(0))){
					// Both the shared name and the local-device name are registered, so either
					// document can be converted.
					ddlName =  SspBuildSystemIdUtils.getPsDDLDocName(projectName, step.getDevices().get(0).getDeviceName());

					//add the converter now
					addDdlConverterInformation(ddlName);
					ddlName =  SspBuildSystemIdUtils.getPsDDLDocNameForLocalDevice(projectName, step.getDevices().get(0).getDeviceName());

					//add the converter now
					addDdlConverterInformation(ddlName);
				}
			}
		}
	}
	
	/**
	 * add the actual information details to the document converter map
	 * @param ddlName the name of the ddl document to register
	 */
	private static void addDdlConverterInformation(String ddlName) {
		//create a list of converter info objects
		List <ConverterInformation> converterList = new ArrayList<ConverterInformation>();
		//add the current converter information
		converterList.add(new ConverterInformation(1,Fsst.ST,DDL_CONVERTER_NAME));
		//add the new document details and converter to the converter map util class static field
		DocumentConverterMapUtil.getInstance("DDL").addDcoumentConverterMap(ddlName,converterList);
	}



	/**
	 * this method is used to create a new ddl step model and add it to the xml 
	 * ddl array of steps
	 * @param ddl the a ddl document being build
	 * @param ddlStep the ddl model step to process
	 */
	private void addStepToDoc(com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList ddl,DDLStep ddlStep){
		// The step is added to the document before its device list is filled.
		Step docStep  = _factory.createDocumentDistributionListStep();
		
		docStep.setFsst(Fsst.ST.getName());
		//add the step to the ddl
		ddl.getStep().add(docStep);
		//create new device list and add to the doc
		DeviceList docDeviceList = _factory.createDocumentDistributionListStepDeviceList();
		docDeviceList.setFsst(Fsst.ST.getName());
		docStep.setDeviceList(docDeviceList);
		//loop throuh all the devices for the step
		for(PilzDevice device : ddlStep.getDevices()){
			addDeviceToStep(docStep,device);
		}
	}
	
	
	/**
	 * adds a new device entry to the ddl document we are writing
	 * @param step the ddl step section currently being processed
	 * @param pilzDevice the pilz device to add to the ddl step
	 * 
	 */
	private void addDeviceToStep(Step step,PilzDevice pilzDevice) {
		//create a new device entry for the step
		Device ddlDevice = _factory.createDocumentDistributionListStepDeviceListDevice();
		// The device entry is added to the step before its fields are set.
		ddlDevice.setFsst(Fsst.ST.getName());
		//add the device being created to the step being processed
		step.getDeviceList().getDevice().add(ddlDevice);
		
		//retrieve the project server system entity
		ProjectServer projectServer = (ProjectServer) pilzDevice.getSystemEntity(ProjectServer.class);
		
		// A device without a ProjectServer system entity throws a NullPointerException here.
		String projectServerId = projectServer.getLogicalId();
		//set the project server id for the doc type
		ddlDevice.setProjectServerId(DocumentUtils.createSSPIDTypeDC(projectServerId, 
				SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(projectServerId),
				DocumentUtils.ST));
		//get the name of the project server configuration document
		String projectServerDocumentName = projectServer.getProjectServerConfigDocumentName();
		//create a new ch id collection instance for the project server document reference 
		List projectServerDocCHIDs = new ArrayList();
		//add the channel id's for the project server document reference
		projectServerDocCHIDs.add(DocumentUtils.createSSPCHID(1L, 
				SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(projectServerDocumentName),
				Fsst.ST.getName()));
		//set the project server configuration document reference for the doc type
		ddlDevice.setProjectServerConfigurationDocumentId(
				DocumentUtils.createSSPDocRefDC(projectServerDocumentName,
						DocumentUtils.ST, 
						projectServerDocCHIDs
						));
		//get the device manager id from the pilz device
		String deviceManagerId = pilzDevice.getDeviceManager().getLogicalId();
		//now set the device manager id for the device manager
		ddlDevice.setDeviceManagerId(DocumentUtils.createSSPIDTypeDC(deviceManagerId, 
				SSPIDAlgorithmTypeEnumDC.BY_NAME, 
				DocumentUtils.getMD5(deviceManagerId),
				DocumentUtils.ST));
		//retrieve the device manager group name that this device maps to
		String deviceManagerGroupName = ((DeviceManagerGroup)((DeviceManager)pilzDevice.getDeviceManager()).
				getBootupGroup().get(0)).getGroupName();
		
		//now set the device manager group for the device
		ddlDevice.setGroupId(DocumentUtils.createSSPIDTypeDC(deviceManagerGroupName, 
				SSPIDAlgorithmTypeEnumDC.BY_NAME, 
				DocumentUtils.getMD5(deviceManagerGroupName),
				DocumentUtils.ST));
		//get the device manager root document name of the device
		//referenced by this entry
		String projectDeviceConfigDocName  = SspBuildSystemIdUtils.
				getDmRootDocName(pilzDevice.getDeviceName());
		//create a new ch id collection instance for the device root document reference 
		List projectDeviceDocCHIDs = new ArrayList();
		//add the channel id's for the device root document reference
		projectDeviceDocCHIDs.add(DocumentUtils.createSSPCHID(1L, 
				SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(projectDeviceConfigDocName),
				Fsst.ST.getName()));
		// The device manager needs at least one boot-up group, because get(0) is called on that
		// list above; every reference uses channel 1 with an MD5 of the name.
		ddlDevice.setDeviceRootDocumentId(
				DocumentUtils.createSSPDocRefDC(projectDeviceConfigDocName,
						DocumentUtils.ST, 
						projectDeviceDocCHIDs
						));
	}



	/**
	 * check if the given device of the pc type or not
	 * @param device the device to check
	 * @return whether this is a pc device or not
	 */
	private static boolean isPcDevice(PilzDevice device) {
		// When the DDF service is not available, every device counts as a non-PC device.
		boolean isPcDevice = false;
		//access the pc device information api first
		IDDFService ddfService = (IDDFService)
				PASServicePlugin.getPASService(IDDFService.class.getName());
		//check that it is not null
		if(ddfService != null){
			//now work out if this is a pc order number or not
			isPcDevice  = ddfService.isPC(device.getDeviceOrderNumber()+"");
		}
		// The order number is turned into a string by concatenation before it is passed to isPC.
		return isPcDevice;
	}

}
