/*
 * Handles a blank event string, for which EventHandlerFactory returns this handler: the project's
 * event result is cleared and then left empty.
 */
package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

public class EventResetHandler extends AStoberEventHandler {

  public EventResetHandler() {
    super("GlobalEventReset");
  }

  /**
   * Empty so the result cleared by handleEvent is not written again afterwards.
   */
  @Override
  protected void writeEventResult(StoberProjectManager stoberProjectManager, String originalEvent, String eventResponse) {
    // do nothing; no result is written for a reset
  }

  @Override
  protected String doHandleEvent(StoberProjectManager stoberProjectManager, String event) {
    return "";
  }

  @Override
  public EventResetHandler createNewInstance() {
    return new EventResetHandler();
  }

}
