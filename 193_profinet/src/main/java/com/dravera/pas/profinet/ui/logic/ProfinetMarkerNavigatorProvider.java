package com.dravera.pas.profinet.ui.logic;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.model.model.provider.ProfinetEditPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

/**
 * 
 * Creates Profinet marker to be shown in the navigator
 * 
 *
 */
public class ProfinetMarkerNavigatorProvider {
	
	
	/**
	 * This method will clear all pre existing unsupported Profinet markers
	 * of the given file.
	 * @param iFile
	 */
	public static void removeUnsupportedProfinetMarkers(IFile iFile) {
		// Only markers of the unsupported type on this file and its direct children that carry the
		// PROFINET_UNSUPPORTED attribute are deleted; other markers of the same type stay.
		try {
			ArrayList<IMarker> markers = new ArrayList<IMarker>();
			for (IMarker marker : iFile.findMarkers(
					"com.dravera.pas.profinet.ui.profinetUnsupportedRemoveMarker", true,
					IResource.DEPTH_ONE)) {
				if (marker.getAttribute("PROFINET_UNSUPPORTED")!=null) {
					markers.add(marker);
				}
			}
			// Markers are collected first and deleted afterwards, so nothing is deleted while the
			// findMarkers result is still being walked.
			Object[] markerarray = markers.toArray();
			for (int i = markerarray.length - 1; i >= 0; i--) {
				((IMarker)markerarray[i]).delete();
			}
			
		} catch (CoreException e) {
			// A failure is only logged, and markers already deleted stay deleted.
			ExceptionLogger.logException(e);
		}
	}
	

	/**
	 * Creates an unsupported Profinet marker for the given device.
	 *
	 * 
	 * @param platformProject the IPasProject to which the marker belongs.
	 * @param device the device on which the error occurs
	 * @param severity the severity of the marker
	 * @param message the message to be displayed
	 * @param errorLineNo the line number associated with the error
	 * @param file the file in which the marker is to be made
	 */

	public static void createUnsupportedProfinetMarker(IPasProject platformProject, Device device, int severity,
			String message,int errorLineNo, IFile file) {
		// Sets the attributes that the rest of the Profinet marker code relies on:
		// "markerInDomain" is what isMarkerOurType checks, "PROFINET_UNSUPPORTED" is what
		// removeUnsupportedProfinetMarkers filters on, and "markerForProject" and "DEVICE_NAME"
		// are what the quick fix uses to find the device again.
		try {
			
			
			// Newlines are replaced so the message shows on a single line, for example "a\nb"
			// becomes "a b". A null message throws here.
			message = message.replace('\n',' '); // replace new line by empty space
			Map<String,Object> attributes = new HashMap<String,Object>();
			attributes.put(IMarker.MESSAGE, message);
			attributes.put(IMarker.SEVERITY, severity);
			attributes.put(IMarker.LINE_NUMBER, "");
			attributes.put("markerForProject", platformProject.getName());
			attributes.put("markerInDomain", "PROFINET_MARKER");
			attributes.put("markerFilter", "PROFINET_MARKER");
			attributes.put(IMarker.LOCATION, "");
			attributes.put("PROFINET_UNSUPPORTED", "PROFINET_UNSUPPORTED");
			attributes.put("DEVICE_NAME", device.getName());
			
			// The navigator path is the device domain address, then the platform file separator,
			// then the device name, for example "X/Dev1" on Unix.
			String domainAddress = DeviceMarkerManager.getDeviceDomainAddress(platformProject.getName());
			String path =  domainAddress + File.separatorChar + device.getName();
			attributes.put("org.eclipse.ui.views.markers.path", path);
			String capabilityname = Platform.getResourceString(ProfinetEditPlugin.getPlugin().getBundle(), "%ProfinetNavigatorName");
			attributes.put("org.eclipse.ui.views.markers.name", capabilityname);
			attributes.put("platformCategory", "DeviceMarker");
			
			// The marker is created first and then all attributes are set in a single call, so it
			// never holds only some of them.
			IMarker mutarker = file.createMarker("com.dravera.pas.profinet.ui.profinetUnsupportedRemoveMarker");
			mutarker.setAttributes(attributes);
			
	
			
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

}
