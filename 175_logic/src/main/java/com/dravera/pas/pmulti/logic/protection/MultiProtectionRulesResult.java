/*
 * Pairs the outcome type with its message. Both are set once in the constructor and never changed,
 * so a result read later always shows what the check found.
 */
package com.dravera.pas.pmulti.logic.protection;

/**
 * The result of the check before a pmulti page is protected, with the text of the failing rule.
 */
public class MultiProtectionRulesResult {

	private final MultiProtectionRulesResultType _type;

	private final String _message;

	public MultiProtectionRulesResult(MultiProtectionRulesResultType type, String message) {
		_type = type;
		_message = message;
	}

	public MultiProtectionRulesResultType getType() {
		return _type;
	}

	public String getMessage() {
		return _message;
	}
}
