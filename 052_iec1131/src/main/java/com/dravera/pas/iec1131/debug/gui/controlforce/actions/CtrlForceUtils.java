/*
 * Shows an error dialog with a fixed title over the workbench's active shell. asyncExec queues it
 * on the UI thread, so callers on any thread return at once.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class CtrlForceUtils {

	public static void displayErrorDialog(final String errorMessage)
    {
        Display.getDefault().asyncExec(() -> {
            MessageDialog.openError(PlatformUI.getWorkbench()
            		.getDisplay().getActiveShell(),
            		ResourceMessages.MSGBOX_TITLE_VWatchError,
            		errorMessage);
        });
    }
}
