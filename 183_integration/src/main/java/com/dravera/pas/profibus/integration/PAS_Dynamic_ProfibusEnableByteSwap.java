/*
 * Sets the byte-swap flag of a device's Profibus configuration from a server API request.
 * startCommand reads DeviceName and EnableByteSwap from the parameter data, finds the device in
 * the active project, and returns MethodResult false at once if the device lacks Profibus support.
 * Otherwise it runs a transactional command on the workspace editing domain's command stack that
 * calls setByteSwap. It then reports the module count and the flag as read back from the model,
 * and saves the configuration's resource. inspectCommand and stopCommand return null.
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
 * The Class PAS_Dynamic_ProfibusEnableByteSwap.
 *
 */
public class PAS_Dynamic_ProfibusEnableByteSwap extends  BasePASAPICommand {


	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profibus.enable.byteswap"; 
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_Dynamic_ProfibusEnableByteSwap :: startCommand() method.");
		// This is to get the device name from scripth file for which we are going to create profibus modul  for eg. CMD1 and the value here is CMD1.
		String deviceName = (String) this.getParamData().get("DeviceName");
		// This is to get whether byte swap should be enabled for the profibus configuration.
		Boolean enableByteSwap = (Boolean) this.getParamData().get("EnableByteSwap");
		// get device by name from activated project
		ISSPDevice sspDevice = ProfibusDomainLogic.getDeviceByNameFromActiveProject(deviceName);
		
		// The parameter casts above run outside the try, so a DeviceName or EnableByteSwap of the
		// wrong type throws ClassCastException to the caller rather than giving MethodResult
		// false.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		// A device without Profibus is reported as a failure and left unchanged.
		if (!ProfibusDomainLogic.deviceSupportsProfibus(sspDevice)) {
			resultMap.put("MethodResult", Boolean.FALSE);
			return resultMap;
		}
		// get the profibus configuration of the device
		ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(sspDevice);
		// Lookup, command execution, read-back and save share this try, so any exception among
		// them becomes MethodResult false.
		try {
			TransactionalEditingDomain editingDomain = TransactionalEditingDomain.Registry.INSTANCE
					.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
			AbstractTransactionalCommand transactionalCommand = new AbstractTransactionalCommand(editingDomain,
					"Delete Profibus Module", Collections.emptyList()) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor arg0, IAdaptable arg1)
						throws ExecutionException {
					// The setter runs inside the command's write transaction on the editing
					// domain, and the anonymous class captures profibusConfiguration and
					// enableByteSwap, which must stay effectively final.
					profibusConfiguration.setByteSwap(enableByteSwap);
					return CommandResult.newOKCommandResult();
				}

			};
			TransactionalEditingDomainImpl domainImpl = (TransactionalEditingDomainImpl) TransactionalEditingDomain.Registry.INSTANCE
					.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
			EMFOperationCommand operationCmd = new EMFOperationCommand(domainImpl, transactionalCommand);
			// The command runs synchronously, so the new flag is already in the model when the
			// lines below read it.
			domainImpl.getCommandStack().execute(operationCmd);

			resultMap.put("NoProfibusModules", profibusConfiguration.getModules()
					.size());
			resultMap.put("MethodResult", Boolean.TRUE);
			// The reported value is read back from the model rather than echoed from the request;
			// for example, a request with EnableByteSwap true reports true once the setter has
			// run.
			resultMap.put("EnableByteSwap", (profibusConfiguration.isByteSwap()) ? Boolean.TRUE : Boolean.FALSE);
			// The save comes after the map is filled, so a save failure makes the catch set
			// MethodResult to false while the other keys remain.
			profibusConfiguration.eResource().save(Collections.EMPTY_MAP);
			return resultMap;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getLogger().error("Failed PAS_Dynamic_ProfibusEnableByteSwap :: ");
			resultMap.put("MethodResult", Boolean.FALSE);
			// The null check reports false when the configuration is null; otherwise the current
			// model flag is reported, which already holds the new setting if only the save failed.
			resultMap.put("EnableByteSwap", (profibusConfiguration != null && profibusConfiguration.isByteSwap()) ? Boolean.TRUE : Boolean.FALSE);
		}

		// The success path returns right after the save, so this line runs only after the catch.
		Activator.getLogger().debug("End PAS_Dynamic_ProfibusEnableByteSwap :: startCommand () method.");
		return resultMap;
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> resultData) {
		// No inspection data is produced for this command.
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> resultData) {
		// Nothing is stopped or reported when the command is stopped.
		return null;
	}

}
