/*
 * Reports true when GEFUtil.getSelectedEditParts returns an empty list, and false as soon as one
 * or more edit parts are selected.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.gef.EditPart;

public class IsBlockSelectionEmpty extends PropertyTester {


  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isEditPartSelectedInIOEditor = true;
    final List<EditPart> selectedblocks = GEFUtil.getSelectedEditParts();
    isEditPartSelectedInIOEditor = selectedblocks.size() == 0;
    return isEditPartSelectedInIOEditor;
  }

}
