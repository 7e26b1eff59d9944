/*
 * Statement printed as a single "break;" line at the given indentation; walkers visit it through
 * traverseBreakICR, and it carries no operands or nested statements.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class BreakICR extends AICRStatement {

	public BreakICR(long codeNumber) {
		super(codeNumber);
	}

	@Override
	public String toString(int intend) {
        StringBuilder builder = new StringBuilder();
        builder.append(IcrUtil.indent(intend)).append("break;\n");
        return builder.toString();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseBreakICR(this);
	}


}
