/*
 * Flags LD call boxes and function boxes whose called POU declares VAR_IN_OUT variables. For each
 * box, hasInOut walks the declaration with a small depth-first visitor that sets a flag on any
 * in-out variable block. The result always goes through setError, which clears or sets the error
 * by node id. setErrorsFromCollection reapplies the visitor to every element, because the outcome
 * depends on declarations in other elements.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;

/**
 * An LD box may not call a POU that has VAR_IN_OUT parameters: the diagram has no way to wire
 * them. Parameter: the POU called.
 */
public class LDPOUWithVarInOUTNotSupported extends ErrorSetter {

	public LDPOUWithVarInOUTNotSupported(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		// Unlike the IL collection checks, this one calls no clear first. Stale errors are removed
		// per box by setError.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}

	/**
	 * A null declaration, meaning the called POU is unresolved, counts as having no in-out
	 * parameters.
	 */
	private static boolean hasInOut(Node declaration) {
		if (declaration == null) {
			return false;
		}
		// Kept in a one-element array because the anonymous visitor can only change a captured
		// variable through a reference.
		final boolean[] found = { false };
		declaration.apply(new DepthFirstAdapter() {
			@Override
			public void inAIOVariables(AIOVariables node) {
				// One in-out variable block anywhere in the declaration is enough.
				found[0] = true;
			}
		});
		return found[0];
	}

	private static void setError(PLDNode node, boolean holds, String name) {
		removeError(node, ErrorCodes.LD_VAR_INOUT_USED);
		// Boxes without a node id can only have the error cleared.
		if (holds && node.getNodeId() != null) {
			List<String> params = new ArrayList<String>();
			params.add(name);
			node.addError(new IdableTextError(ErrorCodes.LD_VAR_INOUT_USED, params, node.getNodeId().getText()));
		}
	}

	@Override
	public void inACalLDNode(ACalLDNode node) {
		if (node.getTyperef() instanceof ATypeRefIdable) {
			PTypeReference type = ((ATypeRefIdable) node.getTyperef()).getTypeReference();
			if (type != null && type.getType() != null) {
				Node declaration = type.getType().getNode();
				// When the resolved node is a PPou, the walk starts at its parent instead. The
				// name falls back to an empty string when the reference has none.
				setError(node, hasInOut(declaration instanceof PPou ? declaration.parent() : declaration),
						type.getName() == null ? "" : type.getName().getText());
			}
		}
	}

	@Override
	public void inAFuncLDNode(AFuncLDNode node) {
		if (node.getIdable() instanceof AFuncRefIdable && ((AFuncRefIdable) node.getIdable()).getFunctionRef() != null) {
			PFunctionRef ref = ((AFuncRefIdable) node.getIdable()).getFunctionRef();
			// Function boxes are checked against the function definition their reference resolves
			// to.
			setError(node, hasInOut(ref.getFunctionDefinition()),
					ref.getFunctionName() == null ? "" : ref.getFunctionName().getText());
		}
	}
}
