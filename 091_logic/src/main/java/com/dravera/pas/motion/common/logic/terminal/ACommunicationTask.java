package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState.State;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.terminal.helper.ThreadTerminationHelper;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Abstract communication task class.
 * <p>
 *  running the task is done in subclasses.
 *  Subclasses must implement the doRun() method.
 * </p>
 * <p>
 * Note : the main workflow structure is found here in the ACommunicationTask#run() method.
 * </p>
 * <p>
 * Note for implementation of a task : use the ICommunicationTaskSteps (enums) to 
 * process the task in the implementing doRun().
 * </p>
 * <pre>
 * 1. implement the ICommunicationTaskSteps
 * 2. remember the current step in _communicationTaskStep
 * 3. implement your doRun() you need to handle each step in your _communicationTaskStep
 * 4. at the end of the last step set the task in done
 *        setNextStep(ExampleTaskSteps.DONE, true);
 *        finishTask(CommunicationTaskResult.CORRECT, PMCMissionEventType.END_OK,"example task has finished OK", null);
 * 5. check for terminate 
 *        if(_terminate) return;
 *    hint : you also need to clean up your extra resources in this case
 * </pre>
 *
 */
public abstract class ACommunicationTask 
	extends ThreadTerminationHelper
	implements ICommunicationTask {
	
  /**
   * <p>
   * A task can use the task steps as currently processed step to track its process.
   * </p>
    * Note: Implement your task-steps as enum that implement this ICommunicationTaskStep :<br/>
    *    <code>public enum MyTaskSteps implements ICommunicationTaskStep {<br/>
        EXAMPLE_STEP_1,<br/> 
        ...,<br/>
    }</code><br/>
  */
  public interface ICommunicationTaskStep {}
  
  /**
   * Run-loop pause in milliseconds between doRun calls; subclasses change it through getSleepTime.
   */
  protected static final long DEFAULT_SLEEP_DURATION = 1;
  
  protected CommunicationTaskSettings _communicationTaskSettings = new CommunicationTaskSettings();
  protected Connector _connector;
  protected OperationController _controller;

  protected CommunicationTaskResult _taskResult = CommunicationTaskResult.NONE;
  protected MissionListenable _missionListenable = new MissionListenable();
  /**
   * One event object is reused and changed for every progress, message and finish report, so
   * listeners must read its fields when notified rather than keep it.
   */
  protected PMCMissionEvent _taskEvent = new PMCMissionEvent(this);
  /**
   * true if the task has done (completed)
   */
  protected boolean _isDone = false;
  
  protected boolean _hasStarted = false;
  protected ICommunicationTaskStep _communicationTaskStep;
  
  /** the informant that will give us an estimate on how long it will take 
   *  to send a command over to the pmc. */
  protected ICommDelayInformant _commDelayInformant = null;  
  
  @Override
  public void prepareTask(Connector connector, OperationController controller) {
    // The terminate flag is cleared first, so a task instance can be prepared and run again after
    // it was terminated.
    setTerminate(false);
    this._connector = connector;
    this._controller = controller;
  }
  
  @Override
  public abstract void parseData(String data);

  @Override
  public MissionListenable getMissionListenable() {return _missionListenable;}
  
  @Override
  public void run() {
	  
      // init the corresponding commDelayInformant.
	  // It is used by subclasses to determine a fitting timeout value.
	  // Note that the default behavior is to set this to a dummy implementation that
	  //  will always return a constant and long enough timeout.
      initCommDelayInformant();

      // The first notification carries the event in its initial state, before any check or work is
      // done.
      updateListeners();
      
      // Check for ERROR on start: no connector or not connected.
      if (_connector == null) {
          // A missing connector or a connection that is not CONNECTED ends the task with ERROR
          // before doRun is ever called.
          finishTask(CommunicationTaskResult.ERROR, PMCMissionEventType.END_ERROR,"",null);
      } else if (_connector.operationControl.getConnectionState().getState() != State.CONNECTED) {
          finishTask(CommunicationTaskResult.ERROR, PMCMissionEventType.END_ERROR,"",null);
      } else {
        
          // RUN LOOP
          while (_isDone==false && _terminate==false){
            // Cancel is checked before each doRun, so the task finishes as CANCEL at the next loop
            // pass rather than in the middle of a step.
            if (!_cancel) {
              setTaskStarted(true); // Mark the task as started.
              doRun(); // Run task.
            } else {
              finishTask(CommunicationTaskResult.CANCEL, PMCMissionEventType.END_CANCEL,"", null);
            }
            try {
              // An interrupt is only logged; the loop keeps running until the task is done or
              // terminated.
              Thread.sleep(getSleepTime());
            } catch (InterruptedException e) {
              MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(),e));
            } // end-of-catch
            
          } // end-of-while
      } // end-of-else
    
    // Set on every exit path, including early errors, before the controller is told the task is
    // done.
    _hasTerminated = true;
    
    // The controller receives the final result; with no controller, only listeners learn of the
    // outcome.
    if (_controller != null)_controller.signalDoneForTask(_taskResult,this);
    
  } // end-of-run()
  
  /**
   * init the corresponding commDelayInformant. 
   * The default behavior is to set this to a dummy implementation that
   *  will always return a constant and long enough timeout.
   * <p>
   * Maybe overwritten by sub-classes
   * </p> 
   */
  protected void initCommDelayInformant() {
      if (_commDelayInformant==null) {
          setCommDelayInformant(new DummyCommDelayInformant());
      }
      
  }
  
  /**
   * contains the worker task.
   */
  protected abstract void doRun();
  
  @Override
  public CommunicationTaskSettings getCommunicationTaskSettings() {return _communicationTaskSettings;}

  /**
   * updates all listeners with current event
   */
  protected void updateListeners() {
  	_missionListenable.updateListeners(_taskEvent);
  }
  
  /**
   * call this when the task finished work
   * @param taskResult
   * @param taskEventType
   * @param taskEventMessage
   * @param taskEventObject
   */
  protected void finishTask(CommunicationTaskResult taskResult, PMCMissionEventType taskEventType,String taskEventMessage, Object taskEventObject) {
    _taskResult = taskResult;
    // Progress is set to its maximum, so listeners see the task as fully complete whatever the
    // result.
    _taskEvent.setCurrentProgress(_taskEvent.getMaxProgress());
    _taskEvent.setEventType(taskEventType);
    _taskEvent.setMessage(taskEventMessage);
    _taskEvent.setEventObject(taskEventObject);
    updateListeners();
    // Set after listeners are notified, so the run loop ends only after the final event has gone
    // out.
    _isDone = true;
  }
  
  protected void setNextStep (ICommunicationTaskStep newTaskStep, boolean sendProgressEvent) {
    _communicationTaskStep = newTaskStep; 
    // The step must be an enum, because its ordinal is used as the progress value; a non-enum step
    // throws ClassCastException.
    if (sendProgressEvent) reportProgress(((Enum<?>)_communicationTaskStep).ordinal());
  }
  
  protected void reportProgress (int currentProgress) {
  	_taskEvent.setCurrentProgress(currentProgress);
  	_taskEvent.setEventType(PMCMissionEventType.PROGRESS);
    updateListeners();
  }
  
  protected void reportMessage (int currentProgress, String message) {
  	_taskEvent.setCurrentProgress(currentProgress);
  	_taskEvent.setMessage(message);
  	_taskEvent.setEventType(PMCMissionEventType.MESSAGE);
    updateListeners();
  }

  /**
   * is called from connector to notify this task that the connection status has changed
   */
  @Override
  public void setStatus(ConnectionState connectionState) {
    // Any state other than CONNECTED ends the task as ERROR; the run loop then stops at its next
    // check.
    if (connectionState.getState() != State.CONNECTED) {
      finishTask(CommunicationTaskResult.ERROR, PMCMissionEventType.END_ERROR,"", null);
    }
  }

  @Override
  public boolean hasTaskStarted() {
    return _hasStarted;
  }
  
  private void setTaskStarted(boolean hasStarted) {
     this._hasStarted = hasStarted;
  }

  /**
   * @return the taskResult
   */
  @Override
  public CommunicationTaskResult getTaskResult() {
    return _taskResult;
  }
  
  @Override
  public boolean isDone() {return _isDone;}

  /**
   * @return the commDelayInformant
   */
  public ICommDelayInformant getCommDelayInformant() {
      return _commDelayInformant;
  }

  /**
   * @param commDelayInformant the commDelayInformant to set
   */
  public void setCommDelayInformant(final ICommDelayInformant commDelayInformant) {
      this._commDelayInformant = commDelayInformant;
      // The comm delay is copied into the settings once, here; if the informant changes later, it
      // must be set again through this method.
      this._communicationTaskSettings.setCommDelay(this._commDelayInformant.getCommDelayMilliseconds());
  }
  
  /**
   * sub classes might override this to be faster/slower
   * @return the sleep time of the run loop in milliseconds
   */
  protected long getSleepTime(){return DEFAULT_SLEEP_DURATION;}

  
} // end-of-class ACommunicationTask
