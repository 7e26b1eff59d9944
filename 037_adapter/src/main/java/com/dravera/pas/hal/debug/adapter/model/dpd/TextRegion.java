/*
 * Holds a start and an end line, both 0 until setRegion sets them together; their order is not
 * checked.
 */
package com.dravera.pas.hal.debug.adapter.model.dpd;

/**
 * A range of source lines, e.g. the lines shown in a powerflow view.
 */
public class TextRegion {

	private int _startLine;
	private int _endLine;

	public void setRegion(int startLine, int endLine) {
		_startLine = startLine;
		_endLine = endLine;
	}

	public int getStartLine() {
		return _startLine;
	}

	public int getEndLine() {
		return _endLine;
	}

}
