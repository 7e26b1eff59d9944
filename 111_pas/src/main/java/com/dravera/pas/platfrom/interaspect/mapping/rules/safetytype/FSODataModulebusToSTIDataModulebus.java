/*
 * Rejects a mapping between a SAFE output and a STANDARD input when both have aspect ID 3,
 * whichever side is the source. Unlike the warning rules, it tests both ends by aspect ID alone
 * rather than through MappingLogicUtils. A match returns a result set to false with the error
 * text, and other pairs return the valid default.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Error: A failsafe physical output is connected to a Standard physical input.
 */
public class FSODataModulebusToSTIDataModulebus implements IValidator
{
    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Returned as valid whenever no branch matches.
        ValidationResult result = new ValidationResult(true);

        // Aspect ID 3 alone decides both ends here. Direction comes from isOutput on the SAFE side
        // and isInput on the STANDARD side.
        if(targetVariable.getSafetytype().equals(Safetytype.SAFE) && targetVariable.getAspectID() == 3 && targetVariable.isOutput())
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) &&
            		sourceVariable.getAspectID() == 3 &&
            		sourceVariable.isInput())
            {
                result.setErrorString(PluginTexts.FailsafePhysicalOutputToStandardPhysicalInput_interaspect);
                // False rejects the mapping, unlike the warning rules that keep the result true.
                result.setResult(false);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) && sourceVariable.getAspectID() == 3 && sourceVariable.isOutput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.STANDARD) && targetVariable.getAspectID() == 3 && targetVariable.isInput())
            {
                result.setErrorString(PluginTexts.FailsafePhysicalOutputToStandardPhysicalInput_interaspect);
                result.setResult(false);
                return result;
            }
        }
        // Valid else        
        return result;
    }
}
