/*
 * Parser for the ZT command: it stores the reply unchanged and accepts it as valid only when it
 * contains the separator line of '=' characters.
 */
package com.dravera.pas.motion.common.logic.missions;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;

public class ZTParser implements IBasicCommandResponseParser {

	private static final String SEPARATOR = "====================================================================";
	private String data;

	@Override
	public void parseData(String iData) {
		// Each call replaces the previous data; nothing is split or trimmed.
		this.data = iData;

	}

	@Override
	public void setStatus(ConnectionState iConnectionStatus) {

	}

	@Override
	public Object getParsedResult() {
		return this.data;
	}

	@Override
	public String getCommand() {
		return "ZT";
	}

	@Override
	public String getCommandWithParamaters() {
		return "ZT";
	}

	@Override
	public String[] getParameters() {
		// ZT takes no parameters, so this returns null.
		return null;
	}

	@Override
	public boolean isValidResponse() {

		boolean retval = false;
		// A null reply, or a reply without the separator, is not valid.
		if (data != null && data.contains(SEPARATOR)) { 
			retval =  true;
		} 

		return retval;
	}

}
