/*
 * Reports true only when three conditions hold: the active workbench part is the
 * ProjectTreeCommonNavigator, the project manager has focus control, and the selected tree item's
 * data is a SafetyCardProject. The conditions are checked in turn, and any failure leaves the
 * result false.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.projecttree.ProjectTreeCommonNavigator;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Property Tester to check the selected SafetyCard config node in the project navigator.
 */
public class IsSafetyCardConfigNodeTest extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isSafetyCardProject = false;
    final IWorkbenchPart part = GUIUtils.getActivePart();
    if (part != null) {
      final boolean focus = GUIUtils.hasProjectManagerFocusControl();
      if (focus) {
        // Focus and part type must both hold; focus alone with another active part still gives
        // false.
        if (part instanceof ProjectTreeCommonNavigator) {
          final TreeItem item = ProjectManagerTreeUtils.getSelectedTreeItem();
          // A missing selected item gives false. Data of any other type, including a SafetyCard,
          // also gives false, since only the project node itself matches.
          if (item != null) {
            final Object selectedObject = item.getData();
            if (selectedObject instanceof SafetyCardProject) {
              isSafetyCardProject = true;
            }

          }
        }
      }
    }
    return isSafetyCardProject;
  }

}
