/*
 * Comparison contact labeled <; the text is set once the superclass constructor has built the
 * figure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

public class LTContactFigure extends CompareContactFigure {

	private static final String TEXT = "<";

	public LTContactFigure(){
		this(UIContext.EDITOR);
	}
	
	public LTContactFigure(UIContext uiContext){
		super(uiContext);
		setCompareText(TEXT);
	}
	
}
