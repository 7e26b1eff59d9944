/*
 * Drives the progress monitor during a drive download mission. Each event advances the inherited
 * monitor by one unit on the UI thread and shows its message as a subtask. A finishing event is
 * logged, stored as the finish event, and this listener then unregisters itself from the logic's
 * mission listenable, so setLogic must run first.
 */
package com.dravera.pas.motion.common.logic.listeners;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class DownloadDriveListener extends AMissionListener
{
   public DownloadDriveListener(IProgressMonitor monitor, String message)
   {
      super(monitor, message);
   }

   @Override
   public void updateMission(final PMCMissionEvent missionEvent) throws Exception
   {
      // A finishing event still falls through to the monitor update below, so its final step and
      // message are shown.
      if (missionEvent.isMissionFinished())
      {
         MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic", "DUMP complete"));
         finishMission(missionEvent);
      }

      if (PlatformUI.isWorkbenchRunning())
      {
         // syncExec blocks the event thread until the UI thread has updated the monitor.
         Display.getDefault().syncExec(new Runnable() {
            public void run()
            {
               Lock lock = new ReentrantLock();
               lock.lock();
               try
               {
                  _monitor.worked(1);
                  _monitor.setTaskName(Messages.Download_config_to_drive);
                  String message = missionEvent.getMessage();
                  // A null or empty message leaves the previous subtask text shown.
                  if (message != null && message.length() > 0)
                  {
                     _monitor.subTask(message);
                  }
               }
               finally
               {
                  lock.unlock();
               }
            }
         });

      }
   }

   private void finishMission(PMCMissionEvent missionEvent)
   {
      _finishEvent = missionEvent;

      // Throws NullPointerException if setLogic was never called.
      _logic.getMissionListenable().deleteListener(this);
   }

}
