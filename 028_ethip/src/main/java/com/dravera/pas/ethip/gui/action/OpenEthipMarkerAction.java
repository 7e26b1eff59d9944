package com.dravera.pas.ethip.gui.action;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.gui.utils.EthIpGuiUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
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

/**
 * Attention: This class extends the internal org.eclipse.ui.views.markers.internal.ActionOpenMarker.
 * The method getSelectedMarker is private there, so a private method 
 * named getSelectedMarkerLocal() is defined here (see below)
 * 
 * Class used to handle the opening the editor for the selected marker as well
 * as selecting the corresponding device in the project view
 */
public class OpenEthipMarkerAction  extends ActionOpenMarker{

	/**
	 * Selection handling is inherited from the internal marker action, so this class depends on
	 * that internal API.
	 */
	public OpenEthipMarkerAction(IWorkbenchPart part,
			ISelectionProvider provider) {
		super(part, provider);
	}

	@Override
	public void run() {
		// Null unless the first selected element is a ProblemMarker; other marker kinds do nothing
		// here.
		IMarker marker = getSelectedMarkerLocal();
		// Only markers on files are handled, so project- or folder-level markers are skipped.
		if (marker != null && marker.getResource() instanceof IFile) {
			try {
				// The mutex check runs first, so a marker that carries both attributes opens the
				// editor and never expands to the device.
				if (marker.getAttribute("com.dravera.pas.device.logic.deviceMutExProblemMarker") != null) {
					openEditorAndSelectInTree(marker);
				} 
				else if (marker.getAttribute("ETHIP_UNSUPPORTED") != null) {
					expandToConfigAndSelectDevice(marker);
				}
			} catch (PartInitException pie) {
				// Failures are only logged; the user gets no dialog.
				ExceptionLogger.logException(pie);
			} catch (CoreException ce) {
				ExceptionLogger.logException(ce);
			}
		}
	}
	
	
	/**
	 * if the selected marker is a ethip unsupported device marker,
	 * then the project view is expanded to the device of the marker and that device is selected
	 * 
	 * @param marker The EthIP Unsupported marker for the selected device.
	 * @throws CoreException any CoreException received while reading the marker attributes
	 * 
	 * @throws PartInitException any PartInitException received while trying to show the views
	 */
	private void expandToConfigAndSelectDevice(IMarker marker) throws CoreException, PartInitException{
		// Checked again so the method is also safe when called without the guard in run().
		if(marker.getAttribute("ETHIP_UNSUPPORTED") != null) { 
			String projectName = (String) marker.getAttribute("markerForProject");
			// If the project name attribute is missing or unknown, pasProject may be null and the
			// next line fails with an exception outside the caught types.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
			DeviceContainer deviceContainerFromProject = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());
			
			String deviceName = (String) marker.getAttribute("DEVICE_NAME");
			Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
			if(device != null) {
				// expand the project to show all deviceContainer
				ProjectViewManager.getCommonViewer().expandToLevel(pasProject,1);
				// expand the deviceContainer to show all devices
				ProjectViewManager.getCommonViewer().expandToLevel(deviceContainerFromProject,1);
				// must be visable in the workbench, for setting the selection
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.PropertySheet");
				// The property sheet is shown first and the project view second, so the project
				// view ends up active before the selection is set.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.platform.cnf.view");
				// select the Device and expand that node in the projectview
				ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(device));
				// The device is expanded after it is selected so its children become visible
				// without losing the selection.
				ProjectViewManager.getCommonViewer().expandToLevel(device,1);
			}
		}
	}
	
	
	/**
	 * if the selected marker is a mutex problem marker, then the ethip
	 * configuration of the device is selected in the tree and opened in the EthernetIP Editor.
	 * 
	 * @param marker The mutex marker of the selected device.
	 * @throws CoreException any CoreException received while trying to open the EthernetIP
	 * Editor
	 */
	private void openEditorAndSelectInTree(IMarker marker) throws CoreException {
		// Uses the same markerForProject and DEVICE_NAME attributes as the unsupported-device
		// path.
		String projectName = (String) marker.getAttribute("markerForProject");
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		
		String deviceName = (String) marker.getAttribute("DEVICE_NAME");
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if(device != null) {
			// A device without an Ethernet/IP configuration is skipped silently.
			EthipConfiguration ethipConfig = (EthipConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, EthipConfiguration.class);
			if(ethipConfig != null){
				// The tree is selected before the editor opens, which keeps the project view in
				// line with the editor.
				EthIpGuiUtils.selectEthIpInProjectManager(ethipConfig);
			    EthIpGuiUtils.openEthIpEditor(ethipConfig);
			}
		}
	}
	
	/**
	 * this method will return the selected marker in case this selected 
	 * marker is a ProblemMarker. It replaces the private
	 * getSelectedMarker of ActionOpenMarker
	 */
	private IMarker getSelectedMarkerLocal(){
		// The first element is only read once the instanceof check passes, so the cast to
		// ConcreteMarker holds.
		if(this.getStructuredSelection().getFirstElement() instanceof ProblemMarker) {
			ConcreteMarker selection = (ConcreteMarker)this.getStructuredSelection()
					.getFirstElement();
			return selection.getMarker();
		}
		return null;
	}
}
