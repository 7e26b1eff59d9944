/*
 * Contract for one link in a variable reference chain: each segment reports its kind flags and
 * type, and appends its own text to the name built from the segments before it.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public interface IVariableSegmentICR extends IICRNode {

	boolean isPOU();

	boolean isPointer();

	boolean isLocatedOnHeap();

	IType getType();

	String createSegmentName(String precedingSegments, IVariableSegmentICR previousSegment, boolean first);
}
