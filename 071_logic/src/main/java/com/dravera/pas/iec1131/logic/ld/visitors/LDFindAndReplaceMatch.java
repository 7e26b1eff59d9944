/*
 * Records one find hit in a ladder element: the element, the matched text, a growing list of
 * offsets where the text occurs and, once setRung is called, its rung.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

/**
 * A text found in a ladder diagram: the element whose text matched, the matched text, its offsets
 * in the element's text and the rung it belongs to.
 */
public class LDFindAndReplaceMatch {

	private final IWithID _withId;

	private final String _matchedString;

	private final List<Integer> _matchingOffsets = new ArrayList<Integer>();

	/**
	 * Not final: the rung is set after construction and stays null until then.
	 */
	private Rung _rung;

	public LDFindAndReplaceMatch(IWithID withId, String matchedString) {
		_withId = withId;
		_matchedString = matchedString;
	}

	public IWithID getWithId() {
		return _withId;
	}

	public String getMatchedString() {
		return _matchedString;
	}

	public void addOffset(int offset) {
		_matchingOffsets.add(offset);
	}

	/**
	 * Returns the internal list itself, so a caller's changes show in this match.
	 */
	public List<Integer> getMatchingOffsets() {
		return _matchingOffsets;
	}

	public Rung getRung() {
		return _rung;
	}

	public void setRung(Rung rung) {
		_rung = rung;
	}
}
