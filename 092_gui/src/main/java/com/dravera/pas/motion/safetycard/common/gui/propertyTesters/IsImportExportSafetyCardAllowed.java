package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import org.eclipse.core.expressions.PropertyTester;

/**
 * This class is used to enable or disable the import and export buttons for Safety Card.
 *
 */
public class IsImportExportSafetyCardAllowed extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    // Returns false for every call, so the import and export buttons stay disabled.
    final boolean allowImportExport = false;
    return allowImportExport;
  }
}
