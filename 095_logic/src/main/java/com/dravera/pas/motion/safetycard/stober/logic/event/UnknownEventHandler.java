/*
 * Handles any non-blank event string that has no registered handler: the inherited handleEvent
 * clears the project's event result and then writes "fail".
 */
package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

public class UnknownEventHandler extends AStoberEventHandler {

  public UnknownEventHandler() {
    super("GlobalUnknown");
  }

  /**
   * Logs a warning that names the unrecognised event instead of the usual info entry.
   */
  @Override
  protected void logEventHandling(WriteToPASmotion writeToPASmotion, String event) {
    MotionLogger.logWarning("Received unknown event: %s".formatted(event));
  }

  @Override
  protected String doHandleEvent(StoberProjectManager stoberProjectManager, String event) {
    return "fail";
  }

  @Override
  public UnknownEventHandler createNewInstance() {
    return new UnknownEventHandler();
  }

}
