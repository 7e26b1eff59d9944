/*
 * Warns when a SAFE input of aspect ID 3 is mapped to a STANDARD input that
 * MappingLogicUtils.isVariable accepts, in either direction. Both ends must report isInput. The
 * target is checked as the SAFE end first and the source otherwise. A match returns a result that
 * is still valid but carries the warning text.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Warning: A Failsafe physical input is connected to a standard variable input.
 */
public class FSIDataModulebusToSTPIIVariable implements IValidator
{
    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Stays valid and without text until a matching pair is found.
        ValidationResult result = new ValidationResult(true);

        // SAFE and STANDARD exclude each other, so a target that passes here cannot satisfy the
        // else branch's target test, and the else-if drops nothing.
        if(targetVariable.getSafetytype().equals(Safetytype.SAFE) && targetVariable.getAspectID() == 3 && targetVariable.isInput())
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) &&
                    MappingLogicUtils.isVariable(sourceVariable)             &&
                    sourceVariable.isInput())
            {
                result.setWarningString(PluginTexts.FailsafePhysicalInputToStandardVariableInput);
                // True, because a warning leaves the mapping valid.
                result.setResult(true);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) && sourceVariable.getAspectID() == 3 && sourceVariable.isInput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isInput())
            {
                result.setWarningString(PluginTexts.FailsafePhysicalInputToStandardVariableInput);
                result.setResult(true);
                return result;
            }
        }
        // Valid else        
        return result;
    }
}
