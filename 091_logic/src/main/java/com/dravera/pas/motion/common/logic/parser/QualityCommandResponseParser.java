/*
 * Builds the quality query command "M <name>" and turns the reply into a Quality object of the
 * matching type. The reply is converted to an integer and scaled by a fixed factor; a result
 * exists only after parseData has run.
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.model.Quality;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IBasicCommandResponseParser;
import com.dravera.pas.motion.common.logic.util.StringUtils;

public class QualityCommandResponseParser implements IBasicCommandResponseParser {

	/**
	 * Equals 499.75.
	 */
	private static final double conversionFactor = 999.5d * 0.50d;
	
	private final String command;
	private final Quality.QualityType qualityType;
	private Quality quality;
	
	public QualityCommandResponseParser(String qualityType) {
		// The raw name is kept as the single command parameter, while the converted type labels
		// the parsed result.
		this.command = qualityType;
		this.qualityType = Quality.convertMarcroCommandToType(qualityType);
	}
	
	@Override
	public void parseData(String data) {
		int resultAsInt = StringUtils.convertHexToInt(data);
		// The int goes through parseInt unchanged; a converted value of 2 becomes 2 × 499.75 =
		// 999.5, stored as "999.5".
		double resultAsDouble = Integer.parseInt(resultAsInt + "") * conversionFactor;		// convert received hex to integer 
		quality = new Quality(resultAsDouble + "", qualityType);
	}

	@Override
	public void setStatus(ConnectionState state) {
	}

	@Override
	public Object getParsedResult() {
		return quality;
	}

	@Override
	public String getCommand() {
		// quality command
		return "M";
	}

	@Override
	public String getCommandWithParamaters() {
		// For a parser built with "X", this yields "M X".
		return getCommand() + " " + getParameters()[0];
	}

	@Override
	public String[] getParameters() {
		return new String[]{command};
	}

	@Override
	public boolean isValidResponse() {
		// True once parseData has built a Quality, whatever the numeric value.
		if(quality != null) {
			return true;
		} else {
			return false;
		}
	}

}
