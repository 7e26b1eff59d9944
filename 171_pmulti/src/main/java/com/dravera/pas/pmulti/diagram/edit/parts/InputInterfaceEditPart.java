package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.policies.InterfaceGraphicalNodeEditPolicy;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an input interface of a block: the end of at most one wire.
 * 
 * @generated NOT
 */
public class InputInterfaceEditPart extends AbstractInterfaceEditPart {

	/**
	 * @generated
	 */
	public static final String VISUAL_ID = "3001"; //$NON-NLS-1$

	public InputInterfaceEditPart(View view) {
		super(view);
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new InterfaceGraphicalNodeEditPolicy());
	}

	/**
	 * @return where the interface's wires are attached, in absolute coordinates
	 */
	public Point getLocation() {
		Point p = getBorderFigure().getPinLocation();
		getFigure().translateToAbsolute(p);
		return p;
	}
}
