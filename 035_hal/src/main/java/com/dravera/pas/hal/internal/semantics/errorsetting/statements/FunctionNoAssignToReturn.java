/*
 * Warns on functions whose result variable is never referenced. For each function element with a
 * body, it looks up the return variable of the function var section. When that variable has no
 * recorded variable references, STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN is set on the var section
 * with the variable's name as parameter.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * A function should assign its result (a warning when no statement uses the result variable).
 */
public class FunctionNoAssignToReturn extends ErrorSetter {

	public FunctionNoAssignToReturn(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN);
		if (holds) {
			node.addError(new TextError(ErrorCodes.STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	/**
	 * Empty when the declaration has no name, so the error then carries no parameter.
	 */
	private static List<String> names(PVariable variable) {
		List<String> params = new ArrayList<String>();
		if (variable.getVarNames() != null && !variable.getVarNames().isEmpty()) {
			params.add(variable.getVarNames().getFirst().getText());
		}
		return params;
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Functions declared without a code section, or with another kind of var section, are not
		// judged.
		if (!(node.getVarSection() instanceof AFunctionVarSection) || node.getCodeSection() == null) {
			return;
		}
		AFunctionVarSection section = (AFunctionVarSection) node.getVarSection();
		PVariable result = section.getReturnVariable();
		if (result != null) {
			// A null or empty reference list counts as unassigned; once a reference exists, the
			// mark is removed on the next pass.
			setError(section, result.getVariableRef() == null || result.getVariableRef().isEmpty(), names(result));
		}
	}
}
