package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.internal.resources.PASInternalProperties;
import com.dravera.pas.platform.logic.internal.resources.PropertyMapper;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * A utility class that deals with project files and helps during migration
 * 
 * 
 */
public class MigrationFileUtils {
	/**
	 * The keys used to identify the model and pas version inside the properties
	 * stored in pas properties files
	 */
	public static final String MODEL_VERSION_PROPERTY="MODEL_VERSION"; //$NON-NLS-1$
	public static final String PAS_VERSION_PROPERTY="PAS_VERSION"; //$NON-NLS-1$
	public static final String GRACEFUL_EXIT = "GracefulExit"; //$NON-NLS-1$
	public static final String SETTINGS_DIR_NAME = ".settings"; //$NON-NLS-1$
	public static final String PROJECT_MIGRATED_MARKER_FILE = SETTINGS_DIR_NAME + File.separator + "project_migrated.tmp"; //$NON-NLS-1$
	

	/**
	 * Copies all the files in pathFrom to pathTo.
	 * 
	 * 
	 * @param resourceURIeObjectMap
	 * @param pathFrom
	 * @param pathTo
	 * @param monitor
	 */
	public static void copyNonProjectFiles(Map<String,Set<EObject>> resourceURIeObjectMap,String pathFrom,String pathTo,IProgressMonitor monitor){

		String projectPath=new File(pathFrom).getAbsolutePath();
		String destinationPath=new File(pathTo).getAbsolutePath();

		//Files excluded from copying
		Collection<File> filterFiles=new ArrayList<File>();

		//Every resource in the map must exist in the source project.
		Set<String> resourceURIsleySet=resourceURIeObjectMap.keySet();
		// Each key is a path relative to pathFrom, and a missing file fails the assertion before
		// any copying starts.
		for (String fileName : resourceURIsleySet) {
			File f=new File(projectPath+File.separator+fileName);
			Assert.isTrue(f.exists(),"File :"+f+" does not exist.");//$NON-NLS-1$//$NON-NLS-2$
		}

		// filterFiles is always empty here, so every file under pathFrom is copied, including
		// files not named in the map.
		Collection<File> filteredFileList=filterListFiles(new File(pathFrom),filterFiles);
		int totalFiles=filteredFileList.size();
		int counter=0;

		for (File f : filteredFileList) {
			counter+=1;
			// Reports about every 1% of files; Math.max keeps the divisor at least 1 when there
			// are fewer than 100 files, e.g. 40 files report on every file.
			if (counter%Math.max(1,totalFiles/100)==0){
				//this is done to advance the progress bar
				String copyProgressMessage = NLS
				.bind(
						PASMessages.ProjectMigrate_CopyingFiles,
						new String[] { counter+"",totalFiles+"" });//$NON-NLS-1$//$NON-NLS-2$
				monitor.subTask(copyProgressMessage);
			}
			


			String filePath=f.getAbsolutePath();
			// This swaps the source root for the destination root by plain text replacement, so it
			// relies on both absolute paths from above.
			filePath=filePath.replace(projectPath, destinationPath);
			//create the parent folder if it does not exist
			new File(filePath).getParentFile().mkdirs();
			// A failed copy is only logged and the loop continues, so the destination can end up
			// missing files without the caller seeing an error.
			try {
				FileDirectoryManager.copyFileOrDir(f,new File(filePath));
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Returns the files list of the folder specified, excluding the filterFiles
	 * 
	 * @param folder
	 * @param filterFiles
	 * @return
	 */
	public static Collection<File> filterListFiles(File folder,Collection<File> filterFiles) {
		Collection<File> filterFileSet=new HashSet<File>();
		if(filterFiles!=null){
		filterFileSet.addAll(filterFiles);
		}
		Collection<File> collectedFiles=new ArrayList<File>();
		listFiles(folder, filterFileSet, collectedFiles);
		return collectedFiles;
	}

	public static void listFiles(File file,Collection<File> filterFiles, Collection<File> collectedFiles){
		Assert.isTrue(file.exists());
		// A filtered directory is skipped together with everything under it.
		if(!filterFiles.contains(file)){
			if(file.isDirectory()){
				// listFiles() returns null when the directory cannot be read, which would throw
				// here.
				for (File f:file.listFiles()) {
					listFiles(f, filterFiles,collectedFiles);
				}
			}else{
				collectedFiles.add(file);
			}
		}
	}

	/**
	 * Write the property/its value specified from the map specified in the destinationFile
	 * passed in.
	 * 
	 * @param propertiesMap
	 * @param propertiesFile
	 */
	public static void writePropertiesToFile(Map<String,String> propertiesMap,File propertiesFile){
		// The file must already exist; this merges into the file and does not create it.
		Assert.isTrue(propertiesFile.exists());
		Properties properties=new Properties();
		FileInputStream fis =null;
		FileOutputStream fos=null;
		try {
			fis=new FileInputStream(propertiesFile);
			// Existing entries are loaded first so putAll only overrides the given keys and keeps
			// every other property.
			properties.load(fis);
			fis.close();
			properties.putAll(propertiesMap);
			// Opening the output stream truncates the file, so an error during store can leave it
			// partly written.
			fos = new FileOutputStream(propertiesFile);
			properties.store(fos, null);
			fos.close();
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		} finally{
			try {
				if (fis != null){
					fis.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
			try{
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Returns the internal properties for the specified version
	 * @param projectPath
	 * @param modelVersion
	 * @return Properties
	 */
	public static Properties getInternalProperties(String projectPath, ModelVersion modelVersion) {
		File propertiesFile = getInternalPropertiesFileForVersion(projectPath);
		// The modelVersion argument is not used; every version reads the same internal properties
		// file.
		Assert.isTrue(propertiesFile.exists());
		FileInputStream fis;
		Properties properties = new Properties();
		try {
			fis=new FileInputStream(propertiesFile);
			properties.load(fis);
			fis.close();
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		// On a read error this returns empty or partly loaded properties, so callers see missing
		// values instead of an exception.
		return properties;
	}

	/**
	 * Computes and updates the CRCs of files in the directory
	 * file specified.
	 * 
	 * @param destinationFolder
	 * @param modifiedFileNames
	 */
	public static void updateCRCsForModifiedFiles(File destinationFolder,Set<String> modifiedFileNames,ModelVersion destinationVersion){

		// Returning early avoids touching the properties file when nothing changed.
		if(modifiedFileNames.size() == 0){
			return;
		}
		//Now update the CRC values for all modified files.
		File internalPropertiesFile=getInternalPropertiesFileForVersion(destinationFolder.getPath());
		Map<String,String> modifiedFileCRCs=new HashMap<String,String>();
		for (String modifiedFileName:modifiedFileNames) {
			File modifiedFile=new File(destinationFolder.getPath()+File.separator+modifiedFileName);
			Assert.isTrue(modifiedFile.exists());
			try {
				String fileMD5 = getFileCRC (modifiedFile);
				// Keys are bare file names with no folder, so two modified files with the same
				// name in different folders share one entry.
				modifiedFileCRCs.put(modifiedFile.getName(), fileMD5);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		//Save the crcs of modified files into the properties file.
		writePropertiesToFile(modifiedFileCRCs, internalPropertiesFile);		 
	}





	/**
	 * Static method to compute the file CRC for the File specified
	 *  
	 * @param file
	 * @return
	 */
	public static String getFileCRC(File file) {

		CRCInputStream pis=null;
		FileInputStream fis = null;
		// Stays empty on a read error, so callers get "" instead of an exception.
		String crc="";//return an empty CRC if such a file is not found!
		try {
			fis= new FileInputStream(file);
			pis = new CRCInputStream(fis);
			byte[] buffer = new byte[1024];

			// The bytes are discarded; reading through the stream is what feeds the CRC.
			while(pis.read(buffer)!=-1){
				//do nothing as we are just interested in the CRC computation
				;
			}
			crc = pis.getCRCHex();
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			try {
				if(fis!=null){
					fis.close();
				}
				if(pis!=null){
					pis.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}

		return crc;
	}

	/**
	 * this is a static method which returns the name of the
	 * project properties file.
	 * 
	 * @param version
	 * @return String properties file name.
	 */
	public static String getPropertiesFileForVersion(ModelVersion version){

		// The name is the same for every version; the parameter is not used.
		String propertiesFileName = "pasproject.properties";//$NON-NLS-1$

		return propertiesFileName;
	}

	/**
	 * Returns the internal properties file of the project at the specified path.
	 * 
	 * @param projectPath
	 * @return File
	 */
	public static File getInternalPropertiesFileForVersion(String projectPath) {
		
		File file = PASInternalProperties.getProjectProperties(projectPath);
		return file;
	}

	/**
	 * Sets the graceful exit value on the properties file.
	 * 
	 * @param projectPath
	 * @param gracefulExit
	 */
	public static void setGracefulExit(String projectPath, boolean gracefulExit) {
		
		Map<String, String> properties = new HashMap<String, String>();
		properties.put(GRACEFUL_EXIT, Boolean.toString(gracefulExit));
		
		// Written to the internal properties file, which must already exist for the write to
		// succeed.
		writePropertiesToInternalPropertiesFile(projectPath, properties, ModelVersion.getLatestVersion());
		
		 
	}

	/**
	 * Return the value from the properties file if available otherwise returns null
	 * 
	 * @param projectPath
	 * @return Boolean
	 */
	public static Boolean getGracefulExit(String projectPath) {
		Boolean graceFullExit = null;
			// Fails the assertion if the internal properties file does not exist.
			Properties properties = getInternalProperties(projectPath,
					ModelVersion.getLatestVersion());
			String value = properties.getProperty(GRACEFUL_EXIT);
			if (value != null) {
				// Any value other than a case-insensitive "true" becomes false; null is returned
				// only when the key is absent.
				Boolean booleanObject = Boolean.valueOf(value);
				if(booleanObject!=null){
					graceFullExit=booleanObject.booleanValue();
				}
			}
		return graceFullExit;
	}

	/**
	 * Ensures that the migration can go forward smoothly.
	 * 
	 * @param pathFrom
	 * @param pathTo
	 * @throws MigrationException 
	 *
	 */
	public static void ensureFilesOkForMigration(String pathFrom, String pathTo) throws MigrationException {

		// pathTo is checked for emptiness only, and a null pathTo would throw here.
		if(pathTo.isEmpty()){
			throw new MigrationException(PASMessages.MigrateFailedPathEmpty, false);
		}

		File dir=new File(pathTo); 
		// The destination must not exist yet; the migration only creates new projects.
		if(dir.exists()){

			String pathAlreadyExits = NLS.bind(PASMessages.MigrateFailedPathAlreadyExists,new String[]{pathTo});
			throw new MigrationException(pathAlreadyExits, true);

		}else if(FileDirectoryManager.hierarchyContains(dir.getParent(),"pasproject.properties") ){ //$NON-NLS-1$

			//Disallow the destination if the parent directory already contains a PAS project,
			//which would create nested projects.
			String pathNotValid = NLS.bind(PASMessages.MigrateFailedPathContainsProject,new String[]{pathTo});
			throw new MigrationException(pathNotValid, true);
		}
	}

	/**
	 * 
	 * @param originalProjectPath the pathFrom 
	 * @return the Modelversion enum object for the projectpath specified.
	 */
	public static ModelVersion getModelVersionFromProject(String originalProjectPath) {

		String modelVersionString=getProjectProperty(originalProjectPath,IPasProject.Prop.MODEL_VERSION);
		return getModelVersionFromString(modelVersionString);
	}

	/**
	 * @param projectPath of the PAS project
	 * @param property specifies the property whose value should be returned.
	 * @return Looks up the specified property in the unversioned properties file / pasproject.properties of the
	 * given project if necessary and returns the value of the property specified.
	 *
	 */
	public static String getProjectProperty(String projectPath,IPasProject.Prop property){
		// Defaults to pasproject.properties; the unversioned file replaces it only when the
		// property is unversioned and that file exists.
		File propertiesFile=new File(projectPath+File.separator+"pasproject.properties"); //$NON-NLS-1$
		//get the property category
		IPasProject.PropertyCategory category = PropertyMapper.derivePropertyCategory(property);
		if(category == IPasProject.PropertyCategory.UNVERSIONED){
			File unversionedPropertiesFile=new File(projectPath+File.separator+"unversioned_project.properties"); //$NON-NLS-1$
			if(unversionedPropertiesFile.exists()){
				propertiesFile=unversionedPropertiesFile;
			}
		}
		Properties pasProjectProperties=new Properties();
		try {
			FileInputStream istream = new FileInputStream(propertiesFile);
			pasProjectProperties.load(istream);
			istream.close();
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		String propertyFound=pasProjectProperties.getProperty(property.name());
		return propertyFound;
	}

	/**
	 * @param string
	 * @return Modelversion from the String specified.
	 */
	public static ModelVersion getModelVersionFromString(String string) {
		// Returns null for a string no ModelVersion matches, including null.
		ModelVersion modelVersion=ModelVersion.getModelVersionEnum(string);
		if(modelVersion!=null){
			modelVersion=ModelVersion.getModelVersionEnum(string);
		}
		return modelVersion;
	}

	/**
	 * @param resourceURI
	 * @param modelVersion
	 * @return The CRC String for the given resourceURI from the PAS project.properties file
	 */
	public static String getCRCForPasProjectResource(URI resourceURI, ModelVersion modelVersion){
		URI projectURI=getProjectURI(resourceURI);
		String resourceURIString=resourceURI.toFileString();
		File resourceFile=new File(resourceURIString);
		Assert.isTrue(resourceFile.exists());
		String resourceFileName=resourceFile.getName();
		Properties properties=getInternalProperties(projectURI.toFileString(), modelVersion);
		// The lookup key is the bare file name, the same key updateCRCsForModifiedFiles writes.
		return (String)properties.get(resourceFileName);
	}

	/**
	 * @param resourceURI
	 * @return the projectURI for the resourceURI specified.
	 */
	public static URI getProjectURI(URI resourceURI) {
		int segmentsToTrim=0;
		// Scans from the end, so the last "src" segment decides the project root; i>0 never checks
		// segment 0.
		for(int i=resourceURI.segmentCount()-1; i>0;i--){
			if("src".equals(resourceURI.segment(i))){//$NON-NLS-1$
				// Example: for a/proj/src/x/y.xmi "src" is at index 2 of 5 segments, so 3 are
				// trimmed and a/proj remains.
				segmentsToTrim=resourceURI.segmentCount()-i;
				break;
			}
		}
		// If no "src" is found, segmentsToTrim stays 0 and the whole URI is returned.
		Assert.isTrue(segmentsToTrim<resourceURI.segmentCount());
		return resourceURI.trimSegments(segmentsToTrim);
	}

	/**
	 * Saves the properties specified into the internal properties file of 
	 * the destination project.
	 * 
	 * @param projectPath
	 * @param properties
	 * @param destinationVersion
	 */
	public static void writePropertiesToInternalPropertiesFile(String projectPath,	Map<String, String> properties, ModelVersion destinationVersion) {
		// The destination version is not used to pick the file.
		File internalPropertiesFile=getInternalPropertiesFileForVersion(projectPath);
		writePropertiesToFile(properties, internalPropertiesFile);
	}

	public static String getInternalPropertyValue(String projectPath,ModelVersion modelVersion,String property) {

		Properties properties = getInternalProperties(projectPath,modelVersion);
		String value=properties.getProperty(property);
		return value;
	}

	public static void addLatestVersionsToPropertiesFiles(File destinationFolder,ModelVersion destinationVersion,Set<String> modifiedFileNames) {
		String projectPropertiesFile=getPropertiesFileForVersion(destinationVersion);
		// The file must already exist in destinationFolder, or the assertion in
		// writePropertiesToFile fails.
		File propertiesFile= new File(destinationFolder+File.separator+projectPropertiesFile);
		HashMap<String, String> versionPropertyMap=new HashMap<String, String>();
		versionPropertyMap.put(MODEL_VERSION_PROPERTY, destinationVersion.getModelVersionString());
		versionPropertyMap.put(PAS_VERSION_PROPERTY, BuildVersionUtil.getPASVersion());
		writePropertiesToFile(versionPropertyMap,propertiesFile);
		//add it to the set of file which were modified
		modifiedFileNames.add(projectPropertiesFile);
	}

	/**
	 * Creates a temporary marker file in the settings folder of the
	 * migrated project to mark it as migrated.
	 * 
	 * @param migratedProjectPath
	 */
	public static void createMigrationMarkerFile(String migratedProjectPath) {
		//creates a project_migrated.tmp file!
		try {
			final File settingsDir = new File(
					migratedProjectPath + File.separator + SETTINGS_DIR_NAME);
			if (!settingsDir.exists()) {
				// mkdir creates only the last folder, so the project folder itself must already
				// exist.
				settingsDir.mkdir();
			}
			File markerFile = new File(
					migratedProjectPath + File.separator + PROJECT_MIGRATED_MARKER_FILE);
			// createNewFile does nothing if the marker already exists, so calling this twice is
			// harmless.
			markerFile.createNewFile();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// Rethrown unchecked so a project that was migrated but has no marker cannot pass
			// silently.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Removes the migrated file marker from the project!
	 * 
	 * @param migratedProjectPath
	 */
	public static void removeMigrationMarkerFile(String migratedProjectPath) {
		File migratedMarkerFile = new File(
				migratedProjectPath + File.separator + PROJECT_MIGRATED_MARKER_FILE);
		if (migratedMarkerFile.exists()) {
			// The result of delete is ignored, so a marker that cannot be deleted stays in place
			// without any error.
			migratedMarkerFile.delete();
		}
	}

	/**
	 * @param migratedProjectPath
	 * @return true of the migration marker file is present in the
	 * project location.
	 */
	public static boolean isProjectMigratedMarkerFilePresent(
			String migratedProjectPath) {
		File migratedMarkerFile = new File(
				migratedProjectPath + File.separator + PROJECT_MIGRATED_MARKER_FILE);
		return migratedMarkerFile.exists();
	}
}
