/*
 * Switches automatic SHB cycle time on or off for the active project from the isAuto request flag.
 * It then reads the flag back from the project's network container to confirm the change took
 * effect, and reports success only when the stored state equals the requested one.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

public class PAS_setShbCycleTimeAuto extends AbstractDeviceCommand 
{
  //------------------------------------------------------------------------------------
  // Attributes

  private static final String COMMAND_NAME_SPACE = "pas.server.api.offline.setShbCycleTimeAuto";

  private static final String METHOD_RESULT_KEY  = "MethodResult";
  private static final String METHOD_MESSAGE_KEY = "MethodMessage";


  //------------------------------------------------------------------------------------
  // Constructor

  /**
   * Default constructor.
   */
  public PAS_setShbCycleTimeAuto() 
  {
  }

  //------------------------------------------------------------------------------------
  // Methods

  @Override
  public Map<String, Object> startCommand() 
  {
    Map<String, Object>  methodResult = new HashMap<String, Object>();
    IPasProject          project      = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    // isAuto must be present as a Boolean, because the cast unboxes it.
    boolean              isAuto       = (boolean) getParamData().get("isAuto");
    FsSafetyNetpHBTController.setIsFsNETpSHBCycleTimeAuto(project, isAuto);
    // The result is decided by the value read back from the container, not by the setter call.
    NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
    // For example, requesting true while the container still reports false gives MethodResult
    // false. The failure text mentions Auto even when false was requested.
    if(container.isSHBCycleTimeAuto() == isAuto)
    {
      methodResult.put(METHOD_RESULT_KEY, Boolean.TRUE);
      methodResult.put(METHOD_MESSAGE_KEY, "");
    }
    else
    {
      methodResult.put(METHOD_RESULT_KEY, Boolean.FALSE);
      methodResult.put(METHOD_MESSAGE_KEY, "unable to set SHB cycle time to Auto");
    }
    return methodResult;
  }

  @Override
  public String getCommandNamespace() 
  {
    return COMMAND_NAME_SPACE;
  }
  
//------------------------------------------------------------------------------------
}
