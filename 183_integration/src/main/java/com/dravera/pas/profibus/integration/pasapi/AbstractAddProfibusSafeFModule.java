package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.internal.resources.Messages;
import com.dravera.pas.profibus.logic.utils.MaxByteExceededException;
import com.dravera.pas.profibus.logic.utils.MaxModuleCountExceededException;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.IProfibusConstants;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Base class for all the add F-Module commands.
 */
public abstract class AbstractAddProfibusSafeFModule extends AbstractBaseProfibusAPI {

    protected String _fModuleName;
    protected String _command;

    /**
     * Constructor.
     */
    public AbstractAddProfibusSafeFModule(IsFeatureSupportedStrategy validator, MessageAdapter adapter) {
        super(validator, adapter);
    }

    /**
     * Gets the command name, this method is automatically called by the server
     * in order to find out which commandName will be handled by this class.
     * 
     * @return the command name
     */
    public String getCommandNamespace() {
        return _command;
    }

    /**
     * Checks if invoking this command has no sense!
     * 
     * @param command the command's in parameter in a map (name/value)
     * @return always null
     */
    public Map<String, Object> inspectCommand(Map<String, Object> command) {
        return null;
    }

    /**
     * Stop the command! It has no sense!
     * 
     * @return always null
     */
    public Map<String, Object> stopCommand(Map<String, Object> command) {
        return null;
    }

    /**
     * Create sub modules on the F-Module.
     * 
     * @param profibusConfiguration the profibus configuration
     * @param failsafeModule the corresponding failsafe module ( e.g. F-31IX, F-32IXOX, F-32OX etc... )
     * @param modules an array of modules definitions
     * @return a map forming the result: true/false and error message if it is
     *         the case
     * @throws Exception if a sub module could not be added
     */
    protected abstract Map<String, Object> addSubModules(ProfibusConfiguration profibusConfiguration,
        ProfibusFailsafeModule failsafeModule, String[] modules) throws Exception;

    /**
     * The execution content of the add F-Module commands. This
     * method implements the action behind the command.
     * 
     * @param device the element SSPDevice
     * @param profibusConfiguration the profibus configuration
     */
    @Override
    public Map<String, Object> doProfibus(ISSPDevice device, ProfibusConfiguration profibusConfiguration) {
        // Both parameters are cast unchecked; a missing fDestinationAddress becomes null and is
        // passed on as is, while a missing subModules skips sub-module creation below.
        Integer fDestinationAddress = (Integer) getParamData().get("fDestinationAddress");
        String[] subModules = (String[]) getParamData().get("subModules");
        try {
            // You are not allowed to have more than one F-Module
            if(Helpers.getFModuleCount(profibusConfiguration) >= 1) {
                // At most one F-Module per configuration, so any existing one rejects the command
                // before the address or capacity checks run.
                return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_MAX_FMODULE_COUNT_EXCEEDED,
                    Integer.valueOf(1)));
            }

            /*
             * Check if the FDestination address is already in use.
             * If it is used, then do not add a new failsafe module of this type.
             */
            if(Helpers.isFDestAddressUsed(profibusConfiguration, fDestinationAddress)) {
                // return with a friendly message
                return createNegativeResult(Messages.ProfiSafeERROR_F_DEST_ADDRESS_ALREADY_USED);
            }

            /*
             * Check if the particular address is in the valid range.
             */
            if(!ProfibusDomainLogic.isAddressInTheValidRangeForFailsafeModule(fDestinationAddress)) {
                // The address checks run before anything is added, so a rejected address leaves
                // the configuration untouched.
                return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_F_DEST_ADDRESS_OUT_OF_RANGE,
                    IProfibusConstants.PROFIsafe_ADDRESS_MIN, IProfibusConstants.PROFIsafe_ADDRESS_MAX));
            }

            // check that there is room for the F-Module
            if(!isModuleNumberCapacityAvailable(profibusConfiguration)) {
                // Requires at least 5 free module slots; this is checked up front rather than
                // relying only on the MaxModuleCountExceededException from addModule.
                return createNegativeResult(Messages.ProfisafeERROR_NOT_ENOUGH_MODULE_SPACE_FMODULE);
            }
            // Requires 24 free input bytes and 24 free output bytes; both must hold.
            if(!isModuleBytesCapacityAvailable(profibusConfiguration)) {
                return createNegativeResult(Messages.ProfiSafeERROR_MAX_BYTE_EXCEEDED);
            }

            // Create F-Module
            ProfibusEditUtil.addModule(profibusConfiguration, null, _fModuleName, -1, 1, -1);
            // Container IDs are refreshed right after the add so the new module is fully numbered
            // before it is looked up and edited.
            ProfibusEditUtil.updateContainerIDs(profibusConfiguration);
            // The new module is found by scanning from the end, which relies on addModule
            // appending it as the last failsafe top-level module.
            ProfibusFailsafeModule safeMod = getLastProfibusFailsafeModule(profibusConfiguration);

            // set F-Destination address
            ProfibusEditUtil.setFailsafeAddress(safeMod, fDestinationAddress);

            // start and finish module addition
            if(subModules != null) {
                Map<String, Object> result;
                try {
                    result = addSubModules(profibusConfiguration, safeMod, subModules);
                } catch(Exception e) {
                    // some error occurred, the sfMod must be deleted
                    List<ProfibusModule> profisafeMod = new ArrayList<ProfibusModule>();
                    profisafeMod.add(safeMod);
                    ProfibusEditUtil.delete(profisafeMod);
                    throw e;
                }
                // On failure the F-Module is deleted, but the failure result is still returned, so
                // startCommand does not save.
                if(!(Boolean) result.get("MethodResult")) {
                    // some error occurred, the sfMod must be deleted
                    List<ProfibusModule> profisafeMod = new ArrayList<ProfibusModule>();
                    profisafeMod.add(safeMod);
                    ProfibusEditUtil.delete(profisafeMod);
                }
                // A result is returned only when sub-modules were given; with null subModules the
                // bare F-Module is kept and the positive result at the end is used.
                return result;
            }
        } catch(MaxByteExceededException e) {
            return createNegativeResult(_adapter.getMaxByteExceededError());
        } catch(MaxModuleCountExceededException e) {
            return createNegativeResult(_adapter.getMaxModuleCountExceededError(profibusConfiguration
                .getModulesRemaining()));
        } catch(Exception e) {
            // Any other exception is turned into a negative result carrying its message, so the
            // command never throws to the caller.
            return createNegativeResult(e.getMessage());
        }
        return createPositiveResult("");
    }

    /**
     * Get the last failsafe module from the profibus configuration
     * 
     * @param profibusConfiguration the profibus configuration
     * @return the last profibusFailsafeModule
     */
    private ProfibusFailsafeModule getLastProfibusFailsafeModule(ProfibusConfiguration profibusConfiguration) {
        ProfibusFailsafeModule profibusFailsafeModule = null;
        List<ProfibusModule> modules = profibusConfiguration.getModules();
        // Walks backwards so the most recently appended failsafe module is found first; returns
        // null if there is none.
        for(int i = modules.size() - 1; i >= 0; i--) {
            if(Helpers.isFailsafeTopLevelModuleType(modules.get(i).getModuleDefinition())) {
                profibusFailsafeModule = (ProfibusFailsafeModule) modules.get(i);
                break;
            }
        }
        return profibusFailsafeModule;
    }

    /**
     * Does the profibus module space have room to cater the module.
     * 
     * @param profibusConfiguration the profibus configuration.
     * @return true if module space is available, false otherwise.
     */
    private boolean isModuleNumberCapacityAvailable(ProfibusConfiguration profibusConfiguration) {
        // 5 is the minimum number of free module slots an F-Module needs here.
        if(profibusConfiguration.getModulesRemaining() >= 5) {
            return true;
        }
        return false;
    }

    /**
     * Is there room for the module bytes to fit in the profibus configuration
     * 
     * @param profibusConfiguration the profibus configuration
     * @return true if bytes available.
     */
    private boolean isModuleBytesCapacityAvailable(ProfibusConfiguration profibusConfiguration) {
        // 24 bytes are needed in each direction; if either side has fewer, the module is refused.
        if((profibusConfiguration.getOutputBytesRemaining() >= 24)
            && (profibusConfiguration.getInputBytesRemaining() >= 24)) {
            return true;
        }
        return false;
    }
}
