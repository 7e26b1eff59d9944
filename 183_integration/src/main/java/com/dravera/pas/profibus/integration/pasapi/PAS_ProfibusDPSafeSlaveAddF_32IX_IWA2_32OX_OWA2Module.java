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
 * Specific API for adding the sub modules of the F-Module F_32IX_IWA2_32OX_OWA2 to the configuration.
 */
 

public class PAS_ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module extends AbstractAddProfibusSafeFModule {

	/**
	 * Output sub modules are placed from byte 8 of the F-Module; processOutputModules uses the
	 * literal 8 rather than this constant, so both must change together.
	 */
	protected final int FMODULE_OUTPUT_SUB_MODULES_STARTING_BYTE_INDEX = 8;
	protected final int FMODULE_INPUT_SUB_MODULES_STARTING_BYTE_INDEX = 0;
	/**
	 * Output placement stops once the insertion index reaches 12, so at most bytes 8 to 11 are
	 * used.
	 */
	protected final int FMODULE_OUTPUT_SUB_MODULES_MAX_BYTE_INDEX = 12;
	protected final int FMODULE_INPUT_SUB_MODULES_MAX_BYTE_INDEX = 4;

	/**
	 * Inputs must fill exactly these 4 bytes, from index 0 up to 4, or the whole add fails.
	 */
	protected final int FMODULE_INPUT_MEMORY_SIZE = 4;
	protected final int FMODULE_OUTPUT_MEMORY_SIZE = 4;
	
	/**
	 * Collects the necessary information from the parameters (e.g. command
	 * namespace) given by the components that realize and use the missing
	 * sub modules.
	 * 
	 * @param command
	 *          - Realization of the the command namespace called by the
	 *          implementing device driver.
	 */
	public PAS_ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module(String command, MessageAdapter adapter, IsFeatureSupportedStrategy validation) {
		super(validation, adapter);
		_command = command;
		_fModuleName = "F_32IX_IWA2_32OX_OWA2";
		
		Activator.getLogger().debug("Start PAS_ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module :: startCommand() method.");
	}

	/**
	 * Add the sub modules to the F-Module according to the data from the
	 * parameter map that has been created by the constructor.
	 * The sub modules will be assumed to be input modules until one sub module
	 * is found that is not an input module. From then all remaining will be
	 * considered to be output modules.
	 */
	protected Map<String, Object> addSubModules(ProfibusConfiguration profibusConfiguration, ProfibusFailsafeModule failsafeModule, String[] modules) throws Exception {
		// Module order is kept, since each module is placed directly after the previous one.
		List<ProfibusModule> inputModules = new LinkedList<>();
		List<ProfibusModule> outputModules = new LinkedList<>();
		boolean processingInputs = true;
		
		/*
		 * Split modules into the two types for later processing
		 */

		String[] moduleNames = modules;
		for(String moduleType : moduleNames) {
			// An unknown name aborts before anything is added, so no partial change happens at
			// this stage.
			if(!PMDEnum.definesName(moduleType)) {
				return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_MODULE_UNKNOWN, moduleType));
			}
			ProfibusModule newSubModule = ProfibusDomainLogic.createTypedModule(
							ProfibusDomainLogic.moduleDefinitionFromString(moduleType), -1);
			
			// Once an output (non-input) module is seen, every later module counts as output, even
			// if it is an input.
			if(newSubModule.isInput() && processingInputs) {
				inputModules.add(newSubModule);
			} else {
				processingInputs = false;
				outputModules.add(newSubModule);
			}
		}
		
		Map<String, Object> methodResult = processInputModules(profibusConfiguration, failsafeModule, inputModules);
		// Outputs are only processed when all inputs were placed and filled their 4 bytes exactly.
		if(!(Boolean) methodResult.get("MethodResult")) return methodResult;
		
		return processOutputModules(profibusConfiguration, failsafeModule, outputModules);
	}

	/**
	 * Places each input module at the next free byte from 0 and returns a negative result unless
	 * exactly 4 bytes end up used. Example: two 2-byte modules go to bytes 0 and 2 and end at 4.
	 * An empty list ends at 0 and fails.
	 */
	private Map<String, Object> processInputModules(ProfibusConfiguration profibusConfiguration, ProfibusFailsafeModule failsafeConfiguration, List<ProfibusModule> inputModules) throws Exception {
		int byteCountForModule = 0;
		int insertionByteIndex = 0;
		for(ProfibusModule moduleType : inputModules) {
			byteCountForModule = ProfibusDomainLogic.byteCountForModule(moduleType);
			
			// The check uses the start index, so a module starting at byte 3 with 2 bytes is still
			// inserted; the final equality check then rejects the overrun.
			if(insertionByteIndex >= FMODULE_INPUT_MEMORY_SIZE) {
				return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_FMODULE_INPUT_BYTES_ALL_USED, FMODULE_INPUT_MEMORY_SIZE));
			}
			
			Map<String, Object> result = ProfibusDomainLogic.submodulesCanBeInserted(failsafeConfiguration, moduleType, 1, insertionByteIndex);
			if(!(Boolean) result.get("Result")) {
				return createNegativeResult((result.get("Message")) + "");
			}
			
			// Modules added before a later failure stay in the configuration; nothing here removes
			// them.
			ProfibusEditUtil.addModule(profibusConfiguration, failsafeConfiguration, moduleType.getName(), -1, 1, insertionByteIndex);
			// Container IDs are refreshed after every add so the next insertion check sees the
			// current state.
			ProfibusEditUtil.updateContainerIDs(profibusConfiguration);
			
			insertionByteIndex += byteCountForModule;
			
		}
		if(insertionByteIndex != FMODULE_INPUT_MEMORY_SIZE) {
			return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_FMODULE_INPUT_BYTES_NOT_ALL_USED, FMODULE_INPUT_MEMORY_SIZE));
		}
		return createPositiveResult("");
	}
	
	/**
	 * Same as the input case but starting at byte 8, and it must end exactly at byte 12. Example:
	 * one 4-byte module at 8 ends at 12.
	 */
	private Map<String, Object> processOutputModules(ProfibusConfiguration profibusConfiguration, ProfibusFailsafeModule failsafeConfiguration, List<ProfibusModule> outputModules) throws Exception {
		int byteCountForModule = 0;
		int insertionByteIndex = 8;
		for(ProfibusModule moduleType : outputModules) {
			byteCountForModule = ProfibusDomainLogic.byteCountForModule(moduleType);
			
			if(insertionByteIndex >= FMODULE_OUTPUT_SUB_MODULES_MAX_BYTE_INDEX) {
				return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_FMODULE_OUTPUT_BYTES_ALL_USED, FMODULE_INPUT_MEMORY_SIZE));
			}
			
			Map<String, Object> result = ProfibusDomainLogic.submodulesCanBeInserted(failsafeConfiguration, moduleType, 1, insertionByteIndex);
			if(!(Boolean) result.get("Result")) {
				return createNegativeResult((result.get("Message")) + "");
			}
			
			ProfibusEditUtil.addModule(profibusConfiguration, failsafeConfiguration, moduleType.getName(), -1, 1, insertionByteIndex);
			ProfibusEditUtil.updateContainerIDs(profibusConfiguration);

			insertionByteIndex += byteCountForModule;
		}
		
		// The error messages here pass the input memory size, which equals the output size (4).
		if(insertionByteIndex != 8+FMODULE_OUTPUT_MEMORY_SIZE) {
			return createNegativeResult(NLS.bind(Messages.ProfiSafeERROR_FMODULE_OUTPUT_BYTES_NOT_ALL_USED, FMODULE_INPUT_MEMORY_SIZE));
		}
		return createPositiveResult("");
	}
}
