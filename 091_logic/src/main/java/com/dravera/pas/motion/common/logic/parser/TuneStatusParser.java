/*
 * Sends the fixed "M ATUNESTATUS" query and stores the reply as an int, converted with
 * StringUtils.convertHexToInt. A value of -1 means nothing has been parsed, which keeps
 * isValidResponse false until a reply arrives.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.util.StringUtils;

public class TuneStatusParser implements IBasicCommandResponseParser {

	private final int noValue = -1;
	private int statusValue;

	public TuneStatusParser() {
		// Starts at the sentinel so that a parser that has not received data reports an invalid
		// response.
		statusValue = noValue;
	}

	@Override
	public void parseData(String data) {
		int result = StringUtils.convertHexToInt(data);
		statusValue =  result;
	}

	@Override
	public void setStatus(ConnectionState state) {
	}

	@Override
	public Object getParsedResult() {
		// The int is autoboxed to an Integer.
		return statusValue;
	}

	@Override
	public String getCommand() {
		return "M ATUNESTATUS";
	}

	@Override
	public String getCommandWithParamaters() {
		return getCommand();
	}

	@Override
	public String[] getParameters() {
		return new String[] {};
	}

	@Override
	public boolean isValidResponse() {
		// A converted reply equal to -1 also counts as invalid, because it matches the sentinel.
		return (statusValue != noValue) ? true : false;
	}

}
