/*
 * Intrinsic operand node that wraps one operand for an isinf32 test and prints as that call. Its
 * result type is fixed at construction by looking up the DINT type name. It is never a pointer,
 * can't be used as a reference, and walkers don't visit it or its operand.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class IsInf32ICR extends AICRNode implements IICROperand, IICRWithOperand {

	private IICROperand operand;
	private final IType type;

	/**
	 * The operand can be given here. If null is passed, it is set once later through addOperand.
	 */
	public IsInf32ICR(IICROperand operand) {
		super();
		this.operand = operand;

		type = InternalTypes.lookupType(ETypes.DINT.getName());
	}


	@Override
	public String toString(int indent) {
		// The indent argument is ignored. If the operand is still null, this throws
		// NullPointerException.
		return "isinf32(" + operand.toString() + ")";
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		// due to inline
	}

	@Override
	public void addOperand(IICROperand operand) {
		// Accepts an operand only while none is held. A second operand, or any operand after a
		// non-null one from the constructor, raises InternalCompilerException.
		if (this.operand == null) {
			this.operand = operand;
		} else {
			throw new InternalCompilerException("Too many operands for IsInf32ICR");
		}
	}

	@Override
	public boolean isPointer() {
		return false;
	}

	@Override
	public int getTypeSize() {
		return type.getTypeSize();
	}

	@Override
	public boolean canBeUsedAsReference() {
		return false;
	}

	@Override
	public IType getType() {
		return type;
	}

	public IICROperand getOperand() {
		return operand;
	}
}
