/*
 * Online API command that updates firmware on several devices at once and blocks until the update
 * finishes. Device names from the request are resolved to online entries, live variable-watch and
 * LED subscriptions are stopped, and a firmware package path is built for each device from its
 * order number. A listener on the notifier releases a latch once the firmware update manager
 * reports Idle, and the caller waits up to twice the duration the manager returns. The manager's
 * overall result then decides the reply, and on failure the reply also lists devices whose
 * detailed response is not OK.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.firmware.event.FirmwareUpdateEvent;
import com.dravera.pas.network.firmware.service.FirmwareUpdateDevice;
import com.dravera.pas.network.firmware.service.FirmwareUpdateManager;
import com.dravera.pas.network.firmware.service.FirmwareUpdateResult;
import com.dravera.pas.network.firmware.service.FirmwareUpdateState;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

public class PAS_updateFirmwareParallel extends AbstractDeviceCommand
{
	private static Logger _logger = null;

	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.online.updateFirmwareParallel";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> copy_inspectionData)
	{
		return null;
	}

	@Override
	public Map<String, Object> startCommand()
	{
		getLogger().debug("Start Pas_updateFirmwareParallel :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		@SuppressWarnings("unchecked")
		List<String> deviceName = (List<String>) getParamData().get("deviceNames");

		List<NetworkOnlineDeviceEntry> foundDevice;
		try
		{
          // Each name is resolved by the inherited project-or-scan lookup. A NullPointerException
          // anywhere in this mapping, including one from a missing list, becomes a failure reply.
          foundDevice = deviceName.stream()
              .map(
                  name -> {
                    return getDeviceFromProjectOrScan(name);
                  })
              .collect(Collectors.toList());			
		}
		catch(NullPointerException e)
		{
          methodResult.put("MethodResult", Boolean.FALSE);
          methodResult.put("MethodMessage",
              "Failed to find the devices specified " + deviceName);
          return methodResult;
		}
		// The mapping keeps exactly one entry per name, so this list is empty only when
		// deviceNames was an empty list.
		if(foundDevice.isEmpty())
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"Failed to find the device specified " + deviceName);
			return methodResult;
		}

		getLogger().debug("PAS_updateFirmware :: Unsubscribing from LED variable watch process-->.");
		// Live subscriptions are stopped before the update is started.
		unsubscribeFromOnlineActions();
		getLogger().debug("PAS_updateFirmware :: Unsubscribed.<-----");
		
		List<FirmwareUpdateDevice> firmwareDevices = foundDevice.stream().map(
				entry -> {
					// The order number is parsed and turned back into text, which drops leading
					// zeros, so "007" becomes "7". A non-numeric order number throws
					// NumberFormatException.
					return new FirmwareUpdateDevice(entry.getDeviceName(),
							FirmwareFileUtils.getFirmwareStoreZipFilePath(String.valueOf(Integer.parseInt(entry.getDeviceOrderNumber()))));
				})
				.collect(Collectors.toList());

		// The latch has a count of one, so the first event seen while the manager is Idle releases
		// the wait.
		CountDownLatch lat = new CountDownLatch(1);
		// The listener registers itself in its constructor, before updateFirmware starts, so
		// events raised by the update reach it.
		FirmwareUpdateStateListener listner = new FirmwareUpdateStateListener(lat);

		// updateFirmware returns a Duration, and doubling its milliseconds gives the wait limit.
		// For example, 90 s becomes 180000 ms.
		long time = FirmwareUpdateManager.getInstance().updateFirmware(firmwareDevices).toMillis() * 2;
		try
		{
			// await returns false when the time runs out before the latch is released. That case
			// and an interrupt both surface as a RuntimeException.
			boolean commandTimeout = lat.await(time, TimeUnit.MILLISECONDS);
			if (!commandTimeout)
			{
				throw new RuntimeException(
						"The firmware update manager did not respond withing the expected timeout ms. " + time);
			}
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
		// The listener is removed after the wait so that later firmware events no longer reach
		// this latch.
		PasNotifier.getInstance().removeListener(listner, FirmwareUpdateEvent.getEventType());
		if(FirmwareUpdateManager.getInstance().firmwareUpdateResult() == FirmwareUpdateResult.Ok)
		{ 
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "Firmware Update Successful");
			// The command is marked executed only on success.
			setCommandExecuted(true);
		}
		else
		{
          // Failed devices are those held by the manager whose detailed response differs from OK.
          List<String> failedDevices =
              FirmwareUpdateManager.getInstance().get_devices().stream()
                  .filter(
                      device ->
                          (device.getDetailedResponse() != FirmwareUpdateDevice.DetailedResponse.OK))
                  .map(device -> device.getDeviceName())
                  .collect(Collectors.toList());
			String updateFialedReasonFormat = "Firmware Update Not Successful for some or all devices: %s";
			// The message carries the name of the manager's overall result, and the per-device
			// names go under FailedDevices.
			String reason = FirmwareUpdateManager.getInstance().firmwareUpdateResult().name();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", String.format(updateFialedReasonFormat, reason));
			methodResult.put("FailedDevices", failedDevices); 
		}
		getLogger().debug("End Pas_updateFirmwareParallel :: startCommand () method.");
		return methodResult;
	}

	/**
	 * Notifier listener that owns the latch. It checks the manager's state rather than the
	 * contents of the event.
	 */
	private class FirmwareUpdateStateListener implements IPasEventListener
	{
		CountDownLatch lat;

		public FirmwareUpdateStateListener(CountDownLatch lat)
		{
			this.lat = lat;
			PasNotifier.getInstance().addListener(this, FirmwareUpdateEvent.getEventType());
		}

		@Override
		public void handleEvent(IPasEvent event)
		{
			FirmwareUpdateEvent firmwareEvent = (FirmwareUpdateEvent) event;
			getLogger().debug(FirmwareUpdateManager.getInstance().state());
			// Any event arriving while the manager is Idle counts the latch down, and further
			// countDown calls after zero have no effect.
			if (FirmwareUpdateManager.getInstance().state() == FirmwareUpdateState.Idle)
			{
				lat.countDown();
			}
		}
		
	}

	/**
	 * Stops all variable watching by calling stopCommand on the variablewatch command with
	 * VarWatchStopAll, then runs the LED unsubscribe command. Each step is skipped when no command
	 * is found under its namespace.
	 */
	private void unsubscribeFromOnlineActions() 
	{
		getLogger().debug("PAS_updateFirmware :: Try unsubscribing Variable Watch-->");
		// A new manager over a new default server configuration is created here only to look
		// commands up by namespace.
		PASAPIManager pasApiManager = new PASAPIManager( new PASServer( new PASServerConfiguration() ));
		Map<String, Object> data = new HashMap<>();
		data.put("VarWatchStopAll", Boolean.TRUE);
		IPASAPICommand command = pasApiManager.findCommand("pas.server.api.online.variablewatch");
		if(command != null)
		{
			command.stopCommand(data);
		}
		getLogger().debug("PAS_updateFirmware :: Unsubscribing Variable Watch done <--");

		getLogger().debug("PAS_updateFirmware :: Unsubscribing from all LED subscriptions -->");
		// This namespace is the one PAS_unsubscribeAllLedVariWatchProcess returns, and its
		// startCommand drops all LED state subscriptions.
		command = pasApiManager.findCommand("pas.server.online.unsubscribeAllLedVariWatchProcess");
		if(command != null)
		{
          command.startCommand();
		}
		getLogger().debug("PAS_updateFirmware :: Unsubscribing from all LED subscriptions done <--");
	}

	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> copy_stopData)
	{
		return null;
	}

	/**
	 * The method allows you to get a platform core logger instance
	 *
	 * @return The logger instance, not null.
	 */
	public static Logger getLogger()
	{
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(PAS_updateFirmwareParallel.class);
		}
		return _logger;
	}
}
