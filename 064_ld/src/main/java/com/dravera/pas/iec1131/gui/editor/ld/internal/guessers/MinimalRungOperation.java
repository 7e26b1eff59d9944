package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungSelection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;

/**
 * Base class for OR / AND operation working on minimal rung selection.
 *
 */
public abstract class MinimalRungOperation implements IOperation {

	private MinimalRungSelection _selection = new MinimalRungSelection();
	
	/**
	 * Template method checking if this operation can act
	 * for the passed parameters.
	 * 
	 * Must be invoked after the common preconditions have been
	 * checked (no rung selected, at least two elements have to 
	 *  be selected).
	 * 
	 * @param minimalRungRectangle - enclosing rectangle of 
	 *        the minimal rung.
	 * @param context - the guesser's context.
	 * @return true if the operation should be executed.
	 */
	protected abstract boolean shouldRun(Rectangle minimalRungRectangle, GuesserContext context);
	
	@Override
	public boolean understand(GuesserContext context) {
		// check if at least two nodes are selected
		List<?> selecteEditParts = context.getHost().getViewer().getSelectedEditParts();
		// Fewer than two selected parts can never form a minimal rung, so the operation declines
		// early.
		if (selecteEditParts.size() >= 2) { 

			// check that not the rung itself is selected
			if (!GEFUtils.isRungSelected(selecteEditParts)) {

				// Symbols are removed from the selection before the minimal rung is computed.
				Collection<INode> selected = MinimalRungUtility.excludeSymbols(selecteEditParts);
				Collection<INode> minimalRung = _selection.getMinimalRungElements(selected);
				
				// compute minimal rung's enclosing rectangle 
				Collection<Rectangle> figureSize = getFigureSizes(minimalRung, context.getHost().getViewer());
				// An empty minimal rung would yield null corners, so the operation declines.
				if (figureSize.isEmpty()) {
					return false;
				}
				Rectangle minimalRungRectangle = createRectangleContainedAll(figureSize);

				// The subclass decides using the enclosing rectangle, which is in figure
				// coordinates like the cursor position.
				return shouldRun(minimalRungRectangle, context);
			}
		}
		return false;
	}
	
	/**
	 * Creates the rectangle containing all passed figure sizes.
	 */
	protected Rectangle createRectangleContainedAll(Collection<Rectangle> figureSize) {
		
		Point leftTop = findLeftTop(figureSize);
		Point rightBottom = findRightBottom(figureSize);
		
		return new Rectangle(leftTop, rightBottom);
	}
	
	/**
	 * Computes the bottom-right corner of the rectangle enclosing
	 * all passed figure sizes.
	 */	
	private Point findRightBottom(Collection<Rectangle> figureSize) {
		
		Point max = null;
		
		for (Rectangle rec : figureSize) {
			
			// getBottomRight returns a new Point, so mutating max does not alter the rectangle's
			// own bounds.
			Point p = rec.getBottomRight();
			
			// The first corner seeds the maximum; the comparisons below are then no-ops for it.
			if (max == null) {
				max = p;
			}
			
			if (p.x > max.x) {
				max.x = p.x;
			}
			if (p.y > max.y) {
				max.y = p.y;
			}
		}
		
		// Returns null when the collection is empty.
		return max;
	}
	
	/**
	 * Computes the top-left corner of the rectangle enclosing
	 * all passed figure sizes.
	 */
	private Point findLeftTop(Collection<Rectangle> figureSize) {
		
		Point min = null;
		
		for (Rectangle rec : figureSize) {
			
			// a rectangle has no width / height per default!!
			// for the algorithm it's not a problem, because we compare
			// the x and y values of top left and bottom right.
			Point p = rec.getTopLeft();

			// The first corner seeds the minimum; for example corners (10,40) and (5,60) give
			// (5,40).
			if (min == null) {
				min = p;
			}
			
			if (p.x < min.x) {
				min.x = p.x;
			}
			if (p.y < min.y) {
				min.y = p.y;
			}
		}
		
		return min;
	}
	
	/**
	 * Calculates the figure and corresponding EditPart's position
	 * in the host's coordinate system.
	 */
	protected Collection<Rectangle> getFigureSizes(Collection<INode> minimalRung, EditPartViewer viewer) {
		
		List<Rectangle> ret = new ArrayList<Rectangle>(minimalRung.size());
		
		for (INode s : minimalRung) {
			
			GraphicalEditPart  ep = (GraphicalEditPart) GEFUtils.findEditPart(viewer, s);
			// Every node is expected to have a graphical edit part in the viewer; a missing one
			// makes the cast or getFigure call fail.
			ret.add(ep.getFigure().getBounds());
		}
		
		return ret;
	}
	
	
	protected List<ProxySocket> getSocketsInputs(List<ProxyModel> nodesToOrLeftSide,
			 									 ProxySourceTargetFactory factory,
			 									 GuesserContext context) {
		List<ProxySocket> ret = new ArrayList<ProxySocket>();
		
		for (ProxyModel pm : nodesToOrLeftSide) {
			// Each entry must be a ProxyNode; only its first input socket is taken.
			ret.add(factory.createSourceTargetProvider((ProxyNode) pm).getInput(context));
		}
		
		return ret;
	}
	
	protected List<ProxySocket> getSocketsOutputs(List<ProxyModel> nodesToOrRightSide,
												  ProxySourceTargetFactory factory,
												  GuesserContext context) {
		List<ProxySocket> ret = new ArrayList<ProxySocket>();
		
		for (ProxyModel pm : nodesToOrRightSide) {
			ret.add(factory.createSourceTargetProvider((ProxyNode) pm).getOutput(context));
		}
		
		return ret;
	}

	
	protected List<ProxyNode> getAllProxyModels(RungEditPart rep) {
		
		PowerRail pr = rep.getModel().getPowerRail();
		EditPart powerEditPart = GEFUtils.findEditPart(rep.getViewer(), pr);
		// The power rail edit part's model is the proxy node from which all nodes to the right are
		// collected.
		ProxyNode proxyPowerRail = (ProxyNode) powerEditPart.getModel();
		List<ProxyNode> ret = ProxyModelUtil.getAllNodesToRight(proxyPowerRail);
		
		return ret;
	}
	
	protected List<ProxyModel> convertToProxy(Collection<INode> leftNodes,
											  Map<INode, ProxyNode> map) {
		List<ProxyModel> ret = new ArrayList<ProxyModel>(leftNodes.size());
		
		for (INode model : leftNodes) {
			// Nodes with no proxy equivalent are silently dropped, so the result may be shorter
			// than the input.
			if (map.containsKey(model)) {
				ret.add(map.get(model));
			}
		}
		return ret;
	}

	public MinimalRungSelection getMinimalRungSelection() {
		return _selection;
	}
}
