package com.dravera.pas.motion.safetycard.common.gui.io.editpolicies;

import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.SafetyCardIOCreationCommand;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Allows the edit part (container) to create children in response to a {@link CreateRequest}
 *
 */
public class CreateIOEditPolicy extends XYLayoutEditPolicy {

	private final Workspace _workspace;
	private final SafetyCard _safetyCard;
	private final IOType _type;

	/**
	 * 
	 * @param workspace workspace the edit part containing this callback policy.
	 * @param safetyCard the safety card
	 * @param type the I/O type handled by this policy
	 */
	public CreateIOEditPolicy(final Workspace workspace, final SafetyCard safetyCard, final IOType type) {
		_workspace		= workspace;
		_safetyCard		= safetyCard;
		_type 			= type;
	}

	/**
	 * This call back class will be used if a new <i>I/O</i> was inserted.
	 * 
	 * Returns the Command to perform the creation. This method should return the Command that will place the child in the
	 * container. The Command should be constrained by the parameters of the CreateRequest such as location, size, new object,
	 * etc.
	 * 
	 * The new <i>I/O</i> will be given to the workspace edit part if it
	 * was not occupied by an I/O.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected Command getCreateCommand(final CreateRequest request) {
		SafetyCardIOCreationCommand command = null;
		final Object type = request.getNewObjectType();
		// verify if we deal with an I/O.
		if (	type == _type
			&&	request != null
			&&	request.getType().equals(REQ_CREATE)
			&&	getHostFigure() != null) {
				IOSystem iosys = IOSystem.IO;
				
				// Deal with safety connections
				if (_safetyCard.getInformation().getOrderNumber().equals("680120")) {
					iosys = IOSystem.FSOE;
				}
				
				// The placeholder type is looked up by the I/O type's enum name, so both enums
				// must share constant names or valueOf throws IllegalArgumentException.
				command = new SafetyCardIOCreationCommand(_safetyCard, _workspace.translateTotWorkspaceLocation(GEFUtil.PlaceHolderType.valueOf(_type.name()),getHostFigure().getBounds()), _type, iosys, null);
		}
		return command;
	}

	@Override
	public EditPart getTargetEditPart(final Request request) {
		final EditPart targetEditPart = super.getTargetEditPart(request);
		if (request == null) return null;
		// Move and resize requests are refused, so placed I/Os stay fixed on the workspace.
		switch ((String) request.getType()) {
			case "move":
				return null;
			case "resize":
				return null;
			case REQ_CREATE:
				// Creation is refused for non-I/O objects and when the placeholder under the host
				// figure is already occupied.
				if (	!(((CreateRequest)request).getNewObjectType() instanceof IOType)
					||	_workspace.isPlaceHolderInUse(GEFUtil.PlaceHolderType.valueOf(_type.name()), getHostFigure().getBounds())) {
					return null;
			}	
		}
		return targetEditPart;

	}

	/**
	 * Constraint changes without a request make no command (GEF 3.2 declares this form abstract).
	 */
	@Override
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		return null;
	}
}
