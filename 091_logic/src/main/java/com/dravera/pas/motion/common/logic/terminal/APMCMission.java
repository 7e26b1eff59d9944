package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;
import com.dravera.pas.motion.common.logic.terminal.helper.ThreadTerminationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;

/**
 * Abstract implementation of a non-user interaction logic.
 * 
 * Contains means to handle communication tasks and terminate them or the whole mission upon a timeout or 
 * an error, distances a mission into different distinct steps to
 * provide meaningful progress reports, as well as status messages and so on.
 */
public abstract class APMCMission extends ThreadTerminationHelper implements IPMCMission {

	/** State progress, event message, etc. */
	protected PMCMissionEvent		_missionEvent = new PMCMissionEvent(this);

	/** Flag indicating whether the current communication task has signalled a result that allows continuing. */
	protected volatile boolean		_oCDone = false;
	
	/** Granted access to the OperationController. Controls task execution. Set during startMission()*/
	protected OperationController	_oc;
	
	/** Listeners of this mission; the listener passed to {@link #startMission(OperationController, PMCMissionEventListener)} is added as well. */
	protected MissionListenable		_missionListenable = new MissionListenable();

	/** The result of the last communication task. */
	protected volatile CommunicationTaskResult					_resultOfLastCommTask;
	/** Reference to the communication task currently executed. */
	protected volatile ACommunicationTask					_currentCommunicationTask;
	/** Reference to the communication task previously executed. */
	protected volatile ACommunicationTask					_previousCommunicationTask;
	
	/** Implemented by derived classes as steps for the mission. */
	protected IPMCMissionStep		_currentStep;

	/** Safeguard state transitions. */
	protected final Lock			_lock = new ReentrantLock();

	/** Stop mission when a communication task fails. */
	protected boolean				_terminateOnCommunicationTaskError;

	private IPMCMission					successorMission;
	
	private ICommDelayInformant			commDelayInformant = new DummyCommDelayInformant();
	
	/**
	 * Interface fir a a step within this missions progress. This must be implemented by derived classes as enumerations.
	 */
	public static interface IPMCMissionStep {}

	/**
	 * Default constructor.
	 */
	public APMCMission(){
		
	}
	
	@Override
	public MissionListenable getMissionListenable() {
		return _missionListenable;
	}

	@Override
	public Thread startMission(final OperationController oc, final PMCMissionEventListener pmcEventListener) {
		// Pausing the polling task before the mission thread starts keeps regular polling from
		// competing with this mission's communication tasks; finishMission restarts it only when
		// the controller has auto restart set.
		_oc = oc;
		oc.pausePollingTask(true);
		initCommDelayInformant();
		// Listeners registered before the start are kept but placed after the listener passed in,
		// so the caller's listener is always notified first.
		final List<PMCMissionEventListener> currentListenerList = new ArrayList<PMCMissionEventListener>();
		currentListenerList.addAll(_missionListenable.getAllListeners());
		_missionListenable.clearListeners();
		_missionListenable.addListener(pmcEventListener);
		_missionListenable.addListeners(currentListenerList);
		final Thread thread = new Thread(this, this.getClass().getSimpleName());
		thread.start();
		logMessage("MissionThread '" + this.toString() + "' started");
		return thread;
	}

	@Override
	public void signalDone(final CommunicationTaskResult result) {
		_resultOfLastCommTask = result;
		// The previous task is recorded before the current one is cleared under the lock, so
		// cancelCurrentCommunicationTask never cancels a task that has already signalled its
		// result.
		_previousCommunicationTask = _currentCommunicationTask;
		try {
			_lock.lock();
			_currentCommunicationTask = null;
		} finally {
			_lock.unlock();
		}
		// _oCDone is set only when the result allows continuing; a failing result leaves it false,
		// and the check may already have set the terminate flag.
		if (checkCommunicationTaskResult(result, _missionEvent, _terminateOnCommunicationTaskError)) {
			_oCDone = true;
		}
		logMessage("PMCMissionThread: signal done");
	}

	@Override
	public void run() {
		logMessage(this.toString() + ": enter run");
		doInitialListenerUpdate();
		// The loop polls every millisecond until terminated; while cancelling it keeps asking the
		// current task to cancel until a done signal sets _oCDone.
		while (!_terminate) {
			if (!_cancel) {
				doRun();
			} else {
				cancelCurrentCommunicationTask();
				if(_oCDone || _currentCommunicationTask == null){
					finishMission(PMCMissionEventType.END_CANCEL, Messages.Mission_Process_Cancelled, null);
				}
			}
			try {
				Thread.sleep(1);
			} catch (final InterruptedException e) {
				MotionLogger.getLog().log(
						new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
			}
		}

		// Emit final event in case that a communication task crashed
		if (!_missionEvent.isMissionFinished()) {
			_missionEvent.setEventType(PMCMissionEventType.FINAL_NOTIFICATION);
			_missionEvent.setCurrentProgress(_missionEvent.getMaxProgress());
			_missionListenable.updateListeners(_missionEvent);
		}
		logMessage(this.toString() + ": exit run");
			
		// Set last so that ThreadTerminationHelper sees termination only after the final listener
		// update.
		_hasTerminated = true;
	}

	/**
	 * Used when the run method is called the first time.
	 */
	protected void doInitialListenerUpdate() {
		_missionEvent.setEventType(PMCMissionEventType.START);
		updateListeners();
		// The start message is cleared after notifying, so later events do not repeat it.
		_missionEvent.setMessage("");
	}

	/**
	 * Has to be implemented by deriving classes and is called within the {@link #run()} method.
	 */
	abstract protected void doRun();

	/**
	 * Notifies all listeners so they are updated about the Mission
	 */
	protected void updateListeners() {
		// Once terminated, listeners get no further updates, which is why finishMission notifies
		// before calling setTerminate.
		if (!isTerminate()) {
			_missionListenable.updateListeners(_missionEvent);
		}
	}

	/**
	 * Starts the ACommunicationTask to execute.
	 * @param ct the communication task to start
	 * @param pmcEventListener listener added to the communication task
	 * @param terminateOnError whether the mission terminates if the task fails
	 * @return true if the task was started
	 */
	protected boolean startCommunicationTask(final ACommunicationTask ct,
			final PMCMissionEventListener pmcEventListener, final boolean terminateOnError) {
		boolean success = false;
		if (_oc != null) {
			// The done flag is reset before the task is handed over, so a fast signalDone for this
			// task is not lost.
			_oCDone = false;
			_terminateOnCommunicationTaskError = terminateOnError;
			ct.getMissionListenable().addListener(pmcEventListener);
			// The dummy informant, which returns a zero delay, is never passed on, so the task
			// keeps its own delay setting.
			if (!(getCommeDelayInformant() instanceof DummyCommDelayInformant)){
				ct.setCommDelayInformant(getCommeDelayInformant());
			}
			success = _oc.setCurrentTask(ct);
			if (success) {
				_oc.setCurrentLogic(this);
				_currentCommunicationTask = ct;
			}
		}
		// A null controller or a refused task ends the whole mission with END_ERROR.
		if (!success) {
			MotionLogger.logInfo("<<< OperationController not ready >>> Failed to start communication task: " + ct,
					"com.dravera.pas.motion.common.logic");
			MotionLogger.logInfo("See APMCMitssion.java startCommunicationTask()", "com.dravera.pas.motion.common.logic");
			finishMission(PMCMissionEventType.END_ERROR, Messages.Mission_Communication_Error, null);
		}
		return success;
	}

	/**
	 * Retruns a boolean indicating whether the execution of a PMCMission may continue.
	 * If continuation is not allowed, it updates the PMCMissionEvent at hand.
	 * 
	 * If a communication task's result is CANCELED or TIMEOUT, the application deems that terminating the mission is necessary.
	 * 
	 * @param result the result of a communication task.
	 * @param missionEvent The mission event which has to be updated if a communication task's result requires to terminate the mission.
	 * @param terminateOnError indicates whether a mission should be terminated if a communication task's result requires canceling the mission
	 * @return A boolean indicating whether the execution of a PMCMission may continue.
	 */
	protected boolean checkCommunicationTaskResult(final CommunicationTaskResult result, final PMCMissionEvent missionEvent,
			final boolean terminateOnError) {
		boolean continueRunning = true;
		PMCMissionEventType newState = PMCMissionEventType.PROGRESS;
		String message = "";
		switch (result) {
		// NONE is handled as an error, so a signal without any executed task stops the mission
		// when terminateOnError is set.
		case NONE:
		case ERROR:
			newState = PMCMissionEventType.END_ERROR;
			message = getDefaultTaskErrorMessage();
			// If the execution of the whole mission shall not be stopped just because one task failed,
			// simply ignore the result.
			if (terminateOnError){
				continueRunning = false;
			}
			break;
		case TIMEOUT:
			// The mission is stopped upon a timeout, always
			newState = PMCMissionEventType.END_TIMEOUT;
			message = getDefaultTimeoutMessage();
			continueRunning = false;
			break;
		case CANCEL:
			newState = PMCMissionEventType.END_CANCEL;
			message = getDefaultCancelMessage();
			continueRunning = false;
			break;
		default:
			break;
		}
		// A failing result always updates the event with full progress and the end state, but
		// termination follows only when terminateOnError is set; a TIMEOUT or CANCEL with
		// terminateOnError false reports an end yet the loop keeps running.
		if ((missionEvent != null) && !continueRunning) {
			missionEvent.setCurrentProgress(missionEvent.getMaxProgress());
			missionEvent.setEventType(newState);
			if (message != null) {
				missionEvent.setMessage(message);
			}
			updateListeners();
		}
		if(terminateOnError && !continueRunning){
			setTerminate(true);
		}
		return continueRunning;
	}

	/** Returns an interface string for this mission's timeout */
	@Override
	public String getDefaultTimeoutMessage() {
		return Messages.APMCMission_DefaultTimeoutMessage;
	}

	/** Returns an interface string for this mission's failed communication tasks */
	@Override
	public String getDefaultTaskErrorMessage() {
		return Messages.Mission_Communication_Error;
	}

	/** Returns an interface string for this mission's canceled communication tasks */
	@Override
	public String getDefaultCancelMessage() {
		return Messages.Mission_Process_Cancelled;
	}

	/**
	 * Stops the mission and informs the listeners about the end of this mission.
	 * @param newState - End state. E.g. OK or cancel.
	 * @param message - End state message (interface string).
	 * @param resultObject - Resulting object e.g. STATUS
	 */
	protected void finishMission(final PMCMissionEventType newState, final String message, final Object resultObject) {
		System.out.println(message);
		// set final event to current one
		_missionEvent.setCurrentProgress(_missionEvent.getMaxProgress());
		_missionEvent.setEventType(newState);
		_missionEvent.setEventObject(resultObject);
		_missionEvent.setMessage(message);
		// notify listeners
		updateListeners();
		setTerminate(true);
		// Polling resumes only if the controller is set to auto restart; otherwise it stays paused
		// after the mission.
		if (_oc != null && _oc.isPollingSetToAutoRestart()) {
			_oc.restartPollingTask();

		} else {
			MotionLogger.logInfo(
					"PASmotion did not restart polling task.\nCurrent mission deemed it not necessary: "
							+ this.getClass().getSimpleName(), "com.dravera.pas.motion.common.logic");
		}
	}

	protected void setNextStep(final IPMCMissionStep newMissionStep, final boolean informListeners) {
		logMessage("New mission step: " + this.toString() + "->" + newMissionStep.toString());
		logMessage("Current Task: " + _currentCommunicationTask);
		_currentStep = newMissionStep;
		if (informListeners) {
			reportProgress(calcCompleteMissionProgressPercentage(0));
		}
	}
	
	/**
	 * Report given progress value to all listeners to this mission.
	 */
	protected void reportProgress(final int progressPercentage) {
		// The event is changed on the SWT UI thread, so listeners receive progress from that
		// thread, before this method returns.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				_missionEvent.setMessage(getDefaultMissionDescription());
				_missionEvent.setMaxProgress(100);
				_missionEvent.setCurrentProgress(progressPercentage);
				_missionEvent.setEventType(PMCMissionEventType.PROGRESS);
				updateListeners();
			}
		});
	}

	@Override
	public void updateMission(final PMCMissionEvent pmcEvent) throws CloneNotSupportedException {
		// Events from tasks other than the current one, including the previous task, are ignored.
		if (pmcEvent.getSource().equals(_currentCommunicationTask)) {
			final int completePMCProgress = calcCompleteMissionProgressPercentage(pmcEvent.getCurrentProgressPercentage());
			switch (pmcEvent.getEventType()) {
			case START:
				// No break -> identical with PROGRESS
			case PROGRESS:
				// No break -> identical with END
			case END_OK:
				// No break -> identical with END
			case END_CANCEL:
				// No break -> identical with END
			case END_ERROR:
				// No break -> identical with END
			case END_TIMEOUT:
				reportProgress(completePMCProgress);
				break;
			case MESSAGE:
				// No break -> identical with EXCEPTION
			case DEVICE_ERR_MSG:
				// No break -> identical with EXCEPTION
			case EXCEPTION:
				_missionEvent.setCurrentProgress(completePMCProgress);
				_missionEvent.setEventObject(pmcEvent.getEventObject());
				_missionEvent.setEventType(pmcEvent.getEventType());
				_missionEvent.setMessage(pmcEvent.getMessage());
				updateListeners();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Specifies the maximum progress for this mission. This is required to report a progress on a current mission step.
	 * This is done during the Mission's progress. See {@link #calcCompleteMissionProgressPercentage(int)}.
	 * 
	 * By default the maximum progress percentage relies on the step of the derived implementation.
	 * 
	 * 
	 * @return The maximum number of steps for this mission can be calculated as the largest step of the enumeration {@link IPMCMissionStep}.
	 */
	abstract  protected int getMaxMissionStepProgress() ;

	/** returns the current progress for this mission
	 * @return The current progress; implemented by the derived mission's {@link IPMCMissionStep}. 
	 */
	protected int getCurrentMissionStepProgress() {
		// Steps must be enum constants; otherwise this cast throws ClassCastException. A null step
		// throws NullPointerException.
		return ((Enum) _currentStep).ordinal();
	}

	/**
	 * This method calculates the current progress division on whole miss progress
	 * @param currentMissionStepProgress - Value 0-100 of the current progress
	 * @return The calculated progress value 0-100
	 */
	protected int calcCompleteMissionProgressPercentage(final int currentMissionStepProgress) {
		int progressPercentage = 0;
		final int MAX_STEPPROGRESS = getMaxMissionStepProgress();
		final int currentMissionStep = getCurrentMissionStepProgress();

		// Example: a maximum of 4 at step 1 with 50% step progress gives a start of 25, an end of
		// 50 and a result of 25 + 25 * 50 / 100 = 37.
		if (currentMissionStep >= MAX_STEPPROGRESS) {
			progressPercentage = 100;
		} else {
			int subProgressStart = 0;
			int subProgressEnd = 0;
			// percentage maximum for upcoming step
			try {
				subProgressStart = currentMissionStep * 100 / MAX_STEPPROGRESS;
				subProgressEnd = ((currentMissionStep + 1) * 100) / MAX_STEPPROGRESS;
			} catch (final Exception e) {
				MotionLogger.getLog().log(
						new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
				return 0;
			}
			final int subProgressRange = subProgressEnd - subProgressStart;
			// With more steps than 100, integer division can give an empty range; then the start
			// value is returned.
			if (subProgressRange <= 0) {
				return subProgressStart;
			}
			progressPercentage = subProgressStart + subProgressRange * currentMissionStepProgress / 100;
		}
		return progressPercentage;
	}

	protected void cancelCurrentCommunicationTask() {
		try {
			_lock.lock();
			if (_currentCommunicationTask != null) {
				_currentCommunicationTask.cancel();
			}
		} finally {
			_lock.unlock();
		}
	}

	private void logMessage(final String message) {
		MotionLogger.logInfo(message, "com.dravera.pas.motion.common.logic");
	}

	@Override
	public void setSuccessorMission(final IPMCMission nextMission) {
		this.successorMission = nextMission;
	}

	@Override
	public IPMCMission getSuccessorMission() {
		return successorMission;
	}

	
	@Override
	public String getDefaultMissionDescription() {
		return "";
	}
	
	protected ICommDelayInformant getCommeDelayInformant() {
		return commDelayInformant;
	}
	
	/**
	 * This method can be called by subclasses to initialize the comm task delay informant. 
	 */
	protected void initCommDelayInformant(){
		// this is for the subclasses to override 
	}
	
	protected void setCommDelayInformant(final ICommDelayInformant commDelayInformant){
		// A null informant is ignored, so the getter never returns null.
		if(commDelayInformant != null){
			this.commDelayInformant = commDelayInformant;
		}
	} 
}
