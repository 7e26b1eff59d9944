/*
 * Static helpers on the JUNG graphs: a ground rail test on a vertex's element, linear searches for
 * a source vertex or for the vertex of a model element, and a structural copy. The searches scan
 * getVertices in the graph's order and return the first hit.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import edu.uci.ics.jung.graph.DirectedGraph;
import edu.uci.ics.jung.graph.DirectedOrderedSparseMultigraph;
import edu.uci.ics.jung.graph.Graph;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;

import org.eclipse.emf.ecore.EObject;

/**
 * Look-ups on the JUNG graphs of {@link EVertex}.
 */
public class JLDGraphUtil {

	/** Orders vertices from the top row down. */
	public static final YPosComparator YPOS_COMPARATOR_ASCENDING = new YPosComparator(SortOrder.ASCENDING);

	/**
	 * Whether the vertex stands for the ground rail of a rung.
	 */
	public static boolean isGR(EVertex v) {
		return v.getEObject() instanceof GroundRail;
	}

	/**
	 * The first vertex without incoming edges, or null.
	 */
	public static <V, E> V findSource(DirectedGraph<V, E> graph) {
		for (V v : graph.getVertices()) {
			// With several sources the graph's vertex order decides which is returned; a graph in
			// which every vertex has an incoming edge gives null.
			if (graph.inDegree(v) == 0) {
				return v;
			}
		}
		return null;
	}

	/**
	 * The vertex standing for the given model element, or null.
	 */
	public static EVertex findVertexForEObject(DirectedGraph<EVertex, EEdge> graph, EObject eObject) {
		for (EVertex v : graph.getVertices()) {
			// Compared by identity, so only the very element object matches.
			if (v.getEObject() == eObject) {
				return v;
			}
		}
		return null;
	}

	/**
	 * A new graph with the same vertices and edges (edge order kept), which can be changed without
	 * touching the given one.
	 */
	public static <V, E> Graph<V, E> copyGraph(DirectedGraph<V, E> graph) {
		// The ordered multigraph keeps insertion order, and vertices are added first so vertices
		// without edges are kept. The copy holds the same vertex and edge objects, so marks and
		// positions are shared with the original; only the structure is separate.
		DirectedGraph<V, E> copy = new DirectedOrderedSparseMultigraph<V, E>();
		for (V v : graph.getVertices()) {
			copy.addVertex(v);
		}
		for (E e : graph.getEdges()) {
			copy.addEdge(e, graph.getSource(e), graph.getDest(e));
		}
		return copy;
	}
}
