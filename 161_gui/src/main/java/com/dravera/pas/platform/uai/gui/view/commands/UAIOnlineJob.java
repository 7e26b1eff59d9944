/*
 * Builds the data shown by the UAI online editor and also serves as that editor's input. run
 * creates the device group, queries MY PC when no devices were passed in, and copies and parses
 * the runtime's SSP id log. It then calls reconfigLocalRuntime, which builds a temporary project
 * from the device list, downloads it, fills each device's UAI configuration from live queries and
 * downloads again. populateDiagnostics reads the diagnostic log in batches of 150. _problems,
 * shared with the device queries, and the reconfigure result decide hasSucceeded; the editor reads
 * the results through getDeviceInfo and getDiagLogInfo.
 */
package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.communication.diagnosticInfo.DiagnosticsAccessImproved;
import com.dravera.pas.platform.uai.logic.util.TransactionCommands;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.SSPConverterUtils;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class UAIOnlineJob implements IRunnableWithProgress, IEditorInput, DataAccess {
	private static Logger logger = null;

	/**
	 * Collects one device info group per queried device.
	 */
	private Group _devices;
	private Group _diagnosticsLog;

	private boolean _hasSucceeded = false;

	private boolean _hasCancelled = false;

	/**
	 * Temporary project created by reconfigLocalRuntime; it is deleted there after a full pass, or
	 * by run's finally block when a cancel returns early.
	 */
	private IPasProject _project;

	/**
	 * Kept after the project is deleted, because populateDiagnostics passes it to the diagnostics
	 * query, including later calls from refreshDiagLogInfo.
	 */
	private String _projectName;

	/**
	 * Set by DeviceInfoAccess queries that hit a problem and by a cancel during diagnostics; the
	 * same AtomicBoolean instance is passed to those queries as a shared flag.
	 */
	private final AtomicBoolean _problems = new AtomicBoolean(false);
	private ArrayList<NetworkOnlineDeviceEntry> _devicesList = null;

	public UAIOnlineJob(ArrayList devices) {
		this._devicesList = devices;
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(UAIOnlineJob.class);
		}
		return logger;
	}

	/**
	 * Copies all of in over out through FileChannel.transferTo; FileOutputStream truncates out
	 * first, and an IOException is logged and rethrown after both channels are closed.
	 */
	public static void copyFile(File in, File out) throws IOException {
		FileChannel inChannel = new FileInputStream(in).getChannel();
		FileChannel outChannel = new FileOutputStream(out).getChannel();
		try {
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw e;
		} finally {
			if (inChannel != null) {
				inChannel.close();
			}
			if (outChannel != null) {
				outChannel.close();
			}
		}
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		// The progress units 100, 100, 600 and 200 reported below add up to these 1000.
		monitor.beginTask(Messages.UAIOnlineHandler_UAI_Online_Title, 1000);

		boolean initialiseSucceeded = false;
		// Assumed true, then cleared by a download problem or by _problems, set by a device info
		// query's problem or a cancel during diagnostics.
		_hasSucceeded = true;

		try {
			new Date();

			ModelFactory factory = new ModelFactoryImpl();
			_devices = factory.createGroup();

			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}
			monitor.worked(100);

			monitor.setTaskName(Messages.UAIOnlineHandler_Scanning_MYPC_Progress_Info);
			// populate the online device configurations

			if (_devicesList.size() == 0) {
				populateMyPc();
			}
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}

			// log/uaisspid.log is copied into _tempProj and then parsed for SSP names. Any
			// exception is only logged, and a failed copy also skips the parse because both steps
			// share one try.
			if (RuntimeUtils.getPilzRtDir() != null) {

				String uaiInFileName = RuntimeUtils.getPilzRtDir() + File.separator + "log" + File.separator
						+ "uaisspid.log";
				String uaiOutFileName = RuntimeUtils.getPilzRtDir() + File.separator + "_tempProj" + File.separator
						+ "uaisspid.log";

				File uaiSSPIdfileIn = new File(uaiInFileName);
				File uaiSSPIdfileOut = new File(uaiOutFileName);
				try {
					copyFile(uaiSSPIdfileIn, uaiSSPIdfileOut);
					populateNamingHashMap(uaiSSPIdfileIn);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}

			monitor.worked(100);

			monitor.setTaskName(Messages.UAIOnlineHandler_Reconfigure_And_Download_Progress_Info);
			// now try building/downloading with the project that was created

			initialiseSucceeded = reconfigLocalRuntime(monitor);

			// reconfigLocalRuntime returns true when something failed, so true here clears
			// _hasSucceeded; a cancel inside it returns false and is caught by the check below.
			if (initialiseSucceeded) {
				_hasSucceeded = false;
				getLogger().error("UAI reconfigure the local runtime had problems on download");
			}
			monitor.worked(600);
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}

			_diagnosticsLog = factory.createGroup();
			populateDiagnostics(monitor);

			monitor.worked(200);
			Thread.sleep(550);

			if (_problems.get()) {
				_hasSucceeded = false;
			}

		} finally {
			// Deletes the temporary project if a cancel inside reconfigLocalRuntime left it set;
			// after a full pass it was already deleted and nulled there.
			if (_project != null) {
				PlatformLogicPlugin.getProjectManager().deleteProject(_project, true);
				_project = null;
			}
		}

	}

	private void populateNamingHashMap(File uaiSSpIdlog) {
		if (uaiSSpIdlog != null) {
			SSPConverterUtils.getInstance().parseOutSSPRealNames(uaiSSpIdlog);
		}

	}

	/**
	 * Fetches 150 records from offset 0, then repeats from offset 150 while the offset is below
	 * the total, re-reading the total on each call and waiting 500 ms between calls. Example: a
	 * total of 400 gives calls at offsets 0, 150 and 300; after the last one, 300 + 150 exceeds
	 * 400, so the offset becomes 400 and the loop ends. Returns false only on interruption, which
	 * also sets _diagnosticsLog to null.
	 */
	private boolean populateDiagnostics(IProgressMonitor monitor) {

		ArrayList<Group> diagnosticLogs = new ArrayList<Group>();

		DiagnosticsAccessImproved comms = new DiagnosticsAccessImproved(diagnosticLogs);

		try {
			long startNow = 0;
			long recordsToRetrieve = 150;
			long totalDiagnostics = comms.populateDiagnosticsAndReturnTotalNumber(_projectName, 1,
					0, startNow, (int) recordsToRetrieve);

			startNow = 150;

			while (startNow < totalDiagnostics) {
				monitor.setTaskName(NLS.bind(Messages.UAIOnlineHandler_Retrieving_Diagnostics_Progress_Info, startNow,
						totalDiagnostics));

				Thread.currentThread();
				Thread.sleep(500);
				// A cancel keeps the batches read so far, since setGroups still runs after the
				// loop, and marks both a cancel and a problem.
				if (monitor.isCanceled()) {
					_hasCancelled = true;
					_problems.set(true);
					break;
				}
				totalDiagnostics = comms.populateDiagnosticsAndReturnTotalNumber(_projectName, 1,
						0, startNow, (int) recordsToRetrieve);
				System.out.println("total diags is " + totalDiagnostics);

				if ((startNow + recordsToRetrieve) > totalDiagnostics) {
					startNow = totalDiagnostics;
				} else {
					startNow = startNow + recordsToRetrieve;
				}
			}
			_diagnosticsLog.setGroups(diagnosticLogs);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			_diagnosticsLog = null;
			e.printStackTrace();
			return false;
		}
		return true;

	}

	// older network scan, not used by this job

	private boolean scanNetwork() {

		try {

			final CountDownLatch threadLatch = new CountDownLatch(1);

			Thread t = new Thread() {
				public void run() {

					_devicesList = ScanNetwork.instance().commenceScanning(UAIConstants.myPC, threadLatch);

				}
			};

			t.start();
			boolean result = threadLatch.await(10, TimeUnit.SECONDS);

			return result;
		} catch (InterruptedException inex) {

			ExceptionLogger.logException(inex);
			inex.printStackTrace();
			return false;

		}

	}

	/**
	 * Returns true when any build or download failed, and false otherwise or when a cancel stops
	 * it early. A true from buildLocalRT counts as a failure, as does a FAILED download status.
	 * The project is built and downloaded a second time after populateUAIDeviceConfigs has written
	 * the queried info into it.
	 */
	private boolean reconfigLocalRuntime(IProgressMonitor monitor) {

		boolean failure = false;

		LocalRuntimeSystemReconfigManager localReconfigMgr = new LocalRuntimeSystemReconfigManager(_devicesList);
		_project = localReconfigMgr.createProjectWithNetworkScanDevices(_devicesList);
		// Returning here leaves _project set, so run's finally block deletes it.
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}
		_projectName = _project.getName();
		failure = localReconfigMgr.buildLocalRT();
		DownloadBinariesJob.Status downloadStatus = localReconfigMgr.downloadToLocalRT();
		if (downloadStatus == DownloadBinariesJob.Status.FAILED) {
			failure = true;
		}

		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		populateUAIDeviceConfigs();
		if (monitor.isCanceled()) {
			_hasCancelled = true;
			return false;
		}

		if (localReconfigMgr.buildLocalRT()) {
			failure = true;
		}

		downloadStatus = localReconfigMgr.downloadToLocalRT();
		if (downloadStatus == DownloadBinariesJob.Status.FAILED) {
			failure = true;
		}
		PlatformLogicPlugin.getProjectManager().deleteProject(_project, true);
		_project = null;

		return failure;

	}

	/**
	 * A problem of the device info query sets _problems.
	 */
	private void populateMyPc() {
		// For the standard pattern we first add MY PC

		UAIDeviceConfiguration uaiDeviceConfig = DeviceInfoAccess.createAndRunRootCommand(
				UAIConstants.myPC.toLowerCase(), _devices, _problems);
		if (_devices.getGroups() == null) {
			_devices.setGroups(new ArrayList<Group>());
		}
		_devices.getGroups().add(uaiDeviceConfig.getDeviceInfo());

		return;
	}

	private void populateUAIDeviceConfigs() {
		// Walks the temporary project's devices. For each Device, its first UAI configuration
		// receives the project name, entities and device info from a live query of the device by
		// name, applied through transaction commands, and that info is added to _devices. Children
		// that are not a Device, and devices with no UAI configuration, are skipped.
		DeviceContainer devContainer = DeviceServiceUtils.getDeviceContainer(_project.getModel());
		UAIDeviceConfiguration uaiDeviceConfig;

		Iterator<ChildSideOfReference> devices = devContainer.getChildrenLink().iterator();
		while (devices.hasNext()) {
			Object device = devices.next();

			if (device instanceof Device) {
				Device dev = (Device) device;
				Iterator<ChildSideOfReference> configs = dev.getDeviceConfigContainer().getChildrenLink().iterator();
				while (configs.hasNext()) {
					ChildSideOfReference csor = configs.next();
					if (ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(csor)) {
						uaiDeviceConfig = DeviceInfoAccess.createAndRunRootCommand(dev.getName(), _devices, _problems);
						UAIDeviceConfiguration currentUAIDeviceConfig = (UAIDeviceConfiguration) csor;
						TransactionCommands.executeSetProjectNameCommand(currentUAIDeviceConfig,
								uaiDeviceConfig.getDeviceProjectName());
						TransactionCommands.executeSetDeviceEntitiesCommand(currentUAIDeviceConfig,
								uaiDeviceConfig.getEntities());
						TransactionCommands.executeSetDeviceInfoCommand(currentUAIDeviceConfig,
								uaiDeviceConfig.getDeviceInfo());
						if (_devices.getGroups() == null) {
							_devices.setGroups(new ArrayList<Group>());
						}
						_devices.getGroups().add(((UAIDeviceConfiguration) csor).getDeviceInfo());
						// only the first UAI configuration of each device is used
						break;
					}
				}

			}
		}

		return;
	}

	public boolean hasSucceeded() {
		return _hasSucceeded;
	}

	public boolean hasCancelled() {
		return _hasCancelled;
	}

	@Override
	public boolean exists() {

		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {

		return null;
	}

	@Override
	public String getName() {

		return Messages.UAIOnlineHandler_UAI_Online_Title;
	}

	@Override
	public IPersistableElement getPersistable() {

		return null;
	}

	@Override
	public String getToolTipText() {

		return Messages.UAIOnlineHandler_UAI_Online_Desc;
	}

	@Override
	public Object getAdapter(Class adapter) {

		return null;
	}

	@Override
	public Group getDeviceInfo() {

		return _devices;
	}

	@Override
	public boolean isOnline() {

		return true;
	}

	@Override
	public Group getDiagLogInfo() {

		return _diagnosticsLog;
	}

	@Override
	public boolean refreshDiagLogInfo() {

		// Uses a NullProgressMonitor, which is never cancelled, together with the project name and
		// diagnostics group left by the last run.
		boolean result = populateDiagnostics(new NullProgressMonitor());
		return result;
	}

}
