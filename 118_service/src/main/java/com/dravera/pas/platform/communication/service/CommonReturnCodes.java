/*
 * Maps the numeric id of a service reply to a named result with a readable text.
 * ServiceErrorHandler uses that text when a reply is not OK.
 */
package com.dravera.pas.platform.communication.service;

/**
 * The result codes that the services put into the id of a reply, with a text for each.
 */
public enum CommonReturnCodes {

	OK(0, "The request was accepted"),
	FAILED(1, "The request failed: it could not be sent or no reply came in time"),
	UNRECOGNISED_MESSAGE(3, "The service does not know the message"),
	UNKNOWN(Integer.MIN_VALUE, "Unknown return code");

	private final int _code;
	private final String _codeComment;

	private CommonReturnCodes(int code, String codeComment) {
		_code = code;
		_codeComment = codeComment;
	}

	/**
	 * The return code for a reply id; UNKNOWN for an id that no code has.
	 */
	public static CommonReturnCodes codeFactory(int code) {
		// Searches the constants in order. An id that no constant has, such as 2, falls through to
		// UNKNOWN.
		for (CommonReturnCodes returnCode : values()) {
			if (returnCode._code == code) {
				return returnCode;
			}
		}
		return UNKNOWN;
	}

	public String getCodeComment() {
		return _codeComment;
	}
}
