/*
 * Event that writes "modified" to the "Global" property, with a 1000 ms result timeout.
 */
package com.dravera.pas.motion.safetycard.stober.logic.event;

/**
 * The 'modified' event
 *
 */
public class GlobalModifiedEvent extends Event {

  public GlobalModifiedEvent() {
    super("GlobalModifiedEvent", "Global", "modified", 1000);
  }
}
