package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.URLHyperlinkDetector;

/**
 * Detects URL strings in a text viewer and turns it into a hyperlink.
 */
public class EditorURLHyperlinkDetector extends URLHyperlinkDetector {

	protected static AccessHalUtility UTIL;

	public EditorURLHyperlinkDetector(ASourceEditor ed) {
		super();

		UTIL = AccessHalUtility.getInstance();

	}

	/**
	 * Returns false when the offset's line contains no single-line comment marker, or when the
	 * marker's index is greater than offset. Otherwise the answer comes from the shared comment
	 * check used for content assist. A bad line number is logged and treated as not a comment.
	 */
	private boolean isForSingleLineComment(IDocument document, int offset,
			int lineNumber, int lineSelectionPos, SSPValidDocumentPart docPart) {
		int startOfLineOfText;
		String line = null;
		IRegion region = null;
		try {
			region = document.getLineInformation(lineNumber);

			startOfLineOfText = region.getOffset();
			line = document.get(startOfLineOfText, region.getLength());

			int startOfComment = line
					.indexOf(SSPValidDocumentPart.SINGLE_LINE_COMMENT);

			if ((startOfComment == -1) || (startOfComment > offset)) {
				return false;
			}

			return SSPValidDocumentPart.isCommentForContentAssist(document,
					offset, lineNumber);

		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			return false;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.text.hyperlink.IHyperlinkDetector#detectHyperlinks(org.eclipse.jface.text.ITextViewer,
	 *      org.eclipse.jface.text.IRegion, boolean)
	 */
	public IHyperlink[] detectHyperlinks(ITextViewer textViewer,
			IRegion region, boolean canShowMultipleHyperlinks) {

		if (region == null || textViewer == null)
			return null;

		IDocument document = textViewer.getDocument();
		int lineSelectionPos = 0;

		// Pre-processing steps - For following URL rules to be satisfied:
		// Rule A Cursor position should be inside a Comment

		int trueOffset = region.getOffset();

		boolean isMultiLineComment;
		boolean isPragma;
		boolean isValid;

		SSPValidDocumentPart docPart = new SSPValidDocumentPart();

		// Highlight only if the mouse is over a comment or a pragma.

		try {
			// The added one is subtracted again at every use below, so the line consulted is
			// always the one containing the offset.
			int lineNumber = document.getLineOfOffset(trueOffset) + 1;

			isMultiLineComment = SSPValidDocumentPart.isMultiLineComment(
					document, trueOffset);
			isPragma = docPart.isPragma(document, trueOffset);

			if (isMultiLineComment || isPragma) {
				return super.detectHyperlinks(textViewer, region,
						canShowMultipleHyperlinks);
			}

			IRegion previousLineRegion = document
					.getLineInformation(lineNumber - 1);
			int previousOffset = previousLineRegion.getOffset();

			lineSelectionPos = trueOffset - previousOffset;

			isValid = isForSingleLineComment(document, trueOffset,
					lineNumber - 1, lineSelectionPos, docPart);

			if (isValid) {
				return super.detectHyperlinks(textViewer, region,
						canShowMultipleHyperlinks);
			}

		} catch (BadLocationException e1) {
			ExceptionLogger.logException(e1);
		}
		return null;
	}

}
