/*
 * Figures exposing an assignment figure, an interface figure and the assignment label.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.IFigure;

public interface IWithAssignmentAndInterfaceFigureParts {

	IFigure getAssignmentFigure();
	IFigure getInterfaceFigure();
	ULabel getAssignmentLabel();
}
