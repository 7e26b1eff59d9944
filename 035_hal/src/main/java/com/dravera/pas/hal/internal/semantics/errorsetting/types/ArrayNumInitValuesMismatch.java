/*
 * Checks that the number of initial values given for an array matches the array's element count,
 * adding an error when there are more values and a warning when there are fewer.
 * setErrorsFromCollection starts a pass from each variable the decoration manager reports as
 * changed. Global declaration blocks, POUs and functions instead hand each collected variable with
 * a type to the same visitor once. caseAArrayInitElem removes stale findings, sizes the array with
 * ArraySpecInitVisitor and Utilities.getArraySize, and counts the values, expanding repeat
 * factors; code sections are never entered.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.InitialValueUtils;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.GlobalVariableDeclCollector;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Compares the number of initial values of an array 
 * with the array size.
 * 
 * The ArraySpecInitVisitor calculates the array size.
 * 
 * If there are too many initial values, an error is added to the first initial value,
 * if there are not enough, a warning is added.
 * 
 *
 */
public class ArrayNumInitValuesMismatch extends ErrorSetter {
	
	public ArrayNumInitValuesMismatch(AstController controller) {
		super(controller);
	}

	/**
	 * Each changed variable is traversed as its own root.
	 */
	@Override
	public void setErrorsFromCollection() {
		
		final List<PVariable> changedVariables = _astCtrler.getDecorationManager().getChangedVars();
		
		for( final PVariable var : changedVariables )
		{
			var.apply( this );
		}
		
	}
	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		
		final GlobalVariableDeclCollector gvdc = new GlobalVariableDeclCollector();
		node.apply( gvdc );
		
		// The alreadyVisited list keeps a variable listed more than once from being checked twice.
		final List<PVariable> alreadyVisited = new ArrayList<PVariable>();
		
		for( final String key : gvdc.getGlobalVariableDeclarations().keySet() )
		{
			final ArrayList<PVariable> globalVars = gvdc.getGlobalVariableDeclarations().get(key);
			
			for( final PVariable pv : globalVars )
			{
				if ( alreadyVisited.contains(pv) )
					continue;
				
				if ( pv.getType() != null )
				{	
					pv.apply(this);
				}
				
				alreadyVisited.add(pv);
			}
		}
		alreadyVisited.clear();
	}

	@Override
	public void caseAPouElem(APouElem node) {
		
		checkArrayVarWithinPou( node );

	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		checkArrayVarWithinPou( node );
	}
	
	/**
	 * Same visiting rule as for globals, applied to the locals the proxy holds for this POU or
	 * function; a node with no locals entry is skipped.
	 */
	private void checkArrayVarWithinPou( final TextNode node ) {
		
		final VariableDeclCollectorProxy vdcp = _astCtrler.getVariableDeclCollectorProxy();
		
		final List<PVariable> alreadyVisited = new ArrayList<PVariable>();
		
		if ( vdcp.getLocalsFor( node ) != null )
		{
			for( final ArrayList<PVariable> localVars : vdcp.getLocalsFor(node).values() )
			{
				for( final PVariable pv : localVars )
				{
					if ( alreadyVisited.contains(pv) )
						continue;
					
					if ( pv.getType() != null )
					{	
						pv.apply( this );
					}
					
					alreadyVisited.add(pv);
				}
			}
		}
		
		alreadyVisited.clear();
		
	}

	
	/**
	 * Skipping code sections keeps the check to declarations.
	 */
	@Override
	public void	caseACodeSection(ACodeSection node){
		// code sections are not traversed
	}
	
	@Override
	public void caseAUnrecognisedCodeSection( final AUnrecognisedCodeSection node){
		// code sections are not traversed
	}
	
	@Override
	public void caseAArrayInitElem(AArrayInitElem node) {
		
		// Earlier results of both codes sit on the first value, where createError and
		// createWarning put them, so they are removed before rechecking; if the array cannot be
		// resolved below, none are added back.
		removeError( (TextNode) node.getArrayInitElemValue().getFirst(), ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS );
		removeError( (TextNode) node.getArrayInitElemValue().getFirst(), ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS_NOT_ENOUGH );
		
		// Nested initialisers are visited first, so inner arrays are checked before this one.
		super.caseAArrayInitElem(node);
		
		final PArrayType arrayNode = InitialValueUtils.getCorrespondingArray(node);
		
		if ( arrayNode instanceof AArrayType && arrayNode.getType() != null )
		{
			final ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(_astCtrler);
			arrayNode.getNode().apply( asiv );
			
			// Sizes are BigInteger, so large element counts are compared without overflowing a
			// primitive type.
			final BigInteger arraySize = Utilities.getArraySize(arrayNode, asiv.getSubRanges() );
			
			BigInteger initValueSize = BigInteger.ZERO;
			
			// A value with a repeat factor counts as that factor, any other as one: for [3(0), 1,
			// 2] the total is 3 + 1 + 1 = 5.
			for( final PArrayInitElemValue ai : node.getArrayInitElemValue() )
			{
				if ( ai.getRepeat() != null ){
					final BigInteger current = BigInteger.valueOf( InitialValueUtils.FUNCTION_GET_REPEAT_VALUE.apply( ai.getRepeat().getText() ).longValue() );
					initValueSize = initValueSize.add( current );
				}
				else {
					initValueSize = initValueSize.add( BigInteger.ONE );
				}
			}
			
			// With 5 values and an array size of 4 an error with arguments 5 and 4 is added; equal
			// counts produce neither an error nor a warning.
			if ( arraySize.compareTo(initValueSize) < 0 )
			{
				createError( node.getArrayInitElemValue(), initValueSize, arraySize );
			}
			
			// With a size of 6 and 5 values a warning is added instead.
			if ( arraySize.compareTo(initValueSize) > 0 )
			{
				createWarning( node.getArrayInitElemValue(), initValueSize, arraySize );
			}
		}
	}

	/**
	 * Attaches the error to the first value, with a text position spanning the first to the last
	 * value, and with the value count followed by the array size as arguments.
	 */
	private void createError( final LinkedList<PArrayInitElemValue> errorNodes, final BigInteger initValueSize, final BigInteger arraySize ) {
		
		final ArrayList<String> argument = new ArrayList<String>();

		final TextPosition tp = Utilities.createTextPositionFromNodes(errorNodes.getFirst(), errorNodes.getLast() );

		argument.add( initValueSize.toString());
		argument.add( arraySize.toString() );
		
		final TextError te = new TextError( ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS, argument, tp );
		
		errorNodes.getFirst().addError( te );
		
	}
	
	/**
	 * Same placement as createError, but with the NOT_ENOUGH code and the array size given before
	 * the value count.
	 */
	private void createWarning( final LinkedList<PArrayInitElemValue> errorNodes, final BigInteger initValueSize , final BigInteger arraySize ){
		
		final ArrayList<String> argument = new ArrayList<String>();

		final TextPosition tp = Utilities.createTextPositionFromNodes(errorNodes.getFirst(), errorNodes.getLast() );

		argument.add( arraySize.toString() );
		argument.add( initValueSize.toString() );
		
		final TextError te = new TextError( ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS_NOT_ENOUGH, argument, tp );
		
		errorNodes.getFirst().addError( te );
		
	}
	
}
