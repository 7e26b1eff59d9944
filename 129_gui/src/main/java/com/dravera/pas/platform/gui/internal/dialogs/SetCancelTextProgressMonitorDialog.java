package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzProgressMonitorDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.swt.widgets.Shell;

/**
 * This progress monitor dialog shows the build cancel message as task name
 * when cancel is pressed.
 */
public class SetCancelTextProgressMonitorDialog extends PilzProgressMonitorDialog {

    public SetCancelTextProgressMonitorDialog(Shell parent) {
        super(parent);
    }

    @Override
    protected void cancelPressed() {
        getProgressMonitor().setTaskName(PASMessages.BUILD_SYSTEM_CANCEL_BUILD_MESSAGE);
        super.cancelPressed();
    }
}
