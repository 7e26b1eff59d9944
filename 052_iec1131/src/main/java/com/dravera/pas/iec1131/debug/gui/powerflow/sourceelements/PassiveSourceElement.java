/*
 * Carries text that the view shows without watching it; it has no node and does not override the
 * foreground colour.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

/**
 * Plain source text (operators, literals, white space) of the powerflow view: shown, not watched.
 */
public class PassiveSourceElement extends ASourceElement
{
	public PassiveSourceElement(String text, int startPos, int endPos, int startLine, int endLine)
	{
		super(text, startPos, endPos, startLine, endLine);
	}
}
