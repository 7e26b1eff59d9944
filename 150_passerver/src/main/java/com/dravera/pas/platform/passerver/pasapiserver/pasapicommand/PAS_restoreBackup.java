/*
 * Restores a project from a backup archive into a target directory and then links it as a project.
 * After checking that the backup exists and the target is a directory, it extracts the archive
 * into a folder named after the archived project under the Java temp directory. The password, when
 * given, is first hashed with the salt read from the backup. If the project manager reports the
 * extracted folder can be linked, it is copied into the target directory. The
 * "pas.server.api.project.linkToProject" command is then run, and its result becomes this
 * command's result.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class PAS_restoreBackup extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.restoreBackup"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_restoreBackup::startCommand() - Start."); //$NON-NLS-1$

		Map<String, Object> result = new HashMap<>();
		String backupPath = (String) getParamData().get("backupPath");
		String targetDirectory = (String) getParamData().get("targetDirectory");
		String password = (String) getParamData().get("password");

		File backupFile = new File(backupPath);

		if (!backupFile.exists()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "backupPath is not a valid location.");
			return result;
		}

		if (!new File(targetDirectory).isDirectory()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "targetDirectory is not a valid location.");
			return result;
		}

		// An absent or empty password is passed to the unzip step unchanged; only a non-empty one
		// is replaced by its salted hash.
		if (password != null &&!password.isEmpty()) {
			String salt = BackupManager.getSaltForEncryptedBackup(backupFile);
			password = EncryptionUtils.encryptPassword(password, salt);
		}

		String archivedProjectName = BackupManager.getActualProjectName(backupFile);

		String javaTmpDir = System.getProperty("java.io.tmpdir");
		String tmpPath = new File(javaTmpDir, archivedProjectName).getPath();
		// Any earlier extraction under the same project name is removed first, so the temp folder
		// holds only this backup's contents.
		Utils.removeDirectory(tmpPath);

		BackupManager bm = new BackupManager();
		try {
			bm.unzipNonGuiThread(backupPath, tmpPath, password);
		} catch (IOException e) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "Failed to extract the backup");
			return result;
		}

		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

		IProjectManager.LinkToProjectResult linkToProjectResult = pManager.canLinkToProjectAt(tmpPath);

		String destinationProjectFolder = new File(targetDirectory, archivedProjectName).getPath();

		// Only the OK case copies the files. For any other result, "Source" stays the temp folder
		// while "Destination" still names the folder in the target directory.
		switch (linkToProjectResult) {
		case OK:
			try {
				// An existing folder of the same name in the target directory is deleted before
				// the copy, so the restore replaces it.
				Utils.removeDirectory(destinationProjectFolder);
				FileUtils.copyDirectory(new File(tmpPath), new File(destinationProjectFolder));
				tmpPath = destinationProjectFolder;

			} catch (IOException e) {
				result.put("MethodResult", false);
				result.put("MethodMessage", "Failed to copy files to the target location");
				return result;
			}
			break;
		default:
			break;
		}

		IPASAPICommand command = getPASAPIManager().findCommand("pas.server.api.project.linkToProject");
		Map<String, Object> paramData = new HashMap<>();
		paramData.put("Source", tmpPath);
		paramData.put("Destination", destinationProjectFolder);
		// The linked command gets its own parameter map with "Source" and "Destination" and shares
		// this command's API manager.
		command.initialise(paramData, this.getPASAPIManager());

		Map<String, Object> result1 = command.startCommand();
		result.put("MethodResult", result1.get("MethodResult"));
		result.put("MethodMessage", result1.get("MethodMessage"));

		Activator.getLogger().debug("PAS_restoreBackup::startCommand() - Finish."); //$NON-NLS-1$
		return result;
	}
}
