/*
 * Edit part for the association line between a step and its first action; it installs no edit
 * policies, so the line is shown but cannot be edited.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import org.eclipse.gef.editparts.AbstractConnectionEditPart;

public class AssociationConnectionEditPart extends AbstractConnectionEditPart {

	public AssociationConnectionEditPart(AssociationConnection connection) {
		setModel(connection);
	}
	
	protected void createEditPolicies() {
	}
	
	public AssociationConnection getModel() {
		return (AssociationConnection) super.getModel();
	}
}
