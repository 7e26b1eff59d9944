/*
 * Caches, per reader, an unmodifiable view of the object types from MetaDataReader.INSTANCE, so
 * every call after the first returns the same list object in the same order.
 */
package com.dravera.pas.platform.model.meta;

import java.util.Collections;
import java.util.List;

/**
 * Gives the default order of the model's elements: the order in which the meta data files, see
 * {@link MetaDataReader}, describe the object types. A view sorts its elements by the place of
 * their class name in this list.
 */
public class ElementListReader {

	private final Class<?> _owner;
	private List<String> _elements;

	/**
	 * @param owner the class that orders its elements with this reader
	 */
	public ElementListReader(Class<?> owner) {
		_owner = owner;
	}

	/**
	 * The element names in their default order; read once, on the first call.
	 */
	public synchronized List<String> getElements() {
		if (_elements == null) {
			// getObjectTypes hands back a fresh copy, and the wrapper keeps callers from
			// reordering the cached list.
			_elements = Collections.unmodifiableList(MetaDataReader.INSTANCE.getObjectTypes());
		}
		return _elements;
	}

	@Override
	public String toString() {
		return "ElementListReader for " + _owner.getName(); //$NON-NLS-1$
	}
}
