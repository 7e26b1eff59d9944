/*
 * Opens the new-device wizard for the project that owns the first selected model object, logging
 * the user action on every execution. Only a tree selection whose first element is an EMF object
 * leads to the wizard. The dialog is then sized and centred on the display before it opens.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.network.gui.dialog.NewDeviceWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class CreateDeviceHandler extends AbstractHandler implements IHandler{

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(CreateDeviceHandler.class);
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a new Device");

		if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
			TreeSelection selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);

			if(selection.getFirstElement() instanceof EObject){
				getLogger().trace("Launch new device widget - start");
				EObject eObject = (EObject)selection.getFirstElement();
				// The project found for the selected object is passed to the wizard as it is.
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eObject);
				createNewDevice( pasProject);
				getLogger().trace("Launch new device widget - finish");
			}

		}

		return null;
	}

	private void createNewDevice(IPasProject pasProject){
		NewDeviceWizard newDevice = new NewDeviceWizard(pasProject);
		final Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		PilzWizardDialog dialog = new PilzWizardDialog(activeShell, newDevice);
		dialog.setHelpAvailable(false);
		dialog.create();

		// The fixed 780 by 480 size is centred on the whole display: on a 1920 by 1080 display,
		// left is 960 - 390 = 570 and top is 540 - 240 = 300. These bounds must be set after
		// create(), because the dialog's shell exists only from then on.
		int width = 780;
		int height = 480;
		Rectangle r = dialog.getShell().getDisplay().getBounds();
		int left = r.width/2 - width/2;
		int top = r.height/2 - height/2;

		dialog.getShell().setBounds(left, top, width, height);
		dialog.open();
	}
}
