package com.dravera.pas.motion.common.logic.runner;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.helper.ThreadTerminationHelper;

/**
 * Abstract implementation of a runner.
 * <p>
 */
public abstract class ATerminatableRunner extends ThreadTerminationHelper
		implements Runnable {
	/**
	 * Public interface defining a step of the runner.
	 * <p>
	 * 
	 *
	 */
	public interface RunnerStep {

	}

	/**
	 * Not volatile, unlike name and cancellable, so a step set on one thread is not guaranteed
	 * visible to another.
	 */
	private RunnerStep step;

	private volatile String name;
	private volatile boolean cancellable = true;

	/**
	 * Default Constructor setting the name of the runner and the initial step.
	 * <p>
	 * 
	 * @param name
	 *            {@link String}
	 * @param initialStep
	 *            {@link RunnerStep}
	 */
	public ATerminatableRunner(String name, RunnerStep initialStep) {
		this.setStep(initialStep);
		this.setName(name);
	}

	/**
	 * Changes the name of the {@link ATerminatableRunner}
	 * <p>
	 * 
	 * @param name
	 *            {@link String}
	 */
	public void setName(String name) {
		// Null or empty names fall back to the object's toString so the runner always has a
		// printable name.
		if (name != null && !(name.isEmpty())) {
			this.name = name;
		} else {
			this.name = this.toString();
		}
	}

	@Override
	public void run() {
		this.doInitRun();

		// Loops until termination is requested; a cancel request is honoured only while the runner
		// is cancellable, otherwise doRun keeps being called.
		while (!_terminate) {
			if (_cancel && this.cancellable) {
				this.doCancel();
			} else {
				doRun();
			}

			try {
				// A 1 ms pause keeps the loop from spinning at full CPU; an interrupt is logged
				// and the loop continues.
				Thread.sleep(1L);
			} catch (InterruptedException e1) {
				MotionLogger.logError(e1);
			}
		}

		// Finalization errors are logged so that the terminated flag is still set afterwards.
		try {
			doFinalization();
		} catch (Exception e) {
			MotionLogger.logError(e);
		}

		this.setHasTerminated(true);

	}

	protected abstract void doInitRun();

	protected abstract void doFinalization() throws Exception;

	protected abstract void doCancel();

	protected abstract void doRun();

	/**
	 * Returns the name of the runner.
	 * <p>
	 * 
	 * @return {@link String}
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Returns whether the mission to be run is allowed to cancel or not.
	 * <p>
	 * If cancel false will be returned, then only a killing of the running
	 * processes is possible.
	 * 
	 * @return boolean
	 */
	public boolean canCancel() {
		return this.cancellable;
	}

	/**
	 * Marks the mission to run to be cancellable.
	 * <p>
	 * If canCancel is set to false only a hard kill will terminate the runner.
	 * 
	 * @param canCancel
	 */
	protected void setCanCancel(boolean canCancel) {
		this.cancellable = canCancel;
	}

	/**
	 * Returns the active step of the runner.
	 * <p>
	 * 
	 * @return {@link RunnerStep}
	 */
	public RunnerStep getStep() {
		return step;
	}

	/**
	 * Sets the step of the runner.
	 * <p>
	 * 
	 * @param step
	 *            {@link RunnerStep}
	 */
	protected void setStep(RunnerStep step) {
		this.step = step;
	}
}
