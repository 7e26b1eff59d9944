/*
 * Stack of path segments, pushed and popped as a reader descends into structures and arrays, with
 * helpers that treat trailing all-digit segments as array indices.
 */
package com.dravera.pas.hal.initialValues;

import java.util.ArrayList;
import java.util.List;

/**
 * The path to an element of an initialised variable while its initial values are read: names of
 * structure elements and indices of array elements, outermost first (["s", "a", "0", "2"] for
 * s.a[0,2]).
 */
public class InstancePath {
	private final ArrayList<String> _elements = new ArrayList<String>();

	public void addElement(String element) {
		_elements.add(element);
	}

	public void removeLastElement() {
		// Popping an empty path does nothing.
		if (!_elements.isEmpty()) {
			_elements.remove(_elements.size() - 1);
		}
	}

	public boolean isEmpty() {
		return _elements.isEmpty();
	}

	public boolean isLastElementADigit() {
		// Only unsigned decimal digits count, so "-1" or "x" is a name, not an index.
		return !_elements.isEmpty() && _elements.get(_elements.size() - 1).matches("[0-9]+");
	}

	public int getLastElementAsDigit() {
		// Check isLastElementADigit first: an empty path or a non-digit segment throws, and so
		// does a digit run too large for an int.
		return Integer.parseInt(_elements.get(_elements.size() - 1));
	}

	public void incrementLastElement() {
		// ["a", "0", "2"] becomes ["a", "0", "3"], stepping to the next array element.
		_elements.set(_elements.size() - 1, Integer.toString(getLastElementAsDigit() + 1));
	}

	/**
	 * The number of indices at the end of the path: the dimension of the innermost array being
	 * read.
	 */
	public int getCurrentDimension() {
		int dimension = 0;
		// Counts from the end and stops at the first name: ["s", "a", "0", "2"] gives 2, ["s",
		// "a"] gives 0.
		for (int i = _elements.size() - 1; i >= 0 && _elements.get(i).matches("[0-9]+"); i--) {
			dimension++;
		}
		return dimension;
	}

	/**
	 * A copy of the path, which later changes of this one do not touch.
	 */
	public List<String> getInstancePathCopy() {
		return new ArrayList<String>(_elements);
	}
}
