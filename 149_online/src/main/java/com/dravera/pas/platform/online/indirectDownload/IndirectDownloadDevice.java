package com.dravera.pas.platform.online.indirectDownload;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectNamingData.SDCardNamingUtil;
import com.dravera.pas.platform.online.indirectPutDocument.IndirectPutDocumentManager;
import com.dravera.pas.platform.online.indirectReadNamingData.IndirectReadNamingDataInfo;
import com.dravera.pas.platform.online.indirectReadNamingData.IndirectReadNamingDataManager;
import com.dravera.pas.platform.online.indirectReadNamingData.IndirectReadNamingDataResponse;
import com.dravera.pas.platform.online.indirectWriteNamingData.IndirectWriteNamingDataInfo;
import com.dravera.pas.platform.online.indirectWriteNamingData.IndirectWriteNamingDataManager;
import com.dravera.pas.platform.online.indirectWriteNamingData.IndirectWriteNamingDataResponse;
import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;
import com.dravera.pas.platform.online.sdCard.SDCardUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.model.services.IPasDevice;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * 
 *  IndirectDownloadDevice is related to an IndirectDownloadProject, 
 *  and manages an IndirectDownload for that Project, on one device. 
 *  It executes the IndirectDownload and holds state about that download, as well as detailed response information.
 *  
 *  It also provides various simple field accessors for multiple elements, Usb Download/SDCard bind information,
 *  naming data locations, name and naming state and full device data.
 */
public class IndirectDownloadDevice {

  	/** The PAS Device - containing PAS Project Data */
  	private IPasDevice _pasDevice;
  	
  	/** The selected state of of the device in the DownloadDialog */
  	private Boolean _isSelected;
  	
  	/** The multi-device Download project associated with this single instance of a device download*/
  	private IndirectDownloadProject _downloadProject;
  	
  	/** An error state indicating the final outcome of the download (populated after completion)*/
  	private IndirectDownloadError _errorState;
  	
  	/** The last indirect PasDevice Download Response received from a call to either read naming data and/or indirect download*/
  	private IndirectDownloadResponse _latestResponse;
	
  	/** sdCardNamingUtil is used for instantiating and updating naming data*/
	private SDCardNamingUtil _sdCardNamingUtil;
  	
	/** Naming and identification data for this device*/
	private DeviceSyncTableEntry _synchTableEntry;

	/**
	 * Enum used to indicate the naming state of the data on the SDCard for this device.
	 * Describes both the naming if found, and returns an indication if no naming data is found
	 */
	public enum NameState{
		NameEmpty,
		NameMissmatch,
		NamingMatch,
		DeviceNameMatch,
	}
	
	  /** 
	   * Constructor from a DownloadProject and a IPasDevice.
	   * Builds the synch table entry from the offline and SDCard naming data.
	   * 
	   * @param downloadProject - @see com.dravera.pas.platform.online.indirectDownload.IndirectDownloadProject
	   * @param pasDevice - @see com.dravera.pas.services.core.model.services.IPasDevice
	   * 
	   */
	  public IndirectDownloadDevice(IndirectDownloadProject downloadProject, IPasDevice pasDevice) {
			_downloadProject = downloadProject;
			_pasDevice = pasDevice;
			// Placeholder response with an empty root, so initial() and downloaded() have a state
			// to test before any download has run.
			_latestResponse = new IndirectDownloadDeviceResponse("");
			_sdCardNamingUtil = new SDCardNamingUtil();
			_errorState = IndirectDownloadError.NoError;
			// Built once here from offline and SDCard naming data; readNamingData and
			// writeNamingData keep it current afterwards.
			_synchTableEntry = _sdCardNamingUtil.createSynchInstanceFromOfflineAndSDCardNamingData(_pasDevice, _downloadProject.pasProject());
			_isSelected = false;
	  }
	  
	  
	  public String deviceName(){
			return _pasDevice.getName();
		}
	  
	  /** Returns the secureSDcardNumber of the drive (UsbDownload) or of the device binding information */
	  public String getBoundToSDCardSerialNumber(){
		  if(_downloadProject.isUsbDownload()){		
			  // For UsbDownload the serial comes from the drive at the root directory, not from
			  // the device's stored binding.
			  return new SDCardUtil().getSerialNumberForDrive(new File(_downloadProject.getRootDir()));
		  } else {
			  // A missing binding serial reads as "", which indirectDownload treats as "serial not
			  // available".
			  return (_pasDevice.getBoundToSDCardSerialNumber() == null) ? "" : _pasDevice.getBoundToSDCardSerialNumber();
		  }
	  }
	  
	  /** Returns true if the SDCard in the root directory is secure*/
	  public Boolean isUsbSecure(){
		  SDCardUtil sdUtil= new SDCardUtil();
		  String secureSDCardNumber = sdUtil.getSerialNumberForDrive(new File(_downloadProject.getRootDir()));
		  // An empty serial from the drive means the card is not secured.
		  if(!secureSDCardNumber.equals("")){
			  return true;
		  } else {
			  return false;
		  }
	  }
	  
	  
		/** Used to set checkbox state in the DownloadDialog */
		public void setIsSelected(Boolean isSelected) {
			_isSelected = isSelected;
		}
		
		/** Returns checkbox state in the DownloadDialog*/
		public Boolean getIsSelected(){
	      return _isSelected;
		}
	  
	  /** Returns the full file path of the Device MD5 file in the bin directory*/
	  public String getMd5FilePath(){
		 	
		  	//Use the bin directory as the input/output directory for the document.
			String md5FilePath = getPasProject().getFolder("bin").getLocation().toOSString();			
			
			try {
			
				// The file name is the MD5 hex of the lower-cased document name, so names that
				// differ only in case map to the same file.
				String binaryFileNameMd5 = MD5Calculator.toMD5HexStr(getDeviceMd5DocumentName().toLowerCase());			
				return md5FilePath + File.separator + binaryFileNameMd5;
						
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				// Any hashing failure escapes unchecked, so callers get no path at all instead of
				// a partial one.
				throw new RuntimeException(e);
			} 
	  }
	  
	  /** Returns the Device MD5 DocumentName (without full path and md5) */
	  public String getDeviceMd5DocumentName(){
		  return DeviceInfoSerializer.getSerializedDeviceInfoFileName(_pasDevice.getName());
	  }
	  
	  /** Returns true if this device is bound to an SDCardSerial Number*/
	public boolean isBoundToSDCard() {
		return _pasDevice.isBindToSdCard();
	}
	
	/** Returns true if the DownloadProject Downlaod method is UsbDownload*/
	public Boolean isUsbDownload(){
		return _downloadProject.isUsbDownload();
	}
	
	/** returns pasdevice name*/
	public String getDeviceName(){
			return _pasDevice.getName();
	}
	
	/** Returns the PasDevice*/
	public IPasDevice getPasDevice(){
		return _pasDevice;
	}

  	
	/** Returns the  PASProject from the enclosed DowloadProject*/
	public IPasProject getPasProject(){
		return _downloadProject.pasProject();
	}
	
	/** Returns true if the offline order number is 0 (PC device)*/
	public Boolean isPC() {
		
		// Throws NumberFormatException if the offline order number is not a plain integer.
		if(Integer.parseInt(_synchTableEntry.getOfflineOrderNo()) == 0){
			return true;
		}else{
			return false;
		}
	}
	
	/** Returns true if the offline order number denotes a PMI device. */
	public Boolean isPMI() {

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		boolean isPMI = ddfService.isPMIDevice(_synchTableEntry.getOfflineOrderNo());
		
		return isPMI;		
	}
	
	/** Returns the directory this device will be downloaded to (calculated differently for Network and UsbDownload methods)*/
	public File getDownloadDirectory(){
		if (_downloadProject.isUsbDownload() ){
			// UsbDownload writes straight to the drive root; network downloads nest under
			// root/project/device.
			return new File(_downloadProject.getRootDir());
		} else {
			StringBuilder sb =  new StringBuilder();
			sb.append(_downloadProject.getRootDir()); sb.append("/");
			sb.append(_downloadProject.pasProject().getName()); sb.append("/");
			sb.append(_pasDevice.getName());
			return new File(sb.toString());
		}
	}
	
	 /*Check if SDCard was not secured yet, so have to skip over that device*/
	  boolean isInsecureBind(){
		 // True only for a USB download to a bound device whose drive has no secure serial; such a
		 // device is skipped.
		 if (isUsbDownload() && isBoundToSDCard() && !isUsbSecure()){
			return true;
		 } else {
		   return false;
		 }
	  }
	  
	  /**
		 * This service writes the device's binary files to disk. It may do this over a network with other PAS
		 * devices on the same project or to a local disk. 
		 */
		public void indirectDownload(){
						
			getLogger().info(new StringBuilder("started downloading bins for device: ").append(getDeviceName()).toString());
		
			// Replaced on every run so that a response left over from an earlier naming read or
			// write cannot decide this run's outcome.
			_latestResponse = new IndirectDownloadDeviceResponse(getDownloadDirectory().getAbsolutePath());
			
			//If we aren't resecured, and Usb, then we went to skip over the device
			//If it has not been built, we can't download
			//If no SDCard serial number is available, we can't indirectDownload or write naming data so skip
			//Otherwise read the naming data and write it if it differs.

			if(isInsecureBind()){
				
				// The checks run in order and only the first match sets an error; once an error is
				// set, the download below is skipped.
				_latestResponse.  setResponse(
						IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(), 
						IndirectDownloadResponse.Response.PAS_INSECURE_BOUND_SD_CARD.ordinal());
				
			}else if(_downloadProject.isBuildRequired()){	
				
				_latestResponse.  setResponse(
						IndirectDownloadResponse.Response.PAS_BUILD_REQUIRED.ordinal(), 
						IndirectDownloadResponse.Response.PAS_BUILD_REQUIRED.ordinal());
				
			}else if (isBoundToSDCard() && !isUsbDownload() && getBoundToSDCardSerialNumber().isEmpty()){
				
				_latestResponse.  setResponse(
						IndirectDownloadResponse.Response.PAS_SECURE_SERIAL_NUM_NOT_AVAILABLE.ordinal(), 
						IndirectDownloadResponse.Response.PAS_SECURE_SERIAL_NUM_NOT_AVAILABLE.ordinal());
				
			} else {
				
				// The value returned by readNamingData is not kept; it only refreshes the synch
				// table entry that getNameState reads.
				readNamingData();
			
				if (getNameState() == NameState.NameMissmatch || getNameState() == NameState.DeviceNameMatch ){
					// Only a differing or partly matching name is rewritten; NameEmpty and
					// NamingMatch are left as they are.
					writeNamingData(_synchTableEntry);
					// Runs again so getNameState reflects what is actually stored on the device
					// after the write.
					readNamingData();	//Run again to get the correct equality state as indicated on device
						}
			}
			
			//If there are no errors lets move to indirect download.	   
			if(!_latestResponse.response().isError()) {
				
				//Indirect downloadToDisk
				IndirectDownloadManager manager = new IndirectDownloadManager();
				manager.downloadToDisk(_latestResponse, _downloadProject, this);
			}
			
			// Success is judged on the detailed response, not the top-level one.
			_errorState = (_latestResponse.detailedResponse().equals(IndirectDownloadResponse.Response.SERVICE_OK)) ? 
					IndirectDownloadError.NoError : IndirectDownloadError.DownloadFailed;
			
			  
			//if all is still well, put the document to disk
			if (_errorState == IndirectDownloadError.NoError) {
				// The device document is only written after the binaries succeed, and its result
				// overwrites the error state.
				IndirectPutDocumentManager putDocManager = new IndirectPutDocumentManager();				
				putDocManager.downloadToDisk(_latestResponse, _downloadProject, this);
				
				_errorState = (_latestResponse.detailedResponse().equals(IndirectDownloadResponse.Response.SERVICE_OK)) ? 
						IndirectDownloadError.NoError : IndirectDownloadError.DownloadFailed;
			}
			
			if(_errorState != IndirectDownloadError.NoError){
				getLogger().error(_latestResponse.getMessage());
			}
			
			getLogger().info(new StringBuilder("finished downloading bins for device: ").append(getDeviceName()).toString());	
		}
		
		public static Logger getLogger() {
				return PlatformCorePlugin.getLogger(IndirectDownloadDevice.class);
		}
		
		/** Reads the NamingData from the download directory.
		 *  The results are returned in the IndirectDownloadResponse indicating it's success/failure */
		public IndirectDownloadResponse readNamingData(){
			    			
			getLogger().info(new StringBuilder("reading naming data for device: ").append(getDeviceName()).toString());
			
			//the download directory does not exist
			if(!getDownloadDirectory().exists()){
				//set the outcome of the response to DIRECTORY_DOES_NOT_EXIST
				IndirectReadNamingDataResponse latestResponse = new IndirectReadNamingDataResponse(getDownloadDirectory().getAbsolutePath());
				
				// No request is sent when the directory is missing; the failure is reported only
				// through the returned response.
				latestResponse.setResponse(
						IndirectDownloadResponse.Response.DIRECTORY_DOES_NOT_EXIST.ordinal(),
						IndirectDownloadResponse.Response.DIRECTORY_DOES_NOT_EXIST.ordinal());
	
				//device does not exist; so we have to, by definition, clear the online naming data in synchtable
				SDCardNamingUtil.clearOnlineamingData(_synchTableEntry);
				return latestResponse;
			}

			//execute the request.
			IndirectDownloadResponse response =  readNamingData(getDownloadDirectory().getAbsolutePath(),
					_synchTableEntry);
			
			getLogger().info(new StringBuilder("finished reading naming data for device: ").append(getDeviceName()).toString());

			return response;
		}
		
		public static IndirectDownloadResponse readNamingData(String directory, DeviceSyncTableEntry synchTableEntry){
			
			//create request parameters.
			IndirectReadNamingDataInfo readNamingDataInfo = new IndirectReadNamingDataInfo(directory, synchTableEntry);
			
			//create request.
			IndirectReadNamingDataManager readNamingDataManager = new IndirectReadNamingDataManager();
			
			//execute the request.
			IndirectDownloadResponse response = 
					readNamingDataManager.readNamingData(readNamingDataInfo);
	
			return response;
	
		}			
				
		
		public void clearOnlineNamingData(){
			//clear the online naming data for the device;
			SDCardNamingUtil.clearOnlineamingData(_synchTableEntry);
		}
		
		/**
		 * If the last response was from a completed indirectDownload and no errors occurred
		 * @return
		 */
		public boolean downloaded() {
			// Only a response from a download run counts; a naming read or write response always
			// yields false.
			if(_latestResponse instanceof IndirectDownloadDeviceResponse){
				//get the response code.
				IndirectDownloadResponse.Response responseCode = _latestResponse.response();
				
				if (responseCode == IndirectDownloadResponse.Response.SERVICE_OK){
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		
		/**
		 * If the last response is the default PAS_REQUEST_NOT_SENT (indicating no indirect download was ever called)
		 */
		public boolean initial() {
			
			//get the response code.
			IndirectDownloadResponse.Response responseCode = _latestResponse.response();
			
			if (responseCode == IndirectDownloadResponse.Response.PAS_REQUEST_NOT_SENT){
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * Returns the NameState of the device
		 */
		public NameState getNameState(){
			
			// A name match alone gives DeviceNameMatch; NamingMatch also needs the remaining
			// naming data to be the same.
			if(getPasDevice().getName().equals(_synchTableEntry.getOnlineDeviceName())){
				if(_sdCardNamingUtil.isNamingDataSame(_synchTableEntry) ){
					return NameState.NamingMatch;
				} else {
					return NameState.DeviceNameMatch;
				}
			}else{
				// An empty online name means no naming data was found on the card.
				if(_synchTableEntry.getOnlineDeviceName().equals("")){
					return NameState.NameEmpty;
				} else {
					return NameState.NameMissmatch;
				}
			}
		}
		
		
		/** Writes naming data to the device.
		 */
		public void writeNamingData(DeviceSyncTableEntry synchTableEntry){
			
			getLogger().info(new StringBuilder("writing naming data for device: ").append(getDeviceName()).toString());
			
			if (!getDownloadDirectory().exists()){
				// The directory is created first so a fresh target can receive naming data.
				getDownloadDirectory().mkdirs();
			}
			
			_latestResponse = new IndirectWriteNamingDataResponse(getDownloadDirectory().getAbsolutePath());

			//Ensure SD is secure
			if(isInsecureBind()){		
				_latestResponse.  setResponse(
						IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(), 
						IndirectDownloadResponse.Response.PAS_INSECURE_BOUND_SD_CARD.ordinal());				
			} else {
				
				//create request parameters.
				IndirectWriteNamingDataInfo writeNamingDataInfo = 
						new IndirectWriteNamingDataInfo(getDownloadDirectory().getAbsolutePath(), 
								synchTableEntry);
				
				IndirectWriteNamingDataManager writeNamingDataManager = new IndirectWriteNamingDataManager();
				writeNamingDataManager.writeNamingData(_latestResponse, writeNamingDataInfo);
			}
			
			//Set error state accordingly
			_errorState = (_latestResponse.detailedResponse().equals(IndirectDownloadResponse.Response.SERVICE_OK)) ? IndirectDownloadError.NoError : IndirectDownloadError.WriteNameFailed;
			
			if(_errorState != IndirectDownloadError.NoError){
				getLogger().error(new StringBuilder("There was an error writing naming data for device: ").append(getDeviceName()).toString());
			 	getLogger().error(_latestResponse.getMessage());			 	
			}else {
				//Synchro entry
				_synchTableEntry = synchTableEntry;

			}
			getLogger().info(new StringBuilder("finished writing naming data for device: ").append(getDeviceName()).toString());
		}

		
		public IndirectDownloadError errorState(){
			return _errorState;
		}
		
		public IndirectDownloadResponse latestResponse(){
			return _latestResponse;
		}

		//get the synchTable entry.
		public DeviceSyncTableEntry getSynchTableEntry() {
			return _synchTableEntry;
		}

		public void setOnlineSynchTableEntry(DeviceSyncTableEntry synchTableEntry){
			// Copies the online fields into the existing entry instead of replacing it, so the
			// offline data stays.
			SDCardNamingUtil.updateOnlineamingData(_synchTableEntry, 
					synchTableEntry);
		}
		
		public void resetDeviceStatus(){
			// Restores the state set by the constructor, so initial() holds again.
			_latestResponse = new IndirectDownloadDeviceResponse("");
			_errorState = IndirectDownloadError.NoError;
		}
		
		
		public void setErrorState(IndirectDownloadError errorState) {
			_errorState = errorState;
			
		}
		
		@Override
		public String toString(){
			return getDeviceName();
		}

}
