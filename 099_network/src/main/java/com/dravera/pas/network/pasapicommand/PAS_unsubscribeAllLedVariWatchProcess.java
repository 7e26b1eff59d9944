/*
 * Online API command that drops every subscription of the current LED state variable-watch
 * process, if one exists, and replies with an empty map. Its inspectCommand and stopCommand return
 * null, and the logger is created on first use and kept in a static field.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/*
 * Currently network channel and online device subscription is done. Close this subscription.
 */
public class PAS_unsubscribeAllLedVariWatchProcess extends AbstractDeviceCommand
{
  private static Logger        _logger                = null;

  @Override
  public String getCommandNamespace()
  {
    return "pas.server.online.unsubscribeAllLedVariWatchProcess";
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> copy_inspectionData)
  {
    return null;
  }

  @Override
  public Map<String, Object> startCommand()
  {
    getLogger().debug("Start PAS_unsubscribeAllLedVariWatchProcess :: startCommand () method.");
    Map<String, Object> methodResult = new HashMap<String, Object>();
    // When no process is running there is nothing to unsubscribe, and the command still returns
    // normally.
    LEDStatesVariableWatchProcess ledVariWatchProcess  = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
    if(ledVariWatchProcess!=null)
    {
      ledVariWatchProcess.unsubscribeAll();
    }
    // The reply map carries no MethodResult or MethodMessage entries.
    return methodResult;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> copy_stopData)
  {
    return null;
  }

  /**
   * The method allows you to get a platform core logger instance
   *
   * @return The logger instance, not null.
   */
  public static Logger getLogger()
  {
    // The logger is created on the first call and the same instance is reused afterwards.
    if (_logger == null)
    {
      _logger = PlatformCorePlugin.getLogger(PAS_unsubscribeAllLedVariWatchProcess.class);
    }
    return _logger;
  }
}
