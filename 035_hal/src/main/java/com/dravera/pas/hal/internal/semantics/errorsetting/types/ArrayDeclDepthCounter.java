/*
 * Counts how many array types are reached when following an array declaration through its
 * specification, its struct element initialisers and the owner's aggregate user type, adding one
 * to a single counter for each array type found through a spec init. Traversal into any type node
 * flagged with RECURSION_ERROR is skipped, and resetCounter clears the count between uses.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;

/**
 * Helper class for counting the call depth of 
 * an array declaration (allows to compare the declaration with its initialisation )
 *
 */

class ArrayDeclDepthCounter extends DepthFirstAdapter
{
	/**
	 * Supplies the AST controller and the _udr whose aggregate type caseAUserType follows.
	 */
	final ArrayInitStructureChecker owner;
	
	private int _declDepth = 0;

	
	public ArrayDeclDepthCounter( ArrayInitStructureChecker owner )
	{
		this.owner = owner;
	}

	public void resetCounter(){
		_declDepth = 0;
	}
	
	public int getArrayDeclDepth()
	{
		return _declDepth;
	}


	/**
	 * Each array type found through a spec init adds one to the depth and is then traversed
	 * itself, so arrays nested inside it add further. super is not called, so the spec init's own
	 * children are not visited.
	 */
	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		
		// find the inner array type
		ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(owner._astCtrler);
		asiv.reset();
		node.apply(asiv);
		
		
		if ( asiv.getArrayType() instanceof AArrayType )
		{
			_declDepth++;
			
			if  ( ! Utilities.hasErrorOfType((AArrayType)asiv.getArrayType(), ErrorCodes.RECURSION_ERROR ) )
			{
				((AArrayType)asiv.getArrayType()).apply(this);
			}
		}
	}

	/**
	 * Adds nothing directly; the element's array type is traversed so that its spec init can add
	 * to the depth.
	 */
	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		
		if ( node.getElement().getType() instanceof AArrayType )
		{
			if  ( ! Utilities.hasErrorOfType((AArrayType)node.getElement().getType(), ErrorCodes.RECURSION_ERROR ) )
			{
				((AArrayType)node.getElement().getType()).apply(this);
			}
		}
		
		
	}

	
	/**
	 * Ignores node itself and follows the aggregate type held by the owner's _udr, so the result
	 * depends on the owner's state at the time of the visit.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		if ( owner._udr.getAggregateType() != null )
		{
			if ( ! Utilities.hasErrorOfType( owner._udr.getAggregateType().getNode(),ErrorCodes.RECURSION_ERROR ) )
			{
				owner._udr.getAggregateType().getNode().apply( this );
			}
		}
	}

	
}
