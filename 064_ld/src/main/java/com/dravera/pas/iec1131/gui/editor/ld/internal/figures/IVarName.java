/*
 * Figures that carry a variable name, together with its label and containing figure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.IFigure;

public interface IVarName {
	
	public String getVarName();
	
	public void setVarName(String varName);

	public IFigure getContainer();
	
	ULabel getVarNameLabel();

}
