/*
 * Comparison contact whose compare text is ">", built for the editor context unless another
 * context is given.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

public class GTContactFigure extends CompareContactFigure {

	private static final String TEXT = ">";

	public GTContactFigure() {
		this(UIContext.EDITOR);
	}

	public GTContactFigure(UIContext uiContext) {
		super(uiContext);
		setCompareText(TEXT);
	}

}
