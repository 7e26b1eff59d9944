/*
 * Immutable result of a safety card name check: one NameValidationResult plus the offending
 * character, where null inputs become NONE and an empty string, so neither getter ever returns
 * null.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

public class SafetyCardNameValidationResultData {

	public enum NameValidationResult {
			NONE,
            OK,
            TOO_SHORT,
            TOO_LONG,
            NOT_UNIQUE,
            INVALID_PREFIX,
            INVALID_CHAR,
            INVALID_SUFFIX
	}
	
	private NameValidationResult _nameValidationResult;
	private String _invalidChar = "";

	public SafetyCardNameValidationResultData(NameValidationResult result) {
		this(result, "");
	}
	
	/**
	 * Example: passing (INVALID_CHAR, null) stores INVALID_CHAR and ""; the one-argument
	 * constructor always stores "".
	 */
	public SafetyCardNameValidationResultData(NameValidationResult result, String invalidChar) {
		
		if (result != null) {
			_nameValidationResult = result;
		}
		else {
			_nameValidationResult = NameValidationResult.NONE;
		}
		
		if (invalidChar != null) {
			_invalidChar = invalidChar;
		}
		else {
			_invalidChar = "";
		}
		
	}
	
	
	public NameValidationResult getNameValidationResult() {
		return _nameValidationResult;
	}
	
	public String getInvalidChar() {
		return _invalidChar;
	}
	
	
	
}
