package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;

/**
 * The common interface for all event handlers. <br>
 * All handlers configured in {@link EventHandlerFactory} correspond to this interface.
 *
 */
public interface IEventHandler {

  /**
   * Handle the given event.
   *
   * @param writeToPASmotionFile the file the event was read from
   * @param event string that was sent for handling
   */
  void handleEvent(WriteToPASmotion writeToPASmotionFile, String event);

  /**
   * Return a new *instance* of this implementation to decouple the creation of the
   * implementing class from the factory. A default implementation may look like this:
   *
   * <pre>
   *
   * public MyEventHandler createNewInstance()
   * {
   * 	return new MyEventHandler();
   * }
   * </pre>
   */
  public IEventHandler createNewInstance();

  /**
   * The name of this handler as it may appear in log entries
   */
  public String getEventHandlerName();

}
