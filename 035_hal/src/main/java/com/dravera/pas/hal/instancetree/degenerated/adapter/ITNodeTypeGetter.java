/*
 * Visits one node of the parsed IEC 1131 tree, records which type node describes it, and feeds
 * that type to a UserDefinedResolver. Most case methods pick a type node and pass the resolver to
 * its recogniseType. That node is the visited node itself for POUs, derived types and simple
 * types, or the node's getType() for variables and external variables. The chosen node is stored
 * and returned by getIType, while the elementary, non-elementary and aggregate getters read the
 * resolver. Both pieces of state survive from one visit to the next, so callers should call reset
 * before visiting an unrelated node.
 */
package com.dravera.pas.hal.instancetree.degenerated.adapter;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * The purpose of this class is to navigate across the GT structure to get to
 * any node that represents a IEC1131Type including the node for TimeSimpleType,
 * DateSimpleType, ....
 */
public class ITNodeTypeGetter extends AnalysisAdapter {
	/**
	 * Resolver passed to every recogniseType call made in this class. The elementary,
	 * non-elementary and aggregate getters read straight from it, so its state reflects all
	 * resolution done since the last reset, through resetValues, rather than only the last visit.
	 */
	private UserDefinedResolver _udrReslover;
	/**
	 * Type node recorded by the most recent case method that found one. It is null after reset or
	 * before any such visit. Cases whose lookup finds a null type leave it untouched, so it can
	 * still hold the type of an earlier node.
	 */
	private IType _itype;

	/**
	 * Builds the resolver with the given AST controller. The controller is handed to the resolver
	 * only and is not kept in a field here.
	 */
	public ITNodeTypeGetter(IAstController context) {
		super();
		_udrReslover = new UserDefinedResolver(context);
	}

	/**
	 * Builds the resolver through its no-argument constructor; apart from that, this getter
	 * behaves the same as one built with a controller.
	 */
	public ITNodeTypeGetter() {
		super();
		_udrReslover = new UserDefinedResolver();
	}

	/**
	 * Clears both pieces of state: the resolver's accumulated values and the recorded type. Case
	 * methods only overwrite _itype when they find a type, so without this call getIType can still
	 * return the type of a node visited earlier.
	 */
	public void reset() {
		_udrReslover.resetValues();

		_itype = null;
	}

	/**
	 * Returns whichever node the last successful case chose. After caseAIntSimpleType that is the
	 * AIntSimpleType node itself, but after caseAIntVariable it is the variable's getType()
	 * result. It is null if nothing has been recorded since reset.
	 */
	public IType getIType() {
		return _itype;
	}

	/**
	 * Pure delegation to the resolver; the result depends on the recogniseType calls made since
	 * the last reset, not on _itype.
	 */
	public IType getElementaryIType() {
		return _udrReslover.getElementaryIType();
	}

	/**
	 * Also read from the resolver, so it can change on a visit even when _itype does not, for
	 * example in caseAUserType when the nested type exists.
	 */
	public IType getNonElementaryType() {
		return _udrReslover.getNonElementaryType();
	}

	/**
	 * The aggregate type and its name, from getAggregateTypeName, both come from the same resolver
	 * state. caseAFunctionElem makes no resolver call, so a visit of that kind leaves these
	 * results as they were.
	 */
	public IType getAggregateType() {
		return _udrReslover.getAggregateType();
	}

	public CompositeTypeConstants getAggregateTypeName() {
		return _udrReslover.getAggregateTypeName();
	}

	/**
	 * A function block POU is its own type: the node itself is handed to the resolver and
	 * recorded, with no null checks.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		node.recogniseType(_udrReslover);
		setIType(node);
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Takes the function's type from its return variable. The var section must be an
		// AFunctionVarSection, otherwise the cast throws ClassCastException. Unlike the other
		// cases, this one makes no recogniseType call, so only getIType changes, and a null
		// return-variable type is stored as null.
		AFunctionVarSection section = (AFunctionVarSection) node.getVarSection();
		setIType(section.getReturnVariable().getType());
	}

	/**
	 * Apart from reset, this is the only writer of _itype; every case method records its result
	 * through here.
	 */
	private void setIType(IType type) {
		_itype = type;
	}

	/**
	 * Handled the same way as function block POUs: the program node itself is resolved and
	 * recorded.
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		node.recogniseType(_udrReslover);
		setIType(node);
	}

	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
		// A struct element contributes a type only when it has a simple type whose inner getType()
		// is non-null; otherwise neither the resolver nor _itype changes. The inner type is
		// recorded, not the element and not its simple-type wrapper.
		if (node.getSimpleType() != null) {
			if (node.getSimpleType().getType() != null) {
				node.getSimpleType().getType().recogniseType(_udrReslover);
				setIType(node.getSimpleType().getType());
			}
		}
	}

	/**
	 * Derived type declarations, here and in the next five cases (subrange, array, structure,
	 * string, wide string), are themselves type nodes. Each is passed to the resolver and recorded
	 * as it is, without the null checks used for variables.
	 */
	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		node.recogniseType(_udrReslover);
		setIType(node);
	}

	@Override
	public void caseASubrangeType(ASubrangeType node) {
		node.recogniseType(_udrReslover);
		setIType(node);
	}

	/**
	 * An array type node is recorded directly here, whereas caseAArrayVariable reaches an array
	 * type through getType().getNode().
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		node.recogniseType(_udrReslover);
		setIType(node);
	}

	@Override
	public void caseAStructureType(AStructureType node) {
		node.recogniseType(_udrReslover);
		setIType(node);
	}

	@Override
	public void caseAStringType(AStringType node) {
		node.recogniseType(_udrReslover);
		setIType(node);
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
		node.recogniseType(_udrReslover);
		setIType(node);
	}

	/**
	 * Shared path for every variable kind except arrays: resolves and records the variable's
	 * declared type. A variable with a null type leaves both the resolver and _itype unchanged.
	 * Example: for an AIntVariable whose getType() returns node T, T.recogniseType(resolver) runs
	 * and getIType then returns T.
	 */
	private void getTypeForVariable(PVariable node) {
		if (node.getType()!=null) {
			node.getType().recogniseType(_udrReslover);
			setIType(node.getType());
		}
	}

	/**
	 * Each plain variable case below just forwards to getTypeForVariable; the variable kind only
	 * selects which overridden method the adapter dispatches to.
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		// The recorded type is what getType().getNode() returns, taken as an AArrayType, rather
		// than getType() itself. Nothing happens unless both getType() and that node are non-null,
		// and in that case _itype keeps its earlier value.
		if ((AArrayType) node.getType() != null) {
			if((AArrayType) node.getType().getNode() != null){
				((AArrayType) node.getType().getNode()).recogniseType(_udrReslover);
				setIType((AArrayType) node.getType().getNode());
			}
		}
	}

	/**
	 * Edge variables take the same generic path as the elementary kinds; their declared type node
	 * is what gets resolved and recorded.
	 */
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseADintVariable(ADintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		getTypeForVariable(node);
	}

	/**
	 * User-defined variables get no special handling here: only their getType() node is resolved
	 * and recorded, exactly as for the elementary kinds.
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		getTypeForVariable(node);
	}

	/**
	 * Same logic as getTypeForVariable, applied to external variable declarations: the declared
	 * type is resolved and recorded, and a null type changes nothing. It records a type, not a
	 * name.
	 */
	private void getNameForExternalVariable(PExternalVariable node) {
		if (node.getType()!=null) {
			node.getType().recogniseType(_udrReslover);
			setIType(node.getType());
		}

	}

	/**
	 * Every external variable kind, arrays included, goes through getNameForExternalVariable. So
	 * an array external variable records getType() directly, with no getNode() step like the one
	 * in caseAArrayVariable.
	 */
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
		// User-defined external variables are likewise handled only through their declared type
		// node.
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseAUserType(AUserType node) {
		// The resolver call depends on both the user type and its inner type being non-null.
		if (node.getUserType() != null) {
			if (node.getUserType().getType() != null) {
				node.getUserType().getType().recogniseType(_udrReslover);
			}
		}
		// The AUserType node itself is recorded even when those checks fail, so this case always
		// replaces _itype, even if the resolver has seen nothing new.
		setIType(node);
	}

	/**
	 * Safe variable and external variable kinds are handled exactly like their plain counterparts,
	 * through the same two helpers, so they follow the same null rules.
	 */
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		getTypeForVariable(node);
	}

	/**
	 * The safe edge variables also follow the generic variable path; no separate helper exists for
	 * them.
	 */
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		getTypeForVariable(node);
	}

	/**
	 * The safe ULINT variable and its external variable, below, are both handled by the same
	 * helpers as the other safe kinds.
	 */
	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		getNameForExternalVariable(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		getTypeForVariable(node);
	}

	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	/**
	 * Simple type nodes all go through processSimpleType, so what is recorded is the outer
	 * simple-type node, not its inner type.
	 */
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Resolves the simple type's inner getType() node but records the simple-type node itself,
	 * unlike the variable helpers, which record getType(). Example: for an AIntSimpleType S with
	 * inner type t, t.recogniseType(resolver) runs and getIType returns S. When the inner type is
	 * null, neither the resolver nor _itype changes.
	 */
	private void processSimpleType(PSimpleType node) {
		if (node.getType() != null) {
			if (node.getType() != null) {
				node.getType().recogniseType(_udrReslover);
				setIType(node);
			}
		}
	}
	
	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Safe simple types share processSimpleType with the plain ones, so they also record the outer
	 * node and resolve only its inner type.
	 */
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		processSimpleType(node);
	}
	
	/**
	 * The fixed and long fixed kinds split the same way as the others: variables use
	 * getTypeForVariable, external variables use getNameForExternalVariable, and simple types use
	 * processSimpleType.
	 */
	@Override
	public void caseAFixedVariable(AFixedVariable node) {
		getTypeForVariable(node);
	}
	
	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		getTypeForVariable(node);
	}
	
	/**
	 * A fixed external variable records its declared type node; a null type leaves earlier results
	 * in place.
	 */
	@Override
	public void caseAFixedExternalVariable(AFixedExternalVariable node) {
		getNameForExternalVariable(node);
	}
	
	@Override
	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
		getNameForExternalVariable(node);
	}
	
	/**
	 * Here the fixed simple-type node is recorded, while its inner type goes to the resolver.
	 */
	@Override
	public void caseAFixedSimpleType(AFixedSimpleType node) {
		processSimpleType(node);
	}
	
	@Override
	public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
		processSimpleType(node);
	}
	
	@Override
	public void caseALfixedVariable(ALfixedVariable node) {
		getTypeForVariable(node);
	}
	
	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		getTypeForVariable(node);
	}
	
	/**
	 * A long fixed external variable, plain or safe, is recorded through its declared type, just
	 * as other external kinds are.
	 */
	@Override
	public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
		getNameForExternalVariable(node);
	}
	@Override
	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
		getNameForExternalVariable(node);
	}
	
	@Override
	public void caseALfixedSimpleType(ALfixedSimpleType node) {
		processSimpleType(node);
	}
	
	/**
	 * Last case: a safe long fixed simple type follows processSimpleType, so getIType returns this
	 * node and the resolver sees its inner type.
	 */
	@Override
	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
		processSimpleType(node);
	}

}
