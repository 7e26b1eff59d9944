package com.dravera.pas.platform.compliance.control;

/**
 * Read-only snapshot of a marker's message, source, location and suppression flag, set once in the
 * constructor.
 */
public class MarkerWrapper {

	/** The message text of the marker. */
	private String _message;
	
	/** The source text of the marker. */
	private String _source;

	/** The location text of the marker. */
	private String _location;
	
	/** The check whether the marker is suppressed. */
	private boolean _isSupressed;

	public MarkerWrapper(String message, String source, String location, boolean suppression) {
		_message = message;
		_source = source;
		_location = location;
		_isSupressed = suppression;
	}

	public String getMessage() {
		return _message;
	}
	
	public String getSource() {
		return _source;
	}

	public String getLocation() {
		return _location;
	}

	public boolean isSupressed() {
		return _isSupressed;
	}
}
