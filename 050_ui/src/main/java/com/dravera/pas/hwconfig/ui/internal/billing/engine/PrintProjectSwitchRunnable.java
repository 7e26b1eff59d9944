/*
 * Writes a single bill of materials CSV covering every device in a project, then tries to open the
 * file in the system's default application. run collects the project's devices from its model, and
 * DeviceProcessor merges their part information with help from the DDF service fetched from the
 * service registry. BOMFileUtils then derives a timestamped project file name, and the BOMManager
 * singleton writes the CSV. Opening runs on this instance's executor with a bounded wait, and a
 * failed write raises an error dialog on the UI thread. The executor is shut down at the end of a
 * CSV run, so each instance is meant for one run.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.engine;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.hwconfig.ui.internal.billing.email.EmailClient;
import com.dravera.pas.hwconfig.ui.internal.billing.email.MailException;
import com.dravera.pas.hwconfig.ui.internal.billing.handler.BOMConfiguration;
import com.dravera.pas.hwconfig.ui.internal.billing.info.DeviceProcessor;
import com.dravera.pas.hwconfig.ui.internal.billing.info.InformationBean;
import com.dravera.pas.hwconfig.ui.internal.billing.prefs.PartListLocationPrefPage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public final class PrintProjectSwitchRunnable implements IRunnableWithProgress {
    
  private static final int THREAD_POOL_SIZE = 5;
  
  /**
   * Project whose model supplies the devices and whose name becomes the default file name.
   */
  private IPasProject _project = null;
  
  private ExecutionEvent _event = null;
  
  private final ExecutorService _executorService;
  
  /**
   * Holds the output type, name and location; run dereferences it immediately, so it must be set.
   */
  private BOMConfiguration _reportConfiguration = null;

  public PrintProjectSwitchRunnable(final ExecutionEvent event, final IPasProject project,  
          final BOMConfiguration reportConfig) {
      
      // A new pool of 5 threads is created per instance and shut down after the file is opened.
      _executorService = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    
      _event = event;
      
      _project = project;
      _reportConfiguration = reportConfig;
      // Runs before any run, against the same workbench preference store that BOMFileUtils reads
      // the report output location from.
      PartListLocationPrefPage.initPreferences(PlatformUI.getPreferenceStore());
  }

  @Override
  public void run(final IProgressMonitor monitor) throws 
            InvocationTargetException, InterruptedException 
    {

        PrintType printType = _reportConfiguration.getBOMOutputType();
        
        // Non-CSV types fall to the default branch and throw IllegalStateException before progress
        // begins or any file is touched.
        switch (printType) {
        case CSV : {
            // Three work units are declared, but only one is reported here, after accumulation;
            // done() closes the task afterwards.
            monitor.beginTask(PluginTexts.Print_PartList, 3);
            Map<String, InformationBean> orderItems = new HashMap<>();

                // Every device in the project model is gathered first, so parts from all devices
                // end up in one map and one CSV.
                List<Device> devicesFromProject = DeviceModelUtils.getDevicesFromProject(_project.getModel());

                // The DDF service is looked up on each run and passed with the device list;
                // accumulateInformationFromProject returns the map that replaces the empty one.
                IDDFService ddfService = (IDDFService)
                        PASServicePlugin.getPASService(IDDFService.class);
                orderItems = DeviceProcessor.accumulateInformationFromProject
                        (orderItems, devicesFromProject, ddfService, true);
        
            monitor.worked(1);
            
            // With no user-supplied name the file goes to the default directory as
            // projectname_timestamp.csv; a name already ending in .csv, such as "bom.csv", gets
            // the timestamp before the extension, giving bom_timestamp.csv.
            String file = BOMFileUtils.getFileNameForProjectPrinting(_reportConfiguration, _project, printType);

            boolean isSucessful = false;
            switch (printType) {
            case CSV : {
                // A write failure comes back as false rather than an exception, after BOMManager
                // has logged the IOException.
                isSucessful = BOMManager.getInstance().printWithResult(monitor, 
                        DeviceProcessor.collectForPrinting(orderItems).values(), file);
                
                Runnable taskWorker = new CSVOpenFileRunnable(file);
                // The open attempt follows even when writing failed. Launch IOExceptions are
                // logged inside the task, so only other task exceptions arrive as
                // ExecutionException. After a timeout the task keeps running, since shutdown does
                // not interrupt it. An interruption of get propagates out of run once the finally
                // block has run.
                try {
                    // wait at most 6 seconds for the file to be opened
                    _executorService.submit(taskWorker).get(6, TimeUnit.SECONDS);
                } catch (ExecutionException | TimeoutException excep) {
                    ExceptionLogger.handledException("it is not vital that we open the file", excep);
                } finally {
                    _executorService.shutdown();
                }
                
                break;
            }
            
            default: {
                // no-op - already checked.
            }   
            }
            // Without a running workbench there is no display to use, so a failure is then only
            // visible in the log.
            if (!isSucessful && PlatformUI.isWorkbenchRunning()) {
                displayReportFailureDialog(PluginTexts.
                        PartsList_GenerationFailedDialog_MESSAGE);
            }
        
            monitor.done();
            break;
        }

        default:
            throw new IllegalStateException("We only support csv file export!");
        }
    }

    /**
     * syncExec runs the error dialog on the display thread and makes the caller wait until the
     * modal dialog is closed.
     */
    private void displayReportFailureDialog(final String message) {
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.syncExec( new Runnable() {
            
            @Override
            public void run() {
                // The active shell is resolved on the UI thread, inside the runnable, at the
                // moment the dialog opens.
                Shell shell = display.getActiveShell();
                MessageDialog.openError(shell, PluginTexts.PartsList_Wizard_Dialog_Title, message);
            }
        });
    }

    private void sendViaEmail(String file) throws MailException {
        boolean sendByEmail = PlatformUI.getPreferenceStore().getBoolean(
                "PREF_BOM_KEY_EMAIL_DIRECTIVE");
        
        if (sendByEmail) {
            String emailTo = PlatformUI.getPreferenceStore().getString(
                    "PREF_BOM_KEY_EMAIL_ADDRESS");
            
            List<File> list = new ArrayList<>();
            list.add(new File(file));
            
            EmailClient eClient = new EmailClient();
            eClient.createEmail(emailTo, "Bill of Materials", "", list);
            
            eClient.sendMail();
        }
    }
  
    /**
     * Runnable for opening the CSV file in the app registered for CSV files!
     * 
     *
     */
    private final class CSVOpenFileRunnable implements Runnable {

        /**
         * Path of the CSV derived for this run, fixed at construction.
         */
        private final String _file;

        public CSVOpenFileRunnable(String file) {
            _file = file;
        }


        @Override
        public void run() {
            try {
                // When Desktop is unsupported, launchFile logs a warning and returns normally, so
                // the wait in run ends without a file being opened.
                BOMFileUtils.launchFile(_file);
            } catch (IOException ioe) {
                ExceptionLogger.handledException("it is not vital that we open the file", ioe);
            }
        }
    }
}
