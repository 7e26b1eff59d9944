package com.dravera.pas.sspbuildsystem.logic.scheduling.cycledetector;

import java.util.ArrayList;

/**
 * Represents a vertex in the graph.
 *
 */
class Vertex {

	/**
	 * Status of the vertex:
	 * NOT_VISITED - haven't traversed to this vertex yet
	 * BEING_VISITED - we are in the process of traversing to this vertex
	 * DONE_VISITED - we have traversed to this vertex
	 *
	 */
	public enum VertexStatus {
		NOT_VISITED, BEING_VISITED, DONE_VISITED
	}

	private String name;
	private VertexStatus status;
	private IVertexAdapter vertexAdapter;
	private ILogger logger;

	/**
	 * Get the name of the vertex
	 * 
	 * @return vertex name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of the vertex
	 * @param name vertex name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Get the status of the vertex
	 * 
	 * @return vertex status
	 */
	public VertexStatus getStatus() {
		return status;
	}

	/**
	 * Set the status of the vertex
	 * 
	 * @param status vertex status
	 */
	public void setStatus(VertexStatus status) {
		this.status = status;
	}


	/**
	 * Get the current vertex adapter.
	 * 
	 * @return the vertex adapter
	 */
	public IVertexAdapter getVertexAdapter() {
		return vertexAdapter;
	}

	/**
	 * Create an instance.
	 * 
	 * @param vertexAdapter the adapter of the underlying vertex type
	 * @param logger logger used for trace output
	 */
	public Vertex(IVertexAdapter vertexAdapter, ILogger logger) {
		this.vertexAdapter = vertexAdapter;
		this.logger = logger;
		this.status = VertexStatus.NOT_VISITED;
	}

	/**
	 * Visit this vertex.
	 * 
	 * Consult status to see how to deal with it.
	 * 
	 * @param callStack the current call stack
	 * @param results collection of cycles discovered during the search
	 */
	public void visit(ArrayList<Vertex> callStack, ArrayList<Cycle> results) {

		// Pushed first so a cycle ends with a second copy of this vertex; the pop at the end of
		// this method always balances it.
		callStack.add(this);
		
		// if this vertex is being visited then this is a cycle: all of the vertices between the entry
		// in the call stack corresponding to this vertex, and the copy of this vertex just added to the
		// call stack, constitute the cycle.
		if (this.status == Vertex.VertexStatus.BEING_VISITED) {

			// indexOf finds the earlier entry, e.g. stack A B C B gives the cycle B C B.
			int startIndex = callStack.indexOf(this);
			int endIndex = callStack.size();
			ArrayList<Vertex> cycleVertices = new ArrayList<Vertex>();
			for (int i = startIndex; i < endIndex; i++) {
				cycleVertices.add(callStack.get(i));
			}
			Cycle cycle = new Cycle(cycleVertices, logger);
			results.add(cycle);
		} else {
			// if this vertex is completely visited, cycles already found that pass through it
			// may be completed by the path on the current call stack.
			if (this.status == Vertex.VertexStatus.DONE_VISITED) {
				// only when this vertex is not already further down the call stack
				boolean viaSpine = callStack.indexOf(this) == (callStack.size() - 1);

				if (viaSpine) {
					ArrayList<Cycle> cyclesToAdd = new ArrayList<Cycle>();
					for (Cycle cycle : results) {
						ArrayList<Vertex> vertices = cycle.getVertices();
						if (vertices.contains(this)) {
							// is the start vertex of the known cycle on the call stack?
							Vertex gatherStartVertex = vertices.get(0);
							if (callStack.contains(gatherStartVertex)) {
								Vertex newGatherStartVertex = vertices.get(vertices.size() - 1);
								// The last vertex of a known cycle equals its first, so this is
								// the stack position of that shared start vertex.
								int newGatherStartVertexIndex = callStack.indexOf(newGatherStartVertex);

								// the call stack from the last vertex of the known cycle up to this vertex...
								ArrayList<Vertex> vertexSequence = new ArrayList<Vertex>();
								int len2 = callStack.size();
								for (int i = newGatherStartVertexIndex; i < len2; i++) {
									Vertex v = callStack.get(i);
									vertexSequence.add(v);
								}
								// ...followed by the vertices of the known cycle after this vertex.
								int startingIndex = vertices.indexOf(this) + 1;
								int children = vertices.size();
								for (int j = startingIndex; j < children; j++) {
									vertexSequence.add(vertices.get(j));
								}
								Cycle newCycle = new Cycle(vertexSequence, logger);
								
								// only record the cycle if it is not known yet.
								boolean containsCycle = containsCycle(results, newCycle);
								// Checked against both lists because new cycles are collected
								// separately and only appended after the loop, keeping results
								// unchanged while it is iterated.
								boolean containsCycleAdded = containsCycle(cyclesToAdd, newCycle);
								if (!containsCycle && !containsCycleAdded) {
									cyclesToAdd.add(newCycle);
								}
							}
						}
					}
					for (Cycle cycle : cyclesToAdd) {
						results.add(cycle);
					}
				}
				
			} else {
				if (this.status == Vertex.VertexStatus.NOT_VISITED) {
					// Marked before the dependents are followed, so reaching this vertex again on
					// the current path is detected as a cycle.
					this.status = Vertex.VertexStatus.BEING_VISITED;
					ArrayList<IVertexAdapter> vertexAdapters = vertexAdapter.getDependents();
					for (IVertexAdapter vertexAdapter : vertexAdapters) {
						Vertex vertex = vertexAdapter.getVertex();
						// Each dependent adapter must already have a vertex from addVertex,
						// otherwise this call throws a NullPointerException.
						vertex.visit(callStack, results);
					}
					this.status = Vertex.VertexStatus.DONE_VISITED;
				}
			}
		}

		int lastEntryIndex = callStack.size() - 1;
		callStack.remove(lastEntryIndex);
		
	}

	/**
	 * Does the list of cycles contain the indicated other cycle?
	 * 
	 * @param cycles list of cycles to test
	 * @param other the cycle to check
	 * @return true if one of the cycles is the same as the indicated cycle
	 */
	private boolean containsCycle(ArrayList<Cycle> cycles, Cycle other) {
		// Cycles match only with the same length, the same vertex identities and the same order;
		// rotations of one cycle count as different.
		boolean containsCycle = false;
		ArrayList<Vertex> vertices = other.getVertices();
		int size = vertices.size();
		for (Cycle cycle : cycles) {
			ArrayList<Vertex> v = cycle.getVertices();
			if (v.size() != vertices.size()) {
				continue;
			}
			boolean equal = true;
			for (int i = 0; i < size; i++) {
				if (v.get(i) != vertices.get(i)) {
					equal = false;
					break;
				}
			}
			if (equal) {
				containsCycle = true;
				break;
			}
		}
		return containsCycle;
	}

}
