/*
 * Takes the card only from the project tree. There must be an active part, the project manager
 * must hold focus, and that part must be the ProjectTreeCommonNavigator. The decision is then left
 * to SafetyCardConfigUtil.hasPasswordsSet.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.projecttree.ProjectTreeCommonNavigator;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Class to determine if the SafetyCard selected in the project navigator has passwords set.
 */
public class IsSafetyCardHasPasswordSetup extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isSafetyCardSetup = false;
    final IWorkbenchPart part = GUIUtils.getActivePart();
    if (part != null) {
      final boolean focus = GUIUtils.hasProjectManagerFocusControl();
      if (focus) {
        // Unlike the full-access tester, there is no fallback to the active editor, so a card
        // reachable only through an editor gives false.
        if (part instanceof ProjectTreeCommonNavigator) {
          final SafetyCard safetyCard = Util.getSelectedSafetyCardFromProjectTree();
          // A null card from Util leaves the result false without calling the password check.
          if (safetyCard != null) {
            isSafetyCardSetup = SafetyCardConfigUtil.hasPasswordsSet(safetyCard);
          }
        }
      }
    }
    return isSafetyCardSetup;
  }

}
