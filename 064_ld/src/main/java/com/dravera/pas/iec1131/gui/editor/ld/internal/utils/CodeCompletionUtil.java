/*
 * Fills in the array indices of a code completion proposal from the text the user typed, walking
 * both strings in step and skipping spaces in each. Outside brackets the two must match regardless
 * of letter case, or an empty builder comes back.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

public class CodeCompletionUtil {
	final static char OPEN_SQUARE = '[';
	final static char CLOSE_SQUARE = ']';

	/**
	 * Example: proposal "a[i]" with typed "A[12]" overwrites 'i' with '1', then inserts '2' before
	 * ']', giving "a[12]"; the proposal keeps its own letter case. The walk stops as soon as
	 * either string runs out, and any remaining proposal text is kept.
	 */
	public static StringBuilder updateProposalWithCorrectIndex(
			String proposalWithPlaceholder, String sPartWithIndex) {
		StringBuilder proposalWithIndex = new StringBuilder(
				proposalWithPlaceholder);
		boolean inArray = false;
		int nWithPlaceholderIndex = 0, nPartWithIndexIndex = 0;
		while (nPartWithIndexIndex < sPartWithIndex.length()
				&& nWithPlaceholderIndex < proposalWithIndex.length()) {
			// skip blank
			char cWithPlaceholder = proposalWithIndex
					.charAt(nWithPlaceholderIndex);
			char cPartWithIndex = sPartWithIndex.charAt(nPartWithIndexIndex);
			while (cWithPlaceholder == ' '
					&& proposalWithIndex.length() > ++nWithPlaceholderIndex) {
				cWithPlaceholder = proposalWithIndex
						.charAt(nWithPlaceholderIndex);
			}
			while (cPartWithIndex == ' '
					&& sPartWithIndex.length() > ++nPartWithIndexIndex) {
				cPartWithIndex = sPartWithIndex.charAt(nPartWithIndexIndex);
			}

			// now check
			if (inArray && cWithPlaceholder != cPartWithIndex) {
				// set array index
				if ((cWithPlaceholder == CLOSE_SQUARE || cWithPlaceholder == ',')
						&& Character.isDigit(cPartWithIndex)) {
					proposalWithIndex.insert(nWithPlaceholderIndex,
							cPartWithIndex);
				} else {
					proposalWithIndex.setCharAt(nWithPlaceholderIndex,
							cPartWithIndex);
				}
			} else if (Character.toUpperCase(cWithPlaceholder) != Character
					.toUpperCase(cPartWithIndex)) {
				return new StringBuilder();
			}

			// Only brackets in the typed text switch index mode on and off, not brackets in the
			// proposal.
			if (cPartWithIndex == OPEN_SQUARE) {
				inArray = true;
			} else if (cPartWithIndex == CLOSE_SQUARE) {
				inArray = false;
			}
			nWithPlaceholderIndex++;
			nPartWithIndexIndex++;
		}
		return proposalWithIndex;
	}
}
