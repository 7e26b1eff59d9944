/*
 * Warns when a STANDARD output of aspect ID 3 is mapped to a SAFE output that
 * MappingLogicUtils.isVariable accepts, whichever is the source, and both ends must report
 * isOutput. The first branch fixes the target as the STANDARD end and the else branch the source.
 * A match still returns a valid result, with only the warning text added.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Warning: A standard physical output is connected to a Failsafe variable output.
 */
public class STODataModulebusToFSPIOVariable implements IValidator
{

    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Valid and without a message unless a pair matches.
        ValidationResult result = new ValidationResult(true);

        // For example, a STANDARD output of aspect 3 as target with a SAFE variable output as
        // source matches here. The swapped pair fails this test and is matched by the else branch
        // instead.
        if(targetVariable.getSafetytype().equals(Safetytype.STANDARD)  && targetVariable.getAspectID() == 3 && targetVariable.isOutput() )
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) &&
                    MappingLogicUtils.isVariable(sourceVariable) &&
                    sourceVariable.isOutput())
            {
                result.setWarningString(PluginTexts.StandardPhycsicalOutputToFailsafeVariableInput_interaspect);
                // True, so the mapping is kept and only flagged.
                result.setResult(true);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) && sourceVariable.getAspectID() == 3 && sourceVariable.isOutput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.SAFE)  && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isOutput())
            {
                result.setWarningString(PluginTexts.StandardPhycsicalOutputToFailsafeVariableInput_interaspect);
                result.setResult(true);
                return result;
            }
        }
        // Valid else
        return result;
    }
}
