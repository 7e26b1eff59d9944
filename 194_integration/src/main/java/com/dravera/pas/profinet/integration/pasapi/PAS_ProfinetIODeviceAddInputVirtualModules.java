package com.dravera.pas.profinet.integration.pasapi;

import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.resources.Messages;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Adds input virtual modules. The name must be a known module, and specifically an input one,
 * before the shared process runs.
 */
public class PAS_ProfinetIODeviceAddInputVirtualModules extends AddVirtualModuleAbstract {

    public PAS_ProfinetIODeviceAddInputVirtualModules() {
        super();
    }

    /**
     * Specific implementation of the Command Namespace
     *
     * @return the Command NameSpace
     */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddInputVirtualModules";
    }

    /**
     * Specific implementation of the Input Modules check
     */
    @Override
    public Map<String, Object> doProfinet(ISSPDevice sspDevice,
            ProfinetConfiguration profinetConfiguration) {

        // The name is validated in its raw form, so array types must be passed as "IBAn"-style
        // placeholders or as one of the listed sized names.
        String virtualModuleTypeName = (String) getParamData().get("virtualModuleTypeName");
        /**
         * PreEvent X:Modul mit dem Namen virtualModuleTypeName ist der PAS!-API
         * nicht bekannt!
         */
        if (!isValidModule(virtualModuleTypeName)) {

            return createNegativeResult(
                    NLS.bind(Messages.ProfinetERROR_MODULE_UNKNOWN, virtualModuleTypeName));
        }
        /**
         * PreEvent X:Das übergebene Modul mit dem Namen virtualModuleTypeName
         * ist kein Profinet Input Modul!
         */
        if (!isValidInputModule(virtualModuleTypeName)) {

            return createNegativeResult(
                    NLS.bind(Messages.ProfinetERROR_INPUT_ONLY, virtualModuleTypeName));
        }
        return process(sspDevice, profinetConfiguration);
    }

}
