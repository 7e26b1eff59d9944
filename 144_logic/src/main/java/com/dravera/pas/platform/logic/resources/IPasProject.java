package com.dravera.pas.platform.logic.resources;

import com.dravera.pas.platform.logic.ddl.DdlManager;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface IPasProject extends ProjectProperties
{
	/**
	 * Placeholder shown wherever a property has no value.
	 */
	public static final String BLANK_PROPERTY = " - ";
	
	public static final String DIR_SRC = "src";
	public static final String DIR_BIN = "bin";
	public static final String DIR_ONLINE_CHANGE_BIN = "onlinechange_bin";
	public static final String DIR_ONLINE_CHANGE_BIN_BACKUP = "onlinechange_bin_backup";
	
	/**
	 * A nested path with a slash, resolved relative to the project like the other directory names.
	 */
	public static final String DIR_TRACE_LOGS = "NonCRC/trace_logs";
	
	public static final String DIR_BIN_BACKUP = "bin_backup";
	
	/**
	 * Possible values of getLastBuildStatus and setLastBuildStatus; 0 means the project has never
	 * been built.
	 */
	public static final int BUILD_STATUS_NEVERBUILT = 0;
	public static final int BUILD_STATUS_PASS = 1;
	public static final int BUILD_STATUS_FAILED = 2;
	public static final int BUILD_STATUS_CANCELLED = 3;
	
	/**
	 * Keys of the project properties. Boolean values are stored as VAL_TRUE or VAL_FALSE strings,
	 * and dates are written with DATE_FORMAT.
	 */
	public static enum Prop
	{		
		HASMODEL,
		VERSION,
		PAS_VERSION,
		MODEL_VERSION,
		PAS_BUILD_VERSION,
		PAS_COMPATIBILITY_VERSION,
		COMMENT,
		AUTHOR,
		CREATION_DATE,
		LAST_MOD_DATE,
		PROJ_OPEN,
		PROJ_CRC,
		BUILD_CRC,
		BUILD_DEVICE_NAME,
		BUILD_DOC_DIST_LIST,
		BUILD_DOC_LOCAL_DIST_LIST,
		
		LOCKED_BY_USER,
		
		//if true it means not all values are computed (platform starts always false)
		ERROR_RECALCULATION_NEEDED,
		
		PROJECT_CORRUPT,
		
		LAST_DOWNLOAD_DATE,
		
		FS_PROJECT_CHECKSUM,
		
		//fs check including internal properties (crc needed for check too)
		//signature: Server.crc($checksum,$crc)
		FS_PROJECT_CHECKSUM_PARAMETERS_ONLY,
		
		//fs check excluding property values of internal properties and crc.
		//signature: Server.crc($checksum)
		FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES,
		
		LAST_BUILD_STATUS,
		
		LAST_BUILD_TIME,
		LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP,
		
		START_BUILD_TIME,
		
		APPROVED_BY,
		
		MIGRATED_AND_SYNCED,
		
		RESTORED_WITH_PAS_UNITS,
		
		BACKED_UP_WITH_PAS_UNITS,
		LAST_TRANSFER_SERIAL_NUMBER,

		PAS_VERSION_BUILT_WITH,

		OPEN_WITH_HISTORY,
		
		PROJ_LICENSED_DATE,
		
		PROJ_PROTECTION_LEVEL1,
		PROJ_PROTECTION_LEVEL2,
		PROJ_PROTECTION_LEVEL3,
		
		PROJ_FSCONFIGRECONNECT_MODE,
		PROJ_FSCONNECT_AUTO_TIME,
		PROJ_FSCONFIGRECONNECT_WAIT_TIME,
		
		DISABLE_ONLINE_CHANGE,
		
		//value can be "ignore" or long value of property modification date
		REBUILD_REQ_PROJ_PROP_MOD_DATE,
		BUILD_REQUIRED,
		
		PASCONNECT_SUBPROJECT,
		
		PASCONNECT_VERSION,
		PASCONNECT_EXCHANGE_FOLDER,
		PASCONNECT_LOCATION_INFORMATION,
		
		LAST_MIGRATED_TIME_IN_SYNC,
		
		APPLY_DOWNLOAD_BACKUP_COPY,
		DOWNLOAD_BACKUP_DEVICE,
		DOWNLOAD_BACKUP_PASSWORD,
		DOWNLOAD_BACKUP_SALT,
		
		MIGRATION_INIT_PASCONNECT_INTERFACE,
		
		CACHE_MD5,
		
		SVN_PROJECT,
		
		PROJECT_BUILT_WITH_PAS_VERSION,
		
		DOWNLOAD_LICENSE_CHK,
		//value can be BackupCopy::didnotApplyBackupCopy or BackupCopy::appliedBackupCopy 
		DOWNLOAD_WITH_BACKUP_COPY_CHECKED_STATE,
		
		EXPORT_OPC_NAMESPACE_CSV;
		
		/**
		 * SimpleDateFormat is not thread-safe, and this single shared instance is reachable from
		 * every thread, so concurrent formatting or parsing must be synchronized.
		 */
		public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		
		/**
		 * Booleans are stored as "Y" and "N", not "true" and "false", so comparisons must use
		 * these constants.
		 */
		public static final String VAL_TRUE = "Y";
		public static final String VAL_FALSE = "N";
	}
	
	public enum PropertyCategory {
		/**
		 * Each category is kept in its own file, so a property is read from and written to only
		 * the file of its category.
		 */
		VERSIONED("pasproject.properties"),
		UNVERSIONED("unversioned_project.properties");
		
		private String _propFilename;
		private PropertyCategory(String propFilename) {
			_propFilename = propFilename;
		}
		
		public String getPropertyFilename() {
			return _propFilename;
		}
	}
	
	/** 
	 * there is an opened Eclipse project for this logical project
	 */
	public boolean isEclipseProjectOpen();
	
	public boolean isProjectCorruptOnDisk();
	
	public boolean hasModel();
	/**
	 * Unlike getXModel, which returns null when no model is loaded, this may throw a
	 * RuntimeException.
	 */
	public Project getModel() throws RuntimeException;
	public boolean isModelLoaded();
	/**
	 * returns the Eclipse project of the logical Pilz project
	 */
	public org.eclipse.core.resources.IProject getEclipseProject();
	public void setEclipseProject(org.eclipse.core.resources.IProject project);
	
	public void delete(boolean someoneSaysDeleteFiles) throws CoreException;
	
	/**
	 * 
	 * @return if loaded the data model otherwise null
	 */
	public Project getXModel();
	
	public TransactionalEditingDomain getTransactionalEditingDomain();
	public ResourceSet getResourceSet();
	public IOperationHistory getOperationHistory();
	public void execute(Runnable writeOp) throws ExecutionException;
	
	// model read/write operations 
	public void save(List<Resource> resources);
	
	/*
	 * forwards the call to the model
	 */
	public void addChildToModel(PBaseObject child, boolean isAThreadContext, boolean updateNotificationListeners);
	
	public org.eclipse.core.resources.IFile getSrcFile(String path) throws RuntimeException;
	public org.eclipse.core.resources.IFile getFileFromFolder(String path, org.eclipse.core.resources.IFolder folder) throws RuntimeException;
	public org.eclipse.core.resources.IFolder getNonCRCFolder()throws org.eclipse.core.runtime.CoreException ;

	public URI getSrcURI(String path) throws RuntimeException;
	/**
	 * checkExistence controls whether a missing file is checked for; the two-argument overload
	 * leaves that choice to the implementation.
	 */
	public URI getURIFromFolder(String path, org.eclipse.core.resources.IFolder folder, boolean checkExistence) throws RuntimeException; 
	public URI getURIFromFolder(String path, org.eclipse.core.resources.IFolder folder) throws RuntimeException;
	public org.eclipse.core.resources.IFolder getFolder(String path) throws RuntimeException;
	
	public boolean hasProjectBeenBuilt();
	public boolean isBuildRequired();
	public boolean isBuildRequiredFast();
	
	public void setProperty(Prop prop, String value);
	public String getProperty(Prop prop);
	
	/**
	 * not available via common project API
	 */
	public String getInternalProperty(Prop prop);
	/**
	 * These overloads address an internal property by file name instead of by a Prop key.
	 */
	public String getInternalProperty(String file);
	public void removeInternalProperty(String fileName);
	public void setInternalProperty(Prop prop, String propVal);
	public void setInternalProperty(String file, String key);
	
	//compares the project CRC with the stored project CRC
	public boolean isProjectCRCSameAsStoredProjectCRC();
	
	
	public void loadProjectPropertFiles() throws RuntimeException;
	
	public IPath getProjectParentFolderLocation();
	public boolean isProjectLocked();
	
	/**
	 * Pairs with unLock; the resulting state is reported by isProjectLocked.
	 */
	public void lock() throws RuntimeException;
	
	public void unLock() throws RuntimeException;
	
	/**
	 * Retrieval and removal go by Class, so at most one object per type can be found again.
	 */
	public <T> void mapObject(T obj);
	
	public <T> T getMappedObject(Class<T> clazz);
	
	public <T> void removeMappedObject(Class<T> clazz);

	/**A CRC can either be saved for the following:
	 * - PProject storing the CRC for the PProject itself (.pasproject)
	 * - PModelObject storing the CRC of the sources that has been loaded
	 * - PCompileUnit an aggregated CRC (containing all compile units linked to that project)
	 * @param filename
	 * @param crc
	 */
	public void saveCRC(String filename, String crc);

	/*
	 * support for backups
	 */
	public void saveAllResources() throws IOException;
	public byte[] readFileAndEnsureNotModified(String fileName, org.eclipse.core.resources.IFile iFile);



	public void setProjectCorruptOnDisk(boolean corruptOnDisk);

	public DdlManager getProjectDdlManager();
	
	public void close();

	public void open();

	public boolean isHiddenInGui();
	
	public void setHiddenInGui(boolean isHiddenDevice);

	public long getLastModifiedTime();

	public long getLastBuildTime();
	public long getStartBuildTime();
	/**
	 * Returns one of the BUILD_STATUS_ constants.
	 */
	public int getLastBuildStatus();
	public void setLastBuildStatus(int buildStatus);
	
	public String getDisplayFSCheckSum();
	public String getDisplayFSCheckSum(String oldVersion);

	public long getProjectBuildTimeForBackup();

	public void updateCRC(org.eclipse.core.resources.IFile iFile);
	public void writeIFileContents(String contents, org.eclipse.core.resources.IFile file, String msrRUID);
	public void saveCRC(org.eclipse.core.resources.IFile iFile, String crc);
	public String getIFileContents(PBaseObject modelObject, org.eclipse.core.resources.IFile file);

	public void verifyCRCUsingMetaData(org.eclipse.core.resources.IFile file, String crc);
	/**
	 * read CRC using internal property and verify if it matches the given CRC
	 * @param name
	 * @param crc
	 */
	public void verifyCRCUsingInternalProps(String name, String crc);
	
	public void clearProperties();
	
	public void clearInternalProperties();

	/**
	 * is the logical pilz project loaded / ready to be modified
	 */
	public boolean isOpen();

}
