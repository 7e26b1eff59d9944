package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.online.logic.DownloadService;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Cancels a download to the local runtime that is in progress.  
 * <table border="1" width="100%" cellpadding="3" cellspacing="0" > 
 * <tbody>
 * <tr>
 * <td><b>PAS command</b></td>
 * <td><b>Java method</b></td>
 * </tr>
 * <tr>
 * <td>PAS_cancelDownload</td>
 * <td>PAS_cancelDownload</td>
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
 * <td>None</td>
 * <td>None</td>
 * <td>None</td>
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
 *  MethodResult - Whether the cancel request was sent or failed to be sent.<br>
 *  MethodMessage - Message if there was a failure sending the request.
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
 * <td>RTS</td>
 * <td>High</td>
 * <td>High</td>
 * <td>None</td>
 * <td>None</td>
 * </tr>
 * </tbody>
 * </table>
 */
public class PAS_cancelDownload extends BasePASAPICommand
implements
IPASAPICommand
{

    @Override
    public String getCommandNamespace()
    {
        // The namespace is all lowercase, unlike some other commands, and callers must use this
        // exact spelling.
        return "pas.server.api.offline.canceldownload";
    }
    
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data)
    {
        // This command has no inspect step, so it returns null.
        return null;
    }
    
    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("PAS_cancelDownload::startCommand() - Start.");
        
        Map<String, Object> result = new HashMap<String, Object>();
        
        // Without the local runtime name no project server id can be derived, so the command fails
        // without sending anything.
        String localRtsName = RuntimeUtils.getLocalDeviceName();
        if (localRtsName == null)
        {
            result.put("MethodResult", Boolean.FALSE);
            result.put("MethodMessage", "Command failed: failed to get local RTS name.");           
        }
        else
        {
            String projectServerId = SSPIDutil.getProjectServerId(localRtsName);
            
            try 
            {
                // Success means only that the cancel request was sent without an exception. It
                // does not confirm that the download stopped.
                DownloadService.sendCancelDownloadCancelRequest(projectServerId);
                result.put("MethodResult", Boolean.TRUE);
                result.put("MethodMessage", "");
                // The command is marked executed only after the request is sent, so a failed
                // attempt does not count as run.
                setCommandExecuted(true);
            } 
            catch(Exception e)
            {
                // The exception itself is not logged or returned. The caller gets only a generic
                // "Command failed." message.
                getLogger().debug("PAS_cancelDownload::startCommand() - An exception occured.");
                result.put("MethodResult", Boolean.FALSE);
                result.put("MethodMessage", "Command failed.");
            }

        }
        
        Activator.getLogger().debug("PAS_cancelDownload::startCommand() - Finish.");
        
        return result;
    }
    
    @Override
    public Map<String, Object> stopCommand(Map<String, Object> data)
    {
        // This command has no stop step, so it returns null.
        return null;
    }
    
    public static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(PAS_cancelDownload.class);
    }

}
