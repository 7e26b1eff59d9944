/*
 * Handles the API call that sets a device's equipment id, location description and device text.
 * startCommand finds the active project and the named device. It writes the three values inside
 * one PASAbstractEMFOperation on the project's transactional editing domain. It then saves the
 * device's resource, or returns the operation's error message if execution fails. Replies use
 * result with MethodResult and MethodMessage.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Sets the location information of a device of the active project (parameters DeviceName,
 * EquipmentId, LocationDescription and DeviceText).
 */
public class PAS_deviceSetLocationInformation extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.device.setlocationinfo"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deviceSetLocationInformation :: startCommand () method."); //$NON-NLS-1$
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		// The three values are final so the anonymous operation can read them. Null values are not
		// checked and go to the setters as they are.
		final String equipmentId = (String) getParamData().get("EquipmentId"); //$NON-NLS-1$
		final String locationDescription = (String) getParamData().get("LocationDescription"); //$NON-NLS-1$
		final String deviceText = (String) getParamData().get("DeviceText"); //$NON-NLS-1$
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		final Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (device == null) {
			return result(false, NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName, pasProject.getName()));
		}
		// Model changes made through an EMF TransactionalEditingDomain need a write transaction,
		// which the operation provides. Its label is empty.
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// All three setters run in the same operation, so the three fields are written
				// together in one execution.
				device.setEquipmentId(equipmentId);
				device.setLocationDesc(locationDescription);
				device.setDeviceText(deviceText);
				return Status.OK_STATUS;
			}
		};
		try {
			// A NullProgressMonitor is passed because no progress is shown. An ExecutionException
			// is logged and its message returned before the save.
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			return result(false, e.getMessage());
		}
		// The resource is saved only after the operation finished without an exception.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		Activator.getLogger().debug("End PAS_deviceSetLocationInformation :: startCommand () method."); //$NON-NLS-1$
		return result(true, ""); //$NON-NLS-1$
	}

	/**
	 * Puts the Boolean outcome under MethodResult and the text under MethodMessage in a new map.
	 */
	private static Map<String, Object> result(boolean ok, String message) {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", Boolean.valueOf(ok)); //$NON-NLS-1$
		methodResult.put("MethodMessage", message); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
