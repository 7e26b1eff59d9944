package com.dravera.pas.sspbuildsystem.logic.scheduling.cycledetector;

import java.util.ArrayList;

/**
 * A cycle found in the graph.
 */
public class Cycle {

	private ArrayList<Vertex> vertices = new ArrayList<Vertex>();
	private ILogger logger;

	/**
	 * Get the list of vertices that make up this cycle
	 * 
	 * @return list of vertices
	 */
	public ArrayList<Vertex> getVertices() {
		return vertices;
	}

	/**
	 * Get the list of vertex adapters that wrap the vertices that make up the
	 * cycle.
	 * 
	 * @return list of vertex adapters
	 */
	public ArrayList<IVertexAdapter> getVertexAdapters() {
		// A new list is built on each call, in the same order as the cycle's vertices.
		ArrayList<IVertexAdapter> result = new ArrayList<IVertexAdapter>();
		for (Vertex vertex : vertices) {
			result.add(vertex.getVertexAdapter());
		}
		return result;
	}
	
	/**
	 * Create a Cycle instance from the list of consecutive vertices
	 * 
	 * @param vertices consecutive vertices
	 * @param logger logger used for trace output
	 */
	public Cycle(ArrayList<Vertex> vertices, ILogger logger) {
		// The vertices are copied into this cycle's own list, so later changes to the caller's
		// list, such as the shrinking call stack, do not alter it.
		this.logger = logger;
		for (Vertex vertex : vertices) {
			this.vertices.add(vertex);
		}
	}

	/**
	 * Describe the contents of this cycle
	 */
	public void print() {
		StringBuilder sb = new StringBuilder();
		sb.append("Cycle: ");
		for (Vertex vertex : vertices) {
			sb.append(vertex.getName() + " ");
		}
		// Output goes through the graph's trace, so it is indented by the current call stack
		// depth.
		this.logger.trace(sb.toString());
	}

}
