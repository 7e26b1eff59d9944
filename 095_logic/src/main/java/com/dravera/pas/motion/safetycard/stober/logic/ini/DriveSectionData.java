package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.model.SyncFlagType;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.stober.logic.exception.ValidationException;

import java.util.Map;

/**
 * Data class for a DS6 Drive object
 */
public class DriveSectionData {

	private String _sectionName;

	private String _id;
	
	private String _driveName;
	
	private String _moduleName;
	
	/**
	 * Kept as an int here, whereas BasicDriveSectionData holds the raw string that
	 * DriveAxisInfoValidator parses.
	 */
	private int _axisCount;
	
	private boolean _driveOnlineStatus;
	
	private SyncFlagType _syncFlagRead;
	
	private int _port;
	
	private String _driveTypeLabel;
	
	private StoberSafetyCardType _safetyCardType;
	
	private String _xmlPath;
	
	private boolean _safetyCardReadOnly;
	
	private String _fsoeSlaveAddress;
	
	private Map<Integer, AxisInfo> _axisInfo;
	
	/**
	 * Null means valid; once set, the list validators skip this section for any further checks.
	 */
	private ValidationException _validationException = null;
	
	/**
	 * Hash of the raw section entries as loaded, kept so later code can tell whether the section
	 * content differs from what was read.
	 */
	private int _originalSectionHash;
	
	/**
	 * Constructor
	 * 
	 * @param sectionName the name of the section in the INI file
	 * @param originalSectionHash - hash value of the section entries before it was parsed (i.e. loaded from INI); must be set immediately after the unparsed section entries have been set
	 */
	public DriveSectionData(String sectionName, int originalSectionHash) {
		
		_sectionName = sectionName;
		_originalSectionHash = originalSectionHash;
	}
	
	/**
	 * Sets the ID of the Drive Section
	 *  
	 * @param id ID of the drive section
	 */
	public void setId(String id) {
		_id = id;
	}
	
	/**
	 * Returns whether this {@link DriveSectionData} contains the drive ID
	 * 
	 * @return true if this {@link DriveSectionData} contains the drive ID, false otherwise
	 */
	public boolean hasID() {
		// A blank ID counts as absent, just like null.
		return _id != null && !_id.isBlank();
	}
	
	public int getSectionHash() {
		return _originalSectionHash;
	}
	
	public String getId() {
		return _id;
	}

	public String getSectionName() {
		return _sectionName;
	}

	public String getDriveName() {
		return _driveName;
	}

	public void setDriveName(String driveName) {
		_driveName = driveName;
	}

	public String getModuleName() {
		return _moduleName;
	}

	public void setModuleName(String moduleName) {
		_moduleName = moduleName;
	}

	public int getAxisCount() {
		return _axisCount;
	}

	public void setAxisCount(int axisCount) {
		_axisCount = axisCount;
	}

	public boolean isDriveOnlineStatus() {
		return _driveOnlineStatus;
	}

	public void setDriveOnlineStatus(boolean driveOnlineStatus) {
		_driveOnlineStatus = driveOnlineStatus;
	}

	public SyncFlagType getSyncFlag() {
		return _syncFlagRead;
	}

	public void setSyncFlag(SyncFlagType syncFlagRead) {
		_syncFlagRead = syncFlagRead;
	}

	public int getPort() {
		return _port;
	}

	public void setPort(int port) {
		_port = port;
	}

	public String getDriveTypeLabel() {
		return _driveTypeLabel;
	}

	public void setDriveTypeLabel(String driveTypeLabel) {
		_driveTypeLabel = driveTypeLabel;
	}

	public StoberSafetyCardType getSafetyCardType() {
		return _safetyCardType;
	}

	public void setSafetyCardType(StoberSafetyCardType safetyCardType) {
		_safetyCardType = safetyCardType;
	}

	public String getXmlPath() {
		return _xmlPath;
	}

	public void setXmlPath(String xmlPath) {
		_xmlPath = xmlPath;
	}

	public boolean isSafetyCardReadOnly() {
		return _safetyCardReadOnly;
	}

	public void setSafetyCardReadOnly(boolean safetyCardReadOnly) {
		_safetyCardReadOnly = safetyCardReadOnly;
	}

	public String getFsoeSlaveAddress() {
		return _fsoeSlaveAddress;
	}

	public void setFsoeSlaveAddress(String fsoeSlaveAddress) {
		_fsoeSlaveAddress = fsoeSlaveAddress;
	}
	
	public Map<Integer, AxisInfo> getAxisInfo() {
		return _axisInfo;
	}

	public void setAxisInfo(Map<Integer, AxisInfo> axisInfo) {
		_axisInfo = axisInfo;
	}
	
	/**
	 * Returns the possible validation exception for this {@link DriveSectionData} object  
	 * 
	 * @return the possible validation exception for this {@link DriveSectionData} object, <code>null</code> otherwise
	 */
	public ValidationException getValidationException() {
		return _validationException;
	}

	/**
	 * Sets the validation exception for this {@link DriveSectionData} object 
	 * 
	 * @param exception the validation exception for this {@link DriveSectionData} object
	 */
	public void setValidationException(ValidationException exception) {
		_validationException = exception;
	}
	
	/**
	 * Returns whether this {@link DriveSectionData} object is valid.
	 * 
	 * @return true if this {@link DriveSectionData} object is valid, false otherwise
	 */
	public boolean isValid() {
		return _validationException == null;
	}
}
