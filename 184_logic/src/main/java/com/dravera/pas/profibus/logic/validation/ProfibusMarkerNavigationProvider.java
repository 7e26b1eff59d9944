/*
 * Creates, finds and deletes Eclipse workspace markers on the file that holds a Profibus
 * configuration's EMF resource. Two marker types are involved. addProfisafeMarker writes device
 * problem markers, and removeProfibusMarkers clears them by type. createUnsupportedProfibusMarker
 * writes unsupported-configuration markers tagged with the PROFIBUS_UNSUPPORTED attribute, which
 * getUnsupportedErrorMarkers selects by and removeUnsupportedProfibusMarkers deletes. Each writer
 * builds one attribute map (project name, marker-view path, display names) and attaches it with a
 * single setAttributes call. CoreException is logged instead of thrown, except by the lookup
 * methods.
 */
package com.dravera.pas.profibus.logic.validation;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.provider.ProfibusEditPlugin;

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
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class ProfibusMarkerNavigationProvider
{

    /**
     * Used as both the domain value and the filter value of unsupported markers.
     */
    public static final String PROFIBUS_MARKER = "PROFIBUS_MARKER";

    /**
     * Serves as both attribute key and value; only the key's presence is checked when markers are
     * looked up.
     */
    public static final String PROFIBUS_UNSUPPORTED_ERROR = "PROFIBUS_UNSUPPORTED";
    public static final String PROFIBUS_UNSUPPORTED_ERROR_MARKER = "com.dravera.pas.profibus.logic.deleteProfibusConfigMarker";


    /**
     * Returns null for a configuration not attached to a resource; the methods below use the
     * result directly, so they need an attached configuration.
     */
    public static IFile getIFile(ProfibusConfiguration pbConfig) {
        return pbConfig.eResource() != null ? WorkspaceSynchronizer.getFile(pbConfig.eResource()) : null;
    }

    public static void removeProfibusMarkers(ProfibusConfiguration pbConfig)
    {
    	IFile file = getIFile(pbConfig);
        try
        {
            // Removes every marker of the device problem type or its subtypes on this file, not
            // only those written by this class.
            file.deleteMarkers("com.dravera.pas.device.logic.deviceProblemMarker", true, IResource.DEPTH_ONE);
        }
        catch (CoreException e)
        {
        	ExceptionLogger.logException(e);
        }
    }

    public static void removeUnsupportedProfibusMarkers(ProfibusConfiguration pbConfig)
    {
        try
        {
            List<IMarker> markersToClear = getUnsupportedErrorMarkers(getIFile(pbConfig));

            // Deletes through an array copy, last to first; the first failing delete stops the
            // rest and is logged.
            Object[] markerarray = markersToClear.toArray();
            for (int i = markerarray.length - 1; i >= 0; --i)
            {
                ((IMarker) markerarray[i]).delete();
            }
        }
        catch (CoreException e)
        {
        	ExceptionLogger.logException(e);
        }
    }

    public static List<IMarker> getUnsupportedErrorMarkers(ProfibusConfiguration pbConfig) throws CoreException
    {
        return getUnsupportedErrorMarkers(getIFile(pbConfig));
    }

    public static List<IMarker> getUnsupportedErrorMarkers(IFile semanticResourceFile) throws CoreException
    {

        List<IMarker> markersToClear = new ArrayList<IMarker>();

        // The type search includes subtypes, and the attribute check keeps only markers written by
        // createUnsupportedProfibusMarker.
        for (IMarker marker : semanticResourceFile.findMarkers(PROFIBUS_UNSUPPORTED_ERROR_MARKER, true,
                IResource.DEPTH_ONE))
        {
            if (marker.getAttribute(PROFIBUS_UNSUPPORTED_ERROR) != null)
            {
                markersToClear.add(marker);
            }
        }       

        return markersToClear;
    }

    public static void addProfisafeMarker(ProfibusConfiguration pbConfig, int severity, String message, String sourceDeviceId, String location)
    {
        try
        {
            // Newlines become spaces, so the stored message is a single line.
            message = message.replace('\n', ' ');
            IFile file = getIFile(pbConfig);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(IMarker.SEVERITY, Integer.valueOf(severity));
            map.put(IMarker.MESSAGE, message);
            map.put(IMarker.LINE_NUMBER, "");
            // The project name is used twice: as the marker's project attribute and as the root of
            // the view path.
            String pasProjectName = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file)
                    .getName();
            map.put("markerForProject", pasProjectName);
            map.put("markerBuildGeneratedKey", "markerBuildGeneratedValue");
            map.put("markerInDomain", "PROFIBUS");
            map.put("markerFilter", "PROFIBUS");
            
			Device device = ProfibusModelUtils.getDevice(pbConfig);
			// The path is the project's device domain address, the platform separator and the
			// device name, e.g. "Devices" and "DP1" give "Devices/DP1" on Unix.
			String path = DeviceMarkerManager.getDeviceDomainAddress(pasProjectName)
					+ File.separatorChar + device.getName();
			map.put("org.eclipse.ui.views.markers.path", path);
			
			String capabilityname = Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(), "%_UI_ProfibusConfiguration_type");

            map.put("org.eclipse.ui.views.markers.name", capabilityname);

            map.put(IMarker.SOURCE_ID, sourceDeviceId);
            
            map.put(IMarker.LOCATION, location);
            
			// The SOURCE_DEVICE label depends on PROFIsafe support; it uses the plain
			// configuration type name when the device lacks it.
			String profiType = null;
			if (ProfibusDomainLogic.deviceSupportsProfisafe(device))
			{
				profiType = Platform.getResourceString(
						ProfibusEditPlugin.getPlugin().getBundle(),
						"%_UI_ProfibusConfiguration_type_withProfisafe");
			}
			else
			{
				profiType = Platform.getResourceString(
						ProfibusEditPlugin.getPlugin().getBundle(), "%_UI_ProfibusConfiguration_type");
			}    

			map.put("SOURCE_DEVICE", profiType);  

			map.put("platformCategory", "DeviceMarker");

            // The marker is created only after every attribute is computed, so an earlier
            // CoreException leaves no half-filled marker.
            IMarker marker = file.createMarker("com.dravera.pas.device.logic.deviceProblemMarker");
            marker.setAttributes(map);
        }
        catch (CoreException e)
        {
        	ExceptionLogger.logException(e);
        }
    }
    
    public static void createUnsupportedProfibusMarker(Device device, int severity, String message, int errorLineNo,
    		ProfibusConfiguration pbConfig)
    {
		try
		{
			// Clears the device problem markers of the device's own configuration first; existing
			// unsupported markers are not removed here.
			removeProfibusMarkers(ProfibusDomainLogic.getProfibusConfiguration(device));
			message = message.replace('\n', ' ');
            IFile file = getIFile(pbConfig);
			Map<String, Object> map = new HashMap<String, Object>();
            map.put(IMarker.MESSAGE, message);
            map.put(IMarker.SEVERITY, Integer.valueOf(severity));
            map.put(IMarker.LINE_NUMBER, "");
            String pasProjectName = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file)
                    .getName();
            map.put("markerForProject", pasProjectName);
			map.put("markerInDomain", PROFIBUS_MARKER);
			map.put("markerFilter", PROFIBUS_MARKER); 
			map.put(IMarker.LOCATION, "");   	

			// This attribute is what getUnsupportedErrorMarkers filters on; without it the marker
			// would never be found or removed.
			map.put(PROFIBUS_UNSUPPORTED_ERROR, PROFIBUS_UNSUPPORTED_ERROR);
			map.put("DEVICE_NAME", device.getName());			
			String path = DeviceMarkerManager.getDeviceDomainAddress(pasProjectName)
					+ File.separatorChar + device.getName();
			map.put("org.eclipse.ui.views.markers.path", path);
				
			String capabilityname = Platform.getResourceString(ProfibusEditPlugin.getPlugin().getBundle(), "%_UI_ProfibusConfiguration_type");

            map.put("org.eclipse.ui.views.markers.name", capabilityname);

			map.put("platformCategory", "DeviceMarker");
			
            // Uses the unsupported marker type, unlike addProfisafeMarker, so the two marker kinds
            // are looked up separately.
            IMarker marker = file.createMarker(PROFIBUS_UNSUPPORTED_ERROR_MARKER);
            marker.setAttributes(map);
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
		}
    }


}
