package com.dravera.pas.motion.common.logic.terminal.commontasks.polling;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The {@link UniversalPollingTask} is responsible for polling drive
 * parameter from the device connection. For polling supply a list of parsers
 * via {@link #setParserList(List)}.
 */
public abstract class UniversalPollingTask extends APollingTask {

	// Time between two state machine cycles. Used to reduce the polling load.
	private long sleepTime = 1; // ms

	/**
	 * Shared zero, used both as the delay sentinel and as the "no last poll time" marker.
	 */
	private int zero = 0;

	// List with parameters that should be read from the motor
	private List<AParser> parameters2Poll;

	// temp: used by sub class:
	protected AParser _currentParser;

	/**
	 * -1 before the first selection, so the first increment selects index 0.
	 */
	protected int _currentParameterIndex;

	// delay between two parameters
	private int delayBetweenParams = zero;

	// time stamp used for delay (init with: no delay)
	private long lastParamSysMillis = zero;

	/**
	 * Guards the parameter list and index between setParserList callers and the polling thread.
	 */
	private ReentrantLock lock;

	private Observer pollingObserver;

	public enum PollingNotification {
		POLLING, NOT_POLLING
	};

	/**
	 * @see ACommunicationTask
	 */
	public UniversalPollingTask(MotionDevice motionDevice) {

		super(motionDevice);
		lock = new ReentrantLock();
		parameters2Poll = new ArrayList<AParser>();
		// Uses the overridden setNextStep so the step start time is stamped from the first step.
		setNextStep(UniversalPollingTask.MySteps.INIT_TASK, false);

		// Secure mode is set on after super(), so it is true for the parsers that subclasses build
		// later.
		_primoSecureMode = true;
	}

	@Override
	protected void doRun() {

		switch ((UniversalPollingTask.MySteps) _communicationTaskStep) {

		case INIT_TASK:
			// initialize the communication
			_dataBuffer.setLength(0);

			// if no parameter is available or no device available, stop the
			// polling
			if (parameters2Poll == null || parameters2Poll.isEmpty() || getDevice() == null) {
				// No parameters or no device ends the task instead of polling endlessly.
				finishTask(CommunicationTaskResult.ERROR,
						PMCMissionEvent.PMCMissionEventType.END_ERROR, "",
						null);
			} else {
				_currentParameterIndex = -1;
				setNextStep(UniversalPollingTask.MySteps.NEXT_PARAM, false);
			}
			break;
		case NEXT_PARAM:
			if (isDelayElapsed()) {
				_dataBuffer.setLength(0);
				// The buffer is cleared before every send, so an old reply cannot satisfy the next
				// parser.
				setNextStep(getNextParameter2Poll(), false);
			}
			break;
		case SEND_PARAM:
			sendParameter();
			break;
		case WAIT_PARAM:
			handleWaitParameter();
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the delay time between the polling commands [ms].
	 * 
	 * @param delayMilliSeconds
	 *            delay time in ms
	 */
	public void setDelayTimeBetweenParams(int delayMilliSeconds) {
		// Values of zero or less are ignored, so the delay can be raised but never turned back
		// off.
		if (delayMilliSeconds > zero) {
			delayBetweenParams = delayMilliSeconds;
		}
	}

	private boolean isDelayElapsed() {
		// Returns true once the delay has passed. With a 50 ms delay and the last poll at time T,
		// it returns false until T+50 and true from then on.
		if (delayBetweenParams > zero && lastParamSysMillis != zero) {
			final long diff = (System.currentTimeMillis() - lastParamSysMillis);
			if (diff >= zero) {
				if (diff >= delayBetweenParams) {
					// reset last polling time
					lastParamSysMillis = zero;
				}
			} else {
				// clock moved backwards: reset last polling time
				lastParamSysMillis = zero;
			}
		} else {
			// init: no delay
			lastParamSysMillis = zero;
		}
		return (lastParamSysMillis == zero);
	}

	private void handleWaitParameter() {
		if ((doWaitParameter())) {
			// The receive time is stored to start the delay before the next parameter.
			lastParamSysMillis = System.currentTimeMillis();
			setNextStep(UniversalPollingTask.MySteps.NEXT_PARAM, false);
		}
	}

	/**
	 * Sends the command of the current parser.
	 */
	public void sendParameter() {
		// The send string is rebuilt on each send, so the expected prompt follows the current
		// mode.
		final String sendString = getSendString(_currentParser.getCommand());

		if (_connector != null) {
			_connector.sendText(sendString);
			setNextStep(UniversalPollingTask.MySteps.WAIT_PARAM, false);
		} else {
			finishTask(CommunicationTaskResult.ERROR,
					PMCMissionEvent.PMCMissionEventType.END_ERROR,
					Messages.Mission_Polling_Connector_Null, null);
		}
	}

	/**
	 * Builds the string to send for a command, terminated with a carriage
	 * return.
	 * 
	 * @param cmdStr the command to send
	 * @return the string to send
	 */
	protected String getSendString(final String cmdStr) {

		String sendString = "";

		sendString = prepareSendString(cmdStr);

		sendString += "\r";

		return sendString;
	}

	/**
	 * wait for value of current parameter
	 * 
	 * @return true if the value of the current parameter was received
	 */
	protected abstract boolean doWaitParameter();

	@Override
	protected void finishTask(CommunicationTaskResult taskResult,
			PMCMissionEvent.PMCMissionEventType taskEventType, String taskEventMessage,
			Object taskEventObject) {
		super.finishTask(taskResult, taskEventType, taskEventMessage,
				taskEventObject);
		// Observers are told that polling stopped on every finish, whether it ended in error or
		// not.
		notifyPollingObserver(PollingNotification.NOT_POLLING);
	}

	@Override
	public void pausePolling() {

		super.pausePolling();
		notifyPollingObserver(PollingNotification.NOT_POLLING);
	}

	@Override
	public void restartPolling() {

		// The step is reset before the pause is cleared, so the polling thread never resumes in a
		// stale WAIT_PARAM step.
		resetPollingTask(true);
		super.restartPolling();
	}

	@Override
	protected void resetPollingTask(final boolean isCurrentDriveStillValid) {
		if (isCurrentDriveStillValid) {
			setNextStep(UniversalPollingTask.MySteps.NEXT_PARAM, false);
		} else {
			setNextStep(UniversalPollingTask.MySteps.INIT_TASK, false);
		}
	}

	/**
	 * @return the sleep time between two state machine cycles
	 */
	@Override
	protected long getSleepTime() {
		return sleepTime;
	}

	/**
	 * Sets the sleep time between two state machine cycles. Default value is 1
	 *
	 * @param sleepTime
	 */
	public void setSleepTime(int sleepTime) {
		// The value is not checked; Thread.sleep throws an IllegalArgumentException for negative
		// values.
		this.sleepTime = sleepTime;
	}

	/**
	 * Returns the list with parameters that should be read from the motor
	 * 
	 * @return the parsers of the parameters to poll
	 */
	protected List<AParser> getParameters2Poll() {
		return parameters2Poll;
	}

	/**
	 * Selects the next parameter to poll, starting over at the first one after
	 * the last.
	 * 
	 * @return SEND_PARAM if a parameter was selected, else INIT_TASK
	 */
	protected ACommunicationTask.ICommunicationTaskStep getNextParameter2Poll() {
		final ACommunicationTask.ICommunicationTaskStep returnValue;

		returnValue = selectNextParameter();
		
		return returnValue;
	}

	private ACommunicationTask.ICommunicationTaskStep selectNextParameter() {
		ACommunicationTask.ICommunicationTaskStep returnValue = UniversalPollingTask.MySteps.INIT_TASK;

		try {
			lock.lock();

			_currentParameterIndex++;
			// Wraps to the first parameter after the last one; an empty list gives -1, which leads
			// back to INIT_TASK.
			if (_currentParameterIndex >= parameters2Poll.size()) {
				if (parameters2Poll.size() == 0) {
					_currentParameterIndex = -1;
				} else {
					_currentParameterIndex = 0;
				}
			}
			if (_currentParameterIndex > -1) {
				_currentParser = parameters2Poll.get(_currentParameterIndex);
				returnValue = UniversalPollingTask.MySteps.SEND_PARAM;
			} else {
				_currentParser = null;
			}
		} finally {
			lock.unlock();
		}
		return returnValue;
	}

	private void replaceParameters2Poll(List<AParser> parameters) {
		try {
			lock.lock();
			// The list is emptied and refilled in place under the lock, so the caller's list is
			// never kept as the stored reference.
			parameters2Poll.clear();
			if (parameters != null) {
				for (AParser para : parameters) {

					parameters2Poll.add(para);
				}
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void setParserList(List<AParser> parametersToPoll) {
		replaceParameters2Poll(parametersToPoll);
	}

	public void setPollingNotificationObserver(Observer o) {
		pollingObserver = o;
	}

	/**
	 * notifies observer about changes in the polling status
	 * (poll and not poll)
	 * 
	 * @param status
	 *            the new polling status
	 */
	protected void notifyPollingObserver(PollingNotification status) {
		if (pollingObserver != null && status != null) {
			// Observable is passed as null; only the status is delivered.
			pollingObserver.update(null, status);
		}
	}

	@Override
	public AParser getCurrentParser() {
		return _currentParser;
	}

	protected enum MySteps implements ACommunicationTask.ICommunicationTaskStep {
		INIT_TASK, NEXT_PARAM, SEND_PARAM, WAIT_PARAM
	}
}
