package com.dravera.pas.motion.safetycard.stober.logic.event;

import java.util.Observer;

/**
 * Extends Observer so INI change notifications reach update, where event results are picked up.
 */
public interface IEventSendManager extends Observer {
  /**
   * Send an {@link IEvent} to the STOBER server.
   *
   * @param event to be sent to the STOBER server
   * @return <code>true</code> if the event was accepted for sending
   */
  public boolean sendEvent(IEvent event);

  /**
   * If the implementation supports it, specify whether sending events is currently
   * paused or not.
   *
   * @param pause if <code>true</code>, events will be discarded by
   *          {@link #sendEvent(IEvent)}
   * @return the previous pause value
   */
  public boolean pauseSending(boolean pause);
}
