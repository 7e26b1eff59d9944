/*
 * GEF command that replaces one matched occurrence inside the name of a labelled element's
 * assignment, at the position kept by a find-and-replace matcher; execute does nothing when the
 * matcher has no labelled element.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.commands;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindAndReplaceMatcher;

import org.eclipse.gef.commands.Command;

/**
 * Gef Command to specific action container's 'replace text'. This is linked to
 * the replace function in context menu.
 */

public class TextReplaceCommand extends Command {

	private SFCFindAndReplaceMatcher _matchInfo;
	private String _replaceText;
	public TextReplaceCommand(SFCFindAndReplaceMatcher matchInfo, String replaceText) {
		_matchInfo = matchInfo;
		_replaceText = replaceText;
	}

	@Override
	public void execute() {
		IWithLabel withLabel = _matchInfo.getWithLabel();
		if (withLabel == null) {
			return;
		}
		IWithLabel namedObj = withLabel;
		String currentText = namedObj.getAssignment().getName();
		namedObj.getAssignment().setName(replaceFirst(currentText));
	}


	private String replaceFirst(String currentText) {
		currentText = replaceSpecialCharacter(currentText);
		return currentText;
	}

	private String replaceSpecialCharacter(String currentText) {
		// The search start is moved by the length difference times the matcher's text index:
		// replacing a 3-character match with 5 characters at text index 2 moves it by (5-3)*2 = 4.
		int sizeDiff = (_replaceText.length() - _matchInfo.getMatchedString().length()) * _matchInfo.getTextIndex();
		// Writes the newly found offset back into the shared matcher, so later uses of the matcher
		// see the updated position.
		_matchInfo.setMatchOffsets(
				0, currentText.indexOf(_matchInfo.getMatchedString(), _matchInfo
				.getMatchOffsets().get(0) + sizeDiff));
			
		// Result is the text before the match, then the replacement, then the text after the
		// matched length: "abXYc" with "XY" at 2 replaced by "Z" gives "abZc".
		String firstPartText = currentText.substring(0, _matchInfo.getMatchOffsets().get(0));
		String secondPartText = currentText.substring(_matchInfo.getMatchOffsets().get(0) + _matchInfo.getMatchedString().length(),
				 currentText.length());
		String TextResult = firstPartText.concat(_replaceText).concat(secondPartText);
		return TextResult;
	}
}
