/*
 * Maps a single element or POU node to its PouSpecificType. It walks no children, except that a
 * POU element forwards to its POU node; nodes without a case leave the previous value untouched.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.types.PouSpecificType;

/**
 * The kind of the POU element (or POU node) it is applied to; null for other elements.
 */
public class PouTypeGetter extends AnalysisAdapter {
	private PouSpecificType _pouType;

	public PouSpecificType getPouType() {
		return _pouType;
	}

	@Override
	public void caseAPouElem(APouElem node) {
		// Cleared first, so an element whose POU is null reports null instead of the kind found
		// before.
		_pouType = null;
		if (node.getPou() != null) {
			node.getPou().apply(this);
		}
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		_pouType = PouSpecificType.PROGRAM;
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		_pouType = PouSpecificType.FUNCTION_BLOCK;
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		_pouType = PouSpecificType.FUNCTION;
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		_pouType = PouSpecificType.TYPE;
	}
}
