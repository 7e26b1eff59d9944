package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.listeners.MissionFinishListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.missions.ResynchDriveConfigurationMission;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.terminal.MissionListenable;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A class that is responsible for the resyncing of drive parameters.
 * 
 */
public class ResyncCallable extends AOnlineMotionDeviceCallable {

  /**
   * The default constructor.
   * 
   * @param motionDevice the motion device to resync
   * @param progMon the progress monitor
   */
  public ResyncCallable(MotionDevice motionDevice, IProgressMonitor progMon) {
    super(progMon, motionDevice);
  }

  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public MotionDevice call() throws Exception {
    final IMissionCommunicationLogic dcl = MotionCoreLogic.getInstance()
    .getCommunicationLogic(_syncableDev);
    
    /*
     * Register a listener to determine if a mission finished event has been
     * received.
     */
    MissionFinishListener missionFinishListener = new MissionFinishListener(null, "");
    // The listener is added before the mission starts so a finish event that arrives early is not
    // missed.
    MissionListenable missionListenable = dcl.getMissionListenable();
    missionListenable.addListener(missionFinishListener);
    /*
     * Run the resynch mission
     */
    ResynchDriveConfigurationMission resynchDriveConfigurationMission = new ResynchDriveConfigurationMission(
        _syncableDev);
    // The mission only runs here; completion is detected by polling the listener below.
    dcl.runCommunicationMission(resynchDriveConfigurationMission);
    // Check if a mission finished event is received. If not, wait.
    while (!missionFinishListener.isMissionFinished()) {
      try {
        // Polls every 500 ms with no upper limit, so this call returns only after a finish event;
        // any timeout has to come from the caller's getTimeOut handling.
        Thread.sleep(500);
      }
      catch (InterruptedException e) {
        // An interrupt is logged and ends the wait; the interrupt status is kept for the caller.
        MotionLogger.logError(e);
        missionListenable.deleteListener(missionFinishListener);
        Thread.currentThread().interrupt();
        throw e;
      }
    }

    // Removed only on the normal path; if runCommunicationMission throws, the listener stays
    // registered.
    missionListenable.deleteListener(missionFinishListener);
      
    /* Save the Configuration in the emf Model*/
    GUIUtils.getDisplay().asyncExec(() ->GUIUtils.saveEditor((MotionDevice)_syncableDev));
 
    /**
     * This kind of synch task does not create a new EObject. Therefore the
     * return value is null but the execution itself was successful.
     */
    return null;
  }

/**
 * 
 * {@inheritDoc}
 */
@Override
public String completeCall(IProgressMonitor monitor) throws ExecutionException,
  SafetyLoopException {
	// no message is sent to the progress dialog here
	String errorMessage = null;
	// Always null, so this step adds no message to the progress dialog.
	return errorMessage;
}

}
