/*
 * Represents a variable access as an ordered chain of segments. It turns that chain into one
 * access expression by letting each segment extend the text built so far. Type, pointer flag and
 * size are all read from the last segment, so a caller must add at least one segment before asking
 * for any of them. Symbol and storage class travel with the reference, and only the symbol class
 * can be changed later.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.IVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;

/**
 * Used to reference variables, could be one or many segments, like structs,
 * function blocks, extends etc. Type and pointer information are taken from
 * the last segment.
 */
public class VariableReferenceICR extends AICRNode implements IICROperand {

	/**
	 * Segment order is access order: addSegment appends to this list. getSegments returns the list
	 * itself, so changes made through it also change naming and typing.
	 */
	private ArrayList<IVariableSegmentICR> segments;

	private SymbolClassEnum symbolClass;
	private StorageClassEnum storageClass;

	public VariableReferenceICR(SymbolClassEnum sc, StorageClassEnum storageClass) {
		super();
		this.segments = new ArrayList<IVariableSegmentICR>();
		this.symbolClass = sc;
		this.storageClass = storageClass;
	}

	@Override
	public String toString(int ident) {
		StringBuilder returnValue = new StringBuilder();
		returnValue.append(IcrUtil.indent(ident));

		String segmentName = "";
		IVariableSegmentICR previousSegment = null;

		for (int i = 0; i < segments.size(); i++) {
			boolean isFirst = i == 0;
			IVariableSegmentICR currentSegment = segments.get(i);
			segmentName = currentSegment.createSegmentName(segmentName, previousSegment, isFirst);
			previousSegment = currentSegment;
		}
		returnValue.append(segmentName);
		return returnValue.toString();
	}

	public void addSegment(IVariableSegmentICR seg) {
		this.segments.add(seg);
	}

	public ArrayList<IVariableSegmentICR> getSegments() {
		return segments;
	}

	private IVariableSegmentICR lastSegment() {
		// Throws IndexOutOfBoundsException when the list is empty, which getType, isPointer and
		// getTypeSize all inherit.
		return segments.get(segments.size() - 1);
	}

	@Override
	public IType getType() {
		return lastSegment().getType();
	}

	@Override
	public void acceptWalker(IIcrBaseWalker counter) {
		counter.traverseVariableReferenceICR(this);
	}

	@Override
	public boolean isPointer() {
		return lastSegment().isPointer();
	}

	@Override
	public int getTypeSize() {
		return this.getType().getTypeSize();
	}

	@Override
	public boolean canBeUsedAsReference() {
		return true;
	}

	public StorageClassEnum getStorageClass() {
		return storageClass;
	}

	public SymbolClassEnum getSymbolClass() {
		return symbolClass;
	}

	public void setSymbolClass(SymbolClassEnum newClass) {
		this.symbolClass = newClass;
	}
}
