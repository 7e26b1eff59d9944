/*
 * Layout policy of the workspace that turns child moves into model commands and takes no part in
 * creation. Create requests get no target and no command, and each child is given a
 * MotionSelectionPolicy, so it shows no handles. For move-children requests, motion nodes get a
 * function move command and IO parts an IO move command from MoveHelper, both built with the card
 * and the workspace. Any other child in such a request gets null, and other request types go to
 * the superclass.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editpolicies;

import com.dravera.pas.motion.safetycard.common.gui.io.MoveHelper;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionNodeEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOEditPart;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * {@link XYLayoutEditPolicy} of the workspace that handles moving of its
 * children; {@link CreateRequest}s are not handled.
 * 
 */
public class WorkspaceEditPolicy extends XYLayoutEditPolicy {

	private final Workspace _workspace;
	private final SafetyCard _safetyCard;
	/**
	 * Page count handed to MoveHelper for IO moves.
	 */
	final static int PAGES = 1;

	public WorkspaceEditPolicy(Workspace workspace, SafetyCard safetyCard) {
		this._workspace = workspace;
		_safetyCard = safetyCard;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gef.editpolicies.LayoutEditPolicy#getCreateCommand(org.eclipse
	 * .gef.requests.CreateRequest)
	 */
	@Override
	protected Command getCreateCommand(CreateRequest request) {

		// don't handle create requests here
		return null;
	}

	@Override
	public EditPart getTargetEditPart(Request request) {

		EditPart targetEditPart = super.getTargetEditPart(request);
		// Create requests never target the workspace, so creation can only reach other policies.
		if (RequestConstants.REQ_CREATE.equals(request.getType())) {
			targetEditPart = null;
		}
		return targetEditPart;
	}

	/**
	 * Each child is given a fresh policy with no selection handles.
	 */
	protected EditPolicy createChildEditPolicy(EditPart child) {

		return new MotionSelectionPolicy();
	}

	@Override
	protected Command createChangeConstraintCommand(ChangeBoundsRequest request, EditPart child, Object constraint) {

		Command command = null;
		if (request.getType() == RequestConstants.REQ_MOVE_CHILDREN) {
			if (child instanceof AMotionNodeEditPart) {
				// Function nodes are moved with the card and workspace so the command can map the
				// request to a workspace location.
				command = MoveHelper.createMoveFunctionCommand(_safetyCard, request, child, _workspace);
			} else if (child instanceof IOEditPart) {
				command = MoveHelper.createMoveIOCommand(_safetyCard, request, child, _workspace, PAGES);
			}
		} else {
			// Request types other than move-children keep the superclass behaviour.
			command = super.createChangeConstraintCommand(request, child, constraint);
		}
		return command;
	}

	/**
	 * Constraint changes without a request make no command (GEF 3.2 declares this form abstract).
	 */
	@Override
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		return null;
	}
}
