/*
 * Selects the regular expression that marks the end of a response, based on the drive
 * communication mode. Only MODE_REDIR_PRIMO uses a Primo prompt, which matches e.g. "1.2> " or the
 * literal "<done>" in secure mode; every other mode uses the literal "-->".
 */
package com.dravera.pas.motion.common.logic.parser;

import com.dravera.pas.motion.common.logic.terminal.ICommConstants;

import java.util.regex.Pattern;

public class PromptProvider {
	
	public static String getPrompt(ICommConstants.DriveCommunicationMode driveCommunicationMode, boolean isPrimo3SecureMode) {
		String prompt;
		
		switch (driveCommunicationMode) {
		case MODE_REDIR_PRIMO :
			
			if (isPrimo3SecureMode) {
				prompt = Pattern.quote("<done>");
			} else {
				prompt = "^\\d+\\.\\d+[:>ACIMSVWX]\\s";
			}
			break;
		
		default:
			prompt = Pattern.quote("-->");
		}
		return prompt;
	}
	
}
