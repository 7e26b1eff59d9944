/*
 * Builds, saves and checks PASconnect exchange data in the 1.3 format, and reads a returned PNE
 * file back for a build. export builds an export model from runtime devices, writes it to the
 * project's exchange folder, reloads the written file and compares it with the project, and throws
 * a RuntimeException on the first mismatch. The runtime devices come from a mini build when the
 * safety heartbeat cycle time is -1, and from the first net provider that yields a runtime model
 * otherwise. loadPASconnectConfigurationData stores the loaded PNE model in _pneExport, requires
 * schema "2.0.0", and then calls verifyCRCs, which rebuilds the export model and compares its
 * project interface CRC with the one in the file. getSidForDevice,
 * getPASconnectMappingsForEngMappingModel and createBuildResultsMarkerExportFileCRC read
 * _pneExport, so they need a successful load first; resetPasConnectModel clears it.
 */
package com.dravera.pas.network.runtime.logic.pasconnect_1_3;

import com.dravera.common.engtoolexport.common_1_3.CommonFactory;
import com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3;
import com.dravera.common.engtoolexport.common_1_3.DataType_1_3;
import com.dravera.common.engtoolexport.common_1_3.FileSource_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.ToolType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportFactory;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl;
import com.dravera.common.engtoolexport_1_3.logic.ResourceUtils_1_3;
import com.dravera.common.engtoolexport_1_3.logic.crc.CrcAccessorFactory_1_3;
import com.dravera.common.engtoolexport_1_3.logic.crc.ICrcAccessor_1_3;
import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.network.logic.snpv2.SNpVersionsManager;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.pasconnect.PASconnectManager;
import com.dravera.pas.network.runtime.logic.systemEntityBuilder.utils.NetworkManagerSystemEntityUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectLinkCreator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.NetProviderModel;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;
import org.xml.sax.SAXException;

/**
 * Version 1.3 variant of the PASconnect manager. Its only instance state is the loaded PNE model;
 * export and the reverse check work on local values only.
 */
public class PASConnectManager_1_3 extends PASconnectManager {

	/**
	 * PNE model from the last successful load. It is set to null when the schema check or the read
	 * fails and when resetPasConnectModel runs, and it is dereferenced without a null check by its
	 * readers.
	 */
	private PneExport_1_3 _pneExport;

	/**
	 * Returns the absolute path of the written export file. prepareToExport and ensureVarsHaveId
	 * run first because both model creation and the reverse check read variable ids through
	 * createMapOfIds.
	 */
	public String export(IPasProject project, Map<String, List<IPASconnectVar>> pasconnectVariables) {
		List<PilzDevice> rtDevices= null;
		prepareToExport(project);
		PasconnectInterfaceController.getInstance(project).ensureVarsHaveId();

		// A cycle time of -1 takes the devices from a mini build; any other value takes them from
		// the registered net providers.
		if (FsSafetyNetpHBTController.getFsNETpSHBCycleTime(project) == -1) {
			NetworkRuntime networkRuntime = performMiniBuild(project);
			rtDevices = networkRuntime.getDevices();
		} else {
			rtDevices = getDevices(project);
		}
		
		// Passes the caller's variable map and no dummy mapping links. An empty map makes
		// createDataForPASconnect collect the variables from the project itself.
		EngToolExport_1_3 engToolExport = createDataForPASconnect(project, rtDevices, pasconnectVariables, null);
		
		String exPath = null;
		exPath =  PASconnectUtils.getPASconnectExchangeFolder(project);
		File folder = new File(exPath);
		// The file returned here is the path that is checked and returned. The model itself is
		// saved by folder path.
		File file = validateFolder(folder, project.getModel().getName());

		try {
			// An IOException is logged and then rethrown as a RuntimeException whose message names
			// the folder.
			ResourceUtils_1_3.INSTANCE.save(folder.getAbsolutePath(), engToolExport);

		} catch (IOException e1) {
			ExceptionLogger.logException(e1);
			String message = NLS.bind(Messages.PASconnect_Dir_Inaccessible, folder.getAbsolutePath());
			throw new RuntimeException(message);
		}

		// The check reads the written file back rather than reusing the in-memory model, so it
		// compares what actually landed on disk.
		reverseCheckExport(file.getAbsolutePath(), project, rtDevices);

		return file.getAbsolutePath();
	}


	/**
	 * Any exception from creating or checking the devices is logged as the cause and replaced by a
	 * RuntimeException with a message that names the project.
	 */
	private List<PilzDevice> getDevices(IPasProject project) {
		List<PilzDevice> rtDevices = null;
		
        try {
            rtDevices = createRuntimeDevices();
            checkForUnsupportedDevices(rtDevices);
            
        } catch (Exception e) {
            String message = NLS.bind(Messages.PASconnect_ExportFail_CorrectProjectErrors, project.getName());
            getLogger().error(message, e);
            throw new RuntimeException(message);
        }
		return rtDevices;
	}



    /**
     * Walks the configuration elements of the net provider extension point in the order returned.
     * The first provider whose initialiseNetworkEntities gives a non-null model supplies the
     * device list, and null is returned when none does.
     */
    private List<PilzDevice> createRuntimeDevices() {

        IConfigurationElement[] elements = RuntimeUtils
                .getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.INetProvider");

        for (IConfigurationElement element : elements) {

            INetProviderInterface netprovider = new NetProviderModel(element);
            NetworkRuntime rtModel = netprovider.initialiseNetworkEntities();
            
            if (rtModel != null) {
                return rtModel.getDevices();
            }

        }
        
        return null;

    }



	/**
	 * Loads the file with loadFileExportedByPAS and runs the model-based check on it.
	 */
	private void reverseCheckExport(String fileWithPath, IPasProject project, List<PilzDevice> rtDevices) {
		EngToolExport_1_3 engToolExport = loadFileExportedByPAS(new File(fileWithPath));
		reverseCheckExport(engToolExport, project, rtDevices);
	}

	/**
	 * Compares the reloaded export with the current project and runtime devices, and throws a
	 * RuntimeException with the reverse-check message on the first difference. The device counts
	 * must match first: for example, 3 exported devices against 4 SSP devices in the project fails
	 * before any field is compared.
	 */
	private void reverseCheckExport(EngToolExport_1_3 engToolExport, IPasProject project, List<PilzDevice> rtDevices) {

		EList<Device_1_3> devices = engToolExport.getEngToolProject().getDeviceList();

		List<ISSPDevice> devicesInPAS = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class))
				.getAllSSPDevices(project);

		if (devices.size() != devicesInPAS.size()) {
			getLogger().error("ReverseCheckExport:  Device number mismatch - " + devicesInPAS.size() + " vs " + devices.size());
			
			String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
			throw new RuntimeException(errormessage);
		}

		// Variables are looked up per device name. Only variables that are present in the export
		// are iterated, so variables filtered out during creation are never compared.
		Map<String, List<IPASconnectVar>> pasConnectVariables = getPasconnectVariables(project);

		Map<String, String> variableIdMap = PasconnectInterfaceController.getInstance(project).createMapOfIds();
		for (Device_1_3 device : devices) {

			String deviceName = device.getName();

			String ipAddress = device.getIpAddress();
			// The exported identity fields go to the inherited reverseCommonCheckDevice together
			// with the project's SSP devices and the runtime devices.
			reverseCommonCheckDevice(deviceName, ipAddress, devicesInPAS, device.getSerialNumber(), rtDevices, 
					device.getOrderNumber(), device.getProductType(), device.getSid(), device.getFirmwareVersion());


			// Uses the same factor of 1000 that creation applies. For example, a project value of
			// 5 must appear in the file as 5000, and -1 appears as -1000.
			int fsHbCycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(project) * 1000;
			if (fsHbCycleTime != device.getFsHbCycleTime()) {
				getLogger().error("ReverseCheckExport: " + deviceName + " FS Heartbeat Cycle Time - " + fsHbCycleTime + " vs " + device.getFsHbCycleTime());
				String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
				throw new RuntimeException(errormessage);
			}	
			
			List<IPASconnectVar> deviceVariables = pasConnectVariables.get(deviceName);
			EList<Variable_1_3> variables = device.getVariableList();
			for (Variable_1_3 variable : variables) {
				
				// The inherited common check returns the project variable that matches this
				// exported variable, and the checks below compare against it.
				IPASconnectVar domainVar  = reverseCommonCheckVariable(deviceVariables,
						variable.getEngLogicalAddress(),
						variable.getCycleTime(), 
						variable.getName(),
						variable.getParentName(),
						variable.getRuntimeLogicalAddress(), 
						variable.getUserNamespace(),
						variable.getExecNamespace());


				// The id map is keyed by engineering logical address, so the exported id must
				// equal the id currently assigned to that address.
				String varId = variableIdMap.get(variable.getEngLogicalAddress());
				if (!varId.equals(variable.getId())) {
					getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " varId - " + varId + " vs " + variable.getId());
					String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
					throw new RuntimeException(errormessage);
				}	
				
				// Derives the expected type the same way creation does, from the full data type
				// string of the project variable.
				DataType_1_3 dataType = getDatatype(domainVar);
				if (!dataType.equals(variable.getDataType())) {
					getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " dataType - " + dataType.toString() + " vs " + variable.getDataType().toString());
					String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
					throw new RuntimeException(errormessage);
				}

				// Direction must mirror creation, where an input becomes INPUT and an output
				// becomes OUTPUT.
				if (domainVar.isInput() && !variable.getDataDirection().equals(DataDirection_1_3.INPUT)) {
					getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " DataType - INPUT  vs " + variable.getDataDirection());
					String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
					throw new RuntimeException(errormessage);		
				}

				if (domainVar.isOutput() && !variable.getDataDirection().equals(DataDirection_1_3.OUTPUT)) {
					getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() + " DataType - OUTPUT  vs " + variable.getDataDirection());
					String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
					throw new RuntimeException(errormessage);
				}

				// Creation writes FS for SAFE and ST for every other safety type. Here FS is
				// required for SAFE, and ST only for STANDARD.
				if (domainVar.getSafetyType() == Safetytype.SAFE && variable.getSafetyType() != SafetyType_1_3.FS) {
					getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() +" SafetyType - " + domainVar.getSafetyType() + " vs " + variable.getSafetyType());
					String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
					throw new RuntimeException(errormessage);
				}
				
				if (domainVar.getSafetyType() == Safetytype.STANDARD && variable.getSafetyType() != SafetyType_1_3.ST) {
					getLogger().error("ReverseCheckExport: " + domainVar.getEngLogicalAddress() +" SafetyType - " + domainVar.getSafetyType() + " vs " + variable.getSafetyType());
					String errormessage = Messages.PASconnect_ExportFail_ReverseCheckProblem;
					throw new RuntimeException(errormessage);
				}
			}
		}

	}



	/**
	 * 
	 * This method loads the produced pasconnect export file.
	 * 
	 * @param file - PASconnect export to process
	 * 
	 */
	private EngToolExport_1_3 loadFileExportedByPAS(File file) {
		// Read failures become RuntimeExceptions after logging. An IOException gets the generic
		// read-error message, and parser errors wrap the original exception.
		getLogger().debug("Loading file exported by PAS for PASconnect " + file.getAbsolutePath());
		try {
			EngToolExport_1_3 engExport = ResourceUtils_1_3.INSTANCE.loadEngToolExportModel(file.getAbsolutePath());
			return engExport;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(
					com.dravera.pas.platform.interaspect.services.internal.Messages.PASconnect_ReadError);
		} catch (SAXException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}



	/**
	 * Builds the PASconnect export model for the given runtime devices and sets its project interface CRC.
	 */
	private EngToolExport_1_3 createDataForPASconnect(IPasProject project, List<PilzDevice> rtDevices, 
			Map<String, List<IPASconnectVar>> pasconnectVariables, Set<Link> dummyMappingLinks) {

		// A new model is built on each call and no instance field is touched, so verifyCRCs can
		// call this without affecting _pneExport.
		EngToolExport_1_3 engToolExport = EngtoolexportFactory.eINSTANCE.createEngToolExport_1_3();

		// setting export date
		engToolExport.setExportDate(PASconnectUtils.getCurrentDateTimeStr());

		// setting file source info
		FileSource_1_3 fileSource = CommonFactory.eINSTANCE.createFileSource_1_3();
		engToolExport.setFileSource(fileSource);
		fileSource.setToolType(ToolType_1_3.PAS4000);
		fileSource.setToolVersion(BuildVersionUtil.getPASVersion());
		
		EngToolProject_1_3 engToolProject = EngtoolexportFactory.eINSTANCE.createEngToolProject_1_3();
		engToolExport.setEngToolProject(engToolProject);
		engToolProject.setName(project.getModel().getName());
		engToolProject.setComment(project.getComment());

		// One SNP version is read for the project and written to every device.
		int snpVersion = SNpVersionsManager.getCurrentSNpVersion(project);

		Map<String, String> variableIdMap = PasconnectInterfaceController.getInstance(project).createMapOfIds();


		// An empty map is replaced by variables collected from the project, with dummyMappingLinks
		// passed along. verifyCRCs always passes an empty map, so it always collects.
		if (pasconnectVariables.isEmpty()) {

			Map<String, Link> variables = collectExportVariables(project);
			pasconnectVariables = getPasconnectVars(project, variables, dummyMappingLinks); 
		}

		List<ISSPDevice> sspDevices = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class))
				.getAllSSPDevices(project);

		// Computed once for all devices and scaled by 1000. The reverse check expects the same
		// value.
		int fsHbCycleTime = FsSafetyNetpHBTController.getFsNETpSHBCycleTime(project) * 1000;
		for (PilzDevice pilzDevice : rtDevices) {

			// Skipped local devices get no device entry at all, so neither they nor their
			// variables appear in the export.
			if (NetworkManagerSystemEntityUtils.canSkipLocalDevice(pilzDevice)) {
				continue;
			}
			Device_1_3 pasConnectDevice = EngtoolexportFactory.eINSTANCE.createDevice_1_3();
			engToolProject.getDeviceList().add(pasConnectDevice);
			
			pasConnectDevice.setFsHbCycleTime(fsHbCycleTime);

			String deviceName = pilzDevice.getDeviceName();
			pasConnectDevice.setIpAddress(pilzDevice.getIpAddress());
			pasConnectDevice.setName(deviceName);
			// The order number is turned into a string by concatenating it with an empty string.
			pasConnectDevice.setOrderNumber(pilzDevice.getDeviceOrderNumber() + "");
			pasConnectDevice.setProductType(pilzDevice.getProductType());
			pasConnectDevice.setSid(pilzDevice.getSafeID());
			pasConnectDevice.setFirmwareVersion(pilzDevice.getFirmwareInformation().getFirwareVersion());
			

			pasConnectDevice.setSnpVersion(snpVersion);

			// Equipment id, location description and device text come from the location service,
			// looked up by device name in the project model.
			ILocationInformation locationService = (ILocationInformation) PASServicePlugin
					.getPASService(ILocationInformation.class.getName());
			LocationInformationBean locInfoBean = locationService.getLocationInformation(project.getModel(), deviceName);
			pasConnectDevice.setEquipmentId(locInfoBean.getEquipmentId());
			pasConnectDevice.setLocationDesc(locInfoBean.getLocationDescription());
			pasConnectDevice.setTextForDevice(locInfoBean.getTextFor());

			// The project's SSP device matching this runtime device supplies the comment and the
			// serial number.
			ISSPDevice sspDevice = getSSPDevice(sspDevices, pilzDevice);
			
			pasConnectDevice.setComment(sspDevice.getComment());
			
			pasConnectDevice.setSerialNumber(sspDevice.getSerialNo());
			
			List<IPASconnectVar> variables = pasconnectVariables.get(deviceName);
			for (IPASconnectVar var : variables) {

				Variable_1_3 exportVar = CommonFactory.eINSTANCE.createVariable_1_3();

				// A null result means the full type name has no DataType_1_3 literal. Such a
				// variable is skipped and is left out of the CRC as well.
				DataType_1_3 dataType = getDatatype(var);

				if (dataType == null) {
					getLogger().debug("Datatype " + DatatypeUtilities.getFullStringForDataType(var.getDataType()) + " not supported by PASconnect."); 
					getLogger().debug("So filtering variable: " + var.getEngLogicalAddress());
					continue; // Filtering unsupported variables
				}
				exportVar.setDataType(dataType);

				// The long literal makes the multiplication use long arithmetic; for example, a
				// cycle time of 10 becomes 10000.
				exportVar.setCycleTime(var.getCycleTime() * 1000L);

				if (var.isInput()) {
					exportVar.setDataDirection(DataDirection_1_3.INPUT);
				} else if (var.isOutput()) {
					exportVar.setDataDirection(DataDirection_1_3.OUTPUT);
				} else {
					// A variable that is neither input nor output aborts the whole export, not
					// just that variable.
					throw new RuntimeException("Input output not set for var: " + var.getEngLogicalAddress());
				}

				exportVar.setEngLogicalAddress(var.getEngLogicalAddress());

				// Sets the PASconnect id of the variable
				exportVar.setId(variableIdMap.get(var.getEngLogicalAddress()));

				exportVar.setName(var.getName());
				exportVar.setParentName(var.getParentName());
				

				exportVar.setRuntimeLogicalAddress(var.getRuntimeLogicalAddress());
				if (var.getSafetyType() == Safetytype.SAFE) {
					exportVar.setSafetyType(SafetyType_1_3.FS);
				} else {
					exportVar.setSafetyType(SafetyType_1_3.ST);
				}


				// The user namespace is filled from the variable's display format, not from a
				// namespace getter.
				exportVar.setUserNamespace(var.getDisplayFormat());
				exportVar.setExecNamespace(var.getExecNamespace());
				exportVar.setUsr_prgNamespace(var.getUsr_PrgNamespace());

				pasConnectDevice.getVariableList().add(exportVar);
			}

		}
		
		// project interface CRC over the collected export data
		ICrcAccessor_1_3 crcAccessor = CrcAccessorFactory_1_3.INSTANCE.getCrcAccessor();
		// The CRC is generated after all devices and variables have been added. This is the value
		// that verifyCRCs compares with the CRC recorded in a loaded file.
		String projectInterfaceCRC = crcAccessor.generateProjectInterfaceCrc(engToolExport);
		engToolExport.getEngToolProject().setProjectInterfaceCrc(projectInterfaceCRC);
		return engToolExport;
	}

	/**
	 * Looks the full data type string up among the DataType_1_3 literals by name. The
	 * EMF-generated getByName returns null when no literal has that name, and callers rely on
	 * this.
	 */
	private DataType_1_3 getDatatype(IPASconnectVar var) {
		String dataTypeStr = DatatypeUtilities.getFullStringForDataType(var.getDataType());
		return DataType_1_3.getByName(dataTypeStr);
	}

	/**
	 * Version pattern that this manager handles.
	 */
	public String getVersion() {
		return "1.3.*";
	}


	/**
	 * Reads the file checksum from the loaded PNE model, so a model must have been loaded. Reports
	 * the checksum as an info marker in the build results.
	 */
	public void createBuildResultsMarkerExportFileCRC(String filePath) {
		String outputFileCrc =  formatChecksum(_pneExport.getFileChecksum());
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO,
				PASMessages.BuildResultsView_MESSAGE_PASconnect_outputCRC + " " + outputFileCrc, -1, true);
	}

	/**
	 * Loads the PNE file and accepts only schema version "2.0.0". On a schema mismatch or read
	 * failure, _pneExport is cleared, an error marker is created and a PASconnectException is
	 * thrown. On success, the CRC check runs against the given devices.
	 */
	public void loadPASconnectConfigurationData(IPasProject project, File pasConnectDataFile,
			EList<PilzDevice> devices, BuildContext<IMappingRegistry> buildContext) throws PASconnectException {

		try {

			_pneExport = ResourceUtils_1_3.INSTANCE.loadPNEExportModel(pasConnectDataFile.getAbsolutePath());
			if (!_pneExport.getSchemaVersion().equals("2.0.0")) {
				_pneExport = null;
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
						Messages.PASconnectSchema_Cannot_Build_Message, -1, BuildManager.isBuildRunning());
				throw new PASconnectException("OutputSchema Not compatible");
			}

			verifyCRCs(project, devices, buildContext);

		} catch (IOException e) {
			_pneExport = null;
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					com.dravera.pas.platform.interaspect.services.internal.Messages.PASconnect_ReadError, -1,
					BuildManager.isBuildRunning());
			throw new PASconnectException(e);
		}

	}


	// Compares the project interface CRC of the loaded file with the one of the current project
	public void verifyCRCs(IPasProject project, List<PilzDevice> rtDevices, BuildContext<IMappingRegistry> buildContext)
			throws PASconnectException {


		// This is the CRC recorded when the project interface was exported, as carried in the
		// loaded file.
		String projectInterfaceCRC = _pneExport.getOriginalToolInfo().getProjectInterfaceCrc();

		if (FsSafetyNetpHBTController.getFsNETpSHBCycleTime(project) == -1) { // heartbeat time not set: devices are taken from a mini build
			NetworkRuntime runtime = null;
			// The devices passed in are replaced by the mini build's devices. A failure here
			// becomes a RuntimeException rather than a PASconnectException.
			try {
				runtime = performMiniBuild(project);
				rtDevices = runtime.getDevices();
			} catch (Exception e) {

				String message = NLS.bind(Messages.PASconnect_ExportFail_CorrectProjectErrors, project.getName());
				getLogger().error(message, e);
				throw new RuntimeException(message);
			}
		}

		// The empty map forces variable collection from the current project, using the build
		// context's dummy mapping links, so the CRC reflects the project as it is now.
		EngToolExport_1_3 engToolExportFromPAS = createDataForPASconnect(project, rtDevices, 
				new HashMap<String, List<IPASconnectVar>>(),
				buildContext.getPasConnectDummyMappingLinks());
		String latestProjectInterfaceCRC  = engToolExportFromPAS.getEngToolProject().getProjectInterfaceCrc();

		// A differing CRC means the project interface changed after the file was exported; it
		// creates an error marker and the build is stopped by the exception.
		if (!projectInterfaceCRC.equals(latestProjectInterfaceCRC)) {
			String message = NLS.bind(Messages.PASconnect_PASProjectChanged, project.getName());
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, message, -1, BuildManager.isBuildRunning());
			throw new PASconnectException("Project '" + project.getName() +"' PASconnect Interface has changed since the PASconnect file has been exported");

		}
	}

	public PneExport_1_3 getPneExport_1_3() {
		return _pneExport;
	}

	@Override
	public int getSidForDevice(String name) {
		// Returns the SID of the first SNP device whose engineering tool device has the given
		// name. Returns -1 when the PNE project is missing or no device matches; devices without
		// an engineering tool device are skipped.
		PneProject_1_3 pasConnectPrj = _pneExport.getPneProject();
		if (pasConnectPrj != null) {
			for (SnpDevice_1_3 dev : pasConnectPrj.getSnpDeviceList()) {
				if (dev.getEngToolDevice() != null && dev.getEngToolDevice().getName().equals(name)) {
					return dev.getEngToolDevice().getSid();
				}
			}
		}
		return -1;
	}


	@Override
	public List<Mapping> getPASconnectMappingsForEngMappingModel() {

		// Produces one Mapping per variable in every connected-variables element of every PDO of
		// every SNP device.
		PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();

		List<Mapping> mappings = new ArrayList<Mapping>();
		// The project is resolved by the name recorded in the loaded file, not passed in, and that
		// project decides which kind of remote link is built.
		String pasProjectName = _pneExport.getOriginalToolInfo().getProjectName();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(pasProjectName);
		
		boolean isLocInfo = PASconnectUtils.isPASconnectLocationInfo(pasProject);

		EList<SnpDevice_1_3> snpDevices = _pneExport.getPneProject().getSnpDeviceList();

		for (SnpDevice_1_3 snpDevice : snpDevices) {
			EList<Pdo_1_3> pdos = snpDevice.getPdoList();
			if (pdos != null) {
				// Index loops are used because the element index goes into the remote link when
				// location info is off.
				for (int pdoIndex = 0; pdoIndex < pdos.size(); pdoIndex++) {
					Pdo_1_3 pdo = pdos.get(pdoIndex);
					EList<ConnectedLocalVarsList_1_3> pdoElements = pdo.getElementList();

					for (int elemIndex = 0; elemIndex < pdoElements.size(); elemIndex++) {

						ConnectedLocalVarsList_1_3 connectedVars = pdoElements.get(elemIndex);

						EList<Variable_1_3> variables = connectedVars.getVariables();
						for (Variable_1_3 variable : variables) {

							Mapping mapping = MappingFactory.eINSTANCE.createMapping();
							// The variable's containing Mapping_1_3 supplies the local variable's
							// engineering logical address as side one of the mapping.
							Mapping_1_3 pneMapping = (Mapping_1_3Impl) variable.eContainer();
							Link localEngineeringAddress = new Link(pneMapping.getLocalVariable().getEngLogicalAddress());
							mapping.setOne(localEngineeringAddress);

							Link remoteLink = null;
							// With location info, the remote link is built from the remote
							// variable's exec namespace. Without it, the link is built from the
							// device name, the PDO and the element index, so all variables of one
							// element get the same remote link.
							if (isLocInfo) {
								remoteLink = pasConnectLinkCreator
										.createPASconnectLink(pneMapping.getRemoteVariable().getExecNamespace());
							} else {
								remoteLink = pasConnectLinkCreator.createPasConnectMappingLink(snpDevice.getEngToolDevice().getName(),
										pdo, elemIndex);
							}

							mapping.setTwo(remoteLink);

							mappings.add(mapping);
						}

					}
				}
			}

		}
		return mappings;

	}

	public void resetPasConnectModel() {
		// Clears the loaded model; readers of _pneExport then need a new load before use.
		_pneExport = null;
	}

}
