package com.dravera.pas.pmulti.diagram.part;

import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Deletes the selected elements of the diagram (their edit parts' delete commands).
 * 
 * @generated
 */
public class DeleteElementAction extends DeleteAction {

	/**
	 * @generated
	 */
	public DeleteElementAction(IWorkbenchPart part) {
		super(part);
	}

	/**
	 * @generated NOT
	 */
	@Override
	public void init() {
		super.init();
	}
}
