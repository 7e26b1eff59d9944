package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for Text Search and Replace in i.e. the Names and Codes of Nodes
 *
 */
public class SFCFindAndReplaceMatcher {

	/**
	 * SFC Object
	 */
	private IWithLabel _withLabel;
	
	/**
	 * matched String
	 */
	private String _matchedString;

	/**
	 * Offset of matched Words
	 */
	private List<Integer> _matchOffsets;
	
	/**
	 * Text Index of matched Words
	 */
	private int _textIndex;
	
	/**
	 * @param withLabel The SFC Object represented by this matcher
	 * @param matchedString	The matched String
	 */
	public SFCFindAndReplaceMatcher(IWithLabel withLabel, String matchedString) {
		_withLabel = withLabel;
		_matchedString = matchedString;
		// One matcher per match is made by the collector, so this list usually holds a single
		// offset. Later offsets are appended after it.
		_matchOffsets = new ArrayList<Integer>();
	}
	
	/** @return The SFC Object represented by this matcher. */
	public IWithLabel getWithLabel() {
		return _withLabel;
	}
	
	/**
	 * @param withLabel  The SFC Object represented by this matcher
	 */
	public void setWithLabel(IWithLabel withLabel) {
		_withLabel = withLabel;
	}
	
	/**
	 * @return The matched Text.
	 */
	public String getMatchedString() {
		return _matchedString;
	}
	
	/**
	 * Appends an offset
	 * @param offset the offset to add
	 */
	public void addMatchOffsets(int offset) {
		_matchOffsets.add(offset);
	}
	
	/**
	 * Sets the index of the text for multiple matches in one text label
	 * @param textIndex The text index in IWithLabel
	 */
	public void setMatchInTextIndex(int textIndex) {
		// This is the position of this match among all matches in the same label text, counted
		// from zero. For example, the second hit in a label gets 1.
		_textIndex = textIndex;
	}
	
	/**
	 * Gets the text index of the Text in IWithLabel
	 * @return Text index in IWithLabel of the Matched String
	 */
	public int getTextIndex() {
		return _textIndex;
	}

	/**
	 * Sets the offset at the specified position.
	 * @param arrayIndex The position of the offset to replace
	 * @param offset the offset to set
	 */
	public void setMatchOffsets(int arrayIndex, int offset) {
		// arrayIndex must lie inside the current list size. Otherwise List.set throws
		// IndexOutOfBoundsException.
		_matchOffsets.set(arrayIndex, offset);
	}
	
	/**
	 * @return The list of offsets
	 */
	public List<Integer> getMatchOffsets() {
		// The live list is returned, so a caller that edits it changes this matcher's offsets.
		return _matchOffsets;
	}
}
