package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;

public class TuneParser implements IBasicCommandResponseParser {

	private final String[] parameters;
	private boolean valid;
	private boolean done;

	public TuneParser(String[] parameters) {
		valid = false;
		done = false;
		this.parameters = parameters;
	}

	@Override
	public void parseData(String data) {
		if (data != null && !data.isEmpty()) {
			valid = !data.contains("\u0007");
		}
		done = true;
	}
	
	public boolean isDone() {
		return done;
	}

	@Override
	public void setStatus(ConnectionState state) {
	}

	@Override
	public Object getParsedResult() {
		return new Object();
	}

	@Override
	public String getCommand() {
		return "AUTOTUNE";
	}

	@Override
	public String getCommandWithParamaters() {
		
		String stringBrake = "";
		String stringNth = parameters[0];
		String stringAutotune = "+";
		String stringBand = parameters[1];
		String stringK1 = parameters[2];
		String stringK2 = parameters[3];
		String stringK5 = parameters[4];
		String stringK6 = parameters[5];
		stringBrake.trim();
		return getCommand() + " " + stringAutotune + stringBand + " " + stringNth +
				" " + stringK1 + " " + stringK2 + " " + stringK5 + " " + stringK6;
	}

	@Override
	public String[] getParameters() {
		return parameters;
	}

	@Override
	public boolean isValidResponse() {
		return valid;
	}

}
