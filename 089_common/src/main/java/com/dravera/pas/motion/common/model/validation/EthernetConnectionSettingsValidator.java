package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.EthernetConnectionSettings}.
 */
public interface EthernetConnectionSettingsValidator {
  /**
   * Whole-object check of Ethernet settings.
   */
  boolean validate();

  boolean validateHost(String value);
  /**
   * The port arrives as an int, so any range limit is left to the implementation.
   */
  boolean validatePort(int value);
}
