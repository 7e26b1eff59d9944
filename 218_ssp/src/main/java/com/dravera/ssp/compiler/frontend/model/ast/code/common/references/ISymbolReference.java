package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

import java.util.Vector;

/**
 * Label interface for all classes which represent a symbol reference. Symbol references are references which consist
 * of a list of {@link ReferenceSegment}s. The classes holding symbol reference segments are all the specialized
 * variants of {@link VariableReference}s and {@link TypeReference}s as well as various other common SCL references like
 * {@link FunctionReference}s and {@link FbInstanceReference}s.
 * 
 * @see VariableReference
 * @see IoVariableReference
 * @see TimerVariableReference
 * @see TypeReference
 * @see FunctionReference
 * @see FbInstanceReference
 * 
 *
 */
public interface ISymbolReference {

	/**
	 * Gives access to the segment list of a symbol reference.
	 * 
	 * @return The segment list of the symbol reference
	 */
	Vector<ReferenceSegment> getContainedSegments();
	
	/**
	 * Visitor pattern for walking symbol references.
	 * 
	 * @param walker Visiting walker
	 */
	public void acceptWalker(IAstWalker walker);

}
