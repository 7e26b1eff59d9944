/*
 * Lets a user fill an empty diagram cell. The part draws a placeholder figure at the block's
 * bounds and shows mouse-over feedback only to users with full access. On an open request it shows
 * a dialog to choose a function type, then runs a creation command at the block's column and row
 * and selects the new function. It observes no model objects, so model changes never refresh it
 * through the base-class adapter.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.FunctionPlaceholderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.dialogs.CreateFunctionDialog;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.BlockSelectionEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.EmptyCellEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.BlockPlaceholderFigure;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.FunctionCreationCommand;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.jface.window.Window;

/**
 * Represents the Placeholder as part of the model for the editpart figure
 */
public class FunctionPlaceholderEditPart extends AMotionEditPart {

	/**
	 * Serves as this part's model and supplies the figure bounds and the grid column and row for a
	 * new function.
	 */
	private final FunctionPlaceholderBlock _block;
	private final SafetyCard _safetyCard;
	private final Workspace _workspace;


	/**
	 * C'tor
	 *
	 * @param block block
	 */
	public FunctionPlaceholderEditPart(Workspace workspace, SafetyCard safetyCard, FunctionPlaceholderBlock block, ITheme theme) {
		super(theme);
		_block = block;
		_safetyCard = safetyCard;
		_workspace = workspace;
	}


	@Override
	protected IFigure createFigure() {
		// build the figure
		BlockPlaceholderFigure figure = new BlockPlaceholderFigure(getTheme());
		// The bounds come straight from the block and are not worked out from the workspace.
		figure.setBounds(_block.getBounds());
		addMouseMotionListener(figure);
		return figure;
	}


	/**
	 * @param figure Figure
	 */
	@SuppressWarnings("synthetic-access")
	private void addMouseMotionListener(final BlockPlaceholderFigure figure) {
		figure.addMouseMotionListener(new MouseMotionListener.Stub() {

			@Override
			public void mouseEntered(MouseEvent me) {
				boolean show = true;
				showMouseOverFeedback(figure, show);
			}


			@Override
			public void mouseExited(MouseEvent me) {
				boolean show = false;
				showMouseOverFeedback(figure, show);
			}


			// Without full access to the card, entering or leaving the cell changes nothing;
			// otherwise the figure gets the current selection state along with the enter or exit
			// flag.
			private void showMouseOverFeedback(BlockPlaceholderFigure figure, boolean show) {
				if (SafetyCardPermissions.FullAccess.hasPermission(_safetyCard)) {
					figure.mouseOverFeedback(getSelectedState(), show);
				}
			}
		});
	}


	/**
	 * @return selection state
	 */
	public boolean getSelectedState() {
		boolean isSelected = false;
		// Only SELECTED and SELECTED_PRIMARY count as selected; SELECTED_NONE returns false.
		if (getSelected() == EditPart.SELECTED || getSelected() == EditPart.SELECTED_PRIMARY) {
			isSelected = true;
		}
		return isSelected;
	}

	@Override
	@SuppressWarnings("synthetic-access")
	protected void createEditPolicies() {
		// empty cell edit policy which will allow display of function selection
		// dialogs etc.
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new EmptyCellEditPolicy(_workspace, _safetyCard));
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, new BlockSelectionEditPolicy(true));
	}


	@Override
	protected List<EObject> getModelObjectsToObserve() {
		// The empty list means the base-class activate and deactivate attach and remove the
		// adapter on no object.
		List<EObject> obseveredObjectsList = new ArrayList<>();

		return obseveredObjectsList;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getModel() {
		return _block;
	}


	@SuppressWarnings("synthetic-access")
	@Override
	public void performRequest(Request req) {
		// A cancelled dialog creates nothing; super.performRequest runs whether or not a function
		// was created.
		if (req.getType() == REQ_OPEN) {
			CreateFunctionDialog dialog = new CreateFunctionDialog(GUIUtils.getActiveShell(), _safetyCard, _block);
			if (dialog.open() == Window.OK) {
				Object type = dialog.getSelectedType();
				doCreateFunction(type);
			}
		}
		super.performRequest(req);
	}


	/**
	 * Creates the function block on the diagram.
	 *
	 * @param type Type
	 */
	private void doCreateFunction(Object type) {
		// The block's column becomes X and its row becomes Y, so a block at row 2, column 5 gives
		// location (5, 2).
		Location locationNew = DiagramFactory.eINSTANCE.createLocation();
		locationNew.setX(_block.getCol());
		locationNew.setY(_block.getRow());
		IUndoContext undoContext = GUIUtils.getUndoContextForEditor(_safetyCard);
		FunctionCreationCommand command = new FunctionCreationCommand(_safetyCard, type, locationNew, undoContext);
		// The command runs right away with the editor's undo context, not through the viewer's
		// command stack, and the new function is selected only after it exists.
		command.execute();
		// selected the newly created editpart
		GEFUtil.selectEditPart(command.getFunction());
	}


	@Override
	public boolean isSelectable() {
		// Without full access the placeholder cannot be selected, so its edit policies never see a
		// selection.
		return SafetyCardPermissions.FullAccess.hasPermission(_safetyCard);
	}


	@Override
	public String getTooltipText() {
		// With a null text, updateToolTipFigure leaves the figure without a tooltip.
		return null;
	}


	@Override
	public Message getTitleAreaDefaultMessage() {
		// 1 = info message
		return new Message(Messages.SafetyCard_Title_Area_Empty_Block_Selection, 1);
	}


	@Override
	protected Location getLocation() {
		return null;
	}


	@Override
	protected Workspace getWorkspace() {
		return _workspace;
	}
}
