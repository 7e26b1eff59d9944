package com.dravera.pas.iec1131.gui.editor.backup.gui;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.backup.BackupPOUController;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;

import java.util.ArrayList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.PlatformUI;

/**
 * Builds {@link BackupPOUPage PageList} for Backing-up POU <br>
 * 
 * 
 */
public class BackupPOUWizard extends Wizard {

    private BackupPOUController _controller;

    private static Logger logger = null;

    /**
     * Returns the system logger
     * 
     * @return Returns the logger identified by {@link #logger}.
     */
    public static Logger getLogger() {

        if(logger == null) {

            logger = PlatformCorePlugin.getLogger(BackupPOUWizard.class);
        }
        return logger;
    }

    /**
     * Creates the wizard with a page listing the given POU and its dependents.
     * 
     * @param pou main POU that we want to backup.
     */
    public BackupPOUWizard(Program pou) {

        // The controller is created together with the page so that performFinish can pass it the
        // chosen folder.
        _controller = new BackupPOUController(pou);

        setWindowTitle(ResourceMessages.BackupPOU_WindowTitle);

        // The dependents are copied into a new list before being handed to the page.
        BackupPOUPage backupPage = new BackupPOUPage(pou, new ArrayList<>(LogicUtils.getDependentPOUs(pou)));
        addPage(backupPage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performFinish() {

        // Re-initialises the project directory preferences before the backup location is used.
        ProjectDirectoryPreferences.initPreferences(PlatformUI.getPreferenceStore());
        IPreferenceStore preferenceStore = PlatformUIPlugin.getDefault().getPreferenceStore();
        // Stores the chosen folder so the next POU backup opens with it. putValue does not notify
        // preference listeners.
        preferenceStore.putValue("LastPouBackupLocation", BackupPOUPage.getFileLocation());
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
            "Finish button is pressed on Backup POU wizard.");
        // Always reports success, so the wizard closes whatever the controller does.
        _controller.finish(BackupPOUPage.getFileLocation());
        return true;
    }
}
