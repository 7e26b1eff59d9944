/*
 * An immutable pair of a text id and its user-defined text; both fields are set once in the
 * constructor.
 */
package com.dravera.pas.diag.runtime.builder;

/**
 * A text of the diagnostic server's text document: its text id and the text.
 */
public class Id2TextMap {

	private final String _id;

	private final String _userDefinedText;

	public Id2TextMap(String id, String userDefinedText) {
		_id = id;
		_userDefinedText = userDefinedText;
	}

	public String getId() {
		return _id;
	}

	public String getUserDefinedText() {
		return _userDefinedText;
	}
}
