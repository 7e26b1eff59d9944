package com.dravera.pas.platform.logic.pasconnect;

import com.dravera.common.engtoolexport.logic.ResourceUtils;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport_1_3.logic.ResourceUtils_1_3;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLFixed;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.logic.util.pasconnectService.PASconnectPropertyUpdateEvent;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.platform.model.util.PasMetadata;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * The Class PASconnectUtils acts as a util class thats holds constant values
 * and static final helper methods for PASconnect sub project related
 * operations.
 */
public class PASconnectUtils {

	/** The Constant UTF_8. */
	public static final String UTF_8 = "UTF-8";
	/** The date time format for displaying timestamp. */
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	/** The Constant DOT. */
	public static final String DOT = ".";
	/** The built file extension for PASconnect sub project. */
	public static final String PASCNCT_FILE_EXTENSION = DOT + "XMI";
	/** The name of build PASconnect sub project file on PAS side to be compared. */
	public static final String PASCNCT_BUILD_FILE = "PASconnectBuildInfo" + PASCNCT_FILE_EXTENSION;
	public static final String NONCRC_FOLDER_NAME = "NonCRC";

	/** The default value of sub project property. */
	public static final String DEFAULT_PASCONNECT_SUB_PROJECT_VALUE = "N"; //$NON-NLS-1$

	/**
	 * Version values are stored and compared as these literal patterns, not as parsed version
	 * numbers.
	 */
	public static final String PASCONNECT_SUB_PROJECT_VESION_1_3 = "1.3.*";
	
	public static final String PASCONNECT_SUB_PROJECT_VESION_1_2_1 = "1.2.*";
	
	public static final String PASCONNECT_SUB_PROJECT_VESION_1_4 = "1.4.*";

	/** The default name of Folder to monitor exchange directory. */
	public static final String DEFAULT_PASCONNECT_EX_FOLDER_NAME = "PASconnectExchange"; //$NON-NLS-1$

	public static final String PASCONNECT_EXE = ".pneproject"; //$NON-NLS-1$

	public static final String PASCONNECT_OUTPUT_FOLDER = "PASconnect Output"; //$NON-NLS-1$

	/**
	 * The location of Folder to monitor exchange directory to be used in case user
	 * chose default location.
	 */
	public static final String DEFAULT_PASCONNECT_EXCHANGE_FOLDER = System.getProperty("user.home") + File.separatorChar
			+ "Pilz" + File.separator + DEFAULT_PASCONNECT_EX_FOLDER_NAME;

	/**
	 * Transformation mappings for project properties' values used specifically for
	 * Sub project property and id and their textual values as mapping operation is
	 * involved for the same.
	 */
	private static final Map<String, String> idToTextMap = new LinkedHashMap<>();

	/**
	 * Transformation mappings for project properties' values used specifically for
	 * Sub project property and their ids and text as mapping operation is involved
	 * for the same.
	 */
	private static final Map<String, String> textToIdMap = new LinkedHashMap<>();

	static {
		// The two maps mirror each other. Adding a value means putting it in both maps, in
		// matching order.
		idToTextMap.put("Y", PASMessages.PASconnect_Subproject_Yes); //$NON-NLS-1$
		idToTextMap.put("N", PASMessages.PASconnect_Subproject_No); //$NON-NLS-1$

		textToIdMap.put(PASMessages.PASconnect_Subproject_Yes, "Y"); //$NON-NLS-1$
		textToIdMap.put(PASMessages.PASconnect_Subproject_No, "N"); //$NON-NLS-1$
	}

	/**
	 * Gets the labels for common PASconnect sub project property values.
	 *
	 * @return the PA sconnect sub project items
	 */
	public static Object[] getPASconnectSubProjectItems() {
		// LinkedHashMap keeps insertion order, so the UI lists "Yes" before "No".
		return textToIdMap.keySet().toArray();
	}

	/**
	 * Returns a string ID for a text representing a PASconnect sub project value.
	 *
	 * @param fromUser PASconnect sub project text as used in the UI
	 * @return the string ID
	 */
	public static String getIdFromText(final String fromUser) {
		// Text that matches no entry maps to null.
		return textToIdMap.get(fromUser);
	}

	/**
	 * Get the text to represent a PASconnect sub project value.
	 *
	 * @param id ID the string ID
	 * @return the text
	 */
	public static String getTextFromId(final String id) {
		return idToTextMap.get(id);
	}

	/**
	 * Gets the text from id to be displayed on the PAS UI.
	 *
	 * @param pasProject the pas project
	 * @param id         the id
	 * @return the text from id label
	 */
	public static String getTextFromIdLabel(final IPasProject pasProject, final String id) {
		// PASconnect project
		if (isPASconnectSubProject(pasProject)) {
			// converting the id to a text for displaying
			return getTextFromId(id);
		} else {
			// Projects that are not sub projects show "-" regardless of the id.
			return "-"; //$NON-NLS-1$
		}
	}

	/**
	 * Sets the PASconnect sub project to value in the project properties which is
	 * actually getting referred for any checks and operations for a PASconnect sub
	 * project. The method also sets the modification date of the PASProj file if
	 * there is any change in the vaue of this property.
	 *
	 * @param pasProject        the pas project
	 * @param pasConnectSubProj the pas connect sub proj
	 */
	public static void setPASconnectSubProject(final IPasProject pasProject, final String pasConnectSubProj) {
		if (pasProject != null) {
			final String currentValue = getPASconnectProperty(pasProject,
					IPasProject.Prop.PASCONNECT_SUBPROJECT.name());
			// A write happens only on a real change: null to non-null, or a different value.
			// Re-sending the stored value leaves both the file and the modification date alone.
			if ((currentValue == null && pasConnectSubProj != null)
					|| (currentValue != null && !currentValue.equals(pasConnectSubProj))) {
				// The rebuild modification date is stamped with the current epoch milliseconds
				// before the new value is stored, so any change to this property marks the project
				// for rebuild.
				pasProject.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE,
						Long.toString(new Date().getTime()));
				setPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_SUBPROJECT.name(), pasConnectSubProj);
			}
			// Check if PasConnect is selected or not and Start or Stop the Pas Connect
			// monitor on the basis of that.
			if (pasConnectSubProj.equals("Y")) // $NON-NLS-1$
				PASconnectDirectoryMonitor.startPASconnectDirectoryMonitor(pasProject);
			else
				PASconnectDirectoryMonitor.stopPASconnectDirectoryMonitor(pasProject);

			// Add number of PDOs received for PASconnect sub-project if it is not
			// added till now.
			if (getPASconnectProperty(pasProject, "receivedPDOs") == null)
				setPASconnectProperty(pasProject, "receivedPDOs", String.valueOf(0)); //$NON-NLS-1$

			// Add number of PDOs having protocol as PASconnect for PASconnect sub-project.
			if (getPASconnectProperty(pasProject, "pasConnectPDOs") == null)
				setPASconnectProperty(pasProject, "pasConnectPDOs", String.valueOf(0)); //$NON-NLS-1$

			// This event is sent on every call for a non-null project, even when nothing changed,
			// so listeners must tolerate repeated notifications.
			final PASconnectPropertyUpdateEvent projectNameSetEvent = new PASconnectPropertyUpdateEvent(pasProject);
			PasNotifier.getInstance().sendEvent(projectNameSetEvent);
		}
	}

	/**
	 * Gets the PASconnect property for the given pas project.
	 *
	 * @param pasProject the pas project
	 * @param pasConnectProp PASConnect project properties
	 * @return the PASconnect property
	 */
	public static String getPASconnectProperty(IPasProject pasProject, String pasConnectProp) {
		// The handle points to src/-PASCONNECT/pasconnect.properties. When that file is absent,
		// every property reads as null instead of failing.
		IFile file = getPASconnectFolder(pasProject).getFile(PASCONNECT_PROPERTIES_FILE_NAME);
		if (file !=null && !file.exists()) {
			return null;
		}
		PasMetadata pasMetadata = new PasMetadata(file, false);
		PasProperties pasProp = pasMetadata.getProperties();
		return pasProp.getProperty(pasConnectProp);
	}
	/** The Constant PASCONNECT_MAPPING_CONTAINER_FOLDER. */
	public static final String PASCONNECT_MAPPING_CONTAINER_FOLDER = "-PASCONNECT";
	/**
	 * This method returns a folder handle that is used for storing PASconnect
	 * related files
	 *
	 * @param pasProject the pas project
	 * @return the PASconnect folder
	 */
	private static IFolder getPASconnectFolder(IPasProject pasProject) {
		// This returns only a handle. The folder may not exist yet; setPASconnectProperty creates
		// it on first write.
		return pasProject.getEclipseProject().getFolder("src").getFolder(PASCONNECT_MAPPING_CONTAINER_FOLDER);
	}
	
	/**
	 * Sets the PASconnect property for the PAS project.
	 *
	 * @param pasProject           the pas project
	 * @param pasConnectProperties the pas connect properties
	 * @param value                the sub project value
	 */
	public static void setPASconnectProperty(IPasProject pasProject, String pasConnectProperties, String value) {
		IFolder mappingParentFolder = getPASconnectFolder(pasProject);
		try {
			if (!mappingParentFolder.exists())
			{
				// create the PASconnect folder if it is missing
				mappingParentFolder = FileUtils.createFolder(pasProject.getEclipseProject().getFolder("src"), PASCONNECT_MAPPING_CONTAINER_FOLDER);
			}
			IFile file = mappingParentFolder.getFile(PASCONNECT_PROPERTIES_FILE_NAME);
			boolean fileExists = false;
			if (file !=null && !file.exists()) {
				fileExists = false;
			} else {
				fileExists = true;
			}
			
			// The second argument is true exactly when the properties file does not exist yet, so
			// a missing file is created rather than read.
			PasMetadata pasMetadata = new PasMetadata(file, !fileExists);
			PasProperties pasProp = pasMetadata.getProperties();
			// A null value removes the key instead of storing an empty entry. This lets callers
			// clear a property through the same method.
			if (null == value) {
				pasProp.remove(pasConnectProperties);
			} else {
				pasProp.setProperty(pasConnectProperties, value);
			}
			// The properties file must be stored before its CRC is taken below, otherwise the CRC
			// would describe the old content.
			pasMetadata.store();
 
			// The ".metadata" file sits next to the properties file in the same folder. It is
			// created on demand before its CRC entry is updated.
			StringBuilder fileName = new StringBuilder(".").append("metadata");
			IFile pasMetaFile = mappingParentFolder.getFile(fileName.toString());
			if (pasMetaFile != null && !pasMetaFile.exists()){
				PlatformModelLogicUtil.createMetadataFile(mappingParentFolder, true,pasProject.getModel().getId());
			}
			PasMetadata pasPlatformResourceMetadata = new PasMetadata(pasMetaFile, false);
			// The CRC of the freshly stored properties file is recorded in ".metadata" under the
			// properties file name. Every write to the properties file must refresh this entry.
			String fileCRC = MigrationFileUtils.getFileCRC(new File(file.getRawLocation().toOSString()));
			PasProperties metaProperties = pasPlatformResourceMetadata.getProperties();
			metaProperties.setProperty(PASCONNECT_PROPERTIES_FILE_NAME, fileCRC);
			pasPlatformResourceMetadata.store();
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			// The checked PASException is logged and then rethrown unchecked, so callers see a
			// RuntimeException rather than a silent failure.
			throw new RuntimeException(e);
		}
		
	}

	/**
	 * Sets the PASconnect sub project.
	 *
	 * @param pasProject                    the pas project
	 * @param isPASConnectProjectSubproject the is PA sconnect project subproject
	 */
	public static void setPASconnectSubProject(final IPasProject pasProject,
			final boolean isPASConnectProjectSubproject) {
		// Without a project nothing is written. With one, false maps to the default "N" and true
		// maps to "Y".
		String isPAsConnectSubProjectValue = DEFAULT_PASCONNECT_SUB_PROJECT_VALUE;
		if (pasProject != null) {
			if (isPASConnectProjectSubproject) {
				isPAsConnectSubProjectValue = "Y"; //$NON-NLS-1$
			}
			setPASconnectSubProject(pasProject, isPAsConnectSubProjectValue);
		}
	}

	/**
	 * Gets the PASconnect sub project property value (i.e Y/N).
	 *
	 * @param pasProject the pas project
	 * @return the PASconnect sub project
	 */
	public static String getPASconnectSubProject(final IPasProject pasProject) {
		if (pasProject != null) {
			String currentValue = getPASconnectProperty(pasProject,
					IPasProject.Prop.PASCONNECT_SUBPROJECT.name());
			// A missing value is filled in with the default "N" on first read, so this getter
			// writes to disk. The modification date is set to "0" rather than the current time, so
			// adding the default does not look like a user change. A closed project (selected in
			// the Project view) has no folders to write to.
			if (currentValue == null && pasProject.isEclipseProjectOpen()) {
				setPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_SUBPROJECT.name(), 
						PASconnectUtils.DEFAULT_PASCONNECT_SUB_PROJECT_VALUE);
				pasProject.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE, "0"); //$NON-NLS-1$
			}
			// The value is read again after the default may have been written, so the result is
			// "N" rather than null for a fresh project.
			return getPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_SUBPROJECT.name());
		}
		return null;
	}
	/**
	 * Gets the PASconnect version of the PAs sub project property.
	 *
	 * @param pasProject the pas project
	 * @return the PASconnect version
	 */
	public static String getPASconnectVersion(final IPasProject pasProject) {
		if (pasProject != null) {
			return getPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_VERSION.name());
		}
		return null;
	}

	/**
	 * This method sets the PASconnect version for the corresponding PAS project
	 *
	 * @param pasProject    the pas project
	 * @param versionNumber the version number
	 */
	public static void setPASconnectVersion(IPasProject pasProject, String versionNumber) {
		if (pasProject != null) {
			setPASconnectProperty(pasProject,IPasProject.Prop.PASCONNECT_VERSION.name(), versionNumber);
		}
	}
	
	/**
	 * Returns the boolean value indicating whether the passed PAS project is a
	 * PASconnect sub project.
	 *
	 * @param pasProject the pas project
	 * @return boolean flag indicating if PAS project is a PASconnect sub project
	 *         (true) or not (false).
	 */
	public static boolean isPASconnectSubProject(final IPasProject pasProject) {
		final String currentValue = getPASconnectSubProject(pasProject);
		// Only the exact string "Y" counts as a sub project. Calling this also triggers the lazy
		// default write in getPASconnectSubProject.
		return ("Y".equals(currentValue)); //$NON-NLS-1$
	}

	/**
	 * Method to set the value of Exchange folder path in PAS.
	 *
	 * @param pasProject        the pas project
	 * @param pasConnectExchangeFolderPath the pas connect exchange folder path
	 */
	public static void setPASconnectExchangeFolder(final IPasProject pasProject,
			final String pasConnectExchangeFolderPath) {
		if (pasProject != null) {
			final String currentValue = getPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_EXCHANGE_FOLDER.name());
			// The same change-only rule applies here as for the sub project flag. The directory
			// monitor is restarted only when the folder path actually changes.
			if ((currentValue == null && pasConnectExchangeFolderPath!=null)
					|| (currentValue != null && !currentValue.equals(pasConnectExchangeFolderPath))) {
				pasProject.setProperty(IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE,
						Long.toString(new Date().getTime()));
				setPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_EXCHANGE_FOLDER.name(), pasConnectExchangeFolderPath);
				// Start the Pas Connect monitor for the changed exchange folder.
				PASconnectDirectoryMonitor.startPASconnectDirectoryMonitor(pasProject);
			}
		}
	}

	/**
	 * Method to get the value of Exchange folder path in PAS.
	 *
	 * @param pasProject the pas project
	 * @return the PASconnect exchange folder as a String value.
	 */
	public static String getPASconnectExchangeFolder(final IPasProject pasProject) {
		
		if (pasProject != null && isPASconnectSubProject(pasProject)){
			// For a sub project, an unset value or "-" (in any letter case) is replaced with the
			// default folder under the user's home directory. That path is stored, so the monitor
			// is started for it as well.
			if((getPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_EXCHANGE_FOLDER.name())==null) || (getPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_EXCHANGE_FOLDER.name()).equalsIgnoreCase(
					"-"))) { //$NON-NLS-1$
				setPASconnectExchangeFolder(pasProject, DEFAULT_PASCONNECT_EXCHANGE_FOLDER);
			}
			return getPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_EXCHANGE_FOLDER.name());
		}else {
			// Projects that are not PASconnect sub projects always get "-" and never store a
			// folder.
			return "-"; //$NON-NLS-1$
		}
	}

	/**
	 * Get the PASconnect version in case of the sub project property is selected as
	 * PASconnect otherwise returns "-" value.
	 *
	 * @param pasProject the pas project
	 * @return the PASconnect version label
	 */
	public static String getPASconnectVersionLabel(final IPasProject pasProject) {
		// PASconnect project
		if (isPASconnectSubProject(pasProject)) {
			// This can still return null for a sub project whose version was never set.
			return getPASconnectVersion(pasProject);
		} else {
			return "-"; //$NON-NLS-1$
		}
	}

	/**
	 * Gets the current date time str.
	 *
	 * @return the current date time str
	 */
	public static String getCurrentDateTimeStr() {
		// A new formatter is created on each call because SimpleDateFormat instances are not safe
		// to share between threads. The output has millisecond precision.
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_FORMAT);
		String dateTimeStr = formatter.format(new Date());
		return dateTimeStr;
	}

	/**
	 * Get the file exported by PAS within the configured exchange folder. It will
	 * be exported by PAS for any change PAS project objects forcing PASconnect to
	 * rebuild.
	 *
	 * @param pasProject the pas project
	 * @return the file
	 */
	public static File getFileExportedByPAS(final IPasProject pasProject) {
		String exchangeFolder = getPASconnectExchangeFolder(pasProject);
		// The path is the exchange folder, the separator, the model name and ".XMI". For example,
		// a model "Line1" in folder F gives F/Line1.XMI.
		String fileName = exchangeFolder + File.separator + pasProject.getModel().getName() + PASCNCT_FILE_EXTENSION;
		File pasConnectFile = new File(fileName);
		return pasConnectFile;
	}

	/**
	 * Get the file exported by PASconnect within the configured exchange folder.
	 *
	 * @param pasProject the pas project
	 * @return the PA sconnect exported file
	 * @throws PASconnectException in case there is any exception while determining the path of the configured exchange flder or generating required file path to be returned.
	 */
	public static File getFileExportedByPASConnect(final IPasProject pasProject) throws PASconnectException {
		try {
			String exchangeFolder = null;
			exchangeFolder = getPASconnectExchangeFolder(pasProject);			
			// The 1.3 layout is the default. Only a stored version equal to "1.2.*"
			// (case-insensitive) switches to the older ResourceUtils layout, so "1.4.*" and null
			// both use the 1.3 layout.
			File pasConnectExchangeFile = ResourceUtils_1_3.INSTANCE.getPASconnectExportFolder(new File(exchangeFolder));
			String pasConnectversion = getPASconnectVersion(pasProject);
			// Versions are compared as literal strings such as "1.2.*". The asterisk is not
			// treated as a wildcard.
			if (pasConnectversion!=null && pasConnectversion.equalsIgnoreCase(PASCONNECT_SUB_PROJECT_VESION_1_2_1)) {
				pasConnectExchangeFile = ResourceUtils.INSTANCE.getPASconnectExportFolder(new File(exchangeFolder));
			} 			
			String fileName = pasProject.getModel().getName() + PASCNCT_FILE_EXTENSION;			
			return new File(pasConnectExchangeFile, fileName);
		} catch (IOException e) {
			throw new PASconnectException(e);
		}
	}

	/**
	 * Since the PASconnect mapping file is stored in the Platform Resource
	 * container folder. Hence its path cannot be derived through a physical path
	 * that can be used to create an instance of java.io.File. This method searches
	 * the Platform Resource File in the Platform Resource container folder and gets
	 * the physical absolute path of the file within the file system.
	 *
	 * @param pasProject the pas project
	 * @return the PASconnect mapping file in PAS
	 * @throws CoreException the core exception
	 */
	public static File getPASconnectMappingFileInPAS(final IPasProject pasProject) throws CoreException {
		// The mapping file is resolved inside src/-PASCONNECT, and its raw location gives the
		// absolute path on disk.
		IFile pasconnectMappingPlatformResource = pasProject.getFileFromFolder(
				PASCONNECT_MAPPING_FILE_NAME, getPASconnectFolder(pasProject));

		IPath path = pasconnectMappingPlatformResource.getRawLocation().makeAbsolute();

		return path.toFile();
	}

	/**
	 * Gets the URI of the PASconnect mapping file from the Platform Resource
	 * container folder.
	 *
	 * @param pasProject the pas project
	 * @return the URI
	 */
	public static URI getPASconnectMappingURI(final IPasProject pasProject) {
		URI mappingURI = pasProject.getURIFromFolder(PASCONNECT_MAPPING_FILE_NAME, getPASconnectFolder(pasProject));
		return mappingURI;
	}

	/**
	 * Since the PASconnect file is stored in the Platform Resource container
	 * folder. Hence its path cannot be derived through a physical path that can be
	 * used to create an instance of java.io.File. This method searches the Platform
	 * Resource File in the Platform Resource container folder and gets the physical
	 * absolute path of the file within the file system.
	 *
	 * @param pasProject the pas project
	 * @return the file
	 * @throws CoreException the core exception
	 */
	public static File getPASconnectFileInPAS(final IPasProject pasProject) throws CoreException {

		// The build info file lives in the project's NonCRC folder rather than in the PASconnect
		// folder.
		IFolder nonCRCFolder = pasProject.getNonCRCFolder();
		IFile pasConnectBuildFileInPAS = nonCRCFolder.getFile(PASCNCT_BUILD_FILE);

		IPath path = pasConnectBuildFileInPAS.getRawLocation().makeAbsolute();

		return path.toFile();

	}

	/**
	 * Get details of the PASconnect project which is imported in the system
	 * exchange folder.
	 *
	 * @param pasProject the pas project
	 * @return the PA sconnect project details
	 */
	public static List<String> getPASconnectProjectDetails(final IPasProject pasProject) {
		// The result is either empty or exactly two entries: the project name first, then the root
		// folder.
		List<String> pasconnPrjDetails = new ArrayList<>();
		String pasConnectversion = getPASconnectVersion(pasProject);
		try {
			File fileExportedByPASconnect = PASconnectUtils.getFileExportedByPASConnect(pasProject);
			if (fileExportedByPASconnect != null && fileExportedByPASconnect.exists()) {				
				String pasConnectPrjName;
				String pasConnectPrjRootFolder;
				if(PASCONNECT_SUB_PROJECT_VESION_1_2_1.equalsIgnoreCase(pasConnectversion)) {
					PneExport pneExportModel = ResourceUtils.INSTANCE
							.loadPNEExportModel(fileExportedByPASconnect.getAbsolutePath());
					pasConnectPrjName = pneExportModel.getPneProject().getName();
					// Exports in the 1.2 format carry no project location, so the root folder
					// entry is an empty string.
					pasConnectPrjRootFolder = "";
				}else {				
				PneExport_1_3 pneExportModel = ResourceUtils_1_3.INSTANCE
						.loadPNEExportModel(fileExportedByPASconnect.getAbsolutePath());
				pasConnectPrjName = pneExportModel.getPneProject().getName();
				pasConnectPrjRootFolder = pneExportModel.getPneProject().getPasConnectProjectLocation();
				}	
				pasconnPrjDetails.add(pasConnectPrjName);
				pasconnPrjDetails.add(pasConnectPrjRootFolder);
			}
		} catch (PASconnectException e) {
			ExceptionLogger.logException(e);
			// When the export file cannot be located, an empty list is returned. When loading
			// fails with IOException, the list is also empty, because the entries are added only
			// after a successful load.
			return new ArrayList<String>();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		return pasconnPrjDetails;
	}

	/**
	 * Return a boolean flag to indicate if the passed PAS Connect sub-project
	 * should be built or not as part of progressive build operation. This method
	 * compares the modification date of the PASConnect eXport file with the
	 * start (or last) build time of the PAS project. If the export file is newer
	 * then (true) is returned to indicate that project should be built otherwise
	 * (false) is returned.
	 *
	 * @param pasProject the pasProject for which rebuild/generate
	 * @return the boolean flag indicating if rebuild/generate is necessary
	 */
	public static boolean isBuildRequired(IPasProject pasProject) {
		// step1: Check if pas connect exchange file is newer than PAS file date
		boolean isPartOfPASconnect = PASconnectUtils.isPASconnectSubProject(pasProject);
		// Projects that are not sub projects never need a PASconnect build.
		if (!isPartOfPASconnect) {
			return false;
		}
		// if pas project is part of PASconnect
		try {
			File pasConnectFile = getFileExportedByPASConnect(pasProject);
			// PASConnect required file does not exists
			if (pasConnectFile.exists() == false) {
				// A missing export file, and any failure to locate it (see the catch below), both
				// count as "build required".
				return true;
			}
			// compare the build start time with the pas connect file if it is set
			long buildStartTime = pasProject.getStartBuildTime();
			long pasConnectFileLastModifieDate = pasConnectFile.lastModified();
			// A start build time of 0 means no build is running, so the last build time is used
			// instead. The comparison is strict, so equal timestamps mean no build is needed.
			if (buildStartTime != 0) {
				if (buildStartTime < pasConnectFileLastModifieDate) {
					return true;
				} else {
					return false;
				}
			} else {
				// otherwise compare the last build time
				if (pasProject.getLastBuildTime() < pasConnectFileLastModifieDate) {
					return true;
				} else {
					return false;
				}
			}			
		} catch (PASconnectException e) {
			return true;
		}
	}

	/**
	 * Return a boolean indicator to represent if the passed link represents or
	 * simulates a dummy PASconnect link that otherwise has the PASconnect domain.
	 *
	 * @param link the link
	 * @return true, if is dummy PA sconnect link
	 */
	public static boolean isDummyPasConnectLink(final Link link) {
		// A fresh dummy link is compared on every call, so the result depends on how Link.equals
		// compares two links with the PASCONNECT domain.
		return link.equals(getDummyLink());
	}

	/**
	 * Create and return a dummy link object having the PASconnect domain.
	 *
	 * @return the dummy link
	 */
	public static Link getDummyLink() {
		return new Link(Link.Domain.PASCONNECT);
	}

	/**
	 * Return a boolean flag representing if the passed PAS project is a
	 * PASconnect project and if its Mapping object for a datapoint is containing
	 * two links out of which second link is a dummy link as created for PASconnect
	 * import wizard. Hence it is a check to be used to determine if the Mapping is
	 * used for representing a PASconnect dummy mapping.
	 *
	 * @param pasProject  the pas project
	 * @param baseMapping the base mapping
	 * @return true, if is dummy mapping
	 */
	public static boolean isDummyMapping(IPasProject pasProject, BaseMapping baseMapping) {
		if (isPASconnectSubProject(pasProject)) {
			return isDummyMapping(baseMapping);
		}
		return false;
	}

	/**
	 * Return a boolean flag representing if the passed Mapping object for a
	 * datapoint is containing two links out of which second link is a dummy link
	 * as created for PASconnect import wizard. Hence it is a check to be used to
	 * determine if the Mapping is used for representing a PASconnect dummy mapping.
	 *
	 * @param baseMapping the base mapping
	 * @return true, if is dummy mapping
	 */
	public static boolean isDummyMapping(BaseMapping baseMapping) {
		if (baseMapping != null) {
			EList<Link> links = baseMapping.getLinks();
			// the second link has to be the dummy PASconnect link
			if (links.size() == 2 && isDummyPasConnectLink(links.get(1))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Return a flag indicating if all mappings in the passed list of Mapping
	 * objects represent dummy PASconnect mappings.
	 *
	 * @param mappings the mappings
	 * @return true, if is only dummy PA sconnect mappings
	 */
	public static boolean isOnlyDummyPasConnectMappings(List<BaseMapping> mappings) {
		// An empty list gives false. The project is taken from the first mapping only, so every
		// mapping is assumed to belong to that same project.
		if (!mappings.isEmpty()) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) mappings.get(0));

			if (isPASconnectSubProject(pasProject)) {
				boolean isAllPasConnectDummyMappings = true;
				for (BaseMapping mapping : mappings) {
					if (!isDummyMapping(mapping)) {
						isAllPasConnectDummyMappings = false;
						break;
					}
				}
				// True only if every mapping is a dummy. The loop stops at the first mapping that
				// is not.
				return isAllPasConnectDummyMappings;
			}

		}
		return false;
	}

	/**
	 * Filter all dummy PASconnect mapping objects from the passed mapping list and
	 * remove those from the list.
	 *
	 * @param mappings the mappings
	 */
	public static void filterDummyPasConnectMappings(List<BaseMapping> mappings) {
		if (!mappings.isEmpty()) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) mappings.get(0));

			if (isPASconnectSubProject(pasProject)) {
				// Matches are collected first and removed afterwards, because removing entries
				// while iterating the same list would fail.
				List<BaseMapping> removalList = new ArrayList<BaseMapping>();
				for (BaseMapping mapping : mappings) {
					if (isDummyMapping(mapping)) {
						removalList.add(mapping);
					}
				}
				mappings.removeAll(removalList);
			}
		}
	}

	/**
	 * Sets the PASconnect location info property to be used in eXport file to
	 * decide to use source file information.
	 *
	 * @param pasProject            the pas project
	 * @param isLocationInformation the is location information
	 */
	public static void setPASconnectLocationInfo(final IPasProject pasProject,
			final boolean isLocationInformation) {
		// The sub project default "N" is reused here as the "no location info" value.
		String isLocationInfo = DEFAULT_PASCONNECT_SUB_PROJECT_VALUE;
		if (pasProject != null) {
			if (isLocationInformation) {
				isLocationInfo = "Y"; //$NON-NLS-1$
			}
			setPASconnectLocationInfo(pasProject, isLocationInfo);
		}
	}

	/**
	 * Sets the PASconnect location info property to be used in eXport file to
	 * decide to use source file information.
	 *
	 * @param pasProject the pas project
	 * @param isLocationInfo the is location info
	 */
	public static void setPASconnectLocationInfo(final IPasProject pasProject,
			final String isLocationInfo) {
		if (pasProject != null) {
			final String currentValue = getPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_LOCATION_INFORMATION.name());
			// Unlike the sub project and exchange folder setters, a change here neither stamps the
			// rebuild date nor touches the monitor.
			if ((currentValue == null && isLocationInfo!=null)
					|| (currentValue != null && !currentValue.equals(isLocationInfo))) {
				setPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_LOCATION_INFORMATION.name(), isLocationInfo);
			}
		}
	}

	/**
	 * Gets the PASconnect location info property to be used in eXport file to
	 * decide to use source file information.
	 *
	 * @param pasProject the pas project
	 * @return the PASconnect location info
	 */
	public static String getPASconnectLocationInfo(final IPasProject pasProject) {
		if (pasProject != null) {
			return getPASconnectProperty(pasProject, IPasProject.Prop.PASCONNECT_LOCATION_INFORMATION.name());
		}
		return null;
	}

	/**
	 * Checks if is PASconnect location info is present or not.
	 *
	 * @param pasProject the pas project
	 * @return true, if is PASconnect location info
	 */
	public static boolean isPASconnectLocationInfo(final IPasProject pasProject) {
		String currentValue = getPASconnectLocationInfo(pasProject);
		// An unset value counts as true, so location info is used by default until "N" or another
		// value is stored.
		if (currentValue == null) {
			return true;
		}
		return ("Y".equals(currentValue)); //$NON-NLS-1$
	}
	
	/**
	 * Method to delete the old PAsConnect XMI from exchange folder .
	 *
	 * @param pasConnectXMI the pas connect XMI
	 * @return true, if successful
	 */
	public static boolean deleteXMIFromExFolder(String pasConnectXMI) {

		File oldXMIFile = new File(pasConnectXMI);
		// Returns false both when the file is missing and when the delete fails.
		if (oldXMIFile != null && oldXMIFile.exists()) {
			return oldXMIFile.delete();
		}
		return false;
	}
	
	/**
	 * Deletes all files and subdirectories under the passed in exchange folder path
	 * and the folder itself.
	 *
	 * @param exchangeFolder provides the path to the exchange folder
	 * @return the boolean flag indicating success/failure of deleting the passed
	 *         exchange folder itself
	 */
	public static boolean deleteExchangeFolder(File exchangeFolder) {
        // Contents are deleted depth-first before the folder itself, because a non-empty directory
        // cannot be deleted. Only the result for the top folder is returned; failures on inner
        // entries are ignored.
        if (exchangeFolder.isDirectory()) {
            //recursively delete contents.
            for (File innerFile : exchangeFolder.listFiles()) {                
                deleteExchangeFolder(innerFile);
            }
        }
        return exchangeFolder.delete();
    }
	/**
	 * Gets the count of the dummyPASCONNECT mapping objects from the passed mapping list 
	 * and returns.
	 *
	 * @param mappings the mappings
	 * return int
	 */
	public static int countDummyPasConnectMappings(List<Mapping> mappings) {
		// An empty list, or a project that is not a sub project, gives 0.
		if (!mappings.isEmpty()) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) mappings.get(0));

			if (isPASconnectSubProject(pasProject)) {
				int countDummyPASConnMappings = 0;
				for (Mapping mapping : mappings) {
					if (isDummyMapping(mapping)) {
						countDummyPASConnMappings++;
					}
				}
				return countDummyPASConnMappings;
			}
		}
		return 0;
	}
	
	/**
	 * Detects if PASConnect is running or not.
	 *
	 * @return true, if PASconnect is running
	 */
	public static boolean isPASconnectRunning() {
		String tmp = "";
		boolean pasConnRunning = false;
		Process p = null;
		BufferedReader in = null;
		try {
			// This runs the Windows tasklist tool from the system directory given by the windir
			// environment variable, so it only works on Windows.
			p = Runtime.getRuntime().exec(System.getenv("windir") + "\\system32\\" + "tasklist.exe");
			in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				// The output lines are joined into one string before the name check, so a match is
				// found anywhere in the output read so far. Reading stops at the first match.
				tmp += line;
				if (tmp.contains("PASconnect.exe")) { //$NON-NLS-1$
					pasConnRunning = true;
					break;
				}
			}
			in.close();
		} catch (IOException e) {
			// A failure to run or read the tool is logged and reported as "not running".
			ExceptionLogger.logException(e);
		}
		return pasConnRunning;
	}

	/**
	 * Removes the PASconnect property for the given pas project.
	 *
	 * @param pasProject the pas project
	 * @param pasConnectProp PASConnect project properties
	 */
	public static void removePASconnectProperty(IPasProject pasProject, String pasConnectProp) {
		IFile pasConnectPropFile = getPASconnectFolder(pasProject).getFile(PASCONNECT_PROPERTIES_FILE_NAME);
		PasMetadata pasMetadata = new PasMetadata(pasConnectPropFile, false);
		PasProperties pasProp = pasMetadata.getProperties();
		// The key is removed only when the MIGRATION_INIT_PASCONNECT_INTERFACE property is
		// present. The ".metadata" file is expected to exist already here; unlike
		// setPASconnectProperty, this method does not create it.
		if(getPASconnectProperty(pasProject,IPasProject.Prop.MIGRATION_INIT_PASCONNECT_INTERFACE.name())!=null) {
			try {				
				pasProp.remove(pasConnectProp);
				pasMetadata.store();
				// As in setPASconnectProperty, the CRC is taken after storing, so the ".metadata"
				// entry matches the new file content.
				String fileCRC = MigrationFileUtils.getFileCRC(new File(pasConnectPropFile.getRawLocation().toOSString()));
				StringBuilder fileName = new StringBuilder(".").append("metadata");
				IFile pasMetaFile = getPASconnectFolder(pasProject).getFile(fileName.toString());
				PasMetadata pasPlatformResourceMetadata = new PasMetadata(pasMetaFile, false);
				PasProperties metaProperties = pasPlatformResourceMetadata.getProperties();
				metaProperties.setProperty(PASCONNECT_PROPERTIES_FILE_NAME, fileCRC);
				pasPlatformResourceMetadata.store();
			} catch (PASException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}


	
	/** The Constant PASCONNECT_FILE_EXT. */
	public static final String PASCONNECT_FILE_EXT = "mapxmi"; //$NON-NLS-1$
	/** The Constant PASCONNECT_MAPPING_FILE_NAME. */
	public static final String PASCONNECT_MAPPING_FILE_NAME = "pasconnectmapping." + PASCONNECT_FILE_EXT; //$NON-NLS-1$
	/** The Constant PASCONNECT_PROPERTIES_FILE_NAME. */
	public static final String PASCONNECT_PROPERTIES_FILE_NAME = "pasconnect.properties"; //$NON-NLS-1$
	/** The id of the pas connect information dialog. */
	public static final String _PASCONNECT_INFORMATION_DIALOG = "pasconnectInformationDialog"; //$NON-NLS-1$

	private static final String UNSET_DATE = "0";

	
	/**
	 * Foe the passed PAS project and the AIfaceDatatype of the PAS interaspect checks if the
	 * fixed point is supported or not.
	 * The fixed point is supported from PASconnect version 1.4.* onwards.
	 * This method checks the version as well as the AIfacedatatype of the engineering objects of the PAS interaspect
	 * and returns as true or false that tells whether the fixed point is allowed for these engineering objects.
	 * @param iface Datatype object to check for
	 * @param _pasProject pasProject to check the version property
	 * @return boolean wheather the fixed point is allowed for the engineering objects
	 */
	public static Boolean isFixedPointSupportedForPasConnVersion(AIfaceDataType iface, IPasProject _pasProject) {
		// Only the exact version string "1.4.*" allows the fixed and long fixed data types. Every
		// other data type is allowed for any version.
		boolean isSupported = true;
		String pasConnVersion = PASconnectUtils.getPASconnectVersion(_pasProject);
		
		if ((!PASconnectUtils.PASCONNECT_SUB_PROJECT_VESION_1_4.equalsIgnoreCase(pasConnVersion) && (iface instanceof IfaceDataTypeFixed || iface instanceof IfaceDataTypeLFixed) ))
		{			
			isSupported = false;		
		}
		return isSupported;
		
	}

}
