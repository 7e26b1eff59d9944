/*
 * Event that writes "modified" to the given drive section property, with a 1000 ms result timeout.
 */
package com.dravera.pas.motion.safetycard.stober.logic.event;

/**
 * The 'modified' event
 *
 */
public class ModifiedEvent extends Event {

  public ModifiedEvent(String iniDriveSectionName) {
    super("ModifiedEvent", iniDriveSectionName, "modified", 1000);
  }
}
