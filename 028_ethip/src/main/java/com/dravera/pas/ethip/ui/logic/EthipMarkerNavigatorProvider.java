package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.model.provider.EthipEditPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

/**
 * Creates and removes the markers for unsupported EtherNet/IP configurations.
 * 
 * <p>
 * All markers of a device have the same path; the device name is stored in DEVICE_NAME of the
 * marker.
 * 
 */
public class EthipMarkerNavigatorProvider {

  /**
   * Deletes certain markers.
   * 
   * @param semanticResourceFile
   *          Resource of Ethip.
   */
  public static void removeUnsupportedEthipMarkers(IFile semanticResourceFile) {
    try {
      List<IMarker> markersToClear = getUnsupportedErrorMarkers(semanticResourceFile);
      // The array is a snapshot of the matches, so deleting markers does not change the collection
      // being looped over.
      Object[] markerarray = markersToClear.toArray();
      /* delete from last to first */
      for (int i = markerarray.length - 1; i >= 0; i--) {
        ((IMarker) markerarray[i]).delete();
      }
    } catch (CoreException e) {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * Gets the unsupported markers for a given resource.
   * 
   * @param semanticResourceFile
   *          resource
   * @return markers.
   * @throws CoreException
   *           throws Exception.
   */
  public static List<IMarker> getUnsupportedErrorMarkers(IFile semanticResourceFile)
      throws CoreException {
    List<IMarker> markersToClear = new ArrayList<IMarker>();
    // DEPTH_ONE together with the includeSubtypes flag also covers subtypes of this marker type;
    // for a file the depth adds no children.
    IMarker[] markers = semanticResourceFile.findMarkers("com.dravera.pas.ethip.ui.deleteEthipConfigMarker", true,
        IResource.DEPTH_ONE);
    for (IMarker marker : markers) {
      // Only markers tagged ETHIP_UNSUPPORTED count; other markers of the same type on the file
      // are kept.
      if (marker.getAttribute("ETHIP_UNSUPPORTED") != null) {
        markersToClear.add(marker);
      }
    }
    return markersToClear;
  }

  /**
   * Create given markers.
   * 
   * @param pasProject
   *          pasproject.
   * @param device
   *          device.
   * @param severity
   *          severity.
   * @param message
   *          message.
   * @param errorLineNo
   *          lineno
   * @param semanticResourceFile
   *          resource.
   */
  public static void createUnsupportedEthipMarker(IPasProject pasProject, Device device, int severity,
      String message, int errorLineNo, IFile semanticResourceFile) {
    try {

      /* since we have to put the message onto one line we rewrite the newlines */
      message = message.replace('\n', ' ');
      IFile file = semanticResourceFile;
      @SuppressWarnings({ "unchecked", "rawtypes" })
      Map<String, Object> map = new HashMap();
      map.put(IMarker.MESSAGE, message);
      map.put(IMarker.SEVERITY, severity);
      // The line number is stored as an empty string, so the errorLineNo parameter is never
      // recorded.
      map.put(IMarker.LINE_NUMBER, "");
      map.put("markerForProject", pasProject.getName());
      map.put("markerInDomain", "ETHIP_MARKER");
      map.put("markerFilter", "ETHIP_MARKER");
      map.put(IMarker.LOCATION, "");
      // This tag is what getUnsupportedErrorMarkers filters on; without it
      // removeUnsupportedEthipMarkers would never clear the marker.
      map.put("ETHIP_UNSUPPORTED", "ETHIP_UNSUPPORTED");
      /* this is how markers know which device their error is on */
      map.put("DEVICE_NAME", device.getName());
      // Every marker of one device gets the same path, for example "<device domain address of
      // project>/Device1" with the platform separator.
      String path = DeviceMarkerManager.getDeviceDomainAddress(pasProject.getName()) + File.separatorChar
          + device.getName();
      map.put("org.eclipse.ui.views.markers.path", path);
      String capabilityname = Platform.getResourceString(EthipEditPlugin.getPlugin().getBundle(),
          "%EthipNavigatorName");
      map.put("org.eclipse.ui.views.markers.name", capabilityname);
      map.put("platformCategory", "DeviceMarker");

      //
      // Finally create the marker
      //
      IMarker marker = file.createMarker("com.dravera.pas.ethip.ui.deleteEthipConfigMarker");
      marker.setAttributes(map);
    } catch (CoreException e) {
      ExceptionLogger.logException(e);
    }
  }

}
