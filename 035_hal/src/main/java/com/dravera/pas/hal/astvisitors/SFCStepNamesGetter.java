/*
 * Walks an SFC tree and collects the names of its steps in upper case. Each step whose idable is a
 * label idable with a variable reference has that reference resolved by a
 * VariableReferenceNameGetter, and the name text is added to the list. Transitions, jumps,
 * divergent and convergent nodes are overridden to do nothing, so their subtrees are never walked.
 * The list is never cleared, so repeated visits append to the same names.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the names of all SFC steps, in upper case.
 */
public class SFCStepNamesGetter extends ASfcOnlyDepthFirstAdapter {

    /* The encountered step names */
    List<String> _stepNames = new ArrayList<String>();

    /**
     * Does not call super, so nodes below a step are not visited; only the step's own label idable
     * is read.
     */
    @Override
    public void caseAStepSfcNode(final AStepSfcNode node) {
	if (node.getIdable() != null
		&& node.getIdable() instanceof ALabelIdable) {
	    final ALabelIdable lIdable = (ALabelIdable) node.getIdable();
	    if (lIdable.getVarRef() != null
		    && lIdable.getVarRef() instanceof PVariableReference) {
		final PVariableReference varRef = lIdable.getVarRef();
		if (varRef != null) {
		    VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
		    varRef.apply(nameGetter);
		    // Upper casing lets callers compare names case-insensitively: a step named "Fill" is
		    // stored as "FILL". The list keeps duplicates.
		    _stepNames.add(nameGetter.getName().getText().toUpperCase());
		}
	    }
	}
    }

    /**
     * An empty body stops the depth-first walk from descending into the transition.
     */
    @Override
    public void caseATransitionSfcNode(final ATransitionSfcNode node) {
	// NOOP
    }

    public void caseAJumpSfcNode(final AJumpSfcNode node) {
	// NOOP
    }

    public void caseADivergentSfcNode(final ADivergentSfcNode node) {
	// NOOP
    }

    public void caseAConvergentSfcNode(final AConvergentSfcNode node) {
	// NOOP
    }

    /**
     * @return the step names
     */
    public List<String> getAllStepNames() {
	// Returns the live field, not a copy, so later visits change the list the caller holds.
	return _stepNames;
    }
}
