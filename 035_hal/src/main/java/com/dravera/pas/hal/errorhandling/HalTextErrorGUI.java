/*
 * Adds to an error a text position, a graphical element id, or both, plus the message parameters;
 * the shorter constructors forward to the full one with the missing place set to null.
 */
package com.dravera.pas.hal.errorhandling;

import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;

import java.util.List;

/**
 * An error at a place in a text: its position, for a graphical element (LD, SFC) the id of the
 * element, and the words filled into its message.
 */
public class HalTextErrorGUI extends HalErrorGUI {
	private final TextPosition _position;
	private final String _positionID;
	private final List<String> _params;

	/**
	 * Text error: the element id stays null. Calling a short constructor with a bare null as third
	 * argument does not compile, because both overloads match; a cast picks one.
	 */
	public HalTextErrorGUI(ErrorCodes errorCode, String errorText, TextPosition position, List<String> params) {
		this(errorCode, errorText, position, null, params);
	}

	/** An error on a graphical element known only by its id (no text position). */
	public HalTextErrorGUI(ErrorCodes errorCode, String errorText, String positionID, List<String> params) {
		this(errorCode, errorText, null, positionID, params);
	}

	public HalTextErrorGUI(ErrorCodes errorCode, String errorText, TextPosition position, String positionID,
			List<String> params) {
		super(errorCode, errorText);
		_position = position;
		_positionID = positionID;
		_params = params;
	}

	public TextPosition getPosition() {
		return _position;
	}

	/**
	 * The id of the graphical element the error is on, null for a text error.
	 */
	public String getPositionID() {
		return _positionID;
	}

	public List<String> getParams() {
		return _params;
	}

	@Override
	public String toString() {
		// The position is added only when there is one, as " at " followed by the position's own
		// text.
		return super.toString() + (_position == null ? "" : " at " + _position);
	}
}
