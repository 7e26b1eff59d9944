/*
 * Reports true when GEFUtil returns at least one selected safety function I/O block, and false
 * when the returned list is empty.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;

import org.eclipse.core.expressions.PropertyTester;

public class IsInputOutputPropertyTester extends PropertyTester {
  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    final boolean isIO = GEFUtil.getSelectedSafetyFunctionIOBlocks().size() > 0;
    return isIO;
  }
}
