/*
 * Walks a PBaseObject tree depth first and collects the objects of one class, in visit order. The
 * object the walk starts at is never collected, and objects of other types are always walked
 * through. The depth counter is the only thing that tells the starting object apart from the ones
 * below it.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Collects the objects of a type in the tree below the object it is handed to (not the object itself).
 * <p>
 * The walk always goes through objects of other types; whether it also goes on below an object
 * that was collected is chosen when the collector is made.
 *
 * @param <T> the type of the objects collected
 */
public class ChildrenByTypeCollector<T> implements IPBaseObjectCollector<T> {

	private final Class<T> _type;
	private final boolean _searchBelowMatches;
	private final List<T> _result = new ArrayList<>();
	/**
	 * 0 only while the object the collector was handed is being handled; each level of children
	 * raises it by one.
	 */
	private int _depth;

	/**
	 * A collector that also searches below the objects it collects.
	 */
	public ChildrenByTypeCollector(Class<T> type) {
		this(type, true);
	}

	/**
	 * @param type the type of the objects collected
	 * @param searchBelowMatches whether to go on below an object that was collected
	 */
	public ChildrenByTypeCollector(Class<T> type, boolean searchBelowMatches) {
		_type = type;
		_searchBelowMatches = searchBelowMatches;
	}

	@Override
	public void accept(PBaseObject object) {
		// With searchBelowMatches false and a tree A > B > C where all three match, A is skipped
		// because its depth is 0, B is collected, and C is never reached.
		boolean matches = _depth > 0 && _type.isInstance(object);
		if (matches) {
			_result.add(_type.cast(object));
		}
		if (!matches || _searchBelowMatches) {
			EList<PBaseObject> children = object.getChildren();
			if (children != null) {
				_depth++;
				// The children are copied first, so a change to the live list during the walk does
				// not upset the loop.
				for (PBaseObject child : new ArrayList<>(children)) {
					child.accept(this);
				}
				// Restored after the children, so the depth is back at 0 when the walk ends and
				// the collector can be handed another tree; results then build up across walks.
				_depth--;
			}
		}
	}

	@Override
	public List<T> getResult() {
		return _result;
	}
}
