/*
 * Exports device debug data into a directory the user chooses. execute checks its preconditions in
 * order: unsaved editors, an online activity in progress, an open editor whose DataAccess input is
 * online, and whether the runtime is bound to the expected address. It then asks for a directory,
 * gets devices through getDevices, lets the user confirm them and runs ExportUAIDataJob under a
 * progress dialog. Subclasses change the device source and wording by overriding isNetscan,
 * getMessageBoxTitle, showSuccess, showFailure and getDevices. The active project is remembered in
 * _activeProject and reactivated afterwards, and when runconfig.ini sets UAIDebug to on, the
 * finished job is opened in a viewer editor.
 */
package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.export.Messages;
import com.dravera.pas.platform.uai.export.view.ChooseDevicesDialog;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

public class ExportUAIDataHandler extends AbstractHandler
{
  /**
   * Created on the first getLogger call; it is static, so all instances of this class share it.
   */
  private static Logger logger = null;

  /**
   * Retrieves the logger.
   * 
   * @return the logger for this class
   */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(ExportUAIDataHandler.class);
    }
    return logger;
  }

  /**
   * The project that was active when the export began. execute sets it after the directory is
   * chosen and subclasses read it in getDevices. It is cleared after a successful reactivation so
   * that the finally block does not activate it a second time.
   */
  protected IPasProject _activeProject;

  /**
   * Passed to ExportUAIDataJob as its last argument; it is true here because this class finds its
   * devices by a network scan.
   */
  protected boolean isNetscan()
  {
    return true;
  }

  /**
   * Title for every dialog of the command, including the directory dialog; subclasses override it
   * together with showSuccess and showFailure to change the wording.
   */
  protected String getMessageBoxTitle()
  {
    return Messages.UAIExportHandler_UAI_Export_Title;
  }

  protected void showSuccess()
  {
    MessageDialog.openInformation(Display.getCurrent().getActiveShell(), getMessageBoxTitle(),
        Messages.UAIExportHandler_Files_Exported_Successfully);
  }

  protected void showFailure()
  {
    MessageDialog.openInformation(Display.getCurrent().getActiveShell(), getMessageBoxTitle(),
        Messages.UAIExportHandler_UAI_Export_Problem_Initialising);
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
        "Generating debug data");

    // Unsaved editors must be saved before the export; declining the confirmation ends the command
    // without doing anything.
    if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0)
    {
      if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), getMessageBoxTitle(),
          Messages.UAIExportHandler_UAI_Export_Save_All))
      {
        return null;
      }
      PASSaveAllAction saveaction = PASSaveAllAction.getInstance(PlatformUI.getWorkbench()
          .getActiveWorkbenchWindow());
      saveaction.run();
    }

    // check if online activity in progress
    boolean booleanOnlineActivityInProgress = 
      OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(PASMessages.OnlineActivity_Cannot_Download_Message);
    // The utility is given the download-blocked text to show, so the handler only has to return.
    if (booleanOnlineActivityInProgress)
    {
      return null;
    }

    IEditorReference[] refs = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
        .getActivePage().getEditorReferences();

    try
    {
      // The first editor found whose input is a DataAccess in online mode ends the command with an
      // information dialog.
      for (int i = 0; i < refs.length; i++)
      {
        if (refs[i].getEditorInput() instanceof DataAccess)
        {
          if (((DataAccess) refs[i].getEditorInput()).isOnline())
          {
            MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
                getMessageBoxTitle(), Messages.UAIExportHandler_UAI_Blocked_Online_Open);
            return null;
          }
        }
      }
    }
    catch (PartInitException e1)
    {
      // A PartInitException while reading an editor input is logged and the loop stops, but the
      // export still goes ahead.
      ExceptionLogger.logException(e1);
      getLogger().error("UAI Export" + e1.getMessage(), e1);
    }

    // When the runtime is not bound to the expected address, the dialog shows the PC's address
    // from the network adapter service, inserted into the text by NLS.bind.
    if (!ProjectSyncUtil.isRuntimeBoundToRightAddress())
    {
      INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
          .getPASService(INetworkAdapterService.class.getName());
      String ipAddress = networkAdapterService.getPASPCIPAddress();
      MessageDialog.openInformation(Display.getDefault().getActiveShell(),
          com.dravera.pas.network.online.internal.resources.Messages.networkScanScanninMsg_FailAdapterMsg_MSG_DIALOG_TITLE,
          NLS.bind(
              com.dravera.pas.network.online.internal.resources.Messages.networkScanScanninMsg_FailAdapterMsg_MSG_DIALOG_TEXT,
              ipAddress));
      return null;
    }

    DirectoryDialog directoryDialog = new DirectoryDialog(Display.getCurrent().getActiveShell());
    directoryDialog.setText(getMessageBoxTitle());
    directoryDialog.setMessage(Messages.UAIExportHandler_Directory_Choose);
    String filePath = directoryDialog.open();
    // A null path means the directory dialog was cancelled.
    if (filePath == null) return null;

    try
    {
      // Remember the active project so it can be reactivated after the export
      _activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

      // One ProgressMonitorDialog is shared by the network scan in getDevices and by the export
      // job. It is passed as Object and cast back wherever it is run.
      Shell shell = Display.getDefault().getActiveShell();
      Object progressBar = new ProgressMonitorDialog(shell);

      ArrayList<NetworkOnlineDeviceEntry> devices = getDevices(progressBar);
      // A null list means the scan was cancelled or failed, or there were no devices to export.
      // Returning here still passes through the finally block, which reactivates _activeProject.
      if (devices == null) return null;

      // Choose devices dialog
      ArrayList<NetworkOnlineDeviceEntry> chosenDevices = selectDevices(devices);

      if (chosenDevices == null)
      {
        if (getLogger().isTraceEnabled())
        {
          getLogger().trace(
              "UAI- Generate Debug Data - User has cancelled - checkForDuplicates");
        }

        return null;
      }

      // Read once here so that the job and the success branch see the same setting; the failure
      // branch reads the file again.
      boolean uaiGUIOn = isUAIOn();

      // The job runs forked and cancellable inside the progress dialog; isNetscan tells it whether
      // the devices came from a scan or from the project.
      ExportUAIDataJob exportUAIDataJob = new ExportUAIDataJob(filePath, chosenDevices, uaiGUIOn,
          isNetscan());

      ((ProgressMonitorDialog) progressBar).run(true, true, exportUAIDataJob);

      // The project is reactivated right after the job and the field is cleared, so the finally
      // block leaves it alone; an activation failure is rethrown unchecked.
      if (_activeProject != null)
      {
        try
        {
          PlatformLogicPlugin.getProjectManager().activateProject(_activeProject);
        }
        catch (PASException pe)
        {
          ExceptionLogger.logException(pe);
          throw new RuntimeException(pe);
        }
        _activeProject = null;
      }

      // Cancellation is checked before success, so a cancelled run shows neither the success nor
      // the failure dialog.
      if (exportUAIDataJob.hasCancelled())
      {
        if (getLogger().isTraceEnabled())
        {
          getLogger().trace("UAI- Generate Debug Data - User has cancelled");
        }

        return null;
      }

      if (exportUAIDataJob.hasSucceeded())
      {
        showSuccess();

        // The viewer opens only if the UAI GUI bundle is installed and the workbench is running,
        // with the job object itself as the editor input. TRUE is returned only when that editor
        // opens; every other path returns null.
        if (uaiGUIOn)
        {
          Bundle uaiGUIPlugin = Platform.getBundle("com.dravera.pas.platform.uai.gui");

          if (uaiGUIPlugin != null && PlatformUI.isWorkbenchRunning())
          {
            try
            {
              PlatformUI
                  .getWorkbench()
                  .getActiveWorkbenchWindow()
                  .getActivePage()
                  .openEditor(exportUAIDataJob, "com.dravera.pas.platform.uai.gui.UAIMultiPage");

              if (getLogger().isTraceEnabled())
              {
                getLogger().trace("UAI- Generate Debug Data - Open the UAI Viewer");
              }

              return Boolean.TRUE;
            }
            catch (PartInitException e)
            {
              ExceptionLogger.logException(e);
              getLogger().error(e.getMessage(), e);
              throw new RuntimeException(e);
            }
          }
        }
      }
      else
      {
        showFailure();

        // The same viewer is opened after a failed export, using a fresh isUAIOn reading.
        if (isUAIOn())
        {
          Bundle uaiGUIPlugin = Platform.getBundle("com.dravera.pas.platform.uai.gui");

          if (uaiGUIPlugin != null && PlatformUI.isWorkbenchRunning())
          {
            try
            {
              PlatformUI
                  .getWorkbench()
                  .getActiveWorkbenchWindow()
                  .getActivePage()
                  .openEditor(exportUAIDataJob, "com.dravera.pas.platform.uai.gui.UAIMultiPage");

              if (getLogger().isTraceEnabled())
              {
                getLogger().trace("UAI- Generate Debug Data - Open the UAI Viewer no success");
              }

              return Boolean.TRUE;
            }
            catch (PartInitException e)
            {
              ExceptionLogger.logException(e);
              getLogger().error(e.getMessage(), e);
              throw new RuntimeException(e);
            }
          }
        }
      }

      return null;
    }
    catch (InvocationTargetException e)
    {
      // Errors thrown inside the scan or the export job arrive wrapped in
      // InvocationTargetException and are passed to ExceptionLogger.rethrow.
      ExceptionLogger.rethrow(e);
    }
    catch (InterruptedException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error("Failed to export the UAI Data", e);
      // The text shown falls back to the cause's localized message when the exception has no
      // message of its own.
      String errorMessage = null;
      if (e.getMessage() == null)
      {
        if (e.getCause() != null)
        {
          errorMessage = e.getCause().getLocalizedMessage();
        }
      }
      else
      {
        errorMessage = e.getLocalizedMessage();
      }
      MessageDialog.openInformation(Display.getCurrent().getActiveShell(), getMessageBoxTitle(),
          Messages.UAIExportHandler_UAI_Export_Problem_Initialising + ":\n" + errorMessage); //$NON-NLS-2$
    }
    finally
    {
        // Reactivates the project on every exit where _activeProject is still set, such as an
        // early return after getDevices or selectDevices, or an exception thrown before the
        // reactivation above.
        if (_activeProject != null)
        {
          try
          {
            PlatformLogicPlugin.getProjectManager().activateProject(_activeProject);
          }
          catch (PASException pe)
          {
            ExceptionLogger.logException(pe);

            throw new RuntimeException(pe);
          }
        }
    }

    return null;
  }

  /**
   * Runs ExportUAIDataNetworkScanJob in the shared progress dialog and returns its device list. It
   * returns null when the scan was cancelled or failed, or when it found nothing and the user
   * declined to go on.
   */
  protected ArrayList<NetworkOnlineDeviceEntry> getDevices(Object progressBar)
      throws InvocationTargetException, InterruptedException
  {
    ArrayList<NetworkOnlineDeviceEntry> devices = new ArrayList<NetworkOnlineDeviceEntry>();

    ExportUAIDataNetworkScanJob networkScan = new ExportUAIDataNetworkScanJob();
    ((ProgressMonitorDialog) progressBar).run(true, true, networkScan);
    // Cancellation is checked before success, so a cancelled scan does not also show the failure
    // dialog.
    if (networkScan.hasCancelled())
    {
      if (getLogger().isTraceEnabled())
      {
        getLogger().trace("UAI- Generate Debug Data - User has cancelled in network scan");
      }

      return null;
    }
    if (!networkScan.hasSucceeded())
    {
      MessageDialog.openInformation(Display.getCurrent().getActiveShell(), getMessageBoxTitle(),
          Messages.UAIExportHandler_UAI_NetworkScan_Failled);

      if (getLogger().isTraceEnabled())
      {
        getLogger().trace("UAI- Generate Debug Data - Failed Network Scan");
      }
      return null;

    }
    devices = networkScan.getDeviceList();

    // Answering yes returns the empty list, so the chooser and the export still run without any
    // devices.
    if (devices.size() == 0)
    {
      boolean exportAnyway = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
          getMessageBoxTitle(), Messages.UAIExportHandler_UAI_NetworkScan_NoDevices);

      if (getLogger().isTraceEnabled())
      {
        getLogger().trace("UAI- Generate Debug Data - Network scan returned no devices");
      }

      if (!exportAnyway)
      {
        return null;
      }
    }

    return devices;
  }

  /**
   * Check whether the property 'UAIDebug' has been set to 'on' in the runconfig.ini
   * 
   * @return boolean
   */
  public boolean isUAIOn()
  {
    // Looks for runconfig.ini directly in the install location. The comparison ignores case, so
    // on, ON and On all give true. A missing key or any other value gives false, and an
    // IOException such as a missing file is logged rather than thrown.
    try
    {

      // Get the current location of our application (location of the runconfig)

      String runConfigPath = new File(Platform.getInstallLocation().getURL().getFile())
          .getAbsolutePath()
          + File.separator + "runconfig.ini";

      Properties uaiProps = new Properties();
      FileInputStream in;

      in = new FileInputStream(runConfigPath);
      uaiProps.load(in);
      in.close();

      // If UAIDebug==on then we need to launch the UAI GUI
      if (uaiProps.getProperty("UAIDebug") != null
          && uaiProps.getProperty("UAIDebug").equalsIgnoreCase("on"))
      {
        return true;
      }

    }
    catch (IOException e)
    {
      ExceptionLogger.logException(e);
    }

    return false;

  }

  /**
   * Returns the same list that was shown in ChooseDevicesDialog, or null when the dialog is closed
   * with Cancel, which execute treats as the user cancelling.
   */
  private ArrayList<NetworkOnlineDeviceEntry> selectDevices(
      ArrayList<NetworkOnlineDeviceEntry> devices)
  {
    ChooseDevicesDialog chooser = new ChooseDevicesDialog(Display.getCurrent().getActiveShell(),
        devices);
    int result = chooser.open();
    if (result == Window.CANCEL) return null;
    return devices;
  }
}
