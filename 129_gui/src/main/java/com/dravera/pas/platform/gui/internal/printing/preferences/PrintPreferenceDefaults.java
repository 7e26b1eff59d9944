/*
 * Holds the fallback printing values that PrintPreferenceAdapter copies in setDefaults: page
 * margins, internal margins, font descriptions and colours. The margins are plain numbers that
 * PrintPage scales by its dots-per-millimetre values.
 */
package com.dravera.pas.platform.gui.internal.printing.preferences;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/***
 * Holds the default values for printing preferences.
 */
public abstract class PrintPreferenceDefaults
{
    // ~ Static Fields/Initializers ============================================

    public static final int LEFT_MARGIN       = 20;
    /**
     * At 300 DPI PrintPage works out round(300 / 25.4) = 12 dots per millimetre, so the 20 mm left
     * margin becomes 240 dots and this 5 mm margin becomes 60 dots.
     */
    public static final int RIGHT_MARGIN      = 5;
    public static final int TOP_MARGIN        = 10;
    public static final int BOTTOM_MARGIN     = 5;
    
    public static final int INTERNAL_LEFT_MARGIN       = 10;
    public static final int INTERNAL_RIGHT_MARGIN      = 10;
    public static final int INTERNAL_TOP_MARGIN        = 10;
    public static final int INTERNAL_BOTTOM_MARGIN     = 10;

    /**
     * These FontData objects are shared by reference with whatever reads them through
     * PrintPreferenceAdapter.
     */
    public static final FontData FONT_DATA_REGULAR = new FontData("Courier New", 10, SWT.NORMAL); //$NON-NLS-1$
    public static final FontData FONT_DATA_PROBLEM = new FontData("Courier New", 10, SWT.BOLD); //$NON-NLS-1$
    public static final FontData FONT_DATA_HEADING = new FontData("Courier New", 12, SWT.NORMAL); //$NON-NLS-1$
    public static final RGB      FONT_RGB_NORMAL   = new RGB(0, 0, 0);
    public static final RGB      FONT_RGB_COMMENT  = new RGB(64, 128, 128);
    public static final RGB      FONT_RGB_SAFE  = new RGB(0, 0xFF, 0xFF);
    public static final FontData FONT_DATA_COMMENT = new FontData("Times New Roman", 10, SWT.ITALIC); //$NON-NLS-1$
    
}
