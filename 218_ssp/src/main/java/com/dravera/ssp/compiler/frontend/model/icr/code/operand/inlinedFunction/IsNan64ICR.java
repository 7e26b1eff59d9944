/*
 * Intrinsic operand node for an isnan64 test, printed as a call on one operand. Its result type is
 * looked up by the LWORD type name when the node is created, and getTypeSize reads it from there.
 * It is not a pointer or a reference target, and walkers skip it.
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

public class IsNan64ICR extends AICRNode implements IICROperand, IICRWithOperand {

	private IICROperand operand;
	private final IType type;

	/**
	 * The constructor operand fills the single slot. Null keeps the slot open for addOperand.
	 */
	public IsNan64ICR(IICROperand operand) {
		super();
		this.operand = operand;

		type = InternalTypes.lookupType(ETypes.LWORD.getName());
	}

	@Override
	public String toString(int indent) {
		// The indent is not applied, and an unset operand leads to NullPointerException.
		return "isnan64(" + operand.toString() + ")";
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		// due to inline
	}

	@Override
	public void addOperand(IICROperand operand) {
		// Filling the slot a second time throws InternalCompilerException.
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

}
