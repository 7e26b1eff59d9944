package com.dravera.pas.sspbuildsystem.logic.scheduling.cycledetector;

import java.util.ArrayList;

/**
 * Provides an interface through which a type that wishes to be used as a vertex in 
 * a graph can make itself known as a dependable.
 *
 */
public interface IVertexAdapter {


	/**
	 * Set the related Vertex instance.
	 * 
	 * @param vertex the Vertex instance to set
	 */
	public void setVertex(Vertex vertex);
	
	/**
	 * Get the related Vertex instance.
	 * 
	 * @return the related Vertex object
	 */
	public Vertex getVertex();
	
	/**
	 * Get the list of vertices upon which we depend.
	 * 
	 * @return list of vertices
	 */
	ArrayList<IVertexAdapter> getDependents();
	
	/**
	 * Get a String that describes this instance.
	 * 
	 * @return String representation of this instance
	 */
	String getStringRepresentation();

	/**
	 * Get the object wrapped by the adapter
	 * 
	 * @return object wrapped by the adapter
	 */
	Object getWrappedObject();

}
