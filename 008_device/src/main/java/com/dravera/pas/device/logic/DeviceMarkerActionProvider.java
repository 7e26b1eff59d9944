/*
 * Supplies problem-view handling for device markers: isMarkerOurType claims only markers whose
 * type is, or derives from, the device bind-to-SD-card marker type. Each runDefault query returns
 * false, and the matching run method supplies the behavior instead. Opening logs a user action and
 * runs OpenDeviceMarkerAction, the properties action runs OpenProblemPropertiesAction, and remove,
 * resolve and expand do nothing.
 */
package com.dravera.pas.device.logic;

import com.dravera.pas.device.gui.actions.OpenDeviceMarkerAction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * {@link IProblemViewActionProvider} class that provides specific marker handling for Device Markers
 * 
 *
 */
public class DeviceMarkerActionProvider implements IProblemViewActionProvider{

	/**
	 * The logger.
	 */
   private static final Logger LOGGER = PlatformCorePlugin.getUserActionsLogger();

	/**
	 * Instantiates a new problem marker action provider.
	 */
	public DeviceMarkerActionProvider() {
	}
	
	@Override
	public boolean isMarkerOurType(IMarker marker) {
		// Stays false; the only true path is the early return inside the try, so a CoreException,
		// such as one raised for a marker that no longer exists, yields false.
		boolean result = false;
		try {
			
			// isSubtypeOf also accepts the named type itself, so both the base marker and any
			// declared subtype are claimed.
			if (marker.isSubtypeOf("com.dravera.pas.device.logic.deviceBindToSdCardMarker")) { //$NON-NLS-1$
				return true;
			}
		} catch (CoreException e) {
			ExceptionLogger.handledException("Marker does not belong to us, ignoring marker", e); //$NON-NLS-1$
		}
		
		return result;
	}

	@Override
	public boolean runDefaultOpenMarkerAction() {
		return false;
	}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider) {
      LOGGER.log(Level.toLevel("USER_ACTION"), "User opened a Device Marker!!"); //$NON-NLS-1$
		new OpenDeviceMarkerAction(part, selectionProvider).run();
	}
	
	@Override
	public boolean runDefaultOpenProblemPropertiesAction() {
		return false;
	}

	@Override
	public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider selectionProvider) {
		new OpenProblemPropertiesAction(part, selectionProvider).run();
	}

	@Override
	public boolean runDefaultRemoveMarkerAction() {
		return false;
	}
	
	/**
	 * Together with runDefaultRemoveMarkerAction returning false, this provider leaves claimed
	 * markers in place when remove is chosen.
	 */
	@Override
	public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider, String defaultLabel) {
		//Nothing to do here
	}

	@Override
	public boolean runDefaultResolveMarkerAction() {
		return false;
	}

	@Override
	public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider selectionProvider) {
		//Nothing to do here
	}

	@Override
	public void runExpandMarkerAction(final IMarker marker) {
		//Nothing to do here
	}

}
