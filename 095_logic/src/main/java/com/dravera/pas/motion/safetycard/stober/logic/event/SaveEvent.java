package com.dravera.pas.motion.safetycard.stober.logic.event;

/**
 * The 'save' event that is written to for saving a SafetyCard
 *
 */
public class SaveEvent extends Event {

  public SaveEvent(String iniDriveSectionName) {
    // Written as "save" into the drive's section; waits up to 5000 ms.
    super("SaveEvent", iniDriveSectionName, "save", 5000);
  }
}
