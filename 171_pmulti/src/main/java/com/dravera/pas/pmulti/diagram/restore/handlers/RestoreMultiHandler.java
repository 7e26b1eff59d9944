/*
 * Restores pages of a multi-program from a backup XML file that the user picks, as an Eclipse
 * command handler. The framework first calls setEnabled, which stores its checks in baseEnabled,
 * and isEnabled then reads that flag before the base state. When the command runs, execute opens a
 * file dialog on the UI thread. The dialog starts at the saved last backup location, or at the
 * factory default folder if none is saved. The chosen file goes to BackupMulti.readFromFile for
 * the active project. An error text from that call is shown in a dialog; on success the project
 * navigator is refreshed.
 */
package com.dravera.pas.pmulti.diagram.restore.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzScrollImageDialog;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.gui.util.ViewUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.backup.BackupMulti;
import com.dravera.pas.pmulti.diagram.backup.handles.BackupMultiHandler;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class RestoreMultiHandler extends AbstractHandler {
	/**
	 * Created on the first getLogger call and reused after that.
	 */
	private static Logger _logger = null;

	/**
	 * Holds the result of the last setEnabled evaluation; it is false until the framework first
	 * calls setEnabled, so the command stays disabled until then.
	 */
	private boolean baseEnabled;

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(BackupMultiHandler.class);
		}
		return _logger;
	}

	@Override
	public boolean isEnabled() {
		if (!baseEnabled) {
			return false;
		}
		return super.isEnabled();
	}

	@Override
	public void setEnabled(Object evaluationContext) {
		// Starts as true, and each failed check clears it and returns early, which skips
		// super.setEnabled.
		baseEnabled = true;
		if (!MultiUtils.isUserAuthorised()) {
			baseEnabled = false;
			return;
		}
		// When the context is not an IEvaluationContext, or its default variable is not a List,
		// only the authorisation check applies and the handler stays enabled.
		if (evaluationContext instanceof IEvaluationContext) {
			IEvaluationContext evalContext = (IEvaluationContext) evaluationContext;
			if (evalContext.getDefaultVariable() instanceof List<?>) {
				@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) evalContext.getDefaultVariable();
				// no multi selection supported for this handler.
				if (list.size() != 1) {
					baseEnabled = false;
					return;
				}

				// Example: a selection holding one PasMultiProgram passes both checks, while a
				// selection of two programs, or of one element of another type, disables the
				// handler.
				if (!(list.get(0) instanceof PasMultiProgram)) {
					baseEnabled = false;
					return;
				}

				PBaseObject pobj = (PBaseObject) list.get(0);
				// only writable pmulti projects supported..
				boolean isActive = MultiUtils.isChildOfWritableProject(pobj);
				if (!isActive) {
					baseEnabled = false;
					return;
				}

			}
		}
		super.setEnabled(evaluationContext);
	}

	/**
	 * Evaluated once per handler instance and used as the dialog's start folder when no last
	 * location is stored.
	 */
	public final String ROOT = ProjectDirectoryPreferences.getFactoryDefaultBackupLocation();

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Restoring Multi Page");
		// Display.getCurrent is null off the UI thread; in that case nothing is restored and null
		// is returned.
		if (Display.getCurrent() != null) {
			Shell shell = Display.getCurrent().getActiveShell();
			FileDialog fileDialog = new FileDialog(shell, SWT.OPEN);
			ProjectDirectoryPreferences.initPreferences(PlatformUI.getPreferenceStore());
			String lastPath = PlatformUIPlugin.getDefault().getPreferenceStore()
					.getString("LastPmultiBackupLocation");
			// The preference store returns an empty string for a key that has never been set.
			if (lastPath.isEmpty()) {
				fileDialog.setFilterPath(ROOT);
			} else {
				fileDialog.setFilterPath(lastPath);
			}
			// Only files whose names end in multi_backup.xml are listed.
			String[] filterExt = { "*multi_backup.xml" };
			fileDialog.setFilterExtensions(filterExt);

			String fileLocation = fileDialog.open();
			// A null path means the user cancelled the dialog.
			if (fileLocation == null) {
				return null;
			}

			IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			BackupMulti backupMulti = new BackupMulti();
			// readFromFile returns null on success and the error text otherwise.
			String errormessage = backupMulti.readFromFile(fileLocation, project, HandlerUtil.getActiveShell(event));

			if (errormessage != null) {
				new PilzScrollImageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null, errormessage,
						1).open();
				// On error the result is true; every other path returns null.
				return true;
			}
			// the restored pages show in the Project view, as a new page does
			ViewUtils.refreshProjectNavigator();
		}
		return null;
	}

}
