/*
 * Derives the default backup file name and the on-disk project folder for a PAS project, and can
 * zip that folder without any dialog. Each getter stores its result in a field as it computes it.
 * performNonGUIBackup calls all three getters first because the zip step reads those fields rather
 * than return values. The non-GUI backup writes to the folder stored under the
 * licenseProjectBackupPath preference and marks the finished .par file read-only.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.backup.BackupPreferences;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.ProjectSameNameUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.Path;
import org.eclipse.ui.PlatformUI;

public class BackupWorker {
	
	private static final String UNDERSCORE = "_";
	private static final String PAS = "PAS";
	
	String _projectPath;
	String _projectName;
	String _backupName;
	IPasProject _pasProject;
	
	//-------------------------------------------------------------------------
	//Constructor(s)
	//-------------------------------------------------------------------------		
	public  BackupWorker(IPasProject project)  {			
		_pasProject = project;
	}
	
	public String getBackupName() {
		if(_pasProject != null) {
			// Dots in the build version become underscores, so version 5.2.1 gives PAS5_2_1.
			String version = PAS + BuildVersionUtil.getVersionNumber().replaceAll("\\.", UNDERSCORE);
			
        	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
    		String dateString = dateFormat.format(new Date());
    		       		    		
    		// For project Pump this gives Pump_ followed by the yyyy_MM_dd__HH_mm_ss timestamp,
    		// then _PAS5_2_1. Each call takes a fresh timestamp and overwrites the stored name.
    		_backupName = getProjectName() + UNDERSCORE + dateString + UNDERSCORE + version;
    			 		
    		return _backupName;
		}
		
		return null;
	}
	
	public String getProjectName() {		
		if(_pasProject != null) {	
			// The name without brackets also forms the last segment of the path built in
			// getProjectPath.
			_projectName = ProjectSameNameUtils.getProjectNameWOutBrackets(_pasProject);
			
			return _projectName;					
		}
		
		return null;
	}
	
	public String getProjectPath() {
		if(_pasProject != null) {
			//Construct the project path.		
			_projectPath = new Path(_pasProject.getProjectParentFolderLocation() + File.separator + getProjectName()).toOSString();
		
			return _projectPath;
		}
		
		return null;
	}
	
	public boolean performNonGUIBackup() {

		//Get backup name, project name and project path
		
		getBackupName();
		// These getters are called for their side effect of filling _backupName, _projectName and
		// _projectPath. Their return values are ignored.
		getProjectName();
		getProjectPath();
	
		boolean success = false;
		
		// Initialize the preferences.
		BackupPreferences.initPreferences(PlatformUI.getPreferenceStore());
		
		// Read after the preferences are initialised above.
		String licensedProjectBackupPath = PlatformUI.getPreferenceStore().getString("licenseProjectBackupPath");
		
		try {
			BackupManager manager = new BackupManager(_projectPath);
			
			// The result comes from zipNonGuiThread. The read-only step below runs whenever the
			// file exists, whatever this result is.
			success = manager.zipNonGuiThread(_projectPath, licensedProjectBackupPath + File.separator + 
					File.separator + _backupName + ".par");						
									
			//Set read-only on finished zipped file
			
			File zippedFile = new File(licensedProjectBackupPath + File.separator + 
					File.separator + _backupName + ".par");
			
			if(zippedFile.exists()) {
				zippedFile.setReadOnly();
			}
		}
		
		catch (IOException ioe) {
			// An IO failure leaves success false, so the caller sees the backup as failed.
			ExceptionLogger.logException(ioe);
			ioe.printStackTrace();
		}
			
		return success;
	}
	
	
}
