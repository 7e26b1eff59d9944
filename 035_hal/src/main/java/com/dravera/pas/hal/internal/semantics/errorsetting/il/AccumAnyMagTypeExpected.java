/*
 * Flags GT, GE, LT and LE instructions whose accumulator may hold a type outside ANY_MAG, using
 * the accumulator types kept in the node's execution flow info. The four out-handlers share check
 * and run after the node's children are visited. setErrorsFromCollection reruns the check on every
 * element of the root.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * The IL operations GT, GE, LT, LE need an accumulator of the kind ANY_MAG. An accumulator of one known type
 * of another kind gives IL_ACCUM_ANYMAG_EXPECTED, one that may have several types of which one is of
 * another kind IL_ACCUM_ANYMAG_EXPECTED2.
 */
public class AccumAnyMagTypeExpected extends ErrorSetter {

	public AccumAnyMagTypeExpected(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Both codes go first, so an accumulator that now fits loses its stale error. Missing flow
	 * info, or zero accumulator types, means no verdict.
	 */
	private void check(PIlOperation node) {
		removeError(node, ErrorCodes.IL_ACCUM_ANYMAG_EXPECTED);
		removeError(node, ErrorCodes.IL_ACCUM_ANYMAG_EXPECTED2);
		if (node.getExecutionFlowInfo() == null || node.getExecutionFlowInfo().getAccumTypeCount() == 0) {
			return;
		}
		// Example: a single known type BOOL gives a count of 1 and fails isAnyMagnitude, so
		// IL_ACCUM_ANYMAG_EXPECTED is set with the instruction name and BOOL. The return stops at
		// that first failure.
		for (IType type : node.getExecutionFlowInfo().getAccumTypeList()) {
			if (!TypeRoleChecker.getInstance().isAnyMagnitude(type)) {
				// The name in the message is recognised from the node, so one check serves all
				// four comparison handlers.
				InstructionNameRecogniser recogniser = new InstructionNameRecogniser();
				node.apply(recogniser);
				List<String> params = new ArrayList<String>();
				params.add(recogniser.getInstructionName());
				params.add(type.getTypeName());
				ErrorCodes code = node.getExecutionFlowInfo().getAccumTypeCount() == 1 ? ErrorCodes.IL_ACCUM_ANYMAG_EXPECTED
						: ErrorCodes.IL_ACCUM_ANYMAG_EXPECTED2;
				node.addError(new TextError(code, params, Utilities.createTextPositionFromNode(node)));
				return;
			}
		}
	}

	@Override
	public void outAGtIlOperation(AGtIlOperation node) {
		check(node);
	}

	@Override
	public void outAGeIlOperation(AGeIlOperation node) {
		check(node);
	}

	@Override
	public void outALtIlOperation(ALtIlOperation node) {
		check(node);
	}

	@Override
	public void outALeIlOperation(ALeIlOperation node) {
		check(node);
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		// Covers all elements of the root, not only those the update touched. A null root or
		// element list visits nothing.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
