/*
 * Positions SFC chart figures by rebuilding a graph on every layout pass. A depth-first walk from
 * the provider's source node feeds SfcJGraphGenerator. The graph's source vertex and the child
 * sizes then go to WithMConnectionsXYCoordGenerator. Each resulting rectangle becomes the XYLayout
 * constraint of that node's figure, and branch figures also get per-segment widths.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.layout;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JLDGraphUtil;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.BranchOverallFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.BranchSegmentFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcDepthFirstIterator;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * Layout manager for {@link SfcChart}. 
 *
 */
public class SFCLayoutManager extends XYLayout {

	private ILayoutDataProvider _layoutDataProvider;
	private DirectedGraph<EVertex, EEdge> _sfcDiagramGraph;

	public SFCLayoutManager(ILayoutDataProvider layoutDataProvider) {
		_layoutDataProvider = layoutDataProvider;
	}

	@Override
	public void layout(IFigure parent) {
		// Must come first: XYLayout places children from the constraints that processLayout sets.
		processLayout();
		super.layout(parent);
	}

	/**
	 *  Returns a map of children to their associated rectangles.
	 *  XYLayoutManager implementation does not provide that.
	 * @return
	 */
	public Map<EObject, Rectangle> processLayout() {

		SfcDepthFirstIterator iter = new SfcDepthFirstIterator(_layoutDataProvider.getSourceNode(), true);
		SfcJGraphGenerator<IWithMultipleConnections> graphGenerator = new SfcJGraphGenerator<>();
		// Each visited node is handed to the generator's switch, which adds its vertex and its
		// edges to nodes already seen.
		iter.visitOnce(graphGenerator);
		// Kept so getSFCGraph returns the graph of the latest pass; it is null until processLayout
		// has run once.
		_sfcDiagramGraph = graphGenerator.getGraph();
		EVertex graphSource = JLDGraphUtil.findSource(_sfcDiagramGraph);
		WithMConnectionsXYCoordGenerator xYCoordGenerator = new WithMConnectionsXYCoordGenerator(graphSource,
				_sfcDiagramGraph, _layoutDataProvider.getChildSizes());
		Map<EObject, Rectangle> nodePositionMap = xYCoordGenerator.generateXYCoords();
		Map<EObject, int[]> branchSegmentWidths = xYCoordGenerator.getBranchSegmentWidthMap();
		Iterator<EObject> nodeConstraintsIter = nodePositionMap.keySet().iterator();
		while (nodeConstraintsIter.hasNext()) {
			EObject node = nodeConstraintsIter.next();
			Rectangle nodeLayoutData = nodePositionMap.get(node);
			IFigure associatedFigure = _layoutDataProvider.getAssociatedFigure(node);

			// Only branch figures take segment widths; every other figure gets just its rectangle.
			if (associatedFigure instanceof BranchOverallFigure) {
				setDivConSegmentWidths(branchSegmentWidths, node, (BranchOverallFigure) associatedFigure);
			}

			setConstraint(associatedFigure, nodeLayoutData);
		}

		return nodePositionMap;

	}

	/**
	 * Gives the i-th width to the i-th segment figure. The node must have an entry in the map
	 * holding at least as many widths as the figure has segments.
	 */
	private void setDivConSegmentWidths(Map<EObject, int[]> branchSegmentWidths, EObject divergentConvergentNode,
			BranchOverallFigure branchOverallFigure) {
		int[] segmentsWidths = branchSegmentWidths.get(divergentConvergentNode);
		BranchSegmentFigure[] branchFigures = branchOverallFigure.getBranchSegmentFigures();
		for (int i = 0; i < branchFigures.length; i++) {
			BranchSegmentFigure branchFigure = branchFigures[i];
			branchFigure.setBranchSegmentWidth(segmentsWidths[i]);
		}
	}

	public DirectedGraph<EVertex, EEdge> getSFCGraph() {
		return _sfcDiagramGraph;
	}

}
