package com.dravera.pas.platform.communication.service;

/**
 * A message exchanged with a communication service: a message id naming the request, reply or
 * event kind, the id of the request it belongs to, and its contents (usually JSON text).
 */
public interface IMessage {

	/**
	 * The message id; in a reply to a send it is the result code, 0 meaning accepted.
	 */
	int getID();

	/**
	 * The id of the request this message is, or answers.
	 */
	int getRequestID();

	/**
	 * The contents of the message, never null.
	 */
	String getContents();

	/**
	 * A description of the message for logging whose contents are cut to a bounded length.
	 */
	String toStringLimitMemory();
}
