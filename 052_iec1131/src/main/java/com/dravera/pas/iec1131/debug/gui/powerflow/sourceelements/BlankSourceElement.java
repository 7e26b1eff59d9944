/*
 * Marks the end of a source line with an empty-text element that still carries its columns and
 * line numbers.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

/**
 * The end of a source line in the powerflow view: it holds no text, so an empty line still gets
 * its row.
 */
public class BlankSourceElement extends ASourceElement
{
	public BlankSourceElement(int startPos, int endPos, int startLine, int endLine)
	{
		super("", startPos, endPos, startLine, endLine);
	}
}
