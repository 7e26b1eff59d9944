/*
 * Declares boolean checks for a communication capability: validate() for the whole object, plus
 * one check for each of its serial, Ethernet and scan flags.
 */
package com.dravera.pas.motion.common.model.validation;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.CommunicationCapability}.
 */
public interface CommunicationCapabilityValidator {
  boolean validate();

  boolean validateSerialCapable(boolean value);
  boolean validateEthernetCapable(boolean value);
  boolean validateScanCapable(boolean value);
}
