/*
 * Walks depth first and keeps the largest end line over the variable sections of all four kinds;
 * the case overrides mean nothing inside a section is walked. The count starts at 0 and only
 * grows, so a visitor applied to two POUs reports the larger count of the two.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Counts the lines of a POU's variable part: the last line of its variable sections. The code
 * section is parsed from a document of its own, whose lines start at 1 again, so a code line
 * plus this count is its line in the POU's whole text.
 */
public class VarSectionLineCounter extends DepthFirstAdapter {

	private int _varSectionLinesCount;

	public int getVarSectionLinesCount() {
		return _varSectionLinesCount;
	}

	@Override
	public void caseAVarSection(AVarSection node) {
		count(node);
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		count(node);
	}

	@Override
	public void caseAGlobalVarSection(AGlobalVarSection node) {
		count(node);
	}

	@Override
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
		count(node);
	}

	private void count(TextNode section) {
		_varSectionLinesCount = Math.max(_varSectionLinesCount, section.getLineEnd());
	}
}
