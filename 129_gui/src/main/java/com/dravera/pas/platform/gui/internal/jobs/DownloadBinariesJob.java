package com.dravera.pas.platform.gui.internal.jobs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.DownloadService;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This class downloads binaries to a target device. It can enable or disable a check whether an
 * existing OPC configuration may be overwritten prior to download. It is also able to create a
 * basic downloadable image without supplying a corresponding doc list id.
 */
public class DownloadBinariesJob implements IRunnableWithProgress
{

  // Status is used for downloads
  public enum Status
  {
    STARTED, SUCCEEDED, FAILED, CANCELLED
  }

  private final String _binaryLocation;
  private final String _targetDeviceId;
  private final String _docListId;
  private final String _localDocListId;
  private final boolean _checkOPC;
  private final boolean _allowMultipleOnlineAction;
  /**
   * Starts as STARTED so a caller reading it before canContinue or run gets a neutral value; run
   * always overwrites it with SUCCEEDED, CANCELLED or FAILED.
   */
  private Status _status = Status.STARTED;
  private boolean _downloadingWithSource = false;

  /**
   * Handed to DownloadService.download, which may fill it in; the local download path never
   * touches it, so it keeps its initial state then.
   */
  private DownloadBackupUtils.BackupDeleteStatus _backupDeleteStatus = new DownloadBackupUtils.BackupDeleteStatus();

  private static Logger logger = null;

  /**
   * Lazy initialisation without synchronisation: two threads may each create a logger, which is
   * harmless because both obtain it for the same class.
   */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(DownloadBinariesJob.class);
    }
    return logger;
  }

  /**
   * Creates a new {@link DownloadBinariesJob}
   *
   * @param targetDeviceId
   * @param binaryLocation
   * @param docListId
   * @param checkOpc
   */
  public DownloadBinariesJob(String targetDeviceId,
                             String binaryLocation,
                             String docListId,
                             String localDocDistId,
                             boolean checkOpc,
                             boolean allowMultipleOnlineActions,
                             boolean downloadingWithSource)
  {
    super();
    _binaryLocation = binaryLocation;
    _targetDeviceId = targetDeviceId;
    _docListId = docListId;
    _localDocListId = localDocDistId;
    _checkOPC = checkOpc;
    _allowMultipleOnlineAction = allowMultipleOnlineActions;
    _downloadingWithSource = downloadingWithSource;
  }

  /**
   * Creates a new {@link DownloadBinariesJob}
   *
   * @param targetDeviceId
   * @param binaryLocation
   * @param docListId
   * @param checkOpc
   */
  public DownloadBinariesJob(String targetDeviceId,
                             String binaryLocation,
                             String docListId,
                             String localDocDistId,
                             boolean checkOpc,
                             boolean allowMultipleOnlineActions)
  {
    // Delegating constructors fill defaults: no multiple online actions, no source download, and
    // OPC check on when not given.
    this(targetDeviceId,
         binaryLocation,
         docListId,
         localDocDistId,
         checkOpc,
         allowMultipleOnlineActions,
         false);
  }

  /**
   * Creates a new {@link DownloadBinariesJob}
   *
   * @param targetDeviceId
   * @param binaryLocation
   * @param docListId
   * @param checkOpc
   */
  public DownloadBinariesJob(String targetDeviceId,
                             String binaryLocation,
                             String docListId,
                             String localDocDistId,
                             boolean checkOpc)
  {
    this(targetDeviceId, binaryLocation, docListId, localDocDistId, checkOpc, false);
  }

  /**
   * Creates a new {@link DownloadBinariesJob} that checks the OPC Configuration of the project
   * prior to download.
   *
   * @param targetDeviceId
   * @param binaryLocation
   * @param docListId
   * @param localDocDistId
   */
  public DownloadBinariesJob(String targetDeviceId,
                             String binaryLocation,
                             String docListId,
                             String localDocDistId)
  {
    this(targetDeviceId, binaryLocation, docListId, localDocDistId, true);
  }

  /**
   * Creates a new {@link DownloadBinariesJob} to create a downloadable image that is not necessary
   * associated with a doc list id
   *
   * @param targetDeviceId
   * @param binaryLocation
   * @param localDocDistId
   * @param checkOpc
   */
  public DownloadBinariesJob(String targetDeviceId,
                             String binaryLocation,
                             String localDocDistId,
                             boolean checkOpc)
  {
    // A null doc list id is what makes run choose the local download path, so this constructor
    // always produces a local image download.
    this(targetDeviceId, binaryLocation, null, localDocDistId, checkOpc);
  }

  public Status getStatus()
  {
    return _status;
  }

  public DownloadBackupUtils.BackupDeleteStatus getBackupDeleteStatus()
  {
    return _backupDeleteStatus;
  }

  protected String getTaskTitle()
  {
    return PASMessages.DownloadProgressDialog_MESSAGE_DownloadingFiles;
  }

  /**
   * @return Status.CANCELLED if the job is supposed to be cancelled; otherwise
   *         Status.STARTED is returned.
   */
  public Status canContinue()
  {
    /*
     * Cancel if another online activity is in progress or the OPC Config must not be overwritten
     */
    _status = Status.STARTED;
    // Short-circuit order matters: the OPC overwrite question is only asked when no other online
    // activity blocks the download, so the user is not prompted needlessly.
    if (isOnlineActivityInprogress() || (_checkOPC && !ProjectSyncUtil.okToOverWriteOpcConfig()))
    {
      _status = Status.CANCELLED;
    }
    return _status;
  }

  /**
   * Expects canContinue to have been checked first; run itself does not consult the
   * online-activity or OPC checks.
   */
  public void run(IProgressMonitor monitor) throws RuntimeException
  {
    // The total of 100 work units is what DownloadService reports progress against through the
    // same monitor.
    monitor.beginTask(getTaskTitle(), 100);

    monitor.setTaskName(getTaskTitle());
    DownloadService.State dlState;
    // Null doc list id selects the local download, which ignores the source flag and the backup
    // delete status.
    if (_docListId == null)
    {
      dlState = DownloadService.localDownload(_targetDeviceId,
                                              _binaryLocation,
                                              _localDocListId,
                                              monitor);
    }
    else
    {
      dlState = DownloadService.download(_targetDeviceId,
                                         _binaryLocation,
                                         _docListId,
                                         _localDocListId,
                                         monitor,
                                         _downloadingWithSource,
                                         _backupDeleteStatus);
    }

    if (dlState == DownloadService.State.SUCCEEDED)
    {
      _status = Status.SUCCEEDED;
    }
    else if (dlState == DownloadService.State.CANCELLED)
    {
      _status = Status.CANCELLED;
    }
    else
    {
      _status = Status.FAILED;
    }
  }

  /**
   * Check if any other online action is in progress apart from DiagLEDWatch
   *
   * @return true if the action cannot be performed
   */
  private boolean isOnlineActivityInprogress()
  {
    // When multiple online actions are allowed the check is skipped entirely; otherwise the
    // utility is given the message to show if something other than DiagLEDWatch is running.
    if (!_allowMultipleOnlineAction)
    {
      return (OnlineOpenEditorActivityUtil.isOnlineActivityInProgressOtherThanDiagLEDWatch(
               PASMessages.OnlineActivity_Cannot_Download_Message));
    }
    return false;
  }
}
