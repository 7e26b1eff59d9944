package com.dravera.pas.iec1131.logic.backup;

import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The BackupPOUController is created from a root {@link Program} and finds the other {@link POU}s
 * this {@link Program} depends on. These {@link POU}s are saved and written to a backup file.
 */
@SuppressWarnings("PMD")
public class BackupPOUController {

	/**
	 * Root program passed to the file backup along with its dependents; the project is taken from
	 * it at construction.
	 */
	protected Program _rootPOU;

	protected Project _project;

	private Set<POU> _dependentPOUs;

	private static Logger logger = null;

	/**
	 * Provides the logger of the class
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		// Created on first use; the check is not synchronized, but a second lookup only replaces
		// the logger.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BackupPOUController.class);
		}
		return logger;
	}

	/**
	 * Creates the controller from a root {@link Program}
	 * 
	 * @param rootPOU
	 */
	public BackupPOUController(final Program rootPOU) {
		_rootPOU = rootPOU;
		_project = rootPOU.getProject();
		// Dependents are collected once here, so changes after construction are not reflected in
		// the backup.
		_dependentPOUs = LogicUtils.getDependentPOUs(rootPOU);
	}

	/**
	 * Saves the resources of the dependent {@link POU}s and writes the backup to a file in the file
	 * system.
	 * 
	 * @param backupLocation
	 *            the location to write the backup file to
	 */
	public void finish(final String backupLocation) {
		// Resources are saved through the project's editing domain before the backup is written,
		// so the file holds the saved state of each dependent POU.
		final TransactionalEditingDomain transactionalEditingDomain =
				PlatformLogicPlugin
						.getProjectManager().getPasProject(_project)
						.getTransactionalEditingDomain();
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(transactionalEditingDomain,
				_dependentPOUs);
		final FileBackup backup = new FileBackup();
		backup.writeToFileForBackup(backupLocation, _project, _dependentPOUs, _rootPOU);
	}

}
