/*
 * Records whether the target vertex was entered and can end the walk through the iterator it is
 * given. It relies on JDepthFirstIterator not popping its stack after a stop, which is what makes
 * the stack the path. setDepthFirstIterator must be called before the walk, or stop has no effect.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * A {@link JDepthFirstIterator} visitor that looks for a target vertex. When the target is found
 * and stopOnFound is set, the walk stops, so the iterator's vertex stack is the path from the start
 * to the target. With stopAtPathEnd the walk also stops where the first path taken ends (a vertex
 * left without any new vertex entered after it): with no target, the stack is then that first
 * path.
 */
public class DFSVertexSearch implements JVertexVisitor<EVertex> {

	private final EVertex _target;
	private final boolean _stopAtPathEnd;
	private final boolean _stopOnFound;
	private JDepthFirstIterator<EVertex, ?> _iterator;
	/**
	 * Never reset here, so one search object also reports a find from any earlier walk.
	 */
	private boolean _vertexFound;
	private EVertex _lastEntered;

	public DFSVertexSearch(EVertex target, boolean stopAtPathEnd, boolean stopOnFound) {
		_target = target;
		_stopAtPathEnd = stopAtPathEnd;
		_stopOnFound = stopOnFound;
	}

	public void setDepthFirstIterator(JDepthFirstIterator<EVertex, ?> iterator) {
		_iterator = iterator;
	}

	public boolean isVertexFound() {
		return _vertexFound;
	}

	/**
	 * Ends the walk of the iterator this search is given.
	 */
	public void stop() {
		if (_iterator != null) {
			_iterator.stop();
		}
	}

	@Override
	public void inVertex(EVertex v) {
		// Remembers the last entered vertex so that outVertex can recognise a dead end.
		_lastEntered = v;
		// EVertex does not override equals, so the target is matched by identity.
		if (_target != null && _target.equals(v)) {
			_vertexFound = true;
			if (_stopOnFound) {
				stop();
			}
		}
	}

	@Override
	public void outVertex(EVertex v) {
		// Leaving the vertex entered last means nothing was entered from it; e.g. in a walk A, B,
		// C, leaving C stops the walk with A, B, C on the stack.
		if (_stopAtPathEnd && v.equals(_lastEntered)) {
			stop();
		}
	}
}
