/*
 * Reports whether the GEF selection from GEFUtil.getSelectedEditParts contains at least one
 * IOConnectionEditPart.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOConnectionEditPart;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.gef.EditPart;

public class IsConnectionLinkSelected extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isEnabled = false;
    final List<EditPart> selectedEditParts = GEFUtil.getSelectedEditParts();
    // The loop checks every edit part and does not stop early. Any single connection part makes
    // the result true, and an empty selection leaves it false.
    for (final EditPart editPart : selectedEditParts) {
      if (editPart instanceof IOConnectionEditPart) {
        isEnabled = true;
      }
    }
    return isEnabled;
  }

}
