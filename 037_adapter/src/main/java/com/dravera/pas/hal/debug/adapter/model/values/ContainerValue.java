/*
 * Holds child values in order in an ArrayList and builds a nested runtime value from the children
 * on each call. Converting in either direction just asks each non-null child to convert itself.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.util.ArrayList;
import java.util.List;

/**
 * A value made of other values, e.g. the elements of an array or structure, in their order.
 * Its runtime value is the list of its children's runtime values, taken when it is read.
 */
public class ContainerValue extends AValue {

	private List<AValue> _values;

	public ContainerValue() {
		initialize();
	}

	public ContainerValue(List<AValue> values) {
		// initialize must come first so the list exists. addAll copies the references, so later
		// changes to the given list do not reach this one, and a null list throws
		// NullPointerException.
		initialize();
		_values.addAll(values);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitContainerValue(this);
	}

	/**
	 * The live list of contained values.
	 */
	public List<AValue> getValues() {
		return _values;
	}

	public void addValue(AValue value) {
		_values.add(value);
	}

	@Override
	public List<Object> getRuntimeValue() {
		// Builds a new list on every call, with null wherever a child is null.
		List<Object> runtimeValues = new ArrayList<Object>(_values.size());
		for (AValue value : _values) {
			runtimeValues.add(value == null ? null : value.getRuntimeValue());
		}
		return runtimeValues;
	}

	@Override
	protected void initialize() {
		_values = new ArrayList<AValue>();
	}

	/**
	 * Each child decodes its own runtime value.
	 */
	@Override
	protected void convertFromRuntimeValue() {
		for (AValue value : _values) {
			if (value != null) {
				value.convertFromRuntimeValue();
			}
		}
	}

	@Override
	protected void convertToRuntimeValue() {
		for (AValue value : _values) {
			if (value != null) {
				value.convertToRuntimeValue();
			}
		}
	}
}
