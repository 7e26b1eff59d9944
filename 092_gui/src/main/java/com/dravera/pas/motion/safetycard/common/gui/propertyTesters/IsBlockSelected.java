/*
 * Reports true for every receiver, property and argument after printing a fixed message to
 * standard output.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import org.eclipse.core.expressions.PropertyTester;

public class IsBlockSelected extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isBlockSelected = true;
    System.out.println("Is block selected.");
    return isBlockSelected;
  }

}
