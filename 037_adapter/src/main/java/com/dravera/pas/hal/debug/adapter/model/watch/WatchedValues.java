/*
 * Holds the result of one poll: either a list filled by addValue, or a DebugError set through the
 * constructor or setError. VariableWatchServer leaves the list empty when it sets an error.
 */
package com.dravera.pas.hal.debug.adapter.model.watch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one poll, or the error that made the poll fail.
 */
public class WatchedValues {

	private final List<WatchedValue> _values = new ArrayList<WatchedValue>();
	/**
	 * Null when the poll succeeded, as for an instance built with the no-argument constructor.
	 */
	private DebugError _error;

	public WatchedValues() {
		super();
	}

	public WatchedValues(DebugError error) {
		_error = error;
	}

	/**
	 * The live list of values.
	 */
	public List<WatchedValue> getValues() {
		return _values;
	}

	public void addValue(WatchedValue value) {
		_values.add(value);
	}

	public DebugError getError() {
		return _error;
	}

	public void setError(DebugError error) {
		_error = error;
	}

}
