package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.jung.PNGraphGenerator;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.jung.PNXCoordGenerator;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.PerformaceTimer;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Powerflow ladder layout manager. This class implements the layout of the
 * nodes of the given powerflow.
 * 
 */
public class RungLayoutManager implements ILayoutManager {

	private int _verticalSpacing;
	private final int UNDEFINED_Y = -1;
	private int _horizontalSpacing;
	private HashMap<ProxyNode, Rectangle> _nodeToPositionMap = null;
	private Set<ProxyNode> _heightVisited = null;
	protected AbstractGraphicalEditPart _host = null;
	private static final int DEFAULT_FIXED_NODE_LAYOUT_HEIGHT = 66;
	private int _minimumNodeLayoutHeight = DEFAULT_FIXED_NODE_LAYOUT_HEIGHT;
	private static final int MINIMUM_ENFORCED_HORIZONTAL_SPACING = 1;
	private boolean _enforceMinimumHorizontalSpacing;

	/**
	 * Sets the minimal node layout height. This heigbt is assigned to each node
	 * if its own height is lee then this one. This can be useful if vertical
	 * spacing between nodes is known.
	 * 
	 * @param minimumNodeLayoutHeight
	 */
	public void setMinimumNodeLayoutHeight(int minimumNodeLayoutHeight) {
		this._minimumNodeLayoutHeight = minimumNodeLayoutHeight;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager#layout(com.
	 * pilz.pas.iec1131.gui.editor.ld.internal.model.ProxyNode,
	 * java.util.Map)
	 */
	@Override
	public Map<ProxyNode, Rectangle> layout(ProxyNode node, Map<ProxyNode, Dimension> childrenSizes) {
		// The maps are created fresh on every call. Width processing fills in the rectangles, and
		// processHeight depends on them being there.
		_nodeToPositionMap = new HashMap<>();
		_heightVisited = new HashSet<ProxyNode>();

		PerformaceTimer.start("RUNGLAYOUT_WIDTH"); //$NON-NLS-1$
		// The width pass must run first, since setHeight reads the rectangles it creates and
		// expects y to be UNDEFINED_Y.
		processWidth(node, childrenSizes);
		PerformaceTimer.endAndPrint("RUNGLAYOUT_WIDTH"); //$NON-NLS-1$
		PerformaceTimer.start("RUNGLAYOUT_HEIGHT"); //$NON-NLS-1$
		processHeight(node, childrenSizes);
		PerformaceTimer.endAndPrint("RUNGLAYOUT_HEIGHT"); //$NON-NLS-1$
		return _nodeToPositionMap;
	}

	private void processWidth(ProxyNode node, Map<ProxyNode, Dimension> childrenSizes) {
		PNGraphGenerator pgg = new PNGraphGenerator();
		DirectedGraph<ProxyNode, String> graph = pgg.generateGraph(node);
		PNXCoordGenerator xcg = (PNXCoordGenerator) getXCoordGenerator(graph, node);
		xcg.setHorizontalSpacing(_horizontalSpacing);
		xcg.setProxyNodeSizeMap(childrenSizes);
		xcg.setProxyNodeToPositionMap(_nodeToPositionMap);
		xcg.setLayoutManager(this);
		xcg.generateCoords();
		xcg.dispose();
		graph = null;
	}

	/**
	 * Sets the Y positions of all nodes reachable from the given node.
	 * 
	 * @param firstProxyModel
	 * @param childrenSizes
	 */
	public void processHeight(ProxyNode firstProxyModel, Map<ProxyNode, Dimension> childrenSizes) {
		_heightVisited.clear();
		// The root has a null model so that mergePath can replace the first real node through
		// root.getNext().
		PathNode root = new PathNode(null);
		PathNode begin = new PathNode(firstProxyModel);
		root.setNext(begin);
		List<PathNode> paths = createPaths(firstProxyModel, begin);
		// The main path is laid out first, and then each branch is merged into it and the merged
		// path is laid out again. Nodes that already have a y are left unchanged.
		setHeightForPath(begin, childrenSizes);
		for (PathNode p : paths) {
			mergePath(root, p);
			setHeightForPath(root.getNext(), childrenSizes);
		}

	}

	/**
	 * Builds the paths starting at the given node; each or-branch starts a new
	 * path which is returned.
	 * 
	 * @param begin
	 * @param currentPath
	 * @return
	 */
	private List<PathNode> createPaths(ProxyNode begin, PathNode currentPath) {
		List<PathNode> paths = new ArrayList<PathNode>();
		/*
		 * Rising edge, falling edge and storage modifiers of identifier
		 * elements are not considered here.
		 */

		List<ProxyNode> outputs = begin.getOutputNodes();
		for (int i = 0; i < outputs.size(); i++) {
			PathNode p = currentPath;
			ProxyNode out = outputs.get(i);
			PathNode nextNode = new PathNode(out);
			// Every output after the first starts an or-branch. It gets a new path that begins
			// with a copy of the parent and marks the new node as the same as the previous
			// sibling.
			if (isOred(i)) {// this node is on another or path
				if (isNotVisited(out)) {
					p = new PathNode(begin);// must be begin because we want to
					// mark it as same
					nextNode.setSame(outputs.get(i - 1));
					paths.add(p);
				}
			}
			p.setNext(nextNode);
			// Each node is expanded only once, so a node reached by several branches ends the
			// later branches. This also stops recursion on cycles.
			if (isNotVisited(out)) {
				markVisited(out);
				paths.addAll(createPaths(out, p.getNext()));

			}
		}
		return paths;
	}

	private boolean isNotVisited(ProxyNode proxyNode) {
		return !_heightVisited.contains(proxyNode);
	}

	private void markVisited(ProxyNode proxyNode) {
		_heightVisited.add(proxyNode);
	}

	private boolean isOred(int i) {
		if (i > 0) {
			return true;
		}
		return false;
	}

	private void updateInnerValues(PathNode start, int value) {
		PathNode current;
		for (current = start.getNext(); current != null;) {
			// The end node keeps its value. Only the nodes in between get the cost, so the branch
			// shares the same end node as the base path.
			if (null != (current.getNext())) {
				current.setValue(value);
			}
			current = current.getNext();
		}
	}

	private void mergePath(PathNode basePath, PathNode toMergePath) {
		try {
			PathNode toMergeBegin = toMergePath;
			PathNode toMergeEnd = toMergePath.getEnd();
			PathNode baseCommonEnd = basePath.findThis(toMergeEnd);
			PathNode mergePoint = basePath.findThis(toMergeBegin).getNext();
			// The cost is the largest y reached on the base path between the fork and the join, so
			// that the branch is placed below it.
			int cost = mergePoint.getMaxPathValue(baseCommonEnd);

			updateInnerValues(toMergeBegin, cost);
			// The branch is spliced into the base path just before the merge point.
			basePath.getUntilReach(mergePoint).setNext(toMergeBegin.getNext());
			basePath.getUntilReach(baseCommonEnd).setNext(baseCommonEnd);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the Y position for given path.
	 * 
	 * @param begin
	 */
	private void setHeightForPath(PathNode begin, Map<ProxyNode, Dimension> childrenSizes) {
		PathNode current = begin;

		while (current != null) {
			postProcessYCoord(current, childrenSizes);
			boolean newHeight = setHeight(current.getProxyModel(), current.getValue(), childrenSizes);
			// The value carries on to the next node on the path as the y the next node would take.
			// Nodes that were already placed do not move it forward.
			if (newHeight) {
				current.setValue(current.getValue() + getHeight(current.getProxyModel(), childrenSizes)
						+ _verticalSpacing);
			}
			current = current.getNext();
		}
	}

	/**
	 * Sets the Y position on model to given one.
	 * 
	 * @param node
	 * @param currentY
	 */
	private boolean setHeight(ProxyNode node, int currentY, Map<ProxyNode, Dimension> childrenSizes) {
		Dimension preferedSize = (Dimension) childrenSizes.get(node);
		if (preferedSize != null)
			{
			Rectangle rec = _nodeToPositionMap.get(node);
			// The rectangle must already exist from the width pass, otherwise this throws a
			// NullPointerException.
			if (rec.y == UNDEFINED_Y) {
				rec.y = currentY;
				return true;
			}
		}
		return false;
	}

	/**
	 * Calculates the layout height of the node. This value is used by
	 * <code>setHeightForPath</code> method.
	 * 
	 * @param node
	 *            The ProxyNode.
	 * @param childrenSizes
	 *            A Map containing sizes for each node.
	 * @return The height of the node.
	 */
	public int getHeight(ProxyNode node, Map<ProxyNode, Dimension> childrenSizes) {
		// A node missing from childrenSizes causes a NullPointerException. The minimum of 66 by
		// default makes short nodes take up a uniform row height.
		return Math.max((childrenSizes.get(node)).height, _minimumNodeLayoutHeight);
	}

	/**
	 * Sets horizontal spacing between nodes.
	 * 
	 * @param value
	 */
	public void setHorizontalSpacing(int value) {
		if (_enforceMinimumHorizontalSpacing) {
			// The minimum is applied only if it is enforced before this setter is called. Changing
			// the flag later does not affect a value already set.
			this._horizontalSpacing = Math.max(value, MINIMUM_ENFORCED_HORIZONTAL_SPACING);
		} else {
			this._horizontalSpacing = value;
		}
	}

	/**
	 * Sets vertical spacing between nodes.
	 * 
	 * @param value
	 *            The vertical spacing.
	 */
	public void setVerticalSpacing(int value) {
		this._verticalSpacing = value;
	}

	/**
	 * Force using minimum horizontal spacing.
	 * 
	 * @param force
	 */
	public void enforceMinimumHorizontalSpacing(boolean force) {
		_enforceMinimumHorizontalSpacing = force;
	}

	/**
	 * Function for eventual Y-coordinate post-processing. It is called before
	 * the Y-position of each path node is set.
	 * 
	 * @param current
	 *            The path node.
	 * @param childrenSizes
	 *            A Map containing sizes for each node.
	 */
	@Override
	public void postProcessYCoord(PathNode current, Map<ProxyNode, Dimension> childrenSizes) {

	}

	/**
	 * Creates the generator of the x-coordinates for the nodes of the given
	 * graph.
	 * 
	 * @param graph
	 *            The graph of the nodes.
	 * @param source
	 *            The start node.
	 */
	public JVertexVisitor<ProxyNode> getXCoordGenerator(DirectedGraph<ProxyNode, String> graph, ProxyNode source) {
		return new PNXCoordGenerator(graph, source);
	}

	public void setHost(AbstractGraphicalEditPart rung) {
		this._host = rung;

	}

	protected HashMap<ProxyNode, Rectangle> getNodeToPositionMap() {
		return _nodeToPositionMap;
	}
}
