/*
 * Allows copying safety card configurations only when every selected project manager tree item
 * holds a SafetyCard. getAllSelectedCardConfigurations collects the cards from the selected items,
 * and isCopyConfigAllowed turns that list into the answer.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.swt.widgets.TreeItem;

public class IsCopyConfigAllowed extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    final List<SafetyCard> selectedObjects = getAllSelectedCardConfigurations();
    return isCopyConfigAllowed(selectedObjects);
  }

  /**
   * True only for a non-null, non-empty list. Null stands for "no items available" or "some item
   * is not a SafetyCard".
   */
  protected boolean isCopyConfigAllowed(final List<SafetyCard> selectedObjects) {
    boolean canCopy = false;
    if (selectedObjects != null && selectedObjects.size() > 0) {
      canCopy = true;
    }
    return canCopy;
  }

  /**
   * Null items are skipped. No available items, or any item holding something other than a
   * SafetyCard, gives null. Example: two SafetyCard items give a list of two, while a SafetyCard
   * plus any other node gives null.
   */
  private List<SafetyCard> getAllSelectedCardConfigurations() {
    List<SafetyCard> objects = null;
    final TreeItem[] items = ProjectManagerTreeUtils.getAllSelectedTreeItems();
    if (items != null) {
      objects = new ArrayList<>();
      for (final TreeItem item : items) {
        if (item != null) {
          if (item.getData() instanceof SafetyCard) {
            objects.add((SafetyCard) item.getData());
          } else {
            objects = null;
            break;
          }
        }
      }
    }
    return objects;
  }

}
