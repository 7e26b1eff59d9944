/*
 * Boolean checks for RS232 connection settings: validate() overall, the com port as a String, the
 * baud rate as an int, and FlowControl from the properties model.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.RS232ConnectionSettings}.
 */
public interface RS232ConnectionSettingsValidator {
  boolean validate();

  boolean validateComPort(String value);
  boolean validateBaudRate(int value);
  boolean validateFlowControl(FlowControl value);
}
