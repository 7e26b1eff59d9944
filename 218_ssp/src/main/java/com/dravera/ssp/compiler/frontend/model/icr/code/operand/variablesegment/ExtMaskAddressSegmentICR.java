/*
 * Renders the mask member of an EXT variable in parentheses without dereferencing it, so the
 * result is the mask itself rather than what it points to. It reports itself as not a pointer.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * Segment that refers to the mask of EXT data itself, without dereferencing
 * it.
 */
public class ExtMaskAddressSegmentICR extends AVariableSegmentICR {

	public ExtMaskAddressSegmentICR(IType returnType, String currentSegment) {
		super(returnType, currentSegment);
	}

	@Override
	public boolean isPointer() {
		return false;
	}

	@Override
	public String createSegmentName(String precedingSegments, IVariableSegmentICR previousSegment, boolean first) {
		// The first form always reads through "__this->", whatever the heap flag says; for
		// example, "Input" gives "(__this->input.mask)".
		if (first) {
			StringBuilder askedName = new StringBuilder();
			askedName.append("(__this->")
				.append(this.getSegmentName().toLowerCase())
				.append(".mask)");
			return askedName.toString();
		}
		StringBuilder askedName = new StringBuilder();
		// Only the previous segment's pointer flag chooses "->" over "."; for example, after a
		// non-pointer "st" it gives "(st.input.mask)".
		askedName.append("(")
			.append(precedingSegments)
			.append(previousSegment.isPointer() ? "->" : ".")
			.append(this.getSegmentName().toLowerCase())
			.append(".mask)");
		return askedName.toString();
	}

	@Override
	public String toString(int indent) {
		throw new InternalCompilerException("call createSegmentName instead");
	}

	@Override
	public void acceptWalker(IIcrBaseWalker counter) {
	}

}
