package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.GraphicalGuiUtilities;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.TextUtilities;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.swt.graphics.Color;

/**
 * A TextFlow that paints its own underline (straight or squiggly) and background colour.
 */
public class SfcCustomTextFlow extends TextFlow {
    private Color _underlineColour = null;
    private Color _backgroundColour = null;
    private String _textToUnderLine = "";
    private int _textIndexForUnderline = 0;

    /**
     * Constructor for the text flow.
     * @param text
     */
    public SfcCustomTextFlow(String text, ColoringInfo coloringInfo) {
        super(text);
        // Default underline target is the whole text, so a plain underline spans the flow.
        _textToUnderLine = text;
        setColorProperties(coloringInfo);
    }

    public SfcCustomTextFlow(String name) {
        super(name);
    }

    public void setColorProperties(ColoringInfo coloringInfo) {
        _backgroundColour = coloringInfo.getBgColor();
        _underlineColour = coloringInfo.getUnderlineColor();
        setForegroundColor(coloringInfo.getFgColor());
    }
    
    /**
     * enforces a non-empty text to be set (i.e. <....>)
     * @param s
     */
    @Override
    public void setText(String s) {
    	// Blank text is replaced by a visible placeholder, so getText may differ from the string
    	// passed in.
    	if (s == null || s.trim().isEmpty()) {
    		s = "<....>";
    	}
        super.setText(s);
    }

    private void drawUnderline(Graphics graphics) {
        if (isUnderlinedWithoutBackground()) {
            int textWidth = getSubStrTextWidth(_textToUnderLine);
            // _textIndexForUnderline must not exceed the current text length, or substring throws.
            int xTextOffset = getSubStrTextWidth(getText().substring(0, _textIndexForUnderline));

            // Drawn two pixels above the bottom edge of the bounds.
            int x0 = bounds.x + getInsets().left + xTextOffset;
            int y0 = bounds.y + bounds.height - 2;

            graphics.setForegroundColor(_underlineColour);
            if (isErrorOrWarningUnderline()) {
                PointList pl = GraphicalGuiUtilities.generateSquigglyLinePoints(x0, y0, textWidth);
                graphics.drawPolyline(pl);

            } else {
                int x1 = x0 + textWidth;
                graphics.drawLine(x0, y0, x1, y0);
            }
        }
    }

    private boolean isErrorOrWarningUnderline() {
        // Compared by identity, so only the exact shared error or warning Color instances produce
        // a squiggle.
        if (_underlineColour == SWTConstants.ERROR_COLOR || _underlineColour == SWTConstants.WARNING_COLOR) {
            return true;
        }
        return false;
    }

    private int getSubStrTextWidth(String text) {
        return TextUtilities.INSTANCE.getStringExtents(text, getFont()).width;
    }

    /**
     * Checks whether an underline colour has been set.
     */
    private boolean isUnderlinedWithoutBackground() {
        if (_underlineColour != null) {
            return true;
        }
        return false;
    }

    @Override
    public void paint(Graphics graphics) {
        // The background is filled after the underline, so an opaque enough background can partly
        // cover the line; the text is drawn last.
        drawUnderline(graphics);
        drawBackround(graphics);
        super.paint(graphics);
    }

    /**
     * Fills the client area with the background colour, unless it is unset or white.
     */
    private void drawBackround(Graphics graphics) {
        if ((_backgroundColour != null) && !_backgroundColour.equals(ColorConstants.white)) {
            graphics.pushState();
            // Alpha 240 of 255 keeps the fill nearly opaque.
            graphics.setAlpha(240);

            graphics.setBackgroundColor(_backgroundColour);
            graphics.fillRectangle(getClientArea().x, getClientArea().y, getClientArea().width, getClientArea().height);
            graphics.popState();
        }
    }

    /**
     * Method used to set the color of the underline after the label has been created.
     * @param colour
     */
    public void setUnderLineColor(Color colour) {
        _underlineColour = colour;
    }

    /**
     * Method used to set the background color after the label has been created.
     * @param bgColor
     */
    public void setBackground(Color bgColor) {
        _backgroundColour = bgColor;
    }

    public void displayUnderlineForError(Color underlineColour, String errorText, int offsetIndexForUnderline) {
        setUnderLineColor(underlineColour);
        // Only the longest run common to this flow's text and the error text is underlined, e.g.
        // flow "a := b" and error "b;" give "b".
        _textToUnderLine = longestSubstring(getText(), errorText);
        _textIndexForUnderline = offsetIndexForUnderline;
    }

    /**
     * finds the substring which is common to the two strings passed.
     * if there is more than one substring returns the longest one.
     *  
     * @param str1
     * @param str2
     */
    private String longestSubstring(String str1, String str2) {
        StringBuilder commonSubStringBuilder = new StringBuilder();
        if (str1 == null || str1.isEmpty() || str2 == null || str2.isEmpty()) {
            return "";
        }

        int[][] stringMatrix = new int[str1.length()][str2.length()];
        int i;
        int j;
        int maxlengthOfSubString = 0;
        int lastSubStringIndex = 0;
        int currentSubStringIndex;
        for (i = 0; i < str1.length(); i++) {
            for (j = 0; j < str2.length(); j++) {
                if (str1.charAt(i) == str2.charAt(j)) {
                    // Dynamic programming cell: length of the common run ending at str1[i] and
                    // str2[j]; uses O(n*m) memory.
                    stringMatrix[i][j] = (i == 0 || j == 0) ? 1 : 1 + stringMatrix[i - 1][j - 1];
                    if (stringMatrix[i][j] > maxlengthOfSubString) {
                        maxlengthOfSubString = stringMatrix[i][j];
                        currentSubStringIndex = i - stringMatrix[i][j] + 1;
                        // Appends one char when the best run grows from the same start; otherwise
                        // restarts from the new run's start. Ties keep the first run found.
                        if (lastSubStringIndex == currentSubStringIndex) {
                            commonSubStringBuilder.append(str1.charAt(i));
                        } else {
                            lastSubStringIndex = currentSubStringIndex;
                            commonSubStringBuilder = new StringBuilder();
                            commonSubStringBuilder.append(str1.substring(lastSubStringIndex, i + 1));
                        }

                    }
                }
            }
        }
        return commonSubStringBuilder.toString();
    }
}
