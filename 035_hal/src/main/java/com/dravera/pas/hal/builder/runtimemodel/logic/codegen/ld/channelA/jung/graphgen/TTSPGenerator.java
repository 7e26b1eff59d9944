/*
 * Builds one rung's graph step by step: the rung iterator hands each node to caseINode, which
 * makes vertices on demand through vertexFor and adds one edge per distinct node-to-node
 * connection. After the visit, processComplexConnections rewrites many to many joins and
 * generateYCoordinates assigns rows. Vertex and edge numbers come from static factory counters
 * that the constructor resets.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.model.EVertexFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdgeFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Builds the power flow graph of a rung while a rung iterator visits it: a vertex per node (power
 * rail, contacts, coils, call symbols, jumps; the ground rail only when asked for), an edge per
 * connection from a node's output to the next node's input. The variable feeds of call symbols
 * (prime inputs and outputs) carry no power and stay out. The graph is a two terminal series
 * parallel graph for a valid rung; {@link #generateYCoordinates()} gives each vertex its row.
 */
public class TTSPGenerator<T> extends LldSwitch<EObject> {

	private final DirectedGraph<EVertex, EEdge> _graph = new DirectedOrderedSparseMultigraph<EVertex, EEdge>();
	private final Map<INode, EVertex> _vertices = new HashMap<INode, EVertex>();
	/**
	 * Read by vertexFor, so it must be set before the rung is visited to take effect.
	 */
	private boolean _includeGroundRail;
	private EVertex _source;

	public TTSPGenerator() {
		// The counters are static and shared by all graphs, so numbering restarts from 0 for
		// everything created after this.
		EVertexFactory.resetNodeCount();
		EEdgeFactory.resetLinkCount();
	}

	public void setGroundRailInclusion(boolean include) {
		_includeGroundRail = include;
	}

	public DirectedGraph<EVertex, EEdge> getGraph() {
		return _graph;
	}

	/**
	 * The vertex of the power rail.
	 */
	public EVertex getSource() {
		return _source;
	}

	@Override
	public EObject caseINode(INode node) {
		EVertex v = vertexFor(node);
		if (v == null) {
			return node;
		}
		for (OutputSocket out : node.getOutputSockets()) {
			for (InputSocket in : out.getInputs()) {
				EVertex target = vertexFor(in.getParent());
				// One edge per ordered pair of nodes, however many socket connections join them; a
				// target without a vertex drops the connection.
				if (target != null && _graph.findEdge(v, target) == null) {
					_graph.addEdge(EEdgeFactory.getInstance().create(), v, target);
				}
			}
		}
		return node;
	}

	private EVertex vertexFor(INode node) {
		if (node == null || node instanceof PrimeInput || node instanceof PrimeOutput
				|| (node instanceof GroundRail && !_includeGroundRail)) {
			return null;
		}
		EVertex v = _vertices.get(node);
		// A vertex is made the first time its node is seen, whether the node is visited or only
		// reached as a target.
		if (v == null) {
			v = EVertexFactory.getInstance().create(node);
			_vertices.put(node, v);
			_graph.addVertex(v);
			if (node instanceof PowerRail) {
				_source = v;
			}
		}
		return v;
	}

	/**
	 * Gives each vertex its row: the first branch out of a vertex stays on its row, each further
	 * branch opens the next free row below everything laid out so far; a vertex joined from several
	 * branches keeps the row of the first one that reached it.
	 */
	public void generateYCoordinates() {
		if (_source == null) {
			return;
		}
		// Flags are cleared first so the layout can run again on the same graph.
		for (EVertex v : _graph.getVertices()) {
			v.setVisited(false);
		}
		// A one-element array serves as a counter that the recursion shares.
		int[] maxRow = { 0 };
		_source.setYPos(0);
		layRow(_source, maxRow);
	}

	private void layRow(EVertex v, int[] maxRow) {
		v.setVisited(true);
		boolean first = true;
		// Depth-first, so a branch is laid out fully before its sibling gets a row. Example:
		// source to A and B, and A to D and E, gives A and D row 0, E row 1 and B row 2.
		for (EVertex next : orderedSuccessors(_graph, v)) {
			if (next.isVisited()) {
				continue;
			}
			if (first) {
				next.setYPos(v.getYPos());
				first = false;
			} else {
				maxRow[0]++;
				next.setYPos(maxRow[0]);
			}
			layRow(next, maxRow);
		}
	}

	private static List<EVertex> orderedSuccessors(DirectedGraph<EVertex, EEdge> graph, EVertex v) {
		List<EVertex> result = new ArrayList<EVertex>();
		for (EEdge e : graph.getOutEdges(v)) {
			EVertex d = graph.getDest(e);
			// A multigraph may hold several edges to the same vertex; only the first is kept, in
			// the order the edges were added.
			if (!result.contains(d)) {
				result.add(d);
			}
		}
		return result;
	}

	/**
	 * Resolves the many to many connections of the graph: where several vertices all lead to the
	 * same several vertices (one vertical connection line joining them), the full set of edges
	 * between them is replaced by a junction vertex (no model element) that the sources lead to
	 * and that leads to the targets, so that the graph can be decomposed in series and parallel
	 * parts. With keepJunctionRows the junction takes the row of the upmost source.
	 */
	public void processComplexConnections(DirectedGraph<EVertex, EEdge> graph, boolean keepJunctionRows) {
		Map<Set<EVertex>, Set<EVertex>> sourcesByTargets = new HashMap<Set<EVertex>, Set<EVertex>>();
		for (EVertex v : new ArrayList<EVertex>(graph.getVertices())) {
			// Successor sets serve as map keys compared by content, so vertices leading to the
			// same targets in any order share a group. Vertices with fewer than two targets have
			// no many to many join.
			Set<EVertex> succ = new LinkedHashSet<EVertex>(graph.getSuccessors(v));
			if (succ.size() < 2) {
				continue;
			}
			Set<EVertex> sources = sourcesByTargets.get(succ);
			if (sources == null) {
				sources = new LinkedHashSet<EVertex>();
				sourcesByTargets.put(succ, sources);
			}
			sources.add(v);
		}
		for (Map.Entry<Set<EVertex>, Set<EVertex>> entry : sourcesByTargets.entrySet()) {
			Set<EVertex> sources = entry.getValue();
			Set<EVertex> targets = entry.getKey();
			// Each target must be fed by exactly these sources, so groups share no source and no
			// target, and the order in which they are handled makes no difference.
			if (sources.size() < 2 || !onlyFedBy(graph, targets, sources)) {
				continue;
			}
			// Example: A and B both leading to C and D (four edges) become A and B to the junction
			// and the junction to C and D, which series and parallel merging can reduce.
			EVertex junction = EVertexFactory.getInstance().create(null);
			int row = Integer.MAX_VALUE;
			for (EVertex s : sources) {
				row = Math.min(row, s.getYPos());
			}
			if (keepJunctionRows) {
				junction.setYPos(row);
			}
			graph.addVertex(junction);
			for (EVertex s : sources) {
				for (EVertex t : targets) {
					// The edge set is copied before removal so the loop does not run over it while
					// it changes.
					for (EEdge e : new ArrayList<EEdge>(graph.findEdgeSet(s, t))) {
						graph.removeEdge(e);
					}
				}
				graph.addEdge(EEdgeFactory.getInstance().create(), s, junction);
			}
			for (EVertex t : targets) {
				graph.addEdge(EEdgeFactory.getInstance().create(), junction, t);
			}
		}
	}

	private static boolean onlyFedBy(DirectedGraph<EVertex, EEdge> graph, Set<EVertex> targets, Set<EVertex> sources) {
		for (EVertex t : targets) {
			if (!new HashSet<EVertex>(graph.getPredecessors(t)).equals(sources)) {
				return false;
			}
		}
		return true;
	}
}
