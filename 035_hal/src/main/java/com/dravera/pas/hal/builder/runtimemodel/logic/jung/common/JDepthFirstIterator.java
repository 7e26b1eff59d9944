/*
 * A recursive depth-first walk that keeps its visited marks in the vertices themselves and the
 * current path in a stack. apply resets the marks, clears the stack and recurses from the start.
 * Each visit marks and pushes the vertex, calls inVertex, walks the accepted unvisited neighbours
 * in comparator order, calls outVertex and pops. The stop flag is checked after each callback and
 * each child, so a stop unwinds the recursion without popping.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

/**
 * Depth-first walk of a directed JUNG graph from a start vertex. Each vertex is entered once: the
 * visitor's inVertex is called on entry, outVertex when everything reached from it is done. A
 * filter may hold back an unvisited neighbour (it is entered later, from another vertex), a
 * comparator orders the neighbours, the direction chooses successors or predecessors. The walk can
 * be stopped; the vertex stack then holds the path from the start to the vertex where it stopped.
 */
public class JDepthFirstIterator<V extends IVisitableVertex, E> {

	/**
	 * Decides whether an unvisited neighbour is entered now.
	 */
	public interface IDFSFilter<V> {
		public boolean acceptAdjacentUnvisitedVertex(V v);
	}

	private final V _source;
	private final DirectedGraph<V, E> _graph;
	private final JVertexVisitor<V> _visitor;
	private IDFSFilter<V> _filter;
	private Comparator<? super V> _childOrderComparator;
	private DFSDirection _direction = DFSDirection.FORWARDS;
	private final Stack<V> _vertexStack = new Stack<V>();
	private boolean _stopped;

	public JDepthFirstIterator(V source, DirectedGraph<V, E> graph, JVertexVisitor<V> visitor) {
		_source = source;
		_graph = graph;
		_visitor = visitor;
	}

	public void setDFSFilter(IDFSFilter<V> filter) {
		_filter = filter;
	}

	public void setChildOrderComparator(Comparator<? super V> comparator) {
		_childOrderComparator = comparator;
	}

	public void setDirection(DFSDirection direction) {
		_direction = direction;
	}

	/**
	 * The vertices from the start to the current one (after a stop: to the vertex where the walk
	 * stopped).
	 */
	public Stack<V> getVertexStack() {
		return _vertexStack;
	}

	/**
	 * Ends the walk; no further vertex is entered or left.
	 */
	public void stop() {
		_stopped = true;
	}

	/**
	 * Clears the visited marks of the graph and walks it from the start vertex.
	 */
	public void apply() {
		// Marks are reset for the whole graph, so another walk over the same vertex objects loses
		// its marks.
		for (V v : _graph.getVertices()) {
			v.setVisited(false);
		}
		_vertexStack.clear();
		_stopped = false;
		// A null start gives an empty walk with no callbacks.
		if (_source != null) {
			visit(_source);
		}
	}

	private void visit(V v) {
		// The vertex is marked before its neighbours are looked at, so a cycle back to it is not
		// followed.
		v.setVisited(true);
		_vertexStack.push(v);
		_visitor.inVertex(v);
		// A stop from inVertex skips the neighbours and outVertex and leaves this vertex on the
		// stack.
		if (_stopped) {
			return;
		}
		for (V next : neighbours(v)) {
			// Visited is checked when each neighbour's turn comes, so a vertex entered through an
			// earlier sibling is not entered again; a filtered vertex stays unmarked and can still
			// be entered from another vertex.
			if (!next.isVisited() && (_filter == null || _filter.acceptAdjacentUnvisitedVertex(next))) {
				visit(next);
				if (_stopped) {
					return;
				}
			}
		}
		_visitor.outVertex(v);
		// A stop from outVertex also leaves the vertex on the stack; DFSVertexSearch relies on
		// this to keep the path to a dead end.
		if (_stopped) {
			return;
		}
		_vertexStack.pop();
	}

	private List<V> neighbours(V v) {
		Collection<V> adjacent = _direction == DFSDirection.BACKWARDS ? _graph.getPredecessors(v)
				: _graph.getSuccessors(v);
		// Copied so that sorting does not touch the graph's collection; without a comparator the
		// graph's order is kept.
		List<V> ordered = new ArrayList<V>(adjacent);
		if (_childOrderComparator != null) {
			ordered.sort(_childOrderComparator);
		}
		return ordered;
	}
}
