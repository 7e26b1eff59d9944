package com.dravera.pas.platform.gui.compare;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Defines common colors used in compare actions or compare viewers.
 */
public class CompareColors {

    /**
     * Changed element color <br>
     * Color: RGB(205, 76, 76) = pastel red
     */
    public static Color getColorChanged() {
        // Each call creates a new Color, which the caller owns and must dispose.
        return new Color(Display.getDefault(), 205, 76, 76);
    }

    /**
     * Sub element are different color, <br>
     * Color: RGB(253,175, 175) = pastel red
     */
    public static Color getColorSubElementDifferent() {
        return new Color(Display.getDefault(), 253,175, 175);
    }

    /**
     * New element color <br>
     * Color: RGB(173, 207, 220) = pastel blue
     */
    public static Color getColorNew() {
        return new Color(Display.getDefault(), 173, 207, 220);
    }
}
