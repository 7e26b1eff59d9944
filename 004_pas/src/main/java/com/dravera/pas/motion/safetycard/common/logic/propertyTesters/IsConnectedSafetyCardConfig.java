/*
 * Answers a property test used for expression-based enablement. The result is true only when the
 * receiver is a SafetyCard whose linked motion device exists and is reported connected. The device
 * is looked up through the project manager singleton, and the connection check goes through the
 * core logic singleton. Any other receiver yields false, and the property name, arguments and
 * expected value are ignored.
 */
package com.dravera.pas.motion.safetycard.common.logic.propertyTesters;

import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester checking whether the device linked to a safety card is connected.
 * 
 */
public class IsConnectedSafetyCardConfig extends PropertyTester {

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean test(Object pReceiver, String pProperty, Object[] pArgs, Object pExpectedValue) {

    boolean isConnectedSafetyCardConfig = false;

    if (pReceiver instanceof SafetyCard) {
      SafetyCard sc = (SafetyCard) pReceiver;
      MotionDevice linkedMotionDeviceForSafetyCard = SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(sc);
      // A card with no linked motion device counts as not connected.
      if (linkedMotionDeviceForSafetyCard != null) {
        if (MotionCoreLogic.getInstance().isDeviceConnected(linkedMotionDeviceForSafetyCard)) {
          isConnectedSafetyCardConfig = true;
        }
      }
    }
    return isConnectedSafetyCardConfig;
  }

}
