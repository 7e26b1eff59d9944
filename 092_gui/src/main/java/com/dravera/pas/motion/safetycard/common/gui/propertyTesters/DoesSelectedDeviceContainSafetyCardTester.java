/*
 * Tests whether the single selected item, passed as the receiver list, is or leads to a
 * MotionDevice that has a safety card according to SafetyCardProjectTreeUtil. test checks the
 * property name and the receiver type, resolves the item to a device through getMotionDevice, and
 * only then queries the tree utility.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.safetycard.common.gui.projecttree.SafetyCardProjectTreeUtil;

import java.util.List;
import java.util.Optional;

import org.eclipse.core.expressions.PropertyTester;

public class DoesSelectedDeviceContainSafetyCardTester extends PropertyTester {
  /**
   * Property name that test must receive; any other name gives false.
   */
  private static final String PROPERTY_doesSelectedDeviceContainSafetyCard =
      "doesSelectedDeviceContainSafetyCard";

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean containsSafetyCard = false;
    if (property.equals(PROPERTY_doesSelectedDeviceContainSafetyCard)
        && receiver instanceof List<?>) {
      final List<?> itemsList = (List<?>) receiver;
      // Only a one-item selection is evaluated, so an empty or multi-item list gives false.
      if (itemsList.size() == 1) {
        final Optional<MotionDevice> device = getMotionDevice((itemsList).get(0));
        if (device.isPresent()) {
          containsSafetyCard = SafetyCardProjectTreeUtil.hasSafetyCard(device.get());
        }
      }
    }
    return containsSafetyCard;
  }

  /**
   * A MotionDevice is used as is and a NetworkNode yields its device. Anything else, or a node
   * whose device is null, gives an empty Optional.
   */
  private Optional<MotionDevice> getMotionDevice(final Object object) {
    MotionDevice device = null;
    if (object instanceof MotionDevice) {
      device = (MotionDevice) object;
    } else if (object instanceof NetworkNode) {
      device = ((NetworkNode) object).getDevice();
    }
    return Optional.ofNullable(device);
  }
}
