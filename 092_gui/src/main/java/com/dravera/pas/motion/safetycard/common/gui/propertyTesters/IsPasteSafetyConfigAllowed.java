/*
 * Decides whether a copied safety card configuration can be pasted onto the one SafetyCard
 * selected in the project manager tree. The clipboard must hold exactly one item across all
 * projects, and that item must be a SafetyCard. The target card's associated drive is then looked
 * up through SafetyCardProjectManager. Paste is allowed only when a MotionEditorTabController
 * built for that drive reports that it is not online.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.util.ClipboardUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.swt.widgets.TreeItem;

public class IsPasteSafetyConfigAllowed extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isPasteAllowed = false;
    final TreeItem[] selectedItems = ProjectManagerTreeUtils.getAllSelectedTreeItems();
    // Exactly one selected tree item is required; no items or several items give false.
    if (selectedItems != null && selectedItems.length == 1) {
      final Collection<Object> objectsInClipboard =
          ClipboardUtils.getAllTedClipboardItemsFromAllProjects();
      // Because only a single clipboard item is accepted, the SafetyCard check here amounts to
      // testing that one item.
      if (objectsInClipboard != null && objectsInClipboard.size() == 1
          && doObjectsContainSafetyConfigurations(objectsInClipboard)) {
        final TreeItem selectedItem = selectedItems[0];
        if (selectedItem != null) {
          final Object destinationObject = selectedItem.getData();
          if (destinationObject != null && destinationObject instanceof SafetyCard) {
            final SafetyCard safetyCard = (SafetyCard) destinationObject;
            final MotionDevice motionDevice = SafetyCardProjectManager.getInstance()
                .getAssociatedDriveForSafetyCard(safetyCard);
            objectsInClipboard.toArray();

            // Any exception while building the controller or reading its online status is logged
            // with the card name and leaves paste disabled. An unknown online state therefore
            // counts as not allowed.
            try {
              final MotionEditorTabController tabController =
                  new MotionEditorTabController(motionDevice);
              if (!tabController.isOnline()) {
                isPasteAllowed = true;
              }
            } catch (final Exception e) {
              MotionLogger.logWarning(
                  "Cannot determine the online status of SafetyCard: " + safetyCard.getInformation().getName());
              MotionLogger.logError(e);
            }
          }

        }
      }
    }
    return isPasteAllowed;
  }

  /**
   * Returns true as soon as any object is a SafetyCard; an empty collection gives false.
   */
  private boolean doObjectsContainSafetyConfigurations(final Collection<Object> objects) {
    boolean contains = false;
    for (final Object object : objects) {
      if (object instanceof SafetyCard) {
        contains = true;
        break;
      }
    }
    return contains;
  }
}
