/*
 * Drives a one-off reconfiguration of the local runtime from scan results in three steps that
 * share the _project field. createProjectWithNetworkScanDevices makes a hidden temporary project
 * with one device per entry and makes it active. buildLocalRT clean-builds that project through
 * the first registered build system provider. downloadToLocalRT sends the project's local runtime
 * download list to the local runtime as a DownloadBinariesJob. The build and the download both
 * report failure while _project is null, so the project must come first; reconfigureLocalRT runs
 * the three in that order on a new thread and stops after a failed step.
 */
package com.dravera.pas.network.online.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.ddl.DdlDetails;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;

/**
 * Reconfigures the local runtime (the runtime on this PC) for a set of devices found on the
 * network: a temporary project holding those devices is made, built, and its local runtime part
 * downloaded to the local runtime, so that the local runtime can talk to the devices.
 */
public class LocalRuntimeSystemReconfigManager {

	/**
	 * Made on first use by getLogger and null until then, so it is read through getLogger rather
	 * than directly.
	 */
	private static Logger logger = null;

	/**
	 * The entries reconfigureLocalRT builds the project from; the reference given to the
	 * constructor is stored as it is.
	 */
	private final List<NetworkOnlineDeviceEntry> _devices;

	/**
	 * The temporary project shared by the three steps. It is null before
	 * createProjectWithNetworkScanDevices and again after reconfigureLocalRT deletes it, and
	 * buildLocalRT and downloadToLocalRT both end as failures while it is null.
	 */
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
	 * IP address, serial number, gateway and subnet mask), as the device creation makes it, and
	 * makes it the active project.
	 * 
	 * @return the project, which the caller deletes when done
	 */
	public IPasProject createProjectWithNetworkScanDevices(List<NetworkOnlineDeviceEntry> devices) {
		// The millisecond clock makes the name differ from one call to the next.
		String projectName = "LocalReconfig_" + System.currentTimeMillis(); //$NON-NLS-1$
		// Stored in _project before any device is added, so the cleanup in reconfigureLocalRT
		// still finds the project if a device creation below throws.
		_project = PlatformLogicPlugin.getProjectManager().createTemporaryProject(
				System.getProperty("java.io.tmpdir"), projectName, true, "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// never shown in the project view; active, as the build builds the active project
		_project.setHiddenInGui(true);
		PlatformLogicPlugin.getProjectManager().setProjectActive(_project);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// Every entry goes through the same device creation service, one device per entry in list
		// order; the address, gateway and subnet mask all come from the entry's IPv4 information.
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
	 * Builds the temporary project (clean build) with the build system, without the workbench, as
	 * the API's builds do.
	 * 
	 * @return true when the build failed
	 */
	public boolean buildLocalRT() {
		// Without a project there is nothing to build, which counts as a failed build (true).
		if (_project == null) {
			return true;
		}
		// The build system is looked up through the extension registry; when several providers are
		// registered, only the first configuration element is used.
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
				.getExtensionPoint("com.dravera.pas.platform.logic.buildsystemprovider"); //$NON-NLS-1$
		if (extensionPoint == null || extensionPoint.getConfigurationElements().length == 0) {
			getLogger().error("No build system to reconfigure the local runtime with"); //$NON-NLS-1$
			return true;
		}
		BuildSystemProviderModel buildSysProvider = new BuildSystemProviderModel(extensionPoint.getConfigurationElements()[0]);
		// The callback never cancels, ignores task names and always asks for a clean build, so the
		// build runs from scratch to its end without progress reporting.
		IBuildSystemCallback callback = new IBuildSystemCallback() {
			public boolean isBuildCancelled() {
				return false;
			}

			public void setCurrentBuildTaskName(String taskName) {
			}

			public boolean isCleanBuild() {
				return true;
			}
		};
		// Reset before the build, so that a status left by an earlier build is not read as this
		// build's result.
		_project.setLastBuildStatus(IPasProject.BUILD_STATUS_NEVERBUILT);
		try {
			buildSysProvider.build(_project, callback, null, true);
		} catch (RuntimeException e) {
			// A provider that throws counts as a failed build: it is logged to both the exception
			// log and this class's logger, and the project is marked failed.
			ExceptionLogger.logException(e);
			getLogger().error("Build of the local runtime reconfiguration failed", e); //$NON-NLS-1$
			_project.setLastBuildStatus(IPasProject.BUILD_STATUS_FAILED);
			return true;
		}
		// Only the Success state counts; any other end state marks the project failed and makes
		// the method return true.
		boolean succeeded = buildSysProvider.getBuildState() == IBuildSystemProvider.BuildState.Success;
		_project.setLastBuildStatus(succeeded ? IPasProject.BUILD_STATUS_PASS : IPasProject.BUILD_STATUS_FAILED);
		return !succeeded;
	}

	/**
	 * Downloads the local runtime's part of the built temporary project to the local runtime.
	 * 
	 * @return the status of the download; FAILED when the build left nothing for the local runtime
	 */
	public DownloadBinariesJob.Status downloadToLocalRT() {
		// FAILED without a project, as there is nothing to download.
		if (_project == null) {
			return DownloadBinariesJob.Status.FAILED;
		}
		DdlDetails localDdl = null;
		try {
			// A failing lookup is only logged. It then reaches the null check below and ends as
			// FAILED, as does a build that produced no list for the local runtime.
			localDdl = _project.getProjectDdlManager().getDdlForLocalRuntime();
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		}
		if (localDdl == null) {
			getLogger().error("No download list for the local runtime"); //$NON-NLS-1$
			return DownloadBinariesJob.Status.FAILED;
		}
		// The target is the project server id derived from the local device name, so the download
		// goes to this PC's runtime and not to a scanned device.
		String idLocalRuntime = SSPIDutil.getProjectServerId(RuntimeUtils.getLocalDeviceName());
		DownloadBinariesJob job = new DownloadBinariesJob(idLocalRuntime, localDdl.getDdlDocAbsolutePath(), null,
				localDdl.getDdlDocName(), false, true);
		// Only a CANCELLED answer stops here and is passed straight back; every other answer goes
		// on to run the job.
		if (job.canContinue() == DownloadBinariesJob.Status.CANCELLED) {
			return DownloadBinariesJob.Status.CANCELLED;
		}
		try {
			// Runs on the calling thread with a monitor that reports nothing; the job's own status
			// after the run is the result.
			job.run(new NullProgressMonitor());
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			return DownloadBinariesJob.Status.FAILED;
		}
		return job.getStatus();
	}

	/**
	 * Reconfigures the local runtime for the devices in a thread of its own: project, build,
	 * download; the temporary project is deleted afterwards, the project active before is made
	 * active again and the latch counted down.
	 * 
	 * @param keepProject whether the temporary project is kept
	 * @param done counted down when the reconfiguration has finished
	 */
	public void reconfigureLocalRT(final boolean keepProject, final CountDownLatch done) {
		// Read on the caller's thread before the worker starts, since the worker makes the
		// temporary project the active one.
		final IPasProject previouslyActive = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		Thread reconfigure = new Thread("Local runtime reconfiguration") { //$NON-NLS-1$
			@Override
			public void run() {
				try {
					// The build runs only after the project exists, and the download only after a
					// build that did not fail; each failure is logged and ends the chain.
					createProjectWithNetworkScanDevices(_devices);
					if (buildLocalRT()) {
						getLogger().error("Local runtime reconfiguration: the build failed"); //$NON-NLS-1$
					} else if (downloadToLocalRT() != DownloadBinariesJob.Status.SUCCEEDED) {
						getLogger().error("Local runtime reconfiguration: the download failed"); //$NON-NLS-1$
					}
				} catch (RuntimeException e) {
					// Any runtime exception from the steps is logged, and the finally block still
					// cleans up and counts the latch down.
					ExceptionLogger.logException(e);
				} finally {
					// With keepProject true, the temporary project stays and remains the active
					// project. Otherwise it is deleted, _project is cleared, and the project that
					// was active before is made active again if there was one.
					if (!keepProject && _project != null) {
						PlatformLogicPlugin.getProjectManager().deleteProject(_project, true);
						_project = null;
						if (previouslyActive != null) {
							PlatformLogicPlugin.getProjectManager().setProjectActive(previouslyActive);
						}
					}
					// Counted down in every case and after the cleanup, so a caller waiting on the
					// latch finds the project already deleted.
					done.countDown();
				}
			}
		};
		// Returns at once. The caller learns only through the latch that the work has ended;
		// whether it succeeded is only logged.
		reconfigure.start();
	}
}
