/*
 * Writes a bill of materials CSV for one device as a progress-reporting operation, then tries to
 * open the result in the system's default application. run reads the output type from the report
 * configuration, gathers part information from the device through DeviceProcessor, derives a
 * timestamped path through BOMFileUtils and writes it with the BOMManager singleton. Opening the
 * file runs on this instance's executor with a bounded wait. A failed write is reported in an
 * error dialog on the UI thread. Because the executor is shut down at the end of a CSV run, an
 * instance serves a single run.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.engine;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.hwconfig.ui.internal.billing.email.EmailClient;
import com.dravera.pas.hwconfig.ui.internal.billing.email.MailException;
import com.dravera.pas.hwconfig.ui.internal.billing.handler.BOMConfiguration;
import com.dravera.pas.hwconfig.ui.internal.billing.info.DeviceProcessor;
import com.dravera.pas.hwconfig.ui.internal.billing.info.InformationBean;
import com.dravera.pas.hwconfig.ui.internal.billing.prefs.PartListLocationPrefPage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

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

/**
 * This runnable handles the differences in report printers, device or project.
 * At the moment we only support csv out to a file.
 * 
 *
 */
public final class PrintDeviceSwitchRunnable implements IRunnableWithProgress {
    
  private Device _device = null;
  
  private static final int THREAD_POOL_SIZE = 5;
  
  private final ExecutorService _executorService;
  
  /**
   * Supplies the output type, file name and location; run reads it first, so it must be non-null
   * by then.
   */
  private BOMConfiguration _reportConfiguration = null;

  // we don't track the event.
  public PrintDeviceSwitchRunnable(final ExecutionEvent event, final Device device, 
          final BOMConfiguration reportConfig) {
      
      _device = device;
      // A fresh pool of 5 threads per runnable, shut down in run once its task is submitted;
      // only one task is ever submitted.
      _executorService = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
      _reportConfiguration = reportConfig;
      // Runs once per instance, before any run, on the same workbench preference store that
      // BOMFileUtils later reads the output location from.
      PartListLocationPrefPage.initPreferences(PlatformUI.getPreferenceStore());
  }
  
  
  
  @Override
  public void run(final IProgressMonitor monitor) throws 
                        InvocationTargetException, InterruptedException {
      
      PrintType printType = _reportConfiguration.getBOMOutputType();
      
      // Only CSV is handled; any other type goes to the default branch and throws
      // IllegalStateException before any progress is started or any file written.
      switch (printType) {
      case CSV : {
          // Three units of work: accumulation and file naming each report one here, and done()
          // closes the task whatever the writer reports.
          monitor.beginTask(PluginTexts.Print_PartList, 3);
          
          Map<String, InformationBean> orderItems = new HashMap<>();
          // The empty map is passed in and replaced by the returned one; its values, after
          // collectForPrinting, are the rows that get written.
          orderItems = DeviceProcessor.accumulateInformation(_device, orderItems, true);
          
          monitor.worked(1);
          // With no user-supplied name the file lands in the default directory as
          // devicename_timestamp.csv; a user name such as "bom.csv" becomes bom_timestamp.csv.
          String file = BOMFileUtils.getFileNameForDevicePrinting(_reportConfiguration, _device, printType);
          
          monitor.worked(1);
  
          boolean isSucessful = false;
          switch (printType) {
          case CSV : {
              // printWithResult turns an IOException from the CSV writer into false rather than
              // throwing, so this flag alone decides whether the failure dialog appears.
              isSucessful = BOMManager.getInstance().printWithResult(monitor, 
                      DeviceProcessor.collectForPrinting(orderItems).values(), file);
              Runnable taskWorker = new CSVOpenFileRunnable(file);
              // The open attempt runs whether or not the write succeeded. IOException from
              // launching is logged inside the task, so ExecutionException here carries only other
              // exceptions. A timeout does not cancel the task, and shutdown lets it finish.
              // InterruptedException from get leaves run after the finally block has shut the pool
              // down.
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
              // no-op - already warned.
          }   
          }
      
          // The dialog needs a running workbench; without one, the failure is only recorded
          // through ExceptionLogger by BOMManager.
          if (!isSucessful && PlatformUI.isWorkbenchRunning()) {
              displayReportFailureDialog(PluginTexts.
                      PartsList_GenerationFailedDialog_MESSAGE);
          }
      
          monitor.done();
          break;
      }
      
      default:
          throw new IllegalStateException("csv only supported for now!");
      }
  }


    /**
     * syncExec moves the dialog onto the display thread and makes the calling thread wait until
     * the modal error dialog is dismissed.
     */
    private void displayReportFailureDialog(final String message) {
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.syncExec( new Runnable() {
            
            @Override
            public void run() {
                // The active shell is looked up inside the UI runnable, where Display access is on
                // its own thread.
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
         * Full path produced by BOMFileUtils for this run.
         */
        private final String _file;

        public CSVOpenFileRunnable(String file) {
            _file = file;
        }


        @Override
        public void run() {
            try {
                // When Desktop is unsupported, launchFile only logs a warning, so the task
                // completes without opening anything.
                BOMFileUtils.launchFile(_file);
            } catch (IOException ioe) {
                ExceptionLogger.handledException("it is not vital that we open the file", ioe);
            }
        }
    }
}
