/*
 * Supplies the GEF commands and drag feedback for one ladder node, the INode given at
 * construction. getCommand sends five custom request types (toggle negation, add extensible input,
 * sync POU interface, change node type, add note) to private builders, and passes every other
 * request to GraphicalNodeEditPolicy. Drawing a connection takes two steps that share one
 * ConnectionModificationCommand stored as the request's start command. getConnectionCreateCommand
 * creates or reuses that command on the source node and makes sure the main edit part holds a
 * ConnectionModificationManager for the current rung. getConnectionCompleteCommand then sets this
 * node as the target. The feedback methods colour the source and target figures while hovering and
 * unhighlight them afterwards.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddExtensibleInputCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.ChangeNodeTypeManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.ReplaceCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.SetFocusAfterCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.SyncPouInterfaceCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.ConnectionModificationCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.ConnectionModificationManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.LadderNodeCreateConnectionCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes.CreateNoteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ConnectionUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.NewConnectionLine;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.SymbolNegationSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.DropRequest;
import org.eclipse.gef.requests.ReconnectRequest;

public class LadderGraphicalNodeEditPolicy extends GraphicalNodeEditPolicy {
	/** The node. */
	private INode node;

	/**
	 * The node is the model object this policy acts for: it becomes the source when a connection
	 * starts here and the target when one finishes here.
	 */
	public LadderGraphicalNodeEditPolicy(INode node) {
		this.node = node;
	}

	/**
	 * Request types are compared as plain strings, so a sender must use exactly these literals;
	 * any other type, including the standard connection requests, goes to the superclass.
	 */
	public Command getCommand(Request request) {
		if (request.getType().equals("ToggleRequest")) {
			return createToggleCommand(request);
		} else if (request.getType().equals("AddExtensibleInput")) {
			return createAddExtensibleInputCommand(request);
		} else if (request.getType().equals("SyncPOUInterface")) {
			return createSyncPOUInterfaceCommand(request);
		} else if (request.getType().equals("ChangeNodeRequest")) {
			return createChangeNodeTypeCommand(request);
		} else if (request.getType().equals("AddNoteRequest")) {
			return createAddNoteCommand(request);
		}
		return super.getCommand(request);
	}

	/**
	 * Create a change node command.
	 * 
	 * @param request the request
	 * @return the command
	 */
	private Command createChangeNodeTypeCommand(Request request) {
		EditPart host = getHost();
		// Without extended data there is nothing for ChangeNodeTypeManager to read, so the request
		// yields no command and is disabled.
		if ((host instanceof LadderNodeEditPart) && request.getExtendedData() != null) {
			// delegate the request to a class that works out what type of
			// command to create
			ChangeNodeTypeManager changeNodeManager = new ChangeNodeTypeManager(request, (LadderNodeEditPart) host);
			return changeNodeManager.getChangeNodeTypeCommand();
		}
		return null;
	}

	/**
	 * Create an add note command
	 * 
	 * @param request the request
	 * @return the command
	 */
	private Command createAddNoteCommand(Request request) {
		EditPart target = getHost();
		if (target instanceof LadderNodeEditPart) {
			LadderNodeEditPart nodePart = (LadderNodeEditPart) target;

			// The edit part's model is a wrapper; the second getModel call reaches the ladder
			// INode itself.
			INode node = (INode) nodePart.getModel().getModel();
			// The size is copied so that later layout changes to the figure do not change the
			// dimensions held by the note command.
			Dimension nodeDimensions = nodePart.getFigure().getSize().getCopy();
			return new CreateNoteCommand(node, target, nodeDimensions);
		}
		return null;
	}

	/**
	 * Create a sync POU interface command.
	 * @param request the request.
	 * @return the command.
	 */
	private Command createSyncPOUInterfaceCommand(Request request) {
		EditPart target = getHost();
		if (target instanceof LadderNodeEditPart) {
			LadderNodeEditPart nodePart = (LadderNodeEditPart) target;
			Object iNode = nodePart.getModel().getModel();
			if (iNode instanceof CallSymbol) {
				// The project command is converted into a GEF Command so the editor's command
				// stack can run and undo it.
				return CommandUtil.convertToGEFCommand(new SyncPouInterfaceCommand((CallSymbol) iNode, nodePart));
			}
		}
		return null;
	}

	/**
	 * Create the command that is deferred to create a toggle.
	 * 
	 * @param request the request.
	 * @return the command.
	 */
	private Command createToggleCommand(Request request) {
		CompoundCommand compoundCommand = new CompoundCommand();
		// A LinkedHashSet drops duplicate edit parts, so a part listed twice is toggled once, and
		// it keeps the order in which the parts were given.
		Collection<EditPart> targets = new LinkedHashSet<EditPart>();

		// With extended data present, the targets come only from its "ToggleRequest" collection.
		// If the map is empty or that entry is not a collection, no targets are collected and the
		// method returns null.
		if (request.getExtendedData() != null) {
			Map extendedData = request.getExtendedData();
			if (!extendedData.isEmpty()) {
				Object toggleValue = extendedData.get("ToggleRequest");
				if (toggleValue instanceof Collection<?>) {
					Collection<?> toggleCollection = (Collection<?>) toggleValue;
					for (Object candidate : toggleCollection) {
						if (candidate instanceof EditPart) {
							targets.add((EditPart) candidate);
						}
					}
				}
			}
		} else {
			// Without extended data, only the host node is toggled.
			targets.add(getHost());
		}

		if (!targets.isEmpty()) {
			List<INode> objectsToPostSelect = new ArrayList<INode>();
			RungEditPart rungEditPart = null;
			for (Iterator<EditPart> iter = targets.iterator(); iter.hasNext();) {
				EditPart target = iter.next();
				if (target instanceof LadderNodeEditPart) {
					// The rung is taken from the parent of each ladder node, so the last node in
					// the loop decides which rung gets focus afterwards.
					rungEditPart = (RungEditPart) target.getParent();
					LadderNodeEditPart nodePart = (LadderNodeEditPart) target;
					Object model = nodePart.getModel().getModel();
					if (model instanceof INode) {
						// The switch builds a negated copy of the node; a null result means the
						// node type cannot be negated.
						SymbolNegationSwitch<INode> negationSwitch = new SymbolNegationSwitch<INode>(true);
						negationSwitch.doSwitch((INode) model);
						INode negatedObject = negationSwitch.getNegatedObject();
						// Both branches add a node to the selection list, so nodes that cannot be
						// negated stay selected next to the replaced ones.
						if (negatedObject != null) {
							objectsToPostSelect.add(negatedObject);
							ReplaceCommand replaceCommand = new ReplaceCommand((INode) model, negatedObject, true);
							compoundCommand.addCommand(replaceCommand);
						} else {
							objectsToPostSelect.add((INode) model);
						}
					}
				}
			}

			// The focus command is added after all replacements, so it selects the new negated
			// objects only once they are in the model.
			SetFocusAfterCommand focusAfterCommand = new SetFocusAfterCommand(rungEditPart, objectsToPostSelect);
			compoundCommand.addCommand(focusAfterCommand);
			return CommandUtil.convertToGEFCommand(compoundCommand);
		}
		return null;
	}

	/**
	 * Add an extensible input command.
	 * @param request the request.
	 * @return the command.
	 */
	private Command createAddExtensibleInputCommand(Request request) {
		EditPart target = getHost();
		if (target instanceof LadderNodeEditPart) {
			LadderNodeEditPart nodePart = (LadderNodeEditPart) target;
			Object iNode = nodePart.getModel().getModel();
			// Named call symbols are excluded, so only plain CallSymbol nodes can gain an
			// extensible input.
			if (iNode instanceof CallSymbol && !(iNode instanceof NamedCallSymbol)) {
				return CommandUtil.convertToGEFCommand(new AddExtensibleInputCommand((CallSymbol) iNode, nodePart));
			}
		}
		return null;
	}

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		// This method only completes a connection begun by getConnectionCreateCommand; any other
		// start command, or none, means no command.
		Command startCmd = request.getStartCommand();
		if (!(startCmd instanceof ConnectionModificationCommand))
			return null;

		ConnectionModificationCommand connCmd = (ConnectionModificationCommand) startCmd;
		// If this node cannot act as a target, the method returns null and the drop is refused.
		// The stored command is left unchanged.
		if (!connCmd.isValidTarget(node))
			return null;

		// The command is changed in place and returned, so the same object that started at the
		// source now carries both ends.
		connCmd.setTarget(node);

		return connCmd;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy#getConnectionCreateCommand
	 * (org.eclipse.gef.requests.CreateConnectionRequest)
	 */
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		// GEF may call this again while the drag is still over the source. In that case the
		// existing command is reused so that the source it recorded is kept.
		if (request.getStartCommand() instanceof ConnectionModificationCommand) {
			// we have been here before. If this is on the same edit part then
			// just return start command. If not, then create a new connection
			// command.
			ConnectionModificationCommand prevConnModCommand = (ConnectionModificationCommand) request
					.getStartCommand();
			Object prevModelObj = prevConnModCommand.getSource();
			Object thisModelObj = getHost().getModel();
			// The host model may be a ProxyModel wrapper, so it is unwrapped before being compared
			// with the source stored in the command.
			if (thisModelObj instanceof ProxyModel)
				thisModelObj = ((ProxyModel) thisModelObj).getModel();

			if (prevModelObj != null && prevModelObj.equals(thisModelObj))
				return request.getStartCommand();
			else
				request.setStartCommand(createConnectionCommand());
		} else {
			// createConnectionCommand may return null. The start command is then null, and
			// getConnectionCompleteCommand later refuses any target.
			request.setStartCommand(createConnectionCommand());
		}
		// The manager graph is refreshed on every create request, so that it matches the rung
		// where the drag begins.
		ensureJGraph();

		return request.getStartCommand();
	}

	private ConnectionModificationCommand createConnectionCommand() {
		// If the source of the new connection is either the Power Rail or the
		// Ground Rail then don't allow this connection.
		if (ConnectionUtils.isPowerRailOrGroundRail(node)) {
			// A connection is never started from a power rail or ground rail.
			return null;
		}

		MainEditPart mainEditPart = ConnectionUtils.findMainEditPart(getHost());
		RungEditPart rungEditPart = ConnectionUtils.findRungEditPart(getHost());
		// Both parts are required; if the host has no main or rung edit part above it, no
		// connection can start.
		if (mainEditPart != null && rungEditPart != null) {
			return new LadderNodeCreateConnectionCommand(node, mainEditPart, rungEditPart);
		}

		return null;
	}

	/**
	 * Keeps the one ConnectionModificationManager stored on the main edit part in line with the
	 * rung of the host. A manager is built and its graph generated when none exists. An old
	 * manager is reset and replaced when it belongs to a different rung. Nothing changes when it
	 * already matches.
	 */
	private void ensureJGraph() {

		MainEditPart mainPart = ConnectionUtils.findMainEditPart(getHost());
		// The instanceof test also fails on null, so nothing happens when no main edit part is
		// found.
		if (mainPart instanceof MainEditPart) {
			RungEditPart rungEditPart = ConnectionUtils.findRungEditPart(getHost());
			if (rungEditPart != null) {
				if (mainPart.getConnectionModificationManager() == null) {
					ConnectionModificationManager cmm = new ConnectionModificationManager(rungEditPart.getModel());
					cmm.generateGraph();
					mainPart.setConnectionModificationManager(cmm);
				} else {
					ConnectionModificationManager cmm = mainPart.getConnectionModificationManager();
					// Rungs are compared with equals, so starting a second connection on the same
					// rung reuses the graph that is already built.
					if (!cmm.getRung().equals(rungEditPart.getModel())) {
						cmm.reset();
						cmm = new ConnectionModificationManager(rungEditPart.getModel());
						cmm.generateGraph();
						mainPart.setConnectionModificationManager(cmm);
					}
				}
			}
		}
	}

	protected Connection createDummyConnection(Request req) {
		// The line shown while dragging is a NewConnectionLine and not the default polyline.
		return new NewConnectionLine();
	}

	protected ConnectionRouter getDummyConnectionRouter(CreateConnectionRequest request) {
		// We use the NULL connection router so that we can draw the dummy
		// connection line ourselves.

		return ConnectionRouter.NULL;
	}

	/**
	 * If this is a connection create request then we will need to check the
	 * validity of the connection using the connection command and then give
	 * some visual feedback as to whether it's valid or not.
	 */
	protected void showTargetConnectionFeedback(DropRequest request) {
		// Only connection-creation drags give feedback, and only when their start command came
		// from this policy.
		if (request instanceof CreateConnectionRequest) {
			Command cmd = ((CreateConnectionRequest) request).getStartCommand();
			if (cmd instanceof ConnectionModificationCommand) {
				ConnectionModificationCommand connCmd = (ConnectionModificationCommand) cmd;

				EditPart source = ((CreateConnectionRequest) request).getSourceEditPart();
				EditPart target = ((CreateConnectionRequest) request).getTargetEditPart();

				if (source instanceof AbstractGraphicalEditPart && target instanceof AbstractGraphicalEditPart) {
					Object sourcePNode = source.getModel();
					if (sourcePNode instanceof ProxyNode) {
						Object sourceModel = ((ProxyNode) sourcePNode).getModel();
						// if we are hovering over one of the rails then just
						// return.
						if (ConnectionUtils.isPowerRailOrGroundRail(sourceModel))
							return;

						// Hovering over a rail returns early and does nothing. For any other
						// source, the source figure is coloured by the command's valid or invalid
						// colour and drawn with a line three pixels thick.
						boolean validSource = connCmd.isValidSource(sourceModel);
						IFigure sourceFigure = ((AbstractGraphicalEditPart) source).getFigure();
						// cacheStyle is called before the colour and thickness change, so that
						// unhighlight can later restore the figure's own style.
						if (sourceFigure instanceof InvisibleRectangleFigure) {
							((InvisibleRectangleFigure) sourceFigure).cacheStyle();
							sourceFigure.setForegroundColor(validSource ? connCmd.getValidColour() : connCmd
									.getInvalidColour());
							((InvisibleRectangleFigure) sourceFigure).setLineThickness(3);
						}
					}

					Object targetPNode = target.getModel();
					if (targetPNode instanceof ProxyNode) {
						// The target gets the same treatment, judged by isValidTarget on the model
						// unwrapped from its ProxyNode.
						boolean validTarget = connCmd.isValidTarget(((ProxyNode) targetPNode).getModel());
						IFigure targetFigure = ((AbstractGraphicalEditPart) target).getFigure();
						if (targetFigure instanceof InvisibleRectangleFigure) {
							((InvisibleRectangleFigure) targetFigure).cacheStyle();

							targetFigure.setForegroundColor(validTarget ? connCmd.getValidColour() : connCmd
									.getInvalidColour());
							((InvisibleRectangleFigure) targetFigure).setLineThickness(3);
						}
					}
				}
			}
		}
	}

	/**
	 * @see org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy#eraseCreationFeedback
	 *      (org.eclipse.gef.requests.CreateConnectionRequest)
	 */
	protected void eraseCreationFeedback(CreateConnectionRequest request) {
		// When the whole drag ends, both source and target figures are unhighlighted, in addition
		// to the default cleanup done by the superclass.
		super.eraseCreationFeedback(request);

		Command cmd = request.getStartCommand();
		if (cmd instanceof ConnectionModificationCommand) {
			EditPart source = request.getSourceEditPart();
			EditPart target = request.getTargetEditPart();

			if (source instanceof AbstractGraphicalEditPart) {
				IFigure sourceFigure = ((AbstractGraphicalEditPart) source).getFigure();
				if (sourceFigure instanceof InvisibleRectangleFigure)
					((InvisibleRectangleFigure) sourceFigure).unhighlight();
			}

			if (target instanceof AbstractGraphicalEditPart) {
				IFigure targetFigure = ((AbstractGraphicalEditPart) target).getFigure();
				if (targetFigure instanceof InvisibleRectangleFigure)
					((InvisibleRectangleFigure) targetFigure).unhighlight();
			}
		}
	}

	protected void eraseTargetConnectionFeedback(DropRequest request) {
		if (request instanceof CreateConnectionRequest) {
			Command cmd = ((CreateConnectionRequest) request).getStartCommand();
			if (cmd instanceof ConnectionModificationCommand) {
				EditPart source = ((CreateConnectionRequest) request).getSourceEditPart();
				EditPart target = ((CreateConnectionRequest) request).getTargetEditPart();

				// When the pointer leaves a target, the highlight is removed only if that target
				// is not the source, so the source stays marked until the drag ends.
				if (target instanceof AbstractGraphicalEditPart && !target.equals(source)) {
					IFigure targetFigure = ((AbstractGraphicalEditPart) target).getFigure();
					if (targetFigure instanceof InvisibleRectangleFigure) {
						((InvisibleRectangleFigure) targetFigure).unhighlight();
					}
				}
			}
		}
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		// Reconnect requests get no command from this policy, so existing connection ends cannot
		// be dragged to another node.
		return null;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}
}
