/*
 * Searches an object tree depth-first, in child order, for the first object of the given type with
 * a matching name, and keeps it for getResult.
 */
package com.dravera.pas.iec1131.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.visitors.IPBaseObjectFinder;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

/**
 * Finds the first object of a type with a name (ignoring case) below an object, as
 * {@link com.dravera.pas.platform.model.visitors.PBaseObjectByIdFinder} finds one by its id.
 *
 * @param <T> the type searched
 */
public class PBaseObjectByTypeAndNameFinder<T> implements IPBaseObjectFinder<T> {

	private final Class<T> _type;

	private final String _name;

	private T _result;

	public PBaseObjectByTypeAndNameFinder(Class<T> type, String name) {
		_type = type;
		_name = name;
	}

	@Override
	public void accept(PBaseObject object) {
		// Once a result exists, every further call returns at once; a null name never matches.
		if (_result != null || _name == null) {
			return;
		}
		// Only PObjects have a name; a match ends the walk, so a matching parent wins over a
		// matching child.
		if (_type.isInstance(object) && object instanceof PObject && _name.equalsIgnoreCase(((PObject) object).getName())) {
			_result = _type.cast(object);
			return;
		}
		EList<PBaseObject> children = object.getChildren();
		if (children != null) {
			// Iterates over a copy, so changes to the child list during the visit do not disturb
			// the loop.
			for (PBaseObject child : new ArrayList<>(children)) {
				child.accept(this);
				if (_result != null) {
					return;
				}
			}
		}
	}

	@Override
	public T getResult() {
		return _result;
	}
}
