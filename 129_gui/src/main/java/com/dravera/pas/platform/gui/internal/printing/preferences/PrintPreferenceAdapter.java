/*
 * Holds the printing preferences in static fields that stay at Java defaults (zero margins, null
 * fonts and colour) until init is called. init fills them from PrintPreferenceDefaults only when
 * it is given a null file. After that the static getters read the fields, and PrintPage multiplies
 * the outer margins by its dots-per-millimetre values to inset the printer client area.
 */
package com.dravera.pas.platform.gui.internal.printing.preferences;

import java.io.File;

import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;

/***
 * Holds the printing preferences; the defaults are applied when no
 * preferences file is given.
 */
public abstract class PrintPreferenceAdapter
{
    // ~ Static Fields/Initializers ============================================
    
    private static int _leftMargin;
    private static int _rightMargin;
    private static int _topMargin;
    private static int _bottomMargin;
    private static int _internalLeftMargin;
    private static int _internalRightMargin;
    private static int _internalTopMargin;
    private static int _internalBottomMargin;

    private static FontData _regularFontData;
    private static RGB      _commentColourData;
    private static FontData _headingFontData;
    private static FontData _problemFontData;
    private static FontData _commentFontData;
    
    // ~ Methods ===============================================================
    
    public static void init(File preferencesFile)
    {
        // A non-null file leaves every field as it was, so the first call with a file still
        // returns zeros and nulls from the getters.
        if (preferencesFile == null)
        {
            setDefaults();
        }
    }
    
    /**
     * The margins are taken to be in millimetres; PrintPage scales them by its dots-per-millimetre
     * values to get printer dots.
     */
    public static int getLeftMargin()
    {
        return _leftMargin;
    }

    public static int getRightMargin()
    {
        return _rightMargin;
    }

    public static int getTopMargin()
    {
        return _topMargin;
    }

    public static int getBottomMargin()
    {
        return _bottomMargin;
    }

    /**
     * The internal margins are set alongside the outer margins but are kept separately, so
     * changing one set does not affect the other.
     */
    public static int getInternalBottomMargin()
    {
        return _internalBottomMargin;
    }

    public static int getInternalLeftMargin()
    {
        return _internalLeftMargin;
    }

    public static int getInternalRightMargin()
    {
        return _internalRightMargin;
    }

    public static int getInternalTopMargin()
    {
        return _internalTopMargin;
    }
    
    /**
     * Returns null until init has applied the defaults.
     */
    public static FontData getRegularFontData()
    {
        return _regularFontData;
    }

    public static RGB getCommentColourData()
    {
        return _commentColourData;
    }

    public static FontData getCommentFontData()
    {
        return _commentFontData;
    }
    
    public static FontData getHeadingFontData()
    {
        return _headingFontData;
    }
    
    public static FontData getProblemFontData()
    {
        return _problemFontData;
    }
    
    /**
     * The font and colour fields are assigned the same objects held by PrintPreferenceDefaults
     * rather than copies of them.
     */
    private static void setDefaults()
    {
        _leftMargin = PrintPreferenceDefaults.LEFT_MARGIN;
        _rightMargin = PrintPreferenceDefaults.RIGHT_MARGIN;
        _topMargin = PrintPreferenceDefaults.TOP_MARGIN;
        _bottomMargin = PrintPreferenceDefaults.BOTTOM_MARGIN;
        _internalLeftMargin = PrintPreferenceDefaults.INTERNAL_LEFT_MARGIN;
        _internalRightMargin = PrintPreferenceDefaults.INTERNAL_RIGHT_MARGIN;
        _internalTopMargin = PrintPreferenceDefaults.INTERNAL_TOP_MARGIN;
        _internalBottomMargin = PrintPreferenceDefaults.INTERNAL_BOTTOM_MARGIN;

        _regularFontData = PrintPreferenceDefaults.FONT_DATA_REGULAR;
        _headingFontData = PrintPreferenceDefaults.FONT_DATA_HEADING;
        _problemFontData = PrintPreferenceDefaults.FONT_DATA_PROBLEM;
        _commentColourData = PrintPreferenceDefaults.FONT_RGB_COMMENT;
        _commentFontData = PrintPreferenceDefaults.FONT_DATA_COMMENT;
    }    
}
