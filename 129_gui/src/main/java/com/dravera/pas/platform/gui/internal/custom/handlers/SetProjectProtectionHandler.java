/*
 * Handles the command that sets a project's protection level. It logs the user action and, when
 * the current selection is a tree selection, opens the protection level dialog for the active
 * project. If that project already has a protection set, the user must first go through the
 * password dialog. The level dialog then opens only if the password dialog returns OK.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.EnterPasswordProtectionDialog;
import com.dravera.pas.platform.gui.internal.dialogs.SetProjectProtectionDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.handlers.HandlerUtil;

public class SetProjectProtectionHandler extends AbstractHandler {

    private static Logger logger = null;

    public Object execute(ExecutionEvent event) throws ExecutionException {

        getLogger().log(UserActions.USER_ACTION, "Setting the project protection level");

        // Starts at -1 so it can never equal OK by default. It is only read in the branch where a
        // password is asked for.
        int result = -1;

        ISelection currentSelection = HandlerUtil.getCurrentSelection(event);

        // Any other kind of selection, including none, skips both dialogs, and the command returns
        // null.
        if (currentSelection instanceof TreeSelection) {

            IPasProject ppProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
            // A non-null protection on the project model means a password must be entered before
            // the level can be changed.
            if (ppProject.getModel().getProjectProtection() != null) {
                // Ask for the project password
                EnterPasswordProtectionDialog dialog = new EnterPasswordProtectionDialog(Display.getCurrent().getActiveShell(), ppProject, true);
                dialog.create();
                dialog.setTitle(PASMessages.EnterProjectProtectionDialog_LABEL_EnterPassword);
                dialog.setMessage(NLS.bind(PASMessages.EnterProjectProtectionDialog_LABEL_Message, ppProject.getName()));
                dialog.open();
                // Any return code other than OK, such as a cancel, leaves the level dialog
                // unopened.
                result = dialog.getReturnCode();

                if (result == Window.OK) {
                    // Ask for new project protection level
                    SetProjectProtectionDialog dlg = new SetProjectProtectionDialog(Display.getCurrent().getActiveShell());
                    dlg.create();
                    dlg.setTitle(PASMessages.SetProjectProtectionDialog_LABEL_ProjectProtection);
                    dlg.setMessage(PASMessages.SetProjectProtectionDialog_LABEL_Message);
                    dlg.open();
                }
            } else {
                // Ask for new project protection level
                SetProjectProtectionDialog dlg = new SetProjectProtectionDialog(Display.getCurrent().getActiveShell());
                dlg.create();
                dlg.setTitle(PASMessages.SetProjectProtectionDialog_LABEL_ProjectProtection);
                dlg.setMessage(PASMessages.SetProjectProtectionDialog_LABEL_Message);
                dlg.open();
            }
        }

        return null;
    }

	/**
	 * Creates the logger on first use and keeps it in the static field, so later calls return the
	 * same instance.
	 */
	public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(SetProjectProtectionHandler.class);
        }

        return logger;
    }

}
