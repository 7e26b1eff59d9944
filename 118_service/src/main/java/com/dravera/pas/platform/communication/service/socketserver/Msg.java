/*
 * Encodes and parses the lines of the socket server protocol. Outgoing lines are built by
 * constructSocketString. Incoming lines are split into a map of decoded fields, which
 * getHeaderValue reads, getHeader logs and toMessage turns back into a Message for replies and
 * events. Every key and value is URL encoded, so '&' and '=' inside contents travel as %26 and %3D
 * and cannot break the field split.
 */
package com.dravera.pas.platform.communication.service.socketserver;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One line of the socket server protocol. A line is a list of key=value fields separated by '&',
 * each value URL encoded in UTF-8, so a line never holds a line break:
 * <ul>
 * <li>type: "req" (client request), "res" (server reply), "evt" (server event) or "end" (either
 * side ends the session)</li>
 * <li>service: the service id of a request</li>
 * <li>id, request: the message id and request id</li>
 * <li>content: the message contents</li>
 * </ul>
 * E.g. "type=req&service=3&id=1&request=17&content=%7B%7D".
 */
public class Msg {

	public static final String TYPE = "type";
	public static final String SERVICE = "service";
	public static final String ID = "id";
	public static final String REQUEST = "request";
	public static final String CONTENT = "content";

	private static final String FIELD_SEPARATOR = "&";
	private static final String UTF_8 = "UTF-8";

	private final String _source;
	/**
	 * LinkedHashMap keeps the fields in line order, so getHeader lists them as they arrived. A
	 * repeated key keeps its first position but takes the last value.
	 */
	private final Map<String, String> _fields = new LinkedHashMap<String, String>();

	/**
	 * An empty message, without source; queued to wake a waiting reader of the queue.
	 */
	public Msg() {
		_source = null;
	}

	/**
	 * Parses one line read from the socket.
	 */
	public Msg(String source) {
		_source = source;
		// Splitting on a raw '&' works because encoded values hold none. An empty line or a
		// doubled '&' yields empty fields, which are skipped.
		for (String field : source.split(FIELD_SEPARATOR)) {
			if (field.isEmpty()) {
				continue;
			}
			int equals = field.indexOf('=');
			// A field without '=' is kept as a key with an empty value.
			if (equals < 0) {
				_fields.put(decode(field), "");
			} else {
				// The first '=' ends the key. A malformed % escape makes URLDecoder throw
				// IllegalArgumentException.
				_fields.put(decode(field.substring(0, equals)), decode(field.substring(equals + 1)));
			}
		}
	}

	/**
	 * Builds the line that carries a message to or from a service.
	 */
	public static String constructSocketString(String type, int idService, IMessage message) {
		// For example, type "res", service 3 and a message with id 0, request id 17 and contents
		// {} give "type=res&service=3&id=0&request=17&content=%7B%7D".
		StringBuilder line = new StringBuilder();
		appendField(line, TYPE, type);
		appendField(line, SERVICE, Integer.toString(idService));
		appendField(line, ID, Integer.toString(message.getID()));
		appendField(line, REQUEST, Integer.toString(message.getRequestID()));
		appendField(line, CONTENT, message.getContents());
		return line.toString();
	}

	private static void appendField(StringBuilder line, String key, String value) {
		if (line.length() > 0) {
			line.append(FIELD_SEPARATOR);
		}
		line.append(encode(key)).append('=').append(encode(value));
	}

	/**
	 * The line as read, null for an empty message.
	 */
	public String getSource() {
		return _source;
	}

	/**
	 * The fields other than the contents, for logging.
	 */
	public String getHeader() {
		StringBuilder header = new StringBuilder();
		for (Map.Entry<String, String> field : _fields.entrySet()) {
			if (!CONTENT.equals(field.getKey())) {
				// Values are re-encoded, so the header reads like the received line without its
				// content field.
				appendField(header, field.getKey(), field.getValue());
			}
		}
		return header.toString();
	}

	/**
	 * @return the decoded value of the field, null if the line has no such field
	 */
	public String getHeaderValue(String key) {
		return _fields.get(key);
	}

	/**
	 * The message that a reply or event line carries.
	 * 
	 * @throws IllegalArgumentException
	 *             if the id or request id is missing or not a number
	 */
	public IMessage toMessage() {
		String contents = _fields.get(CONTENT);
		// A line without a content field gives empty contents, but the id and request fields must
		// both be present.
		return new Message(number(ID), number(REQUEST), contents == null ? "" : contents);
	}

	private int number(String key) {
		String value = _fields.get(key);
		try {
			// A missing field passes null to Integer.parseInt, which also throws
			// NumberFormatException, so absent and non-numeric fields both end as
			// IllegalArgumentException.
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Field '" + key + "' of socket message is not a number: " + _source, e);
		}
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, UTF_8);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, UTF_8);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return _source == null ? "<empty>" : _source;
	}
}
