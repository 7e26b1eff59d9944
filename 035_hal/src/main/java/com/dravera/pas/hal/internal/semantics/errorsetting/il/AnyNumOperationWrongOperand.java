/*
 * Flags ADD, SUB, MUL and DIV operations whose resolved operand type is not ANY_NUM. Each of the
 * four out hooks sends its node to one shared check. That check clears the previous flag, resolves
 * the operand type, and sets the error only when the type is known and fails the numeric test.
 * setErrorsFromCollection runs the visitor over every element of the AST root, so the arithmetic
 * operations are re-evaluated after an update.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * The IL operations ADD, SUB, MUL, DIV need an operand of the kind ANY_NUM (IL_ANYNUM_WRONG_OPERAND otherwise).
 */
public class AnyNumOperationWrongOperand extends ErrorSetter {

	public AnyNumOperationWrongOperand(AstController astCtrler) {
		super(astCtrler);
	}

	private void check(PIlOperation node) {
		// Cleared unconditionally, so an operand that has become numeric drops its old error and a
		// re-run never stacks duplicates.
		removeError(node, ErrorCodes.IL_ANYNUM_WRONG_OPERAND);
		ILOperationOperandTypeGetter getter = new ILOperationOperandTypeGetter(_astCtrler);
		node.apply(getter);
		IType type = getter.getType();
		// A null type (operand not resolvable) produces no error from this check.
		if (type != null && !TypeRoleChecker.getInstance().isAnyNum(type)) {
			InstructionNameRecogniser recogniser = new InstructionNameRecogniser();
			node.apply(recogniser);
			// Two message parameters: the instruction name, then the operand's type name. A DIV on
			// a BOOL operand, for example, yields the recogniser's name for DIV followed by that
			// type's name.
			List<String> params = new ArrayList<String>();
			params.add(recogniser.getInstructionName());
			params.add(type.getTypeName());
			node.addError(new TextError(ErrorCodes.IL_ANYNUM_WRONG_OPERAND, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	/**
	 * The four arithmetic hooks are identical and differ only in the node type that triggers them.
	 */
	@Override
	public void outAAddIlOperation(AAddIlOperation node) {
		check(node);
	}

	@Override
	public void outASubIlOperation(ASubIlOperation node) {
		check(node);
	}

	@Override
	public void outAMulIlOperation(AMulIlOperation node) {
		check(node);
	}

	@Override
	public void outADivIlOperation(ADivIlOperation node) {
		check(node);
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			// Applying the visitor to each element walks its full subtree, so every nested
			// arithmetic operation reaches its out hook.
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
