package com.dravera.pas.platform.interaspect.mapping.rules.array;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Validates if two array variables have the same size and element type.
 *
 */
public class ArrayDatatypeAndSizeValidator implements IValidator {

    /**
     * Accepts the pair unless both sides have the identical datatype class, are arrays, and differ
     * in size or element type class.
     */
    @Override
    public ValidationResult validate(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {      
        // Starts as false but every path below sets the result explicitly before returning.
        ValidationResult validationResult = new ValidationResult(false);
        // only if the variables are from the same type [Array etc.] 
        if (lhsVar.getDatatype().getClass().equals(rhsVar.getDatatype().getClass())) {
            // if array
            if(lhsVar.getDatatype() instanceof IfaceDataTypeArray && 
               rhsVar.getDatatype() instanceof IfaceDataTypeArray){
                // Reached only when both datatypes are arrays of the same class;
                // array-to-non-array pairs are left to ArrayMappingAbilityValidator.
                boolean match = checkArraysMatch(lhsVar, rhsVar);
                if(!match){
                    validationResult.setErrorString(PluginTexts.VarToVarArrayToArrayError);
                    validationResult.setResult(false);
                }else {
                    validationResult.setResult(true);
                }
                return validationResult;
            }else{
                //if not array then ok.
                validationResult.setResult(true);
                return validationResult;
            }
        }else{
            //different datatypes are not checked here.
            validationResult.setResult(true);
            return validationResult;
        }
    }

    /**
     * Check if both arrays have the same size and the same element type.
     * 
     * @param lhsVar
     * @param rhsVar
     * @return true if size and element type match
     */
    private boolean checkArraysMatch(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
        
        // Size is checked first; the element comparison below casts and runs only when sizes are
        // equal.
        int lhsSize = ArrayIndexVarProxiesFactory.getArraySize(lhsVar);
        int rhsSize = ArrayIndexVarProxiesFactory.getArraySize(rhsVar);
        if(lhsSize != rhsSize){
            return false;
        }
        
        IfaceDataTypeArray dataTypeLHS = (IfaceDataTypeArray) lhsVar.getDatatype();
        IfaceDataTypeArray dataTypeRHS = (IfaceDataTypeArray) rhsVar.getDatatype();
        // Compares element type classes only, so two arrays of the same element class and length
        // match whatever else differs.
        if(dataTypeLHS.getArrayType().getClass().equals(dataTypeRHS.getArrayType().getClass())){
            return true;
        } else{
            return false;
        }
    }

}
