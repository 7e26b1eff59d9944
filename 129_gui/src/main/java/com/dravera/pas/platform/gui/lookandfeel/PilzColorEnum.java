package com.dravera.pas.platform.gui.lookandfeel;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Components are fixed at 0 to 255, which is the range SWT RGB and Color accept.
 */
public enum PilzColorEnum {

    YELLOW(251, 185, 0), 
    WHITE(255, 255, 255), 
    BLACK(0, 0, 0), 
    GREY_1(86, 86, 86), 
    GREY_2(134, 134, 134), 
    GREY_3(178, 178, 178), 
    GREY_4(218, 218, 218), 
    GREY_5(233, 233, 233), 
    GREY_6(244, 244, 244), 
    ECLIPSE_GREY(240, 240, 240), 
    ECLIPSE_BUTTON_HOVER_BLUE(229, 241, 251), 
    ECLIPSE_SELECTION_BLUE(205, 232, 255), 
    ECLIPSE_SELECTION_BLUE_DARKER(187, 214, 237);
    
    private int red;
    private int green;
    private int blue;
    
    PilzColorEnum(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * 
     * @return The colour blue value (0 to 255)
     */
    public int getBlue() {
        return blue;
    }

    /**
     * 
     * @return The colour green value (0 to 255)
     */
    public int getGreen() {
        return green;
    }

    /**
     * 
     * @return The colour red value (0 to 255)
     */
    public int getRed() {
        return red;
    }
    
    /**
     * 
     * @return The RGB of this colour
     */
    public RGB getAsRGB() {
        return new RGB(red, green, blue);
    }
    
    /**
     * 
     * @return The SWT Color object matching this colour (note this is a new, undisposed, object so beware)
     */
    public Color getAsColor() {
        // Each call allocates a new Color on the default display that the caller must dispose;
        // ColorManager.getColor gives a shared cached colour instead.
        return new Color(Display.getDefault(), red, green, blue);
    }
}
