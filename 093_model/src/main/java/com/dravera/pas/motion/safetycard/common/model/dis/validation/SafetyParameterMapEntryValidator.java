package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;

/**
 * A sample validator interface for {@link org.eclipse.emf.common.util.BasicEMap.Entry <java.lang.String, com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter>}.
 */
public interface SafetyParameterMapEntryValidator
{
  /**
   * Checks one string-keyed entry of the safety parameter map.
   */
  boolean validate();

  /**
   * Key and value are checked apart, so a key can fail even when its parameter passes.
   */
  boolean validateTypedKey(String value);
  boolean validateTypedValue(SafeParameter value);
}
