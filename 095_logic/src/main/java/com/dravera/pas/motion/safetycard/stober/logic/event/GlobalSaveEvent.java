package com.dravera.pas.motion.safetycard.stober.logic.event;

/**
 * The 'save' event that is written to for saving all safety cards
 *
 */
public class GlobalSaveEvent extends Event {

  public GlobalSaveEvent() {
    // Saves all cards; waits up to 5000 ms, longer than the 1000 ms of most events.
    super("GlobalSaveEvent", "Global", "save", 5000);
  }
}
