/*
 * Decides whether dropping into a rung should place the new element in parallel with the existing
 * node nearest above the cursor, and builds the edit and preview commands for that. understand
 * stores the context and the chosen target, and getCreateCommand and createPreviewCommand read
 * those fields, so understand must run first. Comment hosts and new rungs are always declined. A
 * node qualifies only if its model has an in/out slot.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OrPreviewCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Guesses the OR operation.
 *
 */
public class OrOperation extends AbstractCreateOrMoveOperation {

	
	@Override
	public boolean understand(GuesserContext context) {
		
		// The target is cleared first so that a declined call leaves no stale target from an
		// earlier call.
		_targetEditPart = null;
		_context = context;

		// a comment host never takes part in an OR operation
		if (context.getHost() instanceof CommentEditPart) {
			return false;
		}
		
		// creation of a new Rung never notify with an OR operation
		if (OperationMode.isCreateRequest(context.getRequest())) {
			
			if (((CreateRequest)context.getRequest()).getNewObjectType().equals(Rung.class)) {
				return false;
			}
		}
		
		// The host figure is cast to RungWithFold, and the search runs in the rung figure's
		// content pane using the host-relative cursor position.
		RungFigure hostFigure = ((RungWithFold)_context.getHost().getFigure()).getRungFigure();
		IFigure figureUnderCursor = GEFUtils.findClosestFigureAbove(hostFigure.getContentPane(), 
																	_context.getCursorPosition());
		if (figureUnderCursor != null) {

			GraphicalEditPart ep = GEFUtils.findEPFromFigure(_context.getHost(), figureUnderCursor);
			// A figure with no matching edit part cannot be a target, so the operation declines.
			if (ep == null) {
				return false;
			}
			// if the model has the capability to append a new node, this operation
			// can act.
			if (LadderModelUtil.hasInOutSlot((INode) ((ProxyNode) ep.getModel()).getModel())) {
				
				// The target is kept for getCreateCommand and createPreviewCommand.
				_targetEditPart = ep;
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean isAndOperation() {
		return false;
	}
	
	@Override
	public ICommand getCreateCommand() {

		// The request is cast to CreateRequest, so this is only valid after understand accepted a
		// create request.
		return LadderUtility.getCompoundORCommand(_targetEditPart, 
												  ((CreateRequest)_context.getRequest()).getNewObject(), 
												  true);
	}

	@Override
	public ICommand createPreviewCommand() {

		GraphicalEditPart ep = _targetEditPart;
		ICommand cmd = null;
		
		// A preview is built only for create requests that have a target, and in every other case
		// null is returned.
		if (_context.getRequest() instanceof CreateRequest && ep != null) {
		
			ProxySourceTargetFactory factory = ConfigurationInjection.injectProxySourceTargetFactory();
			IProxySourceTargetProvider orThisProvider = factory.createSourceTargetProvider((ProxyNode) ep.getModel());
			
			ProxyNode newModel = _factory.create(((CreateRequest)_context.getRequest()).getNewObject());
			IProxySourceTargetProvider provider = factory.createSourceTargetProvider(newModel);
			
			ProxySocket input = provider.getInput(_context);
			ProxySocket output = provider.getOutput(_context);

			// The target's input and output come first, then the new node's output before its
			// input, and the command receives them in that order.
			cmd = new OrPreviewCommand(orThisProvider.getInput(_context), 
									   orThisProvider.getOutput(_context), 
									   output, 
									   input);
		}

		return cmd;		
	}
}
