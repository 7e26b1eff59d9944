package com.dravera.pas.profinet.integration.pasapi;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.integration.Activator;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.ProfinetPreEventValidationUtils;
import com.dravera.pas.profinet.model.useage.util.resources.Messages;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.osgi.util.NLS;

/**
 * Shared validation and module creation for the input and output virtual-module commands.
 * Subclasses check the module kind first and then call process.
 */
public abstract class AddVirtualModuleAbstract extends AbstractBaseProfinetAPI {

    /**
     * Contains the Common code for executing the post
     * ProfinetIODeviceAddInputVirtualModules,
     * ProfinetIODeviceAddOutputVirtualModules specific code must be implemented
     * after this call be continuing the check.
     */
    public Map<String, Object> process(ISSPDevice sspDevice,
            ProfinetConfiguration profinetConfiguration) {

        Activator.getLogger()
                .debug("Start  AddVirtualModuleAbstract :: startCommand() method.");

        String virtualModuleTypeName = (String) getParamData().get("virtualModuleTypeName");
        // "numberOfModules" is required: if it is absent, unboxing to int throws before any
        // validation runs.
        int numberOfVirtualModules = (int) getParamData().get("numberOfModules");
        // "numberOfElements" is optional and defaults to 2, which matters only for array types
        // ending in "An".
        int numberOfElements = (int) Optional.ofNullable((Integer) getParamData().get("numberOfElements")).orElse(2);
        /**
         * NumberOfModule <1
         */
        if (numberOfVirtualModules < 1) {

            return createNegativeResult(Messages.ProfinetERROR_NUMBER_OF_MODULES);
        }
        // Array modules: numberOfElements must be a power of two between 2 and 64
        if (virtualModuleTypeName.endsWith("An")) {
            // The bit test rejects anything that is not a power of two. For example, 16 & 15 is 0
            // and passes, while 12 & 11 is 8 and fails. The allowed values are 2, 4, 8, 16, 32 and
            // 64.
            if (numberOfElements < 2 || numberOfElements > 64 || (numberOfElements & (numberOfElements - 1)) != 0) {
                return createNegativeResult(
                        NLS.bind(Messages.ProfinetERROR_INVALID_ARG_NUMBER_OF_ELEMENTS, numberOfElements));
            }

            // Replaces every "n" in the name. This is valid only because no listed "An" name
            // contains another lowercase n. For example, "IBAn" with 8 becomes "IBA8".
            virtualModuleTypeName = virtualModuleTypeName.replace("n", String.valueOf(numberOfElements));

        }

        // PreEvent Validation 
        List<BaseValidator.ValidationResult> result = ProfinetPreEventValidationUtils.canAddModuleToConfig(profinetConfiguration,
                virtualModuleTypeName, numberOfVirtualModules);

        // Modules are added only when pre-event validation reports no error. Otherwise the first
        // error-severity message is returned.
        if (ProfinetPreEventValidationUtils.isValidResult(result)) {

            // Execute edit creating the modules
            ProfinetEditUtil.addModule(profinetConfiguration, virtualModuleTypeName,
                    numberOfVirtualModules);

            return createPositiveResult("");
        } else {
            return createNegativeResult(ProfinetPreEventValidationUtils
                    .getFirstMessage(result, BaseValidator.Severity.error));
        }

    }

    /**
     * Check for <b>ProfinetERROR_MODULE_UNKNOWN</b><br/>
     */
    protected boolean isValidModule(String name) {

        return isValidInputModule(name) || isValidOutputModule(name);
    }

    /**
     * Check for the valid input modules Name
     * <li>8IX
     * <li>16IX
     * <li>32IX
     * <li>IB
     * <li>ID
     * <li>IW
     * <li>IBA2
     * <li>IBA4
     * <li>IBA8
     * <li>IBA16
     * <li>IBA32
     * <li>IBA64
     * <li>IWA2
     * <li>IWA4
     * <li>IWA8
     * <li>IWA16
     * <li>IWA32
     * <li>IWA64
     * <li>IDA2
     * <li>IDA4
     * <li>IDA8
     * <li>IDA16
     * <li>IDA32
     * <li>IDA64
     * <li>IWAn
     * <li>IBAn
     * <li>IDAn
     */
    protected boolean isValidInputModule(String name) {

        // The placeholder forms "IBAn", "IWAn" and "IDAn" must be listed so the subclass checks
        // accept them before process expands them.
        List<String> inputModules = Arrays.asList("8IX", "16IX", "32IX", "IB", "ID", "IW", "IBA2",
                "IBA4", "IBA8", "IBA16", "IBA32", "IBA64", "IWA2", "IWA4", "IWA8", "IWA16",
                "IWA32", "IWA64", "IDA2", "IDA4", "IDA8", "IDA16", "IDA32", "IDA64", "IWAn", "IBAn", "IDAn");
        return inputModules.contains(name);
    }

    /**
     * Check for the valid output modules Name
     * <li>8OX
     * <li>16OX
     * <li>32OX
     * <li>OB
     * <li>OD
     * <li> OW
     * <li>OBA2
     * <li>OBA4
     * <li>OBA8
     * <li>OBA16
     * <li>OBA32
     * <li>OBA64
     * <li> OWA2
     * <li> OWA4
     * <li> OWA8
     * <li> OWA16
     * <li> OWA32
     * <li> OWA64
     * <li>ODA2
     * <li>ODA4
     * <li>ODA8
     * <li>ODA16
     * <li>ODA32
     * <li>ODA64
     * <li>OWAn
     * <li>OBAn
     * <li>ODAn
     */
    protected boolean isValidOutputModule(String name) {

        List<String> inputModules = Arrays.asList("8OX", "16OX", "32OX", "OB", "OD", "OW", "OBA2",
                "OBA4", "OBA8", "OBA16", "OBA32", "OBA64", "OWA2", "OWA4", "OWA8", "OWA16",
                "OWA32", "OWA64", "ODA2", "ODA4", "ODA8", "ODA16", "ODA32", "ODA64", "OWAn", "OBAn", "ODAn");
        return inputModules.contains(name);
    }
}
