package com.dravera.pas.platform.interaspect.mapping.rules;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDomainObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import org.eclipse.core.runtime.Assert;

/**
 * Helper functions for the Mappingrules.
 *
 */
public class MappingLogicUtils {

    /**
     * Check if the given Project Variable is FieldBus variable.
     * 
     * @param variable
     * @return boolean
     */
    public static boolean isFieldBus(IMAbstractVariable variable) {
        Assert.isNotNull(variable);
        if (isModbus(variable) || isProfibus(variable) || isEthip(variable) || isProfinet(variable)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for aspect 5 or any variable the IEC 1131 data service reports as 1131, regardless of
     * direction; the service is looked up on every call.
     */
    public static boolean isVariable(IMAbstractVariable variable) {
        IIEC1131DataService readDataService = (IIEC1131DataService) PASServicePlugin
                .getPASService(IIEC1131DataService.class.getName());
        if (variable.getAspectID() == 5 || readDataService.is1131(variable)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given variable is an IEC 1131 input variable.
     * 
     * @param variable
     * @return boolean
     */
    public static boolean is1131Sync(final IMAbstractVariable variable) {
        // Looks up the IEC 1131 data service on every call, so a missing service registration
        // shows up here as a failure, not earlier.
        IIEC1131DataService readDataService = (IIEC1131DataService) PASServicePlugin
                .getPASService(IIEC1131DataService.class.getName());
        if (variable.isInput() && readDataService.is1131(variable)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given variable is a PASconnect input.
     * 
     */
    public static boolean isPASconnectSync(IMAbstractVariable variable) {
         // Only PASconnect domain objects that are inputs count; outputs of the same class return
         // false.
         if(variable.isInput() && (variable instanceof PASconnectDomainObject)){
         return true;
         }
        return false;
    }

    /**
     * Aspect 5 inputs count as multi-sync; aspect 5 outputs do not.
     */
    public static boolean isMultiSync(IMAbstractVariable variable) {
        if (variable.isInput() && variable.getAspectID() == 5) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given variable is a Variable (Standard or PIIVariable) and mapping is LHS.
     * 
     * @return boolean
     */
    public static boolean isVariableSync(IMAbstractVariable variable) {
        // Aspect 5 inputs satisfy both checks, so the second is only decisive for non-1131
        // variables.
        if (is1131Sync(variable) || isMultiSync(variable)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given Project Variable is Modulebus Variable.
     * 
     * @param variable
     * @return boolean
     */
    public static boolean isModuleBus(IMAbstractVariable variable) {
        // Fails fast on null, unlike the sync checks, which dereference the variable directly.
        Assert.isNotNull(variable);
        if (variable.getAspectID() == 3) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the given variable is from Modulebus Syncgroup, which has to be synced.
     * 
     * @param variable
     * @return boolean
     */
    public static boolean isModuleBusSynch(IMAbstractVariable variable) {
        // Module bus sync is keyed on outputs, while 1131, multi and PASconnect sync are keyed on
        // inputs.
        if (variable.isOutput() && isModuleBus(variable)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given Project Variable is a Fieldbus-Variable which has to be synced.
     * 
     * @param variable
     * @return boolean
     */
    private static boolean isFieldBusSynch(IMAbstractVariable variable) {
        // Same output-only rule as module bus, applied to aspects 9, 12, 13 and 14 via isFieldBus.
        if (variable.isOutput() && isFieldBus(variable)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given Project Variable is a Modbus Variables.
     * 
     * @param variable
     * @return boolean
     */
    private static boolean isModbus(IMAbstractVariable variable) {
        Assert.isNotNull(variable);
        if (variable.getAspectID() == 9) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given Project Variable is a Profibus Variables.
     * 
     * @param variable
     * @return boolean
     */
    private static boolean isProfibus(IMAbstractVariable variable) {
        Assert.isNotNull(variable);
        if (variable.getAspectID() == 12) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given Project Variable is a Profinet Variables.
     * 
     * @param variable
     * @return boolean
     */
    private static boolean isProfinet(IMAbstractVariable variable) {
        Assert.isNotNull(variable);
        if (variable.getAspectID() == 14) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given Project Variable is a Ethip Variables.
     * 
     * @param variable
     * @return boolean
     */
    private static boolean isEthip(IMAbstractVariable variable) {
        Assert.isNotNull(variable);
        if (variable.getAspectID() == 13) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given variable is a variable which has to be synced.
     * 
     * @param variable
     * @return boolean
     */
    public static boolean isDataSync(IMAbstractVariable variable) {
        // Order does not matter since all checks are side-effect free, but is1131Sync still
        // performs a service lookup each time it is reached.
        if (isModuleBusSynch(variable) || isFieldBusSynch(variable) || is1131Sync(variable)
                || isMultiSync(variable) || isPASconnectSync(variable)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given variable is a Failsafe Input
     * 
     * @param variable
     * @return boolean
     */
    public static boolean isFailsafeInput(IMAbstractVariable variable) {
        // Variables whose safety type is neither SAFE nor STANDARD fail both this and
        // isStandardInput.
        if (variable.isInput() && variable.getSafetytype() == Safetytype.SAFE) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given variable is a Standard Input
     * 
     * @param variable
     * @return boolean
     */
    public static boolean isStandardInput(IMAbstractVariable variable) {
        if (variable.isInput() && variable.getSafetytype() == Safetytype.STANDARD) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given variable is a Failsafe Output
     * 
     * @param variable
     * @return boolean
     */
    public static boolean isFailsafeOutput(IMAbstractVariable variable) {
        // A variable that is both input and output can satisfy the input and output checks at
        // once.
        if (variable.isOutput() && variable.getSafetytype() == Safetytype.SAFE) {
            return true;
        }
        return false;
    }

    /**
     * Check if the given variable is a Standard Output
     * 
     * @param variable
     * @return boolean
     */
    public static boolean isStandardOutput(IMAbstractVariable variable) {
        if (variable.isOutput() && variable.getSafetytype() == Safetytype.STANDARD) {
            return true;
        }
        return false;
    }

}
