/*
 * Reports input, output and in-out variable blocks that sit inside a program POU. Each of the
 * three out-visits passes its block to setError along with the result of inProgram. inProgram
 * climbs to the containing element and tests whether it is a POU element whose POU is a program.
 * Because setError always removes the error first, a block that is no longer in a program loses
 * its earlier report on the next visit.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;

import java.util.ArrayList;
import java.util.List;

/**
 * A program cannot declare inputs, outputs or in-outs.
 */
public class UnsupportedInterfaceVarInProg extends ErrorSetter {

	public UnsupportedInterfaceVarInProg(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Clears PROG_UNSUPPORTED_INTERFACE_VAR_DEFINITION from the block, then adds it again,
	 * positioned at the block, only when holds is true.
	 */
	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.PROG_UNSUPPORTED_INTERFACE_VAR_DEFINITION);
		if (holds) {
			node.addError(new TextError(ErrorCodes.PROG_UNSUPPORTED_INTERFACE_VAR_DEFINITION, params, Utilities.createTextPositionFromNode(node)));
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
	 * A function element or a global declarations element is not an APouElem, so it yields false.
	 * A POU element holding any POU kind other than a program also yields false.
	 */
	private static boolean inProgram(PVariables block) {
		PElem elem = Utilities.getContainingElem(block);
		return elem instanceof APouElem && ((APouElem) elem).getPou() instanceof AProgramPou;
	}

	@Override
	public void outAInputVariables(AInputVariables node) {
		// The message for all three block kinds is built without parameters.
		setError(node, inProgram(node), new ArrayList<String>());
	}

	@Override
	public void outAOutputVariables(AOutputVariables node) {
		setError(node, inProgram(node), new ArrayList<String>());
	}

	@Override
	public void outAIOVariables(AIOVariables node) {
		setError(node, inProgram(node), new ArrayList<String>());
	}
}
