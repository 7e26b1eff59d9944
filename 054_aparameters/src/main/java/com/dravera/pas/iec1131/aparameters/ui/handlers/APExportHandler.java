/*
 * Exports every parameter of the active editor's project to a text file chosen in a save dialog.
 * The project comes from the editor input's adapter and the parameter list from the controller's
 * root container. APExportImportUtilities does the writing.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.utilities.APExportImportUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

public class APExportHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Throws ExecutionException when no active editor input exists.
		IEditorInput input = HandlerUtil.getActiveEditorInputChecked(event);
		IPasProject pasProject = (IPasProject) input.getAdapter(IPasProject.class);
		FileDialog fileDialog = new FileDialog(HandlerUtil.getActiveShell(event), SWT.SAVE);
		fileDialog.setFilterPath(APExportImportUtilities.getLastUsedExportFolder());
		// With overwrite set, the dialog asks for confirmation before an existing file is
		// replaced.
		fileDialog.setOverwrite(true);
		fileDialog.setFileName("ApplicationParameters");
		fileDialog.setFilterExtensions(new String[] { "*.txt" });
		String filename = fileDialog.open();

		// A null file name means the dialog was cancelled, and nothing is exported.
		if (filename != null) {
			APController apController = APModelPlugin.getDefault().getAPController(pasProject);
			List<ApplicationParameter> appParamList = apController.getModelRootContainer().getAllParameters();
			APExportImportUtilities.export(pasProject, appParamList, new File(filename));
		}
		return null;
	}
}
