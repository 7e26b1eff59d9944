package com.dravera.pas.motion.common.logic.runner;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.MissionListenable;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;

import java.util.List;

/**
 * Abstract implementation of a runner which notifies mission listeners.
 * <p>
 */
public abstract class ATerminatableRunnerWithMissionListeners extends
		ATerminatableRunner {

	private MissionListenable missionListenable = new MissionListenable();
	private PMCMissionEvent generalMissionEvent;
	private boolean finishRunnerCall = false;

	/**
	 * Default Constructor setting the name of the runner, the mission listener
	 * and the initial step.
	 * <p>
	 * 
	 * @param name
	 *            {@link String}
	 * @param missionListener
	 *            {@link PMCMissionEventListener}
	 * @param initialStep
	 *            {@link RunnerStep}
	 */
	public ATerminatableRunnerWithMissionListeners(String name,
			PMCMissionEventListener missionListener, RunnerStep initialStep) {
		super(name, initialStep);
		if (missionListener != null) {
			this.missionListenable.addListener(missionListener);
		}
		generalMissionEvent = new PMCMissionEvent(this);
	}

	@Override
	protected void doInitRun() {
		// A maximum progress of -1 marks the start event as having no known progress range.
		this.generalMissionEvent.setMaxProgress(-1);
		this.generalMissionEvent
				.setEventType(PMCMissionEvent.PMCMissionEventType.START);
		// The same general event object is reused and mutated for start, finish and final
		// notifications.
		this.updateListeners(this.getGeneralMissionEvent());

	}

	@Override
	protected void doCancel() {
		// Cancelling reports END_CANCEL and requests termination, which ends the run loop.
		finishRunner(
				PMCMissionEvent.PMCMissionEventType.END_CANCEL,
				Messages.Runner_Cancelled);
	}

	/**
	 * Dynamically adds a new listener for communication.
	 * <p>
	 * 
	 * @param missionListener
	 */
	public void addListener(PMCMissionEventListener missionListener) {
		missionListenable.addListener(missionListener);
	}

	/**
	 * Dynamically adds a new list of listeners for communication.
	 * <p>
	 * 
	 * @param missionListeners
	 */
	public void addListeners(List<PMCMissionEventListener> missionListeners) {
		// A null list throws; each listener goes through addListener individually.
		for (PMCMissionEventListener listener : missionListeners) {
			this.addListener(listener);
		}
	}

	@Override
	protected void doFinalization() throws Exception {
		// Reaching finalization without finishRunner having been called means the run ended
		// another way, so listeners get an internal-error notification instead.
		if (!this.isFinishRunnerCall()) {
			this.generalMissionEvent
					.setEventType(PMCMissionEvent.PMCMissionEventType.FINAL_NOTIFICATION);
			this.generalMissionEvent.setMessage(ResourceStringFormatter
					.formatResource(
							Messages.Runner_Internal_Error,
							this.toString()));
			// Progress is forced to the maximum so listeners see the mission as complete.
			this.generalMissionEvent.setCurrentProgress(this.generalMissionEvent
					.getMaxProgress());
			this.updateListeners(this.getGeneralMissionEvent());
		}
	}

	/**
	 * Helper method to push a message to the listeners.
	 * <p>
	 * 
	 * @param event
	 *            {@link PMCMissionEvent}
	 */
	protected void updateListeners(PMCMissionEvent event) {
		this.getMissionListenable().updateListeners(event);
	}

	protected MissionListenable getMissionListenable() {
		return missionListenable;
	}

	protected void setMissionListenable(MissionListenable missionListenable) {
		this.missionListenable = missionListenable;
	}

	protected PMCMissionEvent getGeneralMissionEvent() {
		return generalMissionEvent;
	}

	protected void setGeneralMissionEvent(PMCMissionEvent generalMissionEvent) {
		this.generalMissionEvent = generalMissionEvent;
	}

	/**
	 * Helper method to finalize the
	 * {@link ATerminatableRunnerWithMissionListeners}
	 * <p>
	 * 
	 * @param finishEventType
	 *            {@link PMCMissionEvent.PMCMissionEventType}
	 * @param finishMessage
	 *            {@link String}
	 */
	protected void finishRunner(
			PMCMissionEvent.PMCMissionEventType finishEventType,
			String finishMessage) {
		// Set first so doFinalization skips the internal-error notification.
		this.finishRunnerCall = true;
		this.getGeneralMissionEvent().setCurrentProgress(
				this.getGeneralMissionEvent().getMaxProgress());
		this.getGeneralMissionEvent().setMessage(finishMessage);
		this.getGeneralMissionEvent().setEventType(finishEventType);
		this.updateListeners(this.getGeneralMissionEvent());
		// Termination is requested only after listeners are notified, so the final event is sent
		// before the loop exits.
		this.setTerminate(true);
	}

	protected void sendMissionMessage(String message) {
		try {
			// A forwarded copy is sent so the message does not alter the shared general event; if
			// copying fails the message is dropped and the error logged.
			PMCMissionEvent event = this.getGeneralMissionEvent()
					.createForwardEvent(this);
			event.setMessage(message);
			event.setEventType(PMCMissionEvent.PMCMissionEventType.MESSAGE);
			this.updateListeners(event);
		} catch (CloneNotSupportedException e) {
			MotionLogger.logError(e);
		}
	}

	protected boolean isFinishRunnerCall() {
		return finishRunnerCall;
	}

	protected void setFinishRunnerCall(boolean finishRunnerCall) {
		this.finishRunnerCall = finishRunnerCall;
	}

}
