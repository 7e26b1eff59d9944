package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

/**
 * Fills a function's safe parameters from the data definition.
 */
public interface ISafetyFunctionParameterLoader {

  /**
   * Loads the safe parameters of the function
   */
  public void loadParameters();

  /**
   * Loads the parameters just for the specified function
   */
  public void loadParameters(String functionName);
}
