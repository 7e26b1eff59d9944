package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Returns a new IEventHandler instance for the given event string.
 */
public class EventHandlerFactory {

  private static Map<String, IEventHandler> _registeredHandlers;

  static {
    _registeredHandlers = new HashMap<String, IEventHandler>();
  }

  private EventHandlerFactory() {
  }

  /**
   * Retrieve the event handler for the given event name
   *
   * @param eventName to retrieve the handler for
   * @return the event handler. If no handler is available, it will be a {@link UnknownEventHandler}
   */
  public static IEventHandler getHandlerForEvent(String eventName) {
    MotionLogger.logInfo("handling event: " + eventName, "com.dravera.pas.motion.safetycard.stober.logic");
    IEventHandler handler = null;
    // Blank names, empty or whitespace only, mean a reset and are never looked up in the map; a
    // null name throws here.
    if (eventName.isBlank()) {
      return new EventResetHandler();
    }
    handler = _registeredHandlers.get(eventName);
    // The registered handler is only a prototype; every call gets a fresh instance from
    // createNewInstance, so handlers never share state between events.
    return (handler == null) ? new UnknownEventHandler() : handler.createNewInstance();
  }

  /**
   * Register a custom event handler for the given event string
   */
  public static void registerEventHandler(String command, IEventHandler eventHandler) {
    // Registering the same command again replaces the earlier handler.
    _registeredHandlers.put(command, eventHandler);
  }

  /**
   * Remove the event handler for the given event string
   *
   * @param command
   * @return if a handler was found and removed
   */
  public static boolean removeEventHandler(String command) {
    if (_registeredHandlers.remove(command) != null) {
      return true;
    }
    return false;
  }

}
