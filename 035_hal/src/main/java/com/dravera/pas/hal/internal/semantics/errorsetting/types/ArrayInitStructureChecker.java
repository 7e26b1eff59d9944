/*
 * Compares the bracket nesting of array initial values with the nesting of their declarations.
 * Only the variables that the decoration manager lists as changed are walked. For each array spec
 * with an initial value, check counts the declaration's depth with a fresh ArrayDeclDepthCounter
 * and the value's depth with initDepth, and reports any difference on the initial value.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * The nesting of an array's initial value must follow its declaration: ARRAY[..] OF ARRAY[..] OF
 * INT takes [[..], [..]], a one-level array a flat list. The depth of the declaration is counted by
 * an {@link ArrayDeclDepthCounter}; user types inside it are resolved through {@link #_udr}.
 * Parameter: the depth the declaration asks for.
 */
public class ArrayInitStructureChecker extends ErrorSetter {

	/** Resolves the user type met while counting (read by the counter). */
	final UserDefinedResolver _udr;

	public ArrayInitStructureChecker(AstController astCtrler) {
		super(astCtrler);
		_udr = new UserDefinedResolver(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		// Unchanged variables are not visited, so they keep the errors of earlier runs.
		for (PVariable variable : _astCtrler.getDecorationManager().getChangedVars()) {
			variable.apply(this);
		}
	}

	@Override
	public void inAArraySpecInit(AArraySpecInit node) {
		check(node);
	}

	private void check(PArraySpecInit node) {
		PArrayInitElem init = node.getInitialValue();
		if (init == null) {
			return;
		}
		// The error is removed before counting, so a corrected value loses it.
		removeError(init, ErrorCodes.TYPE_AND_VAR_ARRAY_INIT_FORMAT_MISMATCH);
		ArrayDeclDepthCounter counter = new ArrayDeclDepthCounter(this);
		counter.resetCounter();
		node.apply(counter);
		// The counter reaches _udr through this owner to resolve user types inside the
		// declaration.
		int declDepth = counter.getArrayDeclDepth();
		int initDepth = initDepth(init);
		if (initDepth != declDepth) {
			List<String> params = new ArrayList<String>();
			// The message shows declDepth + 1: a declaration counted at 1 is reported as 2.
			params.add(String.valueOf(declDepth + 1));
			init.addError(new TextError(ErrorCodes.TYPE_AND_VAR_ARRAY_INIT_FORMAT_MISMATCH, params,
					Utilities.createTextPositionFromNode(init)));
		}
	}

	/** How deep bracketed lists nest inside the list (0 for a flat list). */
	private static int initDepth(PArrayInitElem init) {
		// The deepest branch wins: [1, [2, [3]]] gives 2, and plain values, repeated ones
		// included, add nothing.
		int depth = 0;
		if (init.getArrayInitElemValue() != null) {
			for (PArrayInitElemValue value : init.getArrayInitElemValue()) {
				if (value instanceof AArrayInitElemValue && ((AArrayInitElemValue) value).getArrayInitElem() != null) {
					depth = Math.max(depth, 1 + initDepth(((AArrayInitElemValue) value).getArrayInitElem()));
				}
			}
		}
		return depth;
	}
}
