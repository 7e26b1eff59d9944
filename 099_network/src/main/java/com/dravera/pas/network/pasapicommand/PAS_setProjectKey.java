/*
 * Handles an offline API request that stores a project key on the active project, but only when
 * project key support is enabled for that project and the supplied key passes validation. Every
 * path puts a Boolean under MethodResult and a text under MethodMessage, and the text is empty on
 * success.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.logic.bind2pool.BindProjectToDeviceProjectKeyValidator;
import com.dravera.pas.network.logic.bind2pool.ProjectKeyManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

public class PAS_setProjectKey extends AbstractDeviceCommand
{
  /**
   * Namespace under which this command is looked up and dispatched.
   */
  private static final String COMMAND_NAME_SPACE = "pas.server.api.offline.setProjectKey";
  
  private static final String METHOD_RESULT_KEY  = "MethodResult";
  private static final String METHOD_MESSAGE_KEY = "MethodMessage";
  
  private static final String PROJECT_KEY_PARAM  = "ProjectKey";
  
  private static final String BIND_PROJECT_TO_DEVICE_INVALID_MSG = "Bind project to device is set to Off";
  private static final String INVALID_PROJECT_KEY_MSG            = "Invalid project key supplied.";

 
  @Override
  public Map<String, Object> startCommand()
  {
    Map<String, Object>  methodResult = new HashMap<String, Object>();
    IPasProject          project      = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    boolean              projKeyEnabled = ProjectKeyManager.isProjectKeyEnabled(project);
    if(projKeyEnabled)
    {
      // The key is read from the request parameters under ProjectKey, and the cast expects a
      // String. An absent key arrives as null and is passed to the validator as null.
      String projectKey        = (String) getParamData().get(PROJECT_KEY_PARAM);
      boolean                 validKey = BindProjectToDeviceProjectKeyValidator.isValidProjectKey(projectKey);   
      if(validKey)
      {
        // The key is stored only after validation, so a rejected key leaves the project's stored
        // key unchanged by this command.
        ProjectKeyManager.setProjectKey(project, projectKey); 
        methodResult.put(METHOD_RESULT_KEY, Boolean.TRUE);
        methodResult.put(METHOD_MESSAGE_KEY, "");
      }
      else
      {
        methodResult.put(METHOD_RESULT_KEY, Boolean.FALSE);
        methodResult.put(METHOD_MESSAGE_KEY, INVALID_PROJECT_KEY_MSG);
      }
    }
    else
    {
      // This branch runs when project key support is off, and in that case the request key is
      // never read.
      methodResult.put(METHOD_RESULT_KEY, Boolean.FALSE);
      methodResult.put(METHOD_MESSAGE_KEY, BIND_PROJECT_TO_DEVICE_INVALID_MSG);
    }
    return methodResult;
  }

  @Override
  public String getCommandNamespace()
  {
    return COMMAND_NAME_SPACE;
  }
}
