package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.backup.BackupPOUController;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.backup.BackupPreferences;
import com.dravera.pas.platform.backup.ProjectBackupFileFilter;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.BackupWorker;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Backup and restore around online changes: the first online change of a project in a session
 * is preceded by a backup of the whole project, each later one by a backup of the changed POU
 * (a restore point of the POU, which the POU's editor offers to restore). The backups go to the
 * backup folder of the backup preferences.
 */
public class BNRManager {

	private static final String US = "_"; //$NON-NLS-1$

	/** online changes done per project (name) in this session */
	private final Map<String, Integer> _onlineChanges = new HashMap<String, Integer>();

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BNRManager.class);
		}
		return logger;
	}

	/**
	 * @return the backup the next online change of the active project is preceded by
	 */
	public BackupMode getCurrentBackupMode() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return BackupMode.NONE;
		}
		Integer done = _onlineChanges.get(project.getModel().getName());
		return (done == null || done.intValue() == 0) ? BackupMode.PROJECT : BackupMode.POU;
	}

	/**
	 * Counts a successful online change of the active project.
	 */
	public void incrementOnlineChanges() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project != null) {
			String name = project.getModel().getName();
			Integer done = _onlineChanges.get(name);
			_onlineChanges.put(name, done == null ? 1 : done + 1);
		}
	}

	/**
	 * Makes the backup of the current backup mode before the online change of the POU.
	 * 
	 * @param pou the POU to be changed online
	 * @param shell the shell to ask the user whether to go on when the backup fails; null: go on
	 *          without asking
	 * @return the backup made (NONE if it failed and the user goes on), null if the user cancels
	 */
	public BackupMode performBackup(Program pou, Shell shell) {
		final BackupMode mode = getCurrentBackupMode();
		if (mode == BackupMode.NONE) {
			return BackupMode.NONE;
		}
		final boolean[] done = new boolean[1];
		if (shell == null) {
			done[0] = backup(mode, pou);
		} else {
			try {
				new ProgressMonitorDialog(shell).run(false, false, monitor -> {
					monitor.beginTask(ResourceMessages.ONLINE_PROGRESS_BACKUP_TASK_NAME, IProgressMonitor.UNKNOWN);
					done[0] = backup(mode, pou);
					monitor.done();
				});
			} catch (InvocationTargetException | InterruptedException e) {
				ExceptionLogger.logException(e);
				done[0] = false;
			}
		}
		if (done[0]) {
			return mode;
		}
		if (shell == null) {
			return BackupMode.NONE;
		}
		String question = mode == BackupMode.PROJECT ? ResourceMessages.OC_CONTINUE_WITHOUT_PROJECT_BACKUP
				: NLS.bind(ResourceMessages.OC_CONTINUE_WITHOUT_POU_BACKUP, pou.getName());
		boolean goOn = MessageDialog.openQuestion(shell, ResourceMessages.ONLINE_CHANGE_BACKUP_FAILED, question);
		return goOn ? BackupMode.NONE : null;
	}

	private boolean backup(BackupMode mode, Program pou) {
		return mode == BackupMode.PROJECT ? backupProject(pou) : backupPOU(pou);
	}

	private boolean backupProject(Program pou) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
		try {
			pasProject.saveAllResources();
			BackupWorker worker = new BackupWorker(pasProject);
			String projectPath = worker.getProjectPath();
			String archive = getBackupFolder() + File.separator + worker.getBackupName() + BackupManager.EXTENSION;
			return new BackupManager(projectPath).zip(projectPath, archive,
					ResourceMessages.MSG_BNR_PROJECT_BACKUP_COMMENT_PREFIX + " " + pou.getName(), false, false, //$NON-NLS-1$
					new ProjectBackupFileFilter(projectPath, false));
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Project backup before the online change failed", e); //$NON-NLS-1$
			return false;
		}
	}

	private boolean backupPOU(Program pou) {
		try {
			File folder = new File(getBackupFolder());
			if (!folder.isDirectory() && !folder.mkdirs()) {
				return false;
			}
			int before = getRestorePoints(pou).length;
			new BackupPOUController(pou).finish(folder.getPath());
			return getRestorePoints(pou).length > before;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("POU backup before the online change failed", e); //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * @return the POU backups (restore points) of the program, newest first
	 */
	public File[] getRestorePoints(Program pou) {
		if (pou == null) {
			return new File[0];
		}
		final String prefix = pou.getProject().getName() + US + pou.getName() + US;
		File[] files = new File(getBackupFolder()).listFiles((dir, name) -> name.startsWith(prefix)
				&& name.endsWith(US + FileBackup.FILENAME_EXTENSION)
				&& isTimeStamp(name.substring(prefix.length(), name.length() - FileBackup.FILENAME_EXTENSION.length() - 1)));
		if (files == null) {
			return new File[0];
		}
		Arrays.sort(files, Comparator.comparing(File::getName).reversed());
		return files;
	}

	/**
	 * @return whether the program has restore points
	 */
	public boolean isRestorePOUEnabled(Program pou) {
		return getRestorePoints(pou).length > 0;
	}

	private static boolean isTimeStamp(String text) {
		if (text.length() != 14) {
			return false;
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss"); //$NON-NLS-1$
			format.setLenient(false);
			Date date = format.parse(text);
			return date != null;
		} catch (java.text.ParseException e) {
			return false;
		}
	}

	private static String getBackupFolder() {
		// the default folder is registered by the backup preference page, which may not have been opened
		BackupPreferences.initPreferences(PlatformUI.getPreferenceStore());
		return BackupPreferences.getDefaultBackupFolder();
	}
}
