/*
 * Polls a motion device through UniversalPollingTask and decides when a waited-for parameter reply
 * is complete. Each call to doWaitParameter parses the whole accumulated buffer text with the
 * current parser if that parser is an ACardParser. COMPLETE ends the wait, PROCESSING keeps
 * waiting, and ERROR keeps waiting but logs only once per run of consecutive errors, tracked by
 * _waitParserError.
 */
package com.dravera.pas.motion.safetycard.common.logic.online;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.UniversalPollingTask;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.parser.ACardParser;

import java.util.List;

/**
 * Card specific implementation of IPollingTask
 *
 */
public class CardPollingTask extends UniversalPollingTask {
	/**
	 * True while the latest parse returned ERROR; COMPLETE or PROCESSING clears it, so the next
	 * error series is logged again.
	 */
	private boolean _waitParserError = false;

	/**
	 * Constructor
	 *
	 * @param parsers
	 * @param motionDevice
	 */
	public CardPollingTask(List<AParser> parsers, MotionDevice motionDevice) {
		super(motionDevice);

		setParserList(parsers);
		setDelayTimeBetweenParams(100);
	}

	@Override
	protected boolean doWaitParameter() {
		boolean waitComplete = false;
		AParser currentParser = getCurrentParser();

		// A missing or non-card parser leaves waitComplete false, so the wait is never completed
		// here.
		if (currentParser != null && currentParser instanceof ACardParser) {
			ACardParser cardParser = (ACardParser) currentParser;
			String data = _dataBuffer.toString();
			ACardParser.CardParseStatus status;
			status = cardParser.parse(data);

			switch (status) {
			case COMPLETE:
				waitComplete = true;
				_waitParserError = false;
				break;
			case PROCESSING:
				_waitParserError = false;
				break;
			case ERROR:
				// log only the first error of a consecutive series
				if (!_waitParserError) {
					StringBuilder sb = new StringBuilder();
					sb.append("Polling task wait param parser returned error").append("\n");
					sb.append(data);
					MotionLogger.logInfo(sb.toString(), "com.dravera.pas.motion.safetycard.common.logic");
				}

				_waitParserError = true;
				break;
			default:
				break;

			}
		}

		return waitComplete;
	}
}
