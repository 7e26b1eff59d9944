/*
 * Callback that a field editor calls when its value changes, so that all fields are checked again.
 */
package com.dravera.pas.platform.gui.preferences;

public interface IValidator {
   public void validateAllFields();
}
