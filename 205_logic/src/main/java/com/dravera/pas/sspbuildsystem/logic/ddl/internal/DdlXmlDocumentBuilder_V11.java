/*
 * Turns the build system's document distribution list model into version 1.1 SSP XML documents,
 * with one step element per model step and one device element per device. getDdlXmlModel builds
 * the shared document and skips any step whose devices all test as PC. getPcDevicesDdlXmlModels
 * builds a separate local-device document for one given step, with no PC filtering.
 * addDDLConverterInformation registers the DDL converter under both document names for each step
 * whose first device is a PC. Each device element refers to its project server, device manager,
 * bootup group, device root and device manager configuration, each paired with an MD5 of the
 * referenced name.
 */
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
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.v1.ps.ddl.DocumentDistributionList.Step;
import com.dravera.ssp.xmlmodel.v1.ps.ddl.DocumentDistributionList.Step.DeviceList;
import com.dravera.ssp.xmlmodel.v1.ps.ddl.DocumentDistributionList.Step.DeviceList.Device;
import com.dravera.ssp.xmlmodel.v1.ps.ddl.ObjectFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class produce a V1.1 ddl from the ddl model.
 * 
 */
public class DdlXmlDocumentBuilder_V11 {

	/**
	 * Registered by addDdlConverterInformation for each document id it is given, together with the
	 * number 1 and Fsst.ST.
	 */
	public static final String DDL_CONVERTER_NAME = "renretra.xml2bin_lit4AST.XML2BIN_PS_DDL";

	/**
	 * Both fields are overwritten on every getDdlXmlModel call, so they only hold the state of the
	 * latest call on this instance.
	 */
	private DocumentDistributionList _ddlModel;
	private SSPDocumentType _ddlDoc;
	/**
	 * Used for every v1 DDL element that this instance creates.
	 */
	private ObjectFactory _factory = new ObjectFactory();

	
	public SSPDocumentType getDdlXmlModel(final DocumentDistributionList ddlModel) {
		
		_ddlModel = ddlModel;
		
		// The active project's name goes into the document name built below.
		String projectServerName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		// Fallback when there are no steps or the first step has no devices. Otherwise the
		// document is named after the first device of the first step: for steps [[A, B], [C]] the
		// name comes from getPsDDLDocName(project, A's name).
		String deviceName = "pas.temp";
		if(!_ddlModel.getSteps().isEmpty()){
			final DDLStep ddlStep = _ddlModel.getSteps().get(0);
			if(!ddlStep.getDevices().isEmpty()){
				deviceName = ddlStep.getDevices().get(0).getDeviceName();
			}		
		}
		
		_ddlDoc = DocumentUtils.createNewDocument(
				DdlProperties.DOCUMENT_ROOT_INFO_NAME.trim(),
				DdlProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DdlProperties.DOCUMENT_TYPE.trim(),
				SspBuildSystemIdUtils.getPsDDLDocName(projectServerName, deviceName),
				"1.1",DdlProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());
	
        
		final com.dravera.ssp.xmlmodel.v1.ps.ddl.DocumentDistributionList document = _factory
				.createDocumentDistributionList();
        document.setFsst(Fsst.ST.getName());            
        // The content object is attached before any steps exist. The loop then appends steps to
        // that same object, so they end up in the returned document.
        _ddlDoc.getDocumentContent().getDocumentContentAny().setAny(document);
		
		// Steps made only of PC devices are left out of the shared document. For example, a step
		// of [PC, PLC] is kept with both devices, while a step of [PC] or an empty step is
		// dropped.
		for (final DDLStep ddlStep : _ddlModel.getSteps()) {
			if(containsNonePcDevice(ddlStep)){
				addStepToDoc(document, ddlStep);
			}
		
		}

		return _ddlDoc;
		
	}

	/**
	 * Every device is checked, with no early exit, so isPcDevice looks up the service once per
	 * device. An empty step gives false.
	 */
	private boolean containsNonePcDevice(final DDLStep ddlStep) {
		boolean containsNonePcDevice = false;
		final Iterator<PilzDevice> devices = ddlStep.getDevices().iterator();
		while(devices.hasNext()){
			final PilzDevice device = devices.next();
			if(!isPcDevice(device )){
				containsNonePcDevice = true;
			}
		}
		return containsNonePcDevice;
	}
	
	
	/**
	 * Always returns a list holding exactly one document, named with
	 * getPsDDLDocNameForLocalDevice. It does not touch the instance fields set by getDdlXmlModel.
	 */
	public List<SSPDocumentType> getPcDevicesDdlXmlModels(final DocumentDistributionList ddlModel, final String deviceId, final DDLStep ddlStep) {
	
		List<SSPDocumentType> pcDdls = new  ArrayList<SSPDocumentType>();
		
		String projectServerName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		

		SSPDocumentType pcDdlXmlDoc = DocumentUtils.createNewDocument(
				DdlProperties.DOCUMENT_ROOT_INFO_NAME.trim(),
				DdlProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DdlProperties.DOCUMENT_TYPE.trim(),
				SspBuildSystemIdUtils.getPsDDLDocNameForLocalDevice(projectServerName, deviceId),
				"1.1", DdlProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());
		
	    final com.dravera.ssp.xmlmodel.v1.ps.ddl.DocumentDistributionList document = _factory
				.createDocumentDistributionList();
        document.setFsst(Fsst.ST.getName());            
        pcDdlXmlDoc.getDocumentContent().getDocumentContentAny().setAny(document);
			
		// Every device of the step is added, PC devices included.
		addStepToDoc(document, ddlStep);
		pcDdls.add(pcDdlXmlDoc);
		
		return pcDdls;
	}
	
	
	/**
	 * Does nothing when the runtime has no distribution list. Only a step's first device decides
	 * whether the step counts as PC, and the isEmpty check comes first so empty steps never reach
	 * get(0).
	 */
	public static void addDDLConverterInformation(final NetworkRuntime networkRuntime) {
		
		if(networkRuntime.getDocumentDistributionList() != null){
			final DocumentDistributionList ddl = networkRuntime.getDocumentDistributionList();
			final String projectServerName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
			String pc = "pas.temp";

			for (final DDLStep ddlStep : ddl.getSteps()) {

				if(!ddlStep.getDevices().isEmpty() && isPcDevice(ddlStep.getDevices().get(0))){								
					// The same converter is registered under the shared name and under the
					// local-device name, which match the names used by getDdlXmlModel and
					// getPcDevicesDdlXmlModels.
					addDdlConverterInformation(SspBuildSystemIdUtils.getPsDDLDocName(projectServerName, ddlStep.getDevices().get(0).getDeviceName()));								
					addDdlConverterInformation(SspBuildSystemIdUtils.getPsDDLDocNameForLocalDevice(projectServerName, ddlStep.getDevices().get(0).getDeviceName()));								
				}
			}
		}
	}	
	
	
	private static void addDdlConverterInformation(final String docId) {
		// Each document id gets its own one-element converter list in the "DDL" map instance.
		List<ConverterInformation> converters = new ArrayList<ConverterInformation>();
		converters.add(new ConverterInformation(1, Fsst.ST, DDL_CONVERTER_NAME));
		DocumentConverterMapUtil.getInstance("DDL")
				.addDcoumentConverterMap(docId, converters);
	}
	
	

	/**
	 * Appends one step with one device list. Devices are added in model order, so the XML order
	 * follows the order of getDevices().
	 */
	private void addStepToDoc(final com.dravera.ssp.xmlmodel.v1.ps.ddl.DocumentDistributionList document, final DDLStep ddlStep) {
		final Step newStep = _factory
				.createDocumentDistributionListStep();
		newStep.setFsst(Fsst.ST.getName());
		document.getStep().add(newStep);

		final DeviceList deviceList = _factory.createDocumentDistributionListStepDeviceList();
		deviceList.setFsst(Fsst.ST.getName());
		newStep.setDeviceList(deviceList);
		for (final PilzDevice ddlDevice : ddlStep.getDevices()) {		
			addDeviceToStep(newStep, ddlDevice);
		}
	}
	
	
	/**
	 * The device is appended to the step's list first and filled in afterwards; since the list
	 * holds that same object, the fields set later appear in the document.
	 */
	private void addDeviceToStep(final Step ddlStep, final PilzDevice ddlDevice) {
		final Device device =  _factory
				.createDocumentDistributionListStepDeviceListDevice();
		device.setFsst(Fsst.ST.getName());
		ddlStep.getDeviceList().getDevice().add(device);		
		
		// The project server comes from the device's system entity. Its logical id is used BY_NAME
		// with an MD5 of that id.
		final ProjectServer ps = ddlDevice.getSystemEntity(ProjectServer.class);				
		final String projectServerId = ps.getLogicalId();
		device.setProjectServerId(DocumentUtils.createSSPIDTypeDC(
				projectServerId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(projectServerId), DocumentUtils.ST));
			
		final String projectServerConfigurationId = ps.getProjectServerConfigDocumentName();
		final List psConfigChids = new ArrayList<>();
		// The project server configuration reference carries a single CHID numbered 1, hashed from
		// the configuration document's name.
		psConfigChids.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(projectServerConfigurationId), Fsst.ST.getName()));
		device.setProjectServerConfigurationDocumentId(
				DocumentUtils.createSSPDocRefDC(projectServerConfigurationId, DocumentUtils.ST, psConfigChids));
		
		
		final String deviceManagerId = ddlDevice.getDeviceManager().getLogicalId();
		device.setDeviceManagerId(DocumentUtils.createSSPIDTypeDC(
				deviceManagerId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(deviceManagerId), DocumentUtils.ST));
		
		// Expects the device manager to be a DeviceManager with at least one bootup group. The
		// first group's name becomes the group id, and an empty list throws
		// IndexOutOfBoundsException.
		final String groupId = ((DeviceManager)ddlDevice.getDeviceManager()).getBootupGroup().get(0).getGroupName();	
		device.setGroupId(DocumentUtils.createSSPIDTypeDC(
				groupId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(groupId), DocumentUtils.ST));			
		
		final String deviceId = ddlDevice.getDeviceName();				
		final String projectServerName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();			
		
		// The device root document name is built from the device name alone, while the
		// configuration name below also uses the project name.
		final String deviceRootId = SspBuildSystemIdUtils.getDmRootDocName(deviceId);
		final List deviceRootChids = new ArrayList<>();
		deviceRootChids.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(deviceRootId), Fsst.ST.getName()));
		device.setDeviceRootDocumentId(
				DocumentUtils.createSSPDocRefDC(deviceRootId, DocumentUtils.ST, deviceRootChids));
		
		final String dmConfigurationId = SspBuildSystemIdUtils.getDmConfigDocName(projectServerName,deviceId);
		final List dmConfigChids = new ArrayList<>();
		// One BY_CONTENT CHID per channel, numbered from 1, all with the same MD5 of the
		// configuration name. For example, 3 channels give CHIDs 1, 2 and 3, and 0 channels give
		// an empty list.
		for (int i = 1; i <= ddlDevice.getNumberOfChannels(); i++){
			dmConfigChids.add(DocumentUtils.createSSPCHID(i, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(dmConfigurationId), Fsst.ST.getName()));			
		}
		device.setDeviceManagerConfigId(
				DocumentUtils.createSSPDocRefDC(dmConfigurationId, DocumentUtils.ST, dmConfigChids));
		
	}		

	/**
	 * Counts a device as not PC when the DDF service is unavailable. The order number is turned
	 * into a string before it is passed to isPC.
	 */
	private static boolean isPcDevice(final PilzDevice ddlDevice) {
		boolean pcDeviceType = false;
		final IDDFService iddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		if(iddfService != null){
			pcDeviceType = iddfService.isPC(ddlDevice.getDeviceOrderNumber() + "");
		}
		return pcDeviceType;
	}	
	
	
}
