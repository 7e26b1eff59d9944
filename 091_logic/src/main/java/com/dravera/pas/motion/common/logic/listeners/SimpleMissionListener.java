package com.dravera.pas.motion.common.logic.listeners;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Most basic Mission listening implementation.
 */
public class SimpleMissionListener extends AMissionListener
{
   /**
    * Last received Event
    */
   private PMCMissionEvent event;
   /**
    * Volatile Boolean so that it can be read correctly from any Thread
    */
   private volatile boolean finished = false;

   public SimpleMissionListener(IProgressMonitor monitor, String message)
   {
      super(monitor, message);
   }

   @Override
   public void updateMission(PMCMissionEvent missionEvent) throws Exception
   {
      // A DEVICE_ERR_MSG event ends the wait just like a finished event, so getEvent can hold an
      // error rather than the final result.
      if (missionEvent.isMissionFinished() || missionEvent.getEventType() == PMCMissionEventType.DEVICE_ERR_MSG)
      {
         event = missionEvent;
         // Sets mission to finished, so the wait can end
         finished = true;
         // Checks for NPE's
         if (_logic == null || _logic.getMissionListenable() == null)
         {
            // Only warns, the listener cannot be removed
            MotionLogger.logWarning("Attempted to update a Mission, but CommLogic or missionlistenable was null. ! Event: " + missionEvent);
            // finished is already true at this point, so a waiter still ends even though the
            // listener stays registered.
            return;
         }

         // Finding the Logic and then deleting the listener after mission finished
         _logic.getMissionListenable().deleteListener(this);
      }
   }

   /**
    * Returns the received Event
    * 
    * @return
    */
   public PMCMissionEvent getEvent()
   {
      // Null until a finished or DEVICE_ERR_MSG event has arrived.
      return event;
   }

   /**
    * Returns false, until a finished or Exception Event came
    * 
    * @return
    */
   public boolean hasFinished()
   {
      return finished;
   }

}
