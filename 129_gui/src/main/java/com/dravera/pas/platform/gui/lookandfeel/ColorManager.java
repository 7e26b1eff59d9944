package com.dravera.pas.platform.gui.lookandfeel;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Colour cache, e.g. ColorManager.INSTANCE.getColor(myRGBRef).
 * This colour will be recycled by this manager and calls to getColor with the same RGB will give you the same colour.
 * These colours are never disposed!
 * 
 *
 */
public enum ColorManager {
    
    INSTANCE;
    
    /**
     * The internal map of RGBs to Colors. Technically, this is never disposed but because this is just a collection of colours referenced by different UI components, this should be okay.
     */
    private Map<RGB, Color> colorMap = new HashMap<>();
    
    /**
     * Gets a color from a PilzColorEnum, e.g. ColorManager.INSTANCE.getColor(PilzColorEnum.YELLOW)
     * 
     * @param c The color to retrieve
     * @return The colour object that has been retrieved or created
     */
    public Color getColor(PilzColorEnum c) {
        return getColor(new RGB(c.getRed(), c.getGreen(), c.getBlue()));
    }
    
    /**
     * Gets a color from a RGB, e.g. ColorManager.INSTANCE.getColor(new RGB(255, 255, 0))
     * 
     * @param rgb The color to look up
     * @return The colour object that has been retrieved or created
     */
    public Color getColor(RGB rgb) {
        
        // The map is keyed by RGB value equality, so two separately created RGBs with the same
        // components share one Color.
        Color color = colorMap.get(rgb);
        
        // A Color is created only on a cache miss, which makes it bound to the display returned by
        // GUIUtils at that moment; cached colours are never disposed.
        if (color == null) {
            Display display = GUIUtils.getDisplay();
            color = new Color(display, rgb);
            // HashMap is not synchronized, so calls are expected on the UI thread.
            colorMap.put(rgb, color);
        }
        
        return color;
    }
}
