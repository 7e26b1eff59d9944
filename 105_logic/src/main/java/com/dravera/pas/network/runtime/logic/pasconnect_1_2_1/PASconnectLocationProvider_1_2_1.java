/*
 * Reads PASconnect location data from the 1.2.1 export format and turns it into
 * LocationInformationBean objects. Two lookups find the bean for one link. One walks an export
 * model loaded from a file, and the other walks the per-project PASconnectDataHandler. Both
 * compare a variable's exec namespace, wrapped in a Link, with the link minus its head.
 * getAllLocationInformation loads the same kind of file and fills a map keyed by strings built
 * from device names and IP addresses, handing each entry to inherited helpers. On a read failure
 * the IOException is logged, an error build marker is created, and the exception is rethrown
 * unchecked.
 */
package com.dravera.pas.network.runtime.logic.pasconnect_1_2_1;

import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.logic.ResourceUtils;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;
import com.dravera.pas.network.runtime.logic.pasconnect.IPASconnectLocationProvider;
import com.dravera.pas.network.runtime.logic.pasconnect.PASconnectLocationProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDataHandler;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDomainObject;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.EList;

public class PASconnectLocationProvider_1_2_1 extends PASconnectLocationProvider implements IPASconnectLocationProvider {

	/**
	 * Searches every device, PDO and listed variable of the export in file and returns at the
	 * first variable whose remote exec namespace equals object without its head. When nothing
	 * matches, the result is null.
	 */
	@Override
	public LocationInformationBean getLocationInfoFromExternalPASConnectFile(
			IPasProject pasProject, Link object, File file) {
		LocationInformationBean bean = null;
		String deviceType = null;
		try {
			PneExport pneExport = ResourceUtils.INSTANCE.loadPNEExportModel(file.getAbsolutePath());

			EList<SnpDevice> deviceList = pneExport.getPneProject().getSnpDeviceList();
			String localVariable="";
			for (SnpDevice snpDevice : deviceList) {
				EList<Pdo> pdoList = snpDevice.getPdoList();
				for (Pdo pdo : pdoList) {
					// deviceType is set again for each PDO, so the bean carries the remote product
					// type of the PDO that holds the match. A null or empty type becomes the
					// placeholder ---.
					deviceType = pdo.getRemoteProductType();
					if(deviceType==null||deviceType.equalsIgnoreCase("")){
						deviceType = "---";
					}
					EList<Variable> variableList = pdo.getVariableList();
					for (Variable variable : variableList) {
						// Each listed variable must be contained in a Mapping, or the cast throws
						// ClassCastException. The comparison uses the mapping's remote variable,
						// not the listed one.
						Mapping mapping = (Mapping)variable.eContainer();
						Variable remoteVariable = mapping.getRemoteVariable();
						localVariable= remoteVariable.getExecNamespace();
						Link varSegment = new Link(localVariable);
						if(varSegment.equals(object.removeHead())){
							// Equipment id and location description are passed as null here. The
							// fourth argument takes the remote variable's user namespace.
							bean = new LocationInformationBean(null,
									deviceType,null,remoteVariable.getUserNamespace());
							return bean;
						}
					}
				}
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// The caller gets both an error marker in the build results and the rethrown
			// RuntimeException.
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					com.dravera.pas.platform.interaspect.services.internal.
					Messages.PASconnect_ReadError,-1, BuildManager.isBuildRunning());
			throw new RuntimeException(e);
		}

		return bean;
	}

	/**
	 * Resolves object to its GEN_NAMESPACE_NAME display text once. It then scans the project's
	 * PASconnect variables for the first whose exec namespace matches object minus its head, and
	 * returns null when none does.
	 */
	@Override
	public LocationInformationBean getLocationInfoFromInternalPASConnectFile(
			IPasProject pasProject, Link object) {
		LocationInformationBean bean = null;
		String deviceType = null;
		String physicalLocation = LinkResolverService.getInstance().getDisplayableFormat(
				pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, object);

		PASconnectDataHandler datahandler = PASconnectDataHandler.getInstance(pasProject);
		HashMap<PASconnectDomainObject, Object> variableToDevice =
				datahandler.getPASconnectVariablesAndDevice();
		for(PASconnectDomainObject variable : datahandler.getPASconnectVariables()){
			Link varSegment = new Link(variable.getExecNamespace());
			if(varSegment.equals(object.removeHead())){
				// The handler's map holds Object values, and here they must be Strings. The
				// matched value becomes the bean's second argument.
				deviceType = (String) variableToDevice.get(variable);
				bean = new LocationInformationBean(null, deviceType,null,physicalLocation);	
				break;
			}
		}
		return bean;
	}

	/**
	 * Builds one map for the whole file. Each PDO adds five keyed entries plus whatever
	 * populateDeviLocation contributes, all filled with the same remote device name and
	 * descriptive values.
	 */
	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project,
			File file) {
		Map<String, LocationInformationBean> remoteDeviceLocationInformation =
				new HashMap<String, LocationInformationBean>();
		try {
			PneExport pneExport = ResourceUtils.INSTANCE.loadPNEExportModel(file.getAbsolutePath());
			PneProject pasConnectPrj = pneExport.getPneProject();
			EList<SnpDevice> deviceList = pasConnectPrj.getSnpDeviceList();
			for (SnpDevice snpDevice : deviceList) {
				EList<Pdo> pdoList = snpDevice.getPdoList();
				String localDeviceName = snpDevice.getEngToolDevice().getName();
				String localDeviceIPAddress =  snpDevice.getEngToolDevice().getIpAddress();
				for (Pdo pdo : pdoList) {
					String remoteDeviceName = pdo.getRemoteDeviceName();
					if(remoteDeviceName==null||remoteDeviceName.equalsIgnoreCase("")){
						remoteDeviceName = "---";
					}
					// This method reads no device text, equipment id or location description from
					// the model, so all three stay --- for every entry.
					String remoteTextForDevice = "---";
					String remoteDeviceIpAddress = pdo.getRemoteDeviceIPAddress();
					if(remoteDeviceIpAddress==null||remoteDeviceIpAddress.equalsIgnoreCase("")){
						remoteDeviceIpAddress = "---";
					}
					// set the keys as per the requirement
					String loggerKey,loggerKey2,loggerKey3,loggerKey5,loggerKey6;
					String remoteDeviceEquipmentId="---";
					String remoteDeviceLocationDsc = "---";
					// Use to create LOcation Information require from log Messages of devi Block
					loggerKey = String.format("{%s}_DEV", remoteDeviceName);
					// The braces in the format are literal: remote name PLC2 gives the key
					// {PLC2}_DEV.
					populatePasConnectLocationInformation(loggerKey, remoteDeviceLocationInformation,
							remoteDeviceName, remoteTextForDevice, remoteDeviceEquipmentId, remoteDeviceLocationDsc);

					populateDeviLocation(remoteDeviceName, project,
							remoteDeviceLocationInformation, remoteTextForDevice, remoteDeviceEquipmentId, remoteDeviceLocationDsc);
					// Use to create LOcation Information require from log Messages of initConnectionTable Block
					loggerKey2 = String.format("{%s}_DEVa{0}",
							remoteDeviceName).replace("_DEVa{0}",
									"_DEVa"+remoteDeviceIpAddress);
					populatePasConnectLocationInformation(loggerKey2, remoteDeviceLocationInformation,
							remoteDeviceName, remoteTextForDevice, remoteDeviceEquipmentId, remoteDeviceLocationDsc);
					loggerKey5 = String.format("{%s}_DEVa{0}",
							localDeviceName).replace("_DEVa{0}",
									"_DEVa"+remoteDeviceIpAddress);
					// This key is built from the local device name and the remote IP, yet the
					// entry still describes the remote device.
					populatePasConnectLocationInformation(loggerKey5, remoteDeviceLocationInformation,
							remoteDeviceName, remoteTextForDevice, remoteDeviceEquipmentId, remoteDeviceLocationDsc);
					loggerKey6 = String.format("{%s}_DEVa{0}",
							remoteDeviceName).replace("_DEVa{0}",
									"_DEVa"+localDeviceIPAddress);
					// This key pairs the remote name with the local device's IP. The local IP is
					// not defaulted, so a null value is concatenated as the text null.
					populatePasConnectLocationInformation(loggerKey6, remoteDeviceLocationInformation,
							remoteDeviceName, remoteTextForDevice, remoteDeviceEquipmentId, remoteDeviceLocationDsc);
					// Use to create LOcation Information require from log Messages of Mdsan Block

					loggerKey3 = String.format("{%s}_MODh", remoteDeviceName);
					// PLC2 gives {PLC2}_MODh. PDOs with the same remote name and IP produce
					// identical keys, so which entry remains depends on how the inherited helper
					// treats an existing key.
					populatePasConnectLocationInformation(loggerKey3, remoteDeviceLocationInformation,
							remoteDeviceName, remoteTextForDevice, remoteDeviceEquipmentId, remoteDeviceLocationDsc);
				}
			}
		}catch(IOException e){
			ExceptionLogger.logException(e);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					com.dravera.pas.platform.interaspect.services.internal.Messages.PASconnect_ReadError,
					-1, BuildManager.isBuildRunning());
			throw new RuntimeException(e);
		}
		return remoteDeviceLocationInformation;
	}
}
