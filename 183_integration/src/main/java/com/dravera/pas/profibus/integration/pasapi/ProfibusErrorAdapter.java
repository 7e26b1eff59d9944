/*
 * Supplies the Profibus wording for each MessageAdapter message by returning a constant from
 * Messages. Where a method takes an argument, NLS.bind fills it into the text's placeholder.
 * ProfisafeErrorAdapter does the same with the ProfiSafe constants, so an API's wording depends
 * only on which adapter it is given.
 */
package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.logic.internal.resources.Messages;

import org.eclipse.osgi.util.NLS;

/**
 * Generates the error messages for the Profibus APIs.
 */
public class ProfibusErrorAdapter implements MessageAdapter {
	
	public String getNotSupportedFeature(String device){
		return NLS.bind(Messages.ProfiERROR_DEVICE_NO_PROFI_SUPPORT, device );
	}
	
	public String getNoOFModulesError(){
		return Messages.ProfiERROR_NUMBER_OF_MODULES;
	}
	
	public String getInvalidArgNoOfElemError(int numberOfElements){
		return NLS.bind(Messages.ProfiERROR_INVALID_ARG_NUMBER_OF_ELEMENTS, numberOfElements );
	}
	
	public String getMaxByteExceededError(){
		return Messages.ProfiERROR_MAX_BYTE_EXCEEDED;
	}
	
	public String getMaxModuleCountExceededError(int modulesRemaing){
		return NLS.bind(Messages.ProfiERROR_MAX_MODULE_COUNT_EXCEEDED, modulesRemaing );
	}
	
	/**
	 * Used when a module type name is not recognised; the given name is bound into the text as it
	 * is.
	 */
	public String getModuleUnknownError(String moduleType){
		return NLS.bind(Messages.ProfiERROR_MODULE_UNKNOWN, moduleType );
	}
	
	/**
	 * Used when an input-only API receives a module that is not an input module.
	 */
	public String getInputOnlyError(String moduleType){
		return NLS.bind(Messages.ProfiERROR_INPUT_ONLY, moduleType );
	}

	public String getOutputOnlyError(String moduleType){
		return NLS.bind(Messages.ProfiERROR_OUTPUT_ONLY, moduleType );
	}
	
	public String getNonValidEndianessError() {
		return Messages.ProfiERROR_NONE_VALID_ENDIANESS_VALUES;
	}
	
	/**
	 * The minimum fills the first placeholder and the maximum the second, in that order.
	 */
	public String getNonValidCycleTimeError(int minCycleTime, int maxCycleTime) {
		return NLS.bind(Messages.ProfiERROR_NONE_VALID_CYCLE_TIME_TYPE, minCycleTime, maxCycleTime );
	}
	
	public String getAbsArgIndDiag() {
		return Messages.ProfiERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC;
	}
	
	/**
	 * Receives the number of individual diagnostic flags actually supplied, not the number
	 * expected.
	 */
	public String getMissingArgIndDiag(int length) {
		return NLS.bind(Messages.ProfiERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC, length);
	}
	
	public String getNonValidValues() {
		return Messages.ProfiERROR_NONE_VALID_VALUES;
	}
}
