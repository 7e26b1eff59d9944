/*
 * Warns about a mapping that links a SAFE input of aspect ID 3 with a STANDARD output that
 * MappingLogicUtils.isFieldBus accepts, whichever of the two is the source. The first branch takes
 * the target as the SAFE end and the else branch takes the source. A match still returns a valid
 * result, only with the warning text added.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Warning: A Failsafe physical input is connected to a standard fieldbus Output.
 */
public class FSIDataModulebusToSTODataFieldbus implements IValidator
{
    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Starts valid with no message and is returned unchanged when neither orientation matches.
        ValidationResult result = new ValidationResult(true);

        // The target is SAFE here, so it can never also be the STANDARD end the else branch needs,
        // and skipping that branch loses no case.
        if(targetVariable.getSafetytype().equals(Safetytype.SAFE) && targetVariable.getAspectID() == 3 && targetVariable.isInput())
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) &&
                    MappingLogicUtils.isFieldBus(sourceVariable)             &&
                    sourceVariable.isOutput())
            {
                result.setWarningString(PluginTexts.FSIDataModulebusToSTODataFieldbus_Warning);
                // Kept true because a warning does not reject the mapping.
                result.setResult(true);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) && sourceVariable.getAspectID() == 3 && sourceVariable.isInput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isFieldBus(targetVariable) && targetVariable.isOutput())
            {
                result.setWarningString(PluginTexts.FSIDataModulebusToSTODataFieldbus_Warning);
                result.setResult(true);
                return result;
            }
        }
        // Valid else        
        return result;
    }
}
