package com.dravera.pas.motion.common.logic.listeners;

import com.dravera.pas.motion.common.logic.terminal.IMissionFinishListener;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A Basic implementation for waiting on a finished Mission
 * 
 */
public class MissionFinishListener extends AMissionListener implements IMissionFinishListener
{

   /**
    * Volatile, so a thread polling isMissionFinished sees the update made on the event
    * thread.
    */
   private volatile boolean finished = false;

   public MissionFinishListener(IProgressMonitor monitor, String message)
   {
      super(monitor, message);
   }

   @Override
   public void updateMission(PMCMissionEvent missionEvent) throws Exception
   {
      // Unlike the other listeners, this one does not deregister itself when the mission finishes.
      if (missionEvent.isMissionFinished())
      {
         finished = true;
         System.out.println(this.toString() + ": mission finished");
      }

   }

   @Override
   public boolean isMissionFinished()
   {
      return finished;
   }

}
