/*
 * Finds the parts of the AST that write a variable and hands each written target to a new
 * ModifyingOutputVariableFromOutsideChecker, which is given this setter. setErrorsFromCollection
 * starts from the variable references that the decoration manager records as changed. From each
 * one it climbs to the enclosing IL operation, ST statement or PLD node and applies this visitor
 * there. The case overrides replace the default descent, so only write targets reach the checker.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports writes to a variable of a function block instance other than its inputs from outside
 * the block (fb.Q := ...;  ST fb.Q;  o => fb.Q): the places written are handed to a
 * {@link ModifyingOutputVariableFromOutsideChecker}.
 */
public class AssignmentOutputVarDifferentPOU extends ErrorSetter {

	public AssignmentOutputVarDifferentPOU(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		Set<TextNode> visited = new HashSet<TextNode>();
		for (PVariableReference ref : _astCtrler.getDecorationManager().getChangedVarRefs()) {
			TextNode relevant = Utilities.reverseUpToILOperationSTStatementORPLDNode(ref);
			// A null result is skipped. Set.add returns false for a node already seen, so a
			// statement holding two changed references is visited only once.
			if (relevant != null && visited.add(relevant)) {
				relevant.apply(this);
			}
		}
	}

	private void checkWritten(Node written) {
		if (written != null) {
			// A fresh checker is created for each written target, so no state carries over from
			// one target to the next.
			written.apply(new ModifyingOutputVariableFromOutsideChecker(this));
		}
	}

	@Override
	public void caseAAssignmentStatement(AAssignmentStatement node) {
		// The assigned variable is the write target. The right-hand side is then visited with this
		// setter so that writes nested in it, such as an output parameter assignment inside a
		// call, are found too.
		checkWritten(node.getVariableReference());
		if (node.getExpression() != null) {
			node.getExpression().apply(this);
		}
	}

	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		// In o => fb.Q the value is fb.Q, the variable that receives the output, so it is the
		// target that gets checked.
		checkWritten(node.getValue());
	}

	@Override
	public void caseAStoreIlOperation(AStoreIlOperation node) {
		// Store, store-not, set and reset IL operations all write their operand, so the operand is
		// the target in each of these four cases.
		checkWritten(node.getOperand());
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		checkWritten(node.getOperand());
	}

	@Override
	public void caseASetIlOperation(ASetIlOperation node) {
		checkWritten(node.getOperand());
	}

	@Override
	public void caseAResetIlOperation(AResetIlOperation node) {
		checkWritten(node.getOperand());
	}
}
