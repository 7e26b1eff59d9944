/*
 * Rejects a mapping between a SAFE input that MappingLogicUtils.isVariable accepts and a STANDARD
 * input that MappingLogicUtils.isFieldBus accepts, whichever of them is the source. Both ends are
 * identified through MappingLogicUtils, not by aspect ID. The first branch treats the target as
 * the SAFE end and the else branch the source. A match returns false with the error text.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Error: A failsafe variable input is connected to a standard fieldbus input.
 */
public class FSPIIVariableToSTIDataFieldbus implements IValidator
{

    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Valid default for every unmatched pair.
        ValidationResult result = new ValidationResult(true);

        // For example, a STANDARD fieldbus input as source with a SAFE variable input as target
        // matches here. Swapping them fails this test and reaches the else branch.
        if(targetVariable.getSafetytype().equals(Safetytype.SAFE) && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isInput())
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) &&
            		MappingLogicUtils.isFieldBus(sourceVariable) &&
                    sourceVariable.isInput())
            {
                result.setErrorString(PluginTexts.FailsafeVariableInputToModbusInputRegister);
                // False marks the mapping as an error.
                result.setResult(false);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) && MappingLogicUtils.isVariable(sourceVariable) && sourceVariable.isInput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isFieldBus(targetVariable) && targetVariable.isInput())
            {
                result.setErrorString(PluginTexts.FailsafeVariableInputToModbusInputRegister);
                result.setResult(false);
                return result;
            }
        }
        // Valid else
        return result;
    }
}
