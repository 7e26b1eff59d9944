/*
 * ANDs a new or moved symbol in series with the rung symbol under the cursor. understand finds a
 * figure on the host rung, either at the cursor or, in line-drop mode, the closest one to its
 * left. It accepts only symbols with an output slot and picks BEFORE or AFTER from the cursor's x
 * against the figure's midpoint; power rails always get AFTER. The base class then builds the
 * create or move command from the stored target and direction. The preview wraps the new object,
 * or the first dragged node's model, into a proxy and wires its sockets to the target's connected
 * sockets on the chosen side.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AndPreviewMultiSocketsCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * ANDs a new or moved symbol with the symbol under the cursor.
 * 
 * The operation is shared between Move and Create requests.
 */
public class AndOperation extends AbstractCreateOrMoveOperation {
	
	/** Extra search tolerance to the right for call symbols. */
	private static final int EXTRA_TOLERANCE_FOR_CALLSYMBOL = 70;

	public boolean understand(GuesserContext context) {
		// Resets the target and direction first, because EditGuesser keeps one instance in its
		// static table and calls understand again for every request, including the line-drop
		// retry.
		_targetEditPart = null;
		_andDirection = AndDirection.AFTER;
		
		_context = context;
		
		// no And for comments
		if(_context.getHost() instanceof CommentEditPart) {
			// Comment hosts never take an AND.
			return false;
		}
		
		// no AND for create+rung
		if ( OperationMode.isCreateRequest(_context.getRequest()) ) {
			
			// Creating a rung is left to the rung operation, so AND declines it.
			Object newObjectType = ((CreateRequest) _context.getRequest())
					.getNewObjectType();
			if (newObjectType.equals(Rung.class))
				return false;
		}

		// Which figure of the rung is under the cursor?
		
		RungFigure hostFigure = ((RungWithFold) _context.getHost().getFigure())
				.getRungFigure();
		IFigure figureUnderCursor = null;
		
		
		// In line-drop mode the closest figure to the left is searched instead of the figure
		// directly at the cursor.
		if ( _context.isLineDrop() ) {
			figureUnderCursor = 
					GEFUtils.searchForClosestFigureToLeft(hostFigure.getContentPane(), 
						_context.getCursorPosition(), OperationMode.isMoveRequest(_context.getRequest()));
		} else {
			// Extra search width is added only when creating call symbols; moves and other symbol
			// types search with none.
			int add = 0;
			if ( OperationMode.isCreateRequest(_context.getRequest()) ) {
				Object newObjectType = ((CreateRequest) _context.getRequest())
						.getNewObjectType();

				if ( newObjectType.equals(CallSymbol.class) || newObjectType.equals(NamedCallSymbol.class) ) {
					add = EXTRA_TOLERANCE_FOR_CALLSYMBOL;
				}
			}
			figureUnderCursor = GEFUtils.findChildAtPosition(hostFigure
					.getContentPane(), _context.getCursorPosition(), add, OperationMode.isMoveRequest(_context.getRequest()));
						
		}
		if (figureUnderCursor != null) {
			// Only figures whose parent's parent is the rung figure are accepted as targets;
			// anything at another depth is rejected.
			if (figureUnderCursor.getParent().getParent() != hostFigure) {
				return false;
			}
			GraphicalEditPart targetEditPart = GEFUtils.findEPFromFigure(
					_context.getHost(), figureUnderCursor);
			// A figure without a matching edit part leaves the model null, which then fails the
			// source-symbol check.
			Object targetProxyNode = targetEditPart != null ? targetEditPart.getModel() : null;

			// Only nodes with an output slot can be ANDed to; others reject the request even
			// though a figure was hit.
			if(targetEditPart != null && isSourceSymbol(targetProxyNode)) {
				_targetEditPart = targetEditPart;

				// calculate whether we want to and before / after.
				if(isPowerRail(targetProxyNode)) {
					// A power rail is always ANDed after, whatever the cursor position.
					_andDirection = AndDirection.AFTER;
				} else {
					int cursorx = _context.getCursorPosition().x;
					Rectangle targetFigureBounds = figureUnderCursor.getBounds();
					// Threshold is the figure's midpoint minus 2, e.g. bounds x=100, width=40 give
					// 118: cursor x 118 chooses BEFORE, 119 keeps the reset value AFTER.
					if(cursorx <= targetFigureBounds.x + targetFigureBounds.width / 2 - 2) {
						_andDirection = AndDirection.BEFORE;
					}
				}
				
				return true;
			} else {
				return false;
			}
		}

		return false;
	}

	private boolean isPowerRail(Object node) {
		if(node instanceof ProxyNode) {
			if(((ProxyNode)node).getModel() instanceof PowerRail) {
				return true;
			}
		}
		return false;
	}

	private boolean isSourceSymbol(Object model) {
		if (model instanceof ProxyNode) {
			// Decides by the ladder node's output slot, so any proxy whose node has one qualifies
			// as a target.
			return LadderModelUtil.hasOutputSlot((INode) (((ProxyNode) model)
					.getModel()));
		}
		return false;
	}

	public ICommand getCreateCommand() {
		// Uses the target, the new object and the direction that understand stored.
		return LadderUtility.getCompoundAndCommand(_targetEditPart,
				((CreateRequest) _context.getRequest()).getNewObject(), true, _andDirection);
	}

	@Override
	protected boolean isAndOperation() {
		return true;
	}

	public ICommand createPreviewCommand() {
		GraphicalEditPart ep = _targetEditPart;
		ICommand cmd = null;
		if (ep != null) {
			Object factoryObject = null;
			if(_context.getRequest() instanceof CreateRequest) {
				factoryObject = ((CreateRequest)_context.getRequest()).getNewObject();
			} else {
				// For a move, the model of the first dragged node provides the preview, and the
				// request must be a ChangeBoundsRequest.
				LadderNodeEditPart lnep = (LadderNodeEditPart) ((ChangeBoundsRequest)_context.getRequest()).getEditParts().get(0);
				factoryObject = lnep.getModel().getModel();
			}
			if(factoryObject != null) {
				ProxyNode proxyNode = _factory.create(factoryObject);
				ProxySourceTargetFactory factory = ConfigurationInjection.injectProxySourceTargetFactory();
				IProxySourceTargetProvider provider = factory
						.createSourceTargetProvider(proxyNode);
				
				ProxySocket input = provider.getInput(_context);
				ProxySocket output = provider.getOutput(_context);
				
				// depending on whether we an AND after or before, we set up the input and output sockets
				// accordingly.
				List<ProxySocket> sockets = new ArrayList<ProxySocket>();
				ProxySocket inputSock = input;
				ProxySocket outputSock = output;
				// BEFORE uses the target's connected input sockets and swaps the new node's roles,
				// passing its output as input and its input as output; AFTER uses the connected
				// output sockets with roles unchanged.
				switch(_andDirection) {
				case BEFORE:
					sockets = getConnectedSockets(((ProxyNode)ep.getModel()).getInputSockets());
					inputSock = output;
					outputSock = input;
					break;
				case AFTER:
					sockets = getConnectedSockets(((ProxyNode)ep.getModel()).getOutputSockets());
					break;
				// Any other direction leaves the socket list empty.
				default:
					break;
				}
				
				cmd = new AndPreviewMultiSocketsCommand(sockets, inputSock, outputSock, _andDirection);
			}
		}
		return cmd;
	}

	/**
	 * Returns only those sockets of the given list which are connected to at
	 * least one other socket.
	 * @param sockets the sockets to filter
	 * @return the connected sockets
	 */
	private List<ProxySocket> getConnectedSockets(
			List<ProxySocket> sockets) {	
		// A socket counts as connected when it has at least one connected socket; unconnected ones
		// are left out of the preview.
		List<ProxySocket> connectedSockets = new ArrayList<ProxySocket>();
		for(ProxySocket s:sockets) {
			if(s.getConnectedSockets().size() > 0) {
				connectedSockets.add(s);
			}
		}
		return connectedSockets;
	}

};
