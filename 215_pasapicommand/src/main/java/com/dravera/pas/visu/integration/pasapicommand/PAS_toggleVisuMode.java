package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.visu.logic.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the visu mode in the preferences from the "visuMode" parameter.
 * 
 */
public class PAS_toggleVisuMode extends AbstractPasVisuCommand
{

  // internal keys that will be handled in the inputData
  private final String VISU_MODE = "visuMode";
  

  // returns the command name space
  @Override
  public String getCommandNamespace()
  {
    return "pas.server.api.offline.togglevisumode";
  }

  /**
   * Stores the requested visu mode in the preferences.
   */
  @Override
  protected Map<String, Object> execute()
  {
    Map<String, Object> methodResult = new HashMap<String, Object>();

    // Unboxing throws a NullPointerException if visuMode is absent, and a cast to Boolean fails
    // for other types; startCommand turns both into a false MethodResult.
    boolean isPreferableVisuFile = (Boolean) getParamData().get(VISU_MODE);
    
    Preferences.setVisuMode(isPreferableVisuFile);
    // Only reached after the preference is stored.
    methodResult.put("MethodResult", true);

    return methodResult;
  }

}
