package com.dravera.pas.platform.interaspect.mapping.rules.array;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Validates if an array can be mapped to an non array or vice versa. That's not allowed.
 *
 */
public class ArrayMappingAbilityValidator implements IValidator {

    /**
     * Only rejects the mixed case; two arrays or two non-arrays always pass, leaving size and
     * element checks to other validators.
     */
    @Override
    public ValidationResult validate(IMAbstractVariable lhsVar, IMAbstractVariable rhsVar) {
        ValidationResult validationResult = new ValidationResult(true);
        boolean isLHSArray = lhsVar.getDatatype() instanceof IfaceDataTypeArray;
        boolean isRHSArray = rhsVar.getDatatype() instanceof IfaceDataTypeArray;
        
        // XOR to check if one Var is an Array but the other one not.
        if(isLHSArray ^ isRHSArray){
            validationResult.setErrorString(PluginTexts.ArrayMappingAbilityError);
            validationResult.setResult(false);
        }
        return validationResult;
    }

}
