package com.dravera.pas.platform.logic.internal.pasproject.impl;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project Properties</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProjectPropertiesImpl extends EObjectImpl implements ProjectProperties {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getObjectType() <em>Object Type</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String OBJECT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getObjectType() <em>Object Type</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String objectType = OBJECT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String AUTHOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String author = AUTHOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectDirectory() <em>Project Directory</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_DIRECTORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProjectDirectory() <em>Project Directory</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String projectDirectory = PROJECT_DIRECTORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getBuildCRC() <em>Build CRC</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String BUILD_CRC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBuildCRC() <em>Build CRC</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String buildCRC = BUILD_CRC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLockedByUserName() <em>Locked By User Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String LOCKED_BY_USER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLockedByUserName() <em>Locked By User Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String lockedByUserName = LOCKED_BY_USER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getApprovedBy() <em>Approved By</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String APPROVED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getApprovedBy() <em>Approved By</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String approvedBy = APPROVED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String CREATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String creationDate = CREATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastDownloadDate() <em>Last Download Date</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String LAST_DOWNLOAD_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastDownloadDate() <em>Last Download Date</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String lastDownloadDate = LAST_DOWNLOAD_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsProjectChecksum() <em>Fs Project Checksum</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String FS_PROJECT_CHECKSUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFsProjectChecksum() <em>Fs Project Checksum</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String fsProjectChecksum = FS_PROJECT_CHECKSUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsProjectChecksumParametersOnly() <em>Fs Project Checksum Parameters Only</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFsProjectChecksumParametersOnly() <em>Fs Project Checksum Parameters Only</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String fsProjectChecksumParametersOnly = FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsProjectChecksumExcludingParameterValues() <em>Fs Project Checksum Excluding Parameter Values</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFsProjectChecksumExcludingParameterValues() <em>Fs Project Checksum Excluding Parameter Values</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String fsProjectChecksumExcludingParameterValues = FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastModifiedDate() <em>Last Modified Date</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String LAST_MODIFIED_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastModifiedDate() <em>Last Modified Date</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String lastModifiedDate = LAST_MODIFIED_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersionBuiltWith() <em>Version Built With</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_BUILT_WITH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersionBuiltWith() <em>Version Built With</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String versionBuiltWith = VERSION_BUILT_WITH_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiagnosticLanguage() <em>Diagnostic Language</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String DIAGNOSTIC_LANGUAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDiagnosticLanguage() <em>Diagnostic Language</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String diagnosticLanguage = DIAGNOSTIC_LANGUAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisableOnlineChange() <em>Disable Online Change</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String DISABLE_ONLINE_CHANGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisableOnlineChange() <em>Disable Online Change</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String disableOnlineChange = DISABLE_ONLINE_CHANGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPasConnectSubProject() <em>Pas Connect Sub Project</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String PAS_CONNECT_SUB_PROJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPasConnectSubProject() <em>Pas Connect Sub Project</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String pasConnectSubProject = PAS_CONNECT_SUB_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPasConnectExchangeFolder() <em>Pas Connect Exchange Folder</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPasConnectExchangeFolder() <em>Pas Connect Exchange Folder</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String pasConnectExchangeFolder = PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getPasConnectVersion() <em>Pas Connect Version</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String PAS_CONNECT_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPasConnectVersion() <em>Pas Connect Version</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String pasConnectVersion = PAS_CONNECT_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyDownloadSource() <em>Apply Download Source</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String APPLY_DOWNLOAD_SOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getApplyDownloadSource() <em>Apply Download Source</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String applyDownloadSource = APPLY_DOWNLOAD_SOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDownloadSourceDevice() <em>Download Source Device</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String DOWNLOAD_SOURCE_DEVICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDownloadSourceDevice() <em>Download Source Device</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String downloadSourceDevice = DOWNLOAD_SOURCE_DEVICE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDownloadSourcePassword() <em>Download Source Password</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String DOWNLOAD_SOURCE_PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDownloadSourcePassword() <em>Download Source Password</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String downloadSourcePassword = DOWNLOAD_SOURCE_PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getBuildTime() <em>Build Time</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String BUILD_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBuildTime() <em>Build Time</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String buildTime = BUILD_TIME_EDEFAULT;

	/**
	 * @generated
	 */
	protected ProjectPropertiesImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PasProjectPackage.Literals.PROJECT_PROPERTIES;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @generated
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__COMMENT, oldComment, comment));
	}

	/**
	 * @generated
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * @generated
	 */
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__ACTIVE, oldActive, active));
	}

	/**
	 * @generated
	 */
	public String getObjectType() {
		return objectType;
	}

	/**
	 * @generated
	 */
	public void setObjectType(String newObjectType) {
		String oldObjectType = objectType;
		objectType = newObjectType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__OBJECT_TYPE, oldObjectType, objectType));
	}

	/**
	 * @generated
	 */
	public String getAuthor() {
		return author;
	}

	/**
	 * @generated
	 */
	public void setAuthor(String newAuthor) {
		String oldAuthor = author;
		author = newAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__AUTHOR, oldAuthor, author));
	}

	/**
	 * @generated
	 */
	public String getProjectDirectory() {
		return projectDirectory;
	}

	/**
	 * @generated
	 */
	public void setProjectDirectory(String newProjectDirectory) {
		String oldProjectDirectory = projectDirectory;
		projectDirectory = newProjectDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__PROJECT_DIRECTORY, oldProjectDirectory, projectDirectory));
	}

	/**
	 * @generated
	 */
	public String getBuildCRC() {
		return buildCRC;
	}

	/**
	 * @generated
	 */
	public void setBuildCRC(String newBuildCRC) {
		String oldBuildCRC = buildCRC;
		buildCRC = newBuildCRC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__BUILD_CRC, oldBuildCRC, buildCRC));
	}

	/**
	 * @generated
	 */
	public String getLockedByUserName() {
		return lockedByUserName;
	}

	/**
	 * @generated
	 */
	public void setLockedByUserName(String newLockedByUserName) {
		String oldLockedByUserName = lockedByUserName;
		lockedByUserName = newLockedByUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__LOCKED_BY_USER_NAME, oldLockedByUserName, lockedByUserName));
	}

	/**
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__VERSION, oldVersion, version));
	}

	/**
	 * @generated
	 */
	public String getApprovedBy() {
		return approvedBy;
	}

	/**
	 * @generated
	 */
	public void setApprovedBy(String newApprovedBy) {
		String oldApprovedBy = approvedBy;
		approvedBy = newApprovedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__APPROVED_BY, oldApprovedBy, approvedBy));
	}

	/**
	 * @generated
	 */
	public String getCreationDate() {
		return creationDate;
	}

	/**
	 * @generated
	 */
	public void setCreationDate(String newCreationDate) {
		String oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__CREATION_DATE, oldCreationDate, creationDate));
	}

	/**
	 * @generated
	 */
	public String getLastDownloadDate() {
		return lastDownloadDate;
	}

	/**
	 * @generated
	 */
	public void setLastDownloadDate(String newLastDownloadDate) {
		String oldLastDownloadDate = lastDownloadDate;
		lastDownloadDate = newLastDownloadDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE, oldLastDownloadDate, lastDownloadDate));
	}

	/**
	 * @generated
	 */
	public String getFsProjectChecksum() {
		return fsProjectChecksum;
	}

	/**
	 * @generated
	 */
	public void setFsProjectChecksum(String newFsProjectChecksum) {
		String oldFsProjectChecksum = fsProjectChecksum;
		fsProjectChecksum = newFsProjectChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM, oldFsProjectChecksum, fsProjectChecksum));
	}

	/**
	 * @generated
	 */
	public String getFsProjectChecksumParametersOnly() {
		return fsProjectChecksumParametersOnly;
	}

	/**
	 * @generated
	 */
	public void setFsProjectChecksumParametersOnly(String newFsProjectChecksumParametersOnly) {
		String oldFsProjectChecksumParametersOnly = fsProjectChecksumParametersOnly;
		fsProjectChecksumParametersOnly = newFsProjectChecksumParametersOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY, oldFsProjectChecksumParametersOnly, fsProjectChecksumParametersOnly));
	}

	/**
	 * @generated
	 */
	public String getFsProjectChecksumExcludingParameterValues() {
		return fsProjectChecksumExcludingParameterValues;
	}

	/**
	 * @generated
	 */
	public void setFsProjectChecksumExcludingParameterValues(String newFsProjectChecksumExcludingParameterValues) {
		String oldFsProjectChecksumExcludingParameterValues = fsProjectChecksumExcludingParameterValues;
		fsProjectChecksumExcludingParameterValues = newFsProjectChecksumExcludingParameterValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES, oldFsProjectChecksumExcludingParameterValues, fsProjectChecksumExcludingParameterValues));
	}

	/**
	 * @generated
	 */
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * @generated
	 */
	public void setLastModifiedDate(String newLastModifiedDate) {
		String oldLastModifiedDate = lastModifiedDate;
		lastModifiedDate = newLastModifiedDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__LAST_MODIFIED_DATE, oldLastModifiedDate, lastModifiedDate));
	}

	/**
	 * @generated
	 */
	public String getVersionBuiltWith() {
		return versionBuiltWith;
	}

	/**
	 * @generated
	 */
	public void setVersionBuiltWith(String newVersionBuiltWith) {
		String oldVersionBuiltWith = versionBuiltWith;
		versionBuiltWith = newVersionBuiltWith;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__VERSION_BUILT_WITH, oldVersionBuiltWith, versionBuiltWith));
	}

	/**
	 * @generated
	 */
	public String getDiagnosticLanguage() {
		return diagnosticLanguage;
	}

	/**
	 * @generated
	 */
	public void setDiagnosticLanguage(String newDiagnosticLanguage) {
		String oldDiagnosticLanguage = diagnosticLanguage;
		diagnosticLanguage = newDiagnosticLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE, oldDiagnosticLanguage, diagnosticLanguage));
	}

	/**
	 * @generated
	 */
	public String getDisableOnlineChange() {
		return disableOnlineChange;
	}

	/**
	 * @generated
	 */
	public void setDisableOnlineChange(String newDisableOnlineChange) {
		String oldDisableOnlineChange = disableOnlineChange;
		disableOnlineChange = newDisableOnlineChange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE, oldDisableOnlineChange, disableOnlineChange));
	}

	/**
	 * @generated
	 */
	public String getPasConnectSubProject() {
		return pasConnectSubProject;
	}

	/**
	 * @generated
	 */
	public void setPasConnectSubProject(String newPasConnectSubProject) {
		String oldPasConnectSubProject = pasConnectSubProject;
		pasConnectSubProject = newPasConnectSubProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT, oldPasConnectSubProject, pasConnectSubProject));
	}

	/**
	 * @generated
	 */
	public String getPasConnectExchangeFolder() {
		return pasConnectExchangeFolder;
	}

	/**
	 * @generated
	 */
	public void setPasConnectExchangeFolder(String newPasConnectExchangeFolder) {
		String oldPasConnectExchangeFolder = pasConnectExchangeFolder;
		pasConnectExchangeFolder = newPasConnectExchangeFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER, oldPasConnectExchangeFolder, pasConnectExchangeFolder));
	}

	/**
	 * @generated
	 */
	public String getPasConnectVersion() {
		return pasConnectVersion;
	}

	/**
	 * @generated
	 */
	public void setPasConnectVersion(String newPasConnectVersion) {
		String oldPasConnectVersion = pasConnectVersion;
		pasConnectVersion = newPasConnectVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_VERSION, oldPasConnectVersion, pasConnectVersion));
	}

	/**
	 * @generated
	 */
	public String getApplyDownloadSource() {
		return applyDownloadSource;
	}

	/**
	 * @generated
	 */
	public void setApplyDownloadSource(String newApplyDownloadSource) {
		String oldApplyDownloadSource = applyDownloadSource;
		applyDownloadSource = newApplyDownloadSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE, oldApplyDownloadSource, applyDownloadSource));
	}

	/**
	 * @generated
	 */
	public String getDownloadSourceDevice() {
		return downloadSourceDevice;
	}

	/**
	 * @generated
	 */
	public void setDownloadSourceDevice(String newDownloadSourceDevice) {
		String oldDownloadSourceDevice = downloadSourceDevice;
		downloadSourceDevice = newDownloadSourceDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE, oldDownloadSourceDevice, downloadSourceDevice));
	}

	/**
	 * @generated
	 */
	public String getDownloadSourcePassword() {
		return downloadSourcePassword;
	}

	/**
	 * @generated
	 */
	public void setDownloadSourcePassword(String newDownloadSourcePassword) {
		String oldDownloadSourcePassword = downloadSourcePassword;
		downloadSourcePassword = newDownloadSourcePassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD, oldDownloadSourcePassword, downloadSourcePassword));
	}

	/**
	 * @generated
	 */
	public String getBuildTime() {
		return buildTime;
	}

	/**
	 * @generated
	 */
	public void setBuildTime(String newBuildTime) {
		String oldBuildTime = buildTime;
		buildTime = newBuildTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PasProjectPackage.PROJECT_PROPERTIES__BUILD_TIME, oldBuildTime, buildTime));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PasProjectPackage.PROJECT_PROPERTIES__NAME:
				return getName();
			case PasProjectPackage.PROJECT_PROPERTIES__COMMENT:
				return getComment();
			case PasProjectPackage.PROJECT_PROPERTIES__ACTIVE:
				return isActive();
			case PasProjectPackage.PROJECT_PROPERTIES__OBJECT_TYPE:
				return getObjectType();
			case PasProjectPackage.PROJECT_PROPERTIES__AUTHOR:
				return getAuthor();
			case PasProjectPackage.PROJECT_PROPERTIES__PROJECT_DIRECTORY:
				return getProjectDirectory();
			case PasProjectPackage.PROJECT_PROPERTIES__BUILD_CRC:
				return getBuildCRC();
			case PasProjectPackage.PROJECT_PROPERTIES__LOCKED_BY_USER_NAME:
				return getLockedByUserName();
			case PasProjectPackage.PROJECT_PROPERTIES__VERSION:
				return getVersion();
			case PasProjectPackage.PROJECT_PROPERTIES__APPROVED_BY:
				return getApprovedBy();
			case PasProjectPackage.PROJECT_PROPERTIES__CREATION_DATE:
				return getCreationDate();
			case PasProjectPackage.PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE:
				return getLastDownloadDate();
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM:
				return getFsProjectChecksum();
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY:
				return getFsProjectChecksumParametersOnly();
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES:
				return getFsProjectChecksumExcludingParameterValues();
			case PasProjectPackage.PROJECT_PROPERTIES__LAST_MODIFIED_DATE:
				return getLastModifiedDate();
			case PasProjectPackage.PROJECT_PROPERTIES__VERSION_BUILT_WITH:
				return getVersionBuiltWith();
			case PasProjectPackage.PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE:
				return getDiagnosticLanguage();
			case PasProjectPackage.PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE:
				return getDisableOnlineChange();
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT:
				return getPasConnectSubProject();
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER:
				return getPasConnectExchangeFolder();
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_VERSION:
				return getPasConnectVersion();
			case PasProjectPackage.PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE:
				return getApplyDownloadSource();
			case PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE:
				return getDownloadSourceDevice();
			case PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD:
				return getDownloadSourcePassword();
			case PasProjectPackage.PROJECT_PROPERTIES__BUILD_TIME:
				return getBuildTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PasProjectPackage.PROJECT_PROPERTIES__NAME:
				setName((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__COMMENT:
				setComment((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__ACTIVE:
				setActive((Boolean)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__OBJECT_TYPE:
				setObjectType((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__AUTHOR:
				setAuthor((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__PROJECT_DIRECTORY:
				setProjectDirectory((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__BUILD_CRC:
				setBuildCRC((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__LOCKED_BY_USER_NAME:
				setLockedByUserName((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__VERSION:
				setVersion((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__APPROVED_BY:
				setApprovedBy((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__CREATION_DATE:
				setCreationDate((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE:
				setLastDownloadDate((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM:
				setFsProjectChecksum((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY:
				setFsProjectChecksumParametersOnly((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES:
				setFsProjectChecksumExcludingParameterValues((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__LAST_MODIFIED_DATE:
				setLastModifiedDate((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__VERSION_BUILT_WITH:
				setVersionBuiltWith((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE:
				setDiagnosticLanguage((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE:
				setDisableOnlineChange((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT:
				setPasConnectSubProject((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER:
				setPasConnectExchangeFolder((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_VERSION:
				setPasConnectVersion((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE:
				setApplyDownloadSource((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE:
				setDownloadSourceDevice((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD:
				setDownloadSourcePassword((String)newValue);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__BUILD_TIME:
				setBuildTime((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PasProjectPackage.PROJECT_PROPERTIES__NAME:
				setName(NAME_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__ACTIVE:
				setActive(ACTIVE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__OBJECT_TYPE:
				setObjectType(OBJECT_TYPE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__AUTHOR:
				setAuthor(AUTHOR_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__PROJECT_DIRECTORY:
				setProjectDirectory(PROJECT_DIRECTORY_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__BUILD_CRC:
				setBuildCRC(BUILD_CRC_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__LOCKED_BY_USER_NAME:
				setLockedByUserName(LOCKED_BY_USER_NAME_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__APPROVED_BY:
				setApprovedBy(APPROVED_BY_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__CREATION_DATE:
				setCreationDate(CREATION_DATE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE:
				setLastDownloadDate(LAST_DOWNLOAD_DATE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM:
				setFsProjectChecksum(FS_PROJECT_CHECKSUM_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY:
				setFsProjectChecksumParametersOnly(FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES:
				setFsProjectChecksumExcludingParameterValues(FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__LAST_MODIFIED_DATE:
				setLastModifiedDate(LAST_MODIFIED_DATE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__VERSION_BUILT_WITH:
				setVersionBuiltWith(VERSION_BUILT_WITH_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE:
				setDiagnosticLanguage(DIAGNOSTIC_LANGUAGE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE:
				setDisableOnlineChange(DISABLE_ONLINE_CHANGE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT:
				setPasConnectSubProject(PAS_CONNECT_SUB_PROJECT_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER:
				setPasConnectExchangeFolder(PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_VERSION:
				setPasConnectVersion(PAS_CONNECT_VERSION_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE:
				setApplyDownloadSource(APPLY_DOWNLOAD_SOURCE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE:
				setDownloadSourceDevice(DOWNLOAD_SOURCE_DEVICE_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD:
				setDownloadSourcePassword(DOWNLOAD_SOURCE_PASSWORD_EDEFAULT);
				return;
			case PasProjectPackage.PROJECT_PROPERTIES__BUILD_TIME:
				setBuildTime(BUILD_TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PasProjectPackage.PROJECT_PROPERTIES__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case PasProjectPackage.PROJECT_PROPERTIES__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case PasProjectPackage.PROJECT_PROPERTIES__ACTIVE:
				return active != ACTIVE_EDEFAULT;
			case PasProjectPackage.PROJECT_PROPERTIES__OBJECT_TYPE:
				return OBJECT_TYPE_EDEFAULT == null ? objectType != null : !OBJECT_TYPE_EDEFAULT.equals(objectType);
			case PasProjectPackage.PROJECT_PROPERTIES__AUTHOR:
				return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
			case PasProjectPackage.PROJECT_PROPERTIES__PROJECT_DIRECTORY:
				return PROJECT_DIRECTORY_EDEFAULT == null ? projectDirectory != null : !PROJECT_DIRECTORY_EDEFAULT.equals(projectDirectory);
			case PasProjectPackage.PROJECT_PROPERTIES__BUILD_CRC:
				return BUILD_CRC_EDEFAULT == null ? buildCRC != null : !BUILD_CRC_EDEFAULT.equals(buildCRC);
			case PasProjectPackage.PROJECT_PROPERTIES__LOCKED_BY_USER_NAME:
				return LOCKED_BY_USER_NAME_EDEFAULT == null ? lockedByUserName != null : !LOCKED_BY_USER_NAME_EDEFAULT.equals(lockedByUserName);
			case PasProjectPackage.PROJECT_PROPERTIES__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case PasProjectPackage.PROJECT_PROPERTIES__APPROVED_BY:
				return APPROVED_BY_EDEFAULT == null ? approvedBy != null : !APPROVED_BY_EDEFAULT.equals(approvedBy);
			case PasProjectPackage.PROJECT_PROPERTIES__CREATION_DATE:
				return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
			case PasProjectPackage.PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE:
				return LAST_DOWNLOAD_DATE_EDEFAULT == null ? lastDownloadDate != null : !LAST_DOWNLOAD_DATE_EDEFAULT.equals(lastDownloadDate);
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM:
				return FS_PROJECT_CHECKSUM_EDEFAULT == null ? fsProjectChecksum != null : !FS_PROJECT_CHECKSUM_EDEFAULT.equals(fsProjectChecksum);
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY:
				return FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT == null ? fsProjectChecksumParametersOnly != null : !FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT.equals(fsProjectChecksumParametersOnly);
			case PasProjectPackage.PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES:
				return FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT == null ? fsProjectChecksumExcludingParameterValues != null : !FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT.equals(fsProjectChecksumExcludingParameterValues);
			case PasProjectPackage.PROJECT_PROPERTIES__LAST_MODIFIED_DATE:
				return LAST_MODIFIED_DATE_EDEFAULT == null ? lastModifiedDate != null : !LAST_MODIFIED_DATE_EDEFAULT.equals(lastModifiedDate);
			case PasProjectPackage.PROJECT_PROPERTIES__VERSION_BUILT_WITH:
				return VERSION_BUILT_WITH_EDEFAULT == null ? versionBuiltWith != null : !VERSION_BUILT_WITH_EDEFAULT.equals(versionBuiltWith);
			case PasProjectPackage.PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE:
				return DIAGNOSTIC_LANGUAGE_EDEFAULT == null ? diagnosticLanguage != null : !DIAGNOSTIC_LANGUAGE_EDEFAULT.equals(diagnosticLanguage);
			case PasProjectPackage.PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE:
				return DISABLE_ONLINE_CHANGE_EDEFAULT == null ? disableOnlineChange != null : !DISABLE_ONLINE_CHANGE_EDEFAULT.equals(disableOnlineChange);
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT:
				return PAS_CONNECT_SUB_PROJECT_EDEFAULT == null ? pasConnectSubProject != null : !PAS_CONNECT_SUB_PROJECT_EDEFAULT.equals(pasConnectSubProject);
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER:
				return PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT == null ? pasConnectExchangeFolder != null : !PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT.equals(pasConnectExchangeFolder);
			case PasProjectPackage.PROJECT_PROPERTIES__PAS_CONNECT_VERSION:
				return PAS_CONNECT_VERSION_EDEFAULT == null ? pasConnectVersion != null : !PAS_CONNECT_VERSION_EDEFAULT.equals(pasConnectVersion);
			case PasProjectPackage.PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE:
				return APPLY_DOWNLOAD_SOURCE_EDEFAULT == null ? applyDownloadSource != null : !APPLY_DOWNLOAD_SOURCE_EDEFAULT.equals(applyDownloadSource);
			case PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE:
				return DOWNLOAD_SOURCE_DEVICE_EDEFAULT == null ? downloadSourceDevice != null : !DOWNLOAD_SOURCE_DEVICE_EDEFAULT.equals(downloadSourceDevice);
			case PasProjectPackage.PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD:
				return DOWNLOAD_SOURCE_PASSWORD_EDEFAULT == null ? downloadSourcePassword != null : !DOWNLOAD_SOURCE_PASSWORD_EDEFAULT.equals(downloadSourcePassword);
			case PasProjectPackage.PROJECT_PROPERTIES__BUILD_TIME:
				return BUILD_TIME_EDEFAULT == null ? buildTime != null : !BUILD_TIME_EDEFAULT.equals(buildTime);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", comment: ");
		result.append(comment);
		result.append(", active: ");
		result.append(active);
		result.append(", objectType: ");
		result.append(objectType);
		result.append(", author: ");
		result.append(author);
		result.append(", projectDirectory: ");
		result.append(projectDirectory);
		result.append(", buildCRC: ");
		result.append(buildCRC);
		result.append(", lockedByUserName: ");
		result.append(lockedByUserName);
		result.append(", version: ");
		result.append(version);
		result.append(", approvedBy: ");
		result.append(approvedBy);
		result.append(", creationDate: ");
		result.append(creationDate);
		result.append(", lastDownloadDate: ");
		result.append(lastDownloadDate);
		result.append(", fsProjectChecksum: ");
		result.append(fsProjectChecksum);
		result.append(", fsProjectChecksumParametersOnly: ");
		result.append(fsProjectChecksumParametersOnly);
		result.append(", fsProjectChecksumExcludingParameterValues: ");
		result.append(fsProjectChecksumExcludingParameterValues);
		result.append(", lastModifiedDate: ");
		result.append(lastModifiedDate);
		result.append(", versionBuiltWith: ");
		result.append(versionBuiltWith);
		result.append(", diagnosticLanguage: ");
		result.append(diagnosticLanguage);
		result.append(", disableOnlineChange: ");
		result.append(disableOnlineChange);
		result.append(", pasConnectSubProject: ");
		result.append(pasConnectSubProject);
		result.append(", pasConnectExchangeFolder: ");
		result.append(pasConnectExchangeFolder);
		result.append(", pasConnectVersion: ");
		result.append(pasConnectVersion);
		result.append(", applyDownloadSource: ");
		result.append(applyDownloadSource);
		result.append(", downloadSourceDevice: ");
		result.append(downloadSourceDevice);
		result.append(", downloadSourcePassword: ");
		result.append(downloadSourcePassword);
		result.append(", buildTime: ");
		result.append(buildTime);
		result.append(')');
		return result.toString();
	}

} //ProjectPropertiesImpl
