package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * The UsedTypesAndFunctionsCollector looks for the use of user types and functions in variables and returns set of used user types and functions.
 *
 */
public class UsedTypesAndFunctionsCollector extends DepthFirstAdapter {

	private Set<String> _usedTypesAndFunctions = new HashSet<String>();
	
	/**
	 * User defined external variable 
	 * EXTERN_VAR user_type : TYPENAME
	 */
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
		IType resolvedType = node.getType();
		if (Objects.nonNull(resolvedType)) {
			// External variables are added without the recursion-error check that
			// caseAUserDefinedVariable applies.
			_usedTypesAndFunctions.add(resolvedType.getTypeName());
		}
	}
	
	/**
	 * User defined variable
	 * VAR user_type : TYPENAME END_VAR
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		IType resolvedType = node.getType();
		// Variables flagged with RECURSION_ERROR are left out, so a cyclic type name is not
		// reported as used.
		if (Objects.nonNull(resolvedType) && !Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR)) {
			_usedTypesAndFunctions.add(resolvedType.getTypeName());
		}
	}
	
	/**
	 * User defined type
	 * TYPE simple_t : ARRAY [1..10] OF user_type; END_TYPE
	 */
	public void caseAUserType(AUserType node) {
		IType resolvedType = node.getType();
		// Struct elements are excluded, so types used only inside a struct member are not
		// collected here.
		if (!Utilities.isStructElement(node) && Objects.nonNull(resolvedType)) {
			_usedTypesAndFunctions.add(resolvedType.getTypeName());
		}
	}
	
	/**
	 * Function call
	 */
	public void caseAFunctionRef(AFunctionRef node) {
		// The name is taken from the call text and is not resolved, so a call to an unknown
		// function is still collected.
		String functionName = node.getFunctionName().getText();
		_usedTypesAndFunctions.add(functionName);
	}
	
	/**
	 * Array type specification init
	 * TYPE simple_t : ARRAY [1..10] OF user_type; END_TYPE
	 */
	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
		// Children are visited first, so nested usages are collected as well as this
		// specification's own type.
		super.caseAUsertypeArraySpecification(node);
		PTypeReference type = node.getType();
		if (!(Utilities.isStructElement(node)) && Objects.nonNull(type)) {
			IType resolvedType = type.getType();
			if (Objects.nonNull(resolvedType)) {
				_usedTypesAndFunctions.add(resolvedType.getTypeName());
			}
		}
	}
	
	/**
	 * CAL definition
	 * CAL cal_call : TBlock (
	 *	Out1 := True ,
	 *	Out2 =>Out20)
	 */
	public void caseACalLDNode(ACalLDNode node) {
		PIdable typeref = node.getTyperef();
		// Only typed CAL targets carry a type reference; other PIdable kinds are skipped.
		if (typeref instanceof ATypeRefIdable) {
			PTypeReference tr = ((ATypeRefIdable)typeref).getTypeReference();
			if (Objects.nonNull(tr)) {
				IType resolvedType = tr.getType();
				if (Objects.nonNull(resolvedType)) {
					_usedTypesAndFunctions.add(resolvedType.getTypeName());
				}
			}
		}
	}
	
	public Set<String> getUsedTypesAndFunctionNames() {
		// Returns the live set; reset() swaps in a new set, so a set handed out earlier keeps its
		// contents.
		return _usedTypesAndFunctions;
	}
	
	public void reset() {
		_usedTypesAndFunctions = new HashSet<String>();
	}
}
