/*
 * Fills one existing scanner assembly with a number of copies of one virtual module type. It
 * resolves the type name, finds the assembly by instance number, and then runs its checks in
 * order: a positive count, the validator's verdict on the type, the module's direction against the
 * assembly's, and the remaining bytes. Only when every check passes are the modules added through
 * the edit utilities, so a refused request leaves the assembly as it was.
 */
package com.dravera.pas.ethip.pasapi;

import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider.ModuleConfig;

import java.util.List;
import java.util.Map;

/**
 * Adds "modulesNumber" virtual modules of a type ("virtualModuleTypeName": "IW", or an array type
 * with its size, "IWA16", or with "n" and "numberOfElements") to the scanner input assembly (its
 * modules are the device's outputs) or scanner output assembly (the device's inputs) of the
 * instance number "instanceNumber".
 */
public class PAS_EthernetIPAddVirtualModules extends AbstractBaseEthipAPI {

	/**
	 * Namespace this instance is registered under.
	 */
	private final String _command;

	/**
	 * True adds the device's outputs to the scanner input assembly; false adds its inputs to the
	 * scanner output assembly.
	 */
	private final boolean _scannerInput;

	public PAS_EthernetIPAddVirtualModules(String command, boolean scannerInput) {
		_command = command;
		_scannerInput = scannerInput;
	}

	@Override
	public String getCommandNamespace() {
		return _command;
	}

	@Override
	protected Map<String, Object> doEthip(EthipConfiguration configuration) {
		// Both numbers are unboxed here, so the commands must always pass them.
		int instanceNumber = (Integer) getParamData().get("instanceNumber");
		int modulesNumber = (Integer) getParamData().get("modulesNumber");
		String moduleType = (String) getParamData().get("virtualModuleTypeName");
		Integer numberOfElements = (Integer) getParamData().get("numberOfElements");
		// A trailing "n" is replaced by the element count: "IWAn" with 16 becomes "IWA16"; without
		// a count the name is kept as given.
		if (moduleType != null && moduleType.endsWith("n") && numberOfElements != null) { //$NON-NLS-1$
			moduleType = moduleType.substring(0, moduleType.length() - 1) + numberOfElements;
		}
		List<? extends EthipAssembly> assemblies = _scannerInput ? configuration.getStOutputAssemblyList()
				: configuration.getStInputAssemblyList();
		EthipAssembly assembly = null;
		// The loop does not stop at a match, so if two assemblies shared a number the last one
		// would be used.
		for (EthipAssembly candidate : assemblies) {
			if (candidate.getInstanceNbr() == instanceNumber) {
				assembly = candidate;
			}
		}
		if (assembly == null) {
			return createNegativeResult(String.format("The device has no scanner %s assembly %s.", _scannerInput ? "input" : "output", //$NON-NLS-2$ //$NON-NLS-3$
					instanceNumber));
		}
		if (modulesNumber < 1) {
			return createNegativeResult(String.format("The number of modules %s is not above 0.", modulesNumber));
		}
		Map<String, Object> error = validationError(EthipValidationUtils.canAddModuleToAssembly(assembly, moduleType));
		if (error != null) {
			return error;
		}
		ModuleConfig config = StaticEthipConfigProvider.getInstance().getConfig(moduleType);
		// A module whose direction equals the flag is refused: for a scanner input (true) an input
		// module is wrong, since that assembly carries the device's outputs.
		if (config.isInput() == _scannerInput) {
			return createNegativeResult(String.format("The module %s is no %s module.", moduleType, _scannerInput ? "output" : "input")); //$NON-NLS-2$ //$NON-NLS-3$
		}
		// All modules must fit at once: at 4 bytes each, 3 modules need 12 bytes, so an assembly
		// with 10 left refuses the whole request and adds none.
		if (config.getByteSize() * modulesNumber > assembly.getBytesRemaining()) {
			return createNegativeResult(String.format("%s modules %s need %s bytes, the assembly %s has %s bytes left.", modulesNumber,
					moduleType, config.getByteSize() * modulesNumber, instanceNumber, assembly.getBytesRemaining()));
		}
		if (_scannerInput) {
			EthipEditUtil.addModule(configuration, (StOutputAssembly) assembly, moduleType, modulesNumber);
		} else {
			EthipEditUtil.addModule(configuration, (StInputAssembly) assembly, moduleType, modulesNumber);
		}
		return createPositiveResult(""); //$NON-NLS-1$
	}
}
