/*
 * Writes a list of drive parameters one by one while reporting progress to a JFace monitor. For
 * each parameter it looks up the drive's communication logic. If that is connected, it sends a
 * SendDriveParameterMission and waits by polling until the mission reports it has finished.
 * Otherwise it stores the value through DriveMotionCapabilityHelper. While a mission runs, this
 * object is also registered as a mission listener so it can show device error messages. All error
 * dialogs go through the display's syncExec, because run may execute off the UI thread.
 */
package com.dravera.pas.motion.common.gui.drivedefaultparams;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.listeners.MissionFinishListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.missions.SendDriveParameterMission;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.terminal.MissionListenable;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class SetDriveParamsRunnable implements IRunnableWithProgress, PMCMissionEventListener
{
   private List<DriveParameter>     _parameters2Set;
   private MotionDevice             _drive;
   /**
    * Built only in the constructor from the drive given there, so a later setDrive does not
    * replace it.
    */
   private DriveMotionCapabilityHelper _driveMotionCapabilityHelper;

   public SetDriveParamsRunnable(MotionDevice drive, List<DriveParameter> parameters2Set)
   {
      _drive = drive;
      _parameters2Set = parameters2Set;
      _driveMotionCapabilityHelper = new DriveMotionCapabilityHelper(_drive);
   }

   @Override
   public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
   {
      // Total work equals the list size and each parameter reports one unit; for example, 4
      // parameters give 4 steps, and the bar is full after the last worked(1).
      monitor.beginTask(Messages.SetDriveParamsRunnable_Monitor_TaskName_SettingDriveParameters, _parameters2Set.size());
      for (DriveParameter dp : _parameters2Set)
      {
         monitor.subTask(dp.getCommandText() + " " + dp.getCommandValue()); //$NON-NLS-1$
         // Looked up again for every parameter, so if the connection appears or drops during the
         // run, later parameters switch between the online and offline paths.
         IMissionCommunicationLogic dcl = MotionCoreLogic.getInstance().getCommunicationLogic(_drive);

         if (dcl != null && dcl.isConnected())
         {
            modifyParameterOnline(dcl, _drive, dp);
         }
         else
         {
            modifyParameterOffline(_drive, dp);
         }
         monitor.worked(1);
      }
      monitor.done();
   }

   /**
    * A failure is logged and shown but not rethrown, so run carries on with the next parameter.
    */
   protected void modifyParameterOffline(MotionDevice drive, DriveParameter dp)
   {
      try
      {
         _driveMotionCapabilityHelper.setDriveParameter(dp);
      }
      catch (ExecutionException e)
      {
         MotionLogger.logError(e);
         final String msg = e.getLocalizedMessage();
         displayErrorMessage(msg);
      }
   }

   protected void modifyParameterOnline(IMissionCommunicationLogic dcl, MotionDevice drive, DriveParameter dp)
   {
      // Only its finished flag is read here, to end the wait loop below.
      MissionFinishListener missionFinishListener = new MissionFinishListener(null, "");

      // Listen for the end of the mission and for device errors
      MissionListenable missionListenable = dcl.getMissionListenable();
      // Both listeners are registered before the mission starts, so a mission that finishes or
      // reports an error quickly still reaches them.
      missionListenable.addListener(missionFinishListener);
      missionListenable.addListener(this);

      SendDriveParameterMission sendDriveParameterMission = new SendDriveParameterMission(drive, dp, true);
      dcl.runCommunicationMission(sendDriveParameterMission);

      // Blocks the runnable's thread, checking every 500 ms, until the finish listener reports the
      // mission has finished; the next parameter is not sent before then.
      while (!missionFinishListener.isMissionFinished())
      {
         try
         {
            Thread.sleep(500);
         }
         catch (InterruptedException e)
         {
            MotionLogger.logError(e);
         }
      }
      // Removing both listeners after each mission stops later missions on the same listenable
      // from reaching this object or the stale finish listener.
      missionListenable.deleteListener(missionFinishListener);
      missionListenable.deleteListener(this);
   }

   @Override
   public void updateMission(PMCMissionEvent event) throws Exception
   {
      // Only device error messages are acted on; every other event type is ignored.
      if (event.getEventType() == PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG)
      {
         displayErrorMessage(event.getMessage());
      }
   }

   /**
    * syncExec runs the dialog on the UI thread and blocks the calling thread until it closes, so
    * the parameter loop pauses while an error is on screen.
    */
   protected void displayErrorMessage(final String message)
   {
      GUIUtils.getDisplay().syncExec(new Runnable()
      {
         @Override
         public void run()
         {
            GUIUtils.displayErrorDialog(message);
         }
      });
   }

   /**
    * @return the parameters2Set
    */
   public List<DriveParameter> getParameters2Set()
   {
      return _parameters2Set;
   }

   /**
    * @param parameters2Set the parameters2Set to set
    */
   public void setParameters2Set(List<DriveParameter> parameters2Set)
   {
      this._parameters2Set = parameters2Set;
   }

   /**
    * @return the drive
    */
   public MotionDevice getDrive()
   {
      return _drive;
   }

   /**
    * @param drive the drive to set
    */
   public void setDrive(MotionDevice drive)
   {
      this._drive = drive;
   }

   /**
    * @return the driveMotionCapabilityHelper
    */
   public DriveMotionCapabilityHelper getDriveMotionCapabilityHelper()
   {
      return _driveMotionCapabilityHelper;
   }
}
