/*
 * Runs a network scan for online devices as a cancellable step inside a progress dialog, and keeps
 * the outcome for the caller to read after run returns. run reports progress out of 1000 units and
 * hands the scan to scanNetwork. scanNetwork starts a worker thread that fills _devicesList and
 * waits on a latch for that thread. Callers should check hasCancelled before hasSucceeded, because
 * a cancel leaves _hasSucceeded true.
 */
package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class UAINetworkScanJob implements IRunnableWithProgress {
	private static Logger logger = null;

	private boolean _hasSucceeded = false;

	private boolean _hasCancelled = false;

	/**
	 * Written by the worker thread in scanNetwork; it stays null when the job is cancelled before
	 * the scan starts.
	 */
	private ArrayList<NetworkOnlineDeviceEntry> _devicesList = null;

	public UAINetworkScanJob() {

	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(UAINetworkScanJob.class);
		}
		return logger;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		monitor.beginTask(Messages.UAIOnlineHandler_UAI_Online_Title, 1000);

		boolean initialiseSucceeded = false;
		// Assumed true and cleared only when scanNetwork reports false; the 100 and 900 units
		// reported below add up to the 1000 given to beginTask.
		_hasSucceeded = true;

		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return;
		}
		monitor.worked(100);

		monitor.setTaskName(Messages.UAIOnlineHandler_Scanning_Network_Progress_Info);
		// scan the network for online devices
		initialiseSucceeded = scanNetwork();
		// A cancel here discards the scan outcome even when the latch fired, and the remaining 900
		// units are never reported.
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return;
		}

		// show errors
		if (!initialiseSucceeded) {
			getLogger().error("UAI Scanning of the network has failed");
			_hasSucceeded = false;
		}
		monitor.worked(900);

	}

	/**
	 * The result depends on whether the latch fired, so a scan that outlasts the 10 second wait
	 * counts as a failure; the worker is joined before the service is released.
	 */
	private boolean scanNetwork() {

		try {
			boolean result;

			final CountDownLatch threadLatch = new CountDownLatch(1);

			Thread t = new Thread() {
				public void run() {
					_devicesList = ScanNetwork.instance().commenceScanning(UAIConstants.myPC, threadLatch);
				}
			};

			t.start();
			result = threadLatch.await(10, TimeUnit.SECONDS);
			t.join();

			ScanNetwork.instance().releaseService();

			return result;
		} catch (InterruptedException inex) {

			ExceptionLogger.logException(inex);
			inex.printStackTrace();
			return false;
		} finally {
			ScanNetwork.instance().releaseService();
		}

	}

	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	public boolean hasCancelled() {
		return _hasCancelled;
	}

	public ArrayList<NetworkOnlineDeviceEntry> getDeviceList() {
		return _devicesList;
	}
}
