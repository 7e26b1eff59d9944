package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A utility class for testing consistency of bin, src folders.
 * 
 */
public class BuildSynchronisationUtil {
	/**
	 * Updates the project property MIGRATED_AND_SYNCED by comparing the CRCs of
	 * modules with the CRC of generated binaries
	 * 
	 * @param pathFrom
	 * @param pathTo
	 * @param destinationVersion
	 */
	public static void updateSyncProperty(String pathFrom, String pathTo, ModelVersion destinationVersion) {


		/*Only when the property MIGRATED_AND_SYNCED is not already set to true*/
		String alreadySyncedProperty=MigrationFileUtils.getInternalPropertyValue(pathFrom,destinationVersion ,IPasProject.Prop.MIGRATED_AND_SYNCED.toString());
		// A missing property is treated like "false", so the check runs again; only the exact
		// lowercase string "true" skips it.
		if(!"true".equals(alreadySyncedProperty)){
			boolean isBuildRequired = isBuildRequired(pathFrom);
			Map<String, String> properties = new HashMap<String, String>();
			// The stored value is the inverse of isBuildRequired: "true" means sources and
			// binaries matched their recorded CRCs.
			properties.put(IPasProject.Prop.MIGRATED_AND_SYNCED.toString(), ((Boolean)(!isBuildRequired)).toString());
			MigrationFileUtils.writePropertiesToInternalPropertiesFile(pathTo, properties, destinationVersion);
		}
	}

	/**
	 * Method to determine if the binary files and the source files
	 * are not synched up. There are two steps to the verification
	 * 
	 * 1. The CRC of all the files located in src folder are computed
	 * and compared with the CRC's stored in the project properties
	 * 
	 * 2. The CRC of all the binaries are computed and compared with the
	 * CRC's stored in the project properties
	 * 
	 * If the CRC's of both source and binary match then the build is not required!
	 * We need a build to sync up the source and binary otherwise.
	 * 
	 * Returns true if an error was encountered during either of these steps.  
	 * 
	 * 
	 * @param pathFrom
	 * @return
	 */
	public static boolean isBuildRequired(String pathFrom) {

		// Every error path below returns true, so a failed check always asks for a build and never
		// marks a project as synced.
		boolean isBuildRequired=true;//conservative..assume that build is required before proceeding.

		String pathBin=new String(pathFrom+File.separator+"bin"); //$NON-NLS-1$
		String pathSrc=new String(pathFrom+File.separator+"src"); //$NON-NLS-1$

		String computedProjectCRC=null;
		String computedBuildCRC=null;

		try {
			//Compute the CRCs of the current sources and binaries
			computedProjectCRC = CrcCheckSumCalculator.computeCRCOfProjectSourceFiles(pathSrc);
			
			File dir=new File(pathBin);
			computedBuildCRC=CrcCheckSumCalculator.computeCRCOfBinDirectoryContents(dir);

		} catch (Exception e) {			
			// The same exception is logged twice on this path.
			ExceptionLogger.logException(e);
			computedProjectCRC=null;
			computedBuildCRC=null;
			ExceptionLogger.logException(e);
			return true;
		}

		// These come from pasproject.properties, or from unversioned_project.properties if the
		// property is unversioned and that file exists.
		String projCRC =MigrationFileUtils.getProjectProperty(pathFrom, IPasProject.Prop.PROJ_CRC);
		String buildCRC=MigrationFileUtils.getProjectProperty(pathFrom, IPasProject.Prop.BUILD_CRC);

		if (projCRC != null) {
			// A mismatch is retried once with the older source CRC algorithm, so projects whose
			// CRC was stored by that algorithm still count as synced.
			if (!projCRC.equals(computedProjectCRC)) {
				//Lets compute CRC with the older algorithm!
				try {
					computedProjectCRC = CrcCheckSumCalculator.computeCRCOfProjectSourceFilesOld(pathSrc);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					return true;
				}
			}
		}

		// Both stored CRCs must be present and both must match; one missing property is enough to
		// require a build.
		if(projCRC==null||buildCRC==null||
				!projCRC.equals(computedProjectCRC)||
				!buildCRC.equals(computedBuildCRC)){
			isBuildRequired=true;
		}else{
			isBuildRequired=false;
		}	
		return isBuildRequired;
	}
}
