/*
 * Warning confirmation shown before project items with errors are cleaned up, offering OK and
 * Cancel with OK as the default button.
 */
package com.dravera.pas.platform.gui.commands;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class CleanupItemsWithErrorsDialog extends MessageDialog {

	
	public CleanupItemsWithErrorsDialog(Shell shell) {
	    super(shell, PASMessages.DefaultDialogHeader_TITLE, null, PASMessages.ProjectCleanupConfirmation, WARNING, new String[] {
	            IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0); 
    }
	
	/**
	 * Blocks until closed and returns true only when button index 0 (OK) is pressed; Cancel or
	 * closing the dialog yields false.
	 */
	public boolean openAndConfirmWarning(){

        int returnCode = open();

        if (returnCode == 0) {
            return true;
        }
        return false;
	}

}
