/*
 * A checked exception carrying the given message, which logs itself through MotionLogger as soon
 * as it is constructed.
 */
package com.dravera.pas.motion.safetycard.common.logic.project;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

public class SafetyCardProjectException extends Exception
{
  private static final long serialVersionUID = -6151654152311800513L;

  public SafetyCardProjectException(String safetyLoopError)
  {
    super(safetyLoopError);

    MotionLogger.logError(this);
  }
}
