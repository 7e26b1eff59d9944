/*
 * Asks the user for a .scpp file and imports it for the first safety card in the current project
 * tree selection; nothing is launched when the dialog is cancelled or no card is selected.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.transfer.TransferDialogLauncher;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

public class ImportForSelectedSafetyCardConfigHandler
{
    @Execute
    public void execute()
    {
        FileDialog fDlg = new FileDialog(GUIUtils.getActiveShell(), SWT.OPEN);
        // Only files ending in .scpp are listed in the dialog.
        fDlg.setFilterExtensions(new String[] { "*.scpp" });
        fDlg.setFilterNames(new String[] { "SafetyCard Configurations (*.scpp)" });
        fDlg.setText("Import SafetyCard configuration");

        // open returns null on cancel; the selection is read afterwards in either case.
        String file = fDlg.open();

        Set<SafetyCard> selection =
            SafetyCardUIUtils.getAllSafetyCardsFromCurrentProjectTreeSelection(false);

        SafetyCard firstSC = null;
        // The loop takes only the first element; when several cards are selected, the choice
        // follows the set's iteration order.
        for(Iterator<SafetyCard> iterator = selection.iterator(); iterator.hasNext();)
        {
            firstSC = iterator.next();
            break;
        }

        if(file != null && firstSC != null)
        {
            TransferDialogLauncher launcher = new TransferDialogLauncher();
            launcher.launch(file, firstSC);
        }
    }
}
