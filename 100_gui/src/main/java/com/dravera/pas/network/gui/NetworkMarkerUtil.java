/*
 * Keeps device-problem markers that flag network features a device's firmware lacks in step with
 * the project. validateNetworkMarkersForDevice first deletes every marker on the device's file
 * carrying one of the four unsupported-feature keys. It then runs four feature checks, each asking
 * the DDF service about support and, when the answer is no, adding a marker through
 * createDoesNotSupportMarker. It ends by refreshing the device tree, and
 * revalidateAllNetworkMarkers repeats this for each device of a project. The attributes written
 * here are what NetworkMarkerActionProvider and OpenNetworkMarkerAction later read.
 */
package com.dravera.pas.network.gui;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.network.logic.bind2pool.ProjectKeyManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

public class NetworkMarkerUtil {

  /**
   * Compared by string equality against the device order number so that three of the checks skip
   * the standard PC device.
   */
  private static final String PC_ORDER_NUMBER = "0"; // 0 means PC

  /**
   * Validates all application validation rules and creates/removes network markers.
   * 
   * @param device
   * @param pasProject
   */
  public static void validateNetworkMarkersForDevice(Device device, IPasProject pasProject) {
    // The compatibility version is only passed to the SNPv2 check, which does nothing when it
    // equals 1.
    int version = ProjectCompatibilityManager.getCurrentVersion(pasProject);
    // When false, the Bind2Pool check creates no marker.
    boolean bindDeviceProjectToDeviceEnabled = ProjectKeyManager.isProjectKeyEnabled(pasProject);

    // Old markers are removed before any check runs, so a feature that is now supported loses its
    // marker and one still unsupported gets exactly one fresh marker.
    IFile semanticResourceFile = WorkspaceSynchronizer.getFile(device.eResource());
    removeUnsupportedMarkers(semanticResourceFile);

    validateDeviceForSNPv2(version, device);

    validateDeviceForPASConnect(pasProject, device);

    validateDeviceForBind2Pool(bindDeviceProjectToDeviceEnabled, device);
    
    validateDeviceForUpDownBackup(pasProject,device);
    
    // The tree is refreshed after every check has run, so it shows the final marker state.
    DeviceUiUtils.refreshDeviceTree(pasProject);
  }

  /**
   * Support is queried first, but a marker is created only for a device that is not a PMI device
   * and does not have order number 0, and whose release lacks the FL1390FSCONFIGREC variation
   * point. For example, with version 2, a non-PMI device with order number other than 0 and
   * support false gets one SNPv2 marker.
   */
  public static void validateDeviceForSNPv2(int version, Device device) {
    if (version != 1) {
      IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
      boolean issnpv2suported = ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(), device.getReleaseCycleNumber(),
          IDDFService.VariationPoint.FL1390FSCONFIGREC);
      if (!ddfService.isPMIDevice(device.getOrderNo())) {
        if (!device.getOrderNo().equals(PC_ORDER_NUMBER)) { // do not handle standard PC device
          if (!issnpv2suported) {
            createDoesNotSupportMarker(device, Messages.FIRMWARE_DOES_NOT_SUPPORT_SNPV2,
                NetworkMarkerAttributes.ERROR_KEY_SNPV2_UNSUPPORTED);
          }
        }
      }

    }
  }

  /**
   * Follows the SNPv2 pattern but is gated on the project being a PASconnect sub-project and tests
   * the FL869ExternalSNpCommunication variation point.
   */
  public static void validateDeviceForPASConnect(IPasProject pasProject, Device device) {
    if (PASconnectUtils.isPASconnectSubProject(pasProject)) {
      IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
      boolean isPASconnectsuported = ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(), device.getReleaseCycleNumber(),
          IDDFService.VariationPoint.FL869ExternalSNpCommunication);
      if (!ddfService.isPMIDevice(device.getOrderNo())) {
        if (!device.getOrderNo().equals(PC_ORDER_NUMBER)) { // do not handle standard PC device
          if (!isPASconnectsuported) {
            createDoesNotSupportMarker(device, Messages.FIRMWARE_DOES_NOT_SUPPORT_PASCONNECT,
                NetworkMarkerAttributes.ERROR_KEY_PASConnect_UNSUPPORTED);
          }
        }
      }

    }
  }

  /**
   * Re-validate all network markers and re-create them if necessary.
   * 
   * @param pasProject
   */
  public static void revalidateAllNetworkMarkers(IPasProject pasProject) {
    // Each device is validated on its own, so its markers are cleared and rebuilt, and the tree is
    // refreshed once per device.
    List<Device> devices = DeviceServiceUtils.getAllDevices(pasProject);
    for (Device device : devices) {
      validateNetworkMarkersForDevice(device, pasProject);
    }

  }

  /**
   * Create marker with the given network marker attribute.
   * 
   * @param device
   *          to determine resource upon which marker is created.
   * @param errorMsg
   *          error message to display.
   * @param networkMarkerAttribute
   *          NetworkMarkerAttributes
   */
  public static void createDoesNotSupportMarker(Device device, String errorMsg, String networkMarkerAttribute) {
    // Defaults to a marker that offers navigation (GOTO true); only the upload/download-backup
    // check passes false.
    createDoesNotSupportMarker(device,errorMsg,networkMarkerAttribute,true);
  }
  
  /**
   * Create marker with the given network marker attribute.
   * 
   * @param device
   *          to determine resource upon which marker is created.
   * @param errorMsg
   *          error message to display.
   * @param networkMarkerAttribute
   *          NetworkMarkerAttributes
   * @param canGoTo
   *          whether the marker offers navigation to the device.
   */
  public static void createDoesNotSupportMarker(Device device, String errorMsg, String networkMarkerAttribute, boolean canGoTo) {

    // The project name is looked up once and written both into the marker path and into
    // markerForProject, which OpenNetworkMarkerAction uses to find the project again.
    String projectName = PlatformLogicPlugin.getProjectManager().getPasProject(device).getName();
    try {
      IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
      // When the device's resource has no workspace file, no marker is created and nothing is
      // reported.
      if (deviceFile != null) {

        // removeUnsupportedMarkers searches for this same marker type id, so the two must match
        // for old markers to be cleared.
        IMarker marker = deviceFile.createMarker("com.dravera.pas.device.logic.deviceProblemMarker"); //$NON-NLS-1$

        // set marker attributes
        Map<String, Object> map = new HashMap<String, Object>();
        // set severity
        map.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
        // set error message
        map.put(IMarker.MESSAGE, errorMsg);
        // The device name goes under three keys: the source id, the view's name column, and
        // DEVICE_NAME, the one OpenNetworkMarkerAction reads to look the device up.
        map.put(IMarker.SOURCE_ID, device.getName());
        // set device name as resource
        map.put("org.eclipse.ui.views.markers.name", device.getName()); //$NON-NLS-1$
        // set product type
        map.put(IMarker.LOCATION, device.getProductType());
        // set unsupported-feature key and value
        map.put(networkMarkerAttribute, networkMarkerAttribute);
        // set marker path
        map.put("org.eclipse.ui.views.markers.path", DeviceMarkerManager.getDeviceDomainAddress(projectName)); //$NON-NLS-1$
        map.put(NetworkMarkerAttributes.ERROR_KEY_DEVICE_NAME, device.getName());
        map.put(IMarker.LINE_NUMBER, ""); //$NON-NLS-1$
        // set project name
        map.put("markerForProject", projectName); //$NON-NLS-1$
        // set marker domain
        map.put("markerInDomain", NetworkMarkerAttributes.NETWORK_MARKER_DOMAIN); //$NON-NLS-1$
        // set marker filter
        map.put("markerFilter", "DEVICE"); //$NON-NLS-1$ //$NON-NLS-2$
        // set platform category
        map.put("platformCategory", "DeviceMarker"); //$NON-NLS-1$ //$NON-NLS-2$
        // Stored as a Boolean taken from canGoTo.
        map.put("GOTO", canGoTo); //$NON-NLS-1$
        // All attributes are set in one call after creation; the feature key stored with itself as
        // value is what removeUnsupportedMarkers and OpenNetworkMarkerAction test for non-null.
        marker.setAttributes(map);

      }
    } catch (CoreException e) {
      // A failure in creating the marker or setting its attributes is only logged, and the caller
      // sees no exception.
      ExceptionLogger.logException(e);
    }
  }

  /**
   * Remove markers carrying any of the unsupported-feature attributes.
   * 
   * @param semanticResourceFile
   *          to determine upon which file marker is removed.
   */
  public static void removeUnsupportedMarkers(IFile semanticResourceFile) {
    try {
      // Only markers of the device problem type are found, without subtypes; on a file, depth one
      // covers just the file itself.
      IMarker[] findMarker = semanticResourceFile.findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", false, IResource.DEPTH_ONE); //$NON-NLS-1$
      ArrayList<IMarker> markersToClear = new ArrayList<IMarker>();

      for (IMarker marker : findMarker) {

        // A marker is collected when any of the four feature keys is present, since getAttribute
        // returns null for an absent key.
        if (marker.getAttribute(NetworkMarkerAttributes.ERROR_KEY_SNPV2_UNSUPPORTED) != null) {
          markersToClear.add(marker);
        }
        if (marker.getAttribute(NetworkMarkerAttributes.ERROR_KEY_PASConnect_UNSUPPORTED) != null) {
          markersToClear.add(marker);
        }

        if (marker.getAttribute(NetworkMarkerAttributes.ERROR_KEY_BIND2POOL_UNSUPPORTED) != null) {
          markersToClear.add(marker);
        }
        
        if (marker.getAttribute(NetworkMarkerAttributes.ERROR_KEY_UPDOWNBACKUP_UNSUPPORTED) != null) {
          markersToClear.add(marker);
        }
      }

      Object[] markerarray = markersToClear.toArray();
      // Deletion happens only after the scan is complete, walking the collected list from its last
      // element.
      for (int i = markerarray.length - 1; i >= 0; i--) {
        ((IMarker) markerarray[i]).delete();
      }
    } catch (CoreException e) {
      ExceptionLogger.logException(e);
      // Unlike createDoesNotSupportMarker, this method rethrows the failure unchecked, which stops
      // validateNetworkMarkersForDevice before any check runs.
      throw new RuntimeException(e);
    }
  }

  /**
   * Gated on the project key flag; it uses the bind-to-pool query instead of a variation point,
   * with the same PMI and PC exclusions.
   */
  public static void validateDeviceForBind2Pool(boolean bindDeviceProjectToDeviceEnabled, Device device) {
    if (bindDeviceProjectToDeviceEnabled) {
      IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
      boolean isBind2PoolSupported = ddfService.isBindToPoolSupportedByDeviceManagerEntity(device.getOrderNo(), device.getReleaseCycleNumber());
      if (!ddfService.isPMIDevice(device.getOrderNo())) {
        if (!device.getOrderNo().equals(PC_ORDER_NUMBER)) { // do not handle standard PC device
          if (!isBind2PoolSupported) {
            createDoesNotSupportMarker(device, Messages.FIRMWARE_DOES_NOT_SUPPORT_BIND2POOL,
                NetworkMarkerAttributes.ERROR_KEY_BIND2POOL_UNSUPPORTED);
          }
        }
      }
    }
  }
  
  /**
   * Gated on the project applying download backup. Unlike the other three checks, it has no PMI or
   * PC exclusion, puts the device name into the message, and creates the marker with GOTO false.
   */
  private static void validateDeviceForUpDownBackup(IPasProject pasProject,Device device) {
    if (PASDownloadSourceUtils.isApplyDownloadBackup(pasProject)) {
      IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
      boolean upDownBackup = ddfService.isDownloadWithBackupCopySupported(device.getOrderNo(), device.getReleaseCycleNumber());
      if (!upDownBackup) {
        createDoesNotSupportMarker(device, NLS.bind(Messages.UPLOAD_DOWNLOAD_BACKUP_NOT_SUPPORTED, new String[] { device.getName() }),
            NetworkMarkerAttributes.ERROR_KEY_UPDOWNBACKUP_UNSUPPORTED,false);
      }
    }
  }


}
