/*
 * Extends ArrayList with an identity set that mirrors its members, so add, addAll, contains,
 * remove and clear keep one entry per node in first-added order.
 */
package com.dravera.pas.hal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The nodes changed by a decoration pass, in the order met: a list that holds each node once
 * (nodes compare by identity).
 *
 * @param <T> the kind of node
 */
public class ChangedElementsHashSet<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	/**
	 * Membership is by identity: two distinct nodes that are equal() are both kept, while adding
	 * the same node twice returns false the second time and the size stays at 1.
	 */
	private final Set<Object> _members = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

	@Override
	public boolean add(T element) {
		if (!_members.add(element)) {
			return false;
		}
		return super.add(element);
	}

	@Override
	public boolean addAll(Collection<? extends T> elements) {
		boolean changed = false;
		for (T element : elements) {
			// Each element goes through add, so duplicates are filtered, and |= keeps the loop
			// going after the first success.
			changed |= add(element);
		}
		return changed;
	}

	@Override
	public boolean contains(Object element) {
		return _members.contains(element);
	}

	@Override
	public boolean remove(Object element) {
		if (!_members.remove(element)) {
			return false;
		}
		// The identity set only says the node was present; its position in the list is found by a
		// linear scan with ==.
		for (int i = 0; i < size(); i++) {
			if (get(i) == element) {
				super.remove(i);
				break;
			}
		}
		return true;
	}

	@Override
	public void clear() {
		_members.clear();
		super.clear();
	}
}
