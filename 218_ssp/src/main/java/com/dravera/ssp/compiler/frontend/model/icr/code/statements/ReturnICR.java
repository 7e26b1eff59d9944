/*
 * Emits a bare C return statement at the requested indentation and hands itself to a walker
 * through traverseReturnICR; it carries only its code number and no operand.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ReturnICR extends AICRStatement {
	public ReturnICR(long codeNumber) {
		super(codeNumber);
	}

	@Override
	public String toString(int indent) {
		StringBuilder retval = new StringBuilder();
		retval.append(IcrUtil.indent(indent)).append("return;\n");
		return retval.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseReturnICR(this);
	}
}
