/*
 * Handles opening a problem marker selected in the marker view by finding the device named in the
 * marker's sourceId attribute. For a missing-device-settings marker, run first expands the project
 * and the device in the common project viewer, shows the property sheet and project views, and
 * selects the device. Then, for a found device whose order number the DDF service does not report
 * as unknown, it opens the change-device-version wizard. getSelectedMarker supplies the marker
 * that run works on.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.dialog.ChangeDeviceVersionWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class OpenDevicePropertiesDialogAction extends ActionOpenMarker {

    public OpenDevicePropertiesDialogAction(IWorkbenchPart part, ISelectionProvider provider) {
        super(part, provider);
    }
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(OpenDevicePropertiesDialogAction.class);
    }

    @Override
    public void run() {
        // Null when the first selected element is not a ProblemMarker, and run then does nothing;
        // a marker deleted since it was selected is skipped by the exists() check.
        IMarker problem_marker = getSelectedMarker();
        if (problem_marker != null && problem_marker.exists()) {
            try {
                // A marker without a sourceId attribute yields no device.
                Object sourceId = problem_marker.getAttribute("sourceId");
                Device device = sourceId != null ? DeviceServiceUtils.getDevice(sourceId.toString()) : null;
                if (problem_marker.isSubtypeOf("com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker")) {
                    String projectName = (String) problem_marker.getAttribute(("markerForProject"));
                    // The project name comes from the markerForProject attribute and is used only
                    // for the first expansion, and only when a device was found.
                    IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
                    if(device != null) {
                    	// Expanding the project and then the device's parent link opens the tree
                    	// levels leading to the device before it is selected below.
                    	ProjectViewManager.getCommonViewer().expandToLevel(project, 1);
                        ProjectViewManager.getCommonViewer().expandToLevel(device.getParentLink(), 1);
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.PropertySheet");
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.platform.cnf.view");
                    	ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(device));
                    	ProjectViewManager.getCommonViewer().expandToLevel(device, 1);
                    }
                }
                IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
                // Both marker kinds reach this check, so a missing-settings marker first selects
                // the device and then also opens the wizard. A device with an unknown order number
                // gets no wizard.
                if (device != null && !ddfService.isUnknownDevice(device.getOrderNo())) {
                    ChangeDeviceVersionWizard changeDeviceVersionWizard = new ChangeDeviceVersionWizard(device);
                    Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
                    PilzWizardDialog wizardDialog = new PilzWizardDialog(shell, changeDeviceVersionWizard);
                    wizardDialog.setHelpAvailable(false);
                    // create() builds the dialog's controls before open() shows it.
                    wizardDialog.create();
                    wizardDialog.open();
                }
            } catch (PartInitException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
            }
        }
    }

    /**
     * Returns the underlying IMarker of the first selected element when it is a ProblemMarker,
     * otherwise null; any further selected elements are ignored.
     */
    IMarker getSelectedMarker() {
        IMarker problem_marker = null;
        IStructuredSelection selection = getStructuredSelection();
        if (selection.getFirstElement() instanceof ProblemMarker) {
            ConcreteMarker marker = (ConcreteMarker) getStructuredSelection().getFirstElement();
            problem_marker = marker.getMarker();
        }
        return problem_marker;
    }

}
