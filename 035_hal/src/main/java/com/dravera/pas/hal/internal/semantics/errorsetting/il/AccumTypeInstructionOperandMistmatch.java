/*
 * Hands each IL instruction body to an UndefinedAccumVisitor built around this setter, which does
 * the per-operation work. The setter only holds what that visitor needs: the codes it owns, a type
 * compatibility checker and a printable type name getter, both built once from the same
 * controller. setErrorsFromCollection reruns it over every element.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;

import java.util.Arrays;
import java.util.Collection;

/**
 * Checks each IL operation against the accumulator: an operation on an undefined accumulator, and
 * an operand whose type does not fit the accumulator's (see {@link UndefinedAccumVisitor}).
 */
public class AccumTypeInstructionOperandMistmatch extends ErrorSetter {

	/**
	 * The errors this check sets; they are removed from a node before it is checked again.
	 */
	final Collection<ErrorCodes> errs = Arrays.asList(ErrorCodes.IL_ACCUM_UNDEFINED, ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH,
			ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH_WARNING, ErrorCodes.IL_ACCUM_COMPARE_OP_TYPE_MISMATCH,
			ErrorCodes.IL_ACCUM_ADD_OP_TYPE_MISMATCH, ErrorCodes.IL_ACCUM_SUB_OP_TYPE_MISMATCH,
			ErrorCodes.IL_ACCUM_DIV_OP_TYPE_MISMATCH, ErrorCodes.IL_ACCUM_MUL_OP_TYPE_MISMATCH);

	/**
	 * Package-private, like errs and _nameGetter, so UndefinedAccumVisitor, which is in this
	 * package and receives this setter, can reach these fields.
	 */
	final TypeCompatibilityChecker _typeChecker;

	final PrintableTypeNameGetter _nameGetter;

	public AccumTypeInstructionOperandMistmatch(AstController astCtrler) {
		super(astCtrler);
		_typeChecker = new TypeCompatibilityChecker(astCtrler);
		_nameGetter = new PrintableTypeNameGetter(astCtrler);
	}

	@Override
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
		node.apply(new UndefinedAccumVisitor(this));
	}

	/**
	 * Runs the check over all elements of the AST, as the collection-scoped checks do after an
	 * update (their findings depend on other elements, e.g. the declarations of globals).
	 */
	@Override
	public void setErrorsFromCollection() {
		clear();
		// All elements of the root are visited, not only those touched by the update.
		if (_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
			for (com.dravera.pas.hal.iec1131parsers.node.PElem elem : _astCtrler.getAstRoot().getElem()) {
				elem.apply(this);
			}
		}
	}
}
