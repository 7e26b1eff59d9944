/*
 * Finds the identifier a variable reference starts with by walking down the reference chain.
 * Sub-references and array references re-apply the getter to their inner variable reference until
 * a plain or parameter reference sets the name. The found name stays until reset, so a caller
 * reusing one instance must call reset before each apply, or a node that sets nothing keeps the
 * previous name.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Gives the name of the variable a variable reference starts with: for <code>a[1].b</code> and
 * <code>fb.out</code> the names a and fb.
 */
public class VariableReferenceNameGetter extends AnalysisAdapter {
	/**
	 * Last name set by a case method; null only at the start and after reset.
	 */
	private TTkIdentifier _name;

	/**
	 * The identifier of the referenced variable, null when the node applied to was no variable
	 * reference.
	 */
	public TTkIdentifier getName() {
		return _name;
	}

	/** Forgets the name found, so the getter can be applied to the next node. */
	public void reset() {
		_name = null;
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		_name = node.getName();
	}

	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {
		_name = node.getName();
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		// The field part (b in a.b) is skipped; only the left side is followed. With no inner
		// reference the name is left as it was.
		if (node.getVariableReference() != null) {
			node.getVariableReference().apply(this);
		}
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		// The subscripts do not count: a[1] gives a.
		if (node.getVariableReference() != null) {
			node.getVariableReference().apply(this);
		}
	}
}
