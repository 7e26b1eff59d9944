package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Column Label Provider for On / Off-Test Checkbox.
 * 
 * 
 */
public class OnOffTestColumnLabelProvider extends ColumnLabelProvider {

  private static final String CHECKED_IMAGE_PATH =
    "platform:/plugin/com.dravera.pas.motion.safetycard.common.gui/images/checked.gif"; //$NON-NLS-1$

  private static final String UNCHECKED_IMAGE_PATH =
    "platform:/plugin/com.dravera.pas.motion.safetycard.common.gui/images/unchecked.gif"; //$NON-NLS-1$

  /**
   * Both images are created per provider instance and stay null if a URL is malformed.
   */
  private Image CHECKED;

  private Image UNCHECKED;

  private AssignmentView.IOTESTTYPE _testtype;

  /**
   * Constructor - creates a new OnOffTestColumnLabelProvider instance.
   * 
   * @param type
   *          the test type shown in this column
   */
  public OnOffTestColumnLabelProvider(AssignmentView.IOTESTTYPE type) {
    this._testtype = type;
    try {
      ImageDescriptor desc = ImageDescriptor.createFromURL(new URL(CHECKED_IMAGE_PATH));
      CHECKED = desc.createImage();
      desc = ImageDescriptor.createFromURL(new URL(UNCHECKED_IMAGE_PATH));
      UNCHECKED = desc.createImage();
    } catch (MalformedURLException e) {
      MotionLogger.logError(e);
    }
  }

  @Override
  public String getText(Object element) {
    return null;
  }

  @Override
  public Image getImage(Object element) {
    // Null and non-SafetyCardIO elements show the unchecked image.
    Image image = UNCHECKED;
    if (element != null) {
      if (element instanceof SafetyCardIO) {
        SafetyCardIO io = (SafetyCardIO) element;
        image = isTestActive(io) ? CHECKED : UNCHECKED;
      }
    }

    return image;
  }

  /**
   * This method determines whether the checked image is shown for the given
   * IO.
   * 
   * @param io
   *          The IO to check
   * @return true if the test flag of this column's type is not set on the IO,
   *         false otherwise
   */
  private boolean isTestActive(SafetyCardIO io) {
    // The mapping is inverted: the checked image appears when the column's flag is false. A type
    // other than ON_TEST or OFF_TEST always shows as checked.
    boolean isChecked = true;
    switch (_testtype) {
      case ON_TEST:
        isChecked = !io.isOnTest();
        break;

      case OFF_TEST:
        isChecked = !io.isOffTest();
        break;

      default:
        // do nothing
        break;
    }
    return isChecked;
  }

}
