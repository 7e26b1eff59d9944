/*
 * Common base of the inline function ICRs such as ABS_inlineICR: it only forwards the code number
 * to AICRStatement and marks subclasses as taking operands and a result operand.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;

/**
 * Abstract base class of inline function ICRs.
 */
public abstract class AInlineFunctionICR extends AICRStatement implements IICRWithOperand, IICRWithResultOperand {
	public AInlineFunctionICR(long codeNumber) {
		super(codeNumber);
	}

}
