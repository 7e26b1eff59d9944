/*
 * Declares boolean checks for an interface device: validate() overall, its list of connection
 * settings, its CommMode communication mode and its name.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.ConnectionSettings;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.InterfaceDevice}.
 */
public interface InterfaceDeviceValidator {
  boolean validate();

  /**
   * The list is typed by the ConnectionSettings base, so it can hold RS232 or Ethernet settings
   * alike.
   */
  boolean validateConnectionSettings(EList<ConnectionSettings> value);
  boolean validateCommunicationMode(CommMode value);
  boolean validateName(String value);
}
