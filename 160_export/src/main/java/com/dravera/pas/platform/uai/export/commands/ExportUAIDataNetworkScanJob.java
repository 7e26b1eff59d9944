package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.export.Messages;
import com.dravera.pas.platform.uai.model.Group;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Scan network job.
 */
public class ExportUAIDataNetworkScanJob implements IRunnableWithProgress {
	
	// Log
	private static Logger 						logger = null;
	private Group 								_devices;
	private Group 								_diagnosticsLog;
	private boolean								_hasSucceeded = false; 
	private boolean								_hasCancelled = false;
	private IPasProject 						_project;
	private String 								_projectName;
	private ArrayList<NetworkOnlineDeviceEntry>	_devicesList = null;
	
	/**
	 * Lazily created access to the UAI logger.
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger  == null) {
			logger = PlatformCorePlugin.getLogger(ExportUAIDataNetworkScanJob.class);
		} 
		return logger;
	}
	 
	/**
	 * Scans the network for online devices
	 */	
	public void run(final IProgressMonitor monitor) throws InvocationTargetException,  InterruptedException {
		monitor.beginTask(Messages.UAIExportHandler_UAI_Export_Title,1000);
		monitor.worked(50);// progress 5%
		boolean initialiseSucceeded = false;
		// Starts out as success and is cleared only when the scan does not finish in time.
		// Returning early on cancel leaves it true.
		_hasSucceeded = true;
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return;
		}
		monitor.worked(100);  // progress 15%
		monitor.setTaskName(Messages.UAIExportHandler_Scanning_Network_Progress_Info);
		initialiseSucceeded = scanNetwork(monitor);
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return;
		}
		if (!initialiseSucceeded) {
			getLogger().error("UAI Scanning of the network has failed"); //$NON-NLS-1$
			_hasSucceeded = false;
		}
		// After the scan this adds the remaining 850 units. The monitor was already restarted and
		// finished in scanNetwork, so the effect depends on the monitor implementation.
		monitor.worked(850);// progress 100%
	}
	
	/**
	 * scans the network for all devices connected. This will find all the online device routing to it.
	 * @return true if the scan finished within the timeout
	 */
	private boolean scanNetwork(IProgressMonitor monitor) {
		try{
			// This restarts the monitor as indeterminate, replacing the 1000-unit task that run
			// started.
			monitor.beginTask("",IProgressMonitor.UNKNOWN); //$NON-NLS-1$
			// scanning has not been invoked yet
			CountDownLatch threadLatch = new CountDownLatch(1);
			boolean result = true;
			// The scan runs on a separate thread so that the wait below can time out. The thread
			// writes _devicesList, and getDeviceList can read it later.
			Thread t = new Thread() {
			
				@Override
				public void run() {
					_devicesList = ScanNetwork.instance().commenceScanning(RuntimeUtils.getLocalDeviceName(), threadLatch);
				}
			};
			
			t.setName("ScanNetworkAction : Commence Scanning"); //$NON-NLS-1$
			t.start();
			
			// wait for latch to release
			result = threadLatch.await(20,TimeUnit.SECONDS);
			if (result) {
				// wait for the scan thread to store the device list
				t.join();
			}
			
			monitor.done();
			
			return result;
		}
		catch(InterruptedException inex)
		{
			ExceptionLogger.logException(inex);
			inex.printStackTrace();
			return false;
		}
		finally
		{
			// The scan service is always released, even on timeout or interruption.
			ScanNetwork.instance().releaseService();
		}
		
	}
	
	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	public boolean hasCancelled() {
		return _hasCancelled;
	}
	
	/**
	 * returns the list of all the devices which scanned network has built
	 * @return the scanned devices
	 */
	public ArrayList<NetworkOnlineDeviceEntry> getDeviceList() {
		return _devicesList;
	}
}
