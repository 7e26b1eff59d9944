/*
 * Builds a mock failure reply. Because it goes through the Message constructor that takes a JSON
 * object, it draws a fresh request id rather than the id of the request it answers.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.json.JSONObjectEx;

/**
 * A failure reply of a mock service: the id is the error code and the contents a JSON object
 * whose "Error" entry holds the text, as the real services report failures.
 */
public class ErrorMessage extends Message {

	public ErrorMessage(int errorCode, String errorText) {
		super(errorCode, new JSONObjectEx().put("Error", errorText));
	}
}
