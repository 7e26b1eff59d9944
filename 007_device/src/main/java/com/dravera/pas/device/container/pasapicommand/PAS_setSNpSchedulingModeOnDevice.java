/*
 * Offline API command that turns SNP scheduling mode on or off for one named device in the active
 * project. startCommand reads the device name and the flag from the parameter data and resolves
 * the device. When the device is missing, it answers with a failure result. When the device is
 * found, the change runs inside an EMF undoable operation on the project's transactional editing
 * domain. The device's resource is saved only after that operation completes without an
 * ExecutionException. Every outcome is reported through the MethodResult and MethodMessage keys.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * This command sets or unsets the SNP scheduling mode on a device of the
 * active project.
 *
 */

public class PAS_setSNpSchedulingModeOnDevice extends BasePASAPICommand {

	/**
	 * Supplies the logger used for the device-found trace in startCommand.
	 */
	private Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_deviceSetLocationInformation.class);
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.setSNpSchedulingModeOnDevice "; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setSNpSchedulingModeOnDevice :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		// Unboxing to a primitive boolean means a missing "ReceiveLoad" entry throws
		// NullPointerException before the device lookup.
		boolean enable = (Boolean) getParamData().get("ReceiveLoad"); //$NON-NLS-1$
		// The active project is fetched up front because both branches below need its name, either
		// for the trace or for the not-found message.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		Device device = DeviceServiceUtils.getDevice(deviceName);

		// A null device means no device with that name was resolved, so no operation is built and
		// nothing is saved.
		if (device != null) {
			getLogger().trace(String.format("Device named '%s', found in project '%s'", deviceName, pasProject.getName())); //$NON-NLS-1$
			methodResult = setSnpSchedulingMode(pasProject, device, enable);
		} else {
			// The order matters: the first placeholder of the message receives the device name and
			// the second receives the project name.
			final String[] bindings = { deviceName, pasProject.getName() };
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult.put("MethodMessage", NLS.bind(Messages.PASAPI_Bind2Sd_NoDeviceFound, bindings)); //$NON-NLS-1$
		}
		return methodResult;
	}

	/**
	 * Changes the SNP scheduling mode on the device and saves its resource.
	 *
	 * @param enable
	 *            true if the SNP scheduling mode should be set.
	 */
	private Map<String, Object> setSnpSchedulingMode(IPasProject pasProject, final Device device, final boolean enable) {
		// A new map is returned here, and it replaces the map that startCommand created.
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// The model change is done in doExecute so that it runs as an operation on the project's
		// editing domain, not as a direct setter call outside it. The label is left empty.
		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
				device.setSnpSchedulingMode(enable);
				return Status.OK_STATUS;
			}
		};

		try {
			// No progress reporting and no adaptable info are needed, so a NullProgressMonitor and
			// null are passed.
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// On failure the method returns at once with FALSE and the failure message, which
			// skips the save below.
			ExceptionLogger.handledException("Failed to execute command - PAS_setSNpSchedulingModeOnDevice ", e); //$NON-NLS-1$
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult.put("MethodMessage", Messages.PASAPI_SetSnpSchedulingMode_Failed_Command); //$NON-NLS-1$
			return methodResult;
		}
		methodResult.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
		methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// The save runs only on the success path, after the result map has already been filled
		// with TRUE.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		return methodResult;
	}

}
