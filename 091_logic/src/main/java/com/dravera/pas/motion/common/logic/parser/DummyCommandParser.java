/*
 * Acts as a command-response parser that only carries a command text. It ignores received data and
 * status, reports no result or parameters, and accepts every response as valid.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;

public class DummyCommandParser implements IBasicCommandResponseParser {

	private String command;

	public DummyCommandParser(String command) {
		this.command = command;
	}

	@Override
	public void parseData(String receivedData) {
	}

	@Override
	public void setStatus(ConnectionState status) {
	}

	@Override
	public Object getParsedResult() {
		return null;
	}

	@Override
	public String getCommand() {
		return this.command;
	}

	@Override
	public String getCommandWithParamaters() {
		// Returns the bare command, since this parser holds no parameters.
		return this.command;
	}

	@Override
	public String[] getParameters() {
		return null;
	}

	@Override
	public boolean isValidResponse() {
		return true;
	}

}
