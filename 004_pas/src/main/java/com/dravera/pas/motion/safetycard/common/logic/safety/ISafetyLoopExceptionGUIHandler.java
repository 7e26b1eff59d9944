package com.dravera.pas.motion.safetycard.common.logic.safety;

/**
 * interface to implemenet a class for GUI issues in case of a SafetyLoopException
 * 
 */
public interface ISafetyLoopExceptionGUIHandler {

  /**
   * Exception handler interface for the SafetyLoopException.
   * 
   * @param pMessage
   *          Message to inform the Operator
   * @param pExitEnabled
   *          true if the shutdown action should appear when calling the operator
   */
  public void handleExceptionError(String pMessage, boolean pExitEnabled);
}
