package com.dravera.pas.platform.online.indirectBackup;

import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadDevice;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils.BackupDeleteStatus;

public interface IndirectBackupDeleter
{
    /**
     * Deletes the project backup from all devices that are being downloaded
     * This will also check each device and delete the files from those devices which support project backup
     */
    public BackupDeleteStatus deleteBackupFromDownloadingDevices();
    /**
     * Deletes the named file and then the meta info file from the device's download directory;
     * returns failed as soon as either delete is not ok.
     */
    public BackupDeleteStatus deleteFileFromDevice(IndirectDownloadDevice _device,String filename);
}
