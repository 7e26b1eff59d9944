/*
 * Contact figure variant whose middle figure is a tool-tip-capable label showing N in the bigger
 * font.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

public class NTSContactFigure extends ContactFigure {

	private static final String LETTER_N = "N";

	public NTSContactFigure() {
		this(UIContext.EDITOR);
	}

	public NTSContactFigure(UIContext uiContext) {
		super(uiContext);
	}

	@Override
	public IToolTipable createMiddleFigure() {
		// A new label is returned instead of super.createMiddleFigure(), so the base middle figure
		// is not shown at all.
		ToolTipableLabel label = new ToolTipableLabel();
		label.setText(LETTER_N);
		label.setFont(SWTConstants.BIGGER_FONT);
		return label;
	}

}
