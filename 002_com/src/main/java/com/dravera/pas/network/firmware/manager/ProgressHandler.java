/*
 * Starts a firmware update for the selected devices on a background thread and mirrors its
 * progress in an Eclipse Job. The background task calls FirmwareUpdateManager.updateFirmware and
 * uses the returned duration, in minutes, as the wait limit. It then schedules a job that listens
 * for FirmwareUpdateEvent notifications until the manager reports Idle or the limit passes. The
 * calling thread does not wait; right after submitting the task, it opens the progress view.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.network.firmware.action.ShowFirmareProgress;
import com.dravera.pas.network.firmware.event.FirmwareUpdateEvent;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.service.FirmwareUpdateDevice;
import com.dravera.pas.network.firmware.service.FirmwareUpdateManager;
import com.dravera.pas.network.firmware.service.FirmwareUpdateState;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class ProgressHandler 
{

	/**
	 * Starts the firmware update of the given devices and shows the progress view.
	 * @param devicesToUpdate
	 */
	public ProgressHandler(Object [] devicesToUpdate)
	{
		performTask(devicesToUpdate);
	}
	
	/**
	 * Runs the firmware update in the background and reports its progress in a job.
	 *   
	 * @param baseListOfItems - the devices to update
	 */	
	private void performTask(Object[] baseListOfItems)
	{
		// Each call creates a fresh single-thread executor, so the manager call and the job set-up
		// stay off the caller's thread.
		Executors.newSingleThreadExecutor().submit(() -> {
			// Execute updates
			FirmwareUpdateManager manager = FirmwareUpdateManager.getInstance();
			// toMinutes truncates, so a duration under one minute becomes 0 and the later await
			// returns at once.
			long time = manager.updateFirmware(firmwareDevices(baseListOfItems)).toMinutes();
			// Counted down once, by the listener, when the manager reaches Idle; the job waits on
			// it.
			CountDownLatch latch = new CountDownLatch(1);
			class FirmwareUpdateEventListener implements IPasEventListener {
				private IProgressMonitor monitor;
				private CountDownLatch latch;
				/**
				 * Progress units already reported, so each event passes only the increase to the
				 * monitor.
				 */
				private int workDone;
				final ProgressHandler progressHandler;

				public FirmwareUpdateEventListener (
						ProgressHandler progressHandler,
						CountDownLatch latch
				)
				{
					this.progressHandler = progressHandler;
					this.latch = latch;
					this.workDone = 0;
				}

				public void setMonitor(IProgressMonitor monitor) {
					this.monitor = monitor;
				}

				@Override
				public void handleEvent(IPasEvent event) {
					FirmwareUpdateEvent firmwareEvent = (FirmwareUpdateEvent)event;
					// The monitor is set in run before the listener is registered, so it is
					// present for every delivered event. The name of the current state becomes the
					// sub-task label.
					this.monitor.subTask(FirmwareUpdateManager.getInstance().state().name());
					if(FirmwareUpdateManager.getInstance().state()== FirmwareUpdateState.Idle){
						latch.countDown();
					}else {
						// progressRate(10) maps the state onto the 10 units given to beginTask.
						// worked takes a delta, so rates 3 then 7 report 3 and then 4.
						int progressRate = FirmwareUpdateManager.getInstance().state().progressRate(10);
						this.monitor.worked(progressRate - workDone);
						workDone = progressRate;
					}
				}
			}

			FirmwareUpdateEventListener listener = new FirmwareUpdateEventListener(this, latch);

			final Job job = new Job(PluginTexts.ProgressView_firmwareJob)
			{
				@Override
				protected IStatus run(IProgressMonitor monitor)
				{
					listener.setMonitor(monitor);
					// Registration happens inside run, after updateFirmware has returned, and the
					// finally block removes the listener on every exit path.
					PasNotifier.getInstance().addListener(listener, FirmwareUpdateEvent.getEventType());

					monitor.setTaskName("FirewareUpdate");

					monitor.beginTask("Starting ...", 10);


					try {
						// False means the limit passed before Idle was seen; this is only logged,
						// and the job still ends with OK.
						boolean state=latch.await(time, TimeUnit.MINUTES);
						if(!state)
						{
							PlatformCorePlugin.getLogger(ProgressHandler.class).debug("Progress bar timeout waiting!");
						}
					} catch (InterruptedException e) {
						ExceptionLogger.logException(e);
						return Status.CANCEL_STATUS;
					}	finally {
						monitor.done();
						PasNotifier.getInstance().removeListener(listener, FirmwareUpdateEvent.getEventType());
					}
					return Status.OK_STATUS;
				}
			};

			job.schedule();

			return job.getResult();
		});
		try {
			// Runs on the caller's thread immediately after submission, without waiting for the
			// update.
			new ShowFirmareProgress().execute(null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * Every element must be a NetworkOnlineDeviceEntry, or the cast throws ClassCastException.
	 * Each device name is paired with the store zip path for its order number.
	 */
	private List<FirmwareUpdateDevice> firmwareDevices(Object[] devicesToUpdate)
	{
		List<FirmwareUpdateDevice> fullDevices = new ArrayList<FirmwareUpdateDevice>();
		for (Object obj:devicesToUpdate)
		 {
			NetworkOnlineDeviceEntry nod=(NetworkOnlineDeviceEntry) obj;
			String deviceName = nod.getDeviceName();
			
			String firmwarePackagePath = FirmwareFileUtils.getFirmwareStoreZipFilePath(
					nod.getDeviceOrderNumber());
			FirmwareUpdateDevice fud = new FirmwareUpdateDevice(deviceName, firmwarePackagePath);
			fullDevices.add(fud);
		 }
		return fullDevices;
	}
}
