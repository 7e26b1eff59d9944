/*
 * Shows one safety card IO as a GEF node in the diagram and keeps its figure in step with the
 * model. The figure is built once in createFigure, and refreshVisuals then sets its name, bounds,
 * connection colour, tooltip and line colour. An online status listener is attached on activate
 * and released on deactivate, and it recolours the line whenever the drive connection changes.
 * Connection state is never stored: isConnected and isConnectedToSBC2 scan the card's functions on
 * every call. A double click on an editable IO opens the edit dialog and then re-sorts the card's
 * IO list.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.PowerFlowLineColorUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.dialogs.EditIODialog;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.BlockSelectionEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.editpolicies.CreateConnectionEditPolicy;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.IOFigure;
import com.dravera.pas.motion.safetycard.common.gui.io.palette.PaletteUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.OnlineStatusListenerHelper;
import com.dravera.pas.motion.safetycard.common.logic.model.Util;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardIOComparator;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.graphics.Color;

/**
 * The edit part for IO blocks in the safety card
 */
public class IOEditPart extends AMotionEditPart implements NodeEditPart
{
	/**
	 * The IO this part draws; getModel returns it, so GEF maps this part to this object.
	 */
	private final SafetyCardIO _io;
	private final SafetyCard  _safetyCard;
	private final Workspace _workspace;

	/**
	 * Built in the constructor for this card; it is used only from activate, deactivate and the
	 * state callback.
	 */
	private OnlineStatusListenerHelper _onlineStatusListenerHelper;

	/**
	 * Creates a new IO edit part
	 *
	 * @param safetyCard
	 *            the safety card
	 * @param workspace
	 *            the workspace
	 * @param safetyCardIO
	 *            the io instance
	 * @param theme
	 *            the theme to use
	 */
	public IOEditPart(final SafetyCard safetyCard, Workspace workspace,
			final SafetyCardIO safetyCardIO, final ITheme theme)
	{
		super(theme);
		_io = safetyCardIO;
		_safetyCard = safetyCard;
		_workspace = workspace;
		_onlineStatusListenerHelper = new OnlineStatusListenerHelper(safetyCard);
	}

	@Override
	public void activate()
	{
		// The guard means the listener is attached only on the change from inactive to active, so
		// calling activate again does not add a second listener.
		if (isActive() == false)
		{
			_onlineStatusListenerHelper
                .attachListenerToDriveOnlineState(this::onConnectionStateChanged);
		}
		super.activate();
	}

	@Override
	public void deactivate()
	{
		// Mirrors activate: the listener is released only while the part is still active, and
		// before the superclass deactivates.
		if (isActive())
		{
			_onlineStatusListenerHelper.onDestroyUIControls();
		}
		super.deactivate();
	}

	/**
	 * The colour is recomputed from the card's current online state and the IO's power flow, not
	 * from the passed state.
	 */
	protected void onConnectionStateChanged(final ConnectionState connectionState)
	{
		updateLineColor();
		this.figure.repaint();
	}

	/**
	 * Creates the view representation for this edit part
	 *
	 * @return a rectangular figure representing this block
	 */
	@Override
	protected IFigure createFigure()
	{
		// Inputs lay out left to right, and every other IO type lays out right to left; the bounds
		// come from the placeholder column given by getType.
		boolean layoutLeftToRight = _io.getIoType() == IOType.INPUT;
		IOFigure figure = new IOFigure(this.getTheme(), layoutLeftToRight);
		figure.setBounds(createRectangle(getType()));

		if (_io.isEditable())
		{
			figure.setBackgroundColor(ITheme.GREY);
		}
		else
		{
			figure.setBackgroundColor(GUIUtils.getColour(6));
		}

		// everytime the circle is clicked, set the connection tool to be active
		figure.getCircleFigure().addMouseListener(new MouseListener.Stub()
		{
			// Pressing the circle arms the connection tool, so a drag from the circle starts a
			// connection; the listener on the whole figure arms the selection tool instead.
			@Override
			public void mousePressed(MouseEvent me)
			{
				selectPaletteTool(PaletteUtil.Tooltype.CONNECTION);
			}
		});
		figure.addMouseListener(new IOEditPartMouseListener());

		return figure;
	}

	/**
	 * @return the {@link GEFUtil.PlaceHolderType}
	 */
	private GEFUtil.PlaceHolderType getType()
	{
		// Maps the IO type to its placeholder column; any type other than INPUT or OUTPUT yields
		// null.
		GEFUtil.PlaceHolderType column = null;
		switch (_io.getIoType())
		{
		case INPUT:
			column = GEFUtil.PlaceHolderType.INPUT;
			break;
		case OUTPUT:
			column = GEFUtil.PlaceHolderType.OUTPUT;
			break;
		default:
			break;
		}
		return column;
	}

	/**
	 * @return the IO type
	 */
	public IOType getIO()
	{
		return _io.getIoType();
	}

	/**
	 * Called when there has been a change to, or for this edit part
	 */
	@Override
	protected void refreshVisuals()
	{
		final IOFigure blockFigure = (IOFigure) this.getFigure();
		String friendlyName = Util.getFriendlyNameForIO(_safetyCard, _io, true);

		blockFigure.setName(friendlyName);
		final Location location = _io.getLocation();
		// Bounds, connection colour and tooltip are refreshed only when the IO has a location, but
		// the name and the line colour are updated in either case.
		if (location != null)
		{
			blockFigure.setBounds(createRectangle(getType()));

			// This scans every function in the card on each refresh.
			if (isConnected())
			{
				blockFigure.setColour(ITheme.CONNECTED_INPUT);
			}
			else
			{
				blockFigure.setColour(ITheme.DISCONNECTED_INPUT);
			}
			updateToolTipFigure();
		}

		updateLineColor();

		blockFigure.repaint();
	}


	private void updateLineColor()
	{
        // The colour is chosen from two inputs, whether the card is online and the IO's power
        // flow; if no IO were set, -1 would be passed as the power value.
        boolean online = SafetyCardConfigUtil.isSafetyCardOnline(_safetyCard);
        int power = _io != null ? _io.getPowerFlow() : -1;
        Color color = PowerFlowLineColorUtil.determineColor(online, power);
        IOFigure ioFigure = (IOFigure)getFigure();
        ioFigure.setLineColour(color);
	}

	/**
	 * Queries the model for any function connected to this IO block
	 *
	 * @return true if connected, false otherwise
	 */
	public boolean isConnected()
	{
		final List<Function> safetyFunctions = _safetyCard.getFunctionsContainer().getFunctions();
		return checkConnectionToFunctions(safetyFunctions);
	}

	public boolean isConnectedToSBC2()
	{
		// Only functions of type SBC2 are searched, and the result goes to the edit dialog
		// together with the general connected flag.
		final List<SafetyFunction> safetyFunctions = ModelUtil.filterFunctions(
				_safetyCard.getFunctionsContainer().getFunctions(), SafetyFunctionType.SBC2);
		return checkConnectionToFunctions(safetyFunctions);
	}

	/**
	 * SafetyFunction here is a type variable bounded by Function, so the method accepts both the
	 * plain function list and the SBC2-filtered list. For each function, only function IOs of the
	 * same type as this IO are checked, inputs against inputs and outputs against outputs. The IO
	 * counts as connected as soon as one of their connected-ID lists contains this IO's id.
	 * Example: an input with id A, and a function input listing B then A, returns true at A, and
	 * the three breaks end all loops there.
	 */
	private <SafetyFunction extends Function> boolean checkConnectionToFunctions(List<SafetyFunction> safetyFunctions)
	{
		boolean isConnected = false;

		for (Function safetyFunction : safetyFunctions)
		{
			List<? extends IO> connectors;
			if (_io.getIoType() == IOType.INPUT)
			{
				connectors = Util.filterIOs(safetyFunction.getFunctionIOContainer().getFunctionIOs(), IOType.INPUT);
			}
			else
			{
				connectors = Util.filterIOs(safetyFunction.getFunctionIOContainer().getFunctionIOs(), IOType.OUTPUT);
			}

			for (final IO io : connectors)
			{
				// The filtered IOs are cast to FunctionIO to read their connected IO IDs.
				final FunctionIO sfIO = (FunctionIO)io;
				final List<String> idList = sfIO.getConnectedIOIDs();
				for (String string : idList)
				{
					if (string.equals(_io.getId()))
					{
						isConnected = true;
						break;
					}
				}
				if (isConnected)
				{
					break;
				}
			}
			if (isConnected)
			{
				break;
			}
		}
		return isConnected;
	}

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    @Override
    protected void createEditPolicies()
    {
    	// The node role lets connections start and end on this block; the selection feedback role
    	// gives it selection feedback.
    	installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
                new CreateConnectionEditPolicy(_safetyCard));
    	installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,
    			new BlockSelectionEditPolicy(true));
    }

	@Override
    public Object getModel()
	{
		return _io;
	}

	@Override
	protected List<EObject> getModelObjectsToObserve() {
		final List<EObject> obseveredObjectsList = new ArrayList<>();
		obseveredObjectsList.add(_io);
		// Besides the IO itself, the card's connections container is observed, so changes to
		// connections also reach this part.
		obseveredObjectsList.add(_safetyCard.getConnectionsContainer());
		return obseveredObjectsList;
	}

	@Override
	protected List<Connection> getModelSourceConnections()
	{
		// This part reports no model connections of its own; each call returns a fresh empty list,
		// and getModelTargetConnections does the same.
		List<Connection> modelSourceConnections = new ArrayList<>();
		return modelSourceConnections;
	}

	@Override
	protected List<Connection> getModelTargetConnections()
	{
		List<Connection> modelSourceConnections = new ArrayList<>();
		return modelSourceConnections;
	}

	/**
	 * Returns the source ConnectionAnchor of the {@link IOFigure}
	 */
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(final ConnectionEditPart connection)
	{
		// All four anchor methods return the figure's single anchor, so every connection attaches
		// at the same point whatever the connection or request.
		IOFigure figure = (IOFigure) getFigure();

		return figure.getConnectionAnchor();
	}

	/**
	 * Returns the target ConnectionAnchor of the {@link IOFigure}
	 */
	@Override
	public ConnectionAnchor getTargetConnectionAnchor(final ConnectionEditPart connection)
	{
		IOFigure figure = (IOFigure) getFigure();

		return figure.getConnectionAnchor();
	}

	/**
	 * Returns source ConnectionAnchor
	 *
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.Request)
	 */
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(final Request request)
	{
		IOFigure figure = (IOFigure) getFigure();

		return figure.getConnectionAnchor();
	}

	/**
	 * Returns target ConnectionAnchor
	 *
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.Request)
	 */
	@Override
	public ConnectionAnchor getTargetConnectionAnchor(final Request request)
	{
	    IOFigure figure = (IOFigure) getFigure();

	    return figure.getConnectionAnchor();
	}

	/**
	 * Opens the edit dialog for an editable IO on double click and sorts the IOs afterwards
	 */
	@Override
	public void performRequest(Request req)
	{
		// Only open requests, meaning double clicks, are handled here; every request, this one
		// included, still goes on to the superclass afterwards.
		if (req.getType() == REQ_OPEN)
		{
			if (_io.isEditable())
			{
				// Both connection flags are computed before the dialog opens, so each triggers a
				// fresh scan of the functions.
				EditIODialog dialog = new EditIODialog(GUIUtils.getActiveShell(), _safetyCard, _io, getLocation(), Messages.EditIODialog_TitleEdit, isConnected(), isConnectedToSBC2());
				dialog.open();

				// Sorting after open returns puts the card's IO list back in the comparator's
				// order after any change the dialog made.
				ECollections.sort(_safetyCard.getSafetyCardIOConfigs().getIos(), new SafetyCardIOComparator());
			}
		}
		super.performRequest(req);
	}

	@Override
	public boolean isSelectable() {
		// Without full access to the card the block cannot be selected.
		return SafetyCardPermissions.FullAccess.hasPermission(_safetyCard);
	}


	/**
	 * Returns the tooltip text of the {@link IOFigure}
	 */
	@Override
	public String getTooltipText()
	{
		// The tooltip is the alternative name and the equipment ID, joined by a space, then a
		// newline and the main message. Example: alternative name X1 and equipment ID E5 give "X1
		// E5", a newline, then the main message. If both are empty, only the main message remains,
		// with no newline before it.
		String message = "";
		// if infinite object
		String mainMessage = Messages.IOEditPart_TitleAreaMessage;
		// An equipment ID equal to the infinity sign swaps in the permanent monitoring input
		// message.
		if (_io.getEquipmentID() != null && _io.getEquipmentID().equals("\u221e"))
		{
			mainMessage = Messages.IOEditPart_Perm_Mon_Input;
		}
		String alternativeAddrStr = SafetyCardConfigUtil.getAlternativeFSoEName(_io, _io.getIoType(), _io.getIoSystem());
		message = alternativeAddrStr;
		if (_io.getEquipmentID() != null && !_io.getEquipmentID().equals(""))
		{
			if (!message.equals(""))
			{
				message += " ";
			}

			message += _io.getEquipmentID();
		}
		if (!message.equals(""))
		{
			message += "\n";
		}
		message += mainMessage;
		return message;
	}

	@Override
	public Message getTitleAreaDefaultMessage()
	{
		// Applies the same infinity-sign rule as the tooltip, shown as an information message.
		String message = Messages.IOEditPart_TitleAreaMessage;
		// if infinite object
		if (_io.getEquipmentID() != null && _io.getEquipmentID().equals("\u221e"))
		{
			message = Messages.IOEditPart_Perm_Mon_Input;
		}

		return new Message(message, IMessageProvider.INFORMATION);
	}

	/**
	 * Activates the selection tool when the block is clicked
	 */
	private class IOEditPartMouseListener extends MouseListener.Stub
	{
		@Override
		public void mousePressed(MouseEvent me)
		{
			// Pressing anywhere on the block arms the selection tool.
			selectPaletteTool(PaletteUtil.Tooltype.SELECTION);
		}
	}

	@Override
	protected Location getLocation()
	{
		// This may be null; refreshVisuals checks for that before setting the bounds.
		return _io.getLocation();
	}

	@Override
	protected Workspace getWorkspace() {
		return _workspace;
	}
}
