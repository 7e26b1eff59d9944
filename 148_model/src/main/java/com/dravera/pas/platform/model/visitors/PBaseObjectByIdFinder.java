/*
 * Searches a PBaseObject tree, depth first in child order, for the first object whose id equals a
 * given id, and keeps it.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

/**
 * Finds the first object with a given id in the tree below (and including) the object it is
 * handed to. The walk stops once the object is found.
 */
public class PBaseObjectByIdFinder implements IPBaseObjectFinder<PBaseObject> {

	private final String _id;
	private PBaseObject _result;

	public PBaseObjectByIdFinder(String id) {
		_id = id;
	}

	@Override
	public void accept(PBaseObject object) {
		// A null id never matches, and once an object is found every later call returns at once,
		// so reusing the finder keeps the first result.
		if (_result != null || _id == null) {
			return;
		}
		if (_id.equals(object.getId())) {
			_result = object;
			return;
		}
		EList<PBaseObject> children = object.getChildren();
		if (children != null) {
			for (PBaseObject child : new ArrayList<>(children)) {
				child.accept(this);
				// Stops walking the remaining siblings as soon as a child's subtree has produced
				// the result.
				if (_result != null) {
					return;
				}
			}
		}
	}

	@Override
	public PBaseObject getResult() {
		return _result;
	}
}
