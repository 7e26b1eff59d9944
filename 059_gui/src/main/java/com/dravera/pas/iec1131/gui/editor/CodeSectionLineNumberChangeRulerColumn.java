/*
 * Line-number ruler that shifts every displayed number by an offset, so a section's lines show
 * their place in the whole POU. It also widens the ruler to fit the shifted numbers.
 */
package com.dravera.pas.iec1131.gui.editor;

import org.eclipse.jface.text.source.ISharedTextColors;
import org.eclipse.jface.text.source.LineNumberChangeRulerColumn;

/**
 * Line number ruler of a POU section editor: the section's lines are numbered as lines of the
 * whole POU, from the line the section starts on.
 */
public class CodeSectionLineNumberChangeRulerColumn extends LineNumberChangeRulerColumn {

	private int _startingLineNumber;

	public CodeSectionLineNumberChangeRulerColumn(ISharedTextColors sharedColors, int startingLineNumber) {
		super(sharedColors);
		_startingLineNumber = startingLineNumber;
	}

	/**
	 * Sets the line of the POU the section starts after and redraws the numbers.
	 */
	public void updateStartingLineNumber(int startingLineNumber) {
		_startingLineNumber = startingLineNumber;
		// Redraws only a live control; before creation or after disposal the new offset is just
		// stored.
		if (getControl() != null && !getControl().isDisposed()) {
			redraw();
		}
	}

	@Override
	protected String createDisplayString(int line) {
		return Integer.toString(line + 1 + _startingLineNumber);
	}

	@Override
	protected int computeNumberOfDigits() {
		int digits = super.computeNumberOfDigits();
		// Reserves at least one more digit than the offset needs. With an offset of 99, "100" has
		// 3 digits, so 4 are kept.
		return Math.max(digits, Integer.toString(_startingLineNumber + 1).length() + 1);
	}
}
