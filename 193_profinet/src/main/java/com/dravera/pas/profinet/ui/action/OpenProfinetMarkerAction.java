/*
 * Opens a problem marker selected in the marker view for Profinet projects. run takes the first
 * selected element, and when it is a problem marker on a file, it dispatches by attribute. Markers
 * with deviceMutExProblemMarker expand the project tree down to the device's Profinet
 * configuration, select it and open the Profinet editor. Markers with PROFINET_UNSUPPORTED expand
 * to the device, show the property sheet and project view, and select the device. Both paths find
 * the project and device by the names in the markerForProject and DEVICE_NAME attributes, and do
 * nothing when the device is not found.
 */
package com.dravera.pas.profinet.ui.action;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;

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

public class OpenProfinetMarkerAction extends ActionOpenMarker
{
	public OpenProfinetMarkerAction(IWorkbenchPart part, ISelectionProvider provider)
	{
		super(part, provider);
	}

	@Override
	public void run()
	{
		// Null when the first selected element is not a problem marker, in which case run does
		// nothing.
		IMarker marker = getSelectedMarkerLocal();
		if (marker != null)
		{
			if (marker.getResource() instanceof IFile)
			{
				try
				{
					// The deviceMutExProblemMarker attribute is checked first, so a marker with
					// both attributes takes the editor path; a marker with neither is ignored.
					if (marker.getAttribute("com.dravera.pas.device.logic.deviceMutExProblemMarker") != null)
					{
						openEditorAndSelectInTree(marker);
					}
					else if (marker.getAttribute("PROFINET_UNSUPPORTED") != null)
					{
						expandToConfigAndSelectDevice(marker);
					}
				}
				catch (PartInitException pie)
				{
					ExceptionLogger.logException(pie);
				}
				catch (CoreException ce)
				{
					ExceptionLogger.logException(ce);
				}
			}

		}
	}
	/**
	 * Expands the project tree to the device named in the marker, brings up the property sheet
	 * and the project view and selects the device.
	 * 
	 * @param marker
	 * @throws CoreException
	 */
	private void expandToConfigAndSelectDevice(IMarker marker) throws CoreException
	{

		String projectName = (String) marker.getAttribute("markerForProject");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		DeviceContainer deviceContainerFromProject = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());

		String deviceName = (String) marker.getAttribute("DEVICE_NAME");

		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);

		if (device != null)
		{
			// Expands the project and then the device container one level each, so the device is
			// present in the tree when it is selected.
			ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);
			ProjectViewManager.getCommonViewer().expandToLevel(deviceContainerFromProject, 1);
			// The property sheet is shown before the project view, so the project view is the
			// active part when the device is selected.
			PlatformUI	.getWorkbench()
						.getActiveWorkbenchWindow()
						.getActivePage()
						.showView("com.dravera.pas.PropertySheet");
			PlatformUI	.getWorkbench()
						.getActiveWorkbenchWindow()
						.getActivePage()
						.showView("com.dravera.pas.platform.cnf.view");
			StructuredSelection newDeviceProf = new StructuredSelection(device);
			ProjectViewManager.getCommonViewer().setSelection(newDeviceProf);
			// After selection the device itself is expanded one level to show its children.
			ProjectViewManager.getCommonViewer().expandToLevel(device, 1);

		}

	}
	private void openEditorAndSelectInTree(IMarker marker) throws CoreException
	{

		String projectName = (String) marker.getAttribute("markerForProject");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		DeviceContainer deviceContainerFromProject = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());

		String deviceName = (String) marker.getAttribute("DEVICE_NAME");

		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);

		if (device != null)
		{
			// Only devices that carry a Profinet configuration go on; otherwise nothing is
			// expanded, selected or opened.
			ProfinetConfiguration pconfig = (ProfinetConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device,ProfinetConfiguration.class);

				if (pconfig != null)
				{
					ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);
					ProjectViewManager.getCommonViewer().expandToLevel(deviceContainerFromProject, 1);
					// Expansion runs project, container, device, configuration, one level each, so
					// the configuration node can be selected.
					ProjectViewManager.getCommonViewer().expandToLevel(device, 1);
					ProjectViewManager.getCommonViewer().expandToLevel(pconfig,1);
					StructuredSelection newDeviceProf = new StructuredSelection(pconfig);
					ProjectViewManager.getCommonViewer().setSelection(newDeviceProf);
					
					// A fresh editor action opens the configuration; failures to open the editor
					// are logged inside open and do not reach run.
					OpenProfinetEditorAction openProfinetEditorAction = new OpenProfinetEditorAction();
					openProfinetEditorAction.open(pconfig);

				}

		}

	}

	/**
	 * Returns the marker of the selected problem marker, or null.
	 * 
	 * @return
	 */
	private IMarker getSelectedMarkerLocal()
	{
		// An empty selection has a null first element, which fails the instanceof check and yields
		// null.
		if (getStructuredSelection().getFirstElement() instanceof ProblemMarker)
		{
			ConcreteMarker selection = (ConcreteMarker) getStructuredSelection().getFirstElement();
			return selection.getMarker();
		}
		return null;
	}

}
