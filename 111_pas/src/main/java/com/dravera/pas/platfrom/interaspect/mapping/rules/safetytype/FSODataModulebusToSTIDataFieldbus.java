/*
 * Warns when a SAFE output of aspect ID 3 is mapped to a STANDARD input that
 * MappingLogicUtils.isFieldBus accepts, whichever side is the source. The two branches do the same
 * checks with source and target swapped. A match returns a still-valid result that carries the
 * warning text, and any other pair gets the plain valid result.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Warning: Failsafe physical Output Connected to Standard fieldbus Input
 */
public class FSODataModulebusToSTIDataFieldbus implements IValidator
{
    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Valid default with no message.
        ValidationResult result = new ValidationResult(true);

        // For example, a SAFE output of aspect 3 as target with a STANDARD fieldbus input as
        // source hits this branch. The reverse pairing fails here and is caught by the else
        // branch.
        if(targetVariable.getSafetytype().equals(Safetytype.SAFE) && targetVariable.getAspectID() == 3 && targetVariable.isOutput())
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) &&
            		MappingLogicUtils.isFieldBus(sourceVariable) &&
                    sourceVariable.isInput())
            {
                result.setWarningString(PluginTexts.FSODataModulebusToSTIDataFieldbus_Warning);
                // Stays true, so the mapping is not rejected and only the warning marks it.
                result.setResult(true);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) && sourceVariable.getAspectID() == 3 && sourceVariable.isOutput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isFieldBus(targetVariable) && targetVariable.isInput())
            {
                result.setWarningString(PluginTexts.FSODataModulebusToSTIDataFieldbus_Warning);
                result.setResult(true);
                return result;
            }
        }
        // Valid else        
        return result;
    }
}
