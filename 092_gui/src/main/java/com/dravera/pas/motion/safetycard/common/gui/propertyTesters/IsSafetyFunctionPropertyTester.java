/*
 * Reports true whenever GEFUtil.getSelectedSafetyFunctionBlocks returns at least one block,
 * without checking the active editor or whether the I/O component is visible.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;

import org.eclipse.core.expressions.PropertyTester;

public class IsSafetyFunctionPropertyTester extends PropertyTester {
  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    final boolean isSafetyFunctionSelected =
        GEFUtil.getSelectedSafetyFunctionBlocks().size() > 0;
    return isSafetyFunctionSelected;
  }
}
