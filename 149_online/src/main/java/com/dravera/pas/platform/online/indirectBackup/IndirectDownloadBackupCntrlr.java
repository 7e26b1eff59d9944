/*
 * Adapts the generic backup controller to indirect download devices, which are reached through a
 * local download directory. Writes go through IndirectWriteBackupManager into that directory, and
 * the meta info file is looked up under its \ep subfolder. The device is treated as responding,
 * and deletions are handed to the IndirectBackupDeleter given at construction.
 */
package com.dravera.pas.platform.online.indirectBackup;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectBackup.indirectWriteFile.IndirectWriteBackupManager;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadDevice;
import com.dravera.pas.platform.online.logic.DownloadBackupCntrlr;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils.BackupDeleteStatus;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.JSONResult.State;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;

import java.io.File;

public class IndirectDownloadBackupCntrlr extends DownloadBackupCntrlr
{
    IndirectDownloadDevice _device               ;  
    IndirectBackupDeleter  _backupDeleter;
    /**
     * Appended as a plain string to the download directory path, so the backslash acts as the
     * separator.
     */
    public static final String _EP_DIR                  = "\\ep";

    public IndirectDownloadBackupCntrlr(IndirectDownloadDevice device, IPasProject pasProject, IndirectBackupDeleter backupDeleter,
            IOnlineTransferEventListener eventListener)
    {
        // The device name goes to the base class, so device must be non-null here.
        super(device.getDeviceName(), pasProject, eventListener);

        _device = device;
        _backupDeleter = backupDeleter;
    }

    @Override
    public JSONResult writeFileToDevice(File fileToWrite)
    {
        JSONResult jsResult = new JSONResult();

        IndirectWriteBackupManager writeBackup = new IndirectWriteBackupManager();

        IndirectBackupResponse writeBackupResponse = new IndirectBackupResponse();
        
        writeBackup.writeFile(writeBackupResponse, fileToWrite, _device.getDownloadDirectory().getAbsolutePath());

        // Any response other than OK, including one left at PAS_REQUEST_NOT_SENT, becomes FAILURE.
        jsResult.setState(writeBackupResponse.isOk() ? State.SUCCESS : State.FAILURE);

        return jsResult;
    }

    @Override
    public boolean isDeviceResponding(String deviceName)
    {
        //Indirect download devices are always treated as responding
        return true;
    }
    
    @Override
    public JSONResult readMetaInfoFileFromDevice(String deviceName)
    {
        // Sets the inherited _metaInfoFile; the state is FAILURE only when getMetaInfoFile returns
        // null.
        _metaInfoFile = DownloadBackupUtils.getMetaInfoFile(_device.getDownloadDirectory() + _EP_DIR);
        JSONResult jsonResult = new JSONResult();
        jsonResult.setState(_metaInfoFile == null ? State.FAILURE : State.SUCCESS);
        return jsonResult;
    }
    
    

    @Override
    public BackupDeleteStatus deleteProjectsFromAllSupportedDevices()
    {
        // The deleter works on every downloading device, or the first selected one for USB, not
        // just _device.
        return _backupDeleter.deleteBackupFromDownloadingDevices();
    }


    @Override
    public BackupDeleteStatus deleteFileFromDevice(String filename)
    {
       return _backupDeleter.deleteFileFromDevice(_device, filename);
    }
}
