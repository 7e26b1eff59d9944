/*
 * Builds and runs one report for the active project from an IReportConfiguration. generateReport
 * collects each provider's report URL and assembles a PASReportBuilder with a FreeMarker-based
 * customizer, a renderer factory, a watermark provider and render options. It then configures the
 * engine and runs the report task inside a progress dialog, polling until the task completes or
 * the user cancels. Result dialogs appear only when isGuiOn finds the project viewer. A test file
 * creation in the output directory supplies the failure reason. The method must be called on the
 * UI thread, because it takes the active shell from Display.getCurrent.
 */
package com.dravera.pas.platform.gui.internal.util;

import com.ibm.icu.util.ULocale;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.customize.dialog.IReportConfiguration;
import com.dravera.pas.platform.report.logic.IReportBuilder;
import com.dravera.pas.platform.report.logic.IReportCustomizer;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.logic.ResourceConfigException;
import com.dravera.pas.platform.report.logic.internal.PASReportBuilder;
import com.dravera.pas.platform.report.logic.internal.PASReportCustomizer;
import com.dravera.pas.platform.report.logic.internal.ReportRendererFactory;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;
import com.dravera.pas.platform.report.utils.ExtensionHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * IProperties supplies DEFAULT_RESOURCE_LOCATION, which is used as the engine resource path.
 */
public class ReportUtils implements IProperties {
	private IReportConfiguration _reportConfiguration;
	
	public ReportUtils(IReportConfiguration reportConfiguration) {
		_reportConfiguration = reportConfiguration;
	}

	public boolean generateReport() {
		// success starts true and is cleared by an engine setup failure, a failed generation or
		// any exception. The report task is only created if setup succeeded.
		boolean success = true;

		Display display = Display.getCurrent();
        final Shell activeShell = display.getActiveShell();
        
		
		List<IReportProvider> reportProviders = _reportConfiguration
				.getReportContents();
		List<URL> reportProviderURLs = new ArrayList<URL>();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		for (IReportProvider reportProvider : reportProviders) {
			reportProviderURLs.add(reportProvider.getReportURL(pasProject));
		}

		ITemplateFormatter replacerExtn = new FreeMarkerReplacementExtn(true);
		IReportCustomizer reportCustomizer = new PASReportCustomizer(
				_reportConfiguration.getTemplate(), replacerExtn);
		IReportBuilder reportBuilder = new PASReportBuilder(reportCustomizer);

		

		reportBuilder.setOutputFolderPath(new File(_reportConfiguration
				.getOutputDirectory()));
		reportBuilder.setRendereFactory(new ReportRendererFactory());
		reportBuilder.setProject(pasProject);
		reportBuilder.setLogLevel(Level.INFO);
		reportBuilder.setReportName(_reportConfiguration.getReportName());
		reportBuilder.setReportType(_reportConfiguration.getReportType());
		reportBuilder.setReportProviderURL(reportProviderURLs);
		// The watermark provider is the single extension contributed to the named extension point,
		// cast to IWatermarkProvider.
		reportBuilder.applyWatermark((IWatermarkProvider) new ExtensionHelper(
				"com.dravera.pas.platform.report.core.watermarkprovider")
				.getSingle());

		Properties reportProps = new Properties();
		reportProps.put("PRINT_REPORT", "NO");
		reportBuilder.setRenderOptions(reportProps);
		try {
			reportBuilder.setResourcePath(new File(DEFAULT_RESOURCE_LOCATION));
			reportBuilder.configureReportEngine(ULocale.ENGLISH);
			EngineConfig engineConfig = reportBuilder.getReportEngineConfig();
			// Puts the active project into the BIRT engine application context under the key
			// "pasProject".
			engineConfig.getAppContext().put("pasProject", pasProject);
		}

		catch (ResourceConfigException e1) {

			success = false;
			if(isGuiOn()) {
				MessageDialog.openError(activeShell,
						PASMessages.Report_GenerationFailedDialog_TITLE,
						"Failed to initailze report engine."
								+ System.getProperty("line.separator")
								+ e1.getLocalizedMessage());
			}

		}
		
		if(success) {
			try {
				final IReportTask reportTask = reportBuilder
				.createReportTask("/design/blank.rptdesign");
				
				// The arguments fork the runnable off the UI thread and make it cancelable; run
				// returns only after the runnable finishes.
				new ProgressMonitorDialog(activeShell).run(true, true,
						new IRunnableWithProgress() {
					
							@Override
							public void run(IProgressMonitor monitor)
									throws InvocationTargetException,
									InterruptedException {
								monitor
										.beginTask(
												PASMessages.Report_MESSAGE_ProgressGeneratingReport,
												IProgressMonitor.UNKNOWN);
								reportTask.generateReport();
								// Checks every 2 seconds. Cancelling only ends the wait and does
								// not stop the task. An interrupted sleep is printed and checking
								// continues.
								while (!reportTask
										.isGenerationProcessComplete()
										&& !monitor.isCanceled()) {
									try {
										Thread.sleep(2000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
	
								}
							}
				
						});
				
				// A cancelled wait usually leaves isReportGenerated false and takes the cancelled
				// path. On success the user is asked whether to open the output file.
				if (reportTask.isReportGenerated()) {
					success = true;
					if(isGuiOn()) {
						if (displayReportGenerationCompleteDialog(reportTask
								.getOutputFileName())) {
							reportTask.openReport();
						}
					}
					
				} else {
					success = false;
					if(isGuiOn()) {
						// The write test runs first, so an unwritable output directory is reported
						// before the cancellation message, which is shown in either case.
						String createFailureReason = reportCreationFailure(_reportConfiguration.getOutputDirectory());
						if (createFailureReason != null) {
							displayReportFailureDialog(createFailureReason);
						}
						
						String message = PASMessages.ProjectReportGenerationCancelled;
						displayReportCanceledDialog(message);
					}
					
				}
	
			} catch (Exception e1) {
				success = false;
				if(isGuiOn()) {
					String createFailureReason = reportCreationFailure(_reportConfiguration.getOutputDirectory());
					// When the write test finds no problem, the dialog falls back to the code
					// "PAS4000".
					String message = (createFailureReason != null) ? createFailureReason
							: "PAS4000";
					displayReportFailureDialog(message);
				}
			
			}
		}

		return success;

	}

	private boolean displayReportGenerationCompleteDialog(
			final String fileName) {
		

		Display display = Display.getCurrent();
		// The one-element array carries the dialog's answer out of the anonymous Runnable.
		// syncExec finishes it before result[0] is read.
		final boolean result[] = new boolean[1]; 
		display.syncExec(new Runnable() {

			@Override
			public void run() {
				Shell shell = display.getActiveShell();
				
				String messageFormat = "%s\n\n%s\n\n%s"; 
				String message = String.format(messageFormat, PASMessages.Report_GenerationCompleteDialog_MESSAGE_Success,
					fileName,PASMessages.Report_GenerationCompleteDialog_MESSAGE_ViewAndPrint);
				
				// result is true when the user answers yes to the question dialog.
				result[0] = MessageDialog.open(MessageDialog.QUESTION, shell,
						PASMessages.DefaultDialogHeader_TITLE, message, 3);
			}
		});

		return result[0];

	}

	private String reportCreationFailure(String reportLocation) {
		SimpleDateFormat dumpDateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss"); //$NON-NLS-1$
		
		// reportLocation is joined without a separator, so the directory path must end with one.
		// For "/out/" the test file is "/out/reportTest_" followed by the yyyyMMddHHmmss timestamp
		// and ".txt".
		String pathFormat = "%sreportTest_%s.txt";
		
		String pathName = String.format(pathFormat, reportLocation, dumpDateFormat.format(new Date()));
		File file = new File(pathName);
		String createFailureReason = null;
		try {
			// The test file is created and removed at once. Only an IOException produces a reason,
			// so a name clash that makes createNewFile return false counts as writable.
			if (file.createNewFile()) {
				file.delete();
			}
		} catch (IOException e) {

			ExceptionLogger.logException(e);
			createFailureReason = e.getLocalizedMessage();
		}

		return createFailureReason;

	}

	private void displayReportCanceledDialog(final String message) {
		Display display = Display.getCurrent();
		display.syncExec(new Runnable() {

			@Override
			public void run() {
				Shell shell = display.getActiveShell();
				MessageDialog.openInformation(shell,
						PASMessages.Report_GenerationFailedDialog_TITLE, message);
			}
		});

	}
	
	private void displayReportFailureDialog(final String message) {
		Display display = Display.getCurrent();
		display.syncExec(new Runnable() {

			@Override
			public void run() {
				Shell shell = display.getActiveShell();
				MessageDialog.openError(shell,
						PASMessages.Report_GenerationFailedDialog_TITLE, message);
			}
		});

	}

	private boolean isGuiOn() {
		
		try {
			// The GUI counts as on when the project viewer exists. A NullPointerException from the
			// lookup is logged and treated as no GUI.
			if(ProjectViewManager.getCommonViewer() != null) {
				return true;
			}
			
		}
		 catch (NullPointerException e) {
			 ExceptionLogger.logException(e);
		}
		
		return false;
		
	}

}
