/*
 * Segment for a POU instance. It renders as the instance's pvInstanceAddress cast to a pointer of
 * the POU type name in upper case, or as a bare lowercased name. It always reports POU, pointer
 * and heap, so a following simple, struct or array segment is joined with "->".
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class PouSegmentICR extends AVariableSegmentICR {

	/**
	 * When true, the first-segment form is just the lowercased name, with no cast and no prefix.
	 */
	private boolean bareName;
	
	public PouSegmentICR(IType structType, String segmentName, boolean bareName) {
		super(structType, segmentName);
		this.bareName = bareName; 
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
		return true;
	}

	@Override
	public String createSegmentName(String precedingSegments, IVariableSegmentICR previousSegment, boolean first) {
		if (first) {
			if ( bareName ) {
				return this.getSegmentName().toLowerCase();
			}
			// cast the instance address to a pointer of the POU type
			StringBuilder askedName = new StringBuilder();
			// For example, type "Timer" and name "T1" give
			// "((TIMER*)__this->t1.pvInstanceAddress)". isLocatedOnHeap always returns true here,
			// so "__this->" is always added.
			askedName.append("((")
					.append(this.getType().getTypeName().toUpperCase())
					.append("*)");
			if ( this.isLocatedOnHeap() )
				askedName.append( "__this->");
			askedName.append(this.getSegmentName().toLowerCase())
					.append(".pvInstanceAddress)");
			return askedName.toString();
		}
		// cast the instance address to a pointer of the POU type
		StringBuilder askedName = new StringBuilder();
		// When not first, it always uses "->" after the preceding text, whatever the previous
		// segment is.
		askedName.append("((")
				.append(this.getType().getTypeName().toUpperCase())
				.append("*)")
				.append(precedingSegments)
				.append("->")
				.append(this.getSegmentName().toLowerCase())
				.append(".pvInstanceAddress)");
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
