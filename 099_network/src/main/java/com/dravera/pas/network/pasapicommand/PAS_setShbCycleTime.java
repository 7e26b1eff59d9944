/*
 * Sets the SHB cycle time of the active project from the shbCycleTime request parameter through
 * FsSafetyNetpHBTController, then switches the cycle time out of automatic mode. The reply reports
 * success exactly when the controller returns an empty error text.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

public class PAS_setShbCycleTime extends AbstractDeviceCommand 
{
  //------------------------------------------------------------------------------------
  // Attributes

  private static final String COMMAND_NAME_SPACE = "pas.server.api.offline.setShbCycleTime";

  private static final String METHOD_RESULT_KEY  = "MethodResult";
  private static final String METHOD_MESSAGE_KEY = "MethodMessage";

  private static final String SHB_CYCLE_TIME_PARAM = "shbCycleTime";

  //------------------------------------------------------------------------------------
  // Constructor

  /**
   * Default constructor.
   */
  public PAS_setShbCycleTime() 
  {
  }

  //------------------------------------------------------------------------------------
  // Methods

  @Override
  public Map<String, Object> startCommand() 
  {
    Map<String, Object>  methodResult = new HashMap<String, Object>();
    
    IPasProject          project      = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    // The value is passed on unparsed, as the String from the request.
    String               cycleTime    = (String) getParamData().get(SHB_CYCLE_TIME_PARAM);
    String errorMessage = FsSafetyNetpHBTController.setFsNETpSHBCycleTime(project, cycleTime, true);
    // Automatic mode is switched off even when the call above returned an error.
    FsSafetyNetpHBTController.setIsFsNETpSHBCycleTimeAuto(project, false);
    // The controller's error text serves as the status: empty means success, and the same text is
    // sent back as the message. A null return would throw here, so the empty string is the success
    // value.
    methodResult.put(METHOD_RESULT_KEY, errorMessage.isEmpty() ? Boolean.TRUE : Boolean.FALSE);
    methodResult.put(METHOD_MESSAGE_KEY, errorMessage);
    return methodResult;
  }

  @Override
  public String getCommandNamespace() 
  {
    return COMMAND_NAME_SPACE;
  }
  
//------------------------------------------------------------------------------------
}
