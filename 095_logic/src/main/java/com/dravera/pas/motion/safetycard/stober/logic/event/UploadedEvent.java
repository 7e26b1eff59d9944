/*
 * Event that writes "uploaded" to the given drive section property, with a 1000 ms result timeout.
 */
package com.dravera.pas.motion.safetycard.stober.logic.event;

/**
 * The 'uploaded' event
 *
 */
public class UploadedEvent extends Event {

  public UploadedEvent(String iniDriveSectionName) {
    super("UploadedEvent", iniDriveSectionName, "uploaded", 1000);
  }
}
