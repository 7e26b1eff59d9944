/*
 * Checks each VAR_EXTERNAL entry against the global declaration it is linked to: when that global
 * is in a CONSTANT VAR_GLOBAL block and the external block is not CONSTANT, the entry gets an
 * error. setErrorsFromCollection calls clear, then applies the visitor to every top-level element.
 * outAExternalVariables runs on each VAR_EXTERNAL block after its children and sets or removes the
 * error for each entry. An entry with no linked global is never flagged.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A VAR_EXTERNAL of a global declared CONSTANT must be declared CONSTANT too.
 */
public class VarExternalGlobalConstantConflict extends ErrorSetter {

	public VarExternalGlobalConstantConflict(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Replaces the error of this check on the node: the old one is removed, a new one added when
	 * the condition holds.
	 */
	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.VAR_EXTERN_GLOBAL_CONST_CONFLICT);
		if (holds) {
			node.addError(new TextError(ErrorCodes.VAR_EXTERN_GLOBAL_CONST_CONFLICT, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(PVariable variable) {
		List<String> params = new ArrayList<String>();
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			params.add(variable.getVarNames().getFirst().getText());
		}
		return params;
	}

	@Override
	public void outAExternalVariables(AExternalVariables node) {
		if (node.getExternalVariable() == null) {
			return;
		}
		// The qualifier belongs to the block, so all entries of one VAR_EXTERNAL block share the
		// same value.
		boolean externalConstant = node.getVarQualifier() instanceof AConstantVarQualifier;
		for (PExternalVariable external : node.getExternalVariable()) {
			PVariable global = external.getGlobalDecl();
			// A global counts as constant only when its direct parent is a VAR_GLOBAL block with a
			// CONSTANT qualifier.
			boolean globalConstant = global != null && global.parent() instanceof AGlobalVariables
					&& ((AGlobalVariables) global.parent()).getVarQualifier() instanceof AConstantVarQualifier;
			List<String> params = new ArrayList<String>();
			// An entry without a name reports with an empty parameter list.
			if (external.getName() != null) {
				params.add(external.getName().getText());
			}
			// Example: VAR_GLOBAL CONSTANT g with VAR_EXTERNAL g gives true and not false, which
			// sets the error; making the external block CONSTANT removes it on the next pass.
			setError(external, globalConstant && !externalConstant, params);
		}
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		// clear runs before the walk, so every full pass starts from the setter's reset state.
		clear();
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
