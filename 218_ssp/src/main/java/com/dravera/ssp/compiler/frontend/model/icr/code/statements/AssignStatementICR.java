/*
 * Models an assignment of one operand into a result operand and prints it as a C-like line.
 * Operands come from the constructor, the setters or addOperand. addOperand puts a variable
 * reference, internal variable or accumulator into the empty result slot, and anything else into
 * the assign slot. toString strips RedefinedType wrappers from both operand types, then picks a
 * plain copy, address-of or dereference based on TADDRESS types and pointer flags. Pairs that fit
 * none of these throw, signalling that the assignment must become a memory copy.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class AssignStatementICR extends AICRStatement implements IICRWithOperand, IICRWithResultOperand {

	/**
	 * Target of the assignment. addOperand and setResultOperand accept only the three
	 * variable-like kinds here; the full constructor stores whatever it is given.
	 */
	private IICROperand resultOperand;
	private IICROperand assignOperand;

	public AssignStatementICR(long codeNumber) {
		super(codeNumber);
	}

	public AssignStatementICR(long codeNumber, IICROperand resultOperand, IICROperand assignOperand) {
		super(codeNumber);
		this.resultOperand = resultOperand;
		this.assignOperand = assignOperand;
	}

	@Override
	public IICROperand getResultOperand() {
		return resultOperand;
	}

	public IICROperand getAssignOperand() {
		return assignOperand;
	}

	@Override
	public String toString(final int indent) {
		final StringBuilder builder = new StringBuilder();
		// Both operands must be set before printing. Types are unwrapped so that a redefined
		// address or elementary type is handled like its underlying type.
		final IType resultType = unwrapRedefinedType(this.resultOperand.getType());
		final IType assignType = unwrapRedefinedType(this.assignOperand.getType());
		// Address into address, pointer into address, or address into pointer is printed as a
		// plain copy, for example "p = q;".
		if ((resultType.getTypeQualifier() == ETypes.TADDRESS && assignType.getTypeQualifier() == ETypes.TADDRESS)
				|| (resultType.getTypeQualifier() == ETypes.TADDRESS && this.assignOperand.isPointer())
				|| (this.resultOperand.isPointer() && assignType.getTypeQualifier() == ETypes.TADDRESS)) {
			builder.append(IcrUtil.indent(indent)).append(this.resultOperand).append(" = ").append(this.assignOperand)
					.append(";\n");
		} else if (resultType.getTypeQualifier() == ETypes.TADDRESS && !this.assignOperand.isPointer()) {
			// Assign is the absolute location of a value
			builder.append(IcrUtil.indent(indent)).append(this.resultOperand).append(" = ").append("&(")
					.append(this.assignOperand).append(");\n");
		} else if ((resultType.isAnyElementary() && (this.assignOperand.isPointer()
				|| assignType.getTypeQualifier() == ETypes.TADDRESS))) {

			// We have to do a dereferencing
			builder.append(IcrUtil.indent(indent)).append(this.resultOperand).append(" = ").append("*(")
					.append(this.assignOperand).append(");\n");
		} else if (resultType.isAnyElementary() && assignType.isAnyElementary() && !resultOperand.isPointer()
				&& !assignOperand.isPointer()) {
			// Both types elementary and neither operand a pointer gives a plain value copy, for
			// example "x = y;".
			builder.append(IcrUtil.indent(indent)).append(this.resultOperand).append(" = ").append(this.assignOperand)
					.append(";\n");
		} else {
			// Reached, for example, when the result type is neither TADDRESS nor elementary,
			// unless the result is a pointer receiving a TADDRESS value.
			throw new InternalCompilerException(
					"AssignStatement has to be replaced with an MemCopy");
		}

		return builder.toString();
	}

	@Override
	public void addOperand(final IICROperand operand) {
		// A variable-like operand fills the result slot only while that slot is empty. Afterwards,
		// or for any other operand kind, it goes to the assign slot. So adding a non-variable
		// operand first sets the assign operand and leaves the result null.
		if ((operand instanceof VariableReferenceICR || operand instanceof InternalVariableICR
				|| operand instanceof AccumulatorICR) && resultOperand == null) {
			this.resultOperand = operand;
		} else {
			// A second assign operand is rejected, so at most two addOperand calls can succeed.
			if (assignOperand != null) {
				throw new InternalCompilerException("Too many operands for AssignStatementICR");
			}
			this.assignOperand = operand;
		}
	}

	/**
	 * Follows the chain of RedefinedType wrappers down to the first type that is not redefined; a
	 * null type comes back as null.
	 */
	private IType unwrapRedefinedType(final IType type) {
		IType typePart = type;
		while (typePart instanceof RedefinedType) {
			typePart = ((RedefinedType) typePart).getUnderlyingType();
		}
		return typePart;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseAssignStatementICR(this);
	}

	/**
	 * Unlike addOperand, this replaces any existing assign operand without a check.
	 */
	public void setAssignOperand(IICROperand assignOperand) {
		this.assignOperand = assignOperand;
	}

	/**
	 * @param resultOperand the resultOperand to set
	 */
	public void setResultOperand(IICROperand resultOperand) {
		// Any other operand kind is ignored without an error, leaving the current result operand
		// unchanged.
		if (resultOperand instanceof VariableReferenceICR || resultOperand instanceof InternalVariableICR
				|| resultOperand instanceof AccumulatorICR) {
			this.resultOperand = resultOperand;
		}
	}

}
