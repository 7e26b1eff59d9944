/*
 * Holds a message text and its numeric type as a plain IMessageProvider, so JFace dialog code can
 * read both; they start as an empty string and zero.
 */
package com.dravera.pas.motion.common.logic.util.pojo;

import org.eclipse.jface.dialogs.IMessageProvider;

public class Message implements IMessageProvider {
	
	private String message = "";
	private int messageType = 0; // refer to IMessageProvider: NONE (0), INFORMATION (1), WARNING (2), ERROR (3)

	public Message() {
	}
	
	public Message(String message, int messageType) {
		this.setMessage(message, messageType);
	}
	
	/**
	 * Both values are stored exactly as given, with no check on the type's range.
	 */
	public void setMessage(String message, int messageType) {
		this.message = message;
		this.messageType = messageType;
	}
	
	@Override
	public String getMessage() {
		return this.message;
	}

	@Override
	public int getMessageType() {
		return this.messageType;
	}
}
