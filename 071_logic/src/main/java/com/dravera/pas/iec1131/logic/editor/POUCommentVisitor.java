/*
 * Walks a parsed source with DepthFirstAdapter and keeps the text of the first AComment it meets,
 * with a leading "//" or the surrounding "(*" and "*)" removed, for getResults().
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AComment;

/**
 * Finds the comment of a POU in its parsed source: its first comment, without the comment
 * brackets. The POU's comment property is kept in step with it.
 */
public class POUCommentVisitor extends DepthFirstAdapter {

	private static final String COMMENT_START = "(*"; //$NON-NLS-1$

	private static final String COMMENT_END = "*)"; //$NON-NLS-1$

	private static final String LINE_COMMENT = "//"; //$NON-NLS-1$

	private String _comment;

	@Override
	public void inAComment(AComment node) {
		// Once a comment is kept, later ones are ignored, so the first one in walk order wins.
		if (_comment != null || node.getText() == null) {
			return;
		}
		String text = node.getText().getText().trim();
		// The length check makes "(*)" count as no bracket pair, since its "(*" and "*)" would
		// overlap. For example, "(* Motor *)" becomes " Motor " and then "Motor" after the trim.
		if (text.startsWith(COMMENT_START) && text.endsWith(COMMENT_END) && text.length() >= 4) {
			text = text.substring(COMMENT_START.length(), text.length() - COMMENT_END.length());
		} else if (text.startsWith(LINE_COMMENT)) {
			text = text.substring(LINE_COMMENT.length());
		}
		_comment = text.trim();
	}

	/**
	 * @return the POU's comment, null if its source has none
	 */
	public String getResults() {
		return _comment;
	}
}
