/*
 * Checks the six LD compare elements. Each in handler passes the element and its two operands to
 * check, which resolves both operand types and attaches an IdableTextError keyed by the element's
 * id. setErrorsFromCollection walks the whole AST. Variable references are typed through
 * VariableRefTypeRetriever and other operands through OperandTypeGetter.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.*;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;

/**
 * The two operands of an LD compare element (=, <>, >, >=, <, <=) are elementary and of one type.
 * Errors go on the element by its id. Parameters: the types found.
 */
public class LDCompareSymbolsChecker extends ErrorSetter {

	public LDCompareSymbolsChecker(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		// Without an AST root or elements, nothing is checked.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}

	/**
	 * Returns null for any other operand shape or a missing child, and check then reports nothing.
	 */
	private IType typeOf(PIdable operand) {
		if (operand instanceof AVarRefIdable && ((AVarRefIdable) operand).getVariableReference() != null) {
			VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(_astCtrler);
			((AVarRefIdable) operand).getVariableReference().apply(retriever);
			return retriever.getType();
		}
		if (operand instanceof AOperandIdable && ((AOperandIdable) operand).getOperand() != null) {
			OperandTypeGetter getter = new OperandTypeGetter(_astCtrler);
			((AOperandIdable) operand).getOperand().apply(getter);
			return getter.getType();
		}
		return null;
	}

	private void check(PLDNode node, PIdable first, PIdable second) {
		// Both codes are removed first, so a changed element never keeps a stale error and at most
		// one of them is set again.
		removeError(node, ErrorCodes.LD_COMPARE_ELEMENT_INVALID_TYPE);
		removeError(node, ErrorCodes.LD_COMPARE_OP_TYPE_MISMATCH);
		// An element without an id is skipped because its error is addressed by that id.
		if (node.getNodeId() == null) {
			return;
		}
		IType left = typeOf(first);
		IType right = typeOf(second);
		// When either type is unknown, nothing is reported.
		if (left == null || right == null) {
			return;
		}
		List<String> params = new ArrayList<String>();
		params.add(left.getTypeName());
		params.add(right.getTypeName());
		TypeRoleChecker roles = TypeRoleChecker.getInstance();
		// The elementary test comes first, so an operand pair with a non-elementary type gets only
		// the invalid-type error, never the mismatch as well.
		if (!roles.isAnyElementary(left) || !roles.isAnyElementary(right)) {
			node.addError(new IdableTextError(ErrorCodes.LD_COMPARE_ELEMENT_INVALID_TYPE, params, node.getNodeId().getText()));
		} else if (left.getTypeName() != null && !left.getTypeName().equalsIgnoreCase(right.getTypeName())) {
			node.addError(new IdableTextError(ErrorCodes.LD_COMPARE_OP_TYPE_MISMATCH, params, node.getNodeId().getText()));
		}
	}

	@Override
	public void inAEqLDNode(AEqLDNode node) {
		check(node, node.getFirstOperand(), node.getSecondOperand());
	}

	@Override
	public void inANeLDNode(ANeLDNode node) {
		check(node, node.getFirstOperand(), node.getSecondOperand());
	}

	@Override
	public void inAGtLDNode(AGtLDNode node) {
		check(node, node.getFirstOperand(), node.getSecondOperand());
	}

	@Override
	public void inAGeLDNode(AGeLDNode node) {
		check(node, node.getFirstOperand(), node.getSecondOperand());
	}

	@Override
	public void inALtLDNode(ALtLDNode node) {
		check(node, node.getFirstOperand(), node.getSecondOperand());
	}

	@Override
	public void inALeLDNode(ALeLDNode node) {
		check(node, node.getFirstOperand(), node.getSecondOperand());
	}
}
