/*
 * Sorts content assist proposals for display.
 */
package com.dravera.pas.platform.gui.texteditor.format;

import java.util.Comparator;

import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Orders completion proposals by their display text, ignoring case.
 */
public class AlphabetComparator implements Comparator<ICompletionProposal> {

	@Override
	public int compare(ICompletionProposal o1, ICompletionProposal o2) {
		// Case-insensitive, so "abs" sorts before "ADD" because 'b' < 'd'.
		return String.CASE_INSENSITIVE_ORDER.compare(o1.getDisplayString(), o2.getDisplayString());
	}
}
