package com.dravera.pas.motion.safetycard.common.gui.io.editpolicies;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.IOPlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionNodeEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOPlaceHolderEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.LogicalFunctionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.SafetyFunctionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.palette.PaletteUtil;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.IOSystemValuesDisallowedHandler;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsConnectionFromAnchorAllowed;
import com.dravera.pas.motion.safetycard.common.logic.part.io.SafetyCardIOFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.CreateConnectionCommand;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.CreateConnectionCommand.IOConnectionType;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

public class CreateConnectionEditPolicy extends GraphicalNodeEditPolicy {

	/**
	 * Reference to the safety card. 
	 */
	private final SafetyCard _safetyCard;

	/**
	 * Constructor of this class.
	 * @param safetyCard reference to the safety card.
	 */
	public CreateConnectionEditPolicy(final SafetyCard safetyCard) {
		_safetyCard = safetyCard;
	}

	/**
	 * This callback method is used when you start a new connection.
	 * As soon as the return value of the operation is not <b>null</b> the GEF graphical viewer reacts on left button hold.
	 * 
	 * Because this editor writes into the safety card model, it checks
	 * that full access is granted for the safety card.  
	 */
	@Override
	protected Command getConnectionCreateCommand(final CreateConnectionRequest request) {
		CreateConnectionCommand command = null;
		if (SafetyCardPermissions.FullAccess.hasPermission(_safetyCard)) {
			final AbstractGraphicalEditPart targetEditPart = (AbstractGraphicalEditPart) request.getTargetEditPart();
			if (targetEditPart.getModel() instanceof SafetyCardIO) {
				final SafetyCardIO io = (SafetyCardIO) targetEditPart.getModel();
				command = makeCommandAndUpdateRequest(io, io.getLocation(), request);
			} else if (targetEditPart instanceof AMotionNodeEditPart) {
				// Converts the request location in place, so later reads of request.getLocation()
				// see relative coordinates.
				targetEditPart.getFigure().translateToRelative(request.getLocation());
				final IO connector = ((AMotionNodeEditPart) targetEditPart).getIO(request.getLocation());
				if (connector != null) {
					command = makeCommandAndUpdateRequest(connector, GEFUtil.createXYLocation(request.getLocation()), request);
					if (command == null) {
						final AMotionNodeEditPart editPart = (AMotionNodeEditPart) targetEditPart;
						// Switching back to the selection tool ends the connection attempt after
						// the warning has been shown.
						editPart.selectPaletteTool(PaletteUtil.Tooltype.SELECTION);
					}
				}
			}
		}
		return command;
	}

	protected CreateConnectionCommand makeCommandAndUpdateRequest(
		final IO outAnchor,
		final Location location,
		final CreateConnectionRequest request) {
		CreateConnectionCommand command = null;
		final IsConnectionFromAnchorAllowed connectionAllowed = new IsConnectionFromAnchorAllowed(_safetyCard);
		final AMotionEditPart sourceEditPart = (AMotionEditPart) getHost();
		// An internally connected function connector cannot start a new connection; the user gets
		// a warning instead.
		if (outAnchor instanceof FunctionIO	&& ((FunctionIO) outAnchor).isInternalConnected()) {
			sourceEditPart.displayTitleAreaWarningMessage(SafetyCardConfigUtil.getInternalConnectionMessage((FunctionIO) outAnchor));
		} else {
			if (!connectionAllowed.checkRule(outAnchor)) {
				sourceEditPart.displayTitleAreaWarningMessage(connectionAllowed.getErrorMessage());
			} else {
				command = new CreateConnectionCommand(_safetyCard, GUIUtils.getUndoContextForEditor(_safetyCard));
				command.setTargetLocation(location);
				// Storing the command in the request lets getConnectionCompleteCommand pick it up
				// as the start command.
				request.setStartCommand(command);
			}
		}
		return command;
	}

	/**
	 * Callback method to complete the connection.
	 *
	 * In this special case the connection between the <b>functions</b> and <b>IO's</b> will be established.
	 * It is allowed to connect a <b>safety function</b> with a <b>logical function</b>.  
	 *<pre>
	 *    safety function  -- --  io 		 :: allowed  
	 *    safety function  -- --  logical function :: allowed  
	 *       io 	          -- --  io 		 :: not allowed
	 *</pre> 
	 */
	@Override
	protected Command getConnectionCompleteCommand(final CreateConnectionRequest request) {
		CreateConnectionCommand createCommand = null;
		final AMotionEditPart targetEditPart = (AMotionEditPart) request.getTargetEditPart();
		final AMotionEditPart sourceEditPart = (AMotionEditPart) request.getSourceEditPart();
		// A null start command means the start was refused by makeCommandAndUpdateRequest, so no
		// completion is offered.
		if (request.getStartCommand() !=null
			&& 	isConnectionPermitted(sourceEditPart, targetEditPart)) {
			createCommand = buildCommand(request, sourceEditPart, targetEditPart);

			// Check if this function has safety limits for this I/O connector /or I/O connection.
			String connectorNameID = "";
			String orderNumber = _safetyCard.getInformation().getOrderNumber();
			String firmwareVersion = _safetyCard.getInformation().getVersion();
			SafetyFunction functionSafety = null;
			LogicalFunction functionLogical = null;
			String functionName = "";
			
			// If source edit part is a safety function (or logical function), then get the connector that will be connected
			// to the remote safety card I/O.
			// If source edit part is the I/O, then get the connector that will be connected to the remote safety function.
			IOSystem ioSystem = null;
			IO io = null;
			// Which end is the function decides whether its connector is the command's source or
			// target; the I/O end gives the I/O system to check against the disallowed list.
			if (sourceEditPart instanceof SafetyFunctionEditPart) {
				io = createCommand.getSource();
				if (io != null) {
					// The cast assumes the source of a function-side connection is a FunctionIO;
					// another IO type would throw ClassCastException.
					connectorNameID = ((FunctionIO)io).getNameID();
				}
				functionSafety = (SafetyFunction) ((SafetyFunctionEditPart)sourceEditPart).getFunction();
				functionName = ((SafetyFunctionInformation)functionSafety.getInformation()).getFunctionType().getLiteral();
				if (targetEditPart instanceof IOEditPart) {
					SafetyCardIO scIO = (SafetyCardIO) ((IOEditPart)targetEditPart).getModel();	
					ioSystem = scIO.getIoSystem();
				}
			} else if (sourceEditPart instanceof LogicalFunctionEditPart) {
				io = createCommand.getSource();
				if (io != null) {
					connectorNameID = ((FunctionIO)io).getNameID();
				}
				functionLogical = (LogicalFunction) ((LogicalFunctionEditPart)sourceEditPart).getFunction();
				functionName = ((LogicalFunctionInformation)functionLogical.getInformation()).getFunctionType().getLiteral();
				if (targetEditPart instanceof IOEditPart) {
					SafetyCardIO scIO = (SafetyCardIO) ((IOEditPart)targetEditPart).getModel();
					ioSystem = scIO.getIoSystem();
				}
			} else if (sourceEditPart instanceof IOEditPart) {	
				io = createCommand.getTarget();
				if (io != null) {
					connectorNameID = ((FunctionIO) io).getNameID();
				}
				SafetyCardIO scIO = (SafetyCardIO) ((IOEditPart)sourceEditPart).getModel();	
				ioSystem = scIO.getIoSystem();
				if (targetEditPart instanceof LogicalFunctionEditPart) {
					functionLogical = (LogicalFunction) ((LogicalFunctionEditPart)targetEditPart).getFunction();
					functionName = ((LogicalFunctionInformation)functionLogical.getInformation()).getFunctionType().getLiteral();
				}
				if (targetEditPart instanceof SafetyFunctionEditPart) {
					functionSafety = (SafetyFunction) ((SafetyFunctionEditPart)targetEditPart).getFunction();
					functionName = ((SafetyFunctionInformation)functionSafety.getInformation()).getFunctionType().getLiteral();
				} 
			}			
			
			// The lookup key is the card's order number parsed as an int, so a non-numeric order
			// number throws NumberFormatException here rather than returning null.
			IOSystemValuesDisallowedHandler disallowedHandler = 
					DataDefinitionFunctionController.getInstance().getIoSystemValuesDisallowed(Integer.parseInt(orderNumber), firmwareVersion, functionName, connectorNameID);
					
			// If there are some limits, don't allow a safety connection
			if (disallowedHandler != null) {
				for (IOSystem ioSys : disallowedHandler._ioSystemValuesDisallowed) {
					// Comparison is by literal, and a null ioSystem never matches, so connections
					// whose target is not a safety card I/O are never rejected by this loop.
					if ((ioSystem != null) && (ioSys.getLiteral().equals(ioSystem.getLiteral()))) {
						// Returning null instead of the built command makes GEF show the
						// connection as not allowed at the current target.
						return null;
					}
				}
			}
		}
		return createCommand;
	}

	/**
	 * Checks that a connection exists on the same page on the drawing surface
	 *
	 * @param targetEditPart defines the destination point
	 * @param sourceEditPart defines the source point.
	 * @return true if both object are on the same page on the drawing surface
	 */
	private boolean checkConnectionIsMadeOnSamePage(final AMotionEditPart targetEditPart, final AMotionEditPart sourceEditPart) {
		final boolean isSamePage = sourceEditPart.isPartOnSameWorkspacePage(targetEditPart);
		if (!isSamePage) sourceEditPart.displayTitleAreaWarningMessage(Messages.Connection_Unsuccessful_Across_Pages);
		return isSamePage;
	}

	/**
	 * Builds a create connection command.
	 * <br/> Source and target edit parts must be of different classes.
	 * <pre>
	 *      safety function  -- --  io 		 :: allowed  
	 *      safety function  -- --  logical function :: allowed  
	 *         io 	  -- --  io 		 :: not allowed
	 *</pre> 
	 * @param request the create request
	 * @param sourceEditPart source edit part
	 * @param targetEditPart target edit part
	 * @return {@link CreateConnectionCommand}
	 */
	private CreateConnectionCommand buildCommand(final CreateConnectionRequest request, final EditPart sourceEditPart,	final EditPart targetEditPart) {

		// Same-class ends are refused, e.g. I/O to I/O or safety function to safety function,
		// matching the table above.
		if (	sourceEditPart == null 
			||	sourceEditPart.getClass().equals(targetEditPart.getClass())) {
			return null;
		}

		final CreateConnectionCommand command = (CreateConnectionCommand) request.getStartCommand();
		final Object srcModel = sourceEditPart.getModel();
		if (sourceEditPart instanceof IOPlaceHolderEditPart) {
			command.setSourceOrTarget(
				getSafetyCardIO(command, (AMotionEditPart)sourceEditPart), IOConnectionType.SOURCE, 
				GEFUtil.createLocation((PlaceHolderBlock) srcModel));
		} else if (srcModel instanceof SafetyCardIO) {
			command.setSourceOrTarget(
				getSafetyCardIO(command, (AMotionEditPart)sourceEditPart), IOConnectionType.SOURCE,
				((SafetyCardIO) srcModel).getLocation());
		} else {			
			addFunctionConnectorToCommand(command, sourceEditPart, IOConnectionType.SOURCE);
		}

		final Object trgModel = targetEditPart.getModel();
		if (targetEditPart instanceof IOPlaceHolderEditPart) {
						
			// Check if this function has safety limits for this I/O connector.
			IO io = command.getSource();
			// Starts from every IOSystem value; only values absent from the disallowed list are
			// kept.
			List<IOSystem>ioSystemValues = IOSystem.VALUES;
			List<IOSystem>allowedIOSYstemValues = new ArrayList<IOSystem>();
			if (io != null) {
				String orderNumber = _safetyCard.getInformation().getOrderNumber();
				String firmwareVersion = _safetyCard.getInformation().getVersion();
				// This cast assumes a placeholder target is only reached from a function source,
				// as isConnectionPermitted guarantees for IOPlaceHolderEditPart targets.
				Function f = ((AMotionNodeEditPart) sourceEditPart).getFunction();
				String functionName = "";
				if (f instanceof SafetyFunction) {
					SafetyFunction function = (SafetyFunction) ((SafetyFunctionEditPart) sourceEditPart).getFunction();		
					functionName = ((SafetyFunctionInformation)function.getInformation()).getFunctionType().getLiteral();
				} else if (f instanceof LogicalFunction) {
					LogicalFunction function = (LogicalFunction) ((LogicalFunctionEditPart) sourceEditPart).getFunction();
					functionName = ((LogicalFunctionInformation)function.getInformation()).getFunctionType().getLiteral();
				}
				
				String connectorNameID = ((FunctionIO)io).getNameID();
				IOSystemValuesDisallowedHandler disallowedHandler = 
						DataDefinitionFunctionController.getInstance().getIoSystemValuesDisallowed(Integer.parseInt(orderNumber), firmwareVersion, functionName, connectorNameID);			

				// If no handler is found, every IO System value is allowed.
				boolean found = true;
				if (disallowedHandler == null) allowedIOSYstemValues.addAll(ioSystemValues);
				// If there are some limits, collect only the IO System values that are not disallowed
				if (disallowedHandler != null) {
					for (IOSystem ioSys1 : ioSystemValues) {
						found = true;
						for (IOSystem ioSys2 : disallowedHandler._ioSystemValuesDisallowed) {
							if (ioSys2.getLiteral().equals(ioSys1.getLiteral()))  {
								found = false;
								break;
							}
						}
						// Example: with values IO and FSOE and FSOE disallowed, only IO is kept.
						if (found) allowedIOSYstemValues.add(ioSys1);						
					}
				}
			}
			command.setSourceOrTarget(
				getSafetyCardIO(command, (AMotionEditPart) targetEditPart, allowedIOSYstemValues), IOConnectionType.TARGET,
				GEFUtil.createLocation((IOPlaceHolderBlock) trgModel));
		} else if (trgModel instanceof SafetyCardIO) {
			command.setSourceOrTarget(
				getSafetyCardIO(command, (AMotionEditPart) targetEditPart), IOConnectionType.TARGET,
				((SafetyCardIO) trgModel).getLocation());
		} else {
			final AMotionNodeEditPart nodeEditPart = (AMotionNodeEditPart) targetEditPart;
			// mouse position relative to workspace page.
			final Point location = new org.eclipse.draw2d.geometry.Point(request.getLocation());
			// The request location is absolute; the node's figure needs it relative to the page
			// before a connector can be found under the mouse.
			nodeEditPart.getFigure().translateToRelative(location);
			command.setTargetLocation(GEFUtil.createXYLocation(location));

			addFunctionConnectorToCommand(command, targetEditPart, IOConnectionType.TARGET);
		}
		return command;
	}

	/**
	 * Sets the connector (source or target) to the command belonging to the safety function or logical function edit part.
	 *
	 * @param command the command where the connector must be added
	 * @param editPart {@link EditPart} must be a function node edit part.
	 * @param type identifies if the connector is the source or target
	 */
	private void addFunctionConnectorToCommand(final CreateConnectionCommand command, final EditPart editPart,	final IOConnectionType type) {
		final AMotionNodeEditPart nodeEditPart = (AMotionNodeEditPart) editPart;
		// The target location set here or at connection start is the point used to find the
		// connector, so it must be set before this call.
		final Location location = command.getTargetLocation();
		if (location != null) {
			final IO connector = nodeEditPart.getIO(new Point(location.getX(), location.getY()));
			if (connector != null) {
				command.setSourceOrTarget(connector, type, connector.getLocation());
			}
		}
	}

	/**
	 * Returns an existing or the next available safety card I/O for connecting with a function.
	 *
	 * @param command the connect command
	 * @param ioPart the edit part containing the model type {@link SafetyCardIO} or {@link IOPlaceHolderBlock} 
	 * @return {@link SafetyCardIO}
	 */
	private SafetyCardIO getSafetyCardIO(final CreateConnectionCommand command, final AMotionEditPart ioPart	) {
		final Object model = ioPart.getModel();
		if (model instanceof SafetyCardIO ) { return (SafetyCardIO) model;	}
		final IOPlaceHolderBlock iophb = (IOPlaceHolderBlock) model;
		return SafetyCardIOFactory.getNextAvailableCardIO(_safetyCard, iophb.getPosition());
	}

	/**
	 * Returns the next available safety card I/O of the first allowed I/O System for which one is available.
	 *
	 * @param command the connect command
	 * @param ioPart the edit part containing the model type {@link IOPlaceHolderBlock} 
	 * @param ioSystemValuesAllowed the I/O System values that may be used
	 * @return {@link SafetyCardIO} or null if none is available
	 */
	private SafetyCardIO getSafetyCardIO(final CreateConnectionCommand command, final AMotionEditPart ioPart, final List<IOSystem> ioSystemValuesAllowed) {
		final Object model = ioPart.getModel();
		SafetyCardIO scIO = null;
		IOPlaceHolderBlock iophb = (IOPlaceHolderBlock) model;
		// The first I/O system in list order that still has a free card I/O at this position wins.
		for (IOSystem ioSys : ioSystemValuesAllowed) {
			scIO = SafetyCardIOFactory.getNextAvailableCardIO(_safetyCard, ioSys, iophb.getPosition());
			if (scIO != null) {
				break;
			}
		}
		return scIO;
	}

	/**
	 * Checks if it is allowed to make a connection.
	 *
	 * @param sourceEditPart source edit part
	 * @param targetEditPart target edit part
	 * @return true if connection is allowed.
	 */
	private boolean isConnectionPermitted(final EditPart sourceEditPart, final EditPart targetEditPart) {

		if ((sourceEditPart == null) || (targetEditPart == null) || (sourceEditPart.equals(targetEditPart))) return false;
		
		if (sourceEditPart instanceof IOEditPart
			||	sourceEditPart instanceof IOPlaceHolderEditPart) {
			return targetEditPart instanceof SafetyFunctionEditPart || targetEditPart instanceof LogicalFunctionEditPart;

		} else if (sourceEditPart instanceof SafetyFunctionEditPart) {
			return	   targetEditPart instanceof IOEditPart 	 
					|| targetEditPart instanceof IOPlaceHolderEditPart 
					|| targetEditPart instanceof LogicalFunctionEditPart;
		} 
		else if (sourceEditPart instanceof LogicalFunctionEditPart) {
			return	   targetEditPart instanceof IOEditPart 	 
					|| targetEditPart instanceof IOPlaceHolderEditPart 
					|| targetEditPart instanceof SafetyFunctionEditPart;
		}
		return false;
	}

	/**
	 * Connections of type <i>re-connect</i> and <i>re-source</i> are not allowed.
	 */
	@Override
	protected Command getReconnectTargetCommand(final ReconnectRequest request) {
		return null;
	}

	/**
	 * Connections of type <i>re-connect</i> and <i>re-source</i> are not allowed.
	 */
	@Override
	protected Command getReconnectSourceCommand(final ReconnectRequest request) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EditPart getTargetEditPart(final Request request) {
		// The policy answers only connection start and end requests, so the host itself is the
		// target for both.
		if ("connection start".equals(request.getType())
			|| "connection end".equals(request.getType())) {
			return getHost();
		}
		return null;
	}
}
