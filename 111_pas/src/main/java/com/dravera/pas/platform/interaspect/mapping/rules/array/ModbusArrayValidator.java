package com.dravera.pas.platform.interaspect.mapping.rules.array;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/** 
 * Rejects mappings of Modbus arrays that are both input and output.
 */
public class ModbusArrayValidator implements IValidator {

    /**
     * Same gating as ArrayDatatypeAndSizeValidator: only pairs whose datatypes share a class and
     * are both arrays reach the Modbus check.
     */
    @Override
    public ValidationResult validate(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {      
       ValidationResult validationResult = new ValidationResult(false);
        // only if the variables are from the same type [Array etc.] 
        if (lhsVar.getDatatype().getClass().equals(rhsVar.getDatatype().getClass())) {
            // if array
            if(lhsVar.getDatatype() instanceof IfaceDataTypeArray && 
               rhsVar.getDatatype() instanceof IfaceDataTypeArray){
                boolean match = checkArraysMatch(lhsVar, rhsVar);
                if(!match){
                    validationResult.setErrorString(PluginTexts.ModbusInputOutputArrayNotSupportedError);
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
     * Check that a Modbus array on either side is not both input and output.
     * 
     * @param lhsVar
     * @param rhsVar
     * @return false if a Modbus array is input and output
     */
    private boolean checkArraysMatch(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
        
        
        // aspect 9 is Modbus
        if(lhsVar.getAspectID() == 9){
            if(lhsVar.isInput() && lhsVar.isOutput()){
                // input-output Modbus arrays are not supported
                return false;
            }
            return true;
        }
        // Reached only when the LHS is not aspect 9.
        if(rhsVar.getAspectID() == 9){
            if(rhsVar.isInput() && rhsVar.isOutput()){
                // input-output Modbus arrays are not supported
                return false;
            }
            return true;
        }    
        // in other cases is that able to map.
        return true;
    }

}
