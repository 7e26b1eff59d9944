/*
 * Shared base for the segment kinds. It keeps the name, type and heap flag, and by default reports
 * a segment that is neither a POU nor a pointer.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public abstract class AVariableSegmentICR implements IVariableSegmentICR {

	private String segmentName;
	private IType type;
	/**
	 * Starts false. When set, the first-segment text of array, simple and struct segments is
	 * prefixed with "__this->".
	 */
	private boolean locatedOnHeap = false;

	public AVariableSegmentICR(IType type, String segmentName) {
		this.segmentName = segmentName;
		this.type = type;
	}

	@Override
	public boolean isPOU() {
		return false;
	}

	@Override
	public boolean isPointer() {
		return false;
	}

	@Override
	public boolean isLocatedOnHeap() {
		return this.locatedOnHeap;
	}

	public void setLocatedOnHeap(boolean locatedOnHeap) {
		this.locatedOnHeap = locatedOnHeap;
	}

	public String getSegmentName() {
		return segmentName;
	}

	@Override
	public IType getType() {
		return type;
	}
}
