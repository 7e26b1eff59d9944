package com.dravera.pas.diag.ui.common.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Helper class for color calculation with static functions usable by
 * all {@link ViewPart ViewParts}.
 */
public final class GuiHelper {
	
	/**
	 * Created on the current display when the class first loads, so the first use must be on the
	 * UI thread. The colors are never disposed.
	 */
	private static final Color DIAG_RED = new Color(Display
			.getCurrent(), 255, 51, 51);

	private static final Color DIAG_YELLOW = new Color(Display
			.getCurrent(), 255, 255, 51);

	private static final Color DIAG_GREY_BORDER = new Color(Display
			.getCurrent(), 160, 160, 160);

	private static final Color DIAG_GREY_BACKGROUND = new Color(Display
			.getCurrent(), 245, 245, 245);
  
  /**
   * Maps diagnostic color values to the colors which represent their usage in
   * the application, i.e. the color '1' is to be represented as yellow color,
   * '0' as red, etc.
   * 
   * @param color
   *          the diagnostic color
   * @return the color to be used, depending on the parameter
   */
  public static Color getColorForDiagnostics(final int color) {

    // Diagnostic codes 0 to 3 map to red, yellow, white and light grey; any other value throws.
    switch (color) {
    case 0:
      return DIAG_RED;
    case 1:
      return DIAG_YELLOW;
    case 2:
      // White comes from the system colors of the current display instead of a created color.
      return Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
    case 3:
      // Code 3 returns the same instance as getLightBackground.
      return DIAG_GREY_BACKGROUND;
    default:
    	throw new RuntimeException("Wrong usage of method 'getColorForDiagnostics'");
    }
  }

  /** @return the color to use for borders throughout the application */
  public static Color getBorderColor() {
    return DIAG_GREY_BORDER;
  }

  /** @return the background color used throughout the application */
  public static Color getLightBackground() {
    return DIAG_GREY_BACKGROUND;
  }
}
