/*
 * Walks type declarations depth first and keeps a running count of array dimensions along the
 * current path. Each array type's sub range count is added on entry and subtracted on exit. User
 * types referenced from array specifications and struct element declarations are followed into
 * their array or structure definitions, so dimensions hidden behind type names add to the count.
 * Once the count reaches the threshold, traversal stops and the result is read through
 * isAccumulatedArrayDimensionsExceeded; call reset before reusing the detector.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;

public class AccumulatedArrayRangeDetector extends DepthFirstAdapter {

	/**
	 * Counts the accumulated array ranges during traversal
	 */
	private int _currentPathAccumulatedArrayDimensions;
	
	/**
	 * Reused visitor that collects the sub ranges of an array specification
	 */
	private ArraySpecInitVisitor _asiv;
	
	/**
	 * boolean if dimension threshold is exceeded.
	 */
	private boolean _accumulatedArrayDimensionsExceeded;
	
	/**
	 * Threshold for the path count, counted as exceeded when the count equals it or is larger.
	 */
	private int _dimensionsExceededNumeric;
	
	public AccumulatedArrayRangeDetector( final AstController controller , final int dimensionsExceededNumeric )
	{		
		_asiv = new ArraySpecInitVisitor(controller);
		_dimensionsExceededNumeric = dimensionsExceededNumeric;
		reset();
	}
	
	public boolean isAccumulatedArrayDimensionsExceeded()
	{
		return _accumulatedArrayDimensionsExceeded;
	}

	
	/**
	 * Adds this array's number of sub ranges, i.e. its dimensions. Example with threshold 3:
	 * ARRAY[1..2,1..3] adds 2, and a one-dimension array reached below it through a user type
	 * brings the count to 3, which sets both flags.
	 */
	@Override
	public void inAArrayType(final AArrayType node) {
		
		if ( node.getArraySpecInit() != null )
		{
			// The visitor is shared, so its collected sub ranges are cleared before each use.
			_asiv.reset();
			node.getArraySpecInit().apply(_asiv);
			_currentPathAccumulatedArrayDimensions += _asiv.getSubRanges().size();
			
			// Attention : 
			// array specifications, nested in userType definition count
			if ( _currentPathAccumulatedArrayDimensions >= _dimensionsExceededNumeric )
			{
				// Once stopped, outAArrayType no longer subtracts, so the count stays at the value
				// that hit the threshold.
				_stopVisiting = true;
				_accumulatedArrayDimensionsExceeded = true;
			}
		}
	}
	
	/**
	 * Recomputes the same sub range count as inAArrayType and subtracts it, so sibling arrays do
	 * not add to each other and only arrays enclosing the current node stay counted.
	 */
	@Override
	public void outAArrayType(final AArrayType node) {
		
		if ( ! _stopVisiting && node.getArraySpecInit() != null )
		{
			_asiv.reset();
			node.getArraySpecInit().apply(_asiv);
			
			_currentPathAccumulatedArrayDimensions -= _asiv.getSubRanges().size();
		}
		
	}
	
	/**
	 * Does not call super: only the referenced definition is traversed, and only when it is an
	 * array or structure whose node carries no RECURSION_ERROR, so types already flagged as
	 * recursive are not followed.
	 */
	@Override
	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
	
		if ( node.getType() != null && node.getType().getType() != null && node.getType().getType().getNode() != null && ! Utilities.hasErrorOfType(node.getType().getType().getNode(), ErrorCodes.RECURSION_ERROR)  )
		{
			final IType t = node.getType().getType();
			if ( t instanceof AArrayType || t instanceof AStructureType )
			{			
				t.getNode().apply( this );
			}
		}
		
	}
	
	/**
	 * Follows the element's user type into its definition as caseAUsertypeArraySpecification does,
	 * then continues into the declaration's own children through super.
	 */
	@Override
	public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
		
		if ( node.getUserType() != null && node.getUserType().getType() != null && ! Utilities.hasErrorOfType(node.getUserType(), ErrorCodes.RECURSION_ERROR)  )
		{
			final IType t = node.getUserType().getType();
			if ( t instanceof AArrayType || t instanceof AStructureType )
			{
				t.getNode().apply( this );
			}
		}
		
		super.caseAUserTypeStructElementDeclaration(node);
	}
	
	/**
	 * Also clears the inherited _stopVisiting flag that was set when the threshold was hit.
	 */
	public void reset()
	{
		_currentPathAccumulatedArrayDimensions = 0;
		_accumulatedArrayDimensionsExceeded = false;
		_stopVisiting = false;
	}

}
