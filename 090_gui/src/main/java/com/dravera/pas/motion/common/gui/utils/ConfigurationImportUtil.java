package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.connections.composites.UploadDownloadFactoryRetriever;
import com.dravera.pas.motion.common.gui.connections.synch.AOnlineCallable;
import com.dravera.pas.motion.common.gui.connections.synch.IDeviceUploadDownloadFactory;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.importers.DriveDumpImporter;
import com.dravera.pas.motion.common.logic.importers.DriveImportException;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This utility class is to provide generic importing capabilities for drive parameters. Creating an
 * instance of this class, and calling the execute method will run a drive import. Then, if
 * successful and the device is connected, a download will be run to write the imported
 * parameters to the drive.
 */
public class ConfigurationImportUtil {

    /**
     * Both fields are set once by the constructor and then read on the UI thread and on the
     * progress dialog's worker thread.
     */
    DriveDumpImporter _driveConfigurationImporter;
    MotionDevice _motionDevice;

    /**
     * Constructor
     *
     * @param driveConfigurationImporter DriveDumpImporter created from a DumpLoadType
     * @param motionDevice               The motion device we are importing to
     */
    public ConfigurationImportUtil(DriveDumpImporter driveConfigurationImporter,
                                   MotionDevice motionDevice) {
        _driveConfigurationImporter = driveConfigurationImporter;
        _motionDevice = motionDevice;
    }

    /**
     * Check the internal model
     *
     * @return true if software enabled
     */
    private boolean validateSoftwareEnableState() {
        // A new tab controller is built for each check, so the answer reflects the device model at
        // the moment of the call.
        MotionEditorTabController contr = new MotionEditorTabController(_motionDevice);
        return contr.isSoftwareEnabled();
    }

    /**
     * Execute the import, download after a successful import if the device is connected.
     */
    public void execute() {
        // Refuse to import while a connected device is software enabled.
        if (MotionDeviceInspectorUtils.isDeviceConnected(_motionDevice) &&
                validateSoftwareEnableState()) {
            // The 8 is passed through to MotionMessageBox as given; nothing is imported or
            // downloaded after this message.
            MotionMessageBox.showMessage(GUIUtils.getActiveShell(),
                                         Messages.SoftwareEnableState_Alert, 8);
            return;
        }

        boolean resultToProceed =
                MotionMessageBox.showQuestionMessage(Messages.ImportDeviceParamters_ConfirmationDialog);
        if (resultToProceed) {
            ProgressMonitorDialog d = new ProgressMonitorDialog(GUIUtils.getActiveShell());

            try {
                // An AtomicBoolean is used so the syncExec lambda can write the user's answer back
                // to this method.
                AtomicBoolean shouldImport = new AtomicBoolean(true);

                // A type check that throws IOException counts as a mismatch, so the user is always
                // asked in that case.
                if (!shouldImportWithoutPrompt(_driveConfigurationImporter)) {
                    String promptMessage = Messages.DeviceMismatchDialog_DeviceMismatchContinueMsg;
                    GUIUtils.getDisplay().syncExec(() -> shouldImport.set(MotionMessageBox.showQuestionMessageWithLargeWarningIcon(promptMessage)));
                }

                if (shouldImport.get()) {
                    // Run the import and the download inside the progress dialog.
                    d.run(true, false, getConfigDownloadRunnable());

                    // This runs after d.run returns; the importer's success flag also reflects the
                    // download, which clears it on failure or timeout.
                    GUIUtils.getDisplay().syncExec(() -> {
                        if (_driveConfigurationImporter.isSuccess()) {
                            displayImportSuccessMessage();
                        }
                    });

                }

            } catch (Exception e) {
                // Exceptions from the dialog run, including interruption, are only logged and
                // shown; execute never rethrows.
                handleError(e);
            }
        }

    }

    /**
     * Do both import and download
     *
     * @return IRunnableWithProgress
     */
    private IRunnableWithProgress getConfigDownloadRunnable() {
        return new IRunnableWithProgress() {

            public void run(
                    IProgressMonitor monitor)
                    throws InvocationTargetException, InterruptedException {

                monitor.beginTask(Messages.ImportTitle, IProgressMonitor.UNKNOWN);
                // The import may open dialogs, so it runs on the UI thread.
                GUIUtils.getDisplay().syncExec(() -> runImport(_driveConfigurationImporter));
                // The download runs only after an import that succeeded, including a forced retry
                // that succeeded.
                if (_driveConfigurationImporter.isSuccess()) {
                    downloadToDrive(monitor);
                }
            }
        };
    }

    /**
     * Download the device
     *
     * @param monitor IProgressMonitor
     */
    private void downloadToDrive(IProgressMonitor monitor) {
        if (MotionDeviceInspectorUtils.isDeviceConnected(_motionDevice)) {
            // Download using the device specific factory, waiting at most five minutes.

            ExecutorService executorService = Executors.newFixedThreadPool(1);
            IDeviceUploadDownloadFactory<EObject> upDownFactory = UploadDownloadFactoryRetriever.getUploadDownloadFactory(
                    _motionDevice);
            AOnlineCallable<EObject> downloadCallable = upDownFactory.createDownloadCallable(
                    _motionDevice, monitor);
            Future<?> future = executorService.submit(downloadCallable);

            try {
                // The limit is 5 * 60 * 1000 = 300000 ms, which is five minutes.
                future.get(5 * 60 * 1000, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                // Clearing the flag stops the success message after a failed, interrupted or
                // timed-out download.
                _driveConfigurationImporter.setSuccess(false);
                handleError(e);
            } finally {
                executorService.shutdown();
            }
        }
    }

    /**
     * Display a message to the user indicating that the import was a success.
     */
    private void displayImportSuccessMessage() {
        // The message is posted asynchronously, so the callers' syncExec blocks return before the
        // dialog is shown.
        GUIUtils.getDisplay().asyncExec(new Runnable() {

            public void run() {
                MessageDialog.openInformation(GUIUtils.getActiveShell(), Messages.ImportTitle,
                                              Messages.ImportSuccess);
            }
        });
    }

    /**
     * Checks whether the offline and imported device types match, so no prompt is needed.
     *
     * @param importer DriveDumpImporter
     * @return true if the device types match
     */
    private boolean shouldImportWithoutPrompt(DriveDumpImporter importer) {
        boolean offlineAndOnlineMatch = false;

        try {
            offlineAndOnlineMatch = importer.offlineAndImportedDeviceTypesMatch();
        } catch (IOException e) {
            MotionLogger.logError(e);
        }

        return offlineAndOnlineMatch;
    }

    /**
     * An import failure may happen due to the types mismatching, which is why we prompt a second
     * time.
     *
     * @param importer DriveDumpImporter
     */
    private void runImport(DriveDumpImporter importer) {

        try {
            importer.doTask();
        } catch (IOException e) {
            handleError(e);
        } catch (org.eclipse.core.commands.ExecutionException e) {
            handleError(e);
        } catch (DriveImportException e) {
            String m = e.getMessage();
            MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", m, e));
            // A DriveImportException gives the user one chance to force the import. The forced run
            // does not ask again, so there is no further recursion.
            boolean res = MessageDialog.openQuestion(GUIUtils.getActiveShell(), Messages.Error_Common,
                                                     Messages.Import_Risk);
            if (res) {
                runImport(importer, true);
            }
        }
    }

    /**
     * Run an import determining if there is a risk that its a force type of an import
     *
     * @param importer DriveDumpImporter
     * @param risk     boolean if risk
     */
    private void runImport(DriveDumpImporter importer, boolean risk) {
        try {
            // A failure here ends the attempt; the user sees the exception text instead of the
            // generic import error message.
            importer.doTask(risk);
        } catch (DriveImportException e) {
            String m = e.getMessage();
            MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", m, e));
            MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_Common, e.getMessage());
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Handle and error
     *
     * @param e Exception
     */
    private void handleError(Exception e) {
        // Posted asynchronously so it can be called from any thread without blocking it. The
        // exception text is logged, but the user sees only a generic message.
        GUIUtils.getDisplay().asyncExec(new Runnable() {

            public void run() {

                MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(),
                                                     e));
                MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_Common,
                                        Messages.ImportErrorMessage);

            }
        });
    }
}
