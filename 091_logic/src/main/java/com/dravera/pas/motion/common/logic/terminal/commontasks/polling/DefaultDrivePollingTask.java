/*
 * Polls four fixed drive parameters (operating state, state code, error status, operating mode)
 * ahead of any caller-supplied ones, using the cyclic parser list of its superclass. The fixed
 * parsers are built once per instance, and each call to setParserList puts them first, so
 * replacing the list never drops them.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks.polling;

import com.dravera.pas.motion.common.logic.parser.AParser;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultDrivePollingTask extends UniversalDrivePollingTask {

	private static final List<String> defaultDrivePollingParameters;
	static {
		// Polling parameters polled before any additional parameters.
		final List<String> parameterList = new ArrayList<String>();
		parameterList.add("STATUS"); // operating state
		parameterList.add("STATCODE *"); // state code
		parameterList.add("STAT"); // error status
		parameterList.add("OPMODE"); // operating mode

		defaultDrivePollingParameters = Collections.unmodifiableList(parameterList);
	}
	
	/**
	 * Built after the superclass constructor has run, with the send string and communication mode
	 * current at that moment.
	 */
	private final List<AParser> defaultParsers = createParsersFromParameters(DefaultDrivePollingTask.defaultDrivePollingParameters);
			
	public DefaultDrivePollingTask(List<String> additionalParameters2Poll, MotionDevice motionDevice) {
		super(motionDevice);
		setParserList(createParsersFromParameters(additionalParameters2Poll));
	}

	@Override
	public void setParserList(List<AParser> parameters2Poll) {
		final List<AParser> pollParserList = new ArrayList<AParser>();
		pollParserList.addAll(defaultParsers);
		// A null or empty list leaves only the four defaults.
		if(parameters2Poll != null && parameters2Poll.size() > 0) {
			pollParserList.addAll(parameters2Poll);
		}
		super.setParserList(pollParserList);
		
	}
	
	
	/**
	 * @return the default drive polling parameters
	 */
	public static List<String> getDefaultDrivePollingParameters() {
		return defaultDrivePollingParameters;
	}
}
