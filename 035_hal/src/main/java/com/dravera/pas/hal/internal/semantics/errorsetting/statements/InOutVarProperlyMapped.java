/*
 * Checks each parameter assignment of a call after it is visited. The assignment's parameter
 * declaration tells whether the parameter belongs to a VAR_IN_OUT group. If it does, the value
 * must be a plain variable expression, else STATEMENT_IO_VAR_NOT_PROPERLY_MAPPED is set on the
 * assignment, naming the parameter. setErrorsFromCollection reruns this over every element of the
 * AST.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-out parameter (VAR_IN_OUT) must be given a variable, not an expression or constant.
 */
public class InOutVarProperlyMapped extends ErrorSetter {

	public InOutVarProperlyMapped(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.STATEMENT_IO_VAR_NOT_PROPERLY_MAPPED);
		if (holds) {
			node.addError(new TextError(ErrorCodes.STATEMENT_IO_VAR_NOT_PROPERLY_MAPPED, params, Utilities.createTextPositionFromNode(node)));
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
	public void outAInputParamAssignment(AInputParamAssignment node) {
		PVariable parameter = node.getPouParameterVarDecl();
		List<String> params = new ArrayList<String>();
		// An assignment whose parameter declaration is unresolved is never reported and gets an
		// empty parameter list.
		if (parameter != null) {
			params.addAll(names(parameter));
		}
		// For an in-out io, fb(io := x) passes while fb(io := x + 1) or fb(io := 5) is marked;
		// parameters outside VAR_IN_OUT are never marked.
		setError(node, parameter != null && parameter.parent() instanceof AIOVariables && !(node.getValue() instanceof AVariableExpression),
				params);
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		// With no AST root or no elements, nothing is visited.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
