/*
 * Event that writes "downloaded" to the given drive section property, with a 1000 ms result
 * timeout.
 */
package com.dravera.pas.motion.safetycard.stober.logic.event;

/**
 * The 'downloaded' event
 *
 */
public class DownloadedEvent extends Event {

  public DownloadedEvent(String iniDriveSectionName) {
    super("DownloadedEvent", iniDriveSectionName, "downloaded", 1000);
  }
}
