/*
 * Reports whether a SafetyCard node is selected in the project tree. There must be an active part,
 * the project manager must have focus control, and that part must be the
 * ProjectTreeCommonNavigator.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.projecttree.ProjectTreeCommonNavigator;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.IWorkbenchPart;

public class IsSafetyCardNodeSelectedPropertyTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isSafetyCardNodeSelected = false;
    final IWorkbenchPart part = GUIUtils.getActivePart();
    if (part != null) {
      final boolean focus = GUIUtils.hasProjectManagerFocusControl();
      if (focus) {
        if (part instanceof ProjectTreeCommonNavigator) {
          final SafetyCard safetyCard = Util.getSelectedSafetyCardFromProjectTree();
          // The answer rests entirely on Util returning a non-null card; a null result gives
          // false.
          isSafetyCardNodeSelected = safetyCard != null ? true : false;
        }
      }
    }
    return isSafetyCardNodeSelected;
  }

}
