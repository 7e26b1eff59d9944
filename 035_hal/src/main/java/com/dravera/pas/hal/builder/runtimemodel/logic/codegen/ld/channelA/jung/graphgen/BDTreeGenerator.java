/*
 * apply copies every edge into a leaf node, then merges nodes in a list until one node spans
 * source to sink; the graph itself is never changed. getRoot is null until apply succeeds. Ends
 * are compared by identity, since virtual ends are plain Objects with no link to the graph.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.EscapedErrorException;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the binary decomposition tree of a two terminal series parallel graph: pairs of edges
 * joining the same two vertices are merged (parallel), a vertex with one edge in and one edge out
 * is bridged (series), until one edge from the source to the sink is left. A graph that cannot
 * be reduced so is no valid ladder rung and is refused with an {@link EscapedErrorException}.
 * Several sources or sinks are joined to one virtual source or sink first.
 */
public class BDTreeGenerator {

	/** A node of the tree: a leaf (an edge of the graph), a series or a parallel composition. */
	public static class BDNode {
		/**
		 * "E" marks a leaf, "P" a parallel merge and "S" a series merge; leaves have null left and
		 * right.
		 */
		public final String kind;
		public final BDNode left;
		public final BDNode right;
		/**
		 * Typed as Object, not EVertex, so that virtual ends can stand here.
		 */
		public final Object from;
		public final Object to;

		BDNode(String kind, BDNode left, BDNode right, Object from, Object to) {
			this.kind = kind;
			this.left = left;
			this.right = right;
			this.from = from;
			this.to = to;
		}
	}

	private final DirectedGraph<EVertex, EEdge> _graph;
	private final EVertex _source;
	private BDNode _root;

	public BDTreeGenerator(DirectedGraph<EVertex, EEdge> graph, EVertex source) {
		_graph = graph;
		_source = source;
	}

	public BDNode getRoot() {
		return _root;
	}

	public void apply() throws EscapedErrorException {
		List<BDNode> edges = new ArrayList<BDNode>();
		List<Object> sources = new ArrayList<Object>();
		List<Object> sinks = new ArrayList<Object>();
		for (EVertex v : _graph.getVertices()) {
			if (_graph.inDegree(v) == 0) {
				sources.add(v);
			}
			if (_graph.outDegree(v) == 0) {
				sinks.add(v);
			}
		}
		for (EEdge e : _graph.getEdges()) {
			edges.add(new BDNode("E", null, null, _graph.getSource(e), _graph.getDest(e)));
		}
		// A given source is used as it is; the vertices with no input are joined only when no
		// source is given.
		Object source = _source != null ? _source : join(sources, edges, true);
		Object sink = join(sinks, edges, false);
		if (source == null || sink == null) {
			throw new EscapedErrorException("The rung has no start or no end.");
		}
		boolean reduced = true;
		while (edges.size() > 1 && reduced) {
			// Parallel merges are tried first, and a series merge only when no parallel merge is
			// left; the loop stops once neither applies.
			reduced = reduceParallel(edges) || reduceSeries(edges, source, sink);
		}
		// Example: a to b twice and b to c become P(a to b, a to b), then S(P, b to c) from a to
		// c, which passes this check.
		if (edges.size() != 1 || edges.get(0).from != source || edges.get(0).to != sink) {
			throw new EscapedErrorException("The rung is no series parallel network.");
		}
		_root = edges.get(0);
	}

	private static Object join(List<Object> ends, List<BDNode> edges, boolean asSource) {
		// One end needs no virtual end; no end at all returns null, which refuses the graph.
		if (ends.size() == 1) {
			return ends.get(0);
		}
		if (ends.isEmpty()) {
			return null;
		}
		Object virtual = new Object();
		for (Object end : ends) {
			edges.add(asSource ? new BDNode("E", null, null, virtual, end) : new BDNode("E", null, null, end, virtual));
		}
		return virtual;
	}

	private static boolean reduceParallel(List<BDNode> edges) {
		for (int i = 0; i < edges.size(); i++) {
			for (int j = i + 1; j < edges.size(); j++) {
				BDNode a = edges.get(i);
				BDNode b = edges.get(j);
				if (a.from == b.from && a.to == b.to) {
					// j is above i, so removing it leaves index i valid for the set that follows.
					edges.remove(j);
					edges.set(i, new BDNode("P", a, b, a.from, a.to));
					return true;
				}
			}
		}
		return false;
	}

	private static boolean reduceSeries(List<BDNode> edges, Object source, Object sink) {
		// The list is changed only just before returning, so the for-each never continues after a
		// change.
		for (BDNode in : edges) {
			Object v = in.to;
			// The terminals are never bridged, because then the final edge could not run from
			// source to sink.
			if (v == source || v == sink) {
				continue;
			}
			BDNode only = null;
			int ins = 0;
			int outs = 0;
			for (BDNode e : edges) {
				if (e.to == v) {
					ins++;
				}
				if (e.from == v) {
					outs++;
					only = e;
				}
			}
			if (ins == 1 && outs == 1) {
				edges.remove(only);
				edges.set(edges.indexOf(in), new BDNode("S", in, only, in.from, only.to));
				return true;
			}
		}
		return false;
	}
}
