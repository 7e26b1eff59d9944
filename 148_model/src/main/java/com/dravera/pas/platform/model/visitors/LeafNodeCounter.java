/*
 * Counts childless objects reached from each accepted object by handing itself to each child's
 * accept method, keeping one running total across calls until reset.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;

public class LeafNodeCounter implements Consumer<PBaseObject> {

	private long _leafCount = 0;

	@Override
	public void accept(PBaseObject o) {
		EList<PBaseObject> childrenList = o.getChildren();

		// A null child list counts as a leaf just like an empty one.
		if (childrenList == null || childrenList.isEmpty()) {
			_leafCount++;
		} else {
			// The same counter instance is passed to every child, so all counts land in one field.
			childrenList.iterator().forEachRemaining(e -> e.accept(this));
		}
	}

	/**
	 * @return the number of leafs
	 */

	public long getNumberLeafs() {
		return _leafCount;
	}

	/**
	 * set leaf count to zero
	 */

	public void reset() {
		_leafCount = 0;
	}
}
