package com.dravera.pas.sspbuildsystem.logic.scheduling.cycledetector;

/**
 * Adapt a given type to become a dependable in the graph search.
 * 
 *
 */
public abstract class VertexAdapter implements IVertexAdapter {

	/**
	 * Set by CycleDetectorGraph.addVertex; it stays null until the adapter is added to a graph.
	 */
	private Vertex vertex;
	
	
	@Override
	public void setVertex(Vertex vertex) {
		this.vertex = vertex;
	}
	
	
	@Override
	public Vertex getVertex() {
		return this.vertex;
	}


	
}
