package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OrPreviewMinimalRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Guesses the OR operation, plugging a new symbol in mininimal
 * rung selection.
 * 
 */
public class OrMinimalRungOperation extends MinimalRungOperation {

	private GuesserContext _context;
	private ProxyModelFactory _factory = ConfigurationInjection.getProxyModelFactory();
	
	@Override
	protected boolean shouldRun(Rectangle minimalRungRectangle,
			GuesserContext context) {
		
		// we need the cursor position below the minimal rung's center
		if (minimalRungRectangle.getCenter().y < context.getCursorPosition().y) {
			// The context is stored only when accepted; the create methods rely on it being set by
			// a prior successful shouldRun.
			_context = context;
			return true;
		}
		
		return false;
	}
	
	@Override
	public ICommand createEditCommand() {
		
		ICommand cmd = null;

		// Only create requests produce an edit command; for moves null is returned.
		if (RequestConstants.REQ_CREATE.equals(_context.getRequest().getType())) {
			
			// create a new model
			List<Object> model = new ArrayList<Object>();
			model.add(((CreateRequest)_context.getRequest()).getNewObject());
			
			cmd = MinimalRungUtility.getMinimalRungOrCommand(
					_context.getHost().getViewer().getSelectedEditParts(), model, true);
		}
		
		return cmd;
	}

	@Override
	public ICommand createPreviewCommand() {

		// first, we collect all models to see what we have to need
		// for computation
		Collection<INode> selected = MinimalRungUtility.excludeSymbols(_context.getHost().getViewer().getSelectedEditParts());
		// The minimal rung is recomputed from the current selection rather than reused from
		// understand.
		Collection<INode> minimalRung = this.getMinimalRungSelection().getMinimalRungElements(selected);
		
		// then we map the elements to their proxy equivalent
		Map<INode, ProxyNode> map = ProxyModelUtil.map(getAllProxyModels((RungEditPart)_context.getHost()));
		// Left-most symbols supply the input sockets and right-most symbols the output sockets
		// that the new branch is wired across.
		List<ProxyModel> nodesToOrLeftSide = convertToProxy(MinimalRungUtility.getLeftMostSymbols(minimalRung), map);
		List<ProxyModel> nodesToOrRightSide = convertToProxy(MinimalRungUtility.getRightMostSymbols(minimalRung), map);

		// from the proxy node, we can get the to connect input and output 
		// sockets.
		ProxySourceTargetFactory factory = ConfigurationInjection.injectProxySourceTargetFactory();
		List<ProxySocket> socketsToOrLeftSide = getSocketsInputs(nodesToOrLeftSide, factory, _context);
		List<ProxySocket> socketsToOrRightSide = getSocketsOutputs(nodesToOrRightSide, factory, _context);
		
		// alright, only a single point missing is, how to create and connect
		// the new node
		ProxyNode newModel = _factory.create(((CreateRequest)_context.getRequest()).getNewObject());
		IProxySourceTargetProvider provider = factory.createSourceTargetProvider(newModel);
		
		// The new node contributes exactly one input and one output socket.
		OrPreviewMinimalRungCommand orCommand = new  OrPreviewMinimalRungCommand(
				socketsToOrLeftSide, 
				socketsToOrRightSide, 
				Collections.singletonList(provider.getInput(_context)), 
				Collections.singletonList(provider.getOutput(_context))); 
		
		return orCommand;
	}
}
