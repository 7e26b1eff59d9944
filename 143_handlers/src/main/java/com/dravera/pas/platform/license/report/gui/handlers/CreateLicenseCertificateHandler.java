/*
 * Creates or reopens the PDF license certificate for the active project when the command runs.
 * execute first checks that the license report engine is initialised. It then builds an output
 * folder from the project's parent folder, the model name and a certificates subfolder, and asks
 * LicenseReportManager for a report task configured through Properties. An existing certificate
 * file is simply opened again. Otherwise UIReportTask runs on the calling thread with the monitor
 * from the constructor and polls until generation finishes. In the main licence view the new
 * report is then opened, or an error dialog shows the reason generation failed.
 */
package com.dravera.pas.platform.license.report.gui.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.report.internal.resources.Messages;
import com.dravera.pas.platform.license.report.logic.LicenseReportManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProperties;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CreateLicenseCertificateHandler extends AbstractHandler implements IProperties {
	public static String ID = "com.dravera.pas.platform.gui.viewLicenseCertificate";
	/**
	 * Separators on both sides let a model name be placed before it and a file name after it with
	 * no extra joining; for example, model "Alpha" gives ".../Alpha/LicenseCertificates/".
	 */
	public static final String LICENSE_CERTIFICATES_FOLDER = File.separator + "LicenseCertificates" + File.separator;

	@Override
	public boolean isEnabled() { return true; }

	/**
	 * progress monitor
	 */
	private final IProgressMonitor progressMonitor;
	private final Shell shell;
	private boolean _isMainLicenceView;

	/**
	 * Constructor for Create License Certificate Handler.
	 */
	public CreateLicenseCertificateHandler(final Shell shell, final IProgressMonitor monitor, boolean isMainLicenceView) {
		this.shell = shell;
		progressMonitor = monitor;
		this._isMainLicenceView = isMainLicenceView;
	}

	/**
	 * Opens the existing license certificate, or generates a new one.
	 */
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {

		// Without an initialised engine no task is created; the user sees an error and the command
		// ends.
		if(!LicenseReportManager.getLicenseManger().isInitialised()) {
			displayReportEngineFailureDialog();
			return null;
		}
		IPasProject pasProject = com.dravera.pas.platform.logic.PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		IPath parentFolderPath = pasProject.getProjectParentFolderLocation();	
		String reportOutputLocation = parentFolderPath.toOSString();		
		// For example, parent "C:\work" and model "Alpha" give
		// "C:\work\Alpha\LicenseCertificates\" on Windows.
		reportOutputLocation = reportOutputLocation + File.separator + 
				pasProject.getModel().getName() + LICENSE_CERTIFICATES_FOLDER;
			
		Properties properties = new Properties();
		properties.setProperty("REPORT_OUTPUT_LOCATION", reportOutputLocation);
		properties.setProperty("REPORT_TYPE", IProperties.REPORT_TYPE_VALUES.PDF.name());
		properties.setProperty("OPEN_REPORT", "YES");
		final LicenseReportTask reportTask = LicenseReportManager.getLicenseManger().createReportTask(properties);
		
		// An existing certificate is reopened rather than regenerated, and the user is told it
		// already exists.
		if(new File(reportTask.getOutputFileName()).exists()) {			
			reportTask.openReport();
			MessageDialog.openInformation(shell, Messages.PAS_Licensing_Dialog_TITLE, Messages.Certificate_Already_Exists);	
		}else {
			UIReportTask uiReportTask = new UIReportTask(reportTask);
			
			try {
				// run is called directly rather than through a runnable context, so execute blocks
				// until the polling loop ends. A failure is logged and shown, but control still
				// reaches the generated-report check below.
				uiReportTask.run(progressMonitor);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				MessageDialog.openError(shell, Messages.PAS_Licensing_Dialog_TITLE, e.getLocalizedMessage());
			}
			// The generated report is opened only if this event comes from the main licence view.
			if(_isMainLicenceView) {
				if (reportTask.isReportGenerated()) {
					progressMonitor.setTaskName("Opening License Certificate"); //$NON-NLS-1$
							reportTask.openGeneratedReport();
							// Runs only after the generated report has been opened.
							reportTask.destroyProcess();
				}	else {
					String message = "";
					// An IO error from the test write becomes the message; otherwise the dialog
					// title is reused as the message text.
					String createFailureReason = reportCreationFailure(reportOutputLocation);
					if(createFailureReason != null) {
						message = createFailureReason;					
					}else {
						message = Messages.PAS_Licensing_Dialog_TITLE;
					}			
					displayReportFailureDialog(message, shell);
				}
			}			
		}				
		return null;
	}	
	
	/**
	 * Tries to create a test file in the report output folder and returns the
	 * failure reason, or null if the file could be created.
	 */
	private String reportCreationFailure(String reportOpLocation) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss"); 
		// The second-precision timestamp gives each call a new name. The name is appended directly
		// because the location already ends with a separator.
		String testFileStr = reportOpLocation +"reportTest_"+ dateFormat.format(new Date())+".txt";
		File testFile = new File(testFileStr);		
		String createFailureReason = null;
		try {
			// If createNewFile returns false because the file exists, no exception occurs and null
			// is returned, meaning no reason was found.
			if (testFile.createNewFile()) {
				testFile.delete();
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			createFailureReason = e.getLocalizedMessage();
		}		
		return createFailureReason;
	}
	
	private void displayReportFailureDialog(final String message, final Shell parentShell) {
		Display d = Display.getCurrent();
		// syncExec runs the dialog on the display's thread and waits until it is closed.
		d.syncExec(new Runnable() {
			@Override
			public void run() {
				MessageDialog.openError(parentShell, Messages.PAS_Licensing_Dialog_TITLE, message);
			}
		});			
	}
	
	private void displayReportEngineFailureDialog() {
		Display d = Display.getCurrent();
		d.syncExec(new Runnable() {

			@Override
			public void run() {
					// The parent is the default display's active shell, not the shell passed to
					// the constructor.
					MessageDialog.openError(
						Display.getDefault().getActiveShell(), 
						Messages.PAS_Licensing_Dialog_TITLE,
				    	Messages.License_GenerationFailedDialog_MESSAGE_EngineFailure
					); 
			}

		});			
	}
	/**
	 * Starts the report generation and waits until the generation process is complete.
	 */
	private static class UIReportTask implements IRunnableWithProgress {
		
		LicenseReportTask _reportTask = null;
		
		public UIReportTask(LicenseReportTask reportTask) {
			_reportTask = reportTask;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			monitor.setTaskName(Messages.License_MESSAGE_ProgressPrintActiveWindow); 
			
			_reportTask.generateReport();
			
			// Polls every 100 ms with no timeout, so it returns only once the task reports
			// completion. An interrupt is logged and rethrown unchecked, which the catch in
			// execute then reports.
			while(!_reportTask.isGenerationProcessComplete()) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}
		
		public void cancel() {
			// The null check covers a task that was never set.
			if(_reportTask != null) {
				_reportTask.cancel();
			}
		}
		
	}

}
