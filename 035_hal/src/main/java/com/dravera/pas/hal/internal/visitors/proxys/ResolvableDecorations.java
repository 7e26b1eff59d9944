/*
 * Collects, per declaration, the set of nodes waiting for it, keeping the declarations in the
 * order they were first added, so callers can walk them with getDecorationSet and getDecoration
 * and then empty everything with clear.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Declarations that have become known in an update, each with the nodes waiting for it, so that
 * the nodes can be pointed at it.
 *
 * @param <K> the kind of declaration
 * @param <V> the kind of node waiting
 */
public class ResolvableDecorations<K, V> {
	private final LinkedHashMap<K, Set<V>> _decorations = new LinkedHashMap<K, Set<V>>();

	public void addDecoration(K declaration, Collection<V> nodes) {
		Set<V> waiting = _decorations.get(declaration);
		if (waiting == null) {
			// The set compares nodes by identity, so two distinct nodes that are equal both wait,
			// while the same node added twice is kept once.
			waiting = Collections.newSetFromMap(new IdentityHashMap<V, Boolean>());
			_decorations.put(declaration, waiting);
		}
		waiting.addAll(nodes);
	}

	public Set<K> getDecorationSet() {
		// A view of the map's keys, not a copy; clear empties it too.
		return _decorations.keySet();
	}

	public Set<V> getDecoration(K declaration) {
		return _decorations.get(declaration);
	}

	public void clear() {
		_decorations.clear();
	}
}
