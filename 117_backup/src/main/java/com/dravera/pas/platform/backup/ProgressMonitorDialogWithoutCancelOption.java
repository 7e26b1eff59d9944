/*
 * Shows the progress of a backup or restore like the JFace progress dialog, except that
 * createCancelButton is overridden to add nothing, so the dialog offers no way to stop the
 * operation.
 */
package com.dravera.pas.platform.backup;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Progress dialog for backup and restore, which must not be stopped halfway: it shows no cancel
 * button.
 */
public class ProgressMonitorDialogWithoutCancelOption extends ProgressMonitorDialog
{
    public ProgressMonitorDialogWithoutCancelOption(Shell parent)
    {
        super(parent);
    }

    /**
     * Creates no cancel button, so the running operation cannot be cancelled from the dialog.
     */
    @Override
    protected void createCancelButton(Composite parent)
    {
        // no cancel button
    }
}
