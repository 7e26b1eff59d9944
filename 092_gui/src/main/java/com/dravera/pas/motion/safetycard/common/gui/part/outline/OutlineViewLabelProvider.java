/*
 * Supplies the text and icon for outline tree items and overlays them with error, warning and
 * online markers. getText and getImage read an OutlineItem's display name and image and return
 * null for any other element. decorate asks MarkerFinder about markers on the item's object ID
 * within its safety card, and checks whether that card is online. The three overlay images are
 * looked up once from the plugin's image registry when the class is loaded.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.outline;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.markers.MarkerFinder;
import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class OutlineViewLabelProvider extends LabelProvider implements ILightweightLabelDecorator {

  /**
   * Looked up once at class load through the plugin activator, so the activator must be available
   * before this class is first used; all instances share these descriptors.
   */
  private static final ImageDescriptor ERROR_DECORATOR =
          Activator.getDefault().getImageRegistry().getDescriptor("images/status/error_marker.gif");
  private static final ImageDescriptor WARNING_DECORATOR =
          Activator.getDefault().getImageRegistry().getDescriptor("images/status/warning_marker.gif");
  private static final ImageDescriptor ONLINE_DECORATOR =
          Activator.getDefault().getImageRegistry().getDescriptor("images/status/OnlineDecorator.png");

  @Override
  public Image getImage(Object element) {
    Image img = null;

    if (element instanceof OutlineItem) {
      final OutlineItem item = (OutlineItem) element;
      // An item with a null or empty display name gets no icon, so that row shows neither a name
      // nor an image.
      if (item.getDisplayName() != null && !item.getDisplayName().isEmpty()) {
        img = item.getImage();
      }
    }

    return img;
  }

  @Override
  public String getText(final Object element) {
    final String name;
    if (element instanceof OutlineItem) {
      final OutlineItem item = (OutlineItem) element;
      name = item.getDisplayName();
    } else {
      return null;
    }
    return name;
  }

  private boolean isInError(final OutlineItem item) {
    boolean inError = false;
    // Only a non-empty ID is checked. Any exception from reading the item or from MarkerFinder is
    // logged and reported as not in error, so decoration goes on.
    try {
      final String id = item.getObjectID();
      final SafetyCard safetyCard = item.getSafetyCard();

      if (!id.isEmpty()) {
        inError = MarkerFinder.hasErrorMarker(safetyCard, id);
      }
    } catch (final Exception e) {
      MotionLogger.logError(e);
    }

    return inError;
  }

  private boolean hasWarnings(final OutlineItem item) {
    final boolean warning;
    try {
      final String id = item.getObjectID();
      final SafetyCard safetyCard = item.getSafetyCard();

      // A null or an empty ID both mean no warning, and any failure is logged and treated the same
      // way.
      if ((id == null) || (id.isEmpty())) {
        return false;
      }
      warning = MarkerFinder.hasWarningMarker(safetyCard, id);
    } catch (final Exception e) {
      MotionLogger.logError(e);
      return false;
    }

    return warning;
  }

  @Override
  public void decorate(final Object element, final IDecoration decoration) {
    if (element instanceof OutlineItem) {
      final OutlineItem outlineItem = (OutlineItem) element;
      // Error outranks warning: an item with both kinds of marker gets only the error overlay.
      if (isInError(outlineItem)) {
        decoration.addOverlay(ERROR_DECORATOR);
      } else if (hasWarnings(outlineItem)) {
        decoration.addOverlay(WARNING_DECORATOR);
      }
      // This check is separate from the error and warning checks, so an item can show the error
      // and online overlays together.
      if (outlineItem.isOnlineItem() && SafetyCardConfigUtil.isSafetyCardOnline(outlineItem.getSafetyCard())) {
        decoration.addOverlay(ONLINE_DECORATOR);
      }
    }
  }
}
