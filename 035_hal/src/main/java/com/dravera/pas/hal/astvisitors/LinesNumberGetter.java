/*
 * Sums the inclusive line span of each code section met, without walking inside sections; the
 * total is never reset.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;

/**
 * The number of lines of code of the element it is applied to (the lines its code sections span).
 */
public class LinesNumberGetter extends DepthFirstAdapter {
	private long _linesNumber;

	public long getLinesNumber() {
		return _linesNumber;
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		if (node.getLine() > 0 && node.getLineEnd() >= node.getLine()) {
			_linesNumber += node.getLineEnd() - node.getLine() + 1;
		}
	}
}
