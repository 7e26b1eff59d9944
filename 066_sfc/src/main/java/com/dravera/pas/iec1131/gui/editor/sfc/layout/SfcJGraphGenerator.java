/*
 * Builds a directed multigraph of the SFC model as an SfcSwitch. Each node dispatched to
 * caseIWithMultipleConnections becomes a vertex. Its inputs and outputs are linked only if they
 * are already in the vertex map. So the edge between two connected nodes is added when the later
 * of the two is processed, whatever the visit order.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.layout;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EVertexFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdgeFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Generates SFC JGraph for the supplied SfcChart.
 *
 */
public class SfcJGraphGenerator<T> extends SfcSwitch<EObject> {

	private DirectedGraph<EVertex, EEdge> _graph;
	private EVertexFactory _evf = EVertexFactory.getInstance();
	private EEdgeFactory _eef = EEdgeFactory.getInstance();
	/**
	 * Links a model object to its vertex; a neighbour missing from this map gets no edge yet.
	 */
	private Map<EObject, EVertex> _vertexMap;

	public SfcJGraphGenerator() {
		_graph = new DirectedOrderedSparseMultigraph<EVertex, EEdge>();
		_vertexMap = new HashMap<>();
		// The factory counters are static, so a new generator restarts the counting for the
		// vertices and edges it creates.
		EVertexFactory.resetNodeCount();
		EEdgeFactory.resetLinkCount();
	}

	public DirectedGraph<EVertex, EEdge> getGraph() {
		return _graph;
	}

	private void processNode(IWithMultipleConnections obj) {

		EVertex v = _evf.create(obj);
		_graph.addVertex(v);
		_vertexMap.put(obj, v);

		// Connect this with its left-side links
		EList<IWithMultipleConnections> ins = obj.getInputs();
		// Example: B lists A as an input and A was processed first, so the edge A to B is added
		// here. Had A come later, it would add that edge through its outputs loop.
		for (IWithMultipleConnections in : ins) {
			if (_vertexMap.containsKey(in)) {
				EVertex toLeft = _vertexMap.get(in);
				_graph.addEdge(_eef.create(), toLeft, v);
			}
		}

		// Connect this with its right-side links
		EList<IWithMultipleConnections> outs = obj.getOutputs();
		for (IWithMultipleConnections out : outs) {
			if (_vertexMap.containsKey(out)) {
				EVertex toRight = _vertexMap.get(out);
				_graph.addEdge(_eef.create(), v, toRight);
			}
		}
	}

	@Override
	public EObject caseIWithMultipleConnections(IWithMultipleConnections object) {
		processNode(object);
		// A non-null result tells the EMF switch to stop and not try the supertype cases.
		return object;
	}

}
