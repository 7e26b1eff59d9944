package com.dravera.pas.iec1131.gui.editor.sfc.parts;

/*
 * Symbolic connection for visual representation association between an action and a step.
 */
public class AssociationConnection extends Connection {

	/**
	 * Source is the Step and target the ActionContainer when built by ActionContainerEditPart.
	 */
	public AssociationConnection(Object source, Object target) {
		super(source, target);
	}
}
