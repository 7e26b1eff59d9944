/*
 * Segment for a plain named variable or member. It renders as its lowercased name, chained onto
 * the text before it. It is not a pointer, so members after it are joined with ".".
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class SimpleVariableSegmentICR extends AVariableSegmentICR {

	public SimpleVariableSegmentICR(IType returnType, String currentSegment) {
		super(returnType, currentSegment);
	}

	@Override
	public String createSegmentName(String precedingSegments, IVariableSegmentICR previousSegment, boolean first) {
		// For example, "Count" gives "count", or "__this->count" when marked as on the heap.
		if (first) {
			StringBuilder askedName=new StringBuilder();
			if ( this.isLocatedOnHeap() )
				askedName.append( "__this->");
			askedName.append(this.getSegmentName().toLowerCase());
			return askedName.toString();
		}
		StringBuilder askedName = new StringBuilder();
		// Uses "->" when the previous segment is a pointer or POU, so after a POU segment it gives
		// "((FB*)__this->fb.pvInstanceAddress)->count".
		askedName.append(precedingSegments)
				.append(previousSegment.isPointer() || previousSegment.isPOU() ? "->" : ".")
				.append(this.getSegmentName().toLowerCase());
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
