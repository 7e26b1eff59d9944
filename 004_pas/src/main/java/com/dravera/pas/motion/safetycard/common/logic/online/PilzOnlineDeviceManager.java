/*
 * Binds the online manager to the drive that SafetyCardProjectManager associates with the current
 * SafetyCard. The tab controller and each new CardPollingTask are built for that drive. Polling
 * starts only while the controller reports online: the base class registers the parsers, then the
 * task is handed to the controller. Stopping also clears the card's status value.
 */
package com.dravera.pas.motion.safetycard.common.logic.online;

import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Card specific implementation of AOnlineDeviceManager. Uses a CardPollingTask for polling.
 *
 */
public class PilzOnlineDeviceManager extends AOnlineDeviceManager {

	private MotionEditorTabController _controller;

	@Override
	public boolean isOnline() {
		return getController().isOnline();
	}

	private MotionEditorTabController getController() {
		if (_controller == null) {
			// Built on first use, so setSafetyCard must come first; the drive looked up here is
			// kept even if the card changes later.
			_controller = new MotionEditorTabController(getMotionDevice());
		}

		return _controller;
	}

	@Override
	public void startPolling(AParser[] parserList) {
		if (isOnline()) {
			super.startPolling(parserList);
			// Read after super.startPolling, because updateParserList may have replaced a finished
			// task.
			getController().setPollingTask(getPollingTask());
		}
	}

	@Override
	public void stopPolling() {
		getController().stopPolling();
		getSafetyCard().getOnlineStatus().setStatusValue(null);
	}

	@Override
	public IPollingTask createPollingTask() {
		// Starts empty; updateParserList later supplies parsers through setParserList.
		List<AParser> commandParsersList = new ArrayList<>();
		CardPollingTask pollingTask = new CardPollingTask(commandParsersList, getMotionDevice());
		return pollingTask;
	}

	private MotionDevice getMotionDevice() {
		SafetyCard safetyCard = getSafetyCard();
		MotionDevice motionDevice = SafetyCardProjectManager.getInstance().getAssociatedDriveForSafetyCard(safetyCard);
		return motionDevice;
	}
}
