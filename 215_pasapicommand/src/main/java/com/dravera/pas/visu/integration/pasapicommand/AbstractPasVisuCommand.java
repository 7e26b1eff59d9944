package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Provides some common functions for all supported PASAPICommands.
 * 
 */
public abstract class AbstractPasVisuCommand extends BasePASAPICommand
{
  /**
   * Will be empty as long as it is a not running time depending command. 
   */
  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> inputData)
  {
    // Returns null rather than an empty map, so callers must handle a null result.
    return null;
  }

  /**
   * Will be empty as long as it is a not running time depending command. 
   */
  @Override
  public Map<String, Object> stopCommand(Map<String, Object> inputData)
  {
    return null;
  }

  /**
   * Looks up the OPC device with the given name in the given project.
   */
  protected IOPCDevice getDeviceFromProject(IPasProject pasProject, String rootDeviceName) 
  {
    // Asserts the service is registered, so a missing service fails here rather than as a null
    // pointer on the lookup call below.
    IOPCDeviceService opcDeviceService = (IOPCDeviceService) PASServicePlugin.getPASService((IOPCDeviceService.class));
    Assert.isNotNull(opcDeviceService);
    return opcDeviceService.getOPCDevice(pasProject, rootDeviceName);
  }
  
  /**
   * Starts the PASAPICommand and catches the Exceptions. The exception message will be added to the output.
   */
  @Override
  public Map<String, Object> startCommand()
  {
    Map<String, Object> methodResult = new HashMap<String, Object>();

    try
    {
      // A successful command returns the subclass result unchanged, and this method adds no keys
      // to it.
      return execute();
    }
    catch (RuntimeException ex)
    {
      // Only runtime exceptions are caught; the caller then gets a map with MethodResult false
      // instead of an exception.
      ExceptionLogger.logException(ex);
      methodResult.put("MethodResult", false);
      // A null exception message is stored as an empty string, so the MethodMessage value is never
      // null.
      methodResult.put("MethodMessage", ex.getMessage() != null ? ex.getMessage() : "");
    }

    return methodResult;
  }
  
  /**
   * Execute the individual command. 
   */
  protected abstract Map<String, Object> execute();
  
}
