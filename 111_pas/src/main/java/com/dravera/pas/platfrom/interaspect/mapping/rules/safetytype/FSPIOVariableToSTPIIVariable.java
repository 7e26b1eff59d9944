/*
 * Warns when a SAFE output and a STANDARD input are mapped together and
 * MappingLogicUtils.isVariable accepts both, whichever one is the source. The first branch treats
 * the target as the SAFE output and the else branch the source. A match returns a result that
 * remains valid and carries the warning text, and other pairs get the valid default.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Warning: Failsafe variable output is connected to a standard variable input
 */
public class FSPIOVariableToSTPIIVariable implements IValidator
{
    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Valid with no message by default.
        ValidationResult result = new ValidationResult(true);

        // Both ends must pass isVariable, with the SAFE end an output and the STANDARD end an
        // input, so two SAFE or two STANDARD variables never match.
        if(targetVariable.getSafetytype().equals(Safetytype.SAFE) && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isOutput())
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) &&
                    MappingLogicUtils.isVariable(sourceVariable) &&
                    sourceVariable.isInput())
            {
                result.setWarningString(PluginTexts.FailsafeVariableOutputToStandardVariableInput);
                // True, because a warning keeps the mapping.
                result.setResult(true);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) && MappingLogicUtils.isVariable(sourceVariable) && sourceVariable.isOutput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isInput())
            {
                result.setWarningString(PluginTexts.FailsafeVariableOutputToStandardVariableInput);
                result.setResult(true);
                return result;
            }
        }
     // Valid else
        return result;
    }
}
