/*
 * Produces a file-system compare report for the two projects held by a project compare editor
 * input. run asks the report dialog for a target path and appends a timestamp and the .ods
 * extension. It then builds and saves the report inside a progress dialog while the busy indicator
 * is shown. setCompareEditorInput must be called before run, because run reads both projects from
 * that input.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class GenerateFSCompareReportAction extends Action {
	private ProjectCompareEditorInput fProjectCompareEditorInput;
	public static final String LAST_DIR_SELECTED_KEY = "lastdirectoryselectedkey";	
		
	public GenerateFSCompareReportAction() {	
		setToolTipText(CompareMessages.ProjectFSCompare_ActionTooltip);	
	}		
		
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(GenerateFSCompareReportAction.class);
	}
		
	@Override
	public void run() {
		
				
		final IPasProject left = fProjectCompareEditorInput.getLeft();
		final IPasProject right = fProjectCompareEditorInput.getRight();
		
		GenerateFSCompareReportDialog dlg = new GenerateFSCompareReportDialog(Display.getDefault()
				.getActiveShell(), left.getName(), right.getName());

		// getReportFilePath opens the dialog modally and returns null on Cancel, in which case no
		// report is generated.
		String path  = dlg.getReportFilePath();
		
		if (path != null) {
			
			// Generate a timestamp and append to the file name
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss"); 
			
			// The file name is the chosen path, an underscore, a 14-digit timestamp of the current
			// local time, and .ods. A path ending in Report therefore becomes Report_ followed by
			// those 14 digits and .ods, so repeated runs write separate files.
			final String saveFilepath = String.format("%s_%s%s", path, dateFormat.format(new Date()), ".ods");
			
			final CompareFSReport report = new CompareFSReport();
			
			BusyIndicator.showBusy();
			
			ProgressMonitorDialog monitor = new NoCancelButtonProgressMonitor(Display.getDefault()
					.getActiveShell());
			IRunnableWithProgress runnable = new IRunnableWithProgress() {

				public void run(final IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					monitor.beginTask(
							CompareMessages.ProjectFSCompare_ProgressDialogTitle,
							IProgressMonitor.UNKNOWN);
					// Saving follows generation in the same runnable, so the document is written
					// only after the whole report has been built.
					report.generateProjectCompareReport(left, right, monitor);
					report.saveDocument(saveFilepath);
				}
			};
			try {
				// Passing true for fork runs the runnable off the UI thread, and passing false for
				// cancelable keeps the user from aborting it. A failure inside the runnable
				// arrives here as InvocationTargetException, which is logged and then shown in the
				// error dialog.
				monitor.run(true, false, runnable);

			} catch (InvocationTargetException | InterruptedException e) {
				ExceptionLogger.logException(e);
				
				showErrorEncounteredDialog();				
			}
			finally {
				
				// The finally block restores the normal cursor whether the report succeeded or
				// failed.
				BusyIndicator.showFree();
			}
		}		
	}
		
		
	public ImageDescriptor getImageDescriptor() {
		return PlatformUIPlugin
				.getImageDescriptor("icons/full/etool16/print_fs_differences_image.gif");
	}
		
				
	public void setCompareEditorInput(ProjectCompareEditorInput input) {
		fProjectCompareEditorInput = input;
	}	
	
	/**
	 * Shows a dialog when an error is encountered during report generation.
	 */
	private void showErrorEncounteredDialog() {
		Shell shell = Display.getDefault().getActiveShell();
		String[] button = new String[] {IDialogConstants.OK_LABEL};
		// The dialog has a single OK button at index 0, which is also the default, and shows the
		// error icon.
		MessageDialog errorDialog = new MessageDialog(shell, "PAS4000", null, CompareMessages.ProjectFSCompareDialog_ErrorEncountered, MessageDialog.ERROR, button, 0);
		errorDialog.open();
	}
}
