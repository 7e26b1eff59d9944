/*
 * Reports a result lost in the IL accumulator. Each LD and LDN goes to check, which takes the
 * single operation that runs just before it from the node's execution flow information. It then
 * asks leavesResult whether that operation left a value nothing consumed, and attaches any finding
 * to the load.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.InvalidElementCountException;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * An IL load (LD, LDN) overwrites the accumulator: when the operation before it left a result that
 * nothing stored or used (an arithmetic, logic or comparison operation, a function call), that
 * result is lost. Reported on the load. Parameter: none.
 */
public class LostAccumChecker extends ErrorSetter {

	public LostAccumChecker(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * True for everything outside this list of operations that consume or do not set the
	 * accumulator, so ADD, AND, GT, a function call and even another LD count as leaving a result.
	 */
	private static boolean leavesResult(PIlOperation operation) {
		return !(operation instanceof AStoreIlOperation || operation instanceof AStorenotIlOperation
				|| operation instanceof ASetIlOperation || operation instanceof AResetIlOperation
				|| operation instanceof AJmpIlOperation || operation instanceof AJmpcIlOperation
				|| operation instanceof AJmpcnIlOperation || operation instanceof ARetIlOperation
				|| operation instanceof ARetcIlOperation || operation instanceof ARetcnIlOperation
				|| operation instanceof ACalIlOperation || operation instanceof ACalcIlOperation
				|| operation instanceof ACalcnIlOperation || operation instanceof ANonFormalCalIlOperation
				|| operation instanceof ANonFormalCalcIlOperation || operation instanceof ANonFormalCalcnIlOperation
				|| operation instanceof ALabelOpIlOperation || operation instanceof AStartOpIlOperation
				|| operation instanceof AEndOpIlOperation);
	}

	private void check(PIlOperation load) {
		// Clearing first means a load whose predecessor has changed loses its old finding on the
		// next pass.
		removeError(load, ErrorCodes.IL_ACCUM_LOST);
		// Only a load with exactly one predecessor is judged: a load after a label reached from
		// several jumps has no single previous result, and loads inside a parenthesised IL
		// expression are skipped.
		if (load.getExecutionFlowInfo() == null || load.getExecutionFlowInfo().getPrevCount() != 1
				|| load.parent() instanceof AIlExpressionIlOperation) {
			return;
		}
		PIlOperation previous;
		try {
			previous = load.getExecutionFlowInfo().getPrevOperation();
		} catch (InvalidElementCountException e) {
			return;
		}
		// Example: LD a; ADD b; LD c flags LD c, while LD a; ST x; LD c does not.
		if (previous != null && leavesResult(previous)) {
			load.addError(new TextError(ErrorCodes.IL_ACCUM_LOST, new ArrayList<String>(),
					Utilities.createTextPositionFromNode(load)));
		}
	}

	@Override
	public void inALoadIlOperation(ALoadIlOperation node) {
		check(node);
	}

	@Override
	public void inALoadnotIlOperation(ALoadnotIlOperation node) {
		check(node);
	}
}
