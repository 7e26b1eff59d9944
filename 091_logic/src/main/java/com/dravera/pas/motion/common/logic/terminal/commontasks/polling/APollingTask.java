package com.dravera.pas.motion.common.logic.terminal.commontasks.polling;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.parser.WaitForSubstringParser;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.APMCDeviceCommTask;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Base polling task that keeps the general behavior of the supported polling
 * tasks.
 */
public abstract class APollingTask extends APMCDeviceCommTask implements
		IPollingTask {

	// placeholder step used while no step has been set
	protected enum MySteps implements
			ACommunicationTask.ICommunicationTaskStep {
		STEP_NOT_SET
	}

	// pause flag
	protected boolean _pollingPause = false;

	// for the parent watch dog if pollingPause is ready
	protected boolean _signalPollingPause = false;
	
	protected WaitForSubstringParser _waitForSubstringParser;

	/** expected prompt */
	protected String _prohmt = "";

	protected ACommunicationTask.ICommunicationTaskStep _lastStep = MySteps.STEP_NOT_SET;

	protected long _lastStepStartSysMillis;

	protected StringBuffer _dataBuffer = new StringBuffer(25);

	protected boolean _primoSecureMode;

	/**
	 * @see ACommunicationTask
	 */
	public APollingTask(MotionDevice device) {
		super(device);
	}

	@Override
	public void setStatus(ConnectionState status) {
		// do nothing
	}

	@Override
	public void parseData(String data) {
		// While paused, incoming data is dropped instead of being buffered.
		if (_pollingPause) {
			// do nothing
			return;
		}

		_dataBuffer.append(data);
	}

	@Override
	public void setDevice(MotionDevice device) {
		super.setDevice(device);

		// Secure mode is kept only in redirect mode; any other mode always clears it.
		if (_primoNetworkRedirector.getDriveCommunicationMode() != ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {
			_primoSecureMode = false;
		}
	}

	@Override
	public void run() {

		// Loops until the task is done or terminated, with one state machine step per cycle;
		// _hasTerminated is set only after the loop exits.
		while (!_isDone && !_terminate) // polling flag
		{
			if (!_pollingPause) {
				// The timeout check runs before doRun, so a step that has hung is reset to
				// NEXT_PARAM before it is executed again.
				checkPollingStepTimeout();

				// polling active, run polling task
				doRun();
			} else {
				// polling paused: signal the pause and discard received data
				_signalPollingPause = true;
				// Data received while paused is discarded on every cycle, so a resumed step never
				// parses a stale reply.
				_dataBuffer.setLength(0);
			}

			try {
				// sleep before next state machine cycle
				Thread.sleep(getSleepTime());
			} catch (InterruptedException e) {
				// An interrupt is only logged; the loop keeps running until _isDone or _terminate
				// is set.
				MotionLogger
						.getLog()
						.log(new Status(IStatus.WARNING,
								"com.dravera.pas.motion.common.logic", e.getMessage(), e));
			}
		}

		_hasTerminated = true;
	}

	/**
	 * Check if the duration of the current polling step has timed out and reset
	 * the polling task if true.
	 */
	protected void checkPollingStepTimeout() {
		// STEP_NOT_SET means no step has been timed yet, so there is no start stamp to measure
		// against.
		if (_communicationTaskStep != MySteps.STEP_NOT_SET) {
			final long stepDurationMillis = System.currentTimeMillis()
					- _lastStepStartSysMillis;
			// A parser timeout of 1000 means a reply arriving after 1001 ms resets the task while
			// the drive stays selected.
			if (stepDurationMillis > getPollingStepTimeoutMillis()) {
				resetPollingTask(true);
				MotionLogger
						.logInfo(
								"Polling task step timeout after (ms):" + stepDurationMillis,
								"com.dravera.pas.motion.common.logic");
			}
		}
	}
	
	/**
	 * @return the allowed time in milli seconds between two steps of the
	 *         current polling task: the timeout of the current parser, or 1000
	 *         if there is no current parser.
	 */
	@Override
	public long getPollingStepTimeoutMillis() {
		long timeoutMillis = 1000L;
		final AParser currentParser = getCurrentParser();
		if (currentParser != null) {
			// A parser that is set overrides the 1000 ms default, even when its own timeout is
			// shorter.
			timeoutMillis = currentParser.getTimeOutInMiliSeconds();
		}
		return timeoutMillis;
	}

	/**
	 * @return the current communication parser for the polling task
	 */
	public abstract AParser getCurrentParser();

	/**
	 * Call this method everywhere else instead of {@link #_communicationTaskStep}
	 * - it makes sure that a time stamp is set!
	 * 
	 * @see ACommunicationTask#setNextStep(com.dravera.pas.motion.common.logic.terminal.ACommunicationTask.ICommunicationTaskStep,
	 *      boolean)
	 */
	@Override
	protected void setNextStep(final ACommunicationTask.ICommunicationTaskStep nextStepToExecute,
			final boolean reportAsProgress) {
		super.setNextStep(nextStepToExecute, reportAsProgress);
		// The time stamp is taken after the base call, so the step timeout counts from the moment
		// the step was switched.
		_lastStep = nextStepToExecute;
		_lastStepStartSysMillis = System.currentTimeMillis();
	}

	/**
	 * Reset the polling task.
	 * 
	 * @param isCurrentDriveStillValid true if the current drive is still valid
	 */
	protected abstract void resetPollingTask(boolean isCurrentDriveStillValid);

	/**
	 * Executes a step of the polling config task.
	 */
	@Override
	protected abstract void doRun();

	/**
	 * Stops the polling
	 */
	@Override
	public void pausePolling() {
		_pollingPause = true;
		// The buffer is cleared at once, so a partial reply is not left to be read on restart.
		_dataBuffer.setLength(0);
	}

	/**
	 * (Re)starts the Polling
	 */
	@Override
	public void restartPolling() {
		_pollingPause = false;
		// The pause signal is cleared so the watchdog stops seeing a finished pause.
		_signalPollingPause = false;
	}

	/**
	 * Check if the polling task is paused.
	 * 
	 * @return true if the polling is paused
	 */
	@Override
	public boolean isPollingPause() {
		return _pollingPause;
	}

	/**
	 * Redirects the command if needed and sets the expected prompt.
	 * 
	 * @param cmdStr the command to send
	 * @return the command string to send
	 */
	protected String prepareSendString(final String cmdStr) {
		String sendString = "";

		sendString = _primoNetworkRedirector.redirectDriveCommand(cmdStr);

		// The appended print makes the drive echo "<done>" after the command, and that echo is the
		// expected prompt in redirect mode.
		if (_primoSecureMode && _primoNetworkRedirector
				.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {

			sendString += ";PR'<done>'";
		}

		// The prompt is set here as a side effect, so it always matches the mode used for the
		// latest command.
		if (_primoNetworkRedirector.getDriveCommunicationMode() == ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO) {
			_prohmt = "<done>";
		} else {
			_prohmt = "-->";
		}

		return sendString;
	}

}
