/*
 * Segment for an array subscript: it holds the index operand and renders as "[index]" appended to
 * the text built so far, whatever the previous segment is. Its segment name is null, and it is
 * neither a pointer nor a POU, so a member segment after it is joined with ".".
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ArrayIndexSegmentICR extends AVariableSegmentICR implements IICRWithOperand {

	private IICROperand indexOperand;

	public ArrayIndexSegmentICR(IType returnType) {
		super(returnType, null);
	}

	@Override
	public String createSegmentName(String precedingSegments, IVariableSegmentICR previousSegment, boolean first) {
		StringBuilder askedName = new StringBuilder();
		askedName.append(precedingSegments)
				.append("[")
				.append(indexOperand.toString())
				.append("]");
		return askedName.toString();
	}

	@Override
	public String toString(int indent) {
		return "[" + indexOperand.toString() + "]";
	}

	@Override
	public void acceptWalker(IIcrBaseWalker counter) {
	}

	@Override
	public void addOperand(IICROperand operand) {
		// Only one index is accepted. An integer literal index has printType(false) applied before
		// it is used.
		if (this.indexOperand == null) {
			this.indexOperand = operand;
			if (this.indexOperand instanceof IntegerLiteralICR)
				((IntegerLiteralICR) this.indexOperand).printType(false);
		} else
			throw new InternalCompilerException("too many operands");
	}

	public IICROperand getIndexOperand() {
		return indexOperand;
	}

}
