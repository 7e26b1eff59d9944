package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;

/**
 * Template parser to enable command sending to controller.
 */
public class CDMenuItemParser implements IBasicCommandResponseParser {
	
	private CDData data;
	
	/**
	 * Nothing ever sets this flag, so every response is reported as valid.
	 */
	private boolean invalid = false;;
	
	/**
	 * Default constructor
	 * @param item whole basic controller menu item.
	 */
	public CDMenuItemParser(final CDData item) {
		data = item;
	}
	
	/**
	 * No parsing required since it is general parser.
	 */
	public void parseData(final String data) {
	}
	/** 
	 * Status not needed for this parser.
	 */
	public void setStatus(final ConnectionState status) {
	}
	
	@Override
	public Object getParsedResult() {
		// The task's result object is therefore always null for menu items.
		return null;
	}
	
	@Override
	public String getCommand() {
		return data.getCmdSend();
	}
	
	@Override
	public String getCommandWithParamaters() {
		return data.getCmdSend();
	}
	
	@Override
	public String[] getParameters() {
		// Commands have no separate parameters; the full text lives in cmdSend.
		return null;
	}
	
	@Override
	public boolean isValidResponse() {
		return !invalid;
	}
	
	/**
	 * Complete basic controller menu item.
	 * @return CDData menu item.
	 */
	public CDData getCDData() {
		return data;
	}
	
}
