package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.StoberProjectManagerRegistry;
import com.dravera.pas.motion.safetycard.stober.logic.ini.FromPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;
import com.dravera.pas.motion.safetycard.stober.logic.tool.StoberProjectManager;

/**
 * Abstract base handler for all Stober event handlers. <br>
 * <br>
 * This class is primarily concerned with error handling for event handling, so even if
 * a default implementation may be provided, it should be checked if a subclass should
 * override this behaviour.
 */
public abstract class AStoberEventHandler implements IEventHandler {

  /**
   * The name returned by getEventHandlerName
   */
  private String _eventHandlerName;

  /**
   * The constructor
   *
   * @param eventHandlerName the name for this handler (see {@link #getEventHandlerName()})
   */
  protected AStoberEventHandler(String eventHandlerName) {
    _eventHandlerName = eventHandlerName;
  }

  /**
   * Return the name of this IEventHandler instance
   */
  @Override
  public String getEventHandlerName() {
    return _eventHandlerName;
  }

  /**
   * Handle the given event and write the result directly into the {@link StoberProject}
   * associated with the writeToPASmotionFile argument.
   */
  @Override
  public final void handleEvent(WriteToPASmotion writeToPASmotionFile, String event) {
    // Logging comes first so an event is recorded even when no project manager is found for it.
    logEventHandling(writeToPASmotionFile, event);
    // Stays "fail" if doHandleEvent throws, so the finally block still writes a failure result for
    // the event.
    String result = "fail";

    // Throws for an unregistered project ID before anything is cleared or written, so no result is
    // written in that case.
    StoberProjectManager _stoberProjectManager = identifyProjectManager(writeToPASmotionFile);
    // The previous result is cleared before handling, so a stale result is never read as the
    // answer to this event.
    clearEventResult(_stoberProjectManager);
    try {
      result = doHandleEvent(_stoberProjectManager, event);
    } finally {
      // Runs even when doHandleEvent throws; the exception still reaches the caller after the
      // result is written.
      writeEventResult(_stoberProjectManager, event, result);
    }
  }

  protected void logEventHandling(WriteToPASmotion writeToPASmotion, String event) {
    MotionLogger.logInfo("HandleEvent called on handler %s for result event %s via %s".formatted(
        getEventHandlerName(), event, writeToPASmotion.getFileName()), "com.dravera.pas.motion.safetycard.stober.logic");
  }

  /**
   * Perform whatever event handling is necessary in the subclass' implementation
   *
   * @param stoberProjectManager the project the event is related to
   * @param event event to handle
   * @return the result of the event
   */
  protected abstract String doHandleEvent(StoberProjectManager stoberProjectManager, String event);

  protected void clearEventResult(StoberProjectManager stoberProjectManager) {
    FromPASmotion fromPasMotion = stoberProjectManager.getProgramArguments().getFromPASmotion();
    // Resolves the type name from the FromPASmotion instance, while writeEventResult resolves it
    // from the manager; both fall back to "Global" when nothing is registered.
    fromPasMotion.clearEventResult(GlobalEventTypeNameUtil.getInstance().getGlobalEventTypeName(fromPasMotion));
  }

  /**
   * Look up the project manager registered for the project ID of the given file
   *
   * @param writeToPasMotion
   * @return The matching STOBER project manager
   */
  private StoberProjectManager identifyProjectManager(WriteToPASmotion writeToPasMotion) {
    // Looked up by project ID on every call, so a manager removed from the registry makes later
    // events for that project fail here.
    StoberProjectManager spm = StoberProjectManagerRegistry.getInstance().get(writeToPasMotion.getProjectID());

    if (spm == null) {
      throw new RuntimeException("Failed to find project for id %s".formatted(writeToPasMotion.getProjectID()));
    }

    return spm;
  }

  /**
   * If a subclass for some reason should not write a result in the standard way, this
   * method can be overridden. <br>
   * <br>
   * The default implementation writes the result to the FromPASmotion file.
   *
   * @param originalEvent the event to be written
   * @param eventResponse the event result
   */
  protected void writeEventResult(StoberProjectManager stoberProjectManager, String originalEvent, String eventResponse) {
    MotionLogger.logInfo("Writing result %s for event %s".formatted(eventResponse, originalEvent), "com.dravera.pas.motion.safetycard.stober.logic");

    FromPASmotion fromPasMotion = stoberProjectManager.getProgramArguments().getFromPASmotion();
    fromPasMotion.writeEventResult(GlobalEventTypeNameUtil.getInstance().getGlobalEventTypeName(stoberProjectManager), originalEvent, eventResponse);
  }

}
