/*
 * Lets the user pick a .scpp file and hands its path to the transfer dialog launcher for an import
 * without a target card.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.transfer.TransferDialogLauncher;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

public class ImportSafetyCardConfigHandler
{

    @Execute
    public void execute()
    {
        FileDialog fDlg = new FileDialog(GUIUtils.getActiveShell(), SWT.OPEN);
        fDlg.setFilterExtensions(new String[] { "*.scpp" });
        fDlg.setFilterNames(new String[] { "SafetyCard Configurations (*.scpp)" });
        fDlg.setText("Import SafetyCard configuration");

        String file = fDlg.open();
        // A null path means the file dialog was cancelled, so no import is started.
        if (file != null)
        {
            TransferDialogLauncher launcher = new TransferDialogLauncher();
            launcher.launch(file);
        }
    }
}
