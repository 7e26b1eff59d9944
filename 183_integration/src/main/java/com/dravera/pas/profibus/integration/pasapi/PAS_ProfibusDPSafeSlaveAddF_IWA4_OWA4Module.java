package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.integration.Activator;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;

import java.util.Map;

/**
 * Specific API for adding the sub modules of the F-Module F_IWA4_OWA4
 * to the configuration.
 */
public class PAS_ProfibusDPSafeSlaveAddF_IWA4_OWA4Module extends AbstractAddProfibusSafeFModule {
	
	/**
	 * Collects the necessary information from the parameters (e.g. command
	 * namespace) given by the components that realize and use the missing sub
	 * modules.
	 * 
	 * @param command
	 *          - Realization of the the command namespace called by the
	 *          implementing device driver.
	 */
	public PAS_ProfibusDPSafeSlaveAddF_IWA4_OWA4Module(String command, MessageAdapter adapter, IsFeatureSupportedStrategy validation) {
		super(validation, adapter);
		_command = command;
		_fModuleName = "F_IWA4_OWA4";
		
		Activator.getLogger().debug("Start PAS_ProfibusDPSafeSlaveAddF_IWA4_OWA4Module :: startCommand() method.");
	}
	
	/**
	 * This module adds no sub modules; it returns null rather than a result map, so callers get no
	 * MethodResult entry.
	 */
	protected Map<String, Object> addSubModules(ProfibusConfiguration profibusConfiguration, ProfibusFailsafeModule failsafeModule, String[] modules) throws Exception {
		return null;
	}
}
