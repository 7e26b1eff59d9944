/*
 * Contact figure variant whose middle figure is a tool-tip-capable label showing P in the bigger
 * font.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

public class PTSContactFigure extends ContactFigure {

    private static final String LETTER_P = "P";

    public PTSContactFigure() {
        this(UIContext.EDITOR);
    }

    public PTSContactFigure(UIContext uiContext) {
        super(uiContext);
    }

    @Override
    public IToolTipable createMiddleFigure() {
        // The base middle figure is not used, because a fresh label replaces it completely.
        ToolTipableLabel label = new ToolTipableLabel();
        label.setText(LETTER_P);
        label.setFont(SWTConstants.BIGGER_FONT);
        return label;
    }

}
