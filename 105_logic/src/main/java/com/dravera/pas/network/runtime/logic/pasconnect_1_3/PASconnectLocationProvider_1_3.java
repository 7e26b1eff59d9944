/*
 * Reads PASconnect location data from the 1.3 export format into LocationInformationBean objects.
 * Equipment id, device text and location description come from each PDO, with --- for any null or
 * empty value. The file-based lookup compares links made by PASconnectLinkCreator for each PDO
 * element. The project-based lookup compares variable exec namespaces from PASconnectDataHandler
 * with the link minus its head. Both lookups check a location-information flag first and return an
 * all-placeholder bean when it is off. getAllLocationInformation fills a map keyed by strings
 * built from device names and IP addresses, and read failures are logged, marked as build errors
 * and rethrown unchecked.
 */
package com.dravera.pas.network.runtime.logic.pasconnect_1_3;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;
import com.dravera.common.engtoolexport_1_3.logic.ResourceUtils_1_3;
import com.dravera.pas.network.runtime.logic.pasconnect.IPASconnectLocationProvider;
import com.dravera.pas.network.runtime.logic.pasconnect.PASconnectLocationProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDataHandler;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDomainObject;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectLinkCreator;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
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

public class PASconnectLocationProvider_1_3 extends PASconnectLocationProvider implements IPASconnectLocationProvider {

	/**
	 * The whole object link is compared here, not object without its head. The result is the first
	 * match, an all-placeholder bean when the export's location flag is off, or null when the flag
	 * is on but no element matches.
	 */
	@Override
	public LocationInformationBean getLocationInfoFromExternalPASConnectFile(
			IPasProject pasProject, Link object, File file) {

		LocationInformationBean bean = null;
		try {
			PASconnectLinkCreator pasConnectLinkCreator = new PASconnectLinkCreator();
			PneExport_1_3 pneExport = ResourceUtils_1_3.INSTANCE.loadPNEExportModel(file.getAbsolutePath());
			boolean isLocationInformation = pneExport.getPneProject().isLocationInfo();
			if(isLocationInformation){
				EList<SnpDevice_1_3> deviceList = pneExport.getPneProject().getSnpDeviceList();
				for (SnpDevice_1_3 snpDevice : deviceList) {
					EList<Pdo_1_3> pdoList = snpDevice.getPdoList();
					for (Pdo_1_3 pdo : pdoList) {
						EList<ConnectedLocalVarsList_1_3> pdoElements = pdo.getElementList();
						for(ConnectedLocalVarsList_1_3 element : pdoElements){
							// The element's position in its PDO's element list is part of the
							// generated link. For the third element of a PDO on device D, the link
							// is built from D, that PDO and index 2. indexOf returns the first
							// equal element's position.
							Link pasconnectLink = pasConnectLinkCreator.createPasConnectMappingLink(snpDevice.getEngToolDevice().getName(),pdo,pdoElements.indexOf(element));
							if(object.equals(pasconnectLink)){
								// Only the first variable of the matched element is used. The
								// element must hold at least one variable, or get(0) throws
								// IndexOutOfBoundsException.
								Variable_1_3 variable = (Variable_1_3) element.getVariables().get(0);
								String remoteTextForDevice = pdo.getRemoteTextForDevice();
								if(remoteTextForDevice==null||remoteTextForDevice.equalsIgnoreCase("")){
									remoteTextForDevice = "---";
								}
								String remoteDeviceEquipmentId = pdo.getRemoteEquipmentID();
								if(remoteDeviceEquipmentId==null||remoteDeviceEquipmentId.equalsIgnoreCase("")){
									remoteDeviceEquipmentId = "---";
								}
								String remoteDeviceLocationDsc = pdo.getRemoteLocationDesc();
								if(remoteDeviceLocationDsc==null||remoteDeviceLocationDsc.equalsIgnoreCase("")){
									remoteDeviceLocationDsc = "---";
								}
								bean =  createBean(variable,remoteTextForDevice,remoteDeviceEquipmentId,remoteDeviceLocationDsc);	
								return bean;
							}
						}
					}
				}
			}else{
				// With the flag off, no device is read and every field of the result is ---. This
				// includes the fourth field, which otherwise holds a namespace.
				bean = new LocationInformationBean("---",
						"---","---", "---");
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					com.dravera.pas.platform.interaspect.services.internal.
					Messages.PASconnect_ReadError,-1, BuildManager.isBuildRunning());
			throw new RuntimeException(e);
		}
		return bean;
	}

	/**
	 * Looks up the mapping that contains the element's variable and uses its remote variable's
	 * user-program namespace as the bean's fourth field. The caller passes the PDO's remote device
	 * text into the parameter named remoteProductType.
	 */
	private static LocationInformationBean createBean(Variable_1_3 variable,String remoteProductType,
			String remoteDeviceEquipmentId,String remoteDeviceLocationDsc){

		// The variable must be contained in a Mapping_1_3, or the cast throws ClassCastException.
		Mapping_1_3 mapping = (Mapping_1_3)variable.eContainer();
		Variable_1_3 remoteVariable = mapping.getRemoteVariable();
		LocationInformationBean bean = new LocationInformationBean(remoteDeviceEquipmentId,
				remoteProductType,remoteDeviceLocationDsc, remoteVariable.getUsr_prgNamespace());
		return bean;
	}


	/**
	 * The data handler and its variable-to-PDO map are fetched before the flag check, so these
	 * calls run even when location info is off for the project.
	 */
	@Override
	public LocationInformationBean getLocationInfoFromInternalPASConnectFile(
			IPasProject pasProject, Link object) {
		LocationInformationBean bean = null;
		PASconnectDataHandler datahandler = PASconnectDataHandler.getInstance(pasProject);
		HashMap<PASconnectDomainObject, Object> variableToPdo =
				datahandler.getPASconnectVariablesAndDevice();

		if(PASconnectUtils.isPASconnectLocationInfo(pasProject)){
			for(PASconnectDomainObject variable : datahandler.getPASconnectVariables()){
				Link varSegment = new Link(variable.getExecNamespace());
				// The USER_PRG display form depends only on object, so every pass computes the
				// same text. On a match it becomes the bean's fourth field.
				String physicalLocation = LinkResolverService.getInstance().getDisplayableFormat(
						pasProject, ILinkResolver.DisplayFormat.USER_PRG, object);

				if(varSegment.equals(object.removeHead())){
					// Each matched variable needs an entry in the map, and that entry must be a
					// Pdo_1_3. A missing entry yields null, and reading its fields on the next
					// line then throws NullPointerException.
					Pdo_1_3 pdo = (Pdo_1_3)variableToPdo.get(variable);

					String remoteTextForDevice = pdo.getRemoteTextForDevice();
					if(remoteTextForDevice==null||remoteTextForDevice.equalsIgnoreCase("")){
						remoteTextForDevice = "---";
					}
					String remoteEquipmentId = pdo.getRemoteEquipmentID();
					if(remoteEquipmentId==null||remoteEquipmentId.equalsIgnoreCase("")){
						remoteEquipmentId = "---";
					}
					String remoteLocationDsc = pdo.getRemoteLocationDesc();
					if(remoteLocationDsc==null||remoteLocationDsc.equalsIgnoreCase("")){
						remoteLocationDsc = "---";
					}
					bean = new LocationInformationBean(
							remoteEquipmentId,remoteTextForDevice, remoteLocationDsc, physicalLocation);
					// Stops at the first match. If the loop ends without a match, bean stays null
					// and null is returned.
					break;
				}
			}
		}else{
			// Returning here skips the variable scan entirely. The result has the same
			// all-placeholder content as the file-based lookup gives when its flag is off.
			bean = new LocationInformationBean("---", "---", "---", "---");
			return bean;
		}
		return bean;
	}

	/**
	 * Loads the file and, for every PDO of every device, stores entries under five string keys
	 * plus whatever populateDeviLocation adds. Each entry is built from the remote device name,
	 * text, equipment id and location description.
	 */
	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project project,
			File file) {
		Map<String, LocationInformationBean> remoteDeviceLocationInformation =
				new HashMap<String, LocationInformationBean>();
		try {
			PneExport_1_3 pneExport = ResourceUtils_1_3.INSTANCE.loadPNEExportModel(file.getAbsolutePath());
			PneProject_1_3 pasConnectPrj = pneExport.getPneProject();
			EList<SnpDevice_1_3> deviceList = pasConnectPrj.getSnpDeviceList();
			for (SnpDevice_1_3 snpDevice : deviceList) {
				EList<Pdo_1_3> pdoList = snpDevice.getPdoList();
				String localDeviceName = snpDevice.getEngToolDevice().getName();
				String localDeviceIPAddress =  snpDevice.getEngToolDevice().getIpAddress();
				for (Pdo_1_3 pdo : pdoList) {
					String remoteDeviceName = pdo.getRemoteDeviceName();
					if(remoteDeviceName==null||remoteDeviceName.equalsIgnoreCase("")){
						remoteDeviceName = "---";
					}
					// Every descriptive field is read from the PDO and defaulted to --- when null
					// or empty. As a result, all entries made for one PDO carry identical data.
					String remoteTextForDevice = pdo.getRemoteTextForDevice();
					if(remoteTextForDevice==null||remoteTextForDevice.equalsIgnoreCase("")){
						remoteTextForDevice = "---";
					}
					String remoteDeviceIpAddress = pdo.getRemoteDeviceIPAddress();
					if(remoteDeviceIpAddress==null||remoteDeviceIpAddress.equalsIgnoreCase("")){
						remoteDeviceIpAddress = "---";
					}
					String remoteDeviceEquipmentId = pdo.getRemoteEquipmentID();
					if(remoteDeviceEquipmentId==null||remoteDeviceEquipmentId.equalsIgnoreCase("")){
						remoteDeviceEquipmentId = "---";
					}
					String remoteDeviceLocationDsc = pdo.getRemoteLocationDesc();
					if(remoteDeviceLocationDsc==null||remoteDeviceLocationDsc.equalsIgnoreCase("")){
						remoteDeviceLocationDsc = "---";
					}
					String loggerKey,loggerKey2,loggerKey3,loggerKey5,loggerKey6;
					// Use to create LOcation Information require from log Messages of devi Block
					loggerKey = String.format("{%s}_DEV", remoteDeviceName);
					// {%s} keeps literal braces, so remote name PLC2 gives the key {PLC2}_DEV.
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
					// This key uses the local device name with the remote IP, but the entry still
					// describes the remote device.
					populatePasConnectLocationInformation(loggerKey5, remoteDeviceLocationInformation,
							remoteDeviceName, remoteTextForDevice, remoteDeviceEquipmentId, remoteDeviceLocationDsc);
					loggerKey6 = String.format("{%s}_DEVa{0}",
							remoteDeviceName).replace("_DEVa{0}",
									"_DEVa"+localDeviceIPAddress);
					// This key pairs the remote name with the local IP. The local IP is not
					// defaulted, so a null value becomes the text null in the key.
					populatePasConnectLocationInformation(loggerKey6, remoteDeviceLocationInformation,
							remoteDeviceName, remoteTextForDevice, remoteDeviceEquipmentId, remoteDeviceLocationDsc);

					// Use to create LOcation Information require from log Messages of Mdsan Block
					loggerKey3 = String.format("{%s}_MODh", remoteDeviceName);
					// Remote name PLC2 gives {PLC2}_MODh. PDOs sharing a remote name and IP
					// produce the same keys, so which entry remains depends on how the inherited
					// helper treats an existing key.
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
		// The map is empty when the file lists no devices or no PDOs.
		return remoteDeviceLocationInformation;
	}


}
