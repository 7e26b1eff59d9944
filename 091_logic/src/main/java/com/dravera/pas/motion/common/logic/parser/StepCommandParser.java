package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

/**
 * The StepCommandParser parse the responses of the step command.
 * 
 */
public class StepCommandParser implements IBasicCommandResponseParser {

	private final String[] parameters;

	private boolean success;

	public StepCommandParser(String[] parameters) {
		this.success = true;
		this.parameters = parameters;
	}

	@Override
	public void parseData(String data) {
		if (data != null && data.length() > 0) {
			success = !data.contains("\u0007");
		}
	}

	@Override
	public void setStatus(ConnectionState status) {
	}

	@Override
	public Object getParsedResult() {
		return success ? PMCMissionEvent.PMCMissionEventType.END_OK : PMCMissionEvent.PMCMissionEventType.END_ERROR;
	}

	@Override
	public String getCommand() {
		return "STEP";
	}

	@Override
	public String getCommandWithParamaters() {
		String[] parameters = getParameters();
		String tmpParameters = parameters[0] + " " + parameters[1] + " " + parameters[2] + " " + parameters[3];
		return (getCommand() + " " + tmpParameters);
	}

	@Override
	public String[] getParameters() {
		return parameters;
	}

	@Override
	public boolean isValidResponse() {
		return success;
	}

}
