/*
 * Draws an input or output variable of the page as an ordinary block figure; the only difference
 * is the light grey background set at construction.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;

import org.eclipse.draw2d.ColorConstants;

/**
 * The figure of an input or output variable of the page (a ladder block in the input or output
 * column): the variable's name with its one interface.
 */
public class InputOutputFigure extends AbstractBlockFigure {

	public InputOutputFigure(AbstractBlockEditPart editPart) {
		super(editPart);
		setBackgroundColor(ColorConstants.lightGray);
	}
}
