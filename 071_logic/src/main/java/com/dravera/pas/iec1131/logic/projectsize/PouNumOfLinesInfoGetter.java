/*
 * Counts the lines of a parsed POU by adding lineEnd - line + 1 for each PSection that has no
 * PSection above it.
 */
package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

/**
 * The number of lines of a POU for the project size report: the lines its outermost sections
 * (declarations and code) span.
 */
public class PouNumOfLinesInfoGetter extends DepthFirstAdapter {
	private int _numberOfLines;

	public int getNumberOfLines() {
		return _numberOfLines;
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PSection && !isInSection(node)) {
			PSection section = (PSection) node;
			if (section.getLine() > 0 && section.getLineEnd() >= section.getLine()) {
				_numberOfLines += section.getLineEnd() - section.getLine() + 1;
			}
		}
	}

	private static boolean isInSection(Node node) {
		for (Node parent = node.parent(); parent != null; parent = parent.parent()) {
			if (parent instanceof PSection) {
				return true;
			}
		}
		return false;
	}
}
