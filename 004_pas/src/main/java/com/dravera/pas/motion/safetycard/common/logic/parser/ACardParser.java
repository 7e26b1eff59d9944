/*
 * Adapts the generic AParser contract to a card-specific parse(String). The constructor stores the
 * target card and sets the command and time-out on the parent. The no-argument parse hands the
 * collected _data to the subclass and marks the parser valid only on COMPLETE. reset clears the
 * data and the validity so the next command starts from empty.
 */
package com.dravera.pas.motion.safetycard.common.logic.parser;

import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * A parser of a safety card's answer to one command: it reads what the card sent so far and says
 * whether the answer is complete.
 */
public abstract class ACardParser extends AParser {

	/**
	 * State of the answer after a parse.
	 */
	public enum CardParseStatus {
		/** more data is needed */
		PROCESSING,
		/** the answer was read */
		COMPLETE,
		/** the answer could not be read */
		ERROR
	}

	/** The card the answer is written to. */
	protected final SafetyCard _safetyCardModel;

	protected ACardParser(SafetyCard safetyCardModel, String command, int timeOut) {
		_safetyCardModel = safetyCardModel;
		setCommand(command);
		setTimeOutInMiliSeconds(timeOut);
	}

	/**
	 * Parses the card's answer received so far.
	 *
	 * @param data everything the card sent for the command
	 * @return the state of the answer
	 */
	public abstract CardParseStatus parse(String data);

	@Override
	protected boolean parse() {
		// PROCESSING and ERROR both leave _valid false, so the caller cannot tell an incomplete
		// answer from an unreadable one through this method.
		_valid = parse(_data) == CardParseStatus.COMPLETE;
		return _valid;
	}

	@Override
	protected void reset() {
		// An empty string rather than null, so a subclass such as ACardXMLParser can call indexOf
		// on the data without a null check.
		_data = "";
		_valid = false;
	}
}
