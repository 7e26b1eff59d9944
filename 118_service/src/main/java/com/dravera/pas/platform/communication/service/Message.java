/*
 * Immutable message whose contents are never null. Constructors without a request id draw the next
 * value from one static counter shared by all messages, while replies and events are given the id
 * of their request. Equality ignores the request id and treats JSON object contents with equal
 * values as equal.
 */
package com.dravera.pas.platform.communication.service;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A plain message. A message built without a request id gets a new one, unique in the process, so
 * a request can be told from every other; replies and events are built with the id of the request
 * they belong to.
 */
public class Message implements IMessage {

	/**
	 * Longest part of the contents that toStringLimitMemory shows.
	 */
	public static final int MAX_LOGGED_CONTENTS = 1000;

	/**
	 * Shared by all messages. incrementAndGet makes the first id 1 and keeps ids distinct across
	 * threads until the int wraps.
	 */
	private static final AtomicInteger _nextRequestId = new AtomicInteger(0);

	private final int _id;
	private final int _requestId;
	private final String _contents;

	public Message(int id) {
		this(id, nextRequestId(), "");
	}

	public Message(int id, int requestId) {
		this(id, requestId, "");
	}

	public Message(int id, String contents) {
		this(id, nextRequestId(), contents);
	}

	public Message(int id, JSONStringer contents) {
		this(id, nextRequestId(), contents.toString());
	}

	public Message(int id, JSONObject contents) {
		this(id, nextRequestId(), contents.toString());
	}

	public Message(int id, int requestId, String contents) {
		_id = id;
		_requestId = requestId;
		// Null contents become empty, so getContents, equals and the string methods never see
		// null.
		_contents = contents == null ? "" : contents;
	}

	private static int nextRequestId() {
		return _nextRequestId.incrementAndGet();
	}

	@Override
	public int getID() {
		return _id;
	}

	@Override
	public int getRequestID() {
		return _requestId;
	}

	@Override
	public String getContents() {
		return _contents;
	}

	/**
	 * Two messages are equal when their ids and contents are; the request id is not compared.
	 * Contents that are both JSON objects are compared by their values, so the order of the keys
	 * does not matter.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IMessage)) {
			return false;
		}
		IMessage other = (IMessage) obj;
		if (_id != other.getID()) {
			return false;
		}
		// Identical text is equal at once. Otherwise both sides are parsed as JSON objects, so
		// {"a":1,"b":2} equals {"b":2,"a":1}; contents that are not JSON objects, such as two
		// different plain strings, end as unequal.
		if (_contents.equals(other.getContents())) {
			return true;
		}
		try {
			return new JSONObject(_contents).similar(new JSONObject(other.getContents()));
		} catch (JSONException e) {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Only the id is hashed, because two equal messages may write their JSON contents with the
		// keys in a different order.
		return _id;
	}

	@Override
	public String toString() {
		return "Message [id=" + _id + ", requestId=" + _requestId + ", contents=" + _contents + "]";
	}

	@Override
	public String toStringLimitMemory() {
		String contents = _contents;
		// For example, contents of 1500 characters are logged as their first 1000 followed by "...
		// (1500 characters)".
		if (contents.length() > MAX_LOGGED_CONTENTS) {
			contents = contents.substring(0, MAX_LOGGED_CONTENTS) + "... (" + _contents.length() + " characters)";
		}
		return "Message [id=" + _id + ", requestId=" + _requestId + ", contents=" + contents + "]";
	}
}
