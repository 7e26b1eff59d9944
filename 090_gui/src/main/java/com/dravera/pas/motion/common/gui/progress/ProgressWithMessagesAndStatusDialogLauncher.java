/*
 * Creates a ProgressWithMessagesAndStatusDialog on the active shell and connects it to a message
 * provider. It then runs the stepper in a forked thread that the user cannot cancel. Any exception
 * is logged and shown to the user in an error dialog.
 */
package com.dravera.pas.motion.common.gui.progress;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.progress.IProgressMessageProvider;
import com.dravera.pas.motion.common.logic.progress.IProgressTaskStepper;

/**
 * <p>
 * Launches the ProgressWithMessagesAndStatusDialog.
 */
public class ProgressWithMessagesAndStatusDialogLauncher
{

    /**
     * Returns the dialog whether or not the run succeeded.
     */
    public ProgressWithMessagesAndStatusDialog launch(IProgressTaskStepper progressTaskStepper,
        IProgressMessageProvider progressMessageProvider, String dialogTitle, String successMessage,
        boolean autoCloseOnSuccess)
    {
        ProgressWithMessagesAndStatusDialog dlg = new ProgressWithMessagesAndStatusDialog(
            GUIUtils.getActiveShell(), progressTaskStepper, dialogTitle, successMessage, autoCloseOnSuccess);
        // Registering the receiver before run lets messages sent from the first step reach the
        // list.
        progressMessageProvider.setProgressMessageReceiver(dlg);
        TaskStepperIndeterminateRunnableWithProgress runnable = new TaskStepperIndeterminateRunnableWithProgress(
            progressTaskStepper);
        try
        {
            // Fork == true, cancel == false
            dlg.run(true, false, runnable);  
        }
        catch (Exception e)
        {
        	// Every exception is caught here, including InvocationTargetException and
        	// InterruptedException; it is logged and then shown with its localized message.
        	MotionLogger.logError(e);
            GUIUtils.displayErrorDialog(e.getLocalizedMessage());
        }
        // The caller gets the dialog even after a failure; it may already be closed when
        // auto-close applied.
        return dlg;
    }
}
