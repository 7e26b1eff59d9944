/*
 * Boolean checks for an error log: validate() overall, and one check over its EList of model Error
 * objects.
 */
package com.dravera.pas.motion.common.model.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.ErrorLog}.
 */
public interface ErrorLogValidator {
  boolean validate();

  boolean validateErrors(EList<com.dravera.pas.motion.common.model.Error> value);
}
