/*
 * Comparison contact labeled <=; the text is set once the superclass constructor has built the
 * figure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

public class LEContactFigure extends CompareContactFigure {
		
	private static final String TEXT = "<=";

	public LEContactFigure(){
		this(UIContext.EDITOR);
	}
	
	public LEContactFigure(UIContext uiContext){
		super(uiContext);
		setCompareText(TEXT);
	}
	
}
