/*
 * Sets the enabled flag of one Profibus diagnostic element, chosen by index, on a named device and
 * saves the configuration. The change runs as a transactional command on the workspace editing
 * domain's command stack, because EMF transactional domains reject model writes made outside a
 * transaction. The result map reports success, module count, the configuration's overall
 * diagnostics flag and the diagnostic value recomputed for the chosen bit. Any exception yields a
 * failure map with DiagnosticValue null.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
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
 * Server API command for toggling a single diagnostic bit; only startCommand does work.
 */
public class PAS_Dynamic_ProfibusEnableDiagnosticValue extends BasePASAPICommand
{
	@Override
	public String getCommandNamespace() {
		// Unlike the other commands, this namespace has no "dynamic" segment, so callers must use
		// this exact string.
		return "pas.server.api.offline.profibus.enable.diagnostic.value";
	}	

	@Override
	public Map<String, Object> startCommand() 
	{
		Activator.getLogger().debug("Start PAS_Dynamic_ProfibusEnableDiagnosticValue :: startCommand() method.");
		
		String deviceName = (String) this.getParamData().get("DeviceName");
		// BitToSet is used directly as a list index into the diagnostics list, so it must lie
		// between 0 and the list size minus 1.
		Integer bitToSet = (Integer) this.getParamData().get("BitToSet");
		Boolean value = (Boolean) this.getParamData().get("Value");
		
		ISSPDevice sspDevice = ProfibusDomainLogic.getDeviceByNameFromActiveProject(deviceName);
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// A device without Profibus support is reported as a failure and left unchanged.
		if ( !ProfibusDomainLogic.deviceSupportsProfibus(sspDevice)) {
						
			methodResult.put("MethodResult", Boolean.FALSE);
			return methodResult;
		}		
		
		// Declared final so the anonymous command below can capture it.
		final ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(sspDevice);
		
		try
		{								
			// The model change is wrapped in a command so that it runs inside a write transaction
			// of the workspace editing domain; the empty list means no affected files are
			// declared.
			AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(
					TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
					"Delete Profibus Module", Collections.EMPTY_LIST) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor,IAdaptable info) throws ExecutionException {
					// get(bitToSet) selects the element by position; the cast assumes every list
					// entry is a ProfibusDiagnosticElement.
					ProfibusDiagnosticElement profibusDiagnostic = (ProfibusDiagnosticElement) profibusConfiguration.getDiagnosticsConfig().getProfibusDiagnostics().get(bitToSet);
					// Unboxing a null Value throws NullPointerException.
					profibusDiagnostic.setEnabled(value);
					
					return CommandResult.newOKCommandResult();
				}
				
			};
			
			TransactionalEditingDomainImpl editingDomain = (TransactionalEditingDomainImpl) TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
			// EMFOperationCommand adapts the operation to the EMF command stack, which executes it
			// and records it for undo.
			editingDomain.getCommandStack().execute(new EMFOperationCommand(editingDomain, cmd));
						
			methodResult.put("NoProfibusModules", profibusConfiguration.getModules().size());
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("ProfibusInputSizeExceeded", true);
			methodResult.put("ProfibusOutputSizeExceeded", true);
			methodResult.put("MaxNoOfModulesExceeded", true);
			methodResult.put("DataTypeSupported", false);
			methodResult.put("ModuleTypeSupported", false);
			methodResult.put("ElementNameSupported", false);
			
			if (profibusConfiguration != null) {
								
				// Saves the configuration's resource with default options; an IOException here is
				// caught and turns the result into a failure.
				profibusConfiguration.eResource().save(Collections.EMPTY_MAP);
				// This reports the configuration-wide diagnostics flag, not the single element
				// that was changed.
				methodResult.put("ProfibusDiagnosticsEnabled", profibusConfiguration.isDiagnostics());
			} else {
				methodResult.put("ProfibusDiagnosticsEnabled", null);
			}
			
			methodResult.put("CycleTime", 0);
			// For example, after enabling bit 3 this returns the value getDiagnosticValue derives
			// from the updated configuration for bit 3.
			methodResult.put("DiagnosticValue", ProfibusDomainLogic.getDiagnosticValue(profibusConfiguration, bitToSet));
			methodResult.put("EnableByteSwap", true);
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException(ex);
			Activator.getLogger().error(ex.getMessage());
			Activator.getLogger().error("Failed PAS_Dynamic_ProfibusEnableDiagnosticValue :: ");
			
			// The failure map mirrors the success keys but sets DiagnosticValue to null and
			// MethodResult to false.
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("NoProfibusModules", 10);
			methodResult.put("ProfibusInputSizeExceeded", true);
			methodResult.put("ProfibusOutputSizeExceeded", true);
			methodResult.put("MaxNoOfModulesExceeded", true);
			methodResult.put("DataTypeSupported", false);
			methodResult.put("ModuleTypeSupported", false);
			methodResult.put("ElementNameSupported", false);
			
			if (profibusConfiguration != null) {
				
				methodResult.put("ProfibusDiagnosticsEnabled", profibusConfiguration.isDiagnostics());
			} else {
				methodResult.put("ProfibusDiagnosticsEnabled", null);
			}
			
			methodResult.put("CycleTime", 0);
			methodResult.put("DiagnosticValue", null);
			methodResult.put("EnableByteSwap", true);
			Activator.getLogger().debug("End PAS_Dynamic_ProfibusEnableDiagnosticValue :: startCommand () method.");
			return methodResult;
		}
		
		return methodResult;	
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) { return null; }

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) { return null; }

}
