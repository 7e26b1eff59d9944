/*
 * Handles a server API request in the offline Profibus namespace by looking up a device through
 * the DeviceName parameter in the active project and returning a map of output parameters. A
 * device without Profibus support gets MethodResult false only. For a supported device,
 * startCommand runs a transactional command on the workspace editing domain's command stack, fills
 * the map, then saves the configuration's resource. The command body returns an OK result without
 * touching the model, and apart from NoProfibusModules every output value is a fixed constant.
 * inspectCommand and stopCommand return null.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.emf.workspace.EMFOperationCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * The Class PAS_Dynamic_ProfibusEnableAllDiagnostics.
 */
public class PAS_Dynamic_ProfibusEnableAllDiagnostics extends BasePASAPICommand {

    /* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		
		// This namespace has no "dynamic" segment, unlike the byte-swap command's namespace.
		return "pas.server.api.offline.profibus.enable.diagnostics.all";
	}

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#startCommand()
     */
    @Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_Dynamic_ProfibusEnableAllDiagnostics :: startCommand() method.");

		// The cast sits outside the try block, so a DeviceName of another type throws
		// ClassCastException to the caller instead of producing MethodResult false.
		String deviceName = (String) this.getParamData().get("DeviceName");
		// get device by name from activated project
		ISSPDevice sspDevice = ProfibusDomainLogic.getDeviceByNameFromActiveProject(deviceName);

		// On the unsupported-device path only MethodResult is put, so callers must not expect the
		// other keys there.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		// A device without Profibus is reported as a failure and left unchanged.
		if (!ProfibusDomainLogic.deviceSupportsProfibus(sspDevice)) {
			resultMap.put("MethodResult", Boolean.FALSE);
			return resultMap;
		}
		// get the profibus configuration of the device
		ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(sspDevice);
		// Domain lookup, command execution and save all sit in this try, so a failure in any of
		// them returns MethodResult false instead of throwing.
		try {
			TransactionalEditingDomain editingDomain = TransactionalEditingDomain.Registry.INSTANCE
					.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
			// The empty list declares no affected files for the command, which runs in a write
			// transaction on the given domain.
			AbstractTransactionalCommand transactionalCommand = new AbstractTransactionalCommand(editingDomain,
							"Delete Profibus Module", Collections.emptyList()) {

							@Override
							protected CommandResult doExecuteWithResult(IProgressMonitor arg0, IAdaptable arg1)
									throws ExecutionException {
								return CommandResult.newOKCommandResult();
							}

						};
						// The same registry entry is fetched again and cast to the implementation
						// type; if the registered domain is another type, the ClassCastException
						// lands in the catch.
						TransactionalEditingDomainImpl domainImpl = (TransactionalEditingDomainImpl) TransactionalEditingDomain.Registry.INSTANCE
								.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
						EMFOperationCommand operationCmd = new EMFOperationCommand(domainImpl, transactionalCommand);
						// Executing through the domain's command stack runs the wrapped operation
						// synchronously before the output map is filled.
						domainImpl.getCommandStack().execute(operationCmd);
						// Output parameters
						resultMap.put("NoProfibusModules", profibusConfiguration.getModules().size());
						resultMap.put("MethodResult", Boolean.TRUE);
						resultMap.put("ProfibusInputSizeExceeded", true);
						resultMap.put("ProfibusOutputSizeExceeded", true);
						resultMap.put("MaxNoOfModulesExceeded", true);
						resultMap.put("DataTypeSupported", false);
						resultMap.put("ModuleTypeSupported", false);
						resultMap.put("ElementNameSupported", false); 
						resultMap.put("ProfibusDiagnosticsEnabled", true);
						resultMap.put("CycleTime", 0);
						resultMap.put("EnableByteSwap", true);
						// The save runs after the map is filled, so if it throws, the catch sets
						// MethodResult to false and overwrites the other keys; EMPTY_MAP passes no
						// save options.
						profibusConfiguration.eResource().save(Collections.EMPTY_MAP);
						return resultMap;
		} catch (Exception e) {
			// The remaining keys on this path hold fixed values and are not read from the
			// configuration.
			ExceptionLogger.logException(e);
			Activator.getLogger().error("Failed PAS_Dynamic_ProfibusEnableAllDiagnostics :: ");
			resultMap.put("MethodResult", Boolean.FALSE);
			resultMap.put("NoProfibusModules", 10);
			resultMap.put("ProfibusInputSizeExceeded", true);
			resultMap.put("ProfibusOutputSizeExceeded", true);
			resultMap.put("MaxNoOfModulesExceeded", true);
			resultMap.put("DataTypeSupported", false);
			resultMap.put("ModuleTypeSupported", false);
			resultMap.put("ElementNameSupported", false); 
			resultMap.put("ProfibusDiagnosticsEnabled", true);
			resultMap.put("CycleTime", 0);
			resultMap.put("EnableByteSwap", true);
		}

		// The success path returns right after the save, so this line runs only after the catch.
		Activator.getLogger().debug("End PAS_Dynamic_ProfibusEnableAllDiagnostics :: startCommand () method.");
		return resultMap;
	}

    /* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> result) {
		// No inspection data is produced for this command.
		return null;
	}

    /* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> result) {
		// Nothing is stopped or reported when the command is stopped.
		return null;
	}
}
