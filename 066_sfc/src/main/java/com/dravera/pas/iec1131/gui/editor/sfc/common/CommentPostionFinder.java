/*
 * Finds each match of HalPouSourceUtils.PATTERN_COMMENT_AND_PRAGMA in a text and reports the line
 * number and the start and end column of every line the match covers. Absolute match offsets
 * become line and in-line positions by summing the lengths of the split lines. The line texts come
 * from a JFace Document over the same text. Reported columns are one-based, while line numbers are
 * zero-based, as Document numbers them.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.common;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;

/* Finds the line and in-line positions of each comment in a given text. */
public class CommentPostionFinder {
	String _textToProcess;

	public CommentPostionFinder(String textToProcess) {
		_textToProcess = textToProcess;
	}

	public List<CommentLocationInfo> getCommentLocations() {
		List<CommentLocationInfo> locOfComments = new ArrayList<>();
		Matcher matcher = HalPouSourceUtils.PATTERN_COMMENT_AND_PRAGMA.matcher(_textToProcess);
		// The lookbehind keeps each line break on its line, so summed piece lengths equal absolute
		// offsets. Lines end at "\r\n", "\n" or a lone "\r", as in the document.
		String[] lines = _textToProcess.split("(?<=\\n)|(?<=\\r)(?!\\n)"); // To keep line break
		try {
			Document doc = new Document(_textToProcess);
			while (matcher.find()) {
				// The start offset is the first matched character, so the start searches use a
				// strict comparison; the end offset is exclusive, so the end searches use a
				// comparison that allows equality.
				int startLine = findStartLineNumber(lines, matcher.start());
				int endLine = findEndLineNumber(lines, matcher.end());
				int startIndex = findStartRelativeIndex(lines, matcher.start());
				int endIndex = findEndRelativeIndex(lines, matcher.end());
				int commentLength = 0;
				int startPos = 0;

				for (int line = startLine; line <= endLine; line++) {
					IRegion lineRegion = doc.getLineInformation(line);
					String lineText = doc.get(lineRegion.getOffset(), lineRegion.getLength());
					// A match on a single line covers endIndex minus startIndex; a match over
					// several lines is split into one entry per line.
					if (line == startLine && line == endLine) {
						commentLength = endIndex - startIndex;
						startPos = startIndex;
					} else if (line == startLine) {
						// The Document's line region excludes the line delimiter, so the first
						// line's part runs from the start column to the last visible character.
						commentLength = lineText.length() - startIndex;
						startPos = startIndex;
					} else if (line == endLine) {
						// endIndex is measured from the start of its line, so it is also the
						// covered length on the last line.
						commentLength = endIndex;
						startPos = 0;
					} else {
						commentLength = lineText.length();
						startPos = 0;
					}
					// Shifts to one-based columns: a part starting at zero-based column 4 with
					// length 6 is stored as 5 and 11, one past the last covered column.
					locOfComments.add(new CommentLocationInfo(line, startPos + 1, startPos + 1 + commentLength));
				}
			}
		} catch (BadLocationException e) {

		}
		return locOfComments;
	}

	private int findStartRelativeIndex(String[] lines, int indexInText) {
		int currentTotalIndex = 0;
		for (int i = 0; i < lines.length; i++) {
			if (indexInText < lines[i].length() + currentTotalIndex) {
				return indexInText - currentTotalIndex;
			}
			currentTotalIndex += lines[i].length();
		}
		return 0;
	}

	private int findEndRelativeIndex(String[] lines, int indexInText) {
		int currentTotalIndex = 0;
		for (int i = 0; i < lines.length; i++) {
			if (indexInText <= lines[i].length() + currentTotalIndex) {
				return indexInText - currentTotalIndex;
			}
			currentTotalIndex += lines[i].length();
		}
		return 0;
	}

	private int findStartLineNumber(String[] lines, int indexInText) {
		int currentIndex = 0;
		for (int i = 0; i < lines.length; i++) {
			if (indexInText < lines[i].length() + currentIndex) {
				return i;
			}
			currentIndex += lines[i].length();
		}
		return 0;
	}

	private int findEndLineNumber(String[] lines, int indexInText) {
		int currentIndex = 0;
		for (int i = 0; i < lines.length; i++) {
			if (indexInText <= lines[i].length() + currentIndex) {
				return i;
			}
			currentIndex += lines[i].length();
		}
		return 0;
	}

	/**
	 * Holds one line's share of a match: zero-based line, one-based start column and end column,
	 * with the end column one past the last covered column.
	 */
	public class CommentLocationInfo {
		private int _lineNumber;
		private int _startIndexInLine;
		private int _endIndexInLine;

		public CommentLocationInfo(int lineNumber, int startIndexInLine, int endIndexInLine) {
			_lineNumber = lineNumber;
			_startIndexInLine = startIndexInLine;
			_endIndexInLine = endIndexInLine;
		}

		public int getLine() {
			return _lineNumber;
		}

		public int getStartIndexInLine() {
			return _startIndexInLine;
		}

		public int getEndIndexInLine() {
			return _endIndexInLine;
		}
	}
}
