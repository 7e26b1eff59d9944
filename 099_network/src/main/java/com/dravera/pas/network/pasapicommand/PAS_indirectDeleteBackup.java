/*
 * Deletes the project source backup from devices of the active project through an
 * indirect-download project built from the RootDirectory and DeviceName parameters. When a device
 * name is given, that device is selected first. A non-empty error text from that selection ends
 * the command before any deletion. Otherwise the delete status decides MethodResult and
 * MethodMessage.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadProject;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

/**
 * "pas_indirect_deletebackup"
 * 
 * Deletes the project source backup from the downloading devices.
 * 
 */

public class PAS_indirectDeleteBackup extends BasePASAPICommand
{

    @Override
    public String getCommandNamespace()
    {

        return "pas.server.api.offline.PAS_indirectDeleteBackup"; //$NON-NLS-1$
    }

    @Override
    public Map<String,Object> startCommand()
    {
        Map<String,Object> result = new HashMap<String,Object>();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
            .getActivePasProject();
        String deviceName = (String)getParamData().get("DeviceName"); //$NON-NLS-1$
        String rootDirectory = (String)getParamData().get("RootDirectory"); //$NON-NLS-1$
        // True only for a non-null, non-empty DeviceName. This flag goes to the
        // IndirectDownloadProject constructor and also decides whether a device is selected below.
        Boolean isUsbDrive = deviceName != null && !deviceName.equals(""); //$NON-NLS-1$
        IndirectDownloadProject indirectProject = new IndirectDownloadProject(pasProject, rootDirectory, isUsbDrive);
        
        // Without a device name no selection is made, and the empty string lets the check below
        // pass, so the deletion runs without a device having been selected here.
        String selectDeviceError = isUsbDrive ? indirectProject.setDeviceSelected(deviceName) : ""; //$NON-NLS-1$
        if(!selectDeviceError.equals("")) { //$NON-NLS-1$
           result.put("MethodResult", false); //$NON-NLS-1$
           result.put("MethodMessage", selectDeviceError); //$NON-NLS-1$
           return result;
        }
        
        // The deletion runs on the download source of the same indirect project, so it acts on the
        // device selection made above.
        DownloadBackupUtils.BackupDeleteStatus deleteStatus = indirectProject.downloadSource().deleteBackupFromDownloadingDevices();
        
        if (!deleteStatus.isSuccess())
        {
             result.put("MethodResult", false); //$NON-NLS-1$
             result.put("MethodMessage", "Failed to delete source backup."); //$NON-NLS-1$ //$NON-NLS-2$
        } else 
        {
            result.put("MethodResult", true); //$NON-NLS-1$
            result.put("MethodMessage", new StringBuilder("project source backup was deleted from device ").append(deviceName).toString()); //$NON-NLS-1$
        }
     
        return result;
    }
}
