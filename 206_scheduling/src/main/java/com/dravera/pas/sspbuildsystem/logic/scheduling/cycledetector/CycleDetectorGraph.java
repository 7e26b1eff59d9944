package com.dravera.pas.sspbuildsystem.logic.scheduling.cycledetector;

import java.util.ArrayList;

/**
 * Represents the graph in which we intendto search for cycles.
 *
 */
public class CycleDetectorGraph implements ILogger {

	// the collection of vertices in the graph.
	private ArrayList<Vertex> vertices = new ArrayList<Vertex>();
	// the collection of vertices representing the current call stack.
	private ArrayList<Vertex> callStack = new ArrayList<Vertex>();
	// the search start time, in milliseconds
	private long searchStartTime;
	
	/**
	 * Get the call stack used during the search.
	 * 
	 * @return call stack
	 */
	public ArrayList<Vertex> getCallStack() {
		return callStack;
	}

	/**
	 * Add a vertex to the graph.
	 * 
	 * @param vertexAdapter the IVertexAdapter instance used to wrap the vertex
	 */
	public void addVertex(IVertexAdapter vertexAdapter) {
		// The vertex and its adapter point at each other; Vertex.visit relies on getVertex
		// returning this vertex when it follows dependents.
		Vertex vertex = new Vertex(vertexAdapter, this);
		vertex.setName(vertexAdapter.getStringRepresentation());
		vertexAdapter.setVertex(vertex);
		vertices.add(vertex);
	}

	/**
	 * Clear the vertices from the graph.
	 */
	public void clearGraph() {
		// Only the vertex list is emptied; adapters keep their links to the removed vertices.
		vertices.clear();
	}

	/**
	 * List the vertices in the graph
	 */
	public void listVertices() {
		for (Vertex vertex : vertices) {
			String vertexName = vertex.getName();
			trace("vertex name = " + vertexName);
		}
	}

	/**
	 * Execute the algorithm to search for cycles
	 * 
	 * @return all cycles that were found in the graph
	 */
	public ArrayList<Cycle> executeSearch() {
		
		trace("commencing search");
		trace("no. of vertices = " + vertices.size());
		
		// Measured from here, so the elapsed time excludes the two trace lines above.
		searchStartTime = System.currentTimeMillis();

		ArrayList<Cycle> results = new ArrayList<Cycle>();
		
		// start a depth-first traversal at each vertex whose status is still NOT_VISITED.
		for (Vertex vertex : vertices) {

			// A fresh list per start vertex means the DONE_VISITED path in visit only matches
			// against cycles found from this start vertex.
			ArrayList<Cycle> resultsForStartVertex = new ArrayList<Cycle>();
			// Vertices already reached from an earlier start vertex are skipped, so each vertex is
			// expanded at most once per search.
			if (vertex.getStatus() == Vertex.VertexStatus.NOT_VISITED) {
				trace("starting vertex = " + vertex.getName());
				vertex.visit(callStack, resultsForStartVertex);
				for (Cycle cycle : resultsForStartVertex) {
					results.add(cycle);
				}
			}
		}
		
		printCycles(results);

		// Milliseconds converted to seconds, e.g. 1500 ms gives 1.5 s.
		float elapsed = (float)(System.currentTimeMillis() - searchStartTime) / 1000;
		trace("search completed, elapsed time = " + elapsed + " s");
		
		// must reset vertex statuses for subsequent searches just the same as at the start of this one.
		resetVertexStatuses();

		return results;
	}

	@Override
	public void trace(String text) {
		
		ArrayList<Vertex> callStack = this.getCallStack();
		
		StringBuilder sb = new StringBuilder();
		
		// Indented two spaces per call stack entry, e.g. depth 3 gives six leading spaces.
		int len = callStack.size();
		for (int i = 0; i < len; i++) {
			sb.append("  ");
		}
		sb.append(text);
		// Trace output goes to standard output, not to the plug-in's log4j logger.
		System.out.println(sb.toString());
	}

	@Override
	public void traceCallStack() {
		ArrayList<Vertex> callStack = this.getCallStack();
		StringBuilder sb = new StringBuilder("call stack: ");
		for (Vertex vertex : callStack) {
			sb.append(vertex.getName());
			sb.append(" ");
		}
		trace(sb.toString());
	}
	

	/**
	 * Print the cycles that were found in the graph.
	 * 
	 * @param cycles the cycles
	 */
	private void printCycles(ArrayList<Cycle> cycles) {
		trace("no of cycles found: " + cycles.size());
		for (Cycle cycle : cycles) {
			cycle.print();
		}
	}

	/**
	 * Reset the status of all vertices to be not visited.
	 */
	private void resetVertexStatuses() {
		for (Vertex vertex : vertices) {
			vertex.setStatus(Vertex.VertexStatus.NOT_VISITED);
		}
	}

	
}
