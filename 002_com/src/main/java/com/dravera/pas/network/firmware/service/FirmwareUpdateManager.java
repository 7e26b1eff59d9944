package com.dravera.pas.network.firmware.service;

import com.dravera.pas.network.firmware.event.FirmwareUpdateEvent;
import com.dravera.pas.network.firmware.json.FirmwareUpdateMessageUtil;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class FirmwareUpdateManager {

	/**
	 * 30 minutes, i.e. 1,800,000 ms, until setTimeout changes it.
	 */
	public static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30);

	private long _durationFirmwareUpdateMillis = DEFAULT_TIMEOUT_MILLIS;

	private FirmwareUpdateState _managerState = FirmwareUpdateState.Idle;

	/**
	 * True from the start of updateFirmware until the worker thread has finished; guarded by this.
	 */
	private boolean _updateRunning = false;
	
	/**
	 * Null until the first update is sent.
	 */
	private FirmwareUpdateResult _firmwareUpdateResult;

	/**
	 * Null until the first updateFirmware call, so the lookups below throw NullPointerException
	 * before that.
	 */
	private List<FirmwareUpdateDevice> _devices;

	private IFirmwareServiceRetreiver _serviceRetreiver = new FirmwareServiceRetreiver();
	
	private Date _lastTime;

	/**
	 * Lazily created without synchronization; concurrent first calls can create two instances.
	 */
	private static FirmwareUpdateManager _instance;

	/** 
	 * 
	 * @param device
	 * @return FirmwareUpdateDevice is providing detailed information about the update process.
	 * @throws DeviceNotUpdatedException if device was not updated before.
	 */
	public FirmwareUpdateDevice getDevicesState(String device)
	{
		// Matches by exact device name; with duplicates the first in list order wins.
		return _devices.stream()
				.filter(e -> e.getDeviceName().equals(device))
				.findFirst()
				.orElseThrow(() -> new DeviceNotUpdatedException());
	}

	/** 
	 * 
	 * @param device
	 * @return true if the device was updated.
	 * @return false if device was not updated.
	 */
	public boolean isDeviceUpdated(String device)
	{
		Optional<FirmwareUpdateDevice> op = _devices.stream()
				.filter(e -> e.getDeviceName().equals(device))
				.findFirst();
		return op.isPresent();
	}

	/** 
	 * 
	 * @return the current state of the firmware update
	 */
	public FirmwareUpdateState state() {
		return _managerState;
	}

	/** 
	 * 
	 * @return the devices that were updated or are currently being updated
	 */
	public List<FirmwareUpdateDevice> get_devices() {
		return _devices;
	}

	private FirmwareUpdateManager() {
	}

	/**
	 * Overrides the current state.
	 * @param fakeState
	 */
	public void setState(FirmwareUpdateState fakeState)
	{
		_managerState = fakeState;
	}

	/**
	 * Sets the time to wait for the update response.
	 * @param durationMillis
	 */
	public void setTimeout(long durationMillis)
	{
		_durationFirmwareUpdateMillis = durationMillis;
	}

	public static FirmwareUpdateManager getInstance() {
		if (_instance == null) {
			_instance = new FirmwareUpdateManager();
		}
		return _instance;
	}

	/** 
	 * @param serviceRetreiver provides the service used for the update.
	 */
	public void setFirmwareUpdateServiceRetreiver(IFirmwareServiceRetreiver serviceRetreiver) {
		_serviceRetreiver = serviceRetreiver;
	}

	/**
	 * Update firmware on a List of Devices
	 * Messages come back asynchronously,
	 * check state and result to see if/where a problem occurred
	 * 
	 * @param devicesToUpdate
	 * @throws IllegalArgumentException if list is empty
	 * @throws IllegalStateException if update is active
	 * @return the timeout for the update
	 */
	public synchronized Duration updateFirmware(List<FirmwareUpdateDevice> devicesToUpdate)
	{
		if (_managerState != FirmwareUpdateState.Idle || _updateRunning)
		{
			throw new IllegalStateException("Firmware update already in progress, use state method to check !");
		}
		// A null list throws NullPointerException here instead.
		if (devicesToUpdate.size() <= 0)
		{
			throw new IllegalArgumentException("No devices selected !");
		}
		// Returns at once; the update runs on its own thread and reports through state, result and
		// events.
		_updateRunning = true;
		startAsyncFirmwareUpdate(devicesToUpdate);
		return Duration.ofMillis(_durationFirmwareUpdateMillis);
	}

	private void startAsyncFirmwareUpdate(List<FirmwareUpdateDevice> devicesToUpdate) {
		// The caller's list is kept, not copied; updateAllDevicesWithResponse writes the device
		// results into it.
		_devices = devicesToUpdate;
		FirmwareUpdateRunner firmwateUpdateRunner = new FirmwareUpdateRunner();
		Thread firmwareUpdateWorker = new Thread(firmwateUpdateRunner);
		firmwareUpdateWorker.start();
	}
	
	/** 
	 * 
	 * @return the result of the update.
	 */
	public FirmwareUpdateResult firmwareUpdateResult()
	{
		return _firmwareUpdateResult;
	}

	/**
	 * One runner per update; its latch counts down once, when the completion message arrives.
	 */
	class FirmwareUpdateRunner implements Runnable, IListener {

		private IService _service;
		CountDownLatch _responseLatch = new CountDownLatch(1);

		@Override
		public void run() {
			try
			{
				_service = _serviceRetreiver.getFirmwareUpdateService();
				// Register before sending so a fast response is not missed.
				_service.addListener(this);
				updateFirmware();
			}
			finally
			{
				// Always releases the service and returns to Idle, even if getting the service or
				// sending throws, so a new update can start.
				if (_service != null)
				{
					_service.release();
				}
				synchronized (FirmwareUpdateManager.this) {
					_managerState = FirmwareUpdateState.Idle;
					_updateRunning = false;
				}
			}
		}

		void updateFirmware() {
			Date timestamp = new Date();
			int fullSeconds = _serviceRetreiver.seconds(timestamp);
			int fractionSeconds = _serviceRetreiver.fractionSeconds(timestamp);
			IMessage messageRequest = FirmwareUpdateMessageUtil.createFirmwareUpdateMessage(_devices, fullSeconds, fractionSeconds);
			Logger l = PlatformCorePlugin.getLogger(FirmwareUpdateManager.class);
			if (messageRequest == null) {
				l.error("Unable to create firmware update message.");
			} else {
				l.debug("Sending Message :");
				l.debug(messageRequest.getContents());
				IMessage sendStatus = _service.send(messageRequest);
				// A returned ID of 0 means the send succeeded; any other value is logged as the
				// send error.
				boolean sendSuccess = sendStatus.getID() == 0;
				if (sendSuccess) {
					_managerState = FirmwareUpdateState.Sent;
					_firmwareUpdateResult = FirmwareUpdateResult.Pending;
					// Only a Sent request waits; an early return leaves the result as set on this
					// path.
					try {
						// wait until the completion message arrives or the timeout expires
						boolean gotAResponse = _responseLatch.await(_durationFirmwareUpdateMillis, TimeUnit.MILLISECONDS);
						if (!gotAResponse) {
							l.error("Timeout waiting for runtime response!");
							_managerState = FirmwareUpdateState.Idle;
							_firmwareUpdateResult = FirmwareUpdateResult.InternalTimeout;
							PasNotifier.getInstance().sendEvent(new FirmwareUpdateEvent());
						}
					} catch (InterruptedException interrupted) {
						ExceptionLogger.logException(interrupted);
						_managerState = FirmwareUpdateState.Idle;
						_firmwareUpdateResult = FirmwareUpdateResult.InternalError;
						PasNotifier.getInstance().sendEvent(new FirmwareUpdateEvent());
						// Restore the interrupt flag after handling so the thread's owner can
						// still see it.
						Thread.currentThread().interrupt();
					}
				} else {
					l.error("Send firmware update message failed in state " + _managerState.name() + ": send error" + sendStatus.getID());
					_managerState = FirmwareUpdateState.Idle;
					_firmwareUpdateResult = FirmwareUpdateResult.InternalError;
					PasNotifier.getInstance().sendEvent(new FirmwareUpdateEvent());
				}
			}
		}

		@Override
		public synchronized void receive(IMessage message) {
			Logger l = PlatformCorePlugin.getLogger(FirmwareUpdateManager.class);
			l.debug("received response" + message.getContents());

			String messageType = FirmwareUpdateMessageUtil.getMessageType(message);
			if (messageType.equals("CFirmwareUpdateComfortService::Progress")) {
				receiveProgressMessage(message);
			} else if (messageType.equals("CFirmwareUpdateComfortService::eFirmwareUpdateDeviceResponse")) {
				receiveCompleteMessage(message);
			}
			PasNotifier.getInstance().sendEvent(new FirmwareUpdateEvent());
		}

		/**
		 * Phases are matched by their getName text; an unknown phase leaves the state unchanged.
		 */
		void receiveProgressMessage(IMessage message) {
			String phaseString = FirmwareUpdateMessageUtil.getProgressPhaseString(message);
			if (phaseString.equals(FirmwareUpdateState.Reboot.getName())) {
				_managerState = FirmwareUpdateState.Reboot;
			} else if (phaseString.equals(FirmwareUpdateState.Download.getName())) {
				_managerState = FirmwareUpdateState.Download;
			} else if (phaseString.equals(FirmwareUpdateState.FirmwareUpdate.getName())) {
				_managerState = FirmwareUpdateState.FirmwareUpdate;
			} else if (phaseString.equals(FirmwareUpdateState.Verify.getName())) {
				_managerState = FirmwareUpdateState.Verify;
			}
		}

		void receiveCompleteMessage(IMessage message) {
			// Set the overall result and per-device data before counting down, so the waiting
			// thread sees them once it wakes.
			int completionCode = FirmwareUpdateMessageUtil.getOverallCompletionCode(message);
			setCompletionCode(completionCode);
			FirmwareUpdateMessageUtil.updateAllDevicesWithResponse(message, _devices);
			_managerState = FirmwareUpdateState.Idle;
			_lastTime = new Date();
			_responseLatch.countDown();
		}

		/**
		 * Bounds check uses the Response count (4), so codes 0 to 3 map to Ok, PartiallyOk,
		 * TotalFailure, State_Init; always returns false.
		 */
		public boolean setCompletionCode(int responseCode) {
			boolean set = false;
			if (responseCode < FirmwareUpdateDevice.Response.values().length)
			{
				_firmwareUpdateResult = FirmwareUpdateResult.values()[responseCode];
			}
			return set;
		}
	}
	
	public Date getLastUpdateTime() {
		return _lastTime;
	}
}
