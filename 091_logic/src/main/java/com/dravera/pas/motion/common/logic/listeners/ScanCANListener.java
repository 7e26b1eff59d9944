package com.dravera.pas.motion.common.logic.listeners;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Listener used to search for a {@link NetworkNode}. The node scanned will be stored and can be
 * retrieved by calling {@link ScanCANListener#getNetwork()}. If the progress does not have
 * any result a null reference will be returned. The result depends on {@link PMCMissionEvent}s received.
 */
public class ScanCANListener implements PMCMissionEventListener
{
   /**
    * Monitor used to update the user with the execution progress.
    */
   private IProgressMonitor monitor;

   private NetworkNode networkNode;

   private PMCMissionEventType missionResult;

   private volatile PMCMissionEvent lastEvent;

   /**
    * Constructs an instance waiting for mission updates.
    * 
    * @param monitor
    *           {@link IProgressMonitor} which is used to update the user interface.
    */
   public ScanCANListener(IProgressMonitor monitor)
   {
      this.monitor = monitor;
      // The monitor must not be null. A total of -1 matches IProgressMonitor.UNKNOWN.
      monitor.beginTask(Messages.HOME_CONNECTION_WIZARD_SCAN_PAGE_PROGRESS_LABEL, -1);
   }

   @Override
   public void updateMission(PMCMissionEvent missionEvent) throws Exception
   {
      // Every event is kept, including the ones that come before the mission finishes.
      lastEvent = missionEvent;
      if (missionEvent.isMissionFinished())
      {
         // Only a finished event is evaluated. If processEvent throws, setTaskName below is
         // skipped and missionResult stays unset.
         processEvent(missionEvent);
      }
      monitor.setTaskName(Messages.HOME_CONNECTION_WIZARD_SCAN_PAGE_PROGRESS_LABEL);
   }

   private void processEvent(PMCMissionEvent event) throws Exception
   {
      // On END_OK, an event object that is not a NetworkNode leaves networkNode null while the
      // result still records success.
      if (event.getEventType() == PMCMissionEventType.END_OK)
      {
         Object eventObject = event.getEventObject();
         if (eventObject instanceof NetworkNode)
         {
            networkNode = (NetworkNode) eventObject;
         }
      }
      else
      {
         Object eventObject = event.getEventObject();
         // A failure event throws only when it carries an Exception. Any other failure only
         // records its type in missionResult.
         if (eventObject != null && eventObject instanceof Exception)
         {
            throw new Exception("Scan can failed");
         }
      }
      // Stays null until a finished event has been processed without throwing.
      missionResult = event.getEventType();
   }

   public NetworkNode getNetwork()
   {
      return networkNode;
   }

   public PMCMissionEventType getMissionResult()
   {
      return missionResult;
   }

   public PMCMissionEvent getLastMissionEvent()
   {
      return lastEvent;
   }

}
