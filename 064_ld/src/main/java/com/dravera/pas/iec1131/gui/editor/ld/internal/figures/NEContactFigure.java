/*
 * Comparison contact labeled <>; the text is set once the superclass constructor has built the
 * figure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

public class NEContactFigure  extends  CompareContactFigure{
	
	private static final String TEXT = "<>";

	public NEContactFigure(){
		this(UIContext.EDITOR);
	}
	
	public NEContactFigure(UIContext uiContext){
		super(uiContext);
		setCompareText(TEXT);
	}
	
}
