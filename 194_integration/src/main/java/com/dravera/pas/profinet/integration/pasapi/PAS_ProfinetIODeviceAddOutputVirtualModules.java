package com.dravera.pas.profinet.integration.pasapi;

import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.resources.Messages;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Adds output virtual modules. It mirrors the input command, but uses the output list and the
 * OUTPUT_ONLY error.
 */
public class PAS_ProfinetIODeviceAddOutputVirtualModules extends AddVirtualModuleAbstract {

    public PAS_ProfinetIODeviceAddOutputVirtualModules() {
        super();
    }

    /**
     * Specific implementation of the Command Namespace
     *
     * @return the Command NameSpace
     */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceAddOutputVirtualModules";
    }

    /**
     * Specific implementation of the output Modules check
     */
    @Override
    public Map<String, Object> doProfinet(ISSPDevice sspDevice,
            ProfinetConfiguration profinetConfiguration) {

        // The name is checked in its raw form; process later expands an "An" suffix using
        // numberOfElements.
        String virtualModuleTypeName = (String) getParamData().get("virtualModuleTypeName");

        /**
         * PreEvent 4:Modul mit dem Namen virtualModuleTypeName ist der PAS!-API
         * nicht bekannt!
         */
        if (!isValidModule(virtualModuleTypeName)) {
            return createNegativeResult(
                    NLS.bind(Messages.ProfinetERROR_MODULE_UNKNOWN, virtualModuleTypeName));
        }
        /**
         * PreEvent 5: Das übergebene Modul mit dem Namen virtualModuleTypeName
         * ist kein Profinet Output Modul!
         */
        if (!isValidOutputModule(virtualModuleTypeName)) {
            return createNegativeResult(
                    NLS.bind(Messages.ProfinetERROR_OUTPUT_ONLY, virtualModuleTypeName));
        }
        return process(sspDevice, profinetConfiguration);
    }

}
