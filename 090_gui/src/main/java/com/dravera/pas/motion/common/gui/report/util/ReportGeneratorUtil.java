/*
 * Runs the print report workflow. A modal print wizard is opened, and on OK a report builder is
 * set up from the wizard's template, report type and output directory, together with the project,
 * report name and design URLs. The engine is configured and a task is created, then generation
 * runs under a progress dialog that polls until the task completes. Afterwards the user is asked
 * whether to open the report, or is shown a failure message. Dialogs raised from these helpers are
 * shown through Display.syncExec.
 */
package com.dravera.pas.motion.common.gui.report.util;

import com.ibm.icu.util.ULocale;
import com.dravera.pas.motion.common.gui.dialogs.CancellableWizardDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.customize.dialog.IReportConfiguration;
import com.dravera.pas.platform.report.customize.dialog.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.report.customize.dialog.PrintReportWizard;
import com.dravera.pas.platform.report.logic.IReportBuilder;
import com.dravera.pas.platform.report.logic.IReportCustomizer;
import com.dravera.pas.platform.report.logic.IReportTask;
import com.dravera.pas.platform.report.logic.ResourceConfigException;
import com.dravera.pas.platform.report.logic.internal.PASReportBuilder;
import com.dravera.pas.platform.report.logic.internal.PASReportCustomizer;
import com.dravera.pas.platform.report.logic.internal.ReportRendererFactory;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Utility which handles opening the print report wizard and generating the
 * report based upon the user's selection in it.
 */
public class ReportGeneratorUtil {

    /**
     * Opens up the Report Wizard, and generates the report based upon which
     * options the user chooses.
     *
     * @param motionProject
     *            - the active Motion Project Object at the time the report
     *            wizard was launched.
     * @param outputFileName
     *            - the name of the generated output file(s).
     * @param reportURLs
     *            - a list of URLS indicating which design files should be
     *            used in generating the report.
     */
    public void openWizardAndGenerateReport(final MotionProject motionProject, final String outputFileName,
            final List<URL> reportURLs) {

        // This one shell parents the wizard, the engine error dialog and the progress dialog.
        Shell activeShell = GUIUtils.getActiveShell();
        PrintReportWizard printWizard = new PrintReportWizard();
        CancellableWizardDialog dialog = new CancellableWizardDialog(activeShell, printWizard);
        // Blocking makes open() wait until the wizard closes, so its return code is the user's
        // choice. create() builds the dialog controls beforehand.
        dialog.setBlockOnOpen(true);
        dialog.create();

        // Any result other than OK ends the method without building anything.
        if (dialog.open() == WizardDialog.OK) {
            IReportConfiguration reportConfiguration = printWizard.getReportConfiguration();

            ITemplateFormatter replacerExtn = new FreeMarkerReplacementExtn(true);
            ITemplate reportTemplate = reportConfiguration.getTemplate();
            // The customizer combines the template chosen in the wizard with the formatter, and
            // the builder receives it at construction.
            IReportCustomizer reportCustomizer = new PASReportCustomizer(reportTemplate, replacerExtn);

            IReportBuilder reportBuilder = new PASReportBuilder(reportCustomizer);
            reportBuilder.setRendereFactory(new ReportRendererFactory());

            final String outputDiretcory = reportConfiguration.getOutputDirectory();
            // The directory from the wizard first goes through validateOutputDirectory, and the
            // returned string becomes the builder's output folder.
            final File outputFolderPath = new File(ReportUtils.validateOutputDirectory(outputDiretcory));
            reportBuilder.setOutputFolderPath(outputFolderPath);

            reportBuilder.setProject(motionProject);
            reportBuilder.setLogLevel(Level.INFO);
            reportBuilder.setReportName(outputFileName);

            reportBuilder.setReportType(reportConfiguration.getReportType());

            // The caller's URLs are copied into a new ArrayList, so the builder is not handed the
            // caller's list.
            final List<URL> reportProviderURLs = new ArrayList<URL>();
            reportProviderURLs.addAll(reportURLs);
            reportBuilder.setReportProviderURL(reportProviderURLs);

            Properties reportProps = new Properties();
            reportProps.put("PRINT_REPORT", "NO");
            reportBuilder.setRenderOptions(reportProps);

            // set the default resource location and configure the report engine
            try {
                // The resource path and engine are set before any task is created. If either
                // throws ResourceConfigException, an error dialog is shown, the error is logged
                // and nothing is generated.
                reportBuilder.setResourcePath(new File(IProperties.RESOURCES_FOLDER_PATH));
                reportBuilder.configureReportEngine(ULocale.ENGLISH);
            } catch (ResourceConfigException e) {
                MessageDialog.openError(activeShell, Messages.PASdrive, Messages.DriveParameterReportStepper_Failure
                        + System.getProperty("line.separator") + e.getLocalizedMessage());
                MotionLogger.logError(e);
                return;
            }
            try {
                // The task uses the fixed blank design path, while the caller's design URLs
                // reached the builder through setReportProviderURL above.
                final IReportTask reportTask = reportBuilder.createReportTask("/design/blank.rptdesign");

                // Now generate the report
                NoCancelButtonProgressMonitor progressMonitor = new NoCancelButtonProgressMonitor(activeShell);
                progressMonitor.run(true, false, new IRunnableWithProgress() {
                    @Override
                    public void run(final IProgressMonitor monitor) throws InvocationTargetException,
                            InterruptedException {
                        // The task length is unknown, so the monitor shows indeterminate progress.
                        monitor.beginTask(Messages.GeneratingReport, IProgressMonitor.UNKNOWN);

                        reportTask.generateReport();

                        // Polling checks every 2000 ms and stops only when the task reports
                        // completion. An interrupt is logged and polling goes on.
                        while (!reportTask.isGenerationProcessComplete()) {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                MotionLogger.logError(e);
                            }
                        }
                    }

                });
                // Success is judged by the task, not by completion. Only a generated report leads
                // to the open prompt, and it is opened only if the user agrees.
                if (reportTask.isReportGenerated()) {
                    boolean openReport = displayReportGenerationCompleteDialog(reportTask.getOutputFileName());
                    if (openReport) {
                        reportTask.openReport();
                    }
                } else {
                    displayReportFailureDialog(Messages.DriveParameterReportStepper_Failure);
                }
            } catch (IOException ioe) {
                String createFailureReason = "No permissions to write report to directory.";
                displayReportFailureDialog(Messages.DriveParameterReportStepper_Failure + ": " + createFailureReason);
                MotionLogger.logError(ioe);
            } catch (Exception exception) {
                displayReportFailureDialog(Messages.DriveParameterReportStepper_Failure);
                MotionLogger.logError(exception);
            }
        }
    }

    /**
     * Displays a Report generation complete dialog allowing the user to choose
     * whether the report should be opened.
     *
     * @param fileName
     *            the output file path of the into which the report was
     *            generated.
     * @return true if the user wishes to open the report, false otherwise
     */
    private boolean displayReportGenerationCompleteDialog(final String fileName) {
        Display display = GUIUtils.getDisplay();
        // The anonymous Runnable cannot assign a captured local, so it writes the answer into this
        // one-element array. syncExec waits for the runnable, so the value is set before it is
        // read.
        final boolean[] returnValue = new boolean[1];
        display.syncExec(new Runnable() {
            @Override
            public void run() {
                Shell activeShell = display.getActiveShell();
                // %n is the platform line separator, so the message shows the generated note, the
                // file name and the open question separated by blank lines.
                String messageFormat = "%s%n%n%s%n%n%s";
                String message = String.format(messageFormat, Messages.DriveParameterReportStepper_ReportGenerated,
                        fileName, Messages.Report_OpenReport);
                // A QUESTION dialog offers Yes and No, and open returns true for Yes.
                returnValue[0] = MessageDialog.open(MessageDialog.QUESTION, activeShell, Messages.PASdrive, message,
                        3);
            }
        });
        return returnValue[0];
    }

    /**
     * Displays an error dialog indicating that report generation has failed.
     *
     * @param message
     *            - message
     */
    public static void displayReportFailureDialog(final String message) {
        // The dialog is shown on the display bound to the calling thread, and syncExec waits until
        // the user closes it.
        final Display display = Display.getCurrent();
        display.syncExec(new Runnable() {
            @Override
            public void run() {
                Shell activeShell = display.getActiveShell();
                MessageDialog.openError(activeShell, Messages.PASdrive, message);
            }
        });
    }
}
