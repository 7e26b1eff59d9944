/*
 * Maps a PLCServices code to a new IPlcFunction, runs it over a device list in an Eclipse
 * background Job, and, unless the job was cancelled, opens a ResultsDialog on the UI thread with
 * that function's per-device results. The start, stop and restart methods only forward their code
 * to execute. The controller is a lazily created singleton that keeps no other state; a fresh
 * function object per call keeps the results of separate runs apart.
 */
package com.dravera.pas.device.plc;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.plc.dialog.ResultsDialog;
import com.dravera.pas.device.plc.interfaces.IPlcFunction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.online.logic.PlcService;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Controller class the launches the separate plc serrvices requested by the user
 *
 */
public class PlcServicesController {

   private static PlcServicesController _instance = null;

   private PlcServicesController() {
   }

   public static PlcServicesController instance() {
      if (_instance == null) {
         _instance = new PlcServicesController();
      }
      return _instance;
   }

   /**
    * Executes the selected plc functions on the selected devices in a background job
    * and shows the results dialog when it is done.
    */
   public IStatus execute(int plcFunction, final List<Device> device) {

      IPlcFunction function = null;

      // Each branch builds a new function object, so its results list starts empty for this run.
      switch (plcFunction) {
      case PLCServices.STOP_PLC:
         function = new StopPlcFunction();
         break;
      case PLCServices.START_PLC:
         function = new StartPlcFunction();
         break;
      case PLCServices.WARM_RESTART_ST_RESOURCE:
         function = new WarmRestartSTFunction();
         break;
      case PLCServices.WARM_RESTART_FS_RESOURCE:
         function = new WarmRestartFSFunction();
         break;
      case PLCServices.COLD_RESTART_ST_RESOURCE:
         function = new ColdRestartSTFunction();
         break;
      case PLCServices.COLD_RESTART_FS_RESOURCE:
         function = new ColdRestartFSFunction();
         break;
      default:
         String errorMessage = "PLC call failed, unknown service call!"; //$NON-NLS-1$
         getLogger().error(errorMessage);		
         break;
      }

      final IPlcFunction finalFunction = function;
      // The job is named after the function, for example "Cold Restart FS".
      Job plcFunctionCallThread = new Job(finalFunction.getFunctionCall()) {

         /** {@inheritDoc} */
         @Override
         protected void canceling() {
            done(Status.CANCEL_STATUS);
         }

         /** {@inheritDoc} */
         @Override
         protected IStatus run(IProgressMonitor monitor) {
            // All devices are handled before the monitor is checked, so a cancel request takes
            // effect only after every device has been tried, and then the outcome is discarded.
            PlcService.State functionExecutionState = finalFunction.execute(device);

            if (monitor.isCanceled()) {
               done(Status.CANCEL_STATUS);
               return Status.CANCEL_STATUS;
            }
            if (functionExecutionState == PlcService.State.SUCCEEDED) {
               return Status.OK_STATUS;
            } else {
               // Any outcome other than SUCCEEDED becomes an INFO status, not ERROR, and carries
               // the same message whichever function ran.
               final IStatus status = new Status(IStatus.INFO, "com.dravera.network.ui.diagram", Messages.PLC_Start_Failed); //$NON-NLS-1$
               return status;
            }
         }
      };

      plcFunctionCallThread.addJobChangeListener(new JobChangeAdapter() {
         /** {@inheritDoc} */
         @Override
         public void done(IJobChangeEvent event) {
            // Compares by identity with the shared CANCEL_STATUS constant; any other status
            // object, including a different cancel status, leads to the results dialog.
            if (event.getResult() == Status.CANCEL_STATUS) {
               plcFunctionCallThread.setThread(null);
            } else {
               // asyncExec: the UI thread may still be in schedule(), waiting to hand this job's
               // change events on, so the listener must not wait for it.
               Display.getDefault().asyncExec(new Runnable() {
                  public void run() {
                     // Opened for success and failure alike; the dialog gets the same list the
                     // function filled during execute.
                     ResultsDialog dlg = new ResultsDialog(Display.getDefault().getActiveShell(), finalFunction.getPlcResults());
                     dlg.open();

                  }
               });
            }
         }
      });

      // Neither a user job nor a system job, so it appears in the progress view without a modal
      // progress dialog.
      plcFunctionCallThread.setUser(false);
      plcFunctionCallThread.setSystem(false);
      plcFunctionCallThread.setPriority(Job.SHORT);
      plcFunctionCallThread.schedule();

      // schedule() returns at once and getResult() is null until the job finishes, so this is
      // normally null; the outcome reaches the user only through the dialog.
      return plcFunctionCallThread.getResult();
   }


   /**
    * Like the other wrappers below, it discards the status returned by execute.
    */
   public void start(List<Device> device) {
      execute(PLCServices.START_PLC, device);
   }

   public void stop(List<Device> device) {
      execute(PLCServices.STOP_PLC, device);
   }

   public void warmRestartST(List<Device> devices) {
      execute(PLCServices.WARM_RESTART_ST_RESOURCE, devices);
   }

   public void warmRestartFS(List<Device> devices) {
      execute(PLCServices.WARM_RESTART_FS_RESOURCE, devices);
   }

   public void coldRestartST(List<Device> devices) {
      execute(PLCServices.COLD_RESTART_ST_RESOURCE, devices);
   }

   public void coldRestartFS(List<Device> devices) {
      execute(PLCServices.COLD_RESTART_FS_RESOURCE, devices);
   }

   public void setToFactoryDefault(String deviceName) {
      /**
       * Display a message box, saying this function is not yet
       * implemented.
       */
      MessageBox msgBox =
         new MessageBox(Display.getDefault().getActiveShell(), SWT.ICON_ERROR);
      msgBox.setMessage("This functionality is not implemeneted yet");
      msgBox.open();

   }

   /**
    * Looked up on each call rather than cached in a field.
    */
   public static Logger getLogger() {
      return PlatformCorePlugin.getLogger(PlcServicesController.class);
   }

}
