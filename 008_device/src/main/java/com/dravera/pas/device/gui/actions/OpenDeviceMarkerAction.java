/*
 * Opens a device from a selected problem marker. When the marker sits on a file and carries the
 * deviceBindToSdCardMarker attribute, the action resolves the project and device named in the
 * marker's attributes. It expands the project tree down to that device, shows the property sheet
 * and project view, then selects and expands the device. Any other marker is ignored.
 */
package com.dravera.pas.device.gui.actions;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class OpenDeviceMarkerAction extends ActionOpenMarker {

	public OpenDeviceMarkerAction(IWorkbenchPart part,
			ISelectionProvider selectionProvider) {
		super(part, selectionProvider);
	}

	@Override
	public void run() {
		IMarker marker = getSelectedMarkerLocal();
		
		// A selection whose first element is not a ProblemMarker yields null here, so nothing
		// happens.
		if (marker == null || !(marker.getResource() instanceof IFile)) {
			return;
		}
		
		try {
			// Only the attribute's presence matters; any non-null value lets the action continue.
			Object markerType = marker.getAttribute("com.dravera.pas.device.logic.deviceBindToSdCardMarker");
			if(markerType == null) {
				return;
			}
			
			String projectName = (String)marker.getAttribute("markerForProject");
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
			String deviceName = (String)marker.getAttribute("org.eclipse.ui.views.markers.name");
			Device toSelect = DeviceServiceUtils.getDevice(pasProject, deviceName);
			
			// If no device in the project matches the stored name, the action ends silently.
			if(toSelect != null) {
				// Expanding the project and the device's parent link one level each creates the
				// device's node in the viewer before it is selected.
				ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1) ;
				ProjectViewManager.getCommonViewer().expandToLevel(toSelect.getParentLink(), 1) ;

				// showView activates each view, so the project view ends up active while the
				// property sheet stays visible for the selection.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.PropertySheet") ; //$NON-NLS-1$
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.platform.cnf.view") ; //$NON-NLS-1$
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(toSelect)) ;
				ProjectViewManager.getCommonViewer().expandToLevel(toSelect, 1);
			}
		} catch (PartInitException e) {
			// Failures to open a view or to read a marker attribute are logged, then rethrown
			// unchecked.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

	}
	
	/**
	 * Only the first selected element is examined, and only when it is a ProblemMarker.
	 */
	private IMarker getSelectedMarkerLocal() {
		if (getStructuredSelection().getFirstElement() instanceof ProblemMarker) {
			ConcreteMarker selection = (ConcreteMarker) getStructuredSelection()
					.getFirstElement();
			return selection.getMarker();
		} else {
			return null;
		}
	}
}
