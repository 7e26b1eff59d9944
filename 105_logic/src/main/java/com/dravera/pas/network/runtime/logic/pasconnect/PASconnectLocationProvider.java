package com.dravera.pas.network.runtime.logic.pasconnect;

import com.dravera.pas.network.runtime.logic.pasconnect_1_2_1.PASconnectLocationProvider_1_2_1;
import com.dravera.pas.network.runtime.logic.pasconnect_1_3.PASconnectLocationProvider_1_3;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.node.adapters.AbstractLocationInfoAdapter;
import com.dravera.pas.services.diag.location.IGetAllLocationOperation;
import com.dravera.pas.services.diag.location.IGetLocationInformationLinkOperation;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.PASconnectProviderService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This class provides information regarding the location of properties
 * associated to devices that are configured in a PASConnect setup.
 */
public class PASconnectLocationProvider extends AbstractLocationInfoAdapter {

	public static final String DEFAULT = "---";
	public static final String dev = "{%s}_DEV";
	public static final String devi = "{%s}_DEVi";
	public static final String sdeva= "{%s}_DEVa{0}";
	public static final String deva0 = "_DEVa{0}";
	public static final String deva = "_DEVa";
	public static final String modh = "{%s}_MODh";

	/**
	 * 
	 * Methods adds all the devices locations
	 * 
	 * @param device
	 * @param project
	 * @param pasConnectlocationInformation
	 * @param type
	 * @param equipmentId
	 * @param locationDescription
	 */
	public void populateDeviLocation(String device, Project project,
			Map<String, LocationInformationBean> pasConnectlocationInformation, String type,
			String equipmentId, String locationDescription) {
		
		String newKeydmID;
		
		// One entry is added per DEViLocation value, so a device yields three keys; the map's key
		// set relies on this order-independent loop covering every enum constant.
		for (DEViLocation deviLoc : DEViLocation.values()) {
			String deviceName = device;
			// Only the device manager key uses the lowercased name, both in the "{name}_DEVi"
			// prefix and in the hashed id; the other two keep the name as given, so keys differ by
			// case per location.
			if(deviLoc.equals(DEViLocation.DEVICE_MANAGER)){
				deviceName = deviceName.toLowerCase();
			}
			newKeydmID = getKey(project, deviLoc, deviceName);
			
			populatePasConnectLocationInformation(newKeydmID, pasConnectlocationInformation, device, type, equipmentId, locationDescription);
		}
	}

	/**
	 * 
	 * Method gets the deviLocation enum entry data and associate an adress to
	 * it
	 * 
	 * @param project
	 * @param loc
	 * @param deviceName
	 * @return
	 */
	private String getKey(Project project, DEViLocation loc, String deviceName) {
		// The key is "{deviceName}_DEVi" followed by the uppercase hex MD5 of the location id;
		// changing either the id format or the case of the hex breaks lookups built elsewhere with
		// the same scheme.
		byte[] dmID = DocumentUtils.getMD5(getStringForDEViLocation(deviceName, project, loc));
		String md5hexdmID = MD5Calculator.toHexString(dmID).toUpperCase();
		String newKeydmID = String.format(devi, deviceName);
		newKeydmID = newKeydmID + md5hexdmID;
		return newKeydmID;
	}

	/**
	 * 
	 * Method returns the location entry depending on the enum entry requested
	 * 
	 * @param deviceName
	 * @param project
	 * @param loc
	 * @return
	 */
	private String getStringForDEViLocation(String deviceName, Project project, DEViLocation loc) {
		// An unmatched location yields an empty string, so the key would still be built from the
		// hash of "".
		String locStr = "";
		switch (loc) {
		case DEVICE_MANAGER:
			// Device manager and runtime diagnosis ids are always built from the lowercased name,
			// while the project server id gets the name unchanged.
			locStr = SspBuildSystemIdUtils.getDeviceManagerId(deviceName.toLowerCase());
			break;
		case DIAG_RT:
			locStr = SspBuildSystemIdUtils.getDiagRuntimeId(deviceName.toLowerCase());
			break;
		case DIAG_PST:
			locStr = SSPIDutil.getProjectServerId(deviceName);
			break;
		default:
			break;
		}
		return locStr;
	}

	/**
	 * possible enum values
	 * 
	 */
	private enum DEViLocation {
		DEVICE_MANAGER, DIAG_RT, DIAG_PST;
	}

	/**
	 * @see com.dravera.pas.services.core.logic.extension.ILocationInformationAdapter#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	@Override
	public boolean provides(IOperation operation) {

		if (operation instanceof IGetLocationInformationLinkOperation) {
			IGetLocationInformationLinkOperation locationOperation = (IGetLocationInformationLinkOperation) operation;
			// Only links in the PASCONNECT domain are claimed; other link domains are left to
			// other adapters.
			if (locationOperation.getLink().getDomain() == Link.Domain.PASCONNECT) {
				{
					return true;
				}
			}
		} else if (operation instanceof IGetAllLocationOperation) {
			// when we have project context provides the location information
			// for provided project
			IGetAllLocationOperation baseLocationOperation = (IGetAllLocationOperation) operation;
			// Collecting all locations needs a project to resolve, so an operation without a
			// project context is declined.
			if (baseLocationOperation.getProjectContext() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @see AbstractLocationInfoAdapter#getLocationInformation(com.dravera.pas.platform.model.Project,
	 *      com.dravera.pas.services.core.logic.interfaces.ILocationInformation.LocationKey,
	 *      com.dravera.pas.platform.interaspect.interfaceModel.IMVariable)
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project projectContext, ILocationInformation.LocationKey key, IMVariable variable) {
		// Variables with aspect id 15 get an empty bean rather than null; every other variable
		// returns null.
		if (variable.getAspectID() == 15) {
			return new LocationInformationBean("", "", "", "");
		}
		return null;
	}

	/**
	 * @see AbstractLocationInfoAdapter#getLocationInformation(com.dravera.pas.platform.model.Project,
	 *      com.dravera.pas.services.core.logic.interfaces.ILocationInformation.LocationKey,
	 *      com.dravera.pas.platform.logicaladdress.model.Link)
	 */
	@Override
	public LocationInformationBean getLocationInformation(Project projectContext, ILocationInformation.LocationKey key, Link object) {
		LocationInformationBean bean = null;

		try {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectContext);
			// we support pascon connect link diagnosis only for pasconnect
			// sub project
			if (object.getDomain() == Link.Domain.PASCONNECT && PASconnectUtils.isPASconnectSubProject(pasProject)) {
				// we support pascon connect link diagnosis only mapping,
				// hardware and sensor/actuator diagnosis
				if (key == ILocationInformation.LocationKey.MAPPING || key == ILocationInformation.LocationKey.HARDWARE
						|| key == ILocationInformation.LocationKey.SENSOR_ACTUATOR) {
					
					String version = PASconnectUtils.getPASconnectVersion(pasProject);
					
					IPASconnectLocationProvider provider = getPASConnectLocationProvider(version);
					
					// While a build runs the export file is read through the version specific
					// manager; otherwise the provider reads its own stored data without a file.
					if (BuildManager.isBuildRunning()) {
						// build is running we need to read the export file
						IPASconnectProviderInterface pasConnectManager =PASconnectProviderService.getPASconnectManager(version); 
						File file = pasConnectManager.getPASconnectDataFile(pasProject);
						bean = provider.getLocationInfoFromExternalPASConnectFile(pasProject, object,file);
						
					} else {
						// no build in progress we can read the data available
						// from the PAS connect slde
						bean = provider.getLocationInfoFromInternalPASConnectFile(pasProject, object);
						
					} 
				}
			}
		} catch (PASconnectException e) {
			ExceptionLogger.logException(e);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, Messages.PASconnect_ReadError, -1,
					BuildManager.isBuildRunning());
			// The failure is logged and reported as an error marker first, then rethrown unchecked
			// because the overridden signature declares no checked exception.
			throw new RuntimeException(e);
		}
		return bean;
	}

	public void populatePasConnectLocationInformation(String key, Map<String, LocationInformationBean> pasConnectlocationInformation,
			String name, String type, String equipmentId, String locationDescription) {
		// An existing entry under the same key is replaced by the new bean.
		pasConnectlocationInformation.put(key,
				new LocationInformationBean(equipmentId, type, locationDescription, name));
	}

	/**
	 * 
	 * 
	 * @return appropriate location provider
	 */
	private IPASconnectLocationProvider getPASConnectLocationProvider(String version) {

		// Same literal "1.2.*" comparison as in the builder factory; every other version maps to
		// the 1.3 provider, so both places must change together.
		if (version.equalsIgnoreCase("1.2.*")) {
			return new PASconnectLocationProvider_1_2_1();
		}

		// default is 1.3
		return new PASconnectLocationProvider_1_3();
	}

	/**
	 * Gets all location information of a PASconnect sub project after a full
	 * build.
	 * 
	 */
	@Override
	public Map<String, LocationInformationBean> getAllLocationInformation(Project projectContext) {
		// Starts empty so that callers get an empty map, never null, when the project is not a
		// PASconnect sub project or the last build was not full.
		Map<String, LocationInformationBean> pasConnectlocationInformation = new HashMap<>();

		try {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectContext);
			// we support pascon connect link diagnosis only for pasconnect
			// sub project
			if (PASconnectUtils.isPASconnectSubProject(pasProject)) {
				// check if pasconnect setup was created by a full build
				if (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full) {
					
					
					String version = PASconnectUtils.getPASconnectVersion(pasProject);
					IPASconnectProviderInterface pasConnectManager =PASconnectProviderService.getPASconnectManager(version); 
					File file = pasConnectManager.getPASconnectDataFile(pasProject);
					
					IPASconnectLocationProvider provider = getPASConnectLocationProvider(version);					
			
					// The provider's map replaces the empty one entirely rather than being merged
					// into it.
					pasConnectlocationInformation = provider.getAllLocationInformation(projectContext, file);
					
				}
			}
		} catch (PASconnectException e) {
			ExceptionLogger.logException(e);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, Messages.PASconnect_ReadError, -1,
					BuildManager.isBuildRunning());
			// As in the single-link lookup, the error is logged and marked before being rethrown
			// as a RuntimeException.
			throw new RuntimeException(e);
		}

		return pasConnectlocationInformation;
	}

}
