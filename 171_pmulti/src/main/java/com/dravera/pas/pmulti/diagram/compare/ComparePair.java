/*
 * Holds two objects of one type as an immutable ordered pair, the left side compared against the
 * right side.
 */
package com.dravera.pas.pmulti.diagram.compare;

/**
 * The two objects of a comparison, in order: left (the one compared) and right (the one it is
 * compared with).
 */
public class ComparePair<T> {

	private final T left;
	private final T right;

	public ComparePair(T left, T right) {
		this.left = left;
		this.right = right;
	}

	public T getLeft() {
		return left;
	}

	public T getRight() {
		return right;
	}
}
