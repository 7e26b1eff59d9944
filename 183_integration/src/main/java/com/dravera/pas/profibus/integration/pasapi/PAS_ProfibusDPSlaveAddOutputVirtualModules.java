package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Map;

/**
 * Specific API for adding the selected Virtual Modules Output from the modulelist to the configuration.
 *
 */
public class PAS_ProfibusDPSlaveAddOutputVirtualModules extends AddVirtualModuleAbstract {

	private String _command;

	/**
	 * Constructor
	 */
	public PAS_ProfibusDPSlaveAddOutputVirtualModules(String command, MessageAdapter adapter, IsFeatureSupportedStrategy validation) {
		super(adapter, validation);
		_command = command;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getCommandNamespace() {
		return _command;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map<String, Object> doProfibus(ISSPDevice device, ProfibusConfiguration profibusConfiguration) {
		//checks also if it is an output module
		String moduleType = (String)getParamData().get("virtualModuleTypeName");
		// Unknown names are rejected first, so the output-only error is reported only for known
		// modules.
		if(!isValidModule(moduleType)){
			return createNegativeResult(_adapter.getModuleUnknownError(moduleType));			
		} else {
			if(isValidOutputModule(moduleType)){
				// The actual add is done in the shared process of AddVirtualModuleAbstract.
				return process(device, profibusConfiguration);
			} else {
				return createNegativeResult(_adapter.getOutputOnlyError(moduleType));			
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
