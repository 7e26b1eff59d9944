/*
 * Comparison contact whose compare text is "=", built for the editor context unless another
 * context is given.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

public class EQContactFigure extends CompareContactFigure {

	private static final String TEXT = "=";

	public EQContactFigure() {
		this(UIContext.EDITOR);
	}

	public EQContactFigure(UIContext uiContext) {
		super(uiContext);
		setCompareText(TEXT);
	}

}
