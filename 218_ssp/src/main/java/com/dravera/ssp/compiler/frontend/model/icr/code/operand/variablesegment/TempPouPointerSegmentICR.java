/*
 * Segment for a temporary pointer to a POU instance, valid only at the head of a chain, where it
 * renders as its lowercased name. It is a pointer and a POU, so simple, struct and array segments
 * after it are joined with "->". It is never on the heap, so no "__this->" is added.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class TempPouPointerSegmentICR extends AVariableSegmentICR {

	public TempPouPointerSegmentICR(IType returnType, String currentSegment) {
		super(returnType, currentSegment);
	}

	@Override
	public boolean isPOU() {
		return true;
	}

	@Override
	public boolean isPointer() {
		return true;
	}

	@Override
	public boolean isLocatedOnHeap() {
		return false;
	}

	@Override
	public String createSegmentName(String precedingSegments, IVariableSegmentICR previousSegment, boolean first) {
		if (first) {
			return this.getSegmentName().toLowerCase();
		}
		// Any position other than first raises InternalCompilerException.
		throw new InternalCompilerException("Segments needs to be first element");
	}

	@Override
	public String toString(int indent) {
		throw new InternalCompilerException("call createSegmentName instead");
	}

	@Override
	public void acceptWalker(IIcrBaseWalker counter) {
	}
}
