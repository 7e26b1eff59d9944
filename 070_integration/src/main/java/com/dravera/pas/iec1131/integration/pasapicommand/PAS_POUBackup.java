/*
 * Backs up one named POU to a directory on request from the API server. startCommand checks that
 * "POUName" is given and resolves to a POU, then picks the backup directory: the factory default
 * when "BackupLocation" is absent or empty, or else the given path, which is created if missing.
 * It then hands off to backupPOU, which runs a BackupPOUController. Each outcome returns as
 * "MethodResult" plus "MethodMessage", and backup failures report through _errorMsg.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.backup.BackupPOUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAS_POUBackup extends BasePASAPICommand {

	protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided!";
	protected static String POU_DOES_NOT_EXIST = "The specified POU does not exist!";
	protected static String BACKUP_PATH_FILE_EXISTS = "The specified backup directory already exists as a File!";
	protected static String BACKUP_PATH_ERROR_CREATION = "An error occurred whilst trying to create the specified backup directory.";

	/**
	 * Holds the message of the last backup exception; startCommand clears it first, so a later
	 * successful run reports an empty message.
	 */
	protected String _errorMsg = "";

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.POUBackup";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setPOUBackup :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";

		// Runtime exceptions from any step below are logged and returned as a false result
		// carrying the exception message, rather than reaching the server.
		try {
			// Check if required parameters were provided
			if ((String) getParamData().get("POUName") == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				return methodResult;
			}

			// Check if POU exists
			String pouName = (String) getParamData().get("POUName");
			String backupLocation = (String) getParamData().get("BackupLocation");
			Program pou = ProjectNavigation.getPOUByName(pouName);
			if (pou == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", POU_DOES_NOT_EXIST);
				return methodResult;
			}

			// Check if backup location parameter was provided
			if (backupLocation == null || backupLocation.isEmpty()) {
				// Use the factory default backup location.
				backupLocation = ProjectDirectoryPreferences.getFactoryDefaultBackupLocation();
			} else {
				File backupFolder = new File(backupLocation);
				
				// If the backup file location exists, then make sure the path
				// given is a directory.
				if (backupFolder.exists()) {
					// A path that already exists as a regular file is rejected instead of being
					// used or replaced.
					if (!backupFolder.isDirectory()) {
						methodResult.put("MethodResult", false);
						methodResult.put("MethodMessage", BACKUP_PATH_FILE_EXISTS);
						return methodResult;
					}
				} 
				
				// If the backup location does not exist then create it.
				else {
					// mkdirs also creates missing parent directories; false means the directory
					// could not be made.
					boolean success = backupFolder.mkdirs();
					if (!success) {
						methodResult.put("MethodResult", false);
						methodResult.put("MethodMessage", BACKUP_PATH_ERROR_CREATION);
						return methodResult;
					}
				}
			}

			// OK
			boolean result = backupPOU(pou, backupLocation);
			methodResult.put("MethodResult", result);
			// Empty on success, because _errorMsg was reset above and only backupPOU sets it.
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_setPOUBackup :: startCommand () method.");
			return methodResult;

		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	private boolean backupPOU(Program pou, String backupLocation) {
		try {
			// Any exception from the controller, checked or not, becomes a false return, with its
			// message kept in _errorMsg for startCommand to report.
			new BackupPOUController(pou).finish(backupLocation);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			_errorMsg = e.getMessage();
			e.printStackTrace();
			Activator.getLogger().debug(_errorMsg);
			return false;
		}
		return true;
	}
}
