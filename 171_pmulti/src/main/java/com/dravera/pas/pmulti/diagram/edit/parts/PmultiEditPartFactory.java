package com.dravera.pas.pmulti.diagram.edit.parts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the edit part of a view of a multi page by the view's type.
 * 
 * @generated
 */
public class PmultiEditPartFactory implements EditPartFactory {

	/**
	 * @generated
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		if (!(model instanceof View)) {
			return null;
		}
		View view = (View) model;
		String type = view.getType();
		if (PageEditPart.MODEL_ID.equals(type)) {
			return new PageEditPart(view);
		} else if (InputContainerEditPart.VISUAL_ID.equals(type)) {
			return new InputContainerEditPart(view);
		} else if (OutputContainerEditPart.VISUAL_ID.equals(type)) {
			return new OutputContainerEditPart(view);
		} else if (FunctionBlockContainerEditPart.VISUAL_ID.equals(type)) {
			return new FunctionBlockContainerEditPart(view);
		} else if (InputMultiEditPart.VISUAL_ID.equals(type)) {
			return new InputMultiEditPart(view);
		} else if (OutputMultiEditPart.VISUAL_ID.equals(type)) {
			return new OutputMultiEditPart(view);
		} else if (SensorBlockEditPart.VISUAL_ID.equals(type)) {
			return new SensorBlockEditPart(view);
		} else if (FunctionBlockEditPart.VISUAL_ID.equals(type)) {
			return new FunctionBlockEditPart(view);
		} else if (AspectBlockEditPart.VISUAL_ID.equals(type)) {
			return new AspectBlockEditPart(view);
		} else if (CompoundBlockEditPart.VISUAL_ID.equals(type)) {
			return new CompoundBlockEditPart(view);
		} else if (InputInterfaceEditPart.VISUAL_ID.equals(type)) {
			return new InputInterfaceEditPart(view);
		} else if (OutputInterfaceEditPart.VISUAL_ID.equals(type)) {
			return new OutputInterfaceEditPart(view);
		} else if (ConnectionEditPart.VISUAL_ID.equals(type)) {
			return new ConnectionEditPart(view);
		}
		return null;
	}
}
