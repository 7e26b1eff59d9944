/*
 * Handles the API command that deletes a device by name. It runs the platform delete handler on a
 * single-element selection holding that device. The command only goes ahead when `DeleteMappings`
 * is true, so deleting a device always means deleting its mappings as well. Any exception,
 * including a failed cast or unboxing of the parameters, is logged and turned into a negative
 * result that carries the exception's message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

public class PAS_deleteDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteDevice";
	}

	@Override
	public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> inspectCommand(final Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deleteDevice :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			final String deviceName = (String) getParamData().get("DeviceName");
			// A missing `DeleteMappings` value fails on unboxing. The catch below turns that into
			// a negative result.
			final boolean deleteMappings = (Boolean) getParamData().get("DeleteMappings");

			if (deleteMappings) {
				methodResult = delete(deviceName);
			} else {
				// A false flag is refused rather than deleting the device while keeping its
				// mappings.
				methodResult = createNegativeResult("The delete mappings flag is set to False, this does not make sense!");
			}
		} catch (final Exception re) {
			ExceptionLogger.handledException(re.getLocalizedMessage(), re);
			methodResult = createNegativeResult(re.getLocalizedMessage());
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(final Map<String, Object> data) {
		return null;
	}

	/**
	 * Deletes the device with the given name.
	 * 
	 * @param deviceName the name of the device to delete
	 * 
	 * @return the command result map
	 * @throws ExecutionException 
	 */
	public Map<String, Object> delete(String deviceName) throws ExecutionException {
		// `delete` returns a negative result when no device has the given name. Otherwise it takes
		// its outcome from the delete handler's Boolean return value.
		Map<String, Object> result = new HashMap<String, Object>();
		final Device device = DeviceServiceUtils.getDevice(deviceName);
		if (device == null) {
			result = createNegativeResult(String.format("The device (%s) could not be found - therefore could not be deleted!", deviceName));
		} else {
			// The delete handler works on a selection, so the device is wrapped in a one-element
			// list. It is then run with an empty `ExecutionEvent`, as though the device had been
			// selected and deleted.
			List<PBaseObject> selectedNodes = new ArrayList<PBaseObject>();
			selectedNodes.add(device);
			PlatformDeleteHandler deleteDevice = new PlatformDeleteHandler();
			StructuredSelection selection = new StructuredSelection(selectedNodes);
			deleteDevice.setSelection(selection);
			ExecutionEvent event = new ExecutionEvent();
			Boolean success = (Boolean) deleteDevice.execute(event);
			if (success) {
				result = createPositiveResult(""); // in this case empty string is good enough as a response message!
			} else {
				result = createNegativeResult(String.format("Unable to delete the device (%s)!", deviceName));
			}
		}
		
		return result;
	}
}
