/*
 * Decides whether two interface variables may be mapped onto each other by datatype. validate
 * first reduces any array to its element type. It accepts the pair when both resulting types are
 * of the same class, and otherwise tries a chain of compatibility fallbacks. The result starts as
 * failed and gets the mapping error text only when every fallback refuses. The helper checks keep
 * no state and read only the two variables passed in.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.datatype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class SameDatatypeValidator implements IValidator {

	
	
	/**
	 * The comparison is by runtime class of the datatype objects, so two arrays of bool, or an
	 * array of bool against a plain bool, both reduce to the bool class and pass; element count
	 * and array bounds play no part.
	 */
	public ValidationResult validate(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
		ValidationResult validationResult = new ValidationResult(false);
		
		AIfaceDataType lhsDataType = null;
		AIfaceDataType rhsDataType = null;
		
		if(lhsVar.getDatatype() instanceof IfaceDataTypeArray){
			IfaceDataTypeArray dataTypeArray = (IfaceDataTypeArray) lhsVar.getDatatype();
			lhsDataType = dataTypeArray.getArrayType();
		}else{
			lhsDataType = lhsVar.getDatatype();
		}
		if(rhsVar.getDatatype() instanceof IfaceDataTypeArray){
			IfaceDataTypeArray dataTypeArray = (IfaceDataTypeArray) rhsVar.getDatatype();
			rhsDataType = dataTypeArray.getArrayType();
		}else{
			rhsDataType = rhsVar.getDatatype();
		}
		
		
		if(lhsDataType.getClass().equals(rhsDataType.getClass())){
			validationResult.setResult(true);
		}else{
			// Harmonisation: accept differing types that are still compatible,
			// e.g. a predefined struct with a single bool, byte or word element
			if(allowANYCompatible(lhsVar,rhsVar)){
				validationResult.setResult(true);
			}else if(allowPassBool(lhsVar, rhsVar)){
				validationResult.setResult(true);
			}else if(allowPassByte(lhsVar, rhsVar)){
				validationResult.setResult(true);
			}else if(allowPassWord(lhsVar, rhsVar)){
				validationResult.setResult(true);
			}else{
				validationResult.setErrorString(PluginTexts.SameDatatypeMappedError);
			}
		}
		
		return validationResult;
	}

	/**
	 * Works both ways round: whichever side is a plain bool, the other side must be a predefined
	 * single-element struct whose element is a bool. If neither side is a bool the result is
	 * false. The byte and word variants below follow the same shape.
	 */
	private boolean allowPassBool(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
		boolean isPass = false;
		if (lhsVar.getDatatype() instanceof IfaceDataTypeBool){
			isPass = checkPredefinedStructTypeNameWithSingleElementIsBool(rhsVar);
		}else if(rhsVar.getDatatype() instanceof IfaceDataTypeBool){
			isPass = checkPredefinedStructTypeNameWithSingleElementIsBool(lhsVar);
		}
		
		return isPass;
	}
	
	private boolean allowPassByte(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
		boolean isPass = false;
		if (lhsVar.getDatatype() instanceof IfaceDataTypeByte){
			isPass = checkPredefinedStructTypeNameWithSingleElementIsByte(rhsVar);
		}else if(rhsVar.getDatatype() instanceof IfaceDataTypeByte){
			isPass = checkPredefinedStructTypeNameWithSingleElementIsByte(lhsVar);
		}
		
		return isPass;
	}
	
	private boolean allowPassWord(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
		boolean isPass = false;
		if (lhsVar.getDatatype() instanceof IfaceDataTypeWord){
			isPass = checkPredefinedStructTypeNameWithSingleElementIsWord(rhsVar);
		}else if(rhsVar.getDatatype() instanceof IfaceDataTypeWord){
			isPass = checkPredefinedStructTypeNameWithSingleElementIsWord(lhsVar);
		}
		
		return isPass;
	}

	/**
	 * Only a user-defined type whose name the utilities recognise as a predefined single-element
	 * struct qualifies. Its first sub-variable is then taken as that single element, and that
	 * element's datatype decides the result.
	 */
	private boolean checkPredefinedStructTypeNameWithSingleElementIsBool(
			IMAbstractVariable struct) {
		boolean result = false;
		
		if(struct.getDatatype() instanceof IfaceDataTypeUserDefined){
			IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined)struct.getDatatype();
			String name = dataTypeUserDefined.getName();
			
			if(DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(name)){
				IMAbstractVariable abstractVariable = (IMAbstractVariable) struct.getSubVariables().get(0);
				if(abstractVariable.getDatatype() instanceof IfaceDataTypeBool){
					result = true;
				}
			}
		}
		
		return result;
	}
	
	private boolean checkPredefinedStructTypeNameWithSingleElementIsByte(
			IMAbstractVariable struct) {
		boolean result = false;
		
		if(struct.getDatatype() instanceof IfaceDataTypeUserDefined){
			IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined)struct.getDatatype();
			String name = dataTypeUserDefined.getName();
			
			if(DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(name)){
				IMAbstractVariable abstractVariable = (IMAbstractVariable) struct.getSubVariables().get(0);
				if(abstractVariable.getDatatype() instanceof IfaceDataTypeByte){
					result = true;
				}
			}
		}
		
		return result;
	}
	
	private boolean checkPredefinedStructTypeNameWithSingleElementIsWord(
			IMAbstractVariable struct) {
		boolean result = false;
		
		if(struct.getDatatype() instanceof IfaceDataTypeUserDefined){
			IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined)struct.getDatatype();
			String name = dataTypeUserDefined.getName();
			
			if(DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(name)){
				IMAbstractVariable abstractVariable = (IMAbstractVariable) struct.getSubVariables().get(0);
				if(abstractVariable.getDatatype() instanceof IfaceDataTypeWord){
					result = true;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Works on the string names of the two datatypes. At least one side must be an ANY type and
	 * the utilities must also judge the pair compatible, so two concrete types never pass here
	 * even when they are compatible.
	 */
	private boolean allowANYCompatible(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
		boolean isPass = false;
		
		String dataType1 = DatatypeUtilities.getStringForDatatype(lhsVar.getDatatype() );
		String dataType2 = DatatypeUtilities.getStringForDatatype(rhsVar.getDatatype() );
		
		if((DatatypeUtilities.isAnyType(dataType1) || DatatypeUtilities.isAnyType(dataType2)) && DatatypeUtilities.isCompatible(dataType1, dataType2)){
			isPass = true;
		}
		
		return isPass;
	}

}
