package com.dravera.pas.iec1131.gui.editor.sfc.layout;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JDepthFirstIterator;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.Collection;

/**
 * Generates grid-based (x,y) positions. {@link JDepthFirstIterator} is used to
 * process the graph.
 *
 */
public class XYGridPostionGenerator implements JVertexVisitor<EVertex> {

	protected DirectedGraph<EVertex, EEdge> _graph;
	private EVertex _source;

	/**
	 * The source is pinned to grid cell (0,0); every other position is relative to it.
	 */
	public XYGridPostionGenerator(DirectedGraph<EVertex, EEdge> graph, EVertex source) {
		_graph = graph;
		_source = source;
		_source.setXPos(0);
		_source.setYPos(0);

	}

	public void addGridPositionsToVertices() {
		JDepthFirstIterator<EVertex, EEdge> jDepthFirstIterator = new JDepthFirstIterator<EVertex, EEdge>(_source,
				_graph, this);
		jDepthFirstIterator.apply();
	}

	@Override
	public void inVertex(EVertex v) {

		// We process the successors of the vertex as we want to change the xPos of the
		// successor-set.
		// Assign yPos of the successor+1 while retaining the xPos of the individual
		// items.
		// Change the xPos first and then set the successor yPos.

		Collection<EVertex> successors = _graph.getSuccessors(v);
		int xCoordinate = v.getXPos();
		int parentY = v.getYPos();
		int successorY = parentY + 1;
		// Successors take consecutive columns from the parent's column onward, one row below it.
		for (EVertex succesor : successors) {
			// A Convergent goes back to the column of its first predecessor, so the merged flow
			// returns to the leftmost branch.
			if (succesor.getEObject() instanceof Convergent) {
				EVertex firstpredessor = _graph.getPredecessors(succesor).iterator().next();
				xCoordinate = firstpredessor.getXPos();
			}

			succesor.setYPos(successorY);
			succesor.setXPos(xCoordinate++);
		}

	}

	@Override
	public void outVertex(EVertex v) {

	}

}
