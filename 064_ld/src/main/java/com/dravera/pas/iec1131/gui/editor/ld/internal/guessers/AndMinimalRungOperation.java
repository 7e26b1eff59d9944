/*
 * Handles an AND on a minimal rung, where the new object is attached behind the rightmost symbols
 * of the selection. shouldRun filters by where the cursor sits relative to the centre of the
 * minimal rung's rectangle and stores the context. The edit command passes the selection and the
 * new object to MinimalRungUtility with direction AFTER. The preview maps the selected model nodes
 * to their proxies on the host rung and takes the output sockets of the rightmost ones. It then
 * builds a preview command joining them to the input and output of a proxy for the new object.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AndPreviewMinimalRungCommand;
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
import org.eclipse.gef.requests.CreateRequest;

/**
 * An AND on a minimal rung uses the rightmost symbols of the current selection,
 * and and'es them together with the new object.
 */
public class AndMinimalRungOperation extends MinimalRungOperation {

	/**
	 * Filled only by shouldRun, so both command methods rely on shouldRun having accepted the
	 * request first.
	 */
	private GuesserContext _context;

	private ProxyModelFactory _factory = ConfigurationInjection
			.getProxyModelFactory();

	@Override
	protected boolean shouldRun(Rectangle minimalRungRectangle, GuesserContext context) {
		// Rejects only a cursor that is both left of and below the centre, e.g. centre (100,50):
		// cursor (80,60) is rejected, while (120,60) or (80,40) are accepted.
		if (minimalRungRectangle.getCenter().x > context.getCursorPosition().x
				&& context.getCursorPosition().y > minimalRungRectangle
						.getCenter().y) {
			return false;
		}

		_context = context;

		return true;
	}

	public ICommand createEditCommand() {
		if("create child".equals(_context.getRequest()
				.getType())) {
			// The new object is wrapped in a one-element list, as the utility takes a list of
			// models.
			List<Object> model = new ArrayList<Object>();
			model.add(((CreateRequest) _context.getRequest()).getNewObject());
	
			// The viewer's whole selection is passed; the utility, not this class, picks the
			// minimal-rung elements from it.
			return MinimalRungUtility.getMinimalRungAndCommand(
					_context.getHost().getViewer().getSelectedEditParts(), model,
					true, AndDirection.AFTER);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public ICommand createPreviewCommand() {
		if("create child".equals(_context.getRequest()
				.getType())) {
			// The selected edit parts are reduced to model nodes before the minimal-rung elements
			// are picked from them.
			Collection<INode> selected = MinimalRungUtility
					.excludeSymbols(_context.getHost().getViewer()
							.getSelectedEditParts());
	
			Collection<INode> minimalRung = getMinimalRungSelection()
					.getMinimalRungElements(selected);
			// Casting the host to RungEditPart assumes the request targets a rung; the map links
			// each model node to its proxy so the preview can work on proxies.
			Map<INode, ProxyNode> map = ProxyModelUtil
					.map(getAllProxyModels((RungEditPart) _context.getHost()));
			// Only the rightmost symbols of the minimal rung are kept, since the new object is
			// joined behind them.
			List<ProxyModel> nodesToOrRightSide = convertToProxy(
					MinimalRungUtility.getRightMostSymbols(minimalRung), map);
	
			ProxySourceTargetFactory factory = ConfigurationInjection
					.injectProxySourceTargetFactory();
			List<ProxySocket> socketsToOrRightSide = getSocketsOutputs(
					nodesToOrRightSide, factory, _context);
	
			// A fresh proxy stands for the new object only in the preview; it is not part of the
			// rung's proxy models.
			ProxyNode newModel = _factory.create(((CreateRequest) _context
					.getRequest()).getNewObject());
			IProxySourceTargetProvider provider = factory
					.createSourceTargetProvider(newModel);
	
			// The preview links the collected output sockets to the single input and single output
			// of the new node.
			AndPreviewMinimalRungCommand orCommand = new AndPreviewMinimalRungCommand(
					socketsToOrRightSide, Collections.singletonList(provider
							.getInput(_context)), Collections.singletonList(provider
							.getOutput(_context)));
	
			return orCommand;
		}
		return null;
	}

};
