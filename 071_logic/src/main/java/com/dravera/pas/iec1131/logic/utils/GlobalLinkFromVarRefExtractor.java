/*
 * Walks a variable reference down to its base variable and records that variable's link. Plain and
 * parameter references are resolved through a VariableRefLinkGetter. Sub and array references step
 * into their inner reference, while a struct element reference applies the extractor to its parent
 * node. The field keeps the last resolved link until a later apply overwrites it.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.astvisitors.VariableRefLinkGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Extracts the link of the base variable from a variable reference,
 * stepping through sub, array and struct element references.
 */
public class GlobalLinkFromVarRefExtractor extends AnalysisAdapter {
	private Link _globalLinkOfInterest;

	/**
	 * The getter is reset with the node before it is applied; getLink is read only after that
	 * traversal.
	 */
	private void populateGlobalLinkOfInterest(PVariableReference node) {
		VariableRefLinkGetter linkGetter = new VariableRefLinkGetter();
		linkGetter.reset(node);
		node.apply(linkGetter);
		_globalLinkOfInterest = linkGetter.getLink();
	}
	
	public void caseAVariableReference(AVariableReference node) {
		populateGlobalLinkOfInterest(node);
	}
	
	public void caseAParamVariableReference(AParamVariableReference node) {
		populateGlobalLinkOfInterest(node);
	}
	
	public void caseASubVariableReference(ASubVariableReference node) {
		node.getVariableReference().apply(this);
	}
	
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		node.getVariableReference().apply(this);
	}
	
	public void caseAStructElemRef(AStructElemRef node) {
		// This step goes up to the parent, not into a child, so the walk restarts from the
		// enclosing reference.
		node.parent().apply(this);
	}

	/**
	 * @return the globalLinkOfInterest
	 */
	public Link getGlobalLinkOfInterest() {
		// Stays null until a plain or parameter reference has been reached.
		return _globalLinkOfInterest;
	}

}
