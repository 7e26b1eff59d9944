/*
 * Keeps a map from upper-cased name to the set of holders waiting for it, so lookups ignore case
 * while each holder keeps the name as written. Nodes enter through addDecoration, and leave in
 * bulk through removeDecoration once their name is declared, or one by one through removeNode.
 * Holders compare by node identity, so a node added twice under one key is kept once.
 */
package com.dravera.pas.hal.internal.semantics.decorate;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * The nodes that refer to a name (a type, a function, a global variable) that is not declared
 * yet. When a declaration of the name comes, the decorators take the nodes waiting for it
 * ({@link #removeDecoration(String)}) and resolve them. Names compare without regard to case.
 *
 * @param <T> the kind of node waiting
 */
public class IncompleteDecoration<T> {
	private final Map<String, HashSet<DecorationHolder<T>>> _decorations = new HashMap<String, HashSet<DecorationHolder<T>>>();

	private static String key(String name) {
		// A null name maps to a null key, which HashMap allows, so nodes waiting on a null name
		// still group together.
		return name == null ? null : name.toUpperCase();
	}

	/**
	 * Records that the node waits for the name.
	 */
	public void addDecoration(String name, T node) {
		HashSet<DecorationHolder<T>> holders = _decorations.get(key(name));
		if (holders == null) {
			holders = new HashSet<DecorationHolder<T>>();
			_decorations.put(key(name), holders);
		}
		// If the node already waits under this key, the set keeps the first holder with its
		// original spelling.
		holders.add(new DecorationHolder<T>(name, node));
	}

	/**
	 * Takes the nodes waiting for the name out; null when none waits.
	 */
	public Set<T> removeDecoration(String name) {
		HashSet<DecorationHolder<T>> holders = _decorations.remove(key(name));
		if (holders == null) {
			return null;
		}
		// An identity-based set returns every distinct node, even ones equal to each other.
		// Example: nodes added under Motor and MOTOR share the key MOTOR and come back together.
		Set<T> nodes = Collections.newSetFromMap(new IdentityHashMap<T, Boolean>());
		for (DecorationHolder<T> holder : holders) {
			nodes.add(holder.getDecoration());
		}
		return nodes;
	}

	/**
	 * Forgets a node wherever it waits (when its element is removed from the tree).
	 */
	public void removeNode(T node) {
		// The probe's null name does not matter, because holder equality looks only at the node.
		DecorationHolder<T> probe = new DecorationHolder<T>(null, node);
		for (HashSet<DecorationHolder<T>> holders : _decorations.values()) {
			holders.remove(probe);
		}
		// Drops names left with no waiting node, so getNames lists only names still awaited.
		_decorations.values().removeIf(HashSet::isEmpty);
	}

	/**
	 * The nodes waiting for the name, left in place.
	 */
	public Optional<HashSet<DecorationHolder<T>>> getIncompletDecorationsFor(String name) {
		return Optional.ofNullable(_decorations.get(key(name)));
	}

	/**
	 * The names nodes wait for.
	 */
	public Set<String> getNames() {
		// The map's live key set, upper-cased. Removing from it removes entries from the map.
		return _decorations.keySet();
	}

	public void clear() {
		_decorations.clear();
	}
}
