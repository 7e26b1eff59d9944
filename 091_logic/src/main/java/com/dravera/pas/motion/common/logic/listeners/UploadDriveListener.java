package com.dravera.pas.motion.common.logic.listeners;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * <p>
 * Mission listener for uploading a drive configuration
 */
public class UploadDriveListener extends AMissionListener {
   /**
    * Defines the name of the task shown on the monitor
    */
   private String taskName = Messages.Upload_config_from_drive;

   public UploadDriveListener(IProgressMonitor monitor, String message) {
      super(monitor, message);
   }

   /**
    * Constructs an Upload Listener with a new Task Name
    * 
    * @param monitor
    * @param message
    * @param taskName1
    */
   public UploadDriveListener(IProgressMonitor monitor, String message, String taskName1) {
      this(monitor, message);
      // This replaces the default Upload_config_from_drive name that was set during field
      // initialisation.
      taskName = taskName1;
   }

   @Override
   public void updateMission(PMCMissionEvent missionEvent) throws Exception {
      if (missionEvent.isMissionFinished()) {
         // _finishEvent is set before the asyncExec below is posted, so pollers may see the finish
         // before the monitor reflects it.
         finishMission(missionEvent);
      }

      // Posted asynchronously and not guarded by a workbench check, so a display must exist. Each
      // event adds 10 units, which only animates a monitor started with UNKNOWN.
      Display.getDefault().asyncExec(new Runnable() {

         @Override
         public void run() {
            _monitor.worked(10);
            _monitor.setTaskName(taskName);
         }
      });
   }

   /**
    * Finishes this Mission.<br>
    * This includes setting _finishEvent, and deleting this listener from the Logic
    * 
    * @param missionEvent
    */
   private void finishMission(PMCMissionEvent missionEvent) {
      // The result is taken before deregistering the listener, but it is applied only after
      // _finishEvent has been set.
      boolean result = missionEvent.getEventType() == PMCMissionEventType.END_OK;

      // Deletes this listener from Mission
      _logic.getMissionListenable().deleteListener(this);

      // Notifies the class about the results of the Mission
      _finishEvent = missionEvent;

      // On END_OK the event object is cast to MotionDevice, so any other non-null type throws
      // ClassCastException after the listener has already been removed. On failure _scannedDevice
      // stays null.
      if (result) {
         // Mission was successful
         _scannedDevice = (MotionDevice) missionEvent.getEventObject();
      }
   }
}
