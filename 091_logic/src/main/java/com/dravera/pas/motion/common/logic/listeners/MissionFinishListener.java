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
    * Not volatile, so a thread polling isMissionFinished may not see the update made on the event
    * thread.
    */
   private boolean finished = false;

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
