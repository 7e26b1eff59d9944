/*
 * Holds a shown but unwatched piece of an LD variable name, together with the offset that maps
 * source columns into the name. intersect lets callers find which active elements fall inside this
 * piece.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

/**
 * A part of a variable name in the LD powerflow view that is shown but not watched, e.g. the name
 * of an array around the variables used as its indexes.
 */
public class PassiveSourceElementLD extends ASourceElementLD
{
	/** The column of the name in the code section, less one: source columns minus it give columns in the name. */
	private int _relOffSet;

	public PassiveSourceElementLD(String text, int startPos, int endPos)
	{
		_text = text;
		_startPos = startPos;
		_endPos = endPos;
	}

	public int getRelOffSet()
	{
		return _relOffSet;
	}

	public void setRelOffSet(int relOffSet)
	{
		_relOffSet = relOffSet;
	}

	/**
	 * Whether the element overlaps the columns from startPos to endPos (the end exclusive) of the
	 * active element.
	 */
	public boolean intersect(ActiveSourceElementLD active, int startPos, int endPos)
	{
		// Half-open overlap test: with this element at 5 to 10, a range from 8 to 12 overlaps,
		// while 10 to 12 only touches and does not.
		return _startPos < endPos && startPos < _endPos;
	}
}
