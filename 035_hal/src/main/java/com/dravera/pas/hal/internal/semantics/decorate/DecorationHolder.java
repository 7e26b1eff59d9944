/*
 * Pairs a node waiting for a decoration with the name it waits for, and compares holders by the
 * identity of the node alone.
 */
package com.dravera.pas.hal.internal.semantics.decorate;

/**
 * A node waiting for a decoration, kept under the name it waits for.
 *
 * @param <T> the kind of node
 */
public class DecorationHolder<T> {
	private final String _name;
	private final T _decoration;

	public DecorationHolder(String name, T decoration) {
		_name = name;
		_decoration = decoration;
	}

	/**
	 * The name (of a type, function or global variable) the node waits for.
	 */
	public String getName() {
		return _name;
	}

	/**
	 * The node waiting.
	 */
	public T getDecoration() {
		return _decoration;
	}

	@Override
	public boolean equals(Object other) {
		// The name is ignored, so a probe built with any name matches the same node. Identity is
		// used rather than the node's equals, and hashCode agrees through identityHashCode.
		return other instanceof DecorationHolder && ((DecorationHolder<?>) other)._decoration == _decoration;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(_decoration);
	}
}
