/*
 * Decides whether a new function may be dropped onto an empty block placeholder cell and, if so,
 * builds the command that creates it. Only create requests are understood, and getTargetEditPart
 * further declines creation when the placeholder at the host figure's bounds is already in use,
 * and declines move and resize outright. getCreateCommand requires full access and then applies,
 * in order, the maximum function count (not applied to logical function types), the placement rule
 * on the workspace X coordinate, and the per-type instance check. Each refusal shows a warning in
 * the IO component's title area and yields null. Both the placement check and the command
 * translate the host figure's bounds through the same Workspace.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editpolicies;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsPlacementAllowedRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.MaxNumberOfSafetyFunctionsRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.FunctionCreationCommand;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.util.FunctionHelper;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * {@link XYLayoutEditPolicy} that handles {@link CreateRequest}s for new
 * functions
 */
public class EmptyCellEditPolicy extends XYLayoutEditPolicy {

	/**
	 * Card whose permissions and limits are checked and which the creation command works on.
	 */
	private final SafetyCard _safetyCard;
	/**
	 * Turns the host figure's bounds into a workspace Location and reports whether that
	 * placeholder is occupied.
	 */
	private final Workspace _workspace;

	public EmptyCellEditPolicy(Workspace workspace, SafetyCard safetyCard) {
		this._safetyCard = safetyCard;
		_workspace = workspace;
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

		// Stays null when the request is null, access is lacking or any rule refuses, so no
		// command is offered.
		Command command = null;
		if (request != null && SafetyCardPermissions.FullAccess.hasPermission(_safetyCard)) {
			Object type = request.getNewObjectType();

			// Check whether different instances of hte same function are
			// permitted
			boolean newInstancePermited = FunctionHelper.isNewInstancePermited(_safetyCard, type);
			MaxNumberOfSafetyFunctionsRule rule = new MaxNumberOfSafetyFunctionsRule(_safetyCard);
			// Asks whether one more function still fits within the card's maximum.
			boolean isNewFunctionPermitted = rule.checkRule(1);
			// Logical function types skip the count limit; only other types reach this warning
			// when the card is full.
			if (!isNewFunctionPermitted && !(type instanceof LogicalFunctionType)) {

				int maxNumOfSafetyFunction = DataDefinitionFunctionController.getInstance()
						.getMaxNumberOfSafeFunction(_safetyCard.getInformation().getOrderNumber());
				// The figure shown adds the axis count to the order-number limit, e.g. a limit of
				// 8 on a card with 2 axes reads 10.
				maxNumOfSafetyFunction += _safetyCard.getInformation().getAxisCount();
				String errorMsg = Messages.Safety_Function_Maximum_No_Of_Safety_Functions + " "
						+ maxNumOfSafetyFunction;
				
				displayWarning(errorMsg);

			} else {

				/**
				 * Check for restriction based on location.
				 */
				IsPlacementAllowedRule isPlacementAllowedRule = new IsPlacementAllowedRule((Enumerator)type);

				// Only the X coordinate of this location is given to the placement rule.
				Location translateTotWorkspaceLocation = _workspace.translateTotWorkspaceLocation(GEFUtil.PlaceHolderType.BLOCKS,
						getHostFigure().getBounds());
				if (isPlacementAllowedRule.checkRule(translateTotWorkspaceLocation.getX())) {

					// The instance check runs only after placement passes, so a placement error is
					// reported first.
					if (newInstancePermited) {
						command = doCreateCommand(type);
					} else {
						String errorMsg = Messages.Safety_Function_Max_Instances_Warning + " " + type.toString();
						displayWarning(errorMsg);
					}

				} else {
					displayWarning(isPlacementAllowedRule.getErrorMessage());
				}

			}
		}
		return command;
	}

	/**
	 * Create the {@link FunctionCreationCommand} with the given type
	 * 
	 * @param functionType
	 * @return
	 */
	private Command doCreateCommand(Object functionType) {
		// Undo context of this card's editor, so the creation can be undone there.
		IUndoContext undoContext = GUIUtils.getUndoContextForEditor(_safetyCard);
		// The location is translated again from the host figure's bounds, giving the same cell the
		// rule just accepted.
		Location translateTotWorkspaceLocation = _workspace.translateTotWorkspaceLocation(GEFUtil.PlaceHolderType.BLOCKS,
				getHostFigure().getBounds());
		return new FunctionCreationCommand(_safetyCard, functionType, translateTotWorkspaceLocation, undoContext);
	}
	
		/**
		 * Displays a warning ont the tile area it the title area is available 
		 * @param warningMessage
		 */
		private void displayWarning(String warningMessage) 
		{
			// With no IO component or no title area the warning is simply not shown; nothing is
			// thrown.
			IOComponent ioComponent = GEFUtil.getIOComponent();
			if (ioComponent != null) 
			{
				TitleArea titleArea = ioComponent.getTitleArea();
				if (titleArea != null) 
				{
					titleArea.displayWarning(warningMessage);
				}
			}
		}

	@Override
	public void eraseSourceFeedback(Request request) {

		super.eraseSourceFeedback(request);
	}

	@Override
	public void showSourceFeedback(Request request) {

		super.showSourceFeedback(request);
		isCreateRequest(request);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.EditPolicy#understandsRequest(org.eclipse.gef.Request)
	 */
	public boolean understandsRequest(Request request) {
		// Every request other than create is reported as not understood, so this policy adds
		// nothing to it.
		boolean doesunderstandsRequest = false;
		if (isCreateRequest(request)) {
			doesunderstandsRequest = true;
		}
		return doesunderstandsRequest;
	}

	/**
	 * Determine whether a request is a create request or not
	 * 
	 * @param request
	 *            to check.
	 * @return True if request is a create request, false otherwise
	 */
	private boolean isCreateRequest(Request request) {
		// A null request counts as not a create request.
		boolean requestIsCreateRequest = (request != null) && request.getType().equals(RequestConstants.REQ_CREATE);
		return requestIsCreateRequest;
	}

	@Override
	public EditPart getTargetEditPart(Request request) {

		EditPart targetEditPart = super.getTargetEditPart(request);
		if (request == null) {
			return null;
		}
		switch ((String) request.getType()) {
		case RequestConstants.REQ_CREATE:
			// An occupied placeholder returns no target, so a create cannot land on it.
			if (_workspace.isPlaceHolderInUse(GEFUtil.PlaceHolderType.BLOCKS, getHostFigure().getBounds())) {
				return null;
			}
			break;
		// Moves and resizes never target an empty cell.
		case RequestConstants.REQ_MOVE:
		case RequestConstants.REQ_RESIZE:
			return null;
		default:
			break;
		}
		// Create on a free cell and all other request types keep the superclass's target.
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
