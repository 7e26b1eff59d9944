/*
 * Immutable holder of two values of one type, with value equality and a matching hash, so pairs
 * can serve as keys in hash maps and sets.
 */
package com.dravera.pas.platform.logic.util;

import java.util.Objects;

/**
 * Two values of the same type.
 *
 * @param <T> the type of both values
 */
public class Pair<T> {

	private final T _first;
	private final T _second;

	public Pair(T first, T second) {
		_first = first;
		_second = second;
	}

	public T getFirst() {
		return _first;
	}

	public T getSecond() {
		return _second;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Pair)) {
			return false;
		}
		Pair<?> other = (Pair<?>) obj;
		// Either value may be null; Objects.equals treats two nulls as equal, and Objects.hash
		// gives equal pairs equal hashes.
		return Objects.equals(_first, other._first) && Objects.equals(_second, other._second);
	}

	@Override
	public int hashCode() {
		return Objects.hash(_first, _second);
	}

	@Override
	public String toString() {
		// Gives, for example, "(a, b)", and "null" for a missing value.
		return "(" + _first + ", " + _second + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
