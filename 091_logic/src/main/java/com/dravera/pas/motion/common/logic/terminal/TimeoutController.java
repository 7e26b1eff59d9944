/*
 * Timer task that ends a communication task with a TIMEOUT result when either of two limits
 * passes. Each run adds TIMEOUTCONST to a final counter and, unless the comm timeout is 0, checks
 * whether the operation controller has received data. If it has, the receive counter is reset, the
 * flag is cleared and the settings are asked to delay the final timeout; otherwise the receive
 * counter grows by TIMEOUTCONST. Both counters are compared directly with the settings' timeouts,
 * and runs do nothing once terminated is set or the current task is done.
 */
package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.TimerTask;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class TimeoutController extends TimerTask {

  private OperationController operationController;
  private ICommunicationTask currentTask;
  private CommunicationTaskSettings settings;
  
  private volatile int receiveElapsed = 0;
  private volatile int finalElapsed = 0;
  /**
   * Set from outside through setTerminated; once true, run returns at once.
   */
  private volatile boolean terminated = false;
  
  public static final int TIMEOUTCONST = 10;
  
  public TimeoutController(OperationController operationController, CommunicationTaskSettings settings, ICommunicationTask currentTask) {
    super();
    this.operationController = operationController;
    this.settings = settings;
    this.currentTask = currentTask;
  }
  
  @Override
  public void run() {
  	// && binds tighter than ||, so this reads terminated || (currentTask != null &&
  	// currentTask.isDone()); a null task alone does not stop the checks.
  	if(terminated || currentTask != null  && currentTask.isDone()){
  		return;
  	}
  	// The final check comes first, so if both limits pass on the same run, signalDoneForTask is
  	// called twice with TIMEOUT.
  	checkFinalTimeout();
	checkReceiveTimeout();
  	return;
  }
  
  private void checkReceiveTimeout() {
	// a comm timeout of 0 disables the receive timeout
	if(this.settings.getCommTimeout() == 0){
		return;
	}
    if (this.operationController.hasReceivedData()) {
      this.receiveElapsed = 0;
      this.operationController.setReceivedData(false);
      // Each time data arrives, the settings are asked to delay the final timeout as well.
      this.settings.delayFinalTimeout();
    } else {
      // Example: with a comm timeout of 100 and no data, the tenth run brings the counter to 100
      // and signals TIMEOUT.
      this.receiveElapsed += TIMEOUTCONST;
    }
    try {
      final int commTimeout = this.settings.getCommTimeout();
      if(this.receiveElapsed >= commTimeout) {
          MotionLogger.logInfo(new StringBuilder(this.toString()).append(": receive timeout ").append(new Integer(commTimeout).toString()).append(" on task '").append(this.operationController.getCurrentTask()).append("'").toString(), "com.dravera.pas.motion.common.logic");
          this.operationController.signalDoneForTask(CommunicationTaskResult.TIMEOUT, currentTask);
      }
    }
    catch (Exception e) {
    	// should not happen
    	MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
    }
  }

  private void checkFinalTimeout() {
	// Counts up on every run and is never reset, even while data arrives; only the settings' final
	// timeout can move.
	this.finalElapsed += TIMEOUTCONST;
    try {
      final int finalTimeout = settings.getFinalTimeout();
      if(this.finalElapsed >= finalTimeout) {
        // Only the log line is guarded; the TIMEOUT signal below goes out either way.
        if(!terminated){
          MotionLogger.logInfo(new StringBuilder(this.toString()).append(": final timeout ").append(finalTimeout).append(" on task '").append(this.operationController.getCurrentTask()).append("'").append("\r\n Remember to update Communication Tasks ConnectionSettings and call delayFinalTimeout() to increase timeout.").toString(), "com.dravera.pas.motion.common.logic");  
        }
        this.operationController.signalDoneForTask(CommunicationTaskResult.TIMEOUT, currentTask);
      }
    }
    catch (Exception e) {
    	// should not happen
    	MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
    }
  }

  public boolean isTerminated() {
    return terminated;
  }

  public void setTerminated(boolean terminated) {
    this.terminated = terminated;
  }

}
