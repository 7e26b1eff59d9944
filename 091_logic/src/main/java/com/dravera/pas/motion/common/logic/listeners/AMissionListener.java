package com.dravera.pas.motion.common.logic.listeners;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Display;

/**
 * A Mission Listener that provides basic functionality needed to receive Events from the Mission Event Queue<br>
 * As well as providing access to a {@link IProgressMonitor}
 *
 */
public abstract class AMissionListener implements PMCMissionEventListener  {
   
   /**
    * Null is allowed here; the constructor then skips beginTask, but subclasses that call _monitor
    * without a check will fail on a null monitor.
    */
   protected IProgressMonitor _monitor;
   /**
    * Must be set through setLogic before a finished event arrives, because the subclasses use it
    * to remove themselves from the mission listenable.
    */
   protected IMissionCommunicationLogic _logic;
   protected MotionDevice _scannedDevice;
   /**
    * Stays null until the concrete listener sees a finished mission event.
    */
   protected PMCMissionEvent _finishEvent;

   /**
    * Constructs a default AMissionListener, requires a IProgressMonitor and a String message as a first task name
    * 
    * @param monitor
    * @param message
    */
   public AMissionListener(final IProgressMonitor monitor, final String message) {
      _monitor = monitor;
      // beginTask is posted to the UI thread with asyncExec, so it may run after the constructor
      // returns and after the first mission events arrive.
      if (_monitor != null)
         Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {
               // UNKNOWN means there is no total amount of work, so worked() calls only animate
               // the monitor and never complete it.
               monitor.beginTask(message, IProgressMonitor.UNKNOWN);
            }
         });
   }
   
   /**
    * Method to be implemented by a concrete implementation of this Mission listening class
    * 
    * @throws Exception
    */
   public abstract void updateMission(PMCMissionEvent missionEvent) throws Exception;

   /**
    * Returns the current Communication Logic of this IMissionListener
    * 
    * @return
    */
   public IMissionCommunicationLogic getLogic() {
      return _logic;
   }

   /**
    * Sets the current Communication Logic of this IMissionListener
    */
   public void setLogic(IMissionCommunicationLogic logic) {
      _logic = logic;
   }

   /**
    * Provides access to the new Scanned Device. During a Scan Mission, this can be set with a new Scanned Motion Device
    * 
    * @return The Scanned Device, or null
    */
   public MotionDevice getScannedDevice() {
      return _scannedDevice;
   }

   /**
    * Returns the Final Mission Result called "Finish Event"
    * 
    * @return
    */
   public PMCMissionEvent getFinishEvent() {
      return _finishEvent;
   }
}
