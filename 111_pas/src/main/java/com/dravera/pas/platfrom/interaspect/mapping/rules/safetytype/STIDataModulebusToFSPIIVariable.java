/*
 * Rejects a mapping between a STANDARD input of aspect ID 3 and a SAFE input that
 * MappingLogicUtils.isVariable accepts, in either direction. Here the STANDARD side is the one
 * fixed by aspect ID, and both ends must report isInput. The target is tried as that STANDARD end
 * first and the source otherwise. A match returns false with the error text.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Error: Standard physical Input is connected to a Failsafe variable input.
 */
public class STIDataModulebusToFSPIIVariable implements IValidator
{

    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Valid default, returned when no branch matches.
        ValidationResult result = new ValidationResult(true);

        // A STANDARD target cannot be the SAFE end the else branch needs, so the else-if misses no
        // pairing.
        if(targetVariable.getSafetytype().equals(Safetytype.STANDARD)  && targetVariable.getAspectID() == 3 && targetVariable.isInput() )
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) &&
                    MappingLogicUtils.isVariable(sourceVariable) &&
                    sourceVariable.isInput())
            {
                result.setErrorString(PluginTexts.StandardPhysicalInputToFailsafeVariableInput_interaspect);
                // False rejects the mapping.
                result.setResult(false);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) && sourceVariable.getAspectID() == 3 && sourceVariable.isInput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.SAFE) && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isInput())
            {
                result.setErrorString(PluginTexts.StandardPhysicalInputToFailsafeVariableInput_interaspect);
                result.setResult(false);
                return result;
            }
        }
        // Valid else
        return result;
    }
}
