package com.dravera.pas.motion.common.logic.terminal;

public interface IBasicCommandResponseParser extends IParser {
	
	/**
	 * Tells whether the last parsed data was a valid response to the command.
	 */
	public boolean isValidResponse();
	
	public String getCommand();
	
	public String getCommandWithParamaters();
	
	public String[] getParameters();
	
	/**
	 * Gets a representation of the parsed result. The object type depends on the specific
	 * parser, so this method must be overwritten by subclasses.
	 * @return A representation of the parsed result.
	 */
	public Object getParsedResult();
}
