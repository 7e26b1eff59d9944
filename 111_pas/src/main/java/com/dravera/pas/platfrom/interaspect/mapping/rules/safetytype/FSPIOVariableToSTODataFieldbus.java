/*
 * Warns about a mapping that joins a SAFE output accepted by MappingLogicUtils.isVariable with a
 * STANDARD output accepted by MappingLogicUtils.isFieldBus, in either direction. Both ends must
 * report isOutput. Each branch fixes one side as the SAFE end and checks the other as the STANDARD
 * end. A match returns a still-valid result with the warning text.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Warning: Connection from a Failsafe Variable Output to Standard fieldbus Output
 */
public class FSPIOVariableToSTODataFieldbus implements IValidator
{
    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {

        // Valid and without a message unless a branch below matches.
        ValidationResult result = new ValidationResult(true);

        // A SAFE target can never pass the else branch's STANDARD target test, so only one
        // orientation needs to be tried per call.
        if(targetVariable.getSafetytype().equals(Safetytype.SAFE) && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isOutput())
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) &&
                    MappingLogicUtils.isFieldBus(sourceVariable) &&
                    sourceVariable.isOutput())
            {
                result.setWarningString(PluginTexts.FailsafeVariableOutputToStandardFieldbusOutput_Warning);
                // Kept true because the warning does not reject the mapping.
                result.setResult(true);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) && MappingLogicUtils.isVariable(sourceVariable) && sourceVariable.isOutput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isFieldBus(targetVariable) && targetVariable.isOutput())
            {
                result.setWarningString(PluginTexts.FailsafeVariableOutputToStandardFieldbusOutput_Warning);
                result.setResult(true);
                return result;
            }
        }
        // Valid else
        return result;
    }
}
