/*
 * Reports whether the relevant SafetyCard grants FullAccess permission. The card comes from the
 * project tree when the project manager has focus and the active part is the
 * ProjectTreeCommonNavigator. When the project manager lacks focus, the card comes from the active
 * editor instead.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.projecttree.ProjectTreeCommonNavigator;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.IWorkbenchPart;

public class IsSafetyCardHasFullAccessPropertyTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    SafetyCard safetyCard = null;
    final IWorkbenchPart part = GUIUtils.getActivePart();
    if (part != null) {
      final boolean focus = GUIUtils.hasProjectManagerFocusControl();
      // With focus but a different active part, no card is chosen and the result is false.
      if (focus) {
        if (part instanceof ProjectTreeCommonNavigator) {
          safetyCard = Util.getSelectedSafetyCardFromProjectTree();
        }
      } else {
        safetyCard = Util.getSelectedSafetyCardFromActiveEditor();
      }
    }
    // No active part, or no card found by Util, gives false before the permission is checked.
    if (safetyCard != null && SafetyCardPermissions.FullAccess.hasPermission(safetyCard)) {
      return true;
    }
    return false;
  }

}
