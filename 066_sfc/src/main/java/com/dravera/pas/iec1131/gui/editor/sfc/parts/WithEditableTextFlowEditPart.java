package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.policies.TextAttributeDirectEditPolicy;

import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.jface.viewers.TextCellEditor;

/**
 * This is the abstract base edit part for any edit part which makes use of the
 * possibility for direct editing the text flow presented in the edit part
 * figure.
 * 
 * 
 */
public abstract class WithEditableTextFlowEditPart extends
		WithConnectionsEditPart implements SfcEditPartWithID {

	/**
	 * Registers the direct edit policy (unless this is a PF edit part) and the
	 * selection feedback policy.
	 * 
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createEditPolicies()
	 */
	@Override
	protected void createEditPolicies() {
		// The superclass policies are installed first, so the roles set below replace any the
		// superclass put under the same keys.
		super.createEditPolicies();

		/* set the edit policy for this edit part */
		if (!isPfEditPart()) {
			// PF edit parts get no direct edit policy, so a direct edit request on them yields no
			// command.
			installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE,
					new TextAttributeDirectEditPolicy());
		}

		/* edit policy for selection feedback */
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,
				getDefaultSFCSelectionPolicy());

	}

	/**
	 * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
	 */
	@Override
	public void performRequest(Request req) {

		/* get the edit text from the respective figure */
		TextFlow textFlow = getEditableTextFlow();

		/*
		 * if request was triggered by a mouse click and the click occurred
		 * within the figure itself, the direct edit manager must be trigger
		 */
		if (req instanceof LocationRequest
				&& SFCUIUtilities.isRequestWithinBoundsOf(textFlow,
						(LocationRequest) req)
				&& req.getType() == RequestConstants.REQ_DIRECT_EDIT
				&& SFCUIUtilities.isModificationAllowed(getModel())
				&& !isPfEditPart()) {

			// The editor is seeded with the current text and placed relative to the text flow's
			// parent figure; all five checks above must pass, so clicks outside the text or on
			// unmodifiable models open nothing.
			LabelDirectEditManger manager = new LabelDirectEditManger(this,
					TextCellEditor.class, new LabelAligningCellEditorLocator(
							textFlow.getParent()), textFlow.getText());
			// Editing is only started here; the change reaches the model later through the direct
			// edit policy's command.
			manager.show();
		}
	}

	/**
	 * This method returns the text flow belonging to the figure which is
	 * associated with thr respective edit part for this flow. The actual
	 * implementation of this method is implementation specific.
	 * 
	 * @return The text flow which is associated with the figure, is editable,
	 *         and must be returned for the edit part.
	 */
	public abstract TextFlow getEditableTextFlow();

}
