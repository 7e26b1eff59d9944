/*
 * Decides whether a project keeps a source backup on one of its indirect download devices, finds
 * that device, writes the backup to it and removes backups from devices. The project, its PAS
 * project and its device list are captured once in the constructor, and the backup device is found
 * on each call by matching device names against the project's download source device setting.
 * performBackup builds an IndirectDownloadBackupCntrlr that calls back into this object for
 * deletions and reports through an inner listener. That listener forwards events to the optional
 * listener from setEventListner and records error codes for failureCode.
 */
package com.dravera.pas.platform.online.indirectBackup;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectBackup.indirectDeleteFile.IndirectDeleteBackupManager;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadDevice;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadDevice.NameState;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadProject;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils.BackupDeleteStatus;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils.DownloadSrcImpactStatus;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener.UPDATE_CODE;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;

public class IndirectBackupProjectSource implements IndirectBackupDeleter
{
    /**
     * Taken from prj.getAllDevices() in the constructor; every device lookup and the per-device
     * delete loop below work on this list.
     */
    List<IndirectDownloadDevice> _devices;
    IndirectDownloadProject      _project;
    IPasProject                  _pasProject;
    IOnlineTransferEventListener _eventListener;
    /**
     * Reset to null at the start of performBackup, then set there when a build is required or
     * later by the inner listener's updateError; null means no failure was recorded.
     */
    private UPDATE_CODE          _failureCode;

    public IndirectBackupProjectSource(IndirectDownloadProject prj)
    {
        _project = prj;
        _pasProject = prj.pasProject();
        _devices = prj.getAllDevices();
    }

    /**
     * 
     * @return true if backup is enabled for this project
     */
    public boolean isBackupEnabled()
    {
        // Only the exact string "Y" enables backup; null, "y" or any other value counts as
        // disabled.
        boolean isDownloadSrcEnabled = "Y".equals(_pasProject.getApplyDownloadSource());
        return isDownloadSrcEnabled;
    }

    /**
     * 
     * @return true if backup enabled for this project and the given device is the same as the one the backup is for.
     */
    public boolean isBackupEnabledForDevice(String deviceName)
    {
        // The && short-circuits, so deviceName is dereferenced only when backup is enabled; a null
        // name throws only in that case.
        if (isBackupEnabled() && deviceName.equals(_pasProject.getDownloadSourceDevice())) return true;
        return false;
    }

    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(IndirectBackupProjectSource.class);
    }

    /**
     * Returns null when there is no meta info file under the download directory plus the \ep
     * suffix, which callers read as "no backup on this device".
     */
    private String[] getMetaFileContents(IndirectDownloadDevice _device)
    {
        File metaInfoFile = DownloadBackupUtils.getMetaInfoFile(_device.getDownloadDirectory()
        	+ IndirectDownloadBackupCntrlr._EP_DIR);

        if (!metaInfoFile.exists())
        {
            return null;
        }
        String[] metaFileContents = DownloadBackupUtils.getMetaInfoFileContents(metaInfoFile);
        return metaFileContents;
    }

    public BackupDeleteStatus deleteBackupFromDevice(IndirectDownloadDevice _device)
    {
        getLogger().info("started deleting backup from device: " + _device.getDeviceName());
        String orderNumber = _device.getPasDevice().getOrderNo();
        // Support is judged from the device's order number and release cycle; an unsupported
        // device is left untouched and still reported as success.
        int releaseCycleNumber = _device.getPasDevice().getReleaseCycleNumber();
        if (DownloadBackupUtils.doesDeviceSupportProjectBackup(orderNumber, releaseCycleNumber))
        {
            String[] metaFileContents = getMetaFileContents(_device);

            if (metaFileContents != null)
            {
                getLogger().info("reading meta info file for device: " + _device.getDeviceName());
                String prjSrcBackupNameOnDevice = DownloadBackupUtils.getPrjSrcBackupFileNameFromMeta(metaFileContents);

                // A meta file that names no backup file counts as a failure, unlike a missing meta
                // file, which counts as success.
                if (prjSrcBackupNameOnDevice == null)
                {
                    getLogger().error("failed deleting backup from device: " + _device.getDeviceName());
                    return BackupDeleteStatus.failed();
                }

                return deleteFileFromDevice(_device, prjSrcBackupNameOnDevice);
            }
            else
            {
                // With no meta file there is nothing to delete, so the method falls through to
                // success.
                getLogger().info("finished deleting backup from device: " + _device.getDeviceName());
            }
        }
        return BackupDeleteStatus.success();
    }

    /**
     * attempts to delete the file and then the meta info file from the device
     * returns success, or logs the error and returns failed on failure
     */
    @Override
    public BackupDeleteStatus deleteFileFromDevice(IndirectDownloadDevice _device, String prjSrcBackupNameOnDevice)
    {
        IndirectBackupResponse deleteProjectResponse = new IndirectBackupResponse();
        IndirectDeleteBackupManager deleteBackupManager = new IndirectDeleteBackupManager();

        // The backup file is deleted first; if that fails the method returns before the meta file
        // is touched, so the meta file still names the backup.
        deleteBackupManager.deleteFile(deleteProjectResponse, prjSrcBackupNameOnDevice, _device.getDownloadDirectory().getAbsolutePath());

        if (!deleteProjectResponse.isOk())
        {
            getLogger().error("Error deleting backup file from device \"" + _device.getDeviceName() + "\"" + "; Detailed Stat:"
                    + deleteProjectResponse.getDetailedStatus());
            return BackupDeleteStatus.failed();
        }

        IndirectBackupResponse deleteMetaResponse = new IndirectBackupResponse();

        // The meta file is removed only after the backup file is gone.
        deleteBackupManager.deleteFile(deleteMetaResponse, DownloadBackupUtils.getMetaFileName(), _device.getDownloadDirectory().getAbsolutePath());

        if (!deleteMetaResponse.isOk())
        {
            getLogger().error("Error deleting meta info file from device \"" + _device.getDeviceName() + "\"" + "; Detailed Stat:"
                    + deleteMetaResponse.getDetailedStatus());
            return BackupDeleteStatus.failed();
        }

        return BackupDeleteStatus.success();
    }

    @Override
    public BackupDeleteStatus deleteBackupFromDownloadingDevices()
    {
        IndirectDownloadDevice deviceDownloading;
        getLogger().info("started deleting backup from all devices being downloaded: ");
        // Starts as success and becomes failed at the first device whose delete fails.
        BackupDeleteStatus status = BackupDeleteStatus.success();
        if (!_project.isUsbDownload())
        {
            for (IndirectDownloadDevice device : _devices)
            {

                // Example: devices A, B, C where B fails: A is deleted, B sets status to failed,
                // the loop breaks and C is never processed.
                status = deleteBackupFromDevice(device).isSuccess() ? status : BackupDeleteStatus.failed();
                if (status.isSuccess()) continue;
                break;
            }
        }
        else
        {
            // For USB downloads only the first selected device is handled, not the whole device
            // list.
            deviceDownloading = _project.getFirstSelectedDevice();
            status = deleteBackupFromDevice(deviceDownloading);
        }
        getLogger().info("finished deleting backup from all devices being downloaded: ");
        return status;
    }

    /**
     * Returns the given download project's backup impact on the targeted download directory
     */
    public DownloadSrcImpactStatus getDownloadImpactStatus()
    {
        // MISSING when no device name matches the project's download source device.
        if (this.deviceWithBackup() == null) return DownloadSrcImpactStatus.MISSING; //No device with backup

        // For USB, the device's name state must be NamingMatch, otherwise it is also reported as
        // MISSING.
        if (_project.isUsbDownload() && deviceWithBackup().getNameState() != NameState.NamingMatch)
            return DownloadSrcImpactStatus.MISSING; //USB with wrong naming; so device cannot be matched.

        String downloadDirectory = deviceWithBackup().getDownloadDirectory().getAbsolutePath(); //Download directory of the device with the backup
        File metaInfoFile = DownloadBackupUtils.getMetaInfoFile(downloadDirectory + IndirectDownloadBackupCntrlr._EP_DIR);

        // The verdict comes from comparing the project with the meta info file under that device's
        // download directory.
        DownloadSrcImpactStatus status = DownloadBackupUtils.doesBackupMatchProject(_pasProject, metaInfoFile);
        return status;
    }
    
    /**
     * Returns the device on which the project has backup
     */
    public IndirectDownloadDevice deviceWithBackup()
    {
        // Picks the first device in list order whose name equals the download source device, or
        // null if none match; the search is repeated on every call.
        IndirectDownloadDevice deviceWithBackup = _devices.stream().filter(d -> d.deviceName().equals(_pasProject.getDownloadSourceDevice()))
                .findFirst().orElse(null);
        
        return deviceWithBackup;
    }
    
    public void setEventListner(IOnlineTransferEventListener eventListner)
    {
        this._eventListener = eventListner;
    }

    public UPDATE_CODE failureCode()
    {
        return _failureCode;
    }

    public boolean isDeviceWithBackupSelected()
    {

        if (deviceWithBackup() != null && deviceWithBackup().getIsSelected())
        {
            return true;
        }
        return false;
    }

    public void deleteBackupFromSelectedDevice()
    {
        // Uses the first selected device in list order; with none selected, Optional.get throws
        // NoSuchElementException. The delete status is discarded.
        IndirectDownloadDevice device = _devices.stream().filter(d -> d.getIsSelected()).findFirst().get();
        deleteBackupFromDevice(device);
    }

    public void performBackup()
    {
        _failureCode = null;
        
        // A project that needs a build records BuildRequired and starts no controller.
        if(_project.isBuildRequired())
        {
            _failureCode = UPDATE_CODE.DownloadBackup_BuildRequired;
            return;
        }
        
        // Passing this object as the deleter routes the controller's delete calls back to
        // deleteBackupFromDownloadingDevices and deleteFileFromDevice here.
        IndirectDownloadBackupCntrlr controller = new IndirectDownloadBackupCntrlr(deviceWithBackup(), _pasProject,this,
                new IndirectBackupProjectSourceEventListner());

        IndirectDownloadDevice deviceWithBackup = deviceWithBackup();
        
        //Create download directory if not present
        if(!deviceWithBackup.getDownloadDirectory().exists())
        {
          // mkdirs also creates any missing parent directories.
          deviceWithBackup.getDownloadDirectory().mkdirs();
        }
        
        controller.run();
    }

    /**
     * Forwards each callback to _eventListener when one is set. updateError also records the code,
     * and a reported cancellation rolls back the directory download. Without a listener,
     * isActionCancelled returns false.
     */
    class IndirectBackupProjectSourceEventListner implements IOnlineTransferEventListener
    {
        @Override
        public void update(UPDATE_CODE updateStatus, String contextInfo)
        {
            if (_eventListener != null) _eventListener.update(updateStatus, contextInfo);
        }

        @Override
        public void updateError(UPDATE_CODE updateStatus, String contextInfo)
        {
            // Recorded before forwarding, so failureCode reports the error even when no outer
            // listener is set.
            _failureCode = updateStatus;
            if (_eventListener != null) _eventListener.updateError(updateStatus, contextInfo);

        }

        @Override
        public void updateProgress(int percentage)
        {
            if (_eventListener != null) _eventListener.updateProgress(percentage);
        }

        @Override
        public void finished(JSONResult jsResult)
        {
            if (_eventListener != null) _eventListener.finished(jsResult);
        }

        @Override
        public void informUserAboutDevicePerformanceImpact()
        {
            if (_eventListener != null) _eventListener.informUserAboutDevicePerformanceImpact();
            
        }

        @Override
        public boolean isActionCancelled()
        {
            if (_eventListener != null)
            {
                boolean isCanceled = _eventListener.isActionCancelled();
                if(isCanceled)
                {
                    // The rollback runs on every poll that reports cancellation, not just the
                    // first.
                    _project.rollbackDirectoryDownload();
                }
                return isCanceled;
            }
            else
            {
                return false;
            }
        }
    }
}
