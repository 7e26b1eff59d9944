package com.dravera.pas.platform.gui.layout;

import org.eclipse.swt.layout.GridLayout;

/**
 * Each factory method builds a new GridLayout, so callers may change columns or margins on the
 * result without affecting other composites.
 */
public class PilzGridLayoutFactory {
    
    /**
     * Gets the grid layout that is used by default across most of the application. It has 20px margin and 10px vertical and horizontal spacing.
     * If you want to layout with a widget that uses 0px margins like a Tree or Table, consider using {@link PilzGridLayoutFactory#getGridLayoutZero} instead.
     * 
     * @return the grid layout according to the application standards
     */
    public static GridLayout getGridLayoutForPilzStandard() {
        // The default GridLayout keeps its single column; callers set numColumns themselves if
        // they need more.
        GridLayout gl = new GridLayout();
        gl.marginHeight = 20;
        gl.marginWidth = 20;
        gl.verticalSpacing = 10;
        gl.horizontalSpacing = 10;
        return gl;
    }
    
    /*
     * Sets the style of the grid layout for the header. It has vertical and horizontal spacings of 5 px and 5 px margins (padding)
     */
    /**
     * Gets the grid layout that is commonly used within headers across the application
     * 
     * @return The style of the grid layout for the header
     */
    public static GridLayout getGridLayoutForHeader() {
        GridLayout gl = new GridLayout();
        gl.marginHeight = 5;
        gl.marginWidth = 5;
        gl.verticalSpacing = 5;
        gl.horizontalSpacing = 5;
        return gl;
    }
    
    /**
     * Gets the grid layout that uses 0 margins and 0 spacing. Commonly used for SWT widgets that sit right at the bottom of widget editors together with widgets that have bigger margins, and that need to line up with those widgets
     * 
     * @return the grid layout that uses 0 margins
     */
    public static GridLayout getGridLayoutZero() {
        // Zero margins and spacing let the children line up edge to edge with a sibling that has
        // its own margins, such as a Tree or Table.
        GridLayout gl = new GridLayout();
        gl.marginHeight = 0;
        gl.marginWidth = 0;
        gl.verticalSpacing = 0;
        gl.horizontalSpacing = 0;
        return gl;
    }
}
