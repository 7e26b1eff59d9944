package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.IOPlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.dialogs.EditIODialog;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.BlockSelectionEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.CreateConnectionEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.CreateIOEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.IOFigure;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyCardIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.util.LocationUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * A placeholder for safety card IOs
 */
public class IOPlaceHolderEditPart extends AMotionEditPart
{
	private final IOPlaceHolderBlock _block;
	private final SafetyCard _safetyCard;
	private final Workspace _workspace;

	/**
	 * Constructs a new ioPlaceHolderEditPart
	 *
	 * @param safetyCard
	 *            the currently active safety card
	 * @param workspace
	 *            the workspace
	 * @param ioBlock
	 *            the block containing information about the placeholder IO
	 * @param theme
	 *            the {@link ITheme} to use
	 */
	public IOPlaceHolderEditPart(final SafetyCard safetyCard, Workspace workspace,
			final IOPlaceHolderBlock ioBlock, final ITheme theme)
	{
		super(theme);
		this._block = ioBlock;
		this._safetyCard = safetyCard;
		this._workspace = workspace;
	}

	@Override
	protected IFigure createFigure()
	{

		IOFigure figure = null;

		// the position determines the layout direction of the IOFigure
		IOType io = _block.getPosition();
		// The placeholder's position, not a model IO, decides the layout direction, mirroring
		// IOEditPart.
		boolean layoutLeftToRight = io == IOType.INPUT;
		figure = new IOFigure(this.getTheme(), layoutLeftToRight);
		figure.setBounds(_block.getBounds());
		figure.setBackgroundColor(ITheme.WHITE);
		figure.setColour(ITheme.LIGHT_GREY);

		// add a listener for when the mouse enters and leaves the view
		addMouseMotionListener(figure);

		return figure;
	}

	/**
	 * Adds a mouse motion listener for this placeholder element
	 *
	 * @param figure
	 *            the placeholder's representative figure
	 */
	private void addMouseMotionListener(IFigure figure)
	{
		figure.addMouseMotionListener(new MouseMotionListener.Stub()
		{
			@Override
			public void mouseEntered(final MouseEvent me)
			{
				showMouseOverComponentFeedback(true);
			}

			@Override
			public void mouseExited(final MouseEvent me)
			{
				showMouseOverComponentFeedback(false);
			}
		});
	}

	/**
	 * Creates the edit policies required for this IOPlaceholder.
	 */
	@Override
	protected void createEditPolicies()
	{
		IOType type = _block.getPosition();

		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new CreateConnectionEditPolicy(_safetyCard));
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new CreateIOEditPolicy(_workspace, _safetyCard, type));
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,new BlockSelectionEditPolicy(false));
	}

	@Override
	protected List<EObject> getModelObjectsToObserve() {
		final List<EObject> obseveredObjectsList = new ArrayList<>();
		// Nothing is observed, since the placeholder has no model object of its own.
		return obseveredObjectsList;
	}

	@Override
	public Object getModel()
	{
		return _block;
	}

	/**
	 * Creates the next available IO at this placeholder's location on double click
	 */
	@Override
	public void performRequest(Request req)
	{
		// only do the following when double clicked
		if (req.getType() == REQ_OPEN)
		{
			IOType ioType = _block.getPosition();

			// A null result means no more IOs of this type are available, and the double click
			// then does nothing.
			SafetyCardIO cardIO = SafetyCardIOFactory.getNextAvailableCardIO(_safetyCard, ioType);
			if (cardIO != null)
			{
				Location location = DiagramFactory.eINSTANCE.createLocation();
				// The placeholder's column becomes x and its row becomes y of the new IO's
				// location.
				location.setX(_block.getCol());
				location.setY(_block.getRow());

				// the dialog is only needed if there is a choice of IO systems
				Set<IOSystem> ioSystemTypes = DataDefinitionFunctionController.getInstance().getAllUsableIOSystemTypes(
						_safetyCard.getInformation().getOrderNumber(),
						_safetyCard.getInformation().getVersion(),
						ioType);
				// With one or zero usable IO systems there is no choice to offer, so the location
				// is set directly without a dialog.
				if (ioSystemTypes.size() > 1)
				{
					// The two false arguments are the connected and SBC2-connected flags, since a
					// new IO has no connections yet.
					EditIODialog dialog = new EditIODialog(GUIUtils.getActiveShell(), _safetyCard, cardIO, location, Messages.EditIODialog_TitleEdit, false, false);
					dialog.open();
				}
				else
				{
					LocationUtil.updateBlockWithNewLocation(location, cardIO);
				}
			}
		}
		super.performRequest(req);
	}

	@Override
    public boolean understandsRequest(Request req)
	{
		boolean understands = super.understandsRequest(req);

		if(understands)
		{
			// Move requests are refused so that placeholders cannot be dragged.
			if(req.getType() == REQ_MOVE)
			{
				understands = false;
			}
		}

		return understands;
	}

	@Override
	public boolean isSelectable() {
		return  SafetyCardPermissions.FullAccess.hasPermission(_safetyCard);
	}

	@Override
	public String getTooltipText() {
		return null;
	}

	/**
	 * @return a warning message if the maximum number of inputs/outputs is
	 *         reached, otherwise an information message
	 */
	@Override
	public Message getTitleAreaDefaultMessage()
	{
		Message result = new Message(Messages.SafetyCard_Title_Area_IO_Selection, IMessageProvider.INFORMATION);
		// The warning only applies when canAddIO is false, which can also come from missing full
		// access and not only from the maximum being reached.
		if(!canAddIO())
		{
			switch (_block.getPosition())
			{
			case INPUT:
				result = new Message(Messages.SafetyCard_Title_Area_Maximum_number_of_inputs_reached, IMessageProvider.WARNING);
				break;
			case OUTPUT:
				result = new Message(Messages.SafetyCard_Title_Area_Maximum_number_of_outputs_reached, IMessageProvider.WARNING);
				break;
			default:
				break;
			}
		}
		return result;
	}

	/**
	 * Set the IO placeholder figure selection flag to fill on hover depending on
	 * whether or not an IO can be created.
	 */
	public void showMouseOverComponentFeedback(boolean isSelected)
	{
		IFigure figure = getFigure();

		if(figure instanceof IOFigure)
		{
			IOFigure ioFigure = (IOFigure) figure;
			// Hover feedback is only shown when an IO can actually be created here.
			if(canAddIO())
			{
				ioFigure.showHoverFeedback(isSelected);
				ioFigure.repaint();
			}
		}
	}

	/**
	 * Returns {@code true} if we can add an IO.
	 *
	 * @return {@code true} if we can add an IO
	 */
	private boolean canAddIO()
	{
		// Looked up again on every call, so the answer follows the card's current state.
		SafetyCardIO cardIO = SafetyCardIOFactory.getNextAvailableCardIO(_safetyCard, _block.getPosition());
		if (SafetyCardPermissions.FullAccess.hasPermission(_safetyCard) && cardIO != null)
		{
			return true;
		}
		return false;
	}

	@Override
	protected Location getLocation()
	{
		// Placeholders have no model location; their bounds come from the block.
		return null;
	}

	@Override
	protected Workspace getWorkspace() {
		return _workspace;
	}
}
