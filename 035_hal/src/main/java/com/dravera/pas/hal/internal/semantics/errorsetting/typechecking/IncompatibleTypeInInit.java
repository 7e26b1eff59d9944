/*
 * Checks the initial values written in declarations against their declared types and attaches
 * mismatch errors or warnings to the syntax tree nodes. setErrorsFromCollection walks each
 * variable the decoration manager reports as changed, resetting the shared
 * TypeCompatibilityChecker before each one. The case methods send simple types and variables to
 * handleType and handleVariable, structure element inits to the three struct cases, and array
 * value lists to checkInitialValues. Each check first clears the mismatch codes listed in _errors
 * from the node, then asks the checker whether the value's type converts to the target, and
 * analyseConvertionResult turns that verdict into a warning or an error. User-defined types and
 * non-constant array values are handed to UserDefinedInitChecker and ArrayInitValueVisitor, which
 * receive this instance.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * Entered through node.apply(this); the overrides below with empty bodies and no super call are
 * the node kinds this checker does not examine.
 */
public class IncompatibleTypeInInit extends ErrorSetter {

	private final boolean _debug = false;

	/**
	 * One checker serves every node; it is reset before each changed variable and again in
	 * postIterate, so whatever it accumulates is not carried from one variable's check into the
	 * next.
	 */
	TypeCompatibilityChecker _typeChecker;
	
	/**
	 * The mismatch codes handed to removeError before a node is rechecked, so a node's earlier
	 * result of these kinds is cleared before a new one may be added.
	 */
	ArrayList<ErrorCodes> _errors = new ArrayList<ErrorCodes>();

	public IncompatibleTypeInInit(AstController controller) {
		super(controller);
		// The controller field is inherited and set by super(controller), which must therefore run
		// before the checker is built from it.
		_typeChecker = new TypeCompatibilityChecker(_astCtrler);
		_errors.add(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_STRUCT);
		_errors.add(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH);
		_errors.add(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_ARRAY);
	}

	@Override
	public void setErrorsFromCollection() {
		// Only variables reported as changed are revisited, each after a checker reset; an empty
		// collection means no checks run at all.
		for (PVariable node : _astCtrler.getDecorationManager().getChangedVars()) {
			_typeChecker.reset();
			node.apply(this);
		}
	}

   @Override
   public void postIterate() {
      // The superclass hook runs first, then the checker is cleared so no checker state outlives
      // the iteration.
      super.postIterate();
      this._typeChecker.reset();
   }


	/*----------------------------------------------------------------------------------------
	 *---------------------------------------------------------------------------------------- 
	 * 
	 * Nothing to do here
	 * 
	 *----------------------------------------------------------------------------------------
	 *---------------------------------------------------------------------------------------- */

	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
	}

	/**
	 * Empty body with no super call: statement bodies are not walked by this checker, so nothing
	 * reached only through them is examined.
	 */
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
	}

	/**
	 * Enumeration element inits get no check here.
	 */
	@Override
	public void caseAEnumStructElemInit(AEnumStructElemInit node) {
	}

	/**
	 * Type element nodes are skipped with no super call, so this visitor does not walk into them
	 * from here.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
	}

	/**
	 * Test if the inital value fits to the struct element.
	 * 
	 * @param node 
	 *        A struct init for each variable of a structure:
	 *        	var_1 := const_1; 
	 */
	@Override
	public void caseALiteralStructElemInit(ALiteralStructElemInit node) {
		// The inherited handling for this node runs before the value is judged; the checks below
		// only read types already attached to the element, the parameter and the value.
		super.caseALiteralStructElemInit(node);

		/* ---------------------------------------------------------------------------------------------------
		 *  ------------------------------------- single assignment --------------------------------------
		 * -------------------------------------------------------------------------------------------------
		 */
		if (node.getInitialValue() != null) {
			// With a resolved struct element, its declared type is the target; otherwise the else
			// branch treats the init as a function block parameter and takes the target from the
			// parameter's variable.
			if (node.getElement() != null && node.getElement().getType() != null) { 
				IType elementType = node.getElement().getType();
				/*
				 * Unique name of type of the struct element
				 */
		        UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
                // The resolver reduces the element type to an aggregate kind and, where one
                // exists, an elementary type, which is what a single constant is tested against.
                elementType.recogniseType(resolver);
				
				// A value without a type is not checked, and since removeError is only called
				// below, any earlier mismatch on it stays in place.
				IType valueType = node.getInitialValue().getType();
				// the type of the initial value
				if (valueType != null) {
					// may we have errors of this node and we delete it
					removeError(node.getInitialValue(), _errors);
					
					// A single constant cannot initialise an array element: an element declared as
					// an array given "e := 5" gets an error on the whole init node, with the
					// printable array type as expected and the value's type name as actual. No
					// convertibility test is made for this case.
					if (resolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) { 
						// error is composite type
						// can not assign an array w/ a single value
						PrintableTypeNameGetter printTypeNameGetter = new PrintableTypeNameGetter(_astCtrler);
						elementType.recogniseType(printTypeNameGetter);
						// Here the error is both attached to and positioned on the struct element
						// init itself, not on the value as in the other branches.
						createError(node, node, 
								printTypeNameGetter.getPrintableTypeName(), 
								node.getInitialValue().getType().getTypeName());
					} else if (resolver.getElementaryIType() != null) {
						// Non-array elements are tested only when the resolver yields an
						// elementary type; when it yields none, nothing is reported for this
						// value.
						TypeConvertableStatus convertableResult = _typeChecker.isTypeConvertable(valueType, resolver.getElementaryIType());
						// The result lands on the initial value and is positioned there; the
						// expected text is the elementary type name, not the element's declared
						// name.
						analyseConvertionResult(convertableResult, node.getInitialValue(), node.getInitialValue(), resolver.getElementaryIType().getTypeName(), valueType.getTypeName());
					}
				}
			} else {
				/* ----------------------------------------------------------------------------------------------------
				 *  ------------------------------------- functionblock assignment --------------------------------------
				 * ---------------------------------------------------------------------------------------------------- 
				 */
				if (node.getParamName() != null && node.getParamName().getVariable() != null && node.getParamName().getVariable().getType() != null) {
					// The parameter's variable type is used as the target directly, without
					// passing through UserDefinedResolver as the element branch does.
					IType variableType = node.getParamName().getVariable().getType();
					
					// the type of the initial value
					IType valueType = node.getInitialValue().getType();
					if (valueType != null) {
						// may we have errors of this node and we delete it
						removeError(node.getInitialValue(), _errors);						
						TypeConvertableStatus convertableResult = _typeChecker.isTypeConvertable(valueType, variableType);
						// The cast requires the parameter reference to be an
						// AParamVariableReference; the parameter's name, not a type name, fills
						// the expected slot of the message.
						analyseConvertionResult(convertableResult, node.getInitialValue(), node.getInitialValue(), ((AParamVariableReference)node.getParamName()).getName().getText(), valueType.getTypeName());
					}					
				}
			}
			
			
		}
	}

	/**
	 * Test if the sub-structure fits to the struct element.
	 * 
	 * @param node
	 *            a struct initialisation w/ a other value than a constant, i.e.  "a := (..)" where the other side is a struct 
	 */
	@Override
	public void caseAStructElemInit(AStructElemInit node) {
		super.caseAStructElemInit(node);
		// Both stay null when neither an element nor a parameter type is resolved, and then no
		// check is made.
		IType elemType = null;
		String variableName = null;
		/*
		 * we have to check if the element type is a struct, function block or unknown type
		 */
		if (node.getElement() != null && node.getElement().getType() != null) {
			elemType = node.getElement().getType();
			// The element's own identifier is the name reported in the message.
			variableName = node.getElement().getName().getText();
		} else {
			/*
			 * function block
			 */
			if (node.getParamName() != null && node.getParamName().getVariable() != null && node.getParamName().getVariable().getType() != null) {
				// With no resolved element the target comes from a function block parameter; if
				// that is unresolved too, elemType stays null and the init is skipped.
				elemType = node.getParamName().getVariable().getType();
				variableName = ((AParamVariableReference)node.getParamName()).getName().getText();
			}	
		}
		
		if (elemType != null) {
			
			CompositeTypeConstants aggregateType;

			UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
			elemType.recogniseType(resolver);
			// Only the aggregate kind matters for a parenthesised sub-structure; the elementary
			// type plays no part.
			aggregateType = resolver.getAggregateTypeName();

			// no struct 
			if (!aggregateType.equals(CompositeTypeConstants.STRUCTURE)
					// no block 
					&& !aggregateType.equals(CompositeTypeConstants.FUNCTION_BLOCK) 
					// no unknown type
					&& !aggregateType.equals(CompositeTypeConstants.UNDEFINED)) {
				// A parenthesised value is accepted for structures, function blocks and kinds the
				// resolver could not classify; any other kind, ARRAY for instance, gets an error
				// spanning the first to the last sub-structure item and attached to the first. The
				// casts require both items to be TextNodes, and the list must not be empty.
				createErrorAggregateInitStruct((TextNode) node.getSubStruct().getFirst(), (TextNode) node.getSubStruct().getLast(), variableName);
			}
		}
	}

	/**
	 * Test if the sub-array fits to the struct element.
	 * 
	 * @param node
	 *            a struct initialisation w/ an array value, i.e. "a := [..]"
	 */
	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		super.caseAArrayStructElemInit(node);
		// A bracketed element init without a value list is skipped entirely.
		if (node.getInitialValue() != null) {
			IType elemType = null;
			String variableName = null;
			/*
			 * we have to check if the element type is an array or unknown type
			 */
			if (node.getElement() != null && node.getElement().getType() != null) {
				// Same target selection as the struct case: the element's declared type first, the
				// function block parameter's variable type otherwise.
				elemType = node.getElement().getType();
				variableName = node.getElement().getName().getText();
			} else {
				/*
				 * function block
				 */
				if (node.getParamName() != null && node.getParamName().getVariable() != null && node.getParamName().getVariable().getType() != null) {
					elemType = node.getParamName().getVariable().getType();
					variableName = ((AParamVariableReference)node.getParamName()).getName().getText();
				}	
			}
			
			if (elemType != null) {
				
				// ARRAY and UNDEFINED kinds go on to per-value checks; every other kind is
				// rejected as a whole.
				CompositeTypeConstants aggregateType;

				UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
				elemType.recogniseType(resolver);
				aggregateType = resolver.getAggregateTypeName();

				// no array 
				if (!resolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)
						// no unknown type
						&& !aggregateType.equals(CompositeTypeConstants.UNDEFINED)) {
					// The error sits on the bracketed value list, names the element or parameter,
					// and stops further checking of the individual values.
					createErrorAggregateInitArray(node.getInitialValue(), variableName);
				} else {
					/*
					 * we have to check all array elements against the resolved elementary type
					 */
					if (resolver.getElementaryIType() != null) {
						// Values are checked only if the resolver found an elementary type; one
						// visitor instance is created per array and reused for every non-constant
						// value in it.
						ArrayInitValueVisitor constantVisitor = new ArrayInitValueVisitor(this, resolver.getElementaryIType());
						// The elementary type name labels the expected type in messages here,
						// whereas caseAArraySpecInit passes the full array type name.
						checkInitialValues(node.getInitialValue(), resolver.getElementaryIType(), resolver.getElementaryType(), constantVisitor);
					}					
				}
			}

		}
	}

	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		super.caseAArraySpecInit(node);
		if (node.getInitialValue() != null) {
			// ArraySpecInitVisitor works out the array type of this declaration; when it finds
			// none, the values are not checked.
			ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astCtrler);
			node.apply(arraySpecInitVisitor);
			if (arraySpecInitVisitor.getArrayType() != null) {
				UserDefinedResolver resolver = new UserDefinedResolver(_astCtrler);
				arraySpecInitVisitor.getArrayType().recogniseType(resolver);
				// Values are tested against the array's elementary type, so an array whose
				// elements resolve to no elementary type is not checked.
				if (resolver.getElementaryIType() != null) {
					ArrayInitValueVisitor constantVisitor = new ArrayInitValueVisitor(this, resolver.getElementaryIType());
					// The expected text in messages is the array type's name, although each value
					// is tested against the elementary type.
					checkInitialValues(node.getInitialValue(), resolver.getElementaryIType(), arraySpecInitVisitor.getArrayType().getTypeName(), constantVisitor);
				}
			}
		}
	}

	/**
	 * Checks each inital value of an array initialisation. 
	 * Constants are checked here against the elementary type; all other values are handed to the given visitor.
	 * @param node The node which contains the array init elements, e.g. [TRUE, FALSE]
	 * @param resolverType the elementary type of the array
	 * @param printTypeName the type name used in the error message
	 * @param constantVisitor the visitor for the non-constant values
	 */
	final void checkInitialValues(PArrayInitElem node, IType resolverType, String printTypeName, ArrayInitValueVisitor constantVisitor) {
		// Values are checked one by one in source order; an empty list produces no checks.
		for (PArrayInitElemValue arrayInitVal : node.getArrayInitElemValue()) {
			
			// Constants are checked inline; every other value form is passed to constantVisitor,
			// which reports its own results.
			if (arrayInitVal instanceof AConstantArrayInitElemValue) {
				// A fresh ConstantInitValueVisitor extracts the constant node and its type from
				// the wrapper; a constant without a type is skipped and removeError is not called
				// for it.
				ConstantInitValueVisitor visitor = new ConstantInitValueVisitor(this);
				arrayInitVal.apply(visitor);
				if (visitor.getType() != null) {
					// Old codes are cleared from the constant node, while a new error or warning
					// is attached to the wrapping element value and only positioned on the
					// constant.
					removeError(visitor.getConstantNode(), _errors);
					TypeConvertableStatus convertableResult = _typeChecker.isTypeConvertable(visitor.getType(), resolverType);
					analyseConvertionResult(convertableResult, arrayInitVal, visitor.getConstantNode(), printTypeName, visitor.getType().getTypeName());
				}
				
			} else {
				/*
				 * error will be set in the visitor
				 */
				arrayInitVal.apply(constantVisitor);
			}
		}
	}

	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		/*
		 * setting errors for initialisation values of types with type "bool" 
		 * I.e.:
		 * TYPE t:bool := 5; END_TYPE	// <--- error will be set here
		 */
		handleType(node);
	}

	/**
	 * Check for init value of a simple type
	 * @param node
	 */
	private void handleType(PSimpleType node) {
		// Needs both an initial value and a resolved declared type: for TYPE t:bool := 5 the
		// constant's type is tested against the bool type, and the result is attached to the type
		// node but positioned at the constant.
		if (node.getInitialValue() != null && node.getType() != null) {
			// may we have errors of this node and we delete it
			if (node.getInitialValue().getType() == null)
				return;
			// Clearing before the test means a value that has become compatible loses its earlier
			// mismatch instead of keeping it.
			removeError(node.getInitialValue(), _errors);
			TypeConvertableStatus convertableResult = _typeChecker.isTypeConvertable(node.getInitialValue().getType(), node.getType());
			// Expected text is the declared type name and actual text the constant's type name, in
			// that order.
			analyseConvertionResult(convertableResult, node, node.getInitialValue(), node.getType().getTypeName(), node.getInitialValue().getType().getTypeName());
		}
	}

	@Override
	public void caseABoolVariable(ABoolVariable node) {
		// Variable cases call handleVariable only with an initial value; handleVariable also
		// returns on a null constant, so this test only saves the call.
		if (node.getInitialValue() != null) 
			this.handleVariable(node, node.getInitialValue());
	}

	/**
	 * Check if initial value is (type) compatible with the variable type. Only if variable and it's init type has been set.
	 * @param node
	 * @param constant
	 */
	private void handleVariable(PVariable node, PConstant constant) {
		// Mirrors handleType for variable declarations: the result is attached to the variable
		// node, positioned at the constant, with the variable type name as expected and the
		// constant's type name as actual.
		if (constant != null && node.getType() != null) {
			// remove old errors
			if (constant.getType() == null)
				return;
			// Clears earlier mismatches on the constant only after confirming it has a type; an
			// untyped constant keeps whatever was there.
			removeError(constant, _errors);
			TypeConvertableStatus convertableResult = _typeChecker.isTypeConvertable(constant.getType(), node.getType());
			analyseConvertionResult(convertableResult, node, constant, node.getType().getTypeName(), constant.getType().getTypeName());
		}
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseADintVariable(ADintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}


	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}
	
	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}
	
	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}
	
	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}
	
	/**
	 * String types and variables, including the wide forms further down, have empty bodies, so
	 * their initial values are not checked here.
	 */
	@Override
	public void caseAStringType(AStringType node) {
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
	}

	/**
	 * Subrange types are likewise left unchecked here.
	 */
	@Override
	public void caseASubrangeType(ASubrangeType node) {
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		handleType(node);
	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}


	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		// Nothing runs unless both the variable's type and its initial value are present.
		if (node.getType() != null && node.getInitialValue() != null) {
			// UserDefinedInitChecker is applied to the initial value and receives this setter and
			// the variable node, so its findings can go through this class's helpers.
			UserDefinedInitChecker typeDecorator = new UserDefinedInitChecker(this, node);
			node.getInitialValue().apply(typeDecorator);
		}
	}

	@Override
	public void caseAUserType(AUserType node) {
		super.caseAUserType(node);
		// Same delegation for user-defined type declarations, with the type node passed to the
		// checker.
		if (node.getType() != null && node.getInitialValue() != null) {
			UserDefinedInitChecker typeDecorator = new UserDefinedInitChecker(this, node);
			node.getInitialValue().apply(typeDecorator);
		}
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		/*
		 * setting errors for initialisation values of types with type "safebool" 
		 * I.e.:
		 * TYPE t:safebool := 5; END_TYPE	// <--- error will be set here
		 */
		handleType(node);
	}

	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		if (node.getInitialValue() != null)
			this.handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		if (node.getInitialValue() != null)
			handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		if (node.getInitialValue() != null) 
			handleVariable(node, node.getInitialValue());
	}

	/**
	 * Fixed-point simple types, plain and safe, use the common simple-type check.
	 */
	@Override
	public void caseAFixedSimpleType(AFixedSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseALfixedSimpleType(ALfixedSimpleType node) {
		handleType(node);
	}

	@Override
	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
		handleType(node);
	}	

	@Override
	public void caseAFixedVariable(AFixedVariable node) {
		// Unlike the other variable cases there is no null test here; handleVariable returns on
		// its own when the initial value is null.
		handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseALfixedVariable(ALfixedVariable node) {
		handleVariable(node, node.getInitialValue());
	}

	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		handleVariable(node, node.getInitialValue()); 
	}

	
	/**
	 * node receives the message and firstNodeForErrorMsg only supplies its text position.
	 */
	final void analyseConvertionResult(TypeConvertableStatus convertableResult, TextNode node, TextNode firstNodeForErrorMsg, String expectedType, String actualType) {
		// CONVERTABLE_WITH_WARNING creates a warning and NOT_CONVERTABLE an error; any other
		// status adds nothing.
		if(convertableResult == TypeConvertableStatus.CONVERTABLE_WITH_WARNING) {
			/* 
			 * the type is convertable but it is not the same ==> create a warning
			 */
			createWarning(node, firstNodeForErrorMsg, expectedType, actualType);
		} else {
			if (convertableResult == TypeConvertableStatus.NOT_CONVERTABLE) {
				createError(node, firstNodeForErrorMsg, expectedType, actualType);
			}
		}
	}
	
	/**
	 * Message arguments are the expected type followed by the actual type, and the position is
	 * taken from firstNodeForErrorMsg rather than from the node that stores the error.
	 */
	private void createError(TextNode node , TextNode firstNodeForErrorMsg, String expectedType, String actualType) {
		ArrayList<String> errorNodes = new ArrayList<String>();
		errorNodes.add(expectedType);
		errorNodes.add(actualType);
		TextPosition position = Utilities.createTextPositionFromNode(firstNodeForErrorMsg);
		node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH, errorNodes, position));
	}
	
	/**
	 * Builds the same two arguments and position as createError, differing only in the warning
	 * code.
	 */
	private void createWarning(TextNode node , TextNode firstNodeForErrorMsg, String expectedType, String actualType) {
		ArrayList<String> errorNodes = new ArrayList<String>();
		errorNodes.add(expectedType);
		errorNodes.add(actualType);
		TextPosition position = Utilities.createTextPositionFromNode(firstNodeForErrorMsg);
		node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_WARNING, errorNodes, position));
	}
	
	/**
	 * The single message argument is the element or parameter name; the error is both attached to
	 * and positioned on the offending value list.
	 */
	final void createErrorAggregateInitArray(TextNode aggregateNode, String variable) {
		ArrayList<String> errorNodes = new ArrayList<String>();
		errorNodes.add(variable);
		TextPosition position = Utilities.createTextPositionFromNode(aggregateNode);
		aggregateNode.addError(new TextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_ARRAY, errorNodes, position));
	}
	
	/**
	 * The position spans from start through end, while the error object is stored on start alone.
	 */
	final void createErrorAggregateInitStruct(TextNode start, TextNode end, String variable) {
		ArrayList<String> errorNodes = new ArrayList<String>();
		errorNodes.add(variable);
		TextPosition position = Utilities.createTextPositionFromNodes(start, end);
		start.addError(new TextError(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_AGGREGATE_STRUCT, errorNodes, position));
	}

}
