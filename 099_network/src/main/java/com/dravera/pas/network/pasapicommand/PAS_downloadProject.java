package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.download.DownloadService;
import com.dravera.pas.network.online.download.DownloadStatusUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Downloads/Assigns the active project to the build device.
 * <table border="1" width="100%" cellpadding="3" cellspacing="0" > 
 * <tbody>
 * <tr>
 * <td><b>PAS command</b></td>
 * <td><b>Java method</b></td>
 * </tr>
 * <tr>
 * <td>PAS_downloadProject</td>
 * <td>PAS_downloadProject</td>
 * </tr>
 * </tbody>
 * </table>
 * <b>Command features:</b><br><br>
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Argument(s)</b></td>
 * <td><b>Type</b></td>
 * <td><b>Description</b></td>
 * <td><b>Example</b></td>
 * </tr>
 * <tr>
 * <td>downloadingWithSource</td>
 * <td>Boolean</td>
 * <td>Optional, defaults to false. Whether the project is downloaded together with its source.</td>
 * <td></td>
 * </tr>
 * </tbody>
 * </table> 
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Return Value</b></td>
 * <td><b>Description</b></td>
 * </tr>
 * <td>
 * A HashMap with information about the command result and its status.<br><br>
 * Example: <br><i>{MethodResult=true,MethodMessage=""}</i>
 * </td>
 * <td>
 *  MethodResult - Whether the download was successful or failed.<br>
 *  MethodMessage - Error message if the download failed, or a warning if the old backup could not be deleted.<br>
 *  Devices - The download status of the devices.
 * </td>
 * </tr>
 * </tbody>
 * </table>
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Scope</b></td>
 * <td><b>Safety features</b></td>
 * <td><b>Robustness</b></td>
 * <td><b>Access control</b></td>
 * <td><b>Notifications</b></td>
 * </tr>
 * <td>PAS</td>
 * <td>Medium</td>
 * <td>High</td>
 * <td>None</td>
 * <td>com.dravera.pas.network.online.download.success if the download succeeded</td>
 * </tr>
 * </tbody>
 * </table>
 */
public class PAS_downloadProject 
extends
BasePASAPICommand
implements
IPASAPICommand
{

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.downloadProject";
    }
    
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data)
    {
        return null;
    }
    
    @Override
    public Map<String, Object> startCommand()
    {
        
        Activator.getLogger().debug("PAS_downloadProject::startCommand() - Start.");
        
        Map<String,Object> result = new HashMap<String,Object>();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                .getActivePasProject();
        if(pasProject == null)
        {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", PAS_downloadProjectWithBackupCopy.NO_ACTIVE_PROJECT_ERR_MSG);
            return result;
        }

        // The cast assumes the active project is a PasProject. An outdated build stops the
        // download before any device is contacted.
        if(((PasProject)pasProject).isBuildRequired(true))
        {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "The build command has not been executed.");              
            return result;
        }   
        
        // Defaults to false when the parameter is absent. A non-Boolean value causes a
        // ClassCastException.
        boolean downloadingWithSource = (Boolean) getParamData().getOrDefault("downloadingWithSource", false);
        
        // The target is the project's build device, turned into its project server id.
        String deviceProjectServerSSPID = SSPIDutil.getProjectServerId(pasProject.getProperty(IPasProject.Prop.BUILD_DEVICE_NAME));
        String binLoc = pasProject.getFolder("bin").getLocation().toOSString();
        String docDistId = pasProject.getProperty( IPasProject.Prop.BUILD_DOC_DIST_LIST );
        String localDocDistId = pasProject.getProperty( IPasProject.Prop.BUILD_DOC_LOCAL_DIST_LIST );

        //
        // download/assign project
        //
        DownloadBackupUtils.BackupDeleteStatus backupDeleteStatus = new DownloadBackupUtils.BackupDeleteStatus();
        boolean downloaded = 
                DownloadService.download(deviceProjectServerSSPID, binLoc, docDistId, 
                		                 localDocDistId, downloadingWithSource, backupDeleteStatus);
        if(downloaded) {
            result.put("MethodResult", Boolean.TRUE);
            // A failed backup deletion does not fail the download. It only adds a warning to the
            // message.
            if(backupDeleteStatus.isSuccess())
            {
                result.put("MethodMessage", "");        
            }
            else
            {
                result.put("MethodMessage", 
                           "Download succeeded, but error deleting old backup from project device(s) has occured.");    
            }
            // The success event is sent only after a successful download, and the command is then
            // marked executed.
            PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.network.online.download.success", pasProject));
            setCommandExecuted(true);
        } else {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Download of project failed.");
        }
        
        try
        {
            // Device status is added on success and on failure. If it cannot be read, an empty
            // list is returned so callers always find a Devices key.
            result.put("Devices", DownloadStatusUtils.getInstance().getDevicesDownloadStatus());
        }
        catch(Exception e)
        {
            getLogger().debug("PAS_downloadProject::startCommand() - An exception occured " 
                              + "retrieving the download status");
            List<Map<String, Object>> devicesList = new ArrayList<Map<String, Object>>();
            result.put("Devices", devicesList);
        }
        Activator.getLogger().debug("PAS_downloadProject::startCommand() - Finish.");
        
        return result;
    }
    
    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {
        return null;
    }
    
    public static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(PAS_downloadProject.class);
    }

}
