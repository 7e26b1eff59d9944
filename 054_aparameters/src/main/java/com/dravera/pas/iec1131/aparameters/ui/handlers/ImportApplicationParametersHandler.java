/*
 * Imports application parameters from a text file chosen by the user into the project of the
 * active editor. Dirty IEC61131 editors are handled first, and a false result cancels the command.
 * The file dialog comes next. The chosen path, the shell and the project then go to
 * ImportApplicationParametersProgressMonitorDialog, which performs the import. The dialog's folder
 * is remembered in the plugin's dialog settings between runs.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.dialog.ImportApplicationParametersProgressMonitorDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handles "Import APs" command.
 */
public class ImportApplicationParametersHandler extends AbstractHandler {

	/**
	 * Dialog settings key under which the last used folder of the import dialog is stored.
	 */
	private static final String FILTER_PATH_KEY = "importFilterPath"; //$NON-NLS-1$
	private static final String[] FILTER_EXTENSIONS = { "*.txt" };

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		boolean canMigrate = ApplicationParameterUtils
				.handleDirtyIEC1131Editors(event);
		if (!canMigrate) {
			return null;
		}

		Shell shell = HandlerUtil.getActiveShellChecked(event);
		String fileName = openFileDialog(shell);
		if (fileName == null) {
			return null;
		}
		IEditorInput editorInput = HandlerUtil.getActiveEditorInputChecked(event);
		IPasProject pasProject = editorInput.getAdapter(IPasProject.class);
		new ImportApplicationParametersProgressMonitorDialog(shell, pasProject, fileName).run();

		return null;
	}

	/**
	 * Opens the file dialog where text file corresponding to exported application parameter 
	 * can be imported
	 * 
	 * @param shell
	 * @return the selected file name, or null if the dialog was cancelled
	 */
	private String openFileDialog(Shell shell) {
		FileDialog dialog = new FileDialog(shell, SWT.OPEN);
		dialog.setText(Messages.ImportApplicationParametersHandler_FileDialogText);
		IDialogSettings dialogSettings = AParametersPlugin.getDefault()
				.getDialogSettings();
		// On the first run no value is stored, get returns null and the dialog keeps its default
		// folder.
		String filterPath = dialogSettings.get(FILTER_PATH_KEY);
		if (filterPath != null) {
			dialog.setFilterPath(filterPath);
		}
		dialog.setFilterExtensions(FILTER_EXTENSIONS);
		String fileName = dialog.open();
		// The folder is stored only when a file was chosen, so cancelling keeps the previously
		// remembered folder.
		if (fileName != null) {
			dialogSettings.put(FILTER_PATH_KEY, dialog.getFilterPath());
		}
		return fileName;
	}

}
