/*
 * Mutable vertex data: the model element and id are fixed, while layout and walks set the grid
 * position and the visited mark. equals and hashCode are not overridden, so vertices compare by
 * identity in graphs, maps and searches.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

import org.eclipse.emf.ecore.EObject;

/**
 * A vertex of a JUNG graph built over model elements: the element, its number in the graph, its
 * grid position and the visited mark of a depth-first walk.
 */
public class EVertex implements IVisitableVertex {

	private final EObject _eObject;
	private final int _id;
	/**
	 * Positions are 0 until set; YPosComparator orders by the y value.
	 */
	private int _xPos;
	private int _yPos;
	private boolean _visited;

	public EVertex(EObject eObject, int id) {
		_eObject = eObject;
		_id = id;
	}

	public EObject getEObject() {
		return _eObject;
	}

	public int getId() {
		return _id;
	}

	public int getXPos() {
		return _xPos;
	}

	public void setXPos(int xPos) {
		_xPos = xPos;
	}

	public int getYPos() {
		return _yPos;
	}

	public void setYPos(int yPos) {
		_yPos = yPos;
	}

	@Override
	public boolean isVisited() {
		return _visited;
	}

	@Override
	public void setVisited(boolean visited) {
		_visited = visited;
	}

	@Override
	public String toString() {
		return "V" + _id + "(" + _xPos + "," + _yPos + ")";
	}
}
