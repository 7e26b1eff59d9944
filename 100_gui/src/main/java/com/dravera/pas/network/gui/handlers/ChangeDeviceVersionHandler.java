/*
 * Opens a wizard for changing the version of the device at the head of a tree selection, then
 * reselects that device in the project view. Nothing happens if the unsaved-changes warning
 * returns false, or if the first selected element is not a device. The reselection runs only after
 * launchChangeDeviceVersionWizard has returned, and execute returns null on every path.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.network.gui.dialog.ChangeDeviceVersionWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ChangeDeviceVersionHandler extends AbstractHandler implements IHandler {

	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ChangeDeviceVersionHandler.class);
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		// A false answer from the warning helper ends the command before the selection is read or
		// logged.
		if(!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog))
			return null;		
		
		TreeSelection selection = null;
		Device device = null;
		
		if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {

			selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);

			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Changing the properties of " + selection);
			
			// Only the first selected element is checked, using the EMF device class's isInstance,
			// so any further selected devices are ignored.
			if(DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement())){
				
				device = (Device)selection.getFirstElement();
				
				launchChangeDeviceVersionWizard(device);
				
				// The project lookup decides what is reselected: the device itself when it belongs
				// to a project, otherwise the earlier selection wrapped once more.
				IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject(device);
				
				StructuredSelection nullSelection = new StructuredSelection();
				StructuredSelection initialSelection = null;
				if(pasProject != null){
					// Selection of device
					initialSelection = new StructuredSelection(device);
				}
				else {
					// Fall back to the original selection
					initialSelection = new StructuredSelection(selection);
				}
				
				// Clearing the selection first means the next call always moves from an empty
				// selection to the chosen one, after which keyboard focus returns to the project
				// tree.
				ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
				ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);	
				ProjectViewManager.getCommonViewer().getTree().setFocus();
				
				
			}
		}

		return null;
	}

	private void launchChangeDeviceVersionWizard(Device device) {
		
		// The wizard dialog is parented to the display's active shell with help hidden, and
		// create() builds its shell before open() shows it.
		ChangeDeviceVersionWizard wizard = new ChangeDeviceVersionWizard(device);
	    final Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
	    PilzWizardDialog dialog = new PilzWizardDialog(activeShell, wizard);
	    dialog.setHelpAvailable(false);
	    dialog.create();
	    dialog.open();
		
	}
	
}
