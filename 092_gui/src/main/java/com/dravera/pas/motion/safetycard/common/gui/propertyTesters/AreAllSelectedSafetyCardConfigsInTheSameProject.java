/*
 * Walks the current project-tree selection and checks that every selected SafetyCard maps to one
 * and the same project registered in SafetyCardProjectManager. Items that are not SafetyCards are
 * skipped, so they neither pass nor fail the test.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Iterator;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.ITreeSelection;

/**
 * Property tester checking whether all {@link SafetyCard}s selected in the project tree belong
 * to the same safety card project.
 */
public class AreAllSelectedSafetyCardConfigsInTheSameProject extends PropertyTester {

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    // Stays false unless at least one SafetyCard is found, so a missing selection, an empty one or
    // one without any SafetyCard gives false.
    boolean allInSameProject = false;
    SafetyCardProject mainScp = null;
    final ITreeSelection projectTreeSelection = GUIUtils.getProjectTreeSelection();
    if (projectTreeSelection != null) {
      for (final Iterator iterator = projectTreeSelection.iterator(); iterator.hasNext();) {

        final Object next = iterator.next();
        if (next instanceof SafetyCard) {
          final SafetyCard safetyCard = (SafetyCard) next;
          final SafetyCardProject safetyCardProject = SafetyCardProjectManager.getInstance()
              .getRegisteredSafetyCardProject(safetyCard);
          // The first SafetyCard fixes the reference project, and each later card is compared to
          // it with equals. The first mismatch sets false and stops the loop. Example: with cards
          // A and B in project P and card C in Q, the result is true after A, stays true at B and
          // becomes false at C.
          if (mainScp == null) {
            mainScp = safetyCardProject;
            allInSameProject = true;

          } else if (!mainScp.equals(safetyCardProject)) {
            allInSameProject = false;
            break;
          }
        }

      }
    }
    return allInSameProject;
  }

}
