package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.uai.export.Messages;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.communication.diagnosticInfo.DiagnosticsAccessImproved;
import com.dravera.pas.platform.uai.logic.util.TransactionCommands;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.logic.util.xml.DiagnosticsDataXMLUtils;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Entity;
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
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Export the process to the file system
 */
@SuppressWarnings("restriction")
public class ExportUAIDataJob implements IRunnableWithProgress, IEditorInput, DataAccess {
	private boolean 						_hasSucceeded = false; 
	private boolean 						_hasCancelled = false; 
	// Log
	private static Logger 					logger = null;
	private String 							_outputDirectory;
	private Group 							_devices;
	private Group 							_diagnosticLog;
	private IPasProject 					_project;
	private String 							_projectName;
	private Entity 							_diagEntity;
	private final AtomicBoolean 			_problems = new AtomicBoolean(false);
	private boolean							_UAIGuiOn = false;
	private boolean							_netscan = false;
	private ArrayList<NetworkOnlineDeviceEntry>	_devicesList = null;
	
	/**
	 * Lazily created access to the UAI logger.
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger  == null) {
			logger = PlatformCorePlugin.getLogger(ExportUAIDataJob.class);
		} 
		return logger;
	}
	
	
	/**
	 * Export job constructor
	 * @param outputDirectory
	 * @param devicesList - List of devices to reconfig and scan
	 */
	public ExportUAIDataJob(String outputDirectory, ArrayList<NetworkOnlineDeviceEntry> devicesList, boolean UAIGuiOn, boolean netscan) {
		_outputDirectory = outputDirectory;
		_devicesList = devicesList;
		_UAIGuiOn = UAIGuiOn;
		_netscan = netscan;
	}
	
	/**
	 * Sequentially iterates over all child entries in the tree and 
	 * writes them to the output directory
	 */
	public void run(IProgressMonitor monitor) throws InterruptedException,
			InvocationTargetException {

		monitor.beginTask(Messages.UAIExportHandler_Scanning_MYPC_Progress_Info, 1000);
		// Starts out as success and is cleared on a failed reconfigure or when _problems is set.
		// Returning early on cancel leaves it true, so callers should check hasCancelled as well.
		_hasSucceeded = true;
		boolean exportFailed = false;
		Date exportDate = null;
		try {
			exportDate = new Date();
			ModelFactory factory = new ModelFactoryImpl();
			// populate the device topology tree
			_devices = factory.createGroup();
			_diagEntity = factory.createEntity();
			// populate static computer information
			monitor.worked(100);  // progress 10%
			// create the MY PC device object and populate 	
			if (_devicesList.size() == 0) {
				populateMyPc();
			}
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}
			monitor.worked(100);// progress 20%  
			monitor.setTaskName(Messages.UAIExportHandler_Reconfigure_And_Download_Progress_Info);
			// before we do anything... hash the ssps list
			String directoryName = new StringBuilder("DebugData").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
			// Each run writes to a new DebugData<millis> folder, so earlier exports are never
			// overwritten.
			File dirHandle = new File(new StringBuilder(String.valueOf(_outputDirectory)).append(File.separator).append(directoryName).toString());
			dirHandle.mkdir();
			String uaiInFileName = null;
			String uaiOutFileName = null;
			File uaiSSPIdfileIn = null;
			File uaiSSPIdfileOut = null;
			if (RuntimeUtils.getPilzRtDir() != null) {
				uaiInFileName = new StringBuilder(String.valueOf(RuntimeUtils.getPilzRtDir())).append(File.separator).append("log").append(File.separator).append("uaisspid.log").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				uaiOutFileName = new StringBuilder(dirHandle.getAbsolutePath()).append(File.separator).append("uaisspid.log").toString(); //$NON-NLS-1$
				uaiSSPIdfileIn = new File(uaiInFileName);
				uaiSSPIdfileOut = new File(uaiOutFileName);
				// A missing or unreadable SSP id log only gets logged. The export goes on without
				// the real SSP names.
				try {
					ExportUAIDataJob.copyFile(uaiSSPIdfileIn, uaiSSPIdfileOut);	
					populateNamingHashMap(uaiSSPIdfileOut);
				} catch(Exception e) {
					ExceptionLogger.logException(e);
				}
			}
			// Reconfigure the local runtime and down load to it
			exportFailed = reconfigLocalRuntime(monitor);
			if (exportFailed) { // pass or fail
				_hasSucceeded = false;
				getLogger().error("UAI reconfigure the local runtime had problems on download"); //$NON-NLS-1$
			}
			monitor.worked(400);// progress 60%
			monitor.setTaskName(Messages.UAIExportHandler_Building_Data_Progress_Info);
			if (monitor.isCanceled()) {
				_hasCancelled = true;
				return;
			}
			// get a list of the devices from the device tree
			if (_devices.getGroups() == null) {
				_devices.setGroups(new ArrayList<Group>());
			}
			Iterator<Group> devices = _devices.getGroups().iterator();
			// Integer share of the 290 progress units per device, e.g. 290/3 gives 96 each. This
			// is 0 if no device group was added; the groups come only from
			// populateMyPc or populateUAIDeviceConfigs.
			int counterInc = _devices.getGroups().isEmpty() ? 0 : 290/_devices.getGroups().size();
			monitor.setTaskName(Messages.UAIExportHandler_Exporting_Files_Progress_Info);
			while (devices.hasNext()) {
				Group device=devices.next();
				// write out the device list as well as the sub tree as xml files
				String fileSafeDeviceName = device.getName();
				// Any character other than a letter, digit or underscore becomes "_", so "PNOZ
				// m1p/A" becomes "PNOZ_m1p_A" and can be used in a file name.
				fileSafeDeviceName = fileSafeDeviceName.replaceAll("\\W", "_"); //$NON-NLS-1$ //$NON-NLS-2$
				monitor.setTaskName(new StringBuilder(String.valueOf(Messages.UAIExportHandler_Exporting_Files_Progress_Info)).append(" ").append(fileSafeDeviceName).toString());  //$NON-NLS-1$//$NON-NLS-2$
				DeviceInfoAccess.extrudeGroup(device, monitor);
				// The same timestamp is used for every file in this run.
				DeviceDataXMLUtils.writeGroupToXMLFile(device, new StringBuilder(dirHandle.getAbsolutePath()).append(File.separator).append("UAI_Info_").append(fileSafeDeviceName).append("_").append(exportDate.getTime()).append(".xml").toString());	 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				monitor.worked(counterInc);
				// check the monitor to see if the cancel button has been clicked
				if (monitor.isCanceled()) {
					_hasCancelled = true;
					_problems.set(true);
					break;
				}	
				// Without the UAI GUI, the device subtree is dropped once it has been written to
				// XML, so it is not kept in memory.
				if (!_UAIGuiOn) {
					device.getGroups().clear();
				}
			}
		
			// With a diagnostics entity, its debug command is turned on with "true" around the
			// diagnostics retrieval and then off with "false". If populateDiagnostics throws, the
			// command is left on.
			if (_diagEntity.getLogicalId() != null)
			{
				Command debugCommand = factory.createCommand();
				debugCommand.setName("Diagnostics Debug"); //$NON-NLS-1$
				debugCommand.setParentCommand(debugCommand);
				debugCommand.setEntity(_diagEntity.getPhysicalId());
				debugCommand.setId("1DED0124708B7392"); //$NON-NLS-1$
				debugCommand.setParameter("true"); //$NON-NLS-1$
				debugCommand.setType("active"); //$NON-NLS-1$
				DeviceInfoAccess uaiAccess = new DeviceInfoAccess();
				uaiAccess.runCommand(debugCommand);
	
				_diagnosticLog = factory.createGroup();
				populateDiagnostics(monitor);
				
				debugCommand.setParameter("false"); //$NON-NLS-1$
				uaiAccess.runCommand(debugCommand);
			}
			else
			{
				_diagnosticLog = factory.createGroup();
				populateDiagnostics(monitor);
			}

			DiagnosticsDataXMLUtils.writeGroupToXMLFile(_diagnosticLog, new StringBuilder(dirHandle.getAbsolutePath()).append(File.separator).append("UAI_Info_Diagnostics_").append(exportDate.getTime()).append(".xml").toString());	 //$NON-NLS-1$ //$NON-NLS-2$
			monitor.worked(100);

			if (_problems.get()) {
				_hasSucceeded = false;
			} 
			// A short pause at the end of the job before the progress dialog closes.
			Thread.sleep(550);
		} finally {
			// clean up the project
			if (_project != null) {	
				PlatformLogicPlugin.getProjectManager().deleteProject(_project, true);
				_project = null;
			}
		}
		
	}

	/**
	 * Builds the diagnostics structure, retrieving the entries in batches of 150.
	 * @param monitor 
	 * 
	 * @return if successfully populated
	 */
	private boolean populateDiagnostics(IProgressMonitor monitor) {
		ArrayList<Group> diagnosticLogs = new ArrayList<Group>();
		DiagnosticsAccessImproved comms = new DiagnosticsAccessImproved(diagnosticLogs);
		
		try {
			// The first call fetches entries 0 to 149 and returns the total count. Later calls
			// begin at diagBatchNumber, and the total is re-read each time because it may change.
			long totalDiagnostics = comms.populateDiagnosticsAndReturnTotalNumber(_projectName, 1, 0, 0, 150);
			
			// record the total number of diagnostic items to be retrieved, and the
			// number retrieved so far in the progress dialogue
			long diagBatchNumber = 150;

			while (diagBatchNumber < totalDiagnostics) {
				monitor.setTaskName(NLS.bind(Messages.UAIExportHandler_Retrieving_Diagnostics_Progress_Info, diagBatchNumber, totalDiagnostics));
				Thread.currentThread().sleep(500);
				if (monitor.isCanceled()) {
					_hasCancelled = true;
					_problems.set(true);
					break;
				}
				
				totalDiagnostics = comms.populateDiagnosticsAndReturnTotalNumber(_projectName, 1, 0, diagBatchNumber, 150);
				System.out.println("total diags is " + totalDiagnostics);  //$NON-NLS-1$
				// The last batch clamps the counter to the total, which ends the loop. For
				// example, with a total of 400 the counter goes 150, 300, 400.
				if (diagBatchNumber +150 > totalDiagnostics) {
					diagBatchNumber = totalDiagnostics;
				} else {
					diagBatchNumber += 150;
				}

			}

			// Runs after a cancel too, so a partial log is still attached.
			_diagnosticLog.setGroups(diagnosticLogs);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			// On interruption the log is set to null. run then passes that null to the XML writer.
			_diagnosticLog = null;
			e.printStackTrace();
			return false;
		}

		return true;
		
	}

	/**
	 * Copy a file
	 * 
	 * @param in
	 * @param out
	 * @throws IOException
	 */
	public static void copyFile(File in, File out) throws IOException {
		// Both streams are opened before the try, so if opening the output fails, the input stream
		// is never closed.
		FileChannel inChannel = new FileInputStream(in).getChannel();
		FileChannel outChannel = new FileOutputStream(out).getChannel();
		try {
			// A single transferTo call can move fewer bytes than the size on some platforms. Here
			// the result is not checked.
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
	
	/**
	 * Reconfigures the local runtime and downloads it. The config is built and downloaded twice,
	 * with the UAI device configurations populated in between.
	 * @param monitor
	 * @return true if building or downloading failed
	 */
	private boolean reconfigLocalRuntime(IProgressMonitor monitor) {
		//mark the reconfig of runtime as a fail if it does not execute successfully
		boolean failure = false;
		// The project is built from the scanned devices. It is kept in _project so that run's
		// finally block can delete it after an early return.
		LocalRuntimeSystemReconfigManager localReconfigMgr = new LocalRuntimeSystemReconfigManager(_devicesList);
		_project = localReconfigMgr.createProjectWithNetworkScanDevices(_devicesList);	 
		_projectName = _project.getModel().getName();
		if (monitor.isCanceled()) { // cancel
			_hasCancelled = true;
			return false;
		}
		// Build local runtime
		failure = localReconfigMgr.buildLocalRT();			
		if (monitor.isCanceled()) { // cancel
			_hasCancelled = true;
			return false;
		}
		// Download to local runtime
		DownloadBinariesJob.Status status = localReconfigMgr.downloadToLocalRT();
		if (status == DownloadBinariesJob.Status.FAILED) {
			failure = true;
		}
		if (monitor.isCanceled()) { // cancel
			_hasCancelled = true;
			return false;
		}
		// Uses the first download to query each device. The config is then rebuilt and downloaded
		// again so that the gathered UAI data is included.
		this.populateUAIDeviceConfigs(monitor, failure);
		if (monitor.isCanceled()) { // cancel
			_hasCancelled = true;
			return false;
		}
		// Build local runtime
		if (localReconfigMgr.buildLocalRT() == true) {
			failure = true;
		}	
		if (monitor.isCanceled()) { // cancel
			_hasCancelled = true;
			return false;
		}
		// Download to local runtime
		status = localReconfigMgr.downloadToLocalRT();
		if (status == DownloadBinariesJob.Status.FAILED) {
			failure = true;
		}
		// clean up the project
		PlatformLogicPlugin.getProjectManager().deleteProject(_project, true);
		_project = null;
		return failure;
	}

	/**
	 * Populates the computer information and its devices.
	 */
	private void populateMyPc() {
			// create a new group containing all the static computer information
			UAIDeviceConfiguration uaiDeviceConfig = DeviceInfoAccess.createAndRunRootCommand(UAIConstants.myPC.toLowerCase(), _devices, _problems);		
			// populate the device group with the command added to the static
			// group
			if (_devices.getGroups() == null) {
				_devices.setGroups(new ArrayList<Group>());
			}
			_devices.getGroups().add(uaiDeviceConfig.getDeviceInfo());
	}
	
	private void populateNamingHashMap(File uaiSSpIdlog) 
	{
		if (uaiSSpIdlog != null)
		{
			SSPConverterUtils.getInstance().parseOutSSPRealNames(uaiSSpIdlog);
		}
	}
	
	private void populateUAIDeviceConfigs(IProgressMonitor monitor, boolean localRtsConfiguredFailed) {
	
		DeviceContainer devContainer = DeviceServiceUtils.getDeviceContainer(_project.getModel());
		for (Iterator<ChildSideOfReference> iterator = devContainer.getChildrenLink().iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (object instanceof Device) {
				Device dev = (Device) object;				
				// only the first UAI device configuration of each device is used
				for (ChildSideOfReference csor : dev.getDeviceConfigContainer().getChildrenLink()) {
					// Only UAI device configurations count, and the break below keeps only the
					// first one for each device.
					if (ModelPackage.eINSTANCE.getUAIDeviceConfiguration().isInstance(csor)) {
						if (monitor.isCanceled()) { // cancel
							_hasCancelled = true;
							return;
						}
						UAIDeviceConfiguration uaiDeviceConfig = DeviceInfoAccess.createAndRunRootCommand(dev.getName(), _devices, _problems, localRtsConfiguredFailed);
						UAIDeviceConfiguration currentUAIDeviceConfig = (UAIDeviceConfiguration) csor;
						TransactionCommands.executeSetProjectNameCommand(currentUAIDeviceConfig, uaiDeviceConfig.getDeviceProjectName());
						TransactionCommands.executeSetDeviceEntitiesCommand(currentUAIDeviceConfig, uaiDeviceConfig.getEntities());
						TransactionCommands.executeSetDeviceInfoCommand(currentUAIDeviceConfig, uaiDeviceConfig.getDeviceInfo());
						ArrayList<Entity> entities = uaiDeviceConfig.getEntities();
						// populate the diag log with information from the ssp that has it
						if (entities != null) {
							for (Entity entity : entities) {
								// Matches the diagnostics entity by its type id in either of two
								// forms. The last match across all devices wins.
								if (entity.getTypeId().equalsIgnoreCase("ssp.platform.entity::dsv") || entity.getTypeId().equalsIgnoreCase("EC1B201381D85C7B")) { //$NON-NLS-1$ //$NON-NLS-2$
									_diagEntity = entity;
								}
							}				
						}
						if (_devices.getGroups() == null) {
							_devices.setGroups(new ArrayList<Group>());
						}
						// used as reference for the command structure to the device
						_devices.getGroups().add(((UAIDeviceConfiguration) csor).getDeviceInfo());
						break;
					}
				}
			}
		}
	}

	public boolean hasSucceeded() {
		return _hasSucceeded;
	}
	
	public boolean hasCancelled() {
		return _hasCancelled;
	}

	/**
	 * This in-memory editor input has no backing resource and cannot be persisted.
	 */
	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/**
	 * The title shows whether the export came from a network scan or from the active project.
	 */
	@Override
	public String getName() {
		if (_netscan) {
			return Messages.UAIExportHandler_UAI_Export_Title;
		}
		return Messages.UAIExportHandler_UAI_Active_Project_Export_Title;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return Messages.UAIExportHandler_UAI_Export_Desc;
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
		return false;
	}

	@Override
	public Group getDiagLogInfo() {
		return _diagnosticLog;
	}

	@Override
	public boolean refreshDiagLogInfo() {
		return false;
	}
}
