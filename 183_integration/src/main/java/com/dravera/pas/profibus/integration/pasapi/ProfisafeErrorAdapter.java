/*
 * Provides the same MessageAdapter messages as ProfibusErrorAdapter, but reads each one from the
 * ProfiSafe constants of Messages. Where a method takes an argument, NLS.bind fills it into the
 * text's placeholder.
 */
package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.logic.internal.resources.Messages;

import org.eclipse.osgi.util.NLS;

/**
 * Generates the error messages for the Profisafe APIs.
 */
public class ProfisafeErrorAdapter implements MessageAdapter {
	
	public String getNotSupportedFeature(String device){
		return NLS.bind(Messages.ProfiSafeERROR_DEVICE_NO_PROFI_SUPPORT, device );
	}
	
	public String getNoOFModulesError(){
		return Messages.ProfiSafeERROR_NUMBER_OF_MODULES;
	}
	
	public String getInvalidArgNoOfElemError(int numberOfElements){
		return NLS.bind(Messages.ProfiSafeERROR_INVALID_ARG_NUMBER_OF_ELEMENTS, numberOfElements );
	}
	
	public String getMaxByteExceededError(){
		return Messages.ProfiSafeERROR_MAX_BYTE_EXCEEDED;
	}
	
	public String getMaxModuleCountExceededError(int modulesRemaing){
		return NLS.bind(Messages.ProfiSafeERROR_MAX_MODULE_COUNT_EXCEEDED, modulesRemaing );
	}
	
	/**
	 * Used when a module type name is not recognised; the given name is bound into the text as it
	 * is.
	 */
	public String getModuleUnknownError(String moduleType){
		return NLS.bind(Messages.ProfiSafeERROR_MODULE_UNKNOWN, moduleType );
	}
	
	public String getInputOnlyError(String moduleType){
		return NLS.bind(Messages.ProfiSafeERROR_INPUT_ONLY, moduleType );
	}

	/**
	 * Used when an output-only API receives a module that is not an output module.
	 */
	public String getOutputOnlyError(String moduleType){
		return NLS.bind(Messages.ProfiSafeERROR_OUTPUT_ONLY, moduleType );
	}
	
	public String getNonValidEndianessError() {
		return Messages.ProfiSafeERROR_NONE_VALID_ENDIANESS_VALUES;
	}
	
	/**
	 * The minimum fills the first placeholder and the maximum the second, matching the Profibus
	 * variant.
	 */
	public String getNonValidCycleTimeError(int minCycleTime, int maxCycleTime) {
		return NLS.bind(Messages.ProfiSafeERROR_NONE_VALID_CYCLE_TIME_TYPE, minCycleTime, maxCycleTime );
	}
	
	public String getAbsArgIndDiag() {
		return Messages.ProfiSafeERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC;
	}
	
	/**
	 * Receives the number of individual diagnostic flags actually supplied.
	 */
	public String getMissingArgIndDiag(int length) {
		return NLS.bind(Messages.ProfiSafeERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC, length);
	}
	
	public String getNonValidValues() {
		return Messages.ProfiSafeERROR_NONE_VALID_VALUES;
	}
	
}
