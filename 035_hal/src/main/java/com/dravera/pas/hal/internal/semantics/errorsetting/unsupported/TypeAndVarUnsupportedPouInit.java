/*
 * Reports a variable of a user-defined type that has an initial value when that type resolves to a
 * function block. Each AUserDefinedVariable is checked after its children. isFunctionBlock runs a
 * new UserDefinedResolver over the variable's type and tests the IType it ends on.
 * setErrorsFromCollection clears and reruns the check over every element of the AST root.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * A function block instance cannot be given initial values in its declaration.
 */
public class TypeAndVarUnsupportedPouInit extends ErrorSetter {

	public TypeAndVarUnsupportedPouInit(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.TYPE_AND_VAR_UNSUPPORTED_POU_INIT_ASSIGNMENT);
		if (holds) {
			node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_UNSUPPORTED_POU_INIT_ASSIGNMENT, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(PVariable variable) {
		List<String> params = new ArrayList<String>();
		// Only the first declared name becomes the parameter; a variable without names yields an
		// empty list.
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			params.add(variable.getVarNames().getFirst().getText());
		}
		return params;
	}

	/**
	 * True for a variable of a function block type.
	 */
	private boolean isFunctionBlock(PVariable variable) {
		if (variable.getType() == null) {
			return false;
		}
		// A fresh resolver is created per call, so no resolver state carries over from one
		// variable to the next.
		UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
		variable.getType().recogniseType(resolver);
		return resolver.getElementaryIType() instanceof AFunctionblockPou;
	}

	@Override
	public void outAUserDefinedVariable(AUserDefinedVariable node) {
		// The initial value is tested first, so the resolver only runs for variables that have
		// one. A type that does not resolve to AFunctionblockPou clears the error.
		setError(node, node.getInitialValue() != null && isFunctionBlock(node), names(node));
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
