package com.dravera.pas.motion.safetycard.common.logic.online;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base implementation of a class that manages online state.<br>
 *
 * @see PilzOnlineDeviceManager
 */
public abstract class AOnlineDeviceManager implements IOnlineDeviceManager {

	private SafetyCard _safetyCard;
	private IPollingTask _pollingTask;
	private List<AParser> _parserList = new ArrayList<>();

	@Override
	public SafetyCard getSafetyCard() {
		return _safetyCard;
	}

	@Override
	public void setSafetyCard(SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}

	/**
	 * getter for the polling task, created on first access
	 *
	 * @return the polling task
	 */
	@Override
	public IPollingTask getPollingTask() {
		if (_pollingTask == null) {
			initPollingTask();
		}

		return _pollingTask;
	}

	/**
	 * initializes the polling task
	 */
	private void initPollingTask() {
		_pollingTask = createPollingTask();
	}

	@Override
	public void startPolling(AParser[] parserList) {
		updateParserList(parserList);
	}

	/**
	 * Registers the given parser list with the polling task if the list differs from the
	 * current parser list or the polling task had to be recreated
	 *
	 * @param parserList
	 * @return true if the list was changed
	 */
	protected boolean updateParserList(AParser[] parserList) {
		boolean parsersChanged = false;
		boolean pollingTaskInit = false;
		// The array is sized to the new list, so toArray fills it when the current list is the
		// same length or shorter and allocates a new one when it is longer. A shorter current list
		// leaves trailing nulls, and Arrays.equals then treats it as different.
		AParser[] currentParsers = new AParser[parserList.length];
		currentParsers = _parserList.toArray(currentParsers);

		// Creates the task on first use, so the null check below only catches a task that a
		// subclass failed to create.
		IPollingTask pollingTask = getPollingTask();

		// A finished task cannot be restarted, so a new one is created. It must then receive the
		// parsers even when the list itself has not changed.
		if (pollingTask == null || pollingTask.isDone()) {
			initPollingTask();
			pollingTaskInit = true;
		}

		// Compares element by element with equals, so the same parsers in a different order still
		// count as a change.
		if (!Arrays.equals(parserList, currentParsers)) {
			_parserList.clear();
			Collections.addAll(_parserList, parserList);

			MotionLogger.logInfo("Polling parsers updated", "com.dravera.pas.motion.common.logic");
			parsersChanged = true;
		}

		// Reads the task again because initPollingTask may have replaced the instance fetched
		// above.
		if (parsersChanged || pollingTaskInit) {
			pollingTask = getPollingTask();

			if (pollingTask != null) {
				pollingTask.setParserList(_parserList);
			} else {
				MotionLogger.logInfo(
						"Updated AOnlineDeviceManager parsers, but there wasn't any polling task to send parsers to.",
						"com.dravera.pas.motion.common.logic");
			}
		}

		// Returns false when only the task was recreated, even though the parsers were sent to the
		// new task.
		return parsersChanged;
	}

	/**
	 * Creates the proper polling task that needs to be just initialized to functional state
	 *
	 * @return the new polling task
	 */
	public abstract IPollingTask createPollingTask();
}
