package com.dravera.pas.platform.online.indirectDownload;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectBackup.IndirectBackupProjectSource;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse.Response;
import com.dravera.pas.platform.online.logic.DownloadUtil;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

public class IndirectDownloadProject {
	// ---------------------- Properties--------------------
	// The project
	private IPasProject _pasProject;

	// all the devices in the project
	List<IndirectDownloadDevice> _allDevices;

	// The device with an error, null if there is none
	private IndirectDownloadDevice _errorDevice;

	// the project error
	private IndirectDownloadError _projectError;

	// The read data has errors
	private IndirectDownloadResponse _readNamingErrorResponse;

	// The project download source
	IndirectBackupProjectSource _downloadSource;

	// observer of the project download
	IIndirectDownloadObserver _downloadObserver;
	
	// Cancelled
	private Boolean _cancelled;

	// Root directory
	private String _rootDirectory;

	// Indicates if the destination for download is to USB
	private boolean _isUsbDownload;

	// The most recent downloaded device
	private IndirectDownloadDevice _recentlyDownloadedDevice;

	private static final String PS_FOLDER_NAME = "ps";
	private static final String CFG_FOLDER_NAME = "cfg";
	private static final String RMCONFIG_FILENAME = "rm_config";
	
    public static final String DEVICE_DOES_NOT_EXIST_ERROR = "The device does not exist %s";

    //------------------------ Construction ------------------------------------
	public IndirectDownloadProject(IPasProject pasProject) {
		_pasProject = pasProject;
		_cancelled = false;
		_allDevices = new ArrayList<IndirectDownloadDevice>();
		ISSPDeviceService sspDeviceService = (ISSPDeviceService) PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		List<ISSPDevice> projectDevices = sspDeviceService
				.getAllSSPDevices(_pasProject);
		for (ISSPDevice device : projectDevices) {
			_allDevices.add(new IndirectDownloadDevice(this, device
					.convertToIPASDevice()));
		}
		_downloadSource = new IndirectBackupProjectSource(this);
		_projectError = IndirectDownloadError.NoError;
	}

	public IndirectDownloadProject(IPasProject pasProject, String rootDir,
			boolean isUsb) {
		this(pasProject);
		setRootDir(rootDir);
		setUsbDownload(isUsb);
	}

	// --------------------- project Data ------------------------

	// Return the pas project
	public IPasProject pasProject() {
		return _pasProject;
	}

	/**
	 * Constructs the project server projectServerSSPId. The value used as a
	 * server id is computed based on the Pas local device name
	 * 
	 * @return the server project ssp id
	 */
	public String projectServerSSPId() {
		return SSPIDutil.getProjectServerId(RuntimeUtils.getLocalDeviceName());
	}

	public String docDistId() {
		return _pasProject.getProperty(IPasProject.Prop.BUILD_DOC_DIST_LIST);
	}

	// ----------------- Project state --------------------
	/**
	 * Indicates if the root directory exists and has content
	 * 
	 * @return True if the root directory does not exist or if the root
	 *         directory exists and its contents is empty
	 */
	
	public Boolean isDirectoryEmpty() {
		// Joins with a backslash, while setRootDir turns backslashes into forward slashes. A
		// missing folder counts as empty, and a folder that cannot be read counts as not empty.
		Path path = Paths.get(_rootDirectory + "\\" + _pasProject.getName());
		if (Files.exists(path)) {
			try (DirectoryStream<Path> directory = Files
					.newDirectoryStream(path)) {
				return !directory.iterator().hasNext();
			} catch (IOException ignore) {
				return false;
			}

		}
		return true;
	}
	
	/**
	 * Return the state of the project based on the download state
	 * 
	 * @return NoError if none of the devices has errors. Otherwise it return the first device error.
	 */
	public IndirectDownloadError getProjectState() {
		// The order sets priority: a project error such as WriteFailure wins over a cancel, and a
		// cancel wins over a device error.
		if (_projectError != IndirectDownloadError.NoError) {
			return _projectError;
		}
		if (_cancelled) {
			return IndirectDownloadError.Cancelled;
		}
		if (_errorDevice != null) {
			return _errorDevice.errorState();
		} 
		return IndirectDownloadError.NoError;
	}

	public Response getReadNamingResponse(){
		if (_readNamingErrorResponse != null){
			return _readNamingErrorResponse.response();
		}
		return Response.SERVICE_OK;
	}

	/**
	 * Return a descriptive response
	 * @return
	 */
	public String getReadNamingDebugErrorMessage()
	{
		if (_readNamingErrorResponse != null){
			return _readNamingErrorResponse.getMessage();
		}
		return Response.SERVICE_OK.getMessage();
	}
	/**
	 * Return a descriptive error
	 * @return
	 */
	public String getDebugErrorMessage()
	{
		if (_errorDevice != null){
			return _errorDevice.latestResponse().getMessage();
		}
		return Response.SERVICE_OK.getMessage();
	}
	/**
	 * Returns the error device if there is any
	 * 
	 * @return The device with the error, null otherwise
	 */
	public IndirectDownloadDevice errorDevice() {
		return _errorDevice;
	}

	/**
	 * Refresh project state, read naming data on all devices
	 */
	public void refreshProjectState() {
		if (!isDownloading()) {
			// Every status is reset before any naming data is read, so no read sees a device that
			// still holds its old status.
			_allDevices.stream().forEach(d -> d.resetDeviceStatus());
			_allDevices.stream().forEach(d -> d.readNamingData());
		}
	}

	/**
	 * Returns the project's root bin folder
	 * 
	 * @return project bin folder
	 */
	public String projectBinURI() {
		return DownloadUtil.convertToFilePath(_pasProject.getFolder("bin")
				.getLocation().toOSString());
	}

	/**
	 * Indicates if the project requires a build
	 * 
	 * @return True if a build is required, false otherwise
	 */
	public boolean isBuildRequired() {
		return _pasProject.isBuildRequired();
	}

	// ------------------ project helper functions -------------
	/**
	 * Read the naming data from the selected devices
	 * 
	 * @param canSelectDownloaded
	 *            if true then already downloaded devices may be selected too
	 * @return True if reading the naming data failed, false otherwise
	 */
	public boolean readNamingData(boolean canSelectDownloaded) {
		// In folder mode the first device whose read is not SERVICE_OK is stored and the rest are
		// skipped. An earlier error stays stored even when every device now reads fine.
		if (!isUsbDownload()) {
			for (IndirectDownloadDevice d : _allDevices) {
				IndirectDownloadResponse response = d.readNamingData();
				if (!response.response().equals(Response.SERVICE_OK)) {
					_readNamingErrorResponse = response;
					break;
				}
			}
		} else {
			// In USB mode the card is read once into a single table entry, and every device gets
			// that same entry.
			DeviceSyncTableEntry synchTableEntry = new DeviceSyncTableEntry();
			IndirectDownloadResponse response = IndirectDownloadDevice.readNamingData(getRootDir(), synchTableEntry);
			_allDevices.stream().forEach(d -> d.setOnlineSynchTableEntry(synchTableEntry));
			_allDevices.stream().forEach(d -> d.setIsSelected(false));			
			if (response.response().equals(Response.SERVICE_OK)) {
				for (IndirectDownloadDevice device : _allDevices) {
					// Only the first matching device is selected, so a USB download targets at
					// most one device per card.
					boolean isSelected = (canSelectDownloaded || !device
							.downloaded())
							&& (device.getNameState() == IndirectDownloadDevice.NameState.NamingMatch || device
									.getNameState() == IndirectDownloadDevice.NameState.DeviceNameMatch);
					if (isSelected) {
						device.setIsSelected(true);
						break;
					}
				}							
				_readNamingErrorResponse = null;							
			} else {
				_readNamingErrorResponse = response;
			}
			// If nothing matched, the first device still in its initial state is selected as a
			// fallback. If no device is initial, nothing is selected.
			if (_allDevices.stream().filter(IndirectDownloadDevice::getIsSelected).count() == 0){
				Optional<IndirectDownloadDevice> firstUndownloaded = _allDevices.stream().filter(d -> d.initial()).findFirst();
				if (firstUndownloaded.isPresent()){
					firstUndownloaded.get().setIsSelected(true);
				}
			}
			
		}
		// PAS_REQUEST_NOT_SENT is stored but is not an error, so it returns false.
		if (_readNamingErrorResponse != null && _readNamingErrorResponse.response().isError()) {

			return true;
		}
		return false;
	}

	//------------------- Download state -----------------
	/**
	 * @return  Indicates if a download is in progress.
	 */
	public boolean isDownloading() {
		// True only between start and finish. An empty device list counts as started only after a
		// cancel.
		boolean notDownloading = !(isDownloadStarted() && !isDownloadFinished());
		return !notDownloading;
	}
	/**
	 * Indicates if the download has started, i.e. a device left its initial
	 * state or the download was cancelled
	 * @return
	 */
	public boolean isDownloadStarted() {
		// With zero devices the counts are both 0, so this is true and the download counts as not
		// started unless it was cancelled.
		boolean allInitialState = (_allDevices.size() == _allDevices.stream()
				.filter(d -> d.initial()).count());
		if (allInitialState && !_cancelled) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Indicates if the download is completed
	 * @return True if all devices are downloaded, false otherwise
	 */
	public boolean isDownloadComplete() {
		// With zero devices this is true, so the download counts as complete.
		boolean downloadComplete = (_allDevices.size() == _allDevices.stream()
				.filter(d -> d.downloaded()).count());
		return downloadComplete;
	}
	
	/**
	 * Indicates if the download is cancelled
	 * @return True if the download was cancelled, false otherwise
	 */
	public boolean isDownloadCanceled() {
		if (getProjectState() == IndirectDownloadError.Cancelled) {
			return true;
		}
		return false;
	}

	/**
	 * Indicates if a download is complete
	 * @return
	 */
	public boolean isDownloadFinished() {
		boolean isFinished = isDownloadComplete() || isDownloadCanceled();
		return isFinished;
	}
	
	// ----------- Devices ---------------

	/**
	 * Returns a list of the synchronization table entries of the selected
	 * devices
	 * 
	 * @return A list of synchTable entries
	 * 
	 */
	public List<DeviceSyncTableEntry> getSynchTableEntries() {
		List<DeviceSyncTableEntry> selectedSyncTableEntries = getDevicesSelected()
				.stream().map(d -> d.getSynchTableEntry())
				.collect(Collectors.toList());
		return selectedSyncTableEntries;
	}

	/**
	 * Write online naming data command with the selected devices and their
	 * existing data.
	 * 
	 * @return True if there are errors, false otherwise.
	 */
	public Boolean writeNamingData() {
		List<IndirectDownloadDevice> selectedDevice = getDevicesSelected();
		List<DeviceSyncTableEntry> deviceSyncTableEntries = selectedDevice.stream()
				.map(device -> device.getSynchTableEntry()).collect(Collectors.toList());
		return writeNamingData(deviceSyncTableEntries, selectedDevice);
	}

	public void setIndirectDownloadObserver(IIndirectDownloadObserver downloadObserver) {
		_downloadObserver = downloadObserver;
	}

	/**
	 * Write the naming data for the provided entries and devices
	 * 
	 * @param deviceSyncTableEntries
	 *            The synchronization table entries of the devices
	 * @param devicesToName
	 *            The list of devices to perform the naming on
	 * @return True if the naming failed on a device, false otherwise
	 */
	public Boolean writeNamingData(List<DeviceSyncTableEntry> deviceSyncTableEntries,
			List<IndirectDownloadDevice> devicesToName) {
		Boolean anyErrors = false;
		// The entries are matched to the devices by index, so both lists must have the same order
		// and at least as many entries as there are devices. Devices already in NamingMatch are
		// skipped, and writing stops at the first failing device.
		for (int i = 0; i < devicesToName.size(); i++) {
			if (devicesToName.get(i).getNameState() != IndirectDownloadDevice.NameState.NamingMatch) {
				devicesToName.get(i).writeNamingData(deviceSyncTableEntries.get(i));
				if (devicesToName.get(i).errorState() != IndirectDownloadError.NoError) {
					anyErrors = true;
					_errorDevice = devicesToName.get(i);
					// In a folder download this deletes the whole project folder. In a USB
					// download it does nothing.
					rollbackDirectoryDownload();
					break;
				}
			}
		}
		return anyErrors;
	}

	/**
	 * Returns a list of the devices for which the selected flag is set
	 * 
	 * @return A list with all the selected devices
	 */
	public List<IndirectDownloadDevice> getDevicesSelected() {
		List<IndirectDownloadDevice> selectedDevices = _allDevices.stream()
				.filter(d -> d.getIsSelected())
				.collect(Collectors.toList());
		return selectedDevices;
	}

	/**
	 * Set the selected flax for all devices to true
	 */
	public void setAllDevicesSelected() {
		_allDevices.stream().forEach(d -> d.setIsSelected(true));
	}
	
	public String setDeviceSelected(String deviceName) {

		// Selection only adds. Devices that were selected before stay selected. An empty string
		// means success.
		_allDevices.stream().filter(x -> x.getDeviceName().equals(deviceName)).forEach(d -> d.setIsSelected(true));
		
		boolean deviceExists = _allDevices.stream().anyMatch(x -> deviceName.equals(x.getDeviceName()));
        if (deviceExists) {
            return "";
        }
             
        return String.format(DEVICE_DOES_NOT_EXIST_ERROR, deviceName);
	}

	/**
	 * Set the devices flag to not selected
	 */
	public void clearDevicesSelection() {
		_allDevices.stream().forEach(d -> d.setIsSelected(false));
	}

	// Deletes the root directory
	void deleteRootDirectory() {
		getLogger().info("deleteing the root directory: " + _rootDirectory);
		// The state is refreshed before deletion, and the finally block rereads the naming data of
		// selected devices even when deletion fails.
		refreshProjectState();
		try {
			File directory = new File(_rootDirectory, _pasProject.getName());
			if (directory.exists()){			
				FileUtils.deleteDirectory(directory);
			}
			
		} catch (Exception e) {
			getLogger().error(e.getMessage());
			e.printStackTrace();
			_projectError = IndirectDownloadError.WriteFailure;
			// WriteFailure is set before the throw, so getProjectState reports it afterwards.
			throw new RuntimeException("Unable to delete the project folder before download.");
		} finally {
			getDevicesSelected().stream().forEach(d -> d.readNamingData());			
		}

		getLogger().info("root directory deleted the root directory: " + _rootDirectory);
	}

	/**
	 * Requires a recently downloaded device, which canUndownload checks, and requires the observer
	 * to be set.
	 */
	void unDownload() {
		// set the state of the recently downloaded device to initial
		_recentlyDownloadedDevice.resetDeviceStatus();
		// clear out the naming data.
		_recentlyDownloadedDevice.clearOnlineNamingData();
		_downloadObserver.unDownloaded(_recentlyDownloadedDevice);
		_recentlyDownloadedDevice = null;
	}

	void initializeDownload(boolean downloadingWithSource) {
		_projectError = IndirectDownloadError.NoError;
		_errorDevice = null;
        _readNamingErrorResponse =null;
		// Source download counts as on only when the project value is exactly "Y".
		boolean isDownloadSrcEnabled = "Y".equals(_pasProject.getApplyDownloadSource());
						
		if (isUsbDownload()) { //Usb download
			// On USB, a new download first undoes the previous device's download if the card was
			// not swapped, which sdCardInserted clears.
			if (canUndownload()) {
				unDownload();
			}
			// A new download starts clear of the cancel of an earlier one.
			_cancelled = false;
			if (isDownloadSrcEnabled && !downloadingWithSource) {
				_downloadSource.deleteBackupFromSelectedDevice();
			}
		} else { // Folder download
			_cancelled = false;
			// This is the same as !isDownloadSrcEnabled || !downloadingWithSource. The folder is
			// kept only when a source backup is being downloaded alongside.
			if (!isDownloadSrcEnabled || (isDownloadSrcEnabled && !downloadingWithSource)) {
				deleteRootDirectory();
			}
		}
	}
	
	//The project download is unsuccessful, undo the download partially
	public void rollbackDirectoryDownload(){
		if (!isUsbDownload()){
			deleteRootDirectory();
		} 
	}
	
	public void downloadSelectedDevices(boolean downloadingWithSource) {
		List<DeviceSyncTableEntry> deviceSyncTableEntries = getDevicesSelected().stream().
				map(d -> d.getSynchTableEntry()).
	            collect(Collectors.toList());
		downloadSelectedDevices(deviceSyncTableEntries, downloadingWithSource);		
	}
	
	/*
	 * Copy Readme files into root directory. 
	 */
	void downloadReadmeFiles() {
	    String pasInstallPath = Platform.getInstallLocation().getURL().getFile();

	    File readmeFolder = new File(pasInstallPath, "indirectDownload");
	    // listFiles returns null if the folder is missing or cannot be read, and the loop would
	    // then throw.
	    File[] readmeFiles = readmeFolder
	            .listFiles(f -> f.isFile() && f.getName().toUpperCase().startsWith("README_")
	                    && f.getName().toUpperCase().endsWith(".PDF"));

	    File projectRoot = new File(_rootDirectory, _pasProject.getName());

	    // dest is declared outside the loop, so the error message shows the last destination
	    // tried.
	    Path dest = null;
	    for (File f : readmeFiles) {

	        try {
	            Path source = Paths.get(f.getAbsolutePath());
	            dest = Paths.get(new File(projectRoot.getAbsolutePath(), f.getName()).getAbsolutePath());

	            if (!Files.exists(dest.getParent())) {
	                Files.createDirectories(dest.getParent());
	            }

	            Files.copy(source, dest, StandardCopyOption.REPLACE_EXISTING);
	        } catch (Exception e) {
	            String error = "Unable to copy Readme files to directory. "
	                    + (dest == null ? "The destination path is not set." : dest.toAbsolutePath());

	            getLogger().error(error);
	            _projectError = IndirectDownloadError.WriteFailure;
	            rollbackDirectoryDownload();
	            throw new RuntimeException(error);
	        }
	    }
	}
	
	
	/**
	 * Download the binaries for all selected devices
	 */
	public void downloadSelectedDevices(List<DeviceSyncTableEntry> deviceSyncTableEntries, boolean downloadingWithSource) {
		getLogger().info("started downloading project bins.");
		// The order matters: initialization may delete the root folder, so readmes and the CSV
		// must be written after it. Naming must be written before any binaries.
		initializeDownload(downloadingWithSource);			
		if (!isUsbDownload()) {
		    downloadReadmeFiles();
			writeSecureCsvFile();
		}

		if (_downloadObserver != null) {
			_downloadObserver.writingNamingData();
		}
		
		Boolean anyErrors = writeNamingData(deviceSyncTableEntries, getDevicesSelected());
		if (anyErrors) {
			return;
		}

		for (IndirectDownloadDevice selectedDevice : getDevicesSelected()) {
			// A cancel is checked before each device. A device already in progress finishes first.
			if (_cancelled) {
				rollbackDirectoryDownload();
				return;
			}
			selectedDevice.indirectDownload();
			if (selectedDevice.errorState() != IndirectDownloadError.NoError) {
				_errorDevice = selectedDevice;
				rollbackDirectoryDownload();
				break;
			} else {
				// Only USB remembers the last device, so it can be undone when the same card gets
				// another download.
				if (_isUsbDownload) {
					_recentlyDownloadedDevice = selectedDevice;
				}
				if (_downloadObserver != null) {
					_downloadObserver.downloaded(selectedDevice);
				}
			}
        }
				
		// true lets already downloaded devices be selected again, so the refresh can keep the
		// current selection.
		readNamingData(true);
		if (_cancelled) {
			rollbackDirectoryDownload();
		}
		getLogger().info("finished downloading project bins.");
	}
	

	private void writeSecureCsvFile() {
		File targetDirectory = new File(_rootDirectory, _pasProject.getName());
		SecureCsvWriter secureCSVWriter = new SecureCsvWriter();
		try {
			secureCSVWriter.writeSecureSerialCSVData(getDevicesSelected(), targetDirectory);
		} catch (IOException e) {
			_projectError = IndirectDownloadError.WriteFailure;
			String failedMessage = "Unable to generate CSV file for secure SD card numbers. Path: " + targetDirectory.getPath() +
            File.separator + "security_sd_card_data.csv";
			getLogger().error(failedMessage);
			rollbackDirectoryDownload();
			throw new RuntimeException(failedMessage);
		}
	}
	
	/**
	 * @return The output directory for downloading
	 */
	public String getRootDir() {
		return _rootDirectory;
	}

	/**
	 * Set the output directory for downloading
	 * 
	 * @param dir
	 *            The directory name
	 */
	public void setRootDir(String dir) {
		// A null path becomes "", so later paths are resolved relative to the working directory.
		_rootDirectory = replaceBackSlashesWithForwardslashes(dir);		
	}

	/**
	 * Cancels the download
	 */
	public void cancelDownload() {
		_cancelled = true;
	}

	/**
	 * Sets the download destination. For a USB download all devices are
	 * deselected, for a folder download all devices are selected.
	 * 
	 * @param isUsb
	 *            A flags that indicates if USB download is enabled
	 */
	public void setUsbDownload(boolean isUsb) {
		_isUsbDownload = isUsb;
		// USB starts with no selection, because readNamingData picks at most one device. A folder
		// download selects every device.
		if (_isUsbDownload) {
			clearDevicesSelection();
		} else {
			setAllDevicesSelected();
		}
	}

	public boolean isUsbDownload() {
		return _isUsbDownload;
	}

	/**
	 * Returns an unmodifiable list of all devices of the project.
	 * 
	 * @return list of devices
	 */
	public List<IndirectDownloadDevice> getAllDevices() {
		// The view is read-only, but it still reflects later changes to the devices.
		return Collections.unmodifiableList(_allDevices);
	}

	/**
	 * Returns the position within the list of all devices where the first
	 * selected device is found.
	 * 
	 * @return The first selected device position
	 */
	public int getFirstSelectedIndex() {
		for (int n = 0; n < _allDevices.size(); n++) {
			if (_allDevices.get(n).getIsSelected()) {
				return n;
			}
		}
		// -1 means no device is selected.
		return -1;
	}

	/**
	 * Returns the first selected device within the list of all devices
	 * 
	 * @return The first selected device
	 */
	public IndirectDownloadDevice getFirstSelectedDevice() {
		return _allDevices.stream().filter(d -> d.getIsSelected())
				.findFirst().orElse(null);		
	}

	// Set the listener for source download events
	public void setDownloadSourceEventListener(IOnlineTransferEventListener downloadSourceEventListener) {
		_downloadSource.setEventListner(downloadSourceEventListener);
	}

	// ----------------- Source Download------------------------------------
	public IndirectBackupProjectSource downloadSource() {
		return _downloadSource;
	}
	
	// Download the source of the project
	public void performSourceBackup() {
		// The cancel flag is cleared here, but a cancel during performBackup still triggers a
		// rollback afterwards.
		_cancelled = false;
		getLogger().info("started downloading project source.");
		if (!isUsbDownload()){
			deleteRootDirectory();
		}				
		_downloadSource.performBackup();
		if (_cancelled) {
			rollbackDirectoryDownload();
		}
		getLogger().info("finished downloading project source.");
	}

	// returns a logger for logging messages
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(IndirectDownloadProject.class);
	}
	
	private String replaceBackSlashesWithForwardslashes(String path){
		if (path == null){
			return "";
		} else {
			// The pattern is a regex for one backslash, so "C:\a\b" becomes "C:/a/b".
			return path.replaceAll("\\\\", "/");
		}
	}
	 
	 public boolean canUndownload(){
		 if (_recentlyDownloadedDevice != null){
			 return true;
		 }
		 return false;
	 }
	 
	 public void sdCardInserted(){
		 _recentlyDownloadedDevice = null;
	 }
	 
	 public String recentlyDownloadedDeviceName(){
		 return _recentlyDownloadedDevice == null ? "" 
				 : _recentlyDownloadedDevice.getDeviceName();
	 }

	public boolean canDownloadToDevice(IndirectDownloadDevice device) {
		return !device.downloaded();
	}

	public boolean sdCardHasDownload() {
		if (!_isUsbDownload) {
			// The root here is the card root, not a project subfolder as in folder mode.
			throw new IllegalStateException("Only works for usb download.");
		}
		
		File psFolder = new File(_rootDirectory, PS_FOLDER_NAME);
		File cfgFile = new File(new File(_rootDirectory, CFG_FOLDER_NAME), RMCONFIG_FILENAME);
				
		// The short-circuit order makes listFiles run only on an existing ps folder, though it can
		// still return null if that path is not a directory.
		boolean hasDownload = cfgFile.exists() && psFolder.exists() && psFolder.listFiles().length > 0; 
		return hasDownload;
	} 
}
