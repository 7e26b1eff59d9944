package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.logic.ini.IniUtil;

public class EventFactory {

  private static EventFactory _instance;

  private EventFactory() {}

  /**
   * Lazily creates the single instance; later calls return the same object.
   */
  public static EventFactory getInstance() {
    if (_instance == null) {
      synchronized (EventFactory.class) {
        if (_instance == null) {
          _instance = new EventFactory();
        }
      }
    }
    return _instance;
  }

  /**
   * Create a {@link SaveEvent} for the given {@link SafetyCard}.
   *
   * @param safetyCard
   * @return a new SaveEvent for the drive section of the safety card
   */
  public SaveEvent createSaveEvent(SafetyCard safetyCard) {
    // Every factory method targets the INI section of the card's drive, so events for one drive
    // share the same property name and differ only in value and timeout.
    String driveSectionName = IniUtil.getIniDriveSectionNameForSafetyCard(safetyCard);

    SaveEvent saveEvent = new SaveEvent(driveSectionName);

    return saveEvent;

  }

  /**
   * Create a {@link ModifiedEvent} for the given {@link SafetyCard}.
   *
   * @param safetyCard
   * @return a new ModifiedEvent for the drive section of the safety card
   */
  public ModifiedEvent createModifiedEvent(SafetyCard safetyCard) {
    String driveSectionName = IniUtil.getIniDriveSectionNameForSafetyCard(safetyCard);

    ModifiedEvent modifiedEvent = new ModifiedEvent(driveSectionName);

    return modifiedEvent;
  }

  /**
   * Create an {@link UploadedEvent} for the given {@link SafetyCard}.
   *
   * @param safetyCard
   * @return a new UploadedEvent for the drive section of the safety card
   */
  public UploadedEvent createUploadedEvent(SafetyCard safetyCard) {
    String driveSectionName = IniUtil.getIniDriveSectionNameForSafetyCard(safetyCard);

    UploadedEvent uploadedEvent = new UploadedEvent(driveSectionName);

    return uploadedEvent;
  }

  /**
   * Create a {@link DownloadedEvent} for the given {@link SafetyCard}.
   *
   * @param safetyCard
   * @return a new DownloadedEvent for the drive section of the safety card
   */
  public DownloadedEvent createDownloadedEvent(SafetyCard safetyCard) {
    String driveSectionName = IniUtil.getIniDriveSectionNameForSafetyCard(safetyCard);

    DownloadedEvent downloadedEvent = new DownloadedEvent(driveSectionName);

    return downloadedEvent;
  }

}
