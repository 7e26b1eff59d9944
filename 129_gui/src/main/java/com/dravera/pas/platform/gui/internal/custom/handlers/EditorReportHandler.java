/*
 * Prints the active editor as a PDF report. isEnabled loads the editor report providers from an
 * extension point, picks the first one that supports the active editor and keeps it in a field, so
 * execute relies on isEnabled having chosen a provider first. execute asks the user to save
 * changes, builds a report name and sets up a report builder with that provider's design file,
 * default templates, watermark and page settings. It then generates the report on a forked thread
 * under a progress dialog with no cancel button, and prints it. Failures are logged and shown in
 * error dialogs, and when no report is produced, a test write to the output folder supplies the
 * message.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.ibm.icu.util.ULocale;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.IWatermarkProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.logic.IReportBuilder;
import com.dravera.pas.platform.report.logic.IReportCustomizer;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.logic.ResourceConfigException;
import com.dravera.pas.platform.report.logic.internal.PASReportBuilder;
import com.dravera.pas.platform.report.logic.internal.PASReportCustomizer;
import com.dravera.pas.platform.report.logic.internal.ReportRendererFactory;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

public class EditorReportHandler extends AbstractHandler implements IProperties {

	private static Logger _logger;

	public static final String ID = "com.dravera.pas.platform.gui.editorReport"; //$NON-NLS-1$

	// Instance of report provider extension.
	// This report provide will be called to get any active editor
	// specific report data, page property and it is also used to create
	// report file.
	private List<IEditorReportProvider> providers;
	/**
	 * Provider chosen by the latest isEnabled call and read by execute; isEnabled resets it to
	 * null before each search.
	 */
	private IEditorReportProvider provider;

	/**
	 * Page property the provider returns for the current editor; when it is null, no paper
	 * property is set on the builder.
	 */
	private PrintConstants.PageProperty _pageProperty;

	public boolean isEnabled() {
		
		boolean enabled = false;
		provider = null;

		// The extension point is read only while the list is still null, so later calls reuse the
		// same provider list.
		if (providers == null) {
			ExtensionHelper<IEditorReportProvider> helper = new ExtensionHelper<IEditorReportProvider>(
					"com.dravera.pas.platform.report.core.editorReportProvider", "editorReportProviderClass");
			providers = helper.getList();
		}
				
		IEditorPart editor = ProjectManager.getActiveEditor();
		if (providers != null && editor != null) {
			
			// The first provider that supports the editor wins, in the order the helper returns
			// them; with no match the command stays disabled and provider stays null.
			for (IEditorReportProvider provider : providers) {
				if (provider.isSupported(editor)) {
					this.provider = provider;
					enabled = true;
					break;
				}
			}
		}

		return enabled;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Printing the active window");
		
		// Returns without printing when the user does not go on past the unsaved-changes prompt.
		if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(PASMessages.Printout_UnsavedChangesDialog_TITLE,
			PASMessages.Printout_UnsavedChangesDialog_MESSAGE_SaveChanges)) {
			
			return null;
		}

		IPasProject pasProject = PlatformUIPlugin.getProjectManager().getActivePasProject();
		IEditorPart editor = ProjectManager.getActiveEditor();
		_pageProperty = provider.getDynamicPageProperty(editor);
		
		String reportName = editor.getTitle();
		String projectName = pasProject.getName();
		// The project name is added only when the title lacks it, e.g. project "Plant" and title
		// "Main" give "Plant-Main", while a title "Plant Main" is kept as is.
		if(reportName.indexOf(projectName) == -1) {
			reportName = projectName + "-" + editor.getTitle();
		}
		
		// Colons and slashes become dashes, so "Plant-A:B/C" turns into "Plant-A-B-C".
		final String title = reportName.replaceAll("[:/]", "-");
		List<URL> windowReportURL = new ArrayList<URL>();

		// get report design file specific to the provider instance.
		windowReportURL.add(provider.getDesignFileURL());

		// get default templates for the report
		ITemplateFormatter replacerExtn = new FreeMarkerReplacementExtn(true);
		IReportCustomizer reportCustomizer = new PASReportCustomizer(TemplateUtil.getDefaultTemplate(), replacerExtn);

		// create report builder instance
		final IReportBuilder reportBuilder = new PASReportBuilder(reportCustomizer);
		reportBuilder.setOutputFolderPath(new File(DEFAULT_OUTPUT_LOCATION));
		reportBuilder.setRendereFactory(new ReportRendererFactory());
		reportBuilder.setProject(pasProject);
		reportBuilder.setLogLevel(java.util.logging.Level.INFO);
		reportBuilder.setReportName(title);
		reportBuilder.setReportType(ReportType.PDF);
		reportBuilder.setReportProviderURL(windowReportURL);
		// The single watermark provider comes from its own extension point and is cast to
		// IWatermarkProvider.
		reportBuilder.applyWatermark((IWatermarkProvider) (new ExtensionHelper("com.dravera.pas.platform.report.core.watermarkprovider").getSingle()));
		if (_pageProperty != null) {
			reportBuilder.setPaperProperty(_pageProperty, PrintConstants.PaperMargin.Short);
		} 

		Properties reportProps = new Properties();
		reportProps.put("PRINT_REPORT", "YES");
		reportBuilder.setRenderOptions(reportProps);
		
		final Display display = Display.getCurrent();
		Shell shell = display.getActiveShell();
		try {
			reportBuilder.setResourcePath(new File(DEFAULT_RESOURCE_LOCATION));
			// Engine setup can throw ResourceConfigException; the user then sees its message and
			// no report task is created.
			reportBuilder.configureReportEngine(ULocale.ENGLISH);

			EngineConfig engineConfig = reportBuilder.getReportEngineConfig();
			Map appContext = engineConfig.getAppContext();
			// The project and editor are put into the engine's application context, which makes
			// them available to the report engine while it runs.
			appContext.put("pasProject", pasProject);
			appContext.put("activeEditor", editor);
		} catch (ResourceConfigException e) {
			
			String message = new StringBuilder("Failed to initailze report engine.")
					.append(System.getProperty("line.separator")).append(e.getLocalizedMessage()).toString();
			MessageDialog.openError(shell, PASMessages.Report_GenerationFailedDialog_TITLE, message);
			return null;
		}
		
		try {
			// Creating the task can throw; the outer catch then logs the exception and shows its
			// message.
			final IReportTask reportTask = reportBuilder.createReportTask("/design/blankSingle.rptdesign");	
			// Passing true and false forks the work off the UI thread and offers no cancel; run
			// blocks until the runnable returns.
			new NoCancelButtonProgressMonitor(shell).run(true, false, new IRunnableWithProgress() {
				
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					monitor.beginTask(PASMessages.Report_MESSAGE_ProgressPrintActiveWindow, IProgressMonitor.UNKNOWN);
					reportTask.generateReport();
					// generateReport can return before the work is done, so the loop checks for
					// completion every two seconds; an interrupt is passed to
					// ExceptionLogger.rethrow.
					while (reportTask.isGenerationProcessComplete() == false) {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							ExceptionLogger.rethrow(e);
						}
					}
				}
			});
			
			// Prints only when the task reports a generated report; otherwise a test write to the
			// output folder is used to find the cause.
			if (reportTask.isReportGenerated()) {
				reportTask.printReport();
			} else {
				String message = reportCreationFailure(DEFAULT_OUTPUT_LOCATION);
				// A null probe result means the test file could be created, so the dialog title is
				// shown as the message instead.
				String messageToDisplay = message != null ? message : PASMessages.Report_GenerationFailedDialog_TITLE;
				displayReportFailureDialog(messageToDisplay);
			}
			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			MessageDialog.openError(shell, PASMessages.Report_GenerationFailedDialog_TITLE, e.getLocalizedMessage());
		}
		
		return null;
	}
	
	/**
	 * Creates the logger the first time it is asked for and returns the same one afterwards.
	 */
	private static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(EditorReportHandler.class);
		}
		return _logger;
	}
	
	private void displayReportEngineFailureDialog() {
		 Display display = Display.getCurrent();
		 display.syncExec(new Runnable() {
			@Override
			public void run() {
				Shell shell = display.getActiveShell();
				MessageDialog.openError(shell, PASMessages.Report_GenerationFailedDialog_TITLE,
						PASMessages.Report_GenerationFailedDialog_MESSAGE_EngineFailure);
				
			}
		 });
	}
	
	/**
	 * Tests whether the output folder can be written by creating a file named location +
	 * "reportTest_" + yyyyMMddHHmmss timestamp + ".txt"; the location is prefixed with no
	 * separator added. Returns the exception's message if creation throws, otherwise null.
	 */
	private String reportCreationFailure(String reportLocation) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		final String REPORT_FAILURE_FILE_FORMAT = "%sreportTest_%s.txt";
		String pathName = String.format(REPORT_FAILURE_FILE_FORMAT, reportLocation, dateFormat.format(new Date()));
		File file = new File(pathName);
		String createFailureReason = null;
		try {

			// A true result means the file was newly made, so it is deleted at once; false (name
			// already taken) leaves the file alone and still returns null.
			if (file.createNewFile()) {
				file.delete();
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			createFailureReason = e.getLocalizedMessage();

		}
		return createFailureReason;

	}
	
	/**
	 * Uses the calling thread's display, so it must be called on the UI thread; syncExec runs the
	 * dialog on it and waits until the dialog closes.
	 */
	private void displayReportFailureDialog(final String message) {
		final Display display = Display.getCurrent();
		Display.getCurrent().syncExec(new Runnable() {
			@Override
			public void run() {
				Shell shell = display.getActiveShell();
				MessageDialog.openError(shell, PASMessages.Report_GenerationFailedDialog_TITLE, message);
			}
		});
	}

}
