/*
 * Visitor applied to a single node that, when the node is a variable declaration, attaches an
 * extensibility marker holding the start index.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * Marks the parameter declaration of a library function it is applied to as extensible: the
 * caller may give it several times (IN1, IN2, ...), numbered from the start index.
 */
public class MarkAsExtensibleAdapter extends AnalysisAdapter {
	private final String _startIndex;

	/**
	 * @param startIndex the first number of the parameter's names; null or no number means 1
	 */
	public MarkAsExtensibleAdapter(String startIndex) {
		// Anything other than plain digits after trimming, null included, becomes "1": " 3 " gives
		// "3" and "-1" gives "1".
		_startIndex = startIndex != null && startIndex.trim().matches("[0-9]+") ? startIndex.trim() : "1";
	}

	@Override
	public void defaultCase(Node node) {
		// Nodes that are not variable declarations are left untouched.
		if (node instanceof PVariable) {
			((PVariable) node).setExtensible(new AIsExtensible(new TTkInteger(_startIndex)));
		}
	}
}
