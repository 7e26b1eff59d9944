/*
 * Reports whether the SafetyCard first in the receiver list is online on any MotionDevice of its
 * registered project. test takes the card and finds its SafetyCardProject through
 * SafetyCardProjectManager. It then asks isSafetyCardConnected for each device of the project's
 * motion model until one answers true.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

public class IsSafetyCardConnectedTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isSafetyCardOnline = false;
    if (receiver instanceof List<?>) {
      final List<?> items = (List<?>) receiver;
      if (!items.isEmpty()) {
        // Only the first list element is examined and later ones are ignored. An empty list or a
        // first element that is not a SafetyCard gives false.
        final Object firstObject = items.get(0);
        if (firstObject instanceof SafetyCard) {
          final SafetyCard safetyCard = (SafetyCard) firstObject;
          final SafetyCardProject cardProject =
              SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(safetyCard);
          // The loop stops at the first device that reports the card online. If none does, the
          // last answer (false) remains, and a project without devices also gives false.
          for (final MotionDevice motionDevice : cardProject.getMotionProject().getModel()
              .getMotionDevices()) {
            isSafetyCardOnline = isSafetyCardConnected(safetyCard, motionDevice);
            if (isSafetyCardOnline) {
              break;
            }
          }

        }
      }
    }

    return isSafetyCardOnline;
  }

  /**
   * Protected hook that delegates to SafetyCardConfigUtil.isSafetyCardOnline; overriding it
   * changes the online check without touching the device loop.
   */
  protected boolean isSafetyCardConnected(final SafetyCard sc, final MotionDevice md) {
    return SafetyCardConfigUtil.isSafetyCardOnline(sc, md);
  }

}
