/*
 * Sets the cycle time of a device's Profibus configuration from a string that is either an integer
 * or "Auto" in any letter case. The string is checked by isValidCycleTime, and the device must
 * support Profibus. The change then runs inside an AbstractTransactionalCommand executed on the
 * workspace editing domain's command stack. Afterwards the module count and the effective cycle
 * time are reported, and the resource is saved directly. Any exception from the transaction or the
 * save is logged and reported as MethodResult FALSE with CycleTime -999.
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

public class PAS_Dynamic_ProfibusSetCycleTime extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.profibus.enable.cycletime";
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_Dynamic_ProfibusSetCycleTime :: startCommand() method.");

		String deviceName = (String) getParamData().get("DeviceName");
		String cycleTime = (String) getParamData().get("CycleTime");
		// The device is looked up before any check, so a name that is not found reaches
		// deviceSupportsProfibus as whatever the lookup returned.
		ISSPDevice sspDevice = ProfibusDomainLogic.getDeviceByNameFromActiveProject(deviceName);
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// cycle time sanity checks
		if (!isValidCycleTime(cycleTime)) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					String.format("Cycle time of '%s', is invalid only integer or 'auto' are acceptable!", cycleTime));
			Activator.getLogger().debug("End PAS_Dynamic_ProfibusSetCycleTime :: startCommand () method.");
			return methodResult;
		}

		// Verify the selected device supports Profibus
		if (!ProfibusDomainLogic.deviceSupportsProfibus(sspDevice)) {
			// An unsupported device is reported as a failure and never reaches the transaction below.
			methodResult.put("MethodResult", Boolean.FALSE);
			Activator.getLogger().debug("End PAS_Dynamic_ProfibusSetCycleTime :: startCommand () method.");
			return methodResult;
		}

		ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(sspDevice);
		// Apply the cycle time inside a transactional command
		try {

			// The anonymous command captures cycleTime and profibusConfiguration, so both must
			// stay effectively final. The label string and the empty affected-files list are
			// passed only to the command constructor.
			AbstractTransactionalCommand command = new AbstractTransactionalCommand(
					TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
					"Delete Profibus Module", Collections.EMPTY_LIST) {
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// "Auto" only switches auto calculation on and leaves the stored cycle time as
					// it was. A number switches auto off and stores the parsed value. parseInt
					// accepts the same strings that Integer.valueOf accepted during validation.
					if ("Auto".equalsIgnoreCase(cycleTime)) {
						profibusConfiguration.setAutoCalcCycleTimeEnabled(true);
					} else {
						profibusConfiguration.setAutoCalcCycleTimeEnabled(false);
						profibusConfiguration.setConfigCycleTime(Integer.parseInt(cycleTime));
					}
					return CommandResult.newOKCommandResult();
				}
			};
			// The same registered editing domain is fetched again and cast to the implementation
			// class to reach its command stack. EMFOperationCommand wraps the GMF operation so
			// that the EMF command stack can execute it.
			TransactionalEditingDomainImpl editingDomainImpl = (TransactionalEditingDomainImpl) TransactionalEditingDomain.Registry.INSTANCE
					.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
			editingDomainImpl.getCommandStack().execute(new EMFOperationCommand(editingDomainImpl, command));
			// These values are read after execute, so they reflect the state the transaction left
			// behind.
			methodResult.put("NoProfibusModules", profibusConfiguration.getModules().size());
			methodResult.put("MethodResult", Boolean.TRUE);
			int cycleTimeResult=profibusConfiguration.getConfigCycleTime();
			// With auto enabled, the input string is echoed back as it was given, for example
			// "auto". Otherwise the stored int is returned as a string, so input "40" gives "40".
			methodResult.put("CycleTime",  (profibusConfiguration.isAutoCalcCycleTimeEnabled()) ? cycleTime: String.valueOf(cycleTimeResult));
			// The resource is saved directly here, not through ProfibusIntegrationUtils, so no
			// cache invalidation or link notification follows.
			profibusConfiguration.eResource().save(Collections.emptyMap());
			return methodResult;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			Activator.getLogger().error("Failed PAS_Dynamic_ProfibusSetCycleTime :: ");
			methodResult.put("MethodResult", Boolean.FALSE);
			// On failure CycleTime holds the Integer -999, while the success path stores a String.
			methodResult.put("CycleTime", -999);
			Activator.getLogger().debug("End PAS_Dynamic_ProfibusSetCycleTime :: startCommand () method.");
			return methodResult;
		}
	}

	/**
	 * Returns false for null. "Auto" is accepted in any case. Anything else must parse with
	 * Integer.valueOf, so a sign is allowed ("-5", "+5"), but spaces, decimals and values outside
	 * the int range are rejected.
	 */
	private boolean isValidCycleTime(String cycleTime) {
		if (cycleTime == null) {
			return false;
		}

		if ("Auto".equalsIgnoreCase(cycleTime)) {
			return true;
		}

		try {
			Integer.valueOf(cycleTime);
			return true;
		} catch (NumberFormatException nfe) {
			// The NumberFormatException is only handed to the handled-exception logger and turns
			// into a false result.
			ExceptionLogger.handledException("ignore!", nfe);
			return false;
		}
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// No inspection result is produced for this command.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Stopping does nothing and returns no data.
		return null;
	}

}
