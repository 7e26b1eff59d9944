package com.dravera.pas.network.online.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.jobs.BuildProjectJob;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.ddl.DdlDetails;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Reconfigures the local runtime (the runtime on this PC) for a set of devices found on the
 * network: a temporary project holding those devices is made, built, and its local runtime part
 * downloaded to the local runtime, so that the local runtime can talk to the devices.
 */
public class LocalRuntimeSystemReconfigManager {

	private static Logger logger = null;

	private final List<NetworkOnlineDeviceEntry> _devices;

	private IPasProject _project;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LocalRuntimeSystemReconfigManager.class);
		}
		return logger;
	}

	/**
	 * @param devices the devices the local runtime is reconfigured for
	 */
	public LocalRuntimeSystemReconfigManager(List<NetworkOnlineDeviceEntry> devices) {
		_devices = devices;
	}

	/**
	 * Makes a temporary project holding a device of each entry (its name, order number, release,
	 * IP address, serial number, gateway and subnet mask), as the device creation makes it.
	 * 
	 * @return the project, which the caller deletes when done
	 */
	public IPasProject createProjectWithNetworkScanDevices(List<NetworkOnlineDeviceEntry> devices) {
		String projectName = "LocalReconfig_" + System.currentTimeMillis(); //$NON-NLS-1$
		_project = PlatformLogicPlugin.getProjectManager().createTemporaryProject(
				System.getProperty("java.io.tmpdir"), projectName, true, "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// never shown in the project view
		_project.setHiddenInGui(true);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		for (NetworkOnlineDeviceEntry device : devices) {
			createEngDevice.createSSPDevice(_project, device.getDeviceOrderNumber(), device.getDeviceName(),
					device.getReleaseCycleNumber(),
					device.getNetworkInformation().getIPV4Address().getDeviceIP(),
					device.getProductInformation().getSerialNumber(),
					device.getNetworkInformation().getIPV4Address().getStandardGateway(),
					device.getNetworkInformation().getIPV4Address().getSubnetMask());
		}
		return _project;
	}

	/**
	 * Builds the temporary project (clean build).
	 * 
	 * @return true when the build failed
	 */
	public boolean buildLocalRT() {
		if (_project == null) {
			return true;
		}
		try {
			new BuildProjectJob(_project, true).run(new NullProgressMonitor());
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Build of the local runtime reconfiguration failed", e); //$NON-NLS-1$
			return true;
		}
		return _project.getLastBuildStatus() != IPasProject.BUILD_STATUS_PASS;
	}

	/**
	 * Downloads the local runtime's part of the built temporary project to the local runtime.
	 * 
	 * @return the status of the download; FAILED when the build left nothing for the local runtime
	 */
	public DownloadBinariesJob.Status downloadToLocalRT() {
		if (_project == null) {
			return DownloadBinariesJob.Status.FAILED;
		}
		DdlDetails localDdl = null;
		try {
			localDdl = _project.getProjectDdlManager().getDdlForLocalRuntime();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		}
		if (localDdl == null) {
			getLogger().error("No download list for the local runtime"); //$NON-NLS-1$
			return DownloadBinariesJob.Status.FAILED;
		}
		String idLocalRuntime = SSPIDutil.getProjectServerId(RuntimeUtils.getLocalDeviceName());
		DownloadBinariesJob job = new DownloadBinariesJob(idLocalRuntime, localDdl.getDdlDocAbsolutePath(), null,
				localDdl.getDdlDocName(), false, true);
		if (job.canContinue() == DownloadBinariesJob.Status.CANCELLED) {
			return DownloadBinariesJob.Status.CANCELLED;
		}
		try {
			job.run(new NullProgressMonitor());
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			return DownloadBinariesJob.Status.FAILED;
		}
		return job.getStatus();
	}

	/**
	 * Reconfigures the local runtime for the devices in a thread of its own: project, build,
	 * download; the temporary project is deleted afterwards and the latch counted down.
	 * 
	 * @param keepProject whether the temporary project is kept
	 * @param done counted down when the reconfiguration has finished
	 */
	public void reconfigureLocalRT(final boolean keepProject, final CountDownLatch done) {
		Thread reconfigure = new Thread("Local runtime reconfiguration") { //$NON-NLS-1$
			@Override
			public void run() {
				try {
					createProjectWithNetworkScanDevices(_devices);
					if (buildLocalRT()) {
						getLogger().error("Local runtime reconfiguration: the build failed"); //$NON-NLS-1$
					} else if (downloadToLocalRT() != DownloadBinariesJob.Status.SUCCEEDED) {
						getLogger().error("Local runtime reconfiguration: the download failed"); //$NON-NLS-1$
					}
				} catch (RuntimeException e) {
					ExceptionLogger.logException(e);
				} finally {
					if (!keepProject && _project != null) {
						PlatformLogicPlugin.getProjectManager().deleteProject(_project, true);
						_project = null;
					}
					done.countDown();
				}
			}
		};
		reconfigure.start();
	}
}
