/*
 * Routes a "go to" request on a selected problem marker to Profibus navigation in the project
 * tree. run takes the marker only when the selection's first element is a ProblemMarker whose
 * resource is a file. It then picks a path from the marker's attributes: a device mutual-exclusion
 * marker leads to openEditorAndSelectInTree, and an unsupported marker leads to
 * expandToConfigAndSelectDevice. Both helpers resolve the project from the "markerForProject"
 * attribute and the device from "DEVICE_NAME", then expand the common viewer one level at a time
 * from the project downward before selecting. Exceptions from either path are logged, not
 * rethrown.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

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

public class OpenProfibusMarkerAction extends ActionOpenMarker {

	public OpenProfibusMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
		super(part, provider);
	}

	@Override
	public void run() {

		// Null when the first selected element is not a ProblemMarker, in which case run does
		// nothing.
		IMarker marker = getSelectedMarkerLocal();

		if (marker != null && marker.getResource() instanceof IFile) {
			try {

				// opening device mutex marker
				if (marker.getAttribute("com.dravera.pas.device.logic.deviceMutExProblemMarker") != null) {
					openEditorAndSelectInTree(marker);
				}

				// opening unsupported marker
				else if (marker.getAttribute("PROFIBUS_UNSUPPORTED") != null) {
					expandToConfigAndSelectDevice(marker);
				}

			} catch (PartInitException pie) {
				ExceptionLogger.logException(pie);
			} catch (CoreException ce) {
				ExceptionLogger.logException(ce);
			}
		}
	}

	/**
	 * this method will expand tree up to the config container of the parent device
	 * and select this device
	 *
	 * @param marker
	 * @throws CoreException
	 */
	private void expandToConfigAndSelectDevice(IMarker marker) throws CoreException {
		String projectName = (String) marker.getAttribute("markerForProject");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);

		DeviceContainer deviceContainerFromProject = DeviceModelUtils
				.getDeviceContainerFromProject(pasProject.getModel());
		String deviceName = (String) marker.getAttribute("DEVICE_NAME");
		// If no device matches the name, nothing in the tree or the workbench changes.
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);

		if (device != null) {

			// Each expandToLevel(..., 1) opens one more level along the path, first the project
			// and then the device container, so the device node is present when it is selected
			// below.
			ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);
			ProjectViewManager.getCommonViewer().expandToLevel(deviceContainerFromProject, 1);

			// open and activate the property sheet
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("com.dravera.pas.PropertySheet");

			// open and activate the CnF view
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView("com.dravera.pas.platform.cnf.view");

			// The selection is set only after both views have been opened and activated by
			// showView.
			ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(device));
			ProjectViewManager.getCommonViewer().expandToLevel(device, 1);
		}
	}

	/**
	 * Works like expandToConfigAndSelectDevice but goes one level deeper, to the device's
	 * ProfibusConfiguration, and opens its editor page; it does nothing if the device or its
	 * configuration is missing.
	 */
	private void openEditorAndSelectInTree(IMarker marker) throws CoreException {
		String projectName = (String) marker.getAttribute("markerForProject");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		DeviceContainer deviceContainerFromProject = DeviceModelUtils
				.getDeviceContainerFromProject(pasProject.getModel());
		String deviceName = (String) marker.getAttribute("DEVICE_NAME");
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (device != null) {
			ProfibusConfiguration pconfig = (ProfibusConfiguration) DeviceServiceUtils
					.getConfigurationOnDevice(device, ProfibusConfiguration.class);
			if (pconfig != null) {
				ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);
				ProjectViewManager.getCommonViewer().expandToLevel(deviceContainerFromProject, 1);
				ProjectViewManager.getCommonViewer().expandToLevel(device, 1);
				// The configuration node is expanded and then selected, so it is highlighted in
				// the tree when its editor page opens.
				ProjectViewManager.getCommonViewer().expandToLevel(pconfig, 1);
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pconfig));
				ProfibusDomainLogic.openProfibusPageEditor(pconfig);
			}
		}
	}

	/**
	 * The instanceof test is on ProblemMarker while the cast is to its superclass ConcreteMarker,
	 * whose getMarker returns the underlying IMarker.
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
