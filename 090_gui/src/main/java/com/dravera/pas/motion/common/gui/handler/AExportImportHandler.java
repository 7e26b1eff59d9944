/*
 * Base for export and import commands. Subclasses implement execute and use the helpers here to
 * choose a file, fetch the device selected in the project tree and run an exporter. Exporter
 * failures are absorbed here: they are logged and reported to the user instead of being thrown to
 * the command framework.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.logic.exporters.ADeviceExporter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public abstract class AExportImportHandler extends AbstractHandler {
	
	/**
	 * Filter patterns that subclasses pass as filterExt to showDialog.
	 */
	protected static final String ALL = "*.*";
	protected static final String PDR = "*.pdr";
	protected static final String EXP = "*.exp";

	@Override
	public abstract Object execute(ExecutionEvent event) throws ExecutionException;

	/**
	 * Shows file chooser dialog
	 * @param shell
	 * @param title
	 * @param filterExt
	 * @param filterNames
	 * @return the selected file path, or <code>null</code> if none was chosen
	 */
	protected String showDialog(Shell shell, String title, String[] filterExt, String[] filterNames) {
		// SWT.SAVE together with setOverwrite(true) makes the dialog ask for confirmation when the
		// user picks a file that already exists.
		FileDialog fd = new FileDialog(shell, SWT.SAVE);
		fd.setText(title);
		fd.setFilterExtensions(filterExt);
		fd.setFilterNames(filterNames);
		fd.setOverwrite(true);
		// Returns null if the user cancels the dialog.
		String selected = fd.open();
		return selected;
	}
	
	/**
	 * Get <code>MotionDevice</code> selected in the project 
	 * @return the first device selected in the project tree
	 */
	protected MotionDevice getDeviceSelectedInProjectTree() {
		return PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
	}
	
	protected void runExporter(Shell shell, ADeviceExporter exporter) {
		try {
			exporter.exportToFile();
		} catch (Exception e) {
			// The failure is logged as a warning with its cause, and the user sees only a generic
			// export error message.
			MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e));
			MessageDialog.openError(shell, Messages.Error_Common, Messages.ExportErrorMessage);
			return;
		}
		
	}
}
