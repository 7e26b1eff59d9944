package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

/**
 * Common base class for a reference segment. All segment types which should be part of a reference have to subclass
 * this class.
 * 
 * @see ISymbolReference
 * @see IndexReferenceSegment
 * @see NamedReferenceSegment
 * 
 *
 */
public abstract class ReferenceSegment extends AAstNode {

	private static final long serialVersionUID = -4186918918071956327L;

	/**
	 * Gets the segment name.
	 * 
	 * @return The segment name.
	 */
	public abstract String getSegmentName();
}
