/*
 * Converts positions between the code section document, where a tab is a single character, and the
 * shown text of the textual powerflow view, where each tab is widened to the next multiple of
 * TAB_WIDTH. The static expandTabs does the widening. getShownColumn and getSourceColumn map one
 * column each way for a line, and the region methods combine them with document line offsets to
 * translate selections and highlights.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * Maps between the code section as written (with tabs) and as the textual powerflow view shows it
 * (tabs replaced by spaces up to the next tab stop). Lines and columns of the source are 1-based;
 * offsets are those of the document of the code section.
 */
public class TabToSpacesConverter
{
	/** The distance between two tab stops. */
	public static final int TAB_WIDTH = 4;

	private final IDocument _document;

	public TabToSpacesConverter(IDocument document)
	{
		_document = document;
	}

	/**
	 * The text with its tabs replaced by spaces, for a text starting at the given (0-based) column
	 * of the shown line.
	 */
	public static String expandTabs(String text, int startColumn)
	{
		StringBuilder builder = new StringBuilder();
		int column = startColumn;
		for (char c : text.toCharArray())
		{
			if (c == '\t')
			{
				// Spaces up to the next stop: at column 2 a tab adds 2 spaces and at column 4 it
				// adds 4, so "\tx" starting at column 2 becomes "  x".
				int spaces = TAB_WIDTH - column % TAB_WIDTH;
				for (int i = 0; i < spaces; i++)
				{
					builder.append(' ');
				}
				column += spaces;
			}
			else
			{
				builder.append(c);
				column++;
			}
		}
		return builder.toString();
	}

	/** The 1-based source line holding the offset. */
	public int getOriginalLine(int offset) throws BadLocationException
	{
		return _document.getLineOfOffset(offset) + 1;
	}

	/** The 1-based source column of the offset in its line. */
	public int getOriginalPos(int offset) throws BadLocationException
	{
		int line = _document.getLineOfOffset(offset);
		// Example: offset 12 in a line that starts at offset 10 gives column 3.
		return offset - _document.getLineOffset(line) + 1;
	}

	public String getOriginalText(int offset, int length) throws BadLocationException
	{
		return _document.get(offset, length);
	}

	/**
	 * The region of the source for a selection (offset x, length y) in the shown text of the
	 * element that starts at the given line and column.
	 */
	public IRegion getOriginalRegion(int startLine, int startPos, int x, int y) throws BadLocationException
	{
		int line = startLine - 1;
		// Example: for line "\ta:=1" with the element at column 2 (the a), shownStart is 4; a
		// selection x=0, y=1 maps to source columns 1 to 2, so the region is the one character a.
		int shownStart = getShownColumn(line, startPos - 1);
		int start = getSourceColumn(line, shownStart + x);
		int end = getSourceColumn(line, shownStart + x + y);
		int lineOffset = _document.getLineOffset(line);
		return new Region(lineOffset + start, end - start);
	}

	/**
	 * The part of the source region that falls into the element from (startLine, startPos) to
	 * (endLine, endPos), as offset and length in the shown text of the element.
	 */
	public IRegion getRegion(IRegion region, int startLine, int startPos, int endLine, int endPos) throws BadLocationException
	{
		int elementStart = _document.getLineOffset(startLine - 1) + startPos - 1;
		int elementEnd = _document.getLineOffset(endLine - 1) + endPos - 1;
		int start = Math.max(region.getOffset(), elementStart);
		int end = Math.min(region.getOffset() + region.getLength(), elementEnd);
		// A source region that does not overlap the element gives length zero instead of a
		// negative one.
		if (end < start)
		{
			end = start;
		}
		int shownElementStart = getShownColumn(startLine - 1, startPos - 1);
		// Shown columns are measured from the element's own shown start, which gives offsets
		// inside the element's text.
		int shownStart = getShownColumn(getOriginalLine(start) - 1, getOriginalPos(start) - 1) - shownElementStart;
		int shownEnd = getShownColumn(getOriginalLine(end) - 1, getOriginalPos(end) - 1) - shownElementStart;
		return new Region(shownStart, shownEnd - shownStart);
	}

	/** The shown (0-based) column of a source column of the 0-based line. */
	private int getShownColumn(int line, int sourceColumn) throws BadLocationException
	{
		String text = getLine(line);
		// Columns past the line end count one each, so a position after the text still maps to a
		// shown column.
		return expandTabs(text.substring(0, Math.min(sourceColumn, text.length())), 0).length()
				+ Math.max(0, sourceColumn - text.length());
	}

	/** The source (0-based) column of a shown column of the 0-based line. */
	private int getSourceColumn(int line, int shownColumn) throws BadLocationException
	{
		String text = getLine(line);
		int column = 0;
		for (int i = 0; i < text.length(); i++)
		{
			// Returns the first character whose shown column reaches the target, so a shown column
			// inside a tab's spaces maps to the character after the tab; past the end the line
			// length is returned.
			if (column >= shownColumn)
			{
				return i;
			}
			column += text.charAt(i) == '\t' ? TAB_WIDTH - column % TAB_WIDTH : 1;
		}
		return text.length();
	}

	private String getLine(int line) throws BadLocationException
	{
		IRegion info = _document.getLineInformation(line);
		return _document.get(info.getOffset(), info.getLength());
	}
}
