package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.integration.Activator;
import com.dravera.pas.profibus.logic.internal.resources.Messages;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.PMDEnum;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Add F Module should also contain the possibility to help create specialized
 * sub modules along with the F Module.
 */
public class PAS_ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule extends AbstractAddProfibusSafeFModule {

    /**
     * Output sub-modules start at byte 8 and must end exactly at byte 16, filling 8 bytes.
     */
    protected final int FMODULE_OUTPUT_SUB_MODULES_STARTING_BYTE_INDEX = 8;
    /**
     * Input sub-modules occupy bytes 0 to 8 and must fill all 8 bytes.
     */
    protected final int FMODULE_INPUT_SUB_MODULES_STARTING_BYTE_INDEX = 0;
    protected final int FMODULE_OUTPUT_SUB_MODULES_MAX_BYTE_INDEX = 16;
    protected final int FMODULE_INPUT_SUB_MODULES_MAX_BYTE_INDEX = 8;
    protected final int FMODULE_INPUT_MEMORY_SIZE = 8;
    protected final int FMODULE_OUTPUT_MEMORY_SIZE = 8;

    /**
     * Create a new command for all the module names together.
     * 
     * @param command the command (e.g. PAS_ProfibusDPSafeSlaveAddF_2IXModule ,
     *        PAS_ProfibusDPSafeSlaveAddF_32IX_32OXModule )
     * @param adapter the message adapter.
     * @param validator a validator
     */
    public PAS_ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule(String command, MessageAdapter adapter,
        IsFeatureSupportedStrategy validator) {
        super(validator, adapter);
        // Set commands name, for ex:PAS_ProfibusDPSafeSlaveAddF_16IX_16IXModule.
        _command = command;
        // Set F module name, for ex F_16IX_16IX
        _fModuleName = "F_32IX_32IX_32OX_32OX";
        // This log line is written at construction time, not when the command starts.
        Activator.getLogger()
            .debug("Start PAS_ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule :: startCommand() method.");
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
    @Override
    protected Map<String, Object> addSubModules(ProfibusConfiguration profibusConfiguration,
        ProfibusFailsafeModule failsafeModule, String[] modules) throws Exception {
        /*
         * The inputModules in the start will be as in the order and will keep
         * on increasing. Basically the positions of the next module have to be
         * greater than its previous module.
         */
        List<ProfibusModule> inputModules = new LinkedList<ProfibusModule>();
        /*
         * The outputModules in the start will be as in the order and will keep
         * on increasing. Basically the positions of the next module have to be
         * greater than its previous module.
         */
        List<ProfibusModule> outputModules = new LinkedList<ProfibusModule>();
        /*
         * Before getting to the output modules we have to check if we are in
         * the input modules.
         */
        boolean processingInputs = true;
        // Modules are split by order: inputs are collected only until the first non-input module.
        // After that, everything goes to the output list, including any later inputs.
        for(String moduleType : modules) {
            if(!PMDEnum.definesName(moduleType)) {
                // An unknown name aborts before anything is inserted in this method.
                return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_MODULE_UNKNOWN, moduleType));
            }

            // create the module from its definition; it is sorted into the
            // input or output list below.
            ProfibusModule newSubModule = ProfibusDomainLogic.createTypedModule(
                ProfibusDomainLogic.moduleDefinitionFromString(moduleType), -1);

            if(newSubModule.isInput() && processingInputs) {
                inputModules.add(newSubModule);
            } else {
                // we have encountered the first output module thus set the
                // status to false.
                processingInputs = false;
                outputModules.add(newSubModule);
            }
        }
        /*
         * Create a separate step for processing the input modules. This step
         * must ensure that the list of the profibus modules shall be in the
         * right order.
         */
        Map<String, Object> methodResult = processInputModules(profibusConfiguration, failsafeModule, inputModules);
        // Inputs must succeed before outputs are attempted. Sub-modules already added stay in
        // place until the caller deletes the F-Module.
        if(!(boolean) methodResult.get("MethodResult")) {
            return methodResult;
        }

        /*
         * Create a separate step for the output modules. This step must ensure
         * that the list of the profibus modules shall be in the right order.
         */
        return processOutputModules(profibusConfiguration, failsafeModule, outputModules);
    }

    /**
     * A separate step for the input modules. This step must ensure that the
     * list of the profibus modules shall be in the right order,
     * 
     * @param profibusConfiguration the profibus configuration
     * @param failsafeModule the corresponding failsafe module ( e.g. F-31IX, F-32IXOX, F-32OX etc... )
     * @param inputModules the list of input modules.
     * @throws Exception if a module could not be added.
     */
    private Map<String, Object> processInputModules(ProfibusConfiguration profibusConfiguration,
        ProfibusFailsafeModule failsafeModule, List<ProfibusModule> inputModules) throws Exception {
        // initialize of all Starting byte.
        int byteCountForModule = 0;
        // Each module goes at the running byte offset, so list order determines layout. For
        // example, modules of 4, 2 and 2 bytes are placed at 0, 4 and 6, ending at 8.
        int insertionByteIndex = FMODULE_INPUT_SUB_MODULES_STARTING_BYTE_INDEX;
        for(ProfibusModule moduleType : inputModules) {
            // Get the number of bytes for the particular module.
            byteCountForModule = ProfibusDomainLogic.byteCountForModule(moduleType);

            // every single input module byte is used and we try to insert more
            // input modules
            if(insertionByteIndex >= FMODULE_INPUT_SUB_MODULES_MAX_BYTE_INDEX) {
                return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_FMODULE_INPUT_BYTES_ALL_USED,
                    FMODULE_INPUT_MEMORY_SIZE));
            }
            // check if module can be inserted regarding start byte index
            Map<String, Object> result = ProfibusDomainLogic.submodulesCanBeInserted(failsafeModule, moduleType,
                1, insertionByteIndex);
            // The domain check returns its own message, which is passed through unchanged.
            if(!(boolean) result.get("Result")) {
                return createNegativeResult("" + result.get("Message"));
            }
            // the module can be inserted, so add it
            ProfibusEditUtil.addModule(profibusConfiguration, failsafeModule, moduleType.getName(), -1,
                1, insertionByteIndex);
            // IDs are refreshed after each insert so the next insertion check sees the current
            // layout.
            ProfibusEditUtil.updateContainerIDs(profibusConfiguration);

            // calculate next byte index
            insertionByteIndex += byteCountForModule;
        }
        // all input bytes must be used
        if(insertionByteIndex != FMODULE_INPUT_SUB_MODULES_MAX_BYTE_INDEX) {
            return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_FMODULE_INPUT_BYTES_NOT_ALL_USED,
                FMODULE_INPUT_MEMORY_SIZE));
        }
        return createPositiveResult("");
    }

    /**
     * A separate step for the output modules. This step must ensure that the
     * list of the profibus modules shall be in the right order,
     * 
     * @param profibusConfiguration the profibus configuration
     * @param failsafeModule the corresponding failsafe module ( e.g. F-31IX, F-32IXOX, F-32OX etc... )
     * @param outputModules the list of output modules.
     * @throws Exception if a module could not be added.
     */
    private Map<String, Object> processOutputModules(ProfibusConfiguration profibusConfiguration,
        ProfibusFailsafeModule failsafeModule, List<ProfibusModule> outputModules) throws Exception {
        // initialize of all Starting byte.
        int byteCountForModule = 0;
        // Same scheme as the inputs, offset by 8. For example, two 4-byte outputs are placed at 8
        // and 12, ending at 16.
        int insertionByteIndex = FMODULE_OUTPUT_SUB_MODULES_STARTING_BYTE_INDEX;
        for(ProfibusModule moduleType : outputModules) {
            // Get the number of bytes for the particular module.
            byteCountForModule = ProfibusDomainLogic.byteCountForModule(moduleType);

            // every single output module byte is used and we try to insert more
            // output modules
            if(insertionByteIndex >= FMODULE_OUTPUT_SUB_MODULES_MAX_BYTE_INDEX) {
                return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_FMODULE_OUTPUT_BYTES_ALL_USED,
                    FMODULE_OUTPUT_MEMORY_SIZE));
            }
            // check if module can be inserted regarding start byte index
            Map<String, Object> result = ProfibusDomainLogic.submodulesCanBeInserted(failsafeModule, moduleType,
                1, insertionByteIndex);
            if(!(boolean) result.get("Result")) {
                return createNegativeResult("" + result.get("Message"));
            }
            // the module can be inserted, so add it
            ProfibusEditUtil.addModule(profibusConfiguration, failsafeModule, moduleType.getName(), -1,
                1, insertionByteIndex);
            ProfibusEditUtil.updateContainerIDs(profibusConfiguration);

            // calculate next byte index
            insertionByteIndex += byteCountForModule;
        }
        // all output bytes must be used
        if(insertionByteIndex != FMODULE_OUTPUT_SUB_MODULES_MAX_BYTE_INDEX) {
            return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_FMODULE_OUTPUT_BYTES_NOT_ALL_USED,
                FMODULE_OUTPUT_MEMORY_SIZE));
        }
        return createPositiveResult("");
    }
}
