package com.dravera.pas.motion.common.gui.progress;

import com.dravera.pas.motion.common.logic.progress.IProgressTaskStepper;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * A class used to run a process step with an indeterminate progress bar. This class should be used 
 * for a task that is not made of sub tasks where each sub task is considered a step in the process of 
 * completion. Use this class if the task progress can not be reside on the 
 * number of objects processed.
 */
public class TaskStepperIndeterminateRunnableWithProgress implements IRunnableWithProgress
{
   private IProgressTaskStepper _stepper;

   /**
    * Construct a runnable with progress monitor for the given task stepper
    * 
    * @param stepper
    *           the task stepper.
    */
   public TaskStepperIndeterminateRunnableWithProgress(IProgressTaskStepper stepper)
   {
       this._stepper = stepper;
   }

   /**
    * Run the task stepper with an active progress monitor that has an indeterminate progress bar.
    *
    * @param monitor
    *           An active progress monitor to report the progress to.
    * @throws InvocationTargetException
    * @throws InterruptedException
    */
   public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
   {
       // The monitor is handed over before beginTask so the stepper can check for cancel or update
       // the subtask while doTask runs.
       _stepper.setProgressMonitor(monitor);
       // UNKNOWN gives an indeterminate bar, so the stepper should not report worked units against
       // a total.
       monitor.beginTask(_stepper.getBeginTaskMsg(), IProgressMonitor.UNKNOWN);
       monitor.subTask(_stepper.getSubTaskMsg());

       // If doTask throws, done() is skipped and the exception passes out to the runnable context.
       _stepper.doTask();

       monitor.done();
   }

}
