/*
 * A figure that can be linked to a model object and its edit part, as the tooltip label does.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;

public interface IToolTipable extends IFigure {
	
	public void setModelObject(IWithID element, EditPart editPart);
}
