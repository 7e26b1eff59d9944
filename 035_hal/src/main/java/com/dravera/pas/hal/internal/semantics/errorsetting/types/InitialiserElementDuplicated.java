/*
 * Reports struct members and parameters that are initialised more than once within the same
 * initialiser level. For each changed type reference, the enclosing user type or variable
 * definition is traversed with an empty stack of name maps; each struct initialiser level pushes a
 * fresh map on entry and pops it on exit. Each member initialiser records its upper-cased name in
 * the map on top of the stack, and a name already present marks both the earlier node and the
 * current one. Code sections, external variables and IO variables are not traversed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Starting from the changed type references of the decoration manager, checks the
 * struct and parameter initialisers for elements that are initialised more than once
 * on the same nesting level.
 * 
 *
 */
public class InitialiserElementDuplicated extends ErrorSetter{


	/**
	 * Stack to follow the structure/variable nesting level of initialisers
	 */
	private Stack<HashMap<String, TextNode >> _initElemStack = new Stack<HashMap<String,TextNode>>();
	
	public InitialiserElementDuplicated(AstController controller) {
		super(controller);
	}

	@Override
	public void setErrorsFromCollection() {
		final List<ITypeReference> tccList = _astCtrler.getDecorationManager().getChangedTypeRefs();
		
		for( final ITypeReference ref : tccList )
		{
			// find the enclosing user type or variable definition
			final TextNode definition = Utilities.reverseUpToUserTypeorVar( ref.getNode() );
			
			if ( definition != null )
			{
				// The stack is cleared before and after each definition so that no level from one
				// definition carries into the next.
				_initElemStack.clear();
				definition.apply(this);
				_initElemStack.clear();
			}
		}
	}

	private void pushElemOnMap() {
		final HashMap<String, TextNode > map = new HashMap<String, TextNode>();
		_initElemStack.push( map );
	}
	
	/**
	 * Nested user types and user defined variables also start with an empty stack.
	 */
	@Override
	public void caseAUserType(AUserType node) {

		_initElemStack.clear();
		super.caseAUserType(node);
		_initElemStack.clear();
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		_initElemStack.clear();
		super.caseAUserDefinedVariable(node);
		_initElemStack.clear();
	}
	
	/**
	 * Each struct value inside an array initialiser is its own level, so the same member may
	 * appear once in each of [(a := 1), (a := 2)].
	 */
	@Override
	public void inAStructArrayInitElemValue(AStructArrayInitElemValue node) {
		pushElemOnMap();
	}
	
	@Override
	public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {
		super.caseAStructArrayInitElemValue(node);
	}
	
	@Override
	public void outAStructArrayInitElemValue(AStructArrayInitElemValue node) {
		_initElemStack.pop();
	}
	
	
	@Override
	public void inAStructDefaultAssignment(AStructDefaultAssignment node) {
		pushElemOnMap();
	}
	
	@Override
	public void caseAStructDefaultAssignment(AStructDefaultAssignment node) {
		super.caseAStructDefaultAssignment(node);
	}
	
	@Override
	public void outAStructDefaultAssignment(AStructDefaultAssignment node) {
		_initElemStack.pop();
	}
	
	/**
	 * Reached from super.caseAStructElemInit, i.e. after checkForError has already run for this
	 * node.
	 */
	@Override
	public void inAStructElemInit(AStructElemInit node) {
		pushElemOnMap();
	}

	@Override
	public void caseAStructElemInit(AStructElemInit node) {

		// Checked before super pushes this node's own level, so its name goes into the enclosing
		// level's map and its nested members go into a new one: in (s := (a := 1), s := (a := 2))
		// both s are duplicates, but the two a are not.
		checkForError(node);
		
		super.caseAStructElemInit(node);
		
	}
	
	@Override
	public void outAStructElemInit(AStructElemInit node) {
		_initElemStack.pop();
	}
	
	
	@Override
	public void	caseACodeSection(ACodeSection node){
		// not traversed
	}
	
	@Override
	public void caseAExternalVariables( final AExternalVariables node){
		// not traversed
	}
	
	@Override
	public void caseAIOVariables( final AIOVariables node){
		// not traversed
	}
	
	/**
	 * Array, enum and literal member initialisers are only checked; their children are not
	 * visited, so nothing inside them is compared.
	 */
	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		checkForError(node);
	}

	@Override
	public void caseAEnumStructElemInit(AEnumStructElemInit node) {
		checkForError(node);
	}
	
	@Override
	public void caseALiteralStructElemInit(ALiteralStructElemInit node) {
		checkForError(node);
	}
	
	/**
	 * Members are named through getElement and parameters through getParamName; whichever is
	 * present selects the STRUCT or the VARIABLE code.
	 */
	private void checkForError(PStructElemInit node) {
		
		String elementName = null;
		@SuppressWarnings("unused")
		TextNode tn = null;
		
		// Both codes are cleared first, so a node that is no longer a duplicate loses its old
		// error.
		removeError( node , ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_STRUCT );
		removeError( node , ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_VARIABLE );
		
		if ( node.getElement() != null )
		{
			elementName = node.getElement().getName().getText();
			// Outside any pushed level there is nothing to compare against, and the name is not
			// recorded.
			if  ( _initElemStack != null && ! _initElemStack.isEmpty() )
			{
				// Names are compared upper-cased, so a and A count as the same. The map keeps the
				// first occurrence, and each later repeat marks that first node and itself, both
				// with the current spelling of the name.
				if ( _initElemStack.peek().containsKey( elementName.toUpperCase() ) )
				{
					createError( _initElemStack.peek().get( elementName.toUpperCase() ) ,elementName, ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_STRUCT );
					createError( node, elementName, ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_STRUCT );
				}
				else
				{
					_initElemStack.peek().put( elementName.toUpperCase() , node );
				}
			}
		}
		else if ( node.getParamName() != null )
		{
			// Same check as above, keyed by the parameter's name.
			elementName = ((AParamVariableReference)node.getParamName()).getName().getText();
			if  ( _initElemStack != null && ! _initElemStack.isEmpty() )
			{
				if ( _initElemStack.peek().containsKey( elementName.toUpperCase() ) )
				{
					createError( _initElemStack.peek().get( elementName.toUpperCase() ) , elementName , ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_VARIABLE);
					createError( node, elementName , ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_VARIABLE);
				}
				else
				{
					_initElemStack.peek().put( elementName.toUpperCase() , node );
				}
			}
		}

	}
	
	/**
	 * The error carries the element name as its single argument and the node's own text position.
	 */
	private void createError( final TextNode node, final String elementName, final ErrorCodes errorType ) {
		final ArrayList<String> init = new ArrayList<String>(1);
		init.add( elementName );
		final TextPosition tp = Utilities.createTextPositionFromNode( node );
		final TextError te =  new TextError(errorType, init, tp);
		
		node.addError( te );
	}
}
