/*
 * Visits an AST and records a display name for the element type of the array specifications it
 * meets. Elementary types map to their IEC names, such as "INT" or "TIME_OF_DAY". Safety variants
 * get "SAFE" prefixed with no separator, and user-type arrays take the text of the type's name.
 * The field holds whatever the last matched specification set, and getArrayType reads it after
 * apply. It stays null if no array specification was met.
 */
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;

public class ITArrayTypeDisplayer extends DepthFirstAdapter {

	/**
	 * Never cleared, so reusing one visitor on a second tree keeps the earlier value unless a new
	 * specification overwrites it.
	 */
	private String _arrayType;

	/**
	 * None of the overrides call the superclass method, so the adapter's default handling of that
	 * node, including any walk into its children, is replaced by the assignment.
	 */
	public void caseABoolArraySpecification(ABoolArraySpecification node) {
		_arrayType = "BOOL";
	}

	/**
	 * Meant to be read after the tree has been applied; before that, or if no array specification
	 * appeared, it returns null.
	 */
	public String getArrayType() {
		return _arrayType;
	}

	@Override
	public void caseAByteArraySpecification(AByteArraySpecification node) {
		_arrayType = "BYTE";
	}

	@Override
	public void caseADintArraySpecification(ADintArraySpecification node) {
		_arrayType = "DINT";
	}

	@Override
	public void caseADwordArraySpecification(ADwordArraySpecification node) {
		_arrayType = "DWORD";
	}

	@Override
	public void caseAIntArraySpecification(AIntArraySpecification node) {
		_arrayType = "INT";
	}

	@Override
	public void caseALintArraySpecification(ALintArraySpecification node) {
		_arrayType = "LINT";
	}

	@Override
	public void caseALrealArraySpecification(ALrealArraySpecification node) {
		_arrayType = "LREAL";
	}

	@Override
	public void caseALwordArraySpecification(ALwordArraySpecification node) {
		_arrayType = "LWORD";
	}

	@Override
	public void caseARealArraySpecification(ARealArraySpecification node) {
		_arrayType = "REAL";
	}

	@Override
	public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node) {
		_arrayType = "DATE_AND_TIME";
	}

	@Override
	public void caseADateArraySpecification(ADateArraySpecification node) {
		_arrayType = "DATE";
	}

	@Override
	public void caseAStringArraySpecification(AStringArraySpecification node) {
		_arrayType = "STRING";
	}

	@Override
	public void caseATimeArraySpecification(ATimeArraySpecification node) {
		_arrayType = "TIME";
	}

	@Override
	public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node) {
		_arrayType = "TIME_OF_DAY";
	}

	@Override
	public void caseAWideStringArraySpecification(AWideStringArraySpecification node) {
		_arrayType = "WSTRING";
	}

	@Override
	public void caseASintArraySpecification(ASintArraySpecification node) {
		_arrayType = "SINT";
	}

	@Override
	public void caseAUdintArraySpecification(AUdintArraySpecification node) {
		_arrayType = "UDINT";
	}

	@Override
	public void caseAUintArraySpecification(AUintArraySpecification node) {
		_arrayType = "UINT";
	}

	@Override
	public void caseAUsintArraySpecification(AUsintArraySpecification node) {
		_arrayType = "USINT";
	}

	@Override
	public void caseAUlintArraySpecification(AUlintArraySpecification node) {
		_arrayType = "ULINT";
	}

	@Override
	public void caseAWordArraySpecification(AWordArraySpecification node) {
		_arrayType = "WORD";
	}

	@Override
	public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node) {
		_arrayType = "SAFEBOOL";
	}

	@Override
	public void caseASafeByteArraySpecification(ASafeByteArraySpecification node) {
		_arrayType = "SAFEBYTE";
	}

	@Override
	public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node) {
		// The prefix is added in front of the full elementary name, so underscores inside it stay,
		// as in SAFEDATE_AND_TIME.
		_arrayType = "SAFEDATE_AND_TIME";
	}

	@Override
	public void caseASafeDateArraySpecification(ASafeDateArraySpecification node) {
		_arrayType = "SAFEDATE";
	}

	@Override
	public void caseASafeDintArraySpecification(ASafeDintArraySpecification node) {
		_arrayType = "SAFEDINT";
	}

	@Override
	public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node) {
		_arrayType = "SAFEDWORD";
	}

	@Override
	public void caseASafeIntArraySpecification(ASafeIntArraySpecification node) {
		_arrayType = "SAFEINT";
	}

	@Override
	public void caseASafeLintArraySpecification(ASafeLintArraySpecification node) {
		_arrayType = "SAFELINT";
	}

	@Override
	public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node) {
		_arrayType = "SAFELREAL";
	}

	@Override
	public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node) {
		_arrayType = "SAFELWORD";
	}

	@Override
	public void caseASafeRealArraySpecification(ASafeRealArraySpecification node) {
		_arrayType = "SAFEREAL";
	}

	@Override
	public void caseASafeSintArraySpecification(ASafeSintArraySpecification node) {
		_arrayType = "SAFESINT";
	}

	@Override
	public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node) {
		_arrayType = "SAFETIME";
	}

	@Override
	public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node) {
		_arrayType = "SAFETIME_OF_DAY";
	}

	@Override
	public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node) {
		_arrayType = "SAFEUDINT";
	}

	@Override
	public void caseASafeUintArraySpecification(ASafeUintArraySpecification node) {
		_arrayType = "SAFEUINT";
	}

	@Override
	public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node) {
		_arrayType = "SAFEULINT";
	}

	@Override
	public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node) {
		_arrayType = "SAFEUSINT";
	}

	@Override
	public void caseASafeWordArraySpecification(ASafeWordArraySpecification node) {
		_arrayType = "SAFEWORD";
	}

	@Override
	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
		if (node.getType() != null && node.getType().getName() != null) {
			_arrayType = node.getType().getName().getText();
		}
	}
	
	@Override
	public void caseAFixedArraySpecification(AFixedArraySpecification node) {
		_arrayType = "FIXED";
	}

	@Override
	public void caseASafeFixedArraySpecification(ASafeFixedArraySpecification node) {
		_arrayType = "SAFEFIXED";
	}

	@Override
	public void caseALfixedArraySpecification(ALfixedArraySpecification node) {
		_arrayType = "LFIXED";
	}

	@Override
	public void caseASafeLfixedArraySpecification(ASafeLfixedArraySpecification node) {
		_arrayType = "SAFELFIXED";
	}
}
