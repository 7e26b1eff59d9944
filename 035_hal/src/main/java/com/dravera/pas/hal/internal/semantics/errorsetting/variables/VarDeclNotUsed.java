/*
 * Warns about VAR and VAR_TEMP declarations that nothing uses. A declaration counts as used when
 * its variable reference list is non-empty. Otherwise its first name, upper-cased, is compared
 * with the step labels of the SFC chart in the element that holds it. check serves both block
 * kinds, and setErrorsFromCollection walks every element again after an update so that new
 * references elsewhere are taken into account.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A local variable (VAR, VAR_TEMP) that no statement uses is reported as a warning. A step of an
 * SFC chart uses the step variable its label names.
 */
public class VarDeclNotUsed extends ErrorSetter {

	public VarDeclNotUsed(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Replaces the error of this check on the node: the old one is removed, a new one added when
	 * the condition holds.
	 */
	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.VAR_DECL_NOTUSED);
		if (holds) {
			node.addError(new TextError(ErrorCodes.VAR_DECL_NOTUSED, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(PVariable variable) {
		List<String> params = new ArrayList<String>();
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			params.add(variable.getVarNames().getFirst().getText());
		}
		return params;
	}

	/**
	 * A null variable list leaves every existing error untouched.
	 */
	private static void check(List<PVariable> variables) {
		if (variables == null) {
			return;
		}
		// The step names are collected lazily, at most once per block, and only if some variable
		// is unreferenced. All variables in a block share one containing element, so one set
		// serves the whole block.
		Set<String> steps = null;
		for (PVariable variable : variables) {
			// The reference list recorded on the declaration decides use. Both null and empty mean
			// unreferenced.
			boolean unused = variable.getVariableRef() == null || variable.getVariableRef().isEmpty();
			List<String> names = names(variable);
			// A declaration with no names is never matched against steps, so it is flagged with an
			// empty parameter list.
			if (unused && !names.isEmpty()) {
				steps = steps != null ? steps : stepNames(variable);
				// Both sides are upper-cased, so the match ignores case. For example, an
				// unreferenced variable Fill and a step labelled FILL give steps containing FILL,
				// so unused becomes false and no warning is raised.
				unused = !steps.contains(names.get(0).toUpperCase());
			}
			setError(variable, unused, names);
		}
	}

	/** The names of the steps of the chart (if any) of the element that holds the node, upper case. */
	private static Set<String> stepNames(Node node) {
		Set<String> names = new HashSet<String>();
		// Climbs to the nearest element. If there is none, the set stays empty and unreferenced
		// variables are flagged.
		while (node != null && !(node instanceof PElem)) {
			node = node.parent();
		}
		if (node != null) {
			// The anonymous adapter walks the whole element, so steps anywhere in its chart are
			// collected.
			node.apply(new DepthFirstAdapter() {
				@Override
				public void inAStepSfcNode(AStepSfcNode step) {
					// Only steps whose idable is a label with both a jump target and a label token
					// contribute a name. All other steps are ignored.
					if (step.getIdable() instanceof ALabelIdable && ((ALabelIdable) step.getIdable()).getJumpTarget() != null
							&& ((ALabelIdable) step.getIdable()).getJumpTarget().getLabel() != null) {
						names.add(((ALabelIdable) step.getIdable()).getJumpTarget().getLabel().getText().toUpperCase());
					}
				}
			});
		}
		return names;
	}

	@Override
	public void outAOrdinaryVariables(AOrdinaryVariables node) {
		// Only VAR blocks and VAR_TEMP blocks are checked. Input, output and global declarations
		// never get this warning.
		check(node.getVariable());
	}

	@Override
	public void outATempVariables(ATempVariables node) {
		check(node.getVariable());
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		// Each element is applied after clear(), and every variable visited has its warning
		// removed before being re-evaluated.
		clear();
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
