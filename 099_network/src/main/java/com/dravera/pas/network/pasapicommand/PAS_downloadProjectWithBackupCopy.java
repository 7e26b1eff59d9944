/*
 * Handles the API command that downloads the active project's binaries and a backup copy of the
 * project to a device, then downloads the project data itself. startCommand checks three
 * preconditions, runs DownloadBinariesJob on the calling thread, and runs an
 * OnlineDownloadBackupControler on its own thread for up to 16 minutes. It then hands off to the
 * "pas.server.api.offline.downloadProject" command and merges both outcomes into one result. The
 * inner listener writes _onlineBackupSucceeded and _onlineBackupFailureMessage from the
 * controller's callbacks, and startCommand reads them only after the join. Every exit path returns
 * a map holding MethodResult and MethodMessage.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.download.DownloadMessageUtil;
import com.dravera.pas.network.online.updnsource.OnlineDownloadBackupControler;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_downloadProjectWithBackupCopy extends BasePASAPICommand {

  /**
   * These messages go into MethodMessage on each early exit. LOCAL_RT_CFG_ERR_MSG covers both a
   * thrown exception and a FAILED status from the binaries job.
   */
  public static final String NO_ACTIVE_PROJECT_ERR_MSG = "No active project found.";
  public static final String BUILD_REQUIRED_ERR_MSG = "The build command has not been executed.";
  public static final String DWN_BCKP_NOT_ENABLED_ERR_MSG =
      "Project property \"Enable download with backup copy\" is not correctly set.";
  public static final String LOCAL_RT_CFG_ERR_MSG = "error configuring local runtime";
  public static final String ERROR_WAITING_FOR_DWNLD_MSG = "error waiting for backup to download";
  /**
   * The trailing space is there because getOnlineBackupFailureMessage appends the device name
   * directly to this text.
   */
  public static final String GENERAL_DOWNLOAD_ERROR_MSG =
      "Error downloading project backup to device ";
  
  private static final int EXTRA_TIME_MINS = 1;
  
  /**
   * Set by the listener's finished callback on the controller thread and read after the join. If
   * finished has not been called by the time it is read, the backup counts as failed.
   */
  private boolean _onlineBackupSucceeded = false;
  /**
   * Stays empty until the listener's updateError stores a message for the reported code.
   * getOnlineBackupFailureMessage replaces an empty or null value with a general message that
   * names the device.
   */
  private String _onlineBackupFailureMessage = ""; //$NON-NLS-1$
  
  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.downloadProjectWithBackupCopy"; //$NON-NLS-1$
  }

  @Override
  public Map<String, Object> startCommand() {
    Activator.getLogger()
        .debug("PAS_downloadProjectWithBackupCopy::startCommand() - Start."); //$NON-NLS-1$
    Map<String, Object> result = new HashMap<>();
    
    // The three checks run in this order, and each returns a false result with its own message
    // before any download starts.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    if (pasProject == null) {
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", NO_ACTIVE_PROJECT_ERR_MSG); //$NON-NLS-1$
      Activator.getLogger().error(
          "PAS_downloadProjectWithBackupCopy::startCommand() - " + NO_ACTIVE_PROJECT_ERR_MSG); //$NON-NLS-1$
      Activator.getLogger()
          .debug("PAS_downloadProjectWithBackupCopy::startCommand() - Finish."); //$NON-NLS-1$
      return result;
    }
    
    // isBuildRequired is reached through the PasProject implementation type, so the active project
    // must be a PasProject for this cast to work.
    if (((PasProject) pasProject).isBuildRequired(true)) {
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", BUILD_REQUIRED_ERR_MSG); //$NON-NLS-1$
      Activator.getLogger().error(
          "PAS_downloadProjectWithBackupCopy::startCommand() - " + //$NON-NLS-1$
              "Project requires build first"); //$NON-NLS-1$
      Activator.getLogger()
          .debug("PAS_downloadProjectWithBackupCopy::startCommand() - Finish."); //$NON-NLS-1$
      return result;
    }
    
    if (!PASDownloadSourceUtils.isApplyDownloadBackup(pasProject)) {
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", DWN_BCKP_NOT_ENABLED_ERR_MSG); //$NON-NLS-1$
      Activator.getLogger().error(
          "PAS_downloadProjectWithBackupCopy::startCommand() - " + //$NON-NLS-1$
              "Enable download with backup copy not set"); //$NON-NLS-1$
      Activator.getLogger()
          .debug("PAS_downloadProjectWithBackupCopy::startCommand() - Finish."); //$NON-NLS-1$
      return result;
    }
    
    // The job targets the server id derived from the build device name and reads from the
    // operating-system path of the project's "bin" folder. The remaining arguments are passed
    // through unchanged.
    DownloadBinariesJob job = new DownloadBinariesJob(
        SSPIDutil.getProjectServerId(
            pasProject.getProperty(IPasProject.Prop.BUILD_DEVICE_NAME)),
        pasProject.getFolder("bin").getLocation().toOSString(), //$NON-NLS-1$
        null, pasProject.getProperty(IPasProject.Prop.BUILD_DOC_LOCAL_DIST_LIST), 
        false, false, true);
    
    try {
      // run is called directly rather than scheduled, so the job has finished before getStatus is
      // checked below.
      job.run(new NullProgressMonitor());
      
    } catch (Exception e) {
      Activator.getLogger().error("PAS_downloadProjectWithBackupCopy::startCommand() - " //$NON-NLS-1$
          + LOCAL_RT_CFG_ERR_MSG, e);
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", LOCAL_RT_CFG_ERR_MSG); //$NON-NLS-1$
      return result;
    }
    // The job can return without throwing and still report FAILED. Both cases produce the same
    // caller-visible message.
    if (job.getStatus() == DownloadBinariesJob.Status.FAILED) {
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", LOCAL_RT_CFG_ERR_MSG); //$NON-NLS-1$
      return result;
    }
    
    Activator.getLogger().error(
        "PAS_downloadProjectWithBackupCopy::startCommand() - calling DownloadBackupController for the rest of command"); //$NON-NLS-1$

    // Trigger downloading of the backup by calling the 
    // DownloadBackupController for the device and wait for it
    
    String dnldDevice = pasProject.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE);
    String password = pasProject.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_PASSWORD);
    // Reset before each backup run, so a success recorded by an earlier call on this instance is
    // not reported again.
    _onlineBackupSucceeded = false;
    // The listener is an inner-class instance, so its callbacks write this command's own fields.
    OnlineDownloadBackupControler controler = new OnlineDownloadBackupControler(
        dnldDevice, pasProject, password, new HeadlessOnlineSourceEventListener());

    // 16 minutes is 960000 ms.
    long downloadTimeout = TimeUnit.MINUTES.toMillis(16L);
    try {
      Thread ctrlrThread = new Thread(controler);
      ctrlrThread.start();
      // join returns when the controller finishes or when the timeout expires. Either way
      // execution continues to the offline download, and only an interrupt aborts the command
      // here.
      ctrlrThread.join(downloadTimeout);
    } catch (InterruptedException e) {
      Activator.getLogger().error("PAS_downloadProjectWithBackupCopy::startCommand() - " //$NON-NLS-1$
          + ERROR_WAITING_FOR_DWNLD_MSG, e);
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", ERROR_WAITING_FOR_DWNLD_MSG); //$NON-NLS-1$
      return result;
    }

    // call OfflineDownloadProject to download the project data to the runtime
    
    IPASAPICommand command = 
        getPASAPIManager().findCommand("pas.server.api.offline.downloadProject"); //$NON-NLS-1$

    // downloadingWithSource=true tells the delegated command that it runs as part of a download
    // with source. The delegated command runs synchronously on this thread.
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("downloadingWithSource", true); //$NON-NLS-1$
    
    command.initialise(paramData, getPASAPIManager());

    Map<String, Object> downloadResult = command.startCommand();
    // The unboxing cast requires the delegate's result to contain MethodResult as a Boolean.
    boolean downloadSucceeded = (Boolean) downloadResult.get("MethodResult"); //$NON-NLS-1$
    String downloadFailureMessage = (String) downloadResult.get("MethodMessage"); //$NON-NLS-1$
    
    // Both outcomes are always evaluated. If both fail, the two messages are joined with a
    // newline, for example "Error downloading project backup to device dev1" followed by a newline
    // and the delegate's message.
    if (!_onlineBackupSucceeded && !downloadSucceeded) {
      // both downloads failed
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", getOnlineBackupFailureMessage(dnldDevice) + "\n" + //$NON-NLS-1$
        downloadFailureMessage);
    } else if (!_onlineBackupSucceeded && downloadSucceeded) {
      // online backup failed
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", getOnlineBackupFailureMessage(dnldDevice)); //$NON-NLS-1$
    } else if (_onlineBackupSucceeded && !downloadSucceeded) {
      // offline download failed
      result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
      result.put("MethodMessage", downloadFailureMessage); //$NON-NLS-1$
    } else {
      // both succeeded
      result.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
      result.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    Activator.getLogger()
        .debug("PAS_downloadProjectWithBackupCopy::startCommand() - Finish."); //$NON-NLS-1$
    return result;
  }
  
  private String getOnlineBackupFailureMessage(String device) {
    // The general message is built lazily. Once stored, it stays in the field for later calls on
    // this instance.
    if (_onlineBackupFailureMessage == null || _onlineBackupFailureMessage.isEmpty()) {
      _onlineBackupFailureMessage = GENERAL_DOWNLOAD_ERROR_MSG + device;
    }
    return _onlineBackupFailureMessage;
  }

  /**
   * Online transfer event listener used for this method. Will capture the reason for download
   * failure and store it in a field to return to the caller.
   */
  private final class HeadlessOnlineSourceEventListener 
      implements IOnlineTransferEventListener {
    
    @Override
    public void updateProgress(int percentage) {
    }

    @Override
    public void updateError(UPDATE_CODE code, String deviceName) {
      // Each error overwrites the previous one, so the last reported code determines the message.
      _onlineBackupFailureMessage = DownloadMessageUtil.getMessageForCode(code, deviceName);
    }

    @Override
    public void update(UPDATE_CODE code, String deviceName) {
      // nothing has to be done here
    }

    @Override
    public void informUserAboutDevicePerformanceImpact() {
      // nothing has to be done here
    }

    @Override
    public boolean isActionCancelled() {
      // Always false, so the controller is never asked to cancel from this side.
      return false;
    }

    @Override
    public void finished(JSONResult result) {
      // Only the SUCCESS state counts as success; any other state leaves the backup marked as
      // failed.
      _onlineBackupSucceeded = result.getState() == JSONResult.State.SUCCESS;
    }
  }
}
