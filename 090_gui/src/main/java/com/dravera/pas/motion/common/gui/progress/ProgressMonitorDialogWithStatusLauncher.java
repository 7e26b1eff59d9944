/*
 * Runs an IProgressTaskStepper inside a ProgressMonitorDialogWithStatus and returns the dialog.
 * The stepper is wrapped in an indeterminate runnable and run on a forked thread, and the user
 * cannot cancel it. Failures from the run are logged as warnings rather than passed to the caller.
 */
package com.dravera.pas.motion.common.gui.progress;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.progress.IProgressTaskStepper;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;

public class ProgressMonitorDialogWithStatusLauncher
{
    public static ProgressMonitorDialogWithStatus runTaskStepperInProgressDialog(
        IProgressTaskStepper taskStepper, Shell shell, String dialogTitle, String taskSuccessMsg)
    {
        // Auto-close defaults to true, so a successful run closes the dialog.
        return runTaskStepperInProgressDialog(taskStepper, shell, dialogTitle, taskSuccessMsg, true);
    }

    public static ProgressMonitorDialogWithStatus runTaskStepperInProgressDialog(
        IProgressTaskStepper taskStepper, Shell shell, String dialogTitle, String taskSuccessMsg,
        boolean isAutoClose)
    {
        TaskStepperIndeterminateRunnableWithProgress runnable = new TaskStepperIndeterminateRunnableWithProgress(
            taskStepper);
        ProgressMonitorDialogWithStatus progDlg = new ProgressMonitorDialogWithStatus(shell, taskStepper,
            dialogTitle, taskSuccessMsg, isAutoClose);
        // run blocks until the runnable ends. Its finishedRun hook then shows success or error and
        // closes the dialog when auto-close is set and the stepper succeeded.
        runTheThing(runnable, progDlg);
        // The dialog is returned even after a failure, so callers can still read its buttons or
        // state; it may already be closed.
        return progDlg;
    }

    private static void runTheThing(TaskStepperIndeterminateRunnableWithProgress runnable,
        ProgressMonitorDialogWithStatus progDlg)
    {
        try
        {
            // Fork == true, cancel == false
            progDlg.run(true, false, runnable);
        }
        catch (InvocationTargetException ite)
        {
            // The exception is not rethrown; it is logged as a WARNING status under the GUI
            // plug-in id.
            MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", ite.getMessage(), ite)); //$NON-NLS-1$
        }
        catch (InterruptedException ie)
        {
            // An interruption is handled the same way and is not rethrown.
            MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", ie.getMessage(), ie)); //$NON-NLS-1$
        }
    }

}
