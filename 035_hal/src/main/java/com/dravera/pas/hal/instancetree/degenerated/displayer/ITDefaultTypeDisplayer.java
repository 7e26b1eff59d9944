/*
 * Turns one node of the parsed IEC 1131 syntax tree into a type label string, such as a plain type
 * name, "ARRAY [0..9] OF INT", "INT(0..10)" or "(RED,GREEN)". The caller applies an instance to a
 * node, then reads the label with getName. The label lives in the single _name field, which is
 * shared by every case method and kept between visits, so reset must run before the instance is
 * reused. Most cases copy a type name through one of three small helpers. Enumerations, subranges
 * and arrays build a composite label, and the last two first run a second visitor over the spec
 * node and read its results. Node kinds without a case here go to the inherited AnalysisAdapter
 * methods and are not handled in this class.
 */
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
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
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.LinkedList;

/**
 * Each visit writes its result into instance state instead of returning it, so one instance should
 * label one node at a time.
 */
public class ITDefaultTypeDisplayer extends AnalysisAdapter implements IITTypeDisplayer {

	/**
	 * Fixed label for every AStringType node; nothing from the node, such as a declared length,
	 * goes into it.
	 */
	private static final String STRING_TYPE = "STRING";
	/**
	 * Fixed label for every AWideStringType node, chosen the same way as STRING_TYPE.
	 */
	private static final String WSTRING_TYPE = "WSTRING";
	/**
	 * Label from the most recent case that set it. Several cases write it only when their inputs
	 * are non-null, so after such a skip it still holds the earlier label or the empty string.
	 */
	private String _name;

	/**
	 * Starts empty, so getName returns "" if the visited node matched no case that sets a label.
	 */
	public ITDefaultTypeDisplayer() {
		_name = "";
	}

	/**
	 * Puts the label back to the constructor's empty state. Without this, a reused instance would
	 * report the previous node's label for any node whose case skips on null or has no case here.
	 */
	public void reset(){
		_name = "";
	}

	/**
	 * Returns whatever the last matching case stored. This is "" when nothing matched, and it can
	 * be null when the variable helper copies a null type name.
	 */
	public String getName() {
		return _name;
	}

	/**
	 * The guard checks the instance name, but the label stored is the block's type name. A block
	 * with no name leaves the label unchanged.
	 */
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		if (node.getName() != null) {
			_name = node.getTypeName();
		}		
	}

	public void caseAFunctionElem(AFunctionElem node) {

		// Each link of the chain is checked before the next call, so a function with no var
		// section, return variable, type or type name leaves the label unchanged. The var section
		// is cast to AFunctionVarSection, so it must be of that kind or the cast throws
		// ClassCastException.
		if (((AFunctionVarSection) node.getVarSection()) != null
				&& ((AFunctionVarSection) node.getVarSection()).getReturnVariable() != null
				&& ((AFunctionVarSection) node.getVarSection()).getReturnVariable().getType() != null
				&& ((AFunctionVarSection) node.getVarSection()).getReturnVariable().getType().getTypeName() != null) {
			// A function is labelled by its return type's name, not by its own name.
			_name = ((AFunctionVarSection) node.getVarSection()).getReturnVariable().getType().getTypeName();
		}
	}
	
	/**
	 * An aspect always gets the fixed label "root", whatever its contents.
	 */
	public void caseAAspect(AAspect node){
		_name = "root";
	}

	/**
	 * Same rule as for function blocks: the instance name is checked, but the type name is stored.
	 */
	public void caseAProgramPou(AProgramPou node) {
		if (node.getName() != null) {
			_name = node.getTypeName();
		}		
	}

	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
		// Both the simple type and its inner type must exist. Otherwise the element leaves the
		// label unchanged.
		if (node.getSimpleType() != null && node.getSimpleType().getType() != null) {
			_name = node.getSimpleType().getType().getTypeName();
		}
	}

	public void caseAEnumeratedType(AEnumeratedType node) {
		setNameForEnumeration(node);
	}

	/**
	 * Builds "(" plus each value's text followed by a comma, then swaps the last character for
	 * ")". For example, values RED and GREEN give "(RED,GREEN," and then "(RED,GREEN)". With a
	 * null or empty value list, the substring removes the opening "(" itself, and the result is
	 * just ")".
	 */
	private void setNameForEnumeration(AEnumeratedType node) {
		_name = "(";
		// The node returns a raw LinkedList. The loop casts it on the assumption that every entry
		// is a PEnumeratedValue.
		LinkedList enumValues = node.getEnumValues();
		if (enumValues != null) {
			for (PEnumeratedValue value : ((LinkedList<PEnumeratedValue>) enumValues)) {
				_name += value.getEnumValue().getText();
				_name += ",";
			}
		}
		// Drops the trailing comma added after the last value. This assumes at least one character
		// was appended after "(".
		_name = _name.substring(0, _name.length() - 1);
		_name += ")";

	}

	public void caseASubrangeType(ASubrangeType node) {
		setNameForSubrange(node);
	}

	/**
	 * Runs ITSubrangeTypeDisplayer over the spec and combines its base type and bounds. For
	 * example, base type INT with bounds 0 and 10 gives "INT(0..10)". A node without a spec leaves
	 * the label unchanged.
	 */
	private void setNameForSubrange(ASubrangeType node) {
		if(node.getSubrangeSpecInit() != null){
			ITSubrangeTypeDisplayer arrayDisplayer = new ITSubrangeTypeDisplayer();
			// The second visitor must be applied before its getters are read, because they report
			// what it collected during apply.
			node.getSubrangeSpecInit().apply(arrayDisplayer);
			String baseType = arrayDisplayer.getType();
			_name = baseType + "(" + arrayDisplayer.getLowerBound()+ ".."+ arrayDisplayer.getUpperBound() + ")";
			
		}
	}

	/**
	 * Delegates to the shared array builder, which does nothing when the array spec is null.
	 */
	public void caseAArrayType(AArrayType node) {
		setNameForArraySpecInit(node.getArraySpecInit());
	}

	public void caseAStructureType(AStructureType node) {
		// A structure is labelled by its declared type name only. Its members are not listed, and
		// a null type name leaves the label unchanged.
		if (node.getTypeName() != null) {
			_name = node.getTypeName();
		}

	}

	public void caseAStringType(AStringType node) {
		_name = STRING_TYPE;
		
	}

	public void caseAWideStringType(AWideStringType node) {
		_name = WSTRING_TYPE;
	}

	/**
	 * Unlike the external-variable helper, this one does no null check. It expects node.getType()
	 * to be non-null and stores the type name even when that name is null.
	 */
	private void getNameForVariable(PVariable node) {
		_name = node.getType().getTypeName();		
	}

	public void caseABoolVariable(ABoolVariable node) {
		getNameForVariable(node);
	}

	public void caseAByteVariable(AByteVariable node) {
		getNameForVariable(node);
	}
	
	/**
	 * Expects the variable's type to wrap an AArrayType node. Any other kind there makes the cast
	 * throw ClassCastException.
	 */
	public void caseAArrayVariable(AArrayVariable node){
		 setNameForArraySpecInit(((AArrayType)node.getType().getNode()).getArraySpecInit());
	}

	/**
	 * Builds "ARRAY [" plus each dimension as lower..upper followed by a comma, then ends with "]
	 * OF " and the element type. For example, dimensions 0..9 and 1..3 with element type INT give
	 * "ARRAY [0..9,1..3] OF INT". A null spec leaves the label unchanged.
	 */
	private void setNameForArraySpecInit(PArraySpecInit arraySpec) {
		if(arraySpec != null){
			// The dimension list is read straight from the spec's specification. It must be
			// non-null, because the loop below iterates it without a check.
			LinkedList subranges =  arraySpec.getSpecification().getSubranges();
			ITArrayTypeDisplayer arrayDisplayer = new ITArrayTypeDisplayer();
			// ITArrayTypeDisplayer is applied to the same spec only to get the element type, which
			// is appended at the end.
			arraySpec.apply(arrayDisplayer);
			
			_name = "ARRAY ["; 
			for(PSubrange subrange : (LinkedList<PSubrange>)subranges){
				// Bounds are taken from each node's string form and trimmed, so that surrounding
				// whitespace in that form does not reach the label.
				_name += subrange.getLowerBound().toString().trim();
				_name += "..";
				_name += subrange.getUpperBound().toString().trim();
				_name += ",";
			}
			// Removes the last comma. If there were no dimensions, the "[" is removed instead, and
			// the result is "ARRAY ] OF " followed by the element type.
			_name = _name.substring(0, _name.length()-1);
			_name += "] OF ";
			_name += arrayDisplayer.getArrayType();

		}
	}

	/**
	 * Edge variables use the same copy-the-type-name rule as plain variables.
	 */
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		getNameForVariable(node);
	}
	
	public void caseAREdgeVariable(AREdgeVariable node) {
		getNameForVariable(node);
	}

	/**
	 * Like every plain variable case that delegates to getNameForVariable, this one requires a
	 * non-null type on the node.
	 */
	public void caseALintVariable(ALintVariable node) {
		getNameForVariable(node);
	}
	
	public void caseALwordVariable(ALwordVariable node) {
		getNameForVariable(node);
	}

	/**
	 * The variable's type must itself be an ASubrangeType. The label is then built exactly as for
	 * a subrange type declaration.
	 */
	public void caseASubrangeVariable(ASubrangeVariable node) {
		setNameForSubrange((ASubrangeType)node.getType());
	}

	public void caseATimeVariable(ATimeVariable node) {
		getNameForVariable(node);
	}

	public void caseATodVariable(ATodVariable node) {
		getNameForVariable(node);
	}

	public void caseAUdintVariable(AUdintVariable node) {
		getNameForVariable(node);
	}
	
	public void caseAUintVariable(AUintVariable node) {
		getNameForVariable(node);
	}	

	public void caseAUsintVariable(AUsintVariable node) {
		getNameForVariable(node);
	}	

	public void caseAWordVariable(AWordVariable node) {
		getNameForVariable(node);
	}

	public void caseAWideStringVariable(AWideStringVariable node) {
		getNameForVariable(node);
	}

	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		getNameForVariable(node);
	}
	
	public void caseADateVariable(ADateVariable node) {
		getNameForVariable(node);
	}	

	public void caseADintVariable(ADintVariable node) {
		getNameForVariable(node);
	}

	public void caseADwordVariable(ADwordVariable node) {
		getNameForVariable(node);
	}

	/**
	 * The variable's type is cast to AEnumeratedType, so an enum variable is labelled with its
	 * value list, for example "(A,B)", not with a type name.
	 */
	public void caseAEnumVariable(AEnumVariable node) {
		setNameForEnumeration((AEnumeratedType) node.getType());
	}

	public void caseARealVariable(ARealVariable node) {
		getNameForVariable(node);
	}

	public void caseASintVariable(ASintVariable node) {
		getNameForVariable(node);
	}

	/**
	 * A string variable copies its type name through the helper and does not use the fixed
	 * STRING_TYPE constant.
	 */
	public void caseAStringVariable(AStringVariable node) {
		getNameForVariable(node);
	}
	
	public void caseAIntVariable(AIntVariable node) {
		getNameForVariable(node);
	}
	
	/**
	 * A user-defined variable is labelled with the text of its user type's name token. There is no
	 * null check, so the user type and its name must be present.
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		_name = node.getUserType().getName().getText();
		
	}

	public void caseALrealVariable(ALrealVariable node) {
		getNameForVariable(node);
	}

	public void caseAUlintVariable(AUlintVariable node) {
		getNameForVariable(node);
	}
	
	/**
	 * Overwrites the label only when both the type and its name exist. An incomplete external
	 * variable keeps the previous label instead of failing.
	 */
	private void getNameForExternalVariable(PExternalVariable node) {
		if(node.getType() != null && node.getType().getTypeName() != null){
			_name = node.getType().getTypeName();
		}
	}

	/**
	 * Unlike the array variable case, an external array variable gets only its type name and not a
	 * built "ARRAY [...] OF ..." label.
	 */
	public void caseAArrayExternalVariable(AArrayExternalVariable node){
		getNameForExternalVariable(node);
	}
	/**
	 * An external subrange is likewise labelled by its type name only, without bounds.
	 */
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		getNameForExternalVariable(node);
	}

	/**
	 * An external enum gives its type name, not the "(A,B)" value list that the enum variable case
	 * builds.
	 */
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseAByteExternalVariable(AByteExternalVariable node) {
		getNameForExternalVariable(node);
	}
	
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseAWordExternalVariable(AWordExternalVariable node) {
		getNameForExternalVariable(node);
	}
	
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseALintExternalVariable(ALintExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseARealExternalVariable(ARealExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseASintExternalVariable(ASintExternalVariable node) {
		getNameForExternalVariable(node);
	}
	/**
	 * An external string variable also takes its label from the node's type name, not from
	 * STRING_TYPE.
	 */
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseATodExternalVariable(ATodExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseADateExternalVariable(ADateExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseADintExternalVariable(ADintExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseAUlintExternalVariable (AUlintExternalVariable  node) {
		getNameForExternalVariable(node);
	}
	/**
	 * Same rule as caseAUserDefinedVariable: the text of the user type's name token, with no null
	 * guard.
	 */
	public void caseAUserDefinedExternalVariable (AUserDefinedExternalVariable  node){
		_name = node.getUserType().getName().getText();
	}

	/**
	 * An external wide string takes its type name through the helper, not WSTRING_TYPE.
	 */
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseAUserType(AUserType node) {
		// The guarded form of the user-type rule. A missing user type or name leaves the label
		// unchanged.
		if(node.getUserType() != null && node.getUserType().getName() != null){
			_name = node.getUserType().getName().getText();
		}
	}
	

	/**
	 * Each safe variable kind uses the same helper as its plain counterpart. Any difference in the
	 * label comes only from the type name the node reports.
	 */
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		getNameForVariable(node);
	
	}

	/**
	 * Safe external variables share the guarded external helper, so a missing type keeps the
	 * previous label.
	 */
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseASafeByteVariable(ASafeByteVariable node) {
		getNameForVariable(node);
	}

	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeDateVariable(ASafeDateVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseASafeDintVariable(ASafeDintVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		getNameForVariable(node);
	
	}

	/**
	 * Safe edge variables follow the plain edge variables and need a non-null type.
	 */
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseASafeIntVariable(ASafeIntVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeLintVariable(ASafeLintVariable node) {
		getNameForVariable(node);
	 
	}

	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		getNameForExternalVariable(node);
	}

	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeRealVariable(ASafeRealVariable node) {
		getNameForVariable(node);
	}

	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		getNameForVariable(node);
	}

	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		getNameForExternalVariable(node);
	 }

	public void caseASafeSintVariable(ASafeSintVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	/**
	 * Same unguarded helper as the other safe variables: the node's type must be non-null.
	 */
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeTodVariable(ASafeTodVariable node) {
		getNameForVariable(node);
	 
	}

	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeUintVariable(ASafeUintVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		getNameForVariable(node);
	
	}

	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		getNameForExternalVariable(node);
	
	}

	public void caseASafeWordVariable(ASafeWordVariable node) {
		getNameForVariable(node);
	
	}

	/**
	 * The last safe external case. It is guarded like the rest, so an incomplete node leaves the
	 * label unchanged.
	 */
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		getNameForExternalVariable(node);
	}

	/**
	 * Simple type nodes use the guarded helper below and do not use the unguarded variable helper.
	 */
	public void caseABoolSimpleType(ABoolSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Copies the wrapped type's name only when both the type and its name exist. Otherwise the
	 * previous label stays.
	 */
	private void processSimpleType(PSimpleType node) {
		if(node.getType() != null && node.getType().getTypeName() != null){
			_name = node.getType().getTypeName();
		}
		
	}

	public void caseAIntSimpleType(AIntSimpleType node) {
		processSimpleType(node);
	}

	public void caseAByteSimpleType(AByteSimpleType node) {
		processSimpleType(node);
	}

	public void caseAWordSimpleType(AWordSimpleType node) {
		processSimpleType(node);
	}

	public void caseADwordSimpleType(ADwordSimpleType node) {
		processSimpleType(node);
	}

	public void caseALwordSimpleType(ALwordSimpleType node) {
		processSimpleType(node);
	}

	public void caseASintSimpleType(ASintSimpleType node) {
		processSimpleType(node);
	}

	public void caseADintSimpleType(ADintSimpleType node) {
		processSimpleType(node);
	}

	public void caseALintSimpleType(ALintSimpleType node) {
		processSimpleType(node);
	}

	public void caseAUdintSimpleType(AUdintSimpleType node) {
		processSimpleType(node);
	}

	public void caseAUintSimpleType(AUintSimpleType node) {
		processSimpleType(node);
	}

	public void caseAUlintSimpleType(AUlintSimpleType node) {
		processSimpleType(node);
	}

	public void caseAUsintSimpleType(AUsintSimpleType node) {
		processSimpleType(node);
	}

	public void caseADateSimpleType(ADateSimpleType node) {
		processSimpleType(node);
	}

	public void caseALrealSimpleType(ALrealSimpleType node) {
		processSimpleType(node);
	}

	public void caseARealSimpleType(ARealSimpleType node) {
		processSimpleType(node);
	}

	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Time-of-day simple types follow the same guarded copy as the other simple types.
	 */
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	public void caseATimeSimpleType(ATimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Safe simple types reuse the same guarded helper, so their labels are whatever type name the
	 * node carries.
	 */
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		processSimpleType(node);
	 
	}

	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		processSimpleType(node);

	}

	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Fixed-point variables follow the plain variable rule and need a non-null type.
	 */
	public void caseAFixedVariable(AFixedVariable node) {
		getNameForVariable(node);
	}
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		getNameForVariable(node);
	}
	/**
	 * Fixed-point external variables use the guarded helper, like the other external kinds.
	 */
	public void caseAFixedExternalVariable(AFixedExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
		getNameForExternalVariable(node);
	}
	/**
	 * Fixed-point simple types use the guarded simple-type helper.
	 */
	public void caseAFixedSimpleType(AFixedSimpleType node) {
		processSimpleType(node);
	}
	public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
		processSimpleType(node);
	}
	/**
	 * The long fixed-point kinds below mirror the fixed-point cases above: the variable, external
	 * and simple-type helpers for plain and safe forms.
	 */
	public void caseALfixedVariable(ALfixedVariable node) {
		getNameForVariable(node);
	}
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		getNameForVariable(node);
	}
	public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
		getNameForExternalVariable(node);
	}
	public void caseALfixedSimpleType(ALfixedSimpleType node) {
		processSimpleType(node);
	}
	/**
	 * The last case. Like the other simple types, it keeps the previous label when the wrapped
	 * type or its name is missing.
	 */
	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
		processSimpleType(node);
	}


}
