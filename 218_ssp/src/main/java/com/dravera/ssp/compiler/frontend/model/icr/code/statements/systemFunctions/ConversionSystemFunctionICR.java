/*
 * Models a numeric conversion statement rendered as "result = routine(input);". The conversion
 * kind is fixed at construction but is only checked in toString. An unsupported kind is therefore
 * accepted when the node is built and fails only when it is printed. Operands can come from the
 * constructor, be filled later through addOperand, or the input can be replaced with setInOperand.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ConversionSystemFunctionICR extends AICRStatement implements IICRWithOperand {

	private IICROperand inOperand;
	private IICROperand result;
	
	private TypeConvertEnum conversion;
	
	public ConversionSystemFunctionICR(long codeNumber, IICROperand result, IICROperand operand1, TypeConvertEnum conversion) {
		super(codeNumber);
		this.result = result;
		this.inOperand = operand1;
		this.conversion = conversion;
	}
	
	public IICROperand getInOperand() {
		return inOperand;
	}
	
	public IICROperand getResult() {
		return result;
	}

	/**
	 * The operand fills the first empty slot: a null result is set first, otherwise a null input
	 * operand is set. If both are already set, the operand is dropped.
	 */
	@Override
	public void addOperand(IICROperand operand) {
		if(this.result == null) {
			this.result = operand;
		}else if(this.inOperand == null) {
			this.inOperand = operand;
		}
	}

	@Override
	public String toString(int level) {
		StringBuilder buffer = new StringBuilder();
		buffer.append(IcrUtil.indent(level)).append(result).append(" = ");
		
		// The LFIXED and LINT variants of the same direction share one routine name; e.g. both
		// LINT_TO_REAL and LFIXED_TO_REAL print the ..._real_aeabi_l2f call.
		if(conversion == TypeConvertEnum.LFIXED_TO_REAL || conversion == TypeConvertEnum.LINT_TO_REAL) {
			buffer.append("X_RPL_SYSTEMFUNCTIONS_real_aeabi_l2f");
		}else if(conversion == TypeConvertEnum.LFIXED_TO_LREAL || conversion == TypeConvertEnum.LINT_TO_LREAL) {
			buffer.append("X_RPL_SYSTEMFUNCTIONS_lreal_aeabi_l2d");
		}else if(conversion == TypeConvertEnum.REAL_TO_LFIXED || conversion == TypeConvertEnum.REAL_TO_LINT) {
			buffer.append("X_RPL_SYSTEMFUNCTIONS_s64_aeabi_f2l");
		}else if(conversion == TypeConvertEnum.LREAL_TO_LFIXED || conversion == TypeConvertEnum.LREAL_TO_LINT) {
			buffer.append("X_RPL_SYSTEMFUNCTIONS_s64_aeabi_d2l");
		}else {
			// Any other conversion, a null one included, ends here, so only the eight listed kinds
			// can be printed.
			throw new InternalCompilerException("Unsupported Conversion");
		}
		// An input operand that is still unset prints as "null" inside the parentheses.
		buffer.append("(").append(inOperand).append(");\n");
		
		return buffer.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseConversionSystemFunctionICR(this);
		
	}

	/**
	 * Replaces the input even if it is already set, unlike addOperand, which only fills an empty
	 * slot.
	 */
	public void setInOperand(IICROperand operand) {
		this.inOperand = operand;
	}

}
