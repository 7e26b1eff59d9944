/*
 * Checks the variable section of each function element for at least one non-empty VAR_INPUT block.
 * The error is put on the section, with the section's name token as its parameter. Overriding
 * caseAFunctionElem replaces the default descent, so this setter does not visit nodes nested
 * inside the function.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A function must have at least one input (VAR_INPUT).
 */
public class FunctionNoVarInput extends ErrorSetter {

	public FunctionNoVarInput(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Replaces the error of this check on the node: the old one is removed, a new one added when
	 * the condition holds.
	 */
	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.VAR_FUNC_NO_INPUT_VAR);
		if (holds) {
			node.addError(new TextError(ErrorCodes.VAR_FUNC_NO_INPUT_VAR, params, Utilities.createTextPositionFromNode(node)));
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
	public void caseAFunctionElem(AFunctionElem node) {
		// A function whose variable section is absent or of another kind is skipped, and no error
		// is set or removed for it.
		if (!(node.getVarSection() instanceof AFunctionVarSection)) {
			return;
		}
		AFunctionVarSection section = (AFunctionVarSection) node.getVarSection();
		boolean hasInput = false;
		if (section.getVariables() != null) {
			for (PVariables block : section.getVariables()) {
				// An input block whose variable list is null or empty does not count. Once one
				// block qualifies, the |= keeps the result true. For example, an empty VAR_INPUT
				// block next to VAR x END_VAR leaves hasInput false, so the error is raised.
				hasInput |= block instanceof AInputVariables && ((AInputVariables) block).getVariable() != null
						&& !((AInputVariables) block).getVariable().isEmpty();
			}
		}
		List<String> params = new ArrayList<String>();
		// The name parameter is added only when the section has a name token. Otherwise the
		// message gets no parameters.
		if (section.getName() != null) {
			params.add(section.getName().getText());
		}
		// The error is raised when no qualifying input block was found and cleared when one was.
		setError(section, !hasInput, params);
	}
}
