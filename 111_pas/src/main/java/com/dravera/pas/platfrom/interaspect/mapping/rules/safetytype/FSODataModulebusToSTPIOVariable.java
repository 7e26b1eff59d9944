/*
 * Warns when a SAFE output of aspect ID 3 is mapped to a STANDARD output that
 * MappingLogicUtils.isVariable accepts, in either direction, and both ends must report isOutput.
 * The target is tried as the SAFE end first and the source second. A match yields a result that is
 * still valid but carries the warning text.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Warning: Failsafe physical Output Connected to Standard variable Output
 */
public class FSODataModulebusToSTPIOVariable implements IValidator
{
    @Override
    public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
    {
        // Valid default, and no text is set unless a pair matches.
        ValidationResult result = new ValidationResult(true);

        // If the target is SAFE it cannot be the STANDARD end, so the skipped else branch could
        // not have matched either.
        if(targetVariable.getSafetytype().equals(Safetytype.SAFE) && targetVariable.getAspectID() == 3 && targetVariable.isOutput())
        {
            //target side
            if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) &&
            		MappingLogicUtils.isVariable(sourceVariable) &&
                    sourceVariable.isOutput())
            {
                result.setWarningString(PluginTexts.FailsafePhysicalOutputToStandardVariableoutput_interaspect);
                // True keeps the mapping accepted, and only the warning string marks it.
                result.setResult(true);
                return result;
            }
        }
        else if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) && sourceVariable.getAspectID() == 3 && sourceVariable.isOutput())
        {
            if (targetVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isOutput())
            {
                result.setWarningString(PluginTexts.FailsafePhysicalOutputToStandardVariableoutput_interaspect);
                result.setResult(true);
                return result;
            }
        }
        // Valid else        
        return result;
    }
}
