/*
 * Declares checks for a workspace-settings object: a whole-object validate() plus one check for
 * each int layout field (pages, columns, rows, and column and row spacing).
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings}.
 */
public interface SafetyCardWorkspaceSettingsValidator
{
  boolean validate();

  boolean validatePages(int value);
  boolean validateColumns(int value);
  boolean validateRows(int value);
  boolean validateColumnSpacing(int value);
  boolean validateRowSpacing(int value);
}
