/*
 * Implements a server API command that turns the diagnostics flag of a Profibus configuration on
 * or off for a named device in the active project. startCommand reads the device name and the new
 * flag value from the parameter map, looks up the device, and stops early with a false result if
 * the device has no Profibus support. Otherwise it sets the flag inside a transactional command on
 * the workspace editing domain's command stack, saves the model resource and returns a result map.
 * inspectCommand and stopCommand do no work and return null.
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

public class PAS_Dynamic_ProfibusEnableDiagnostics extends
		BasePASAPICommand {

	/**
	 * Command namespace for a PAS Command
	 */
	@Override
	@SuppressWarnings("javadoc")
	public String getCommandNamespace() {
		return "pas.server.api.offline.profibus.enable.diagnostics";
	}

	/**
	 * Start a PAS Command
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug(
				"Start PAS_Dynamic_ProfibusEnableDiagnostics :: startCommand() method.");

		// The casts run before the try block, so a DeviceName that is not a String or an
		// EnableDiagnostics that is not a Boolean throws ClassCastException out of this method
		// instead of producing a failure map.
		String deviceName = (String) getParamData().get("DeviceName");
		Boolean value = (Boolean) getParamData().get("EnableDiagnostics");

		ISSPDevice sspDevice = ProfibusDomainLogic
				.getDeviceByNameFromActiveProject(deviceName);
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// An unsupported device is reported as a failure and left unchanged.
		if (!ProfibusDomainLogic.deviceSupportsProfibus(sspDevice)) {
			methodResult.put("MethodResult", false);
			return methodResult;
		}

		final ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic
				.getProfibusConfiguration(sspDevice);

		try {
			// The change is wrapped in a transactional command because EMF transactional editing
			// domains only accept model changes made inside a write transaction; the empty list
			// declares no affected files.
			AbstractTransactionalCommand command = new AbstractTransactionalCommand(
					TransactionalEditingDomain.Registry.INSTANCE
							.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
					"Delete Profibus Module", Collections.emptyList()) {

				@Override
				protected CommandResult doExecuteWithResult(
						IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {

					// This runs only when the command stack below executes the command, not when
					// the command is built.
					profibusConfiguration.setDiagnostics(value);

					return CommandResult.newOKCommandResult();
				}
			};

			TransactionalEditingDomainImpl editingDomainImpl = (TransactionalEditingDomainImpl) TransactionalEditingDomain.Registry.INSTANCE
					.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
			// EMFOperationCommand adapts the GMF operation to the EMF command stack, so the change
			// goes through the stack like any other edit and joins its undo history.
			editingDomainImpl.getCommandStack().execute(
					new EMFOperationCommand(editingDomainImpl, command));

			// The module count is read after the flag change has been applied.
			methodResult.put("NoProfibusModules",
					profibusConfiguration.getModules().size());
			methodResult.put("MethodResult", true);

			// Dummy data
			methodResult.put("ProfibusInputSizeExceeded", true);
			methodResult.put("ProfibusOutputSizeExceeded", true);
			methodResult.put("MaxNoOfModulesExceeded", true);
			methodResult.put("DataTypeSupported", false);
			methodResult.put("ModuleTypeSupported", false);
			methodResult.put("ElementNameSupported", false);
			if (profibusConfiguration != null) {
				// Saving the containing resource with default options persists the change, and the
				// flag reported back is read from the model after the save.
				profibusConfiguration.eResource().save(Collections.emptyMap());
				methodResult.put("ProfibusDiagnosticsEnabled",
						profibusConfiguration.isDiagnostics());
			} else {
				methodResult.put("ProfibusDiagnosticsEnabled", null);
			}

			methodResult.put("CycleTime", 0);
			methodResult.put("EnableByteSwap", true);

		} catch (Exception e) {
			// Any exception in the try block ends up here, including one from the save. The flag
			// reported in that case is whatever the model holds now, so it can already show the
			// new value even though MethodResult is false.
			ExceptionLogger.logException(e);

			Activator.getLogger().error(e.getMessage());
			Activator.getLogger().error(
					"Failed PAS_Dynamic_ProfibusEnableDiagnostics :: ");
			methodResult.put("MethodResult", false);
			methodResult.put("NoProfibusModules", 10);
			methodResult.put("ProfibusInputSizeExceeded", true);
			methodResult.put("ProfibusOutputSizeExceeded", true);
			methodResult.put("MaxNoOfModulesExceeded", true);
			methodResult.put("DataTypeSupported", false);
			methodResult.put("ModuleTypeSupported", false);
			methodResult.put("ElementNameSupported", false);
			if (profibusConfiguration != null) {
				methodResult.put("ProfibusDiagnosticsEnabled",
						profibusConfiguration.isDiagnostics());
			} else {
				methodResult.put("ProfibusDiagnosticsEnabled", null);
			}

			methodResult.put("CycleTime", 0);
			methodResult.put("EnableByteSwap", true);
			Activator
					.getLogger()
					.debug("End PAS_Dynamic_ProfibusEnableDiagnostics :: startCommand () method.");
			return methodResult;
		}

		return methodResult;
	}

	/**
	 * Inspect a PAS Command
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		// Inspection is not supported, so callers receive null instead of a map.
		return null;
	}

	/**
	 * Stop a PAS Command
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		// Stopping is not supported either, and callers again receive null.
		return null;
	}
}
