/*
 * Writes a power-flow value into the safety card model on the UI thread. triggerUI queues a
 * runnable that sets the same value on one input/output and one connection, each through its own
 * modifier applied without undo/redo support. stopPollingThread clears the volatile flag, so other
 * threads see it.
 */
package com.dravera.pas.motion.safetycard.common.gui.onlineStatus;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;

/**
 * Updates the power flow state shown in the UI for the safety card.
 * 
 */
public class OnlineStatusPollingThread {

	/** A flag that checks if the thread is dead or alive */
	private volatile boolean _FLAG = false;

	public OnlineStatusPollingThread() {

	}

	private void triggerUI(final Connection connection, final SafetyCardIO safetyCardIO, final int randomValue) {
		// asyncExec returns at once; the model edits run later on the display thread, so the
		// caller never waits.
		GUIUtils.getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				SetIOPowerFlowModifier ioFlowModifier;
				ioFlowModifier = new SetIOPowerFlowModifier(safetyCardIO, randomValue);
				SetConnectionPowerFlowModifier connectionPowerFlow = new SetConnectionPowerFlowModifier(connection,
						randomValue);
				try {
					// The input/output is set first; if that throws, the connection is left
					// unchanged and the error is logged.
					EMFResourceModifier.modifyWithoutUndoRedoSupport(ioFlowModifier);
					EMFResourceModifier.modifyWithoutUndoRedoSupport(connectionPowerFlow);
				} catch (ExecutionException e) {
					MotionLogger.logError(e);
					e.printStackTrace();
				}
			}
		});
	}

	public void exploreSafetyCardState(final SafetyCard safetyCard) {

	}

	public void stopPollingThread() {
		_FLAG = false;
	}
}
