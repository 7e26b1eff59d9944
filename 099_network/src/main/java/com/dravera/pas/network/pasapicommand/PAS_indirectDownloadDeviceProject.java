/*
 * Downloads the active project's source and binaries to devices through an indirect-download
 * project, taking a source backup first when a selected device calls for one. The project is built
 * from RootDirectory and DeviceName, and the named device is selected if one is given. Then the
 * backup and the download run in that order. Both outcomes feed a single MethodResult and a
 * combined MethodMessage.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectBackup.IndirectBackupProjectSource;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadError;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadProject;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

/** 
 * indirect_downloadproject
 * 
 * Downloads engineering software project source and binary project into devices.
 */

public class PAS_indirectDownloadDeviceProject extends BasePASAPICommand {
	  
  @Override
  public String getCommandNamespace() {
  return "pas.server.api.offline.PAS_indirectDownloadDeviceProject"; //$NON-NLS-1$
  }
  
  @Override
  public Map<String,Object> startCommand() {
    Map<String,Object> result = new HashMap<String,Object>();
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    String deviceName = (String)getParamData().get("DeviceName"); //$NON-NLS-1$
    String rootDirectory = (String)getParamData().get("RootDirectory"); //$NON-NLS-1$
    Boolean isUsbDrive = deviceName != null && !deviceName.equals(""); //$NON-NLS-1$
    IndirectDownloadProject indirectProject = new IndirectDownloadProject(pasProject, rootDirectory, isUsbDrive);
    
    String selectDeviceError = isUsbDrive ? indirectProject.setDeviceSelected(deviceName) : ""; //$NON-NLS-1$
    if(!selectDeviceError.equals("")) { //$NON-NLS-1$
      result.put("MethodResult", false); //$NON-NLS-1$
      result.put("MethodMessage", selectDeviceError); //$NON-NLS-1$
      return result;
    }

    IndirectBackupProjectSource _downloadSource = new IndirectBackupProjectSource(indirectProject);

    boolean backupFailed = false;
    // The backup is attempted only when a selected device wants one. A null failure code
    // afterwards counts as a successful backup, so backupFailed stays false when no backup was
    // attempted.
    if (_downloadSource.isDeviceWithBackupSelected()) {
      _downloadSource.performBackup();
      IOnlineTransferEventListener.UPDATE_CODE backupFailureCode = _downloadSource.failureCode();
      backupFailed = (backupFailureCode != null);
    }
    
    // The same flag goes to the download, so the download is told whether a backup step was part
    // of this run.
    indirectProject.downloadSelectedDevices(_downloadSource.isDeviceWithBackupSelected());
    boolean binsFailed = !indirectProject.getProjectState().equals(IndirectDownloadError.NoError);

    // Succeeds only when neither step failed. For example, a good download with a failed backup
    // still reports false.
    result.put("MethodResult", !backupFailed && !binsFailed); //$NON-NLS-1$
    // When both steps fail, the download's debug message comes first, then a newline, then the
    // backup failure with its code name. Without a backup failure, the download's debug message is
    // returned as it is.
    if (backupFailed) {
        String backupFailedMessage =  new StringBuilder("Failed to create source backup: ").append(_downloadSource.failureCode().name()).toString(); //$NON-NLS-1$
        if (binsFailed) {
            result.put("MethodMessage", new StringBuilder(String.valueOf(indirectProject.getDebugErrorMessage())).append("\n").append(backupFailedMessage).toString()); //$NON-NLS-1$
        } else   {
            result.put("MethodMessage", backupFailedMessage); //$NON-NLS-1$
        }
    }  else {
      result.put("MethodMessage", indirectProject.getDebugErrorMessage()); //$NON-NLS-1$
    }
    return result;
  }
}
