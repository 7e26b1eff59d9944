package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.integration.Activator;
import com.dravera.pas.profibus.logic.utils.MaxByteExceededException;
import com.dravera.pas.profibus.logic.utils.MaxModuleCountExceededException;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Base class for all the Add VM Commands.
 */
public abstract class AddVirtualModuleAbstract extends AbstractBaseProfibusAPI {

    /**
     * List which contains the Array modules.
     */
    private static final List<String> ARRAY_MODULE_LIST =
        Arrays.asList("IBA2", "IBA4", "IBA8", "IBA16", "IBA32", "IBA64", "IWA2", "IWA4", "IWA8", "IWA16", "IWA32",
            "IWA64", "OBA2", "OBA4", "OBA8", "OBA16", "OBA32", "OBA64", "OWA2", "OWA4", "OWA8", "OWA16", "OWA32",
            "OWA64");

    /**
     * List which contains the Output modules.
     */
    private static final List<String> OUTPUT_LIST =
        Arrays.asList("8OX", "OB", "OD", "OW", "OBA2", "OBA4", "OBA8", "OBA16", "OBA32", "OBA64", "OWA2", "OWA4",
            "OWA8", "OWA16", "OWA32", "OWA64", "OWAn", "OBAn");

    /**
     * List which contains the Input modules.
     */
    private static final List<String> INPUT_LIST =
        Arrays.asList("8IX", "IB", "ID", "IW", "IBA2", "IBA4", "IBA8", "IBA16", "IBA32", "IBA64", "IWA2", "IWA4",
            "IWA8", "IWA16", "IWA32", "IWA64", "IWAn", "IBAn");

    /**
     * Constructor.
     * 
     * @param adapter the message adapter object.
     * @param validator the feature supported strategy object which has to be
     *        checked before execution of the command.
     */
    public AddVirtualModuleAbstract(MessageAdapter adapter, IsFeatureSupportedStrategy validator) {
        super(validator, adapter);
    }

    /**
     * Adds the virtual modules described by the command parameters.
     * 
     * @param device the ssp device.
     * @param profibusConfiguration the profibus configuration.
     * @return the response Map from the command execution.
     */
    public Map<String, Object> process(ISSPDevice device, ProfibusConfiguration profibusConfiguration) {
        // Unboxing to int throws NullPointerException if numberOfModules is missing. If
        // numberOfElements is absent, it defaults to 2.
        Activator.getLogger().debug("Start PAS_ProfibusDPSlaveActivateDiagnostics :: startCommand() method.");

        // get all Parameters
        String moduleType = (String) getParamData().get("virtualModuleTypeName");
        int moduleNo = (int) getParamData().get("numberOfModules");
        int numberOfElements = Optional.ofNullable((Integer) getParamData().get("numberOfElements")).orElse(2);

        /*
         * Check that number of modules value is not less than 1
         */
        if(moduleNo < 1) {
            // Zero or negative module counts are rejected before any edit.
            return createNegativeResult(_adapter.getNoOFModulesError());
        }

        /*
         * This is specific to the cases. When we have the array modules defined
         * in the array module list of the PAS Profibus Add module command
         */
        if(ARRAY_MODULE_LIST.contains(moduleType)) {
            // in this case we needed the index so we get it.
            numberOfElements = Integer.valueOf(moduleType.substring(3));
            // to get the real name as in the pmd file object.
            moduleType = new StringBuilder(moduleType.substring(0, 3)).append("n").toString();
        }

        /*
         * Check if the numberOfElements has a valid value.
         */
        if(moduleType.endsWith("An")) {
            // Allowed counts are powers of two from 2 to 64: x & (x-1) is zero only for powers of
            // two. For example, 8 & 7 = 0 passes, while 12 & 11 = 8 fails.
            if(numberOfElements < 2 || numberOfElements > 64 || (numberOfElements & (numberOfElements - 1)) != 0) {
                return createNegativeResult(_adapter.getInvalidArgNoOfElemError(numberOfElements));
            }
            // Replaces every "n" in the name with the count, e.g. "OBAn" with 4 becomes "OBA4".
            moduleType = moduleType.replace("n", String.valueOf(numberOfElements));
        }

        /*
         * Create Modules
         */
        try {
            // Adds moduleNo modules in one call; capacity overruns come back as the typed
            // exceptions below.
            ProfibusEditUtil.addModule(profibusConfiguration, null, moduleType, numberOfElements, moduleNo, -1);
            ProfibusEditUtil.updateContainerIDs(profibusConfiguration);
        } catch(MaxByteExceededException e) {
            return createNegativeResult(_adapter.getMaxByteExceededError());
        } catch(MaxModuleCountExceededException e) {
            return createNegativeResult(_adapter.getMaxModuleCountExceededError(profibusConfiguration
                .getModulesRemaining()));
        } catch(Exception e) {
            // we keep it this way to directly display the exception message
            return createNegativeResult(e.getMessage());
        }
        return createPositiveResult("");
    }

    /**
     * Checks if the command parameter module is a valid input or output module.
     * 
     * @param moduleTypeName the module type name.
     * @return true if module Type is valid input or output module, false
     *         otherwise.
     */
    protected boolean isValidModule(String moduleTypeName) {
        if(isValidInputModule(moduleTypeName) || isValidOutputModule(moduleTypeName)) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the command parameter module is a valid input module.
     * 
     * @param moduleTypeName the module type name.
     * @return true if the module type is a input module, false otherwise.
     */
    protected boolean isValidInputModule(String moduleTypeName) {
        // Both the fixed "…A2…A64" names and the generic "…An" names count as valid.
        return INPUT_LIST.contains(moduleTypeName);
    }

    /**
     * Checks if the command parameter module is a valid output module.
     * 
     * @param moduleTypeName the module type name.
     * @return true if the module type is a output module, false otherwise.
     */
    protected boolean isValidOutputModule(String moduleTypeName) {
        return OUTPUT_LIST.contains(moduleTypeName);
    }

}
