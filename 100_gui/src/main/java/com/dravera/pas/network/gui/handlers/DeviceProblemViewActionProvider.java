/*
 * Lets the platform problem view recognise device markers and open device properties for them.
 * isMarkerOurType accepts a marker that is a subtype of any of six device marker types. For such
 * markers, the open action builds an OpenDevicePropertiesDialogAction from the view part and its
 * selection provider and runs it at once. Every runDefault method returns false, and the remaining
 * run methods have empty bodies.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * The action provider class which is used by the PlatformProblemView to get the markers which exist in the device module
 */
public class DeviceProblemViewActionProvider implements IProblemViewActionProvider {
	
	/**
	 * Checks if the marker is an instance of device problem markers
	 * 
	 *@see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#isMarkerOurType(org.eclipse.core.resources.IMarker)
	 */
	@Override
	public boolean isMarkerOurType(IMarker marker) {
		try {
			// isSubtypeOf also matches the listed types themselves, and the first match returns
			// true without checking the rest.
			if(marker.isSubtypeOf("com.dravera.pas.device.logic.invalidDeviceProblemMarker") ||
			   marker.isSubtypeOf("com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker") ||
			   marker.isSubtypeOf("com.dravera.pas.device.logic.invalidOPCUADeviceProblemMarker") ||
			   marker.isSubtypeOf("com.dravera.pas.device.logic.invalidOPCClassicDeviceProblemMarker") ||
			   marker.isSubtypeOf("com.dravera.pas.device.logic.invalidArrayAccessOPCUADeviceProblemMarker") ||
				marker.isSubtypeOf("com.dravera.pas.device.logic.deviceFirmwareDoesNotSupportReadOnlyOpcMarker")) {
				
				return true;
			}
		} catch (CoreException e) {
			// A CoreException, which IMarker raises for instance when the marker no longer exists,
			// is logged and the marker is treated as not belonging to the device module.
			ExceptionLogger.handledException("Marker does not belong to us, ignoring marker", e);
		}
		
		return false;
	}
	
	/**
	 * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runDefaultOpenMarkerAction()
	 */
	@Override
	public boolean runDefaultOpenMarkerAction() {
		return false;
	}

	/**
	 * @see com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider#runOpenMarkerAction(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelectionProvider)
	 */
	@Override
	public void runOpenMarkerAction(IWorkbenchPart workbenchPart, ISelectionProvider dialogSelectionProvider) {
		// A new action is created on each call, bound to the part and selection provider passed
		// in, and it runs synchronously.
		final OpenDevicePropertiesDialogAction action = new OpenDevicePropertiesDialogAction(workbenchPart, dialogSelectionProvider);
		action.run();
	}

	@Override
	public boolean runDefaultOpenProblemPropertiesAction() {
		return false;
	}

	@Override
	public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider selectionProvider) {
		// Empty implementation
		
	}

	@Override
	public boolean runDefaultRemoveMarkerAction() {
		return false;
	}

	@Override
	public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider, String markerTypeId) {
		// Empty implementation
		
	}

	@Override
	public boolean runDefaultResolveMarkerAction() {
		return false;
	}

	@Override
	public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider provider) {
		// Empty implementation
		
	}

	@Override
	public void runExpandMarkerAction(IMarker marker) {
		// Empty implementation
		
	}
}
