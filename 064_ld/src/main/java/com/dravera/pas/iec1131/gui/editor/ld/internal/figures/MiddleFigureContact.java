/*
 * Center part of a contact: an outline-less rectangle with a fixed preferred width and zero
 * preferred height. Once a model object is set, its tooltip comes from LadderUtility.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.gef.EditPart;

public class MiddleFigureContact extends Figure implements IToolTipable {
        
	private IWithID _modelObject;
	private EditPart _editPart;
	
	public MiddleFigureContact(int middleRectWidth) {
		setLayoutManager(new BorderLayout());
        
        RectangleFigure rect = new RectangleFigure();
        rect.setOutline(false);
        rect.setPreferredSize(middleRectWidth, 0);
        
        add(rect, BorderLayout.CENTER);	
	}
	
	@Override
	public void setModelObject(IWithID modelObject, EditPart editPart){ 
		_modelObject = modelObject;
		_editPart = editPart;
	}
	
	@Override
	public IFigure getToolTip(){
		
		// Falls back to the inherited tooltip while no model, or a null model, is set.
		return _modelObject == null ? super.getToolTip() : LadderUtility.getToolTipLabel(super.getToolTip(), _modelObject, _editPart);
	}
	
}
